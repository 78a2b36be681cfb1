/*
 * Price contract: shows a return-price result, an owner order detail, or an error message.
 */
package app.view.contract.order;

import com.dorsalix.emall.Model.OrderReturnPrice;
import com.dorsalix.emall.Model.OwnerOrderDetailInfo;

public interface OrderPriceView {
    void showPriceError(String msg);

    void showReturnPrice(OrderReturnPrice orderReturnPrice);

    void showOwnerOrder(OwnerOrderDetailInfo ownerOrderDetailInfo);
}
