/*
 * Shows the browsing history list: each row has the goods name, price, guide price, a discount
 * badge, image, a store flag or store info text, and a delete icon. onBindViewHolder tags the
 * delete icon with the record object and the row itself with the goods id as an Integer. One click
 * handler shared by both views tells them apart by tag type. A record tag goes to
 * OnRecordClickListener, while an Integer tag opens GoodDetailActivity with the id under good_id.
 */
package app.emall.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.good.GoodDetailActivity;
import com.dorsalix.emall.Model.BrowseRecord;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ArithmeticUtils;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.ImageLoader;

import java.math.RoundingMode;
import java.util.List;

/**
 * 我的足迹
 */

public class FootPrintAdapter extends RecyclerView.Adapter<FootPrintAdapter.FootPrintHolder> {

    private Context context;
    /**
     * Receives the record whose delete icon was clicked; what happens next is up to the caller.
     */
    private OnRecordClickListener listener;

    private List<BrowseRecord.DataBeanX.DataBean> items;

    public FootPrintAdapter(Context context, OnRecordClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setItems is called.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    public void setItems(List<BrowseRecord.DataBeanX.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FootPrintHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_foot_print_view, viewGroup, false);
        return new FootPrintHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull FootPrintHolder holder, int i) {
        BrowseRecord.DataBeanX.DataBean dataBean = items.get(i);
        holder.nameText.setText(dataBean.getGoodsname());
        holder.priceText.setText("¥" + CommonUtils.formatMoney(Double.valueOf(dataBean.getGoodsPrice())));
        holder.officialPriceText.setText("¥" + CommonUtils.formatMoney(Double.valueOf(dataBean.getGoodsGwPrice())));
        //计算折扣
        double discount = ArithmeticUtils.divideScaled(Double.valueOf(dataBean.getGoodsPrice()), Double.valueOf(dataBean.getGoodsGwPrice()), 2, RoundingMode.FLOOR);
        double finalDiscount = ArithmeticUtils.multiply(10d, discount);
        // A result above 9.99, such as 10.0 when price equals guide price, hides the badge; the
        // else branch is needed because rows are recycled.
        if (finalDiscount > 9.99) {
            holder.discountRateLayout.setVisibility(View.GONE);
        }else {
            holder.discountRateLayout.setVisibility(View.VISIBLE);
        }
        // A zero result, for example a price of 0.5 against a guide price of 100 which floors to
        // 0.00, shows 热销中 with no number instead of 0.0.
        if (finalDiscount == 0d) {
            holder.discountTextView.setText("热销中");
            holder.discountText.setText("");
        }else {
            holder.discountTextView.setText("折");
            holder.discountText.setText(String.valueOf(finalDiscount));
        }

        // A path without "http" gets the fixed mall host put in front, a full URL is kept, and
        // null becomes an empty string.
        String imageUrl = dataBean.getGoodsImg() != null ? (dataBean.getGoodsImg().contains("http") ? dataBean.getGoodsImg() : "https://mall.example" + dataBean.getGoodsImg()) : "";
        ImageLoader.loadImage(context, imageUrl, holder.goodImage);

        // Store ids 1 and 2 replace the store info text with a flag image, each with its own
        // drawable; any other id shows the text and hides the flag.
        if ("1".equals(dataBean.getStoreId())) {
            //京东商品
            holder.storeInfoText.setVisibility(View.GONE);
            holder.flagIcon.setVisibility(View.VISIBLE);
            holder.flagIcon.setImageResource(R.drawable.jd_flag_icon);
        }else if ("2".equals(dataBean.getStoreId())) {
            //苏宁商品
            holder.storeInfoText.setVisibility(View.GONE);
            holder.flagIcon.setVisibility(View.VISIBLE);
            holder.flagIcon.setImageResource(R.drawable.suning_logo);
        }else {
            holder.storeInfoText.setVisibility(View.VISIBLE);
            holder.flagIcon.setVisibility(View.GONE);
        }

        // Two different tag types let the shared click handler route a tap: the record object on
        // the delete icon, the goods id on the row.
        holder.deleteIcon.setTag(dataBean);
        holder.itemView.setTag(Integer.valueOf(dataBean.getGoodsid()));
    }

    public interface OnRecordClickListener {
        void onRecordClick(BrowseRecord.DataBeanX.DataBean item);
    }

    class FootPrintHolder extends RecyclerView.ViewHolder {

        private ImageView goodImage;
        private TextView nameText;
        private TextView priceText;
        private TextView officialPriceText;
        private TextView discountText;
        private ImageView deleteIcon;
        private TextView storeInfoText;
        private ImageView flagIcon;
        private LinearLayout discountRateLayout;
        private TextView discountTextView;

        public FootPrintHolder(@NonNull View itemView) {
            super(itemView);
            discountTextView = itemView.findViewById(R.id.tv_discount_text);
            goodImage = itemView.findViewById(R.id.iv_good_pic);
            priceText = itemView.findViewById(R.id.tv_good_price);
            nameText = itemView.findViewById(R.id.tv_good_name);
            deleteIcon = itemView.findViewById(R.id.iv_delete_icon);
            discountText = itemView.findViewById(R.id.tv_discount);
            officialPriceText = itemView.findViewById(R.id.tv_official_price);
            storeInfoText = itemView.findViewById(R.id.tv_store_info);
            flagIcon = itemView.findViewById(R.id.iv_good_flag_icon);
            discountRateLayout = itemView.findViewById(R.id.ll_discount_rate_parent);

            // One handler serves both views; because the two tag types differ, at most one of the
            // branches below runs for a given click.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object object = v.getTag();
                    if (object == null) {
                        return;
                    }
                    if (object instanceof BrowseRecord.DataBeanX.DataBean) {
                        BrowseRecord.DataBeanX.DataBean info = (BrowseRecord.DataBeanX.DataBean) object;
                        // The listener is called without a null check, so the constructor must be
                        // given one.
                        listener.onRecordClick(info);
                    }
                    if (object instanceof Integer) {
                        // Unboxes the Integer tag and passes it as the good_id extra of the detail
                        // screen.
                        int good_id = (int) object;
                        Intent intent = new Intent(context, GoodDetailActivity.class);
                        intent.putExtra("good_id", good_id);
                        context.startActivity(intent);
                    }
                }
            };
            deleteIcon.setOnClickListener(clickListener);
            itemView.setOnClickListener(clickListener);
        }
    }
}
