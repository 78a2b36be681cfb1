package app.view.contract;

/**
 * Common parent of the MVP view contracts.
 */
public interface BaseView {
}
