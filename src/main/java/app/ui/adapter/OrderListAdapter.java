/*
 * Binds one card per order in an order list. Each card shows the store, total item count, price,
 * an optional points line, a nested list of goods, and the status label and buttons for the
 * order's state. Every bind follows the same order: plain fields, then hideAllActions resets every
 * optional view, then bindGoodsList, then bindOrderStatus turns on only the views the state needs,
 * then bindActions attaches the click handlers. Some buttons open activities directly. Others
 * share the caller's itemClickListener and carry the order or its id as the view tag. The refund
 * link reports through actionListener.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.OrderLogisticsTrackingActivity;
import com.dorsalix.emall.Activity.order.OrderDetailActivity;
import com.dorsalix.emall.Activity.order.OrderPayActivity;
import com.dorsalix.emall.Activity.order.ReturnGoodsActivity;
import com.dorsalix.emall.Model.OrderInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.ThrottleUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderViewHolder> {



    /**
     * Passed unchanged to the detail screen as "order_type". It stays null unless setOrderType is
     * called first.
     */
    private String orderType;

    private List<OrderInfo.DataBean.ResultBean> orderList;

    private Context context;

    /**
     * Called only from the refund text click. It must be set, directly or through
     * setActionListener, before that view is clicked, or the click dereferences null.
     */
    public OrderActionListener actionListener;

    /**
     * Shared by the after-sales, delete, cancel and confirm buttons. The field is read at bind
     * time, so rows bound before it is set keep the old value until they are bound again.
     */
    public View.OnClickListener itemClickListener;

    public OrderListAdapter(Context context) {
        this.context = context;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    @Override
    public int getItemCount() {
        return orderList == null ? 0 : orderList.size();
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View layout = LayoutInflater.from(context).inflate(R.layout.order_item, parent, false);

        return new OrderViewHolder(layout);
    }

    /**
     * Replaces the whole list and redraws every row. No diffing is done, so scroll animations for
     * single items are lost.
     */
    public void setOrders(List<OrderInfo.DataBean.ResultBean> orders) {
        this.orderList = orders;
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final OrderViewHolder holder, int position) {


        // Every order is expected to carry an order entity and a goods list. Neither is
        // null-checked here, nor in bindOrderStatus or bindActions.
        final OrderInfo.DataBean.ResultBean data = orderList.get(position);
        final OrderInfo.DataBean.ResultBean.EmallOrderWithBLOBsBean info = data.getEmallOrderWithBLOBs();
        holder.storeName.setText(info.getStorename());
        long productCount = 0;
        // Adds up the quantities of all goods lines rather than counting lines. For example, lines
        // with quantities 3 and 1 show a total of 4.
        for (int i = 0; i < data.getEmallOrderGoodsList().size(); i++) {
            OrderInfo.DataBean.ResultBean.EmallOrderGoodsListBean goods = data.getEmallOrderGoodsList().get(i);
            productCount += goods.getGoodsNum();
        }
        // Pay method 2 shows the order's points as "+N" with the points label. Any other method
        // sets empty text, which clears a value left over from a recycled card.
        if (info.getPayMethod() == 2) {
            int integralCount = info.getIntegralCount();
            holder.integralText.setText("+" + integralCount + "积分");
        } else {
            holder.integralText.setText("");
        }
        holder.productCountText.setText("共" + productCount + "件商品");
        holder.priceText.setText("¥" + CommonUtils.formatMoney(info.getOrderPrice()));

        // 隐藏底部按钮全部
        hideAllActions(holder);

        // 商品列表
        bindGoodsList(holder, data);
        // 按钮
        bindOrderStatus(holder, data);
        // 设置点击事件
        bindActions(holder, data);


    }

    private void bindGoodsList(final OrderViewHolder holder, OrderInfo.DataBean.ResultBean orderInfo) {
        OrderGoodsAdapter goodsAdapter;
        // A holder keeps its inner adapter across binds, so the layout manager, adapter and touch
        // forwarding are set up only the first time a holder is bound.
        if (holder.innerGoodsList.getAdapter() == null) {
            LinearLayoutManager linearLayout = new LinearLayoutManager(context);
            holder.innerGoodsList.setLayoutManager(linearLayout);
            goodsAdapter = new OrderGoodsAdapter(context);
            goodsAdapter.setClickable(false);
            holder.innerGoodsList.setAdapter(goodsAdapter);
            // 解决多布局的时候itemClickListener被子布局拦截
            holder.innerGoodsList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Passes every touch on the inner goods list to the card's own view. That lets
                    // the card's click listener, which opens the order detail, fire when the goods
                    // area is tapped. The card's return value decides whether the event counts as
                    // consumed.
                    return holder.itemView.onTouchEvent(event);
                }
            });
        } else {
            // This cast holds only because the branch above is the only place an adapter is set on
            // this inner list.
            goodsAdapter = (OrderGoodsAdapter) holder.innerGoodsList.getAdapter();
        }
        holder.innerGoodsList.setVisibility(View.VISIBLE);
        // Called on every bind, so a recycled card always shows the current order's goods.
        goodsAdapter.setGoods(orderInfo.getEmallOrderGoodsList());
    }

    void buildCancelParams(String orderId) {
        Map<String,Object> data = new HashMap<>();
        data.put("orderId",orderId);
        data.put("status","已取消");
        data.put("reason","手动取消");
    }

    void buildCompleteParams(String orderId) {
        Map<String,Object> data = new HashMap<>();
        data.put("orderId",orderId);
        data.put("status","已完成");
        data.put("reason","");
    }

    /**
     * Maps the order state string to a status label and turns on only the buttons that state
     * needs. It relies on hideAllActions having already hidden them all. An unknown state sets no
     * label and shows no buttons.
     */
    private void bindOrderStatus(OrderViewHolder holder, OrderInfo.DataBean.ResultBean info) {
        String orderStatus = info.getEmallOrderWithBLOBs().getOrderState();
        int tuotuoState = info.getEmallOrderWithBLOBs().getTuotouState();
        info.getEmallOrderWithBLOBs().getEvaluationStatus();
        // 待发货
        if ("20".equals(orderStatus)) {
            // State "20" hides the whole bottom bar. Because hideAllActions makes the bar visible
            // again on each bind, a recycled card regains it for other states.
            holder.bottomLayout.setVisibility(View.GONE);
            holder.statusText.setText("待发货");
        } else if ("10".equals(orderStatus)) {// 待付款
            holder.statusText.setText("待付款");
            holder.cancelButton.setVisibility(View.VISIBLE);
            holder.payButton.setVisibility(View.VISIBLE);
        } else if ("35".equals(orderStatus)) {//已签收
            holder.statusText.setText("已投妥");
            holder.logisticsButton.setVisibility(View.VISIBLE);
            holder.afterSalesButton.setVisibility(View.VISIBLE);
            holder.confirmButton.setVisibility(View.VISIBLE);
        } else if ("30".equals(orderStatus)) {// 待签收
            holder.statusText.setText("待收货");
            holder.logisticsButton.setVisibility(View.VISIBLE);
            holder.confirmButton.setVisibility(View.VISIBLE);
            holder.afterSalesButton.setVisibility(View.VISIBLE);
            // For points orders (pay method 2), this check overrides the after-sales visibility
            // set two lines above, so the button stays hidden.
            if (info.getEmallOrderWithBLOBs().getPayMethod() == 2) {
                //积分商城订单不展示申请售后
                holder.afterSalesButton.setVisibility(View.GONE);
            } else {
                holder.afterSalesButton.setVisibility(View.VISIBLE);
            }
        } else if ("36".equals(orderStatus)) {
            String refundState = info.getEmallOrderWithBLOBs().getRefundState();
            if ("0".equals(refundState)) {
                holder.statusText.setText("退款失败");
            } else if ("1".equals(refundState)) {
                holder.statusText.setText("退款成功");
            } else if ("2".equals(refundState)) {
                holder.statusText.setText("退款中");
            }
            // Clears the status background only for state "36". hideAllActions puts the saved
            // background back on the next bind.
            holder.statusText.setBackground(null);
        } else if ("70".equals(orderStatus)) {// 取消订单
            holder.statusText.setText("已取消");
            holder.deleteButton.setVisibility(View.VISIBLE);
        } else if ("50".equals(orderStatus)) {// 完成订单
            holder.statusText.setText("已完成");
            holder.logisticsButton.setVisibility(View.VISIBLE);
            // The after-sales button follows this state: 0 or 2 hides it, 1 shows it, and any
            // other value leaves it hidden from the reset. For example, pay method 1 with state 1
            // shows the button, while pay method 2 with state 1 hides it again in the next check.
            if (tuotuoState == 0 || tuotuoState == 2) {
                holder.afterSalesButton.setVisibility(View.GONE);
            } else if (tuotuoState == 1) {
                holder.afterSalesButton.setVisibility(View.VISIBLE);
            }
            if (info.getEmallOrderWithBLOBs().getPayMethod() == 2) {
                //积分商城订单不展示申请售后
                holder.afterSalesButton.setVisibility(View.GONE);
            } else if (tuotuoState == 1) {
                holder.afterSalesButton.setVisibility(View.VISIBLE);
            }
        } else if ("60".equals(orderStatus)) {

            String returnState = info.getEmallOrderWithBLOBs().getReturnState();
            String refundState = info.getEmallOrderWithBLOBs().getRefundState();
            int storeid = info.getEmallOrderWithBLOBs().getStoreid();
            // For state "60", the return state picks the texts. "0" means a return in progress.
            // "1" means finished, with the refund state adding detail; an empty refund state reads
            // as a completed return. "4" means an application is pending, and only this case shows
            // the refund text that calls actionListener.
            if ("0".equals(returnState)) {
                holder.statusText.setText("退货中");
                holder.refundStateText.setText("退货中");
                holder.refundText.setVisibility(View.GONE);
                holder.refundStateText.setVisibility(View.VISIBLE);
            } else if ("1".equals(returnState)) {
                holder.statusText.setText("退货/退款");
                holder.refundStateText.setVisibility(View.VISIBLE);
                if ("0".equals(refundState)) {//退款失败
                    holder.refundStateText.setText("退款失败");
                } else if ("1".equals(refundState)) {
                    holder.refundStateText.setText("退款成功");
                    holder.statusText.setText("退款成功");
                    holder.refundStateText.setVisibility(View.VISIBLE);
                } else if ("2".equals(refundState)) {//退款中
                    holder.refundStateText.setText("退款中");
                } else if ("".equals(refundState)) {
                    holder.refundStateText.setText("退货成功");
                }

                holder.refundText.setVisibility(View.GONE);
            } else if ("4".equals(returnState)) {
                holder.statusText.setText("申请中");
                holder.refundStateText.setText("申请售后中");
                holder.refundText.setVisibility(View.VISIBLE);
                holder.refundStateText.setVisibility(View.VISIBLE);
            }

            // This runs after the return-state branches and overrides them. For example, store id
            // 5 with return state "4" still shows the pending label, but neither refund view.
            if (storeid < 20) {
                holder.refundText.setVisibility(View.GONE);
                holder.refundStateText.setVisibility(View.GONE);
            }

        } else if ("25".equals(orderStatus)) {// 取消订单并退款
            // State "25" uses the refund state for its label. Any value other than "0", "1" or
            // "2", including null, falls back to the cancel-and-refund label.
            String refundState = info.getEmallOrderWithBLOBs().getRefundState();
            if ("0".equals(refundState)) {//退款失败
                holder.statusText.setText("退款失败");
            } else if ("1".equals(refundState)) {
                holder.statusText.setText("退款成功");
            } else if ("2".equals(refundState)) {//退款中
                holder.statusText.setText("退款中");
            } else {
                holder.statusText.setText("取消并退款");
            }

        }
    }

    /**
     * Holders are recycled, so every optional view is first put back to its default here: all
     * buttons and extra texts hidden, the bottom bar shown, and the status background restored.
     * This must run before bindOrderStatus, which only turns views on. The status label's text is
     * not reset here.
     */
    private void hideAllActions(final OrderViewHolder holder) {
        holder.cancelButton.setVisibility(View.GONE);
        holder.payButton.setVisibility(View.GONE);
        holder.confirmButton.setVisibility(View.GONE);
        holder.buyAgainButton.setVisibility(View.GONE);
        holder.logisticsButton.setVisibility(View.GONE);
        holder.afterSalesButton.setVisibility(View.GONE);
        holder.commentButton.setVisibility(View.GONE);
        holder.refundButton.setVisibility(View.GONE);
        holder.deleteButton.setVisibility(View.GONE);
        holder.invoiceButton.setVisibility(View.GONE);
        holder.bottomLayout.setVisibility(View.VISIBLE);
        holder.statusText.setBackground(holder.statusBackground);
        holder.remainTimeText.setVisibility(View.GONE);
        holder.storeIcon.setVisibility(View.GONE);
        holder.refundText.setVisibility(View.GONE);
        holder.refundStateText.setVisibility(View.GONE);
        holder.typeText.setVisibility(View.GONE);
        holder.divider.setVisibility(View.GONE);
        holder.deleteIcon.setVisibility(View.GONE);
        holder.detailsButton.setVisibility(View.GONE);
    }

    /**
     * Listeners are set on every bind so that each closure and tag refers to the order now in this
     * holder, not one bound earlier. The after-sales tag holds the whole order entity. The delete,
     * cancel and confirm tags hold the long order id, so the shared listener must read the tag
     * type that matches the clicked view.
     */
    private void bindActions(final OrderViewHolder holder, final OrderInfo.DataBean.ResultBean orderInfo) {
        // item整体的点击事件，跳转到订单详情
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is dropped when ThrottleUtils.isFastClick reports true, so a double
                // tap does not open the detail screen twice.
                if (ThrottleUtils.isFastClick()) {
                    return;
                }
                openOrderDetail(orderInfo);
            }
        });

        holder.commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        holder.afterSalesButton.setTag(orderInfo.getEmallOrderWithBLOBs());
        holder.afterSalesButton.setOnClickListener(itemClickListener);
        // Always reports success as true together with the order id. Any work for this action is
        // done by the listener, not by the adapter.
        holder.refundText.setOnClickListener(view -> actionListener.onOrderAction(orderInfo.getEmallOrderWithBLOBs().getOrderid(), true));

        holder.refundStateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the order's current return state and id at click time. Both are sent to
                // the return screen as "arg_return_state" and "order_id".
                String state = orderInfo.getEmallOrderWithBLOBs().getReturnState();
                long orderId = orderInfo.getEmallOrderWithBLOBs().getOrderid();
                int storeId = orderInfo.getEmallOrderWithBLOBs().getStoreid();
                Intent intent = new Intent(context, ReturnGoodsActivity.class);
                intent.putExtra("order_id", orderId);
                intent.putExtra("arg_return_state", state);
                context.startActivity(intent);
            }
        });



        holder.logisticsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, OrderLogisticsTrackingActivity.class);
                // The whole order is put in the Intent. Intent.putExtra only accepts such an
                // object if its class is Serializable or Parcelable.
                intent.putExtra("order_info", orderInfo);
                context.startActivity(intent);
            }
        });

        holder.deleteButton.setTag(orderInfo.getEmallOrderWithBLOBs().getOrderid());
        holder.deleteButton.setOnClickListener(itemClickListener);

        holder.cancelButton.setTag(orderInfo.getEmallOrderWithBLOBs().getOrderid());
        holder.cancelButton.setOnClickListener(itemClickListener);

        // 待付款订单，立即付款按钮点击事件
        holder.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ThrottleUtils.isFastClick()) {
                    return;
                }

                Intent intent = new Intent(context, OrderPayActivity.class);
                intent.putExtra("order_detail_info", orderInfo);
                // With CLEAR_TOP and SINGLE_TOP together, an existing pay screen in the task has
                // the activities above it cleared and gets the Intent through onNewIntent, instead
                // of a second pay screen being created.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                context.startActivity(intent);

            }
        });

        // 待收货订单，确认收货按钮点击事件
        holder.confirmButton.setTag(orderInfo.getEmallOrderWithBLOBs().getOrderid());
        holder.confirmButton.setOnClickListener(itemClickListener);
    }

    /**
     * 跳转到订单详情页
     *
     * @param orderInfo 订单信息
     */
    private void openOrderDetail(OrderInfo.DataBean.ResultBean orderInfo) {
        Intent intent = new Intent();
        intent.setClass(context, OrderDetailActivity.class);
        // setFlags replaces any flags already set, and then SINGLE_TOP is added. The result is the
        // same pair used for the pay screen, so an open detail screen is reused.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("order_detail_info", orderInfo);
        intent.putExtra("order_type", orderType);
        context.startActivity(intent);
    }

    void reportNaturalId(String extra) {
        Map<String, String> mExtra = new HashMap<>();
        mExtra.put("naturalId", extra);
    }

    public void setActionListener(OrderActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Looks up every card view once when the holder is created. Binds then only change contents
     * and visibility.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {
        public TextView storeName;
        public ImageView storeIcon;
        public TextView statusText;
        public LinearLayout mainLayout;
        public TextView priceText;
        public TextView priceTypeText;
        public TextView productCountText;
        public LinearLayout bottomLayout;
        public TextView cancelButton;
        public TextView payButton;
        public TextView confirmButton;
        public TextView buyAgainButton;
        public TextView logisticsButton;
        public TextView afterSalesButton;
        public TextView commentButton;
        public TextView refundButton;
        public TextView deleteButton;
        public TextView invoiceButton;
        public TextView remainTimeText;
        public TextView typeText;
        public View divider;
        public ImageView deleteIcon;
        public RecyclerView innerGoodsList;
        private TextView integralText;

        TextView detailsButton;
        private TextView refundText;
        private TextView refundStateText;
        private TextView statusHint;
        private Drawable statusBackground;

        public OrderViewHolder(View itemView) {
            super(itemView);
            storeName = itemView.findViewById(R.id.tv_order_store_name);
            statusText = itemView.findViewById(R.id.tv_order_type);
            // Saved before any bind can change it, so hideAllActions can restore it after state
            // "36" has set the background to null.
            statusBackground = statusText.getBackground();
            storeIcon = itemView.findViewById(R.id.iv_goto_store_icon);
            mainLayout = itemView.findViewById(R.id.main_layout);
            priceText = itemView.findViewById(R.id.tv_price);
            priceTypeText = itemView.findViewById(R.id.tv_price_type);
            productCountText = itemView.findViewById(R.id.tv_prodcut_count);
            bottomLayout = itemView.findViewById(R.id.ll_btn_bottom_parent);
            cancelButton = itemView.findViewById(R.id.tv_cancel_order);
            payButton = itemView.findViewById(R.id.tv_pay_order);
            confirmButton = itemView.findViewById(R.id.tv_confirm_receive);
            buyAgainButton = itemView.findViewById(R.id.tv_buy_again);
            logisticsButton = itemView.findViewById(R.id.tv_chakan_wuliu);
            afterSalesButton = itemView.findViewById(R.id.tv_shouhou);
            commentButton = itemView.findViewById(R.id.tv_goto_comment);
            refundButton = itemView.findViewById(R.id.tv_tuikuan);
            deleteButton = itemView.findViewById(R.id.tv_delete_order);
            invoiceButton = itemView.findViewById(R.id.tv_chakan_fapiao);
            remainTimeText = itemView.findViewById(R.id.tv_order_remain_time);
            typeText = itemView.findViewById(R.id.tv_type_2);
            divider = itemView.findViewById(R.id.view_line);
            deleteIcon = itemView.findViewById(R.id.iv_delete_icon);
            innerGoodsList = itemView.findViewById(R.id.recyclerview_order_inner_good_view);
            refundText = itemView.findViewById(R.id.tv_refund_text);
            refundStateText = itemView.findViewById(R.id.tv_refund_state);
            detailsButton = itemView.findViewById(R.id.tv_order_details);
            integralText = itemView.findViewById(R.id.tv_integral_count);
        }
    }

    /**
     * Callback for order actions raised from a card. The only call here passes the order id with
     * success set to true, from the refund text.
     */
    public interface OrderActionListener {
        void onOrderAction(long orderId, boolean success);
    }
}
