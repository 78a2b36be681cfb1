/*
 * Stock contract: receives a GoodsInventoryBean or an error message.
 */
package app.view.contract.goods;

import com.dorsalix.emall.Model.GoodsInventoryBean;

import app.view.contract.BaseView;

public interface GoodsInventoryView extends BaseView {
    void showInventory(GoodsInventoryBean inventoryBean);

    void showInventoryError(String s);
}
