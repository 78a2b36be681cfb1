/*
 * Lets an owner detach a presenter's view; the presenters shown here then skip all later view
 * calls.
 */
package app.presenter;

public interface Presenter {
    void detachView();
}
