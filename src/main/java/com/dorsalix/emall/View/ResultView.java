/*
 * Presenter contract for toggling a loading indicator and showing an error text.
 */
package com.dorsalix.emall.View;

import app.view.contract.BaseView;

public interface ResultView extends BaseView {
    void showLoading(boolean show);

    void showError(String error);
}
