package com.dorsalix.emall.View;

/**
 * Pay password check of an order screen: the result of PayPasswordPresenter.checkPayPassword
 * arrives as onPasswordVerified (whether a pay password exists) or onPayError.
 */
public interface OrderView extends ResultView {
    void onPasswordVerified(boolean success);

    void onPayError(String msg);

    @Override
    default void showLoading(boolean show) {
        onPasswordVerified(show);
    }

    @Override
    default void showError(String error) {
        onPayError(error);
    }
}
