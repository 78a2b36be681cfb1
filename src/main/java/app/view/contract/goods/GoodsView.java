/*
 * Goods screen contract with error, notice text, empty and no-more states.
 */
package app.view.contract.goods;

import app.view.contract.BaseView;

public interface GoodsView extends BaseView {
    void showGoodsError(String msg);

    void showGoodsNotice(String content);

    void showEmpty();

    void showNoMore();
}
