/*
 * Shows goods on the price-drop notice list and supports an edit mode in which goods can be
 * selected. Each goods bean carries its own isSelected flag: the row checkbox toggles it, redraws
 * the list and calls refreshSelectAll, which reports through OnToggleListener whether every item
 * is now selected. getSelectedIds later walks the same flags to build a comma-separated id string
 * and refill selectedGoods. setEditMode does not redraw by itself; checkboxes appear or hide on
 * the next bind.
 */
package app.emall.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.view.contract.OnToggleListener;

import com.dorsalix.emall.Activity.good.GoodDetailActivity;
import com.dorsalix.emall.Model.NoticeGoodInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ArithmeticUtils;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.DensityUtils;
import com.dorsalix.emall.Tools.ImageLoader;
import com.dorsalix.emall.Tools.TouchDelegateHelper;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 降价通知商品显示Adapter
 */

public class NoticeGoodAdapter extends RecyclerView.Adapter<NoticeGoodAdapter.NoticeGoodHolder> {

    private Context context;
    private List<NoticeGoodInfo.DataBean.SelectFavoritesGoodsBean> items;
    /**
     * Told true or false after each checkbox toggle; it may be null, in which case the result is
     * simply not reported.
     */
    private OnToggleListener selectAllListener;
    private boolean editMode = false;
    /**
     * Snapshot of the beans that were selected at the last getSelectedIds call; it is rebuilt
     * there and nowhere else.
     */
    private List<NoticeGoodInfo.DataBean.SelectFavoritesGoodsBean> selectedGoods;

    public NoticeGoodAdapter(Context context, OnToggleListener selectAllListener) {
        this.context = context;
        this.selectAllListener = selectAllListener;
        selectedGoods = new ArrayList<>();
    }

    public void refreshSelectAll() {
        // A missing or empty list reports nothing, so the select-all control keeps its last state
        // instead of showing everything as selected.
        if (items == null || items.size() <= 0) {
            return;
        }
        // Stops at the first unselected item: flags true, false, true report false, and only an
        // all-true list reports true.
        boolean isAllchecked = true;
        for (NoticeGoodInfo.DataBean.SelectFavoritesGoodsBean goodsBean : items) {
            if (!goodsBean.isSelected) {
                isAllchecked = false;
                break;
            }
        }
        if (selectAllListener != null) {
            selectAllListener.onToggle(isAllchecked);
        }
    }

    /**
     * Cleared first so that repeated calls do not pile up duplicate beans.
     */
    public String getSelectedIds() {
        selectedGoods.clear();
        StringBuilder sb = new StringBuilder();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelected) {
                    sb.append(items.get(i).getGoodsid());
                    sb.append(",");
                    selectedGoods.add(items.get(i));
                }
            }
        }

        // Drops the trailing comma: selected ids 3 and 7 build "3,7," and return "3,7"; with
        // nothing selected the result is an empty string.
        if (sb.length() > 0) {
            sb = new StringBuilder(sb.substring(0, sb.length() - 1));
        }
        return sb.toString();
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    public void setEditMode(boolean editMode) {
        // Does not notify; checkbox visibility changes only when rows are bound again.
        this.editMode = editMode;
    }

    @NonNull
    @Override
    public NoticeGoodHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.iten_notice_good, viewGroup, false);
        return new NoticeGoodHolder(itemView);
    }

    public void setItems(List<NoticeGoodInfo.DataBean.SelectFavoritesGoodsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull NoticeGoodHolder holder, int i) {
        NoticeGoodInfo.DataBean.SelectFavoritesGoodsBean goods = items.get(i);
        //商品图片
        String imageUrl = goods.getGoodsImage() != null ? (goods.getGoodsImage().contains("http") ? goods.getGoodsImage() : "https://mall.example" + goods.getGoodsImage()) : "";
        ImageLoader.loadImage(this.context, imageUrl, holder.goodImage);
        holder.nameText.setText(goods.getGoodsName());
        // Both prices pass through Double.valueOf and CommonUtils.formatMoney before getting a
        // yuan sign in front.
        String ebuyPrice = CommonUtils.formatMoney(Double.valueOf(goods.getEbuyPrice()));
        String gwPrice = CommonUtils.formatMoney(Double.valueOf(goods.getGwPrice()));
        holder.priceText.setText("¥" + ebuyPrice);
        holder.officialPriceText.setText("¥" + gwPrice);
        //折扣
        double discountPrice = ArithmeticUtils.divideScaled(Double.valueOf(goods.getEbuyPrice()), Double.valueOf(goods.getGwPrice()), 2, RoundingMode.FLOOR);
        double discount = ArithmeticUtils.multiply(10d, discountPrice);
        // Values above 9.99, such as 10.0 for an unreduced price, hide the badge; the else branch
        // is needed because rows are recycled.
        if (discount > 9.99) {
            holder.discountRateLayout.setVisibility(View.GONE);
        }else {
            holder.discountRateLayout.setVisibility(View.VISIBLE);
        }

        // A result that floors to zero shows 热销中 with no number instead of 0.0.
        if (discount == 0d) {
            holder.discountTextView.setText("热销中");
            holder.discountText.setText("");
        }else {
            holder.discountTextView.setText("折");
            holder.discountText.setText(String.valueOf(discount));
        }
        //加大checkbox的点击范围
        TouchDelegateHelper.getInstance().expandTouchArea(holder.checkBox, DensityUtils.dpToPx(10f), DensityUtils.dpToPx(10f));

        //设置商品类型【暂定1=京东，2=苏宁】
        if (1 == (goods.getStoreid())) {
            holder.flagIcon.setVisibility(View.VISIBLE);
            holder.flagIcon.setImageResource(R.drawable.jd_flag_icon);
            holder.storeInfoText.setVisibility(View.GONE);
        }else if (2 == (goods.getStoreid())) {
            holder.flagIcon.setVisibility(View.VISIBLE);
            holder.flagIcon.setImageResource(R.drawable.suning_logo);
            holder.storeInfoText.setVisibility(View.GONE);
        }else {
            // Any store id other than 1 or 2 shows the store info text instead of a flag.
            holder.flagIcon.setVisibility(View.GONE);
            holder.storeInfoText.setVisibility(View.VISIBLE);
        }

        // Follows the adapter-wide editMode flag, so every row shows or hides its checkbox
        // together.
        if (editMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
        }else {
            holder.checkBox.setVisibility(View.GONE);
        }

        // The checked state is set from the bean before the new listener is attached, and
        // setChecked does not fire an OnClickListener, so binding never flips the flag.
        holder.checkBox.setChecked(goods.isSelected);
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag lives on the bean rather than the view, so a selection survives the row
                // being recycled while scrolling.
                if (goods.isSelected) {
                    goods.isSelected = false;
                }else {
                    goods.isSelected = true;
                }
                // Redraws all rows first, then recomputes select-all from the updated flags.
                notifyDataSetChanged();
                refreshSelectAll();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodDetailActivity.class);
                // Passes the goods id under the good_id extra to the detail screen.
                intent.putExtra("good_id", goods.getGoodsid());
                context.startActivity(intent);
            }
        });

    }

    class NoticeGoodHolder extends RecyclerView.ViewHolder {

        private CheckBox checkBox;
        private ImageView goodImage; //商品图片
        private TextView nameText; //商品名称
        private TextView priceText; //商品价格
        private TextView lookSimilarText; //查看同类
        private ImageView addToCartIcon;
        private TextView officialPriceText; //官方指导价格
        private TextView discountText; //折扣
        private LinearLayout discountRateLayout;
        private TextView storeInfoText;
        private ImageView flagIcon;
        private TextView discountTextView;


        NoticeGoodHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox_item);
            goodImage = itemView.findViewById(R.id.iv_notice_good_pic);
            nameText = itemView.findViewById(R.id.tv_notice_good_name);
            priceText = itemView.findViewById(R.id.tv_notice_good_price);
            lookSimilarText = itemView.findViewById(R.id.tv_look_similar);
            addToCartIcon = itemView.findViewById(R.id.iv_add_to_cart);
            officialPriceText = itemView.findViewById(R.id.tv_official_price);
            discountText = itemView.findViewById(R.id.tv_discount);
            discountRateLayout = itemView.findViewById(R.id.ll_discount_rate_parent);
            storeInfoText = itemView.findViewById(R.id.tv_store_info);
            flagIcon = itemView.findViewById(R.id.iv_good_flag_icon);
            discountTextView = itemView.findViewById(R.id.tv_discount_text);
        }
    }
}
