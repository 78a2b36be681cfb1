/*
 * Presenter with no view and no state, so detaching does nothing.
 */
package app.presenter;

public class EmptyPresenter implements Presenter {
    @Override
    public void detachView() {

    }
}
