/*
 * Lists the goods of an owner's order, fed by one of two list shapes: the order-record list from
 * setRecordGoods or the order-detail list from setDetailGoods. Whenever the record list is set it
 * wins, both in getItemCount and in onBindViewHolder, so the two always read the same list. With
 * neither list set there are no rows. Each row shows image, optional specification, name, count,
 * formatted price and optional error text, plus a divider after every row but the last. The
 * editable flag decides whether the goods area takes taps, and on detail rows a tap opens the
 * goods detail screen.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.good.GoodDetailActivity;
import com.dorsalix.emall.Model.OrderVipBean;
import com.dorsalix.emall.Model.OwnerOrderBean;
import com.dorsalix.emall.Model.OwnerOrderDetailInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.ImageLoader;

import java.util.List;

public class OwnerOrderGoodAdapter extends RecyclerView.Adapter<OwnerOrderGoodAdapter.OrderGoodViewHolder> {


    /**
     * Used to inflate rows, to load images and to start the detail activity.
     */
    private Context context;
    private List<OwnerOrderDetailInfo.DataBean.OrderGoodsDOListBean> otherGoods;
    private List<OwnerOrderDetailInfo.DataBean.OrderGoodsDOListBean> detailGoods;
    /**
     * When non-null, this list takes precedence over detailGoods for both the count and the
     * binding.
     */
    private List<OwnerOrderBean.DataBean.RecordsBean.OrderGoodsBodyData> recordGoods;
    private boolean returnable = false;

    private String applyAgainCode = "";

    private OrderVipBean.DataBeanX.DataBean vipOrder;

    /**
     * A Boolean object that defaults to true. The Boolean.TRUE.equals check in binding treats null
     * like false.
     */
    private Boolean editable = true;

    private OwnerOrderDetailInfo.DataBean.ChildrenOrderDOBean childOrder;
    private String orderId;
    private String orderName;
    private int position;

    public void setChildOrder(OwnerOrderDetailInfo.DataBean.ChildrenOrderDOBean childOrder) {
        this.childOrder = childOrder;
    }

    public void setApplyAgainCode(String applyAgainCode) {
        this.applyAgainCode = applyAgainCode;
    }

    public void setRecordGoods(List<OwnerOrderBean.DataBean.RecordsBean.OrderGoodsBodyData> recordGoods) {
        this.recordGoods = recordGoods;
        notifyDataSetChanged();
    }
    public void setPosition(int position) {
        this.position = position;
    }

    public OwnerOrderGoodAdapter(Context context) {
        this.context = context;
    }

    /**
     * Record goods are checked first, and detail goods count only when no record list is set.
     * otherGoods is not consulted. Example: 2 records and 5 details give 2 rows.
     */
    @Override
    public int getItemCount() {
        if (recordGoods != null) return recordGoods.size();
        if (detailGoods != null) return detailGoods.size();
        return 0;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    /**
     * Replaces the detail list and redraws, but the rows still come from recordGoods whenever that
     * list is non-null.
     */
    public void setDetailGoods(List<OwnerOrderDetailInfo.DataBean.OrderGoodsDOListBean> items) {
        this.detailGoods = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderGoodViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_owner_order_good_info, viewGroup, false);
        return new OrderGoodViewHolder(view);
    }

    public void setOtherGoods(List<OwnerOrderDetailInfo.DataBean.OrderGoodsDOListBean> otherGoods) {
        this.otherGoods = otherGoods;
        notifyDataSetChanged();
    }

    public void setReturnable(boolean returnable) {
        this.returnable = returnable;
    }

    public void setVipOrder(OrderVipBean.DataBeanX.DataBean vipOrder) {
        this.vipOrder = vipOrder;
    }

    /**
     * Only stores the flag. Rows already on screen keep their old enabled state until they are
     * rebound, so call this before a data setter or refresh afterwards.
     */
    public void setEditable(Boolean editable) {
        this.editable = editable;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull OrderGoodViewHolder orderGoodViewHolder, final int i) {

        // This check must keep getItemCount's precedence, so that i always indexes the same list
        // the count was taken from.
        if (recordGoods != null) {
            OwnerOrderBean.DataBean.RecordsBean.OrderGoodsBodyData bean = recordGoods.get(i);
            String url;
            // Picks the image url: null gives an empty url, a value containing "http" is used as
            // given, and anything else is appended to the fixed host.
            if (bean.getGoodsImage() != null) {
                if (bean.getGoodsImage().contains("http")) {
                    url = bean.getGoodsImage();
                } else {
                    url = "https://mall.example" + bean.getGoodsImage();
                }
            } else {
                url = "";
            }
            // The error line is hidden for null or empty text and shown with the text otherwise.
            // Both branches set visibility because a recycled holder may carry the previous row's
            // state.
            if (bean.strError == null || "".equals(bean.strError)) {
                orderGoodViewHolder.errorInfo.setVisibility(View.GONE);
            }else {
                orderGoodViewHolder.errorInfo.setVisibility(View.VISIBLE);
                orderGoodViewHolder.errorInfo.setText(bean.strError);
            }
            ImageLoader.loadImageNoAnimation(context, url, orderGoodViewHolder.goodsImage);
            String garead = bean.getGoodsSpecification();
            // Only a non-empty specification is written. Otherwise goodsIntro is left empty.
            orderGoodViewHolder.goodsIntro.setText("");
            if (garead != null) {
                if (!"".equals(garead)) {
                    orderGoodViewHolder.goodsIntro.setText(garead);
                }
            }
            orderGoodViewHolder.goodsName.setText(bean.getGoodsName());
            orderGoodViewHolder.goodsNum.setText("X" + bean.getGoodsCount());
            orderGoodViewHolder.goodsPrice.setText(CommonUtils.formatMoney(bean.getGoodsPrice()));
            // The enabled state follows editable on every bind. A disabled layout ignores taps, so
            // a listener left on a recycled holder by an earlier bind does not fire.
            if (Boolean.TRUE.equals(editable)) {
                orderGoodViewHolder.goodsLayout.setEnabled(true);
                orderGoodViewHolder.goodsLayout.setOnClickListener(v -> {

                });
            } else {
                orderGoodViewHolder.goodsLayout.setEnabled(false);
            }
            // The divider separates rows, so it is hidden only on the last one. With 3 goods, rows
            // 0 and 1 show it and row 2 does not.
            if (recordGoods.size() - 1 == i) {
                orderGoodViewHolder.divider.setVisibility(View.GONE);
            } else {
                orderGoodViewHolder.divider.setVisibility(View.VISIBLE);
            }
        } else {
            // Reached only when recordGoods is null. getItemCount then took the size from
            // detailGoods, so detailGoods is non-null here.
            final OwnerOrderDetailInfo.DataBean.OrderGoodsDOListBean bean = detailGoods.get(i);
            String url;
            if (bean.getGoodsImg() != null) {
                if (bean.getGoodsImg().contains("http")) {
                    url = bean.getGoodsImg();
                } else {
                    url = "https://mall.example" + bean.getGoodsImg();
                }
            } else {
                url = "";
            }
            if (bean.strError == null || "".equals(bean.strError)) {
                orderGoodViewHolder.errorInfo.setVisibility(View.GONE);
            }else {
                orderGoodViewHolder.errorInfo.setVisibility(View.VISIBLE);
                orderGoodViewHolder.errorInfo.setText(bean.strError);
            }
            ImageLoader.loadImageNoAnimation(context, url, orderGoodViewHolder.goodsImage);
            String garead = bean.getGoodsSpecification();
            // Cleared first so that a recycled holder drops the previous row's specification when
            // this row has none.
            orderGoodViewHolder.goodsIntro.setText("");
            if (garead != null) {
                if (!"".equals(garead)) {
                    orderGoodViewHolder.goodsIntro.setText(garead);
                }
            }
            orderGoodViewHolder.goodsName.setText(bean.getGoodsName());
            orderGoodViewHolder.goodsNum.setText("X" + bean.getGoodsCount());
            orderGoodViewHolder.goodsPrice.setText(CommonUtils.formatMoney(bean.getGoodsPrice()));
            if (Boolean.TRUE.equals(editable)) {
                orderGoodViewHolder.goodsLayout.setEnabled(true);
                orderGoodViewHolder.goodsLayout.setOnClickListener(v -> {
                    Intent intent = new Intent(context, GoodDetailActivity.class);
                    // The extra under good_id is an Integer built by Integer.valueOf from the
                    // bean's id.
                    intent.putExtra("good_id", Integer.valueOf(bean.getGoodsId()));
                    context.startActivity(intent);
                });
            } else {
                orderGoodViewHolder.goodsLayout.setEnabled(false);
            }
            if (detailGoods.size() - 1 == i) {
                orderGoodViewHolder.divider.setVisibility(View.GONE);
            } else {
                orderGoodViewHolder.divider.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Looks up each row view once per holder, so binds only need to set values.
     */
    class OrderGoodViewHolder extends RecyclerView.ViewHolder {
        private TextView returnButton;
        private TextView applyAgainButton;

        public ImageView goodsImage;
        public TextView goodsName;
        public TextView goodsIntro;
        public TextView goodsNum;
        public TextView goodsPrice;
        private TextView errorInfo;


        RelativeLayout goodsLayout;

        View divider;


        public OrderGoodViewHolder(@NonNull View itemView) {
            super(itemView);
            returnButton = itemView.findViewById(R.id.tv_return);
            goodsImage = itemView.findViewById(R.id.iv_order_good_pic);
            goodsPrice = itemView.findViewById(R.id.tv_single_good_price);
            goodsNum = itemView.findViewById(R.id.tv_good_num);
            goodsIntro = itemView.findViewById(R.id.tv_good_intro);
            goodsName = itemView.findViewById(R.id.tv_good_name);
            errorInfo = itemView.findViewById(R.id.tv_error_info);
            goodsLayout = itemView.findViewById(R.id.layout_good_info);
            divider = itemView.findViewById(R.id.item_order_good_view);
            applyAgainButton = itemView.findViewById(R.id.tv_apply_again);
        }
    }
}
