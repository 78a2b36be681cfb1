/*
 * Shows the owner's orders in one of two modes chosen by orderType: "1" binds membership orders
 * from vipOrderList, and any other value binds ordinary orders from orderList. Each bind first
 * hides every optional control via resetItemVisibility, then fills store, item count, price and
 * freight. It then maps the status to a label and a set of buttons, fills a nested goods list and
 * attaches click handlers that start detail, payment, logistics or after-sale screens.
 * setOrderType and setFilterStatus do not redraw; setOrderList and setVipOrders do.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.ApplyForSaleActivity;
import com.dorsalix.emall.Activity.shine.OwnerOrderDetailActivity;
import com.dorsalix.emall.Activity.shine.OwnerOrderLogisticsActivity;
import com.dorsalix.emall.Activity.shine.OwnerOrderPayActivity;
import com.dorsalix.emall.Model.OrderVipBean;
import com.dorsalix.emall.Model.OwnerOrderBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.ThrottleUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class OwnerOrderAdapter extends RecyclerView.Adapter<OwnerOrderAdapter.OrderViewHolder> {

    /**
     * Used to inflate rows and to start every Activity launched from the click handlers.
     */
    private Context context;

    public OwnerOrderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Ordinary orders; a null list counts as empty.
     */
    private List<OwnerOrderBean.DataBean.RecordsBean> orderList;
    /**
     * Membership orders; read only when orderType is "1".
     */
    private List<OrderVipBean.DataBeanX.DataBean> vipOrderList;
    /**
     * Decides the label and buttons for status "160", and is passed to the detail screen.
     */
    private String filterStatus = "";
    /**
     * "1" selects membership mode; the default "" selects ordinary orders.
     */
    private String orderType = "";

    public void setVipOrders(List<OrderVipBean.DataBeanX.DataBean> vipOrderList) {
        this.vipOrderList = vipOrderList;
        notifyDataSetChanged();
    }

    public void setOrderList(List<OwnerOrderBean.DataBean.RecordsBean> orderList) {
        this.orderList = orderList;
        notifyDataSetChanged();
    }

    /**
     * Changes only the field, so visible rows keep their old state until the next rebind, such as
     * the one setOrderList triggers.
     */
    public void setFilterStatus(String filterStatus) {
        this.filterStatus = filterStatus;
    }

    /**
     * Affects both getItemCount and which list onBindViewHolder reads, but only from the next
     * count or bind.
     */
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_owner_order, parent, false);
        return new OrderViewHolder(itemView);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NotNull OrderViewHolder holder, int position) {
        // Reset comes first because holders are recycled: any button a previous order showed would
        // otherwise stay visible. The status label is also cleared, because some statuses set no
        // label.
        resetItemVisibility(holder);
        holder.statusText.setText("");
        // orderType 为 "1" 时展示会员订单
        if ("1".equals(orderType)) {
            // Indexed by position in the same list that getItemCount measures in this mode.
            OrderVipBean.DataBeanX.DataBean item = vipOrderList.get(position);
            // An entry without goods hides the row's main layout and binds nothing more;
            // resetItemVisibility shows the layout again on the next bind.
            if (item.getEmallGoods() == null) {
                holder.mainLayout.setVisibility(View.GONE);
                return;
            }
            OrderVipBean.DataBeanX.DataBean.EmallGoodsBean emallGoods = item.getEmallGoods();
            int status = item.getEmallServerPaymentRecord().getStatus();
            // Payment statuses 1, 2 and 3 show pending payment, paid and shipped; any other value
            // leaves the label empty.
            if (status == 1) {
                holder.statusText.setText("待支付");
            } else if (status == 2) {
                holder.statusText.setText("支付成功");
            } else if (status == 3) {
                holder.statusText.setText("已发货");
            }

            holder.storeName.setText(emallGoods.getStorename());
            // A membership row always shows one item and zero freight.
            holder.productCountText.setText("共1件商品");
            holder.priceText.setText("¥" + CommonUtils.formatMoney(item.getEmallServerPaymentRecord().getMoneyValue()));
            holder.freightText.setText("运费：" + 0.0);
            holder.detailsButton.setVisibility(View.VISIBLE);
            bindVipItemClick(holder, item);


        } else {
            OwnerOrderBean.DataBean.RecordsBean item = orderList.get(position);
            holder.storeName.setText(item.getStoreName());
            // Adds up the goods count of every line. For example, lines of 2 and 3 give "共5件商品" (5
            // items in total).
            long totalCount = 0;
            for (int j = 0; j < item.getOrderGoodsBody().size(); j++) {
                totalCount += item.getOrderGoodsBody().get(j).getGoodsCount();
            }
            holder.productCountText.setText("共" + totalCount + "件商品");
            holder.priceText.setText("¥" + CommonUtils.formatMoney(item.getOrderPrice()));
            holder.freightText.setText("运费：" + CommonUtils.formatMoney(item.getOrderShipPrice()));

            // Runs after the reset, so each status only reveals or hides what differs from the
            // all-hidden default.
            bindOrderStatus(holder, item);


            bindGoodsList(holder, item);
            bindClickListeners(holder, item);
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindGoodsList(OrderViewHolder holder, OwnerOrderBean.DataBean.RecordsBean item) {

        OwnerOrderGoodAdapter adapter;
        // The inner list's layout manager, adapter and touch listener are created once per holder,
        // the first time its adapter is null, and reused on later binds.
        if (holder.goodsRecycler.getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            holder.goodsRecycler.setLayoutManager(layoutManager);
            adapter = new OwnerOrderGoodAdapter(context);
            holder.goodsRecycler.setAdapter(adapter);
            // Forwards touches on the inner list to the row view, so tapping the goods still
            // triggers the row's own click that opens the detail screen.
            holder.goodsRecycler.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return holder.itemView.onTouchEvent(event);
                }
            });
        } else {
            adapter = (OwnerOrderGoodAdapter) holder.goodsRecycler.getAdapter();
        }
        // Must be shown here because resetItemVisibility hides the list on every bind.
        holder.goodsRecycler.setVisibility(View.VISIBLE);
        List<OwnerOrderBean.DataBean.RecordsBean.OrderGoodsBodyData> goodsList = item.getOrderGoodsBody();
        // Goods inside an order row are shown read-only.
        adapter.setEditable(false);
        adapter.setRecordGoods(goodsList);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindVipGoods(OrderViewHolder holder, List<OrderVipBean.DataBeanX.DataBean> item) {
        OwnerOrderGoodAdapter adapter;
        if (holder.goodsRecycler.getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            holder.goodsRecycler.setLayoutManager(layoutManager);
            adapter = new OwnerOrderGoodAdapter(context);
            holder.goodsRecycler.setAdapter(adapter);
            holder.goodsRecycler.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return holder.itemView.onTouchEvent(event);
                }
            });
        } else {
            adapter = (OwnerOrderGoodAdapter) holder.goodsRecycler.getAdapter();
        }
        holder.goodsRecycler.setVisibility(View.VISIBLE);

        adapter.setApplyAgainCode(orderType);
    }

    /**
     * Maps status codes to labels: "120" awaiting shipment, "110" awaiting payment, "10" pending
     * review, "20" review rejected, "140" awaiting receipt and "210" cancelled. "110" and "20"
     * also show the pay button. For "160", the result depends on filterStatus. An unknown code
     * keeps the empty label set in onBindViewHolder.
     */
    private void bindOrderStatus(OrderViewHolder holder, OwnerOrderBean.DataBean.RecordsBean item) {
        String status = item.getOrderStatus();
        if ("120".equals(status)) {
            holder.statusText.setText("待发货");
            item.getStoreId();
        } else if ("110".equals(status)) {
            holder.statusText.setText("待付款");
            holder.cancelButton.setVisibility(View.GONE);
            holder.payOrderButton.setVisibility(View.VISIBLE);
        } else if ("10".equals(status)) {
            holder.statusText.setText("待审核");
            holder.cancelButton.setVisibility(View.GONE);
            holder.payOrderButton.setVisibility(View.GONE);
        } else if ("20".equals(status)) {
            holder.statusText.setText("审核驳回");
            holder.cancelButton.setVisibility(View.GONE);
            holder.payOrderButton.setVisibility(View.VISIBLE);
        } else if ("140".equals(status)) {
            holder.statusText.setText("待收货");
        } else if ("210".equals(status)) {
            holder.statusText.setText("已取消");
            holder.cancelButton.setVisibility(View.GONE);
        } else if ("160".equals(status)) {
            // With the "已完成" (completed) filter, and with any other filter except "售后"
            // (after-sale), "160" is labelled completed and its action buttons are hidden. The
            // after-sale filter sets no label, and hides afterSaleState unless the store id is 3.
            if ("已完成".equals(filterStatus)) {
                holder.statusText.setText("已完成");
                holder.afterSaleButton.setVisibility(View.GONE);
                holder.cancelButton.setVisibility(View.GONE);
                holder.cancelOrderButton.setVisibility(View.GONE);
                holder.afterSaleState.setVisibility(View.GONE);
            } else if ("售后".equals(filterStatus)) {
                if (item.getStoreId() == 2) {
                    holder.afterSaleState.setVisibility(View.GONE);
                } else if (item.getStoreId() != 3) {
                    holder.afterSaleState.setVisibility(View.GONE);
                }
            } else {
                holder.statusText.setText("已完成");
                holder.afterSaleButton.setVisibility(View.GONE);
                holder.cancelButton.setVisibility(View.GONE);
                holder.cancelOrderButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs on every bind, so each handler captures the current item and replaces the handlers of
     * the recycled holder's previous order.
     */
    private void bindClickListeners(OrderViewHolder holder, OwnerOrderBean.DataBean.RecordsBean item) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDetail(item, null);
            }
        });
        // The tag holds the order id. For store ids 2 and 3, a tap opens the after-sale request
        // with the id as a Long extra "order_id"; any other store opens the detail screen.
        holder.afterSaleButton.setTag(item.getOrderId());
        holder.afterSaleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getStoreId() == 2 || item.getStoreId() == 3) {
                    Intent intent = new Intent(context, ApplyForSaleActivity.class);
                    intent.putExtra("order_id", Long.valueOf(item.getOrderId()));
                    context.startActivity(intent);
                } else {
                    openDetail(item, null);
                }
            }
        });
        holder.refundLogisticsButton.setOnClickListener(view -> {
            long orderId = item.getOrderId();
        });

        holder.refundStateText.setOnClickListener(view -> {
            long orderId = item.getOrderId();
            item.getStoreId();
        });

        // Passes the whole order as an extra, so its type must be Serializable or Parcelable for
        // putExtra to accept it.
        holder.logisticsButton.setOnClickListener(view -> {
            Intent intent = new Intent(context, OwnerOrderLogisticsActivity.class);
            intent.putExtra("order_info", item);
            context.startActivity(intent);
        });

        // Delete, cancel and confirm-receive all share whatever clickListener holds at bind time.
        // Each button's tag carries the order number, so that one listener can tell which order
        // was tapped.
        holder.deleteButton.setTag(item.getOrderNo());
        holder.deleteButton.setOnClickListener(clickListener);

        holder.cancelOrderButton.setTag(item.getOrderNo());
        holder.cancelOrderButton.setOnClickListener(clickListener);

        // Ignores rapid repeat taps. CLEAR_TOP with SINGLE_TOP reuses a payment screen already in
        // the back stack instead of stacking a new one.
        holder.payOrderButton.setOnClickListener(view -> {
            if (ThrottleUtils.isFastClick()) { return; }
            Intent intent = new Intent(context, OwnerOrderPayActivity.class);
            intent.putExtra("order_detail_info", item);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        });

        holder.confirmReceiveButton.setTag(item.getOrderNo());
        holder.confirmReceiveButton.setOnClickListener(clickListener);
    }

    /**
     * Membership rows get only the row tap, which opens the detail screen with the membership
     * order.
     */
    private void bindVipItemClick(OrderViewHolder holder, OrderVipBean.DataBeanX.DataBean item) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              openDetail(null,item);
            }
        });
    }


    /**
     * Sets the default for every bind: every optional control hidden, bottom bar and main layout
     * shown. The bind paths then reveal what applies.
     */
    private void resetItemVisibility(OrderViewHolder holder) {
        holder.cancelOrderButton.setVisibility(View.GONE);
        holder.payOrderButton.setVisibility(View.GONE);
        holder.confirmReceiveButton.setVisibility(View.GONE);
        holder.buyAgainButton.setVisibility(View.GONE);
        holder.logisticsButton.setVisibility(View.GONE);
        holder.afterSaleButton.setVisibility(View.GONE);
        holder.commentButton.setVisibility(View.GONE);
        holder.refundButton.setVisibility(View.GONE);
        holder.deleteButton.setVisibility(View.GONE);
        holder.invoiceCheckButton.setVisibility(View.GONE);
        holder.bottomBar.setVisibility(View.VISIBLE);
        holder.mainLayout.setVisibility(View.VISIBLE);
        holder.goodsRecycler.setVisibility(View.GONE);
        holder.remainTimeText.setVisibility(View.GONE);
        holder.storeIcon.setVisibility(View.GONE);
        holder.refundText.setVisibility(View.GONE);
        holder.refundStateText.setVisibility(View.GONE);
        holder.refundLogisticsButton.setVisibility(View.GONE);
        holder.cancelButton.setVisibility(View.GONE);
        holder.auditProcessText.setVisibility(View.GONE);
        holder.typeText.setVisibility(View.GONE);
        holder.dividerView.setVisibility(View.GONE);
        holder.deleteIcon.setVisibility(View.GONE);
        holder.detailsButton.setVisibility(View.GONE);
    }

    /**
     * Shared by both modes: the ordinary order wins if non-null, otherwise the membership order is
     * sent. filterStatus goes under the key "orede_name", which the detail screen must read with
     * the same key.
     */
    private void openDetail(OwnerOrderBean.DataBean.RecordsBean item ,OrderVipBean.DataBeanX.DataBean detailVipOrder) {
        if (ThrottleUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, OwnerOrderDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("orede_name", filterStatus);
        if (item != null){
            intent.putExtra("order_detail_info", item);
        }else if (detailVipOrder != null){
            intent.putExtra("order_vip_detail", detailVipOrder);
        }
        context.startActivity(intent);
    }

    /**
     * Counts whichever list the current mode binds, with a null list counting as zero.
     */
    @Override
    public int getItemCount() {
        if ("1".equals(orderType)){
            return vipOrderList != null ? vipOrderList.size() : 0;
        }else {
            return orderList != null ? orderList.size() : 0;
        }
    }

    public interface OrderActionListener {
        void onOrderAction(long orderId, boolean isConfirm);
    }

    public OrderActionListener actionListener;

    public void setActionListener(OrderActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Public, so outside code assigns it; each bind reads its current value.
     */
    public View.OnClickListener clickListener;

    /**
     * Caches every control of the order card once per inflated view; bind and reset code work
     * through these references.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {
        public TextView storeName;
        public TextView statusText;
        public ImageView storeIcon;
        public LinearLayout mainLayout;
        private TextView invoiceButton;
        private TextView afterSaleState;
        private TextView auditProcessText;
        public TextView priceText;
        public TextView priceTypeText;
        public TextView productCountText;
        public LinearLayout bottomBar;
        public TextView cancelOrderButton;
        public TextView payOrderButton;
        public TextView cancelButton;
        public TextView confirmReceiveButton;
        public TextView buyAgainButton;
        public TextView logisticsButton;
        public TextView afterSaleButton;
        public TextView commentButton;
        public TextView refundButton;
        public TextView deleteButton;
        public TextView invoiceCheckButton;
        public TextView remainTimeText;
        public TextView typeText;
        public View dividerView;
        public ImageView deleteIcon;
        public RecyclerView goodsRecycler;
        private TextView refundText;
        private TextView refundStateText;
        private TextView refundLogisticsButton;
        private TextView freightText;
        TextView detailsButton;

        public OrderViewHolder(View itemView) {
            super(itemView);
            storeName = itemView.findViewById(R.id.tv_order_store_name);
            statusText = itemView.findViewById(R.id.tv_order_type);
            storeIcon = itemView.findViewById(R.id.iv_goto_store_icon);
            mainLayout = itemView.findViewById(R.id.main_layout);
            invoiceButton = itemView.findViewById(R.id.tv_make_invoice);
            afterSaleState = itemView.findViewById(R.id.tv_shouhou_state);
            auditProcessText = itemView.findViewById(R.id.tv_audit_process);
            priceText = itemView.findViewById(R.id.tv_price);
            priceTypeText = itemView.findViewById(R.id.tv_price_type);
            productCountText = itemView.findViewById(R.id.tv_prodcut_count);
            bottomBar = itemView.findViewById(R.id.ll_btn_bottom_parent);
            cancelOrderButton = itemView.findViewById(R.id.tv_cancel_order);
            payOrderButton = itemView.findViewById(R.id.tv_pay_order);
            cancelButton = itemView.findViewById(R.id.tv_cancel);
            confirmReceiveButton = itemView.findViewById(R.id.tv_confirm_receive);
            buyAgainButton = itemView.findViewById(R.id.tv_buy_again);
            logisticsButton = itemView.findViewById(R.id.tv_chakan_wuliu);
            afterSaleButton = itemView.findViewById(R.id.tv_shouhou);
            commentButton = itemView.findViewById(R.id.tv_goto_comment);
            refundButton = itemView.findViewById(R.id.tv_tuikuan);
            deleteButton = itemView.findViewById(R.id.tv_delete_order);
            invoiceCheckButton = itemView.findViewById(R.id.tv_chakan_fapiao);
            remainTimeText = itemView.findViewById(R.id.tv_order_remain_time);
            typeText = itemView.findViewById(R.id.tv_type_2);
            dividerView = itemView.findViewById(R.id.view_line);
            deleteIcon = itemView.findViewById(R.id.iv_delete_icon);
            goodsRecycler = itemView.findViewById(R.id.recyclerview_order_inner_good_view);
            refundText = itemView.findViewById(R.id.tv_refund_text);
            refundStateText = itemView.findViewById(R.id.tv_refund_state);
            refundLogisticsButton = itemView.findViewById(R.id.tv_refund_logist);
            freightText = itemView.findViewById(R.id.tv_yunfei);
            detailsButton = itemView.findViewById(R.id.tv_order_details);


        }
    }
}
