/*
 * Binds a home-page product grid. Each row shows the product picture, name and list price, and
 * only a logged-in user also sees the sale price and a discount badge. setGoods supplies the rows
 * and redraws them all. onBindViewHolder then picks a store flag by store id, switches the price
 * views by login state and sets a tap handler that opens the product detail screen for that
 * product. The holder keeps the list-price text's original colours so a row can be reset after it
 * was bound in the logged-out grey.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorsalix.emall.Activity.good.GoodDetailActivity;
import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Model.HomeGoodsBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ArithmeticUtils;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.ImageLoader;

import java.math.RoundingMode;
import java.util.List;

public class HomeGoodsAdapter extends RecyclerView.Adapter<HomeGoodsAdapter.GoodViewHolder> {

    private Context context;
    /**
     * Null until setGoods is first called; getItemCount treats null as an empty list.
     */
    private List<HomeGoodsBean.DataBean> goods;

    public HomeGoodsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return goods == null ? 0 : goods.size();
    }

    /**
     * Keeps the caller's list reference, not a copy, and redraws every row, so later edits to that
     * list show only after another notify call.
     */
    public void setGoods(List<HomeGoodsBean.DataBean> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    @androidx.annotation.NonNull
    @Override
    public GoodViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        return new GoodViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_good_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull GoodViewHolder holder, int position) {

        // Final so the click listener below can capture the product of this particular bind.
        final HomeGoodsBean.DataBean goodItem = goods.get(position);
        // Each branch sets both the flag and the store-info view, because holders are recycled and
        // a row last bound for another store would otherwise keep its old visibility. Ids 1 to 3
        // each show a flag drawable and hide the store text, and any other id hides the flag and
        // shows the text.
        int storeId = goodItem.getStoreId();
        if (1 == storeId) {
            holder.flagIcon.setVisibility(View.VISIBLE);
            holder.flagIcon.setImageResource(R.drawable.jd_flag_icon);
            holder.storeInfo.setVisibility(View.GONE);
        } else if (2 == storeId) {
            holder.flagIcon.setVisibility(View.VISIBLE);
            holder.flagIcon.setImageResource(R.drawable.suning_logo);
            holder.storeInfo.setVisibility(View.GONE);
        } else if (3 == storeId) {
            holder.flagIcon.setVisibility(View.VISIBLE);
            holder.flagIcon.setImageResource(R.drawable.ic_netease);
            holder.storeInfo.setVisibility(View.GONE);
        } else {
            holder.flagIcon.setVisibility(View.GONE);
            holder.storeInfo.setVisibility(View.VISIBLE);
        }


        // Both branches set every price view for the same recycling reason. The logged-in branch
        // restores the colours captured in the holder constructor, which undoes the grey set for
        // logged-out rows.
        if (MyApplication.getInstance().isLoggedIn()) {

            holder.priceText.setVisibility(View.VISIBLE);
            holder.goodPriceMark.setVisibility(View.VISIBLE);
            holder.discountRateParent.setVisibility(View.VISIBLE);
            holder.goodPrice.setVisibility(View.VISIBLE);
            holder.rateLine.setVisibility(View.VISIBLE);
            holder.officialPrice.setTextColor(holder.defaultOfficialPriceColors);

            // The rate is the sale price over the list price, requested at two decimals with floor
            // rounding.
            double rate = ArithmeticUtils.divideScaled(Double.valueOf(goodItem.getEbuyPrice()), Double.valueOf(goodItem.getGwPrice()), 2, RoundingMode.FLOOR);
            // This scales the rate to a ten-point discount figure. A rate of 0.79 gives 7.9, so
            // the badge shows, while equal prices give 1.0 and then 10.0, which is above 9.99 and
            // hides it. This check overrides the VISIBLE set a few lines up.
            double discount = ArithmeticUtils.multiply(10.0, rate);
            if (discount > 9.99) {
                holder.discountRateParent.setVisibility(View.GONE);
            } else {
                holder.discountRateParent.setVisibility(View.VISIBLE);
            }

            holder.discount.setText(discount + "");
        } else {
            holder.priceText.setVisibility(View.GONE);
            holder.goodPriceMark.setVisibility(View.GONE);
            holder.goodPrice.setVisibility(View.GONE);
            holder.discountRateParent.setVisibility(View.GONE);
            holder.rateLine.setVisibility(View.GONE);
            holder.officialPrice.setTextColor(ContextCompat.getColor(context, R.color.home_more_noctice));
        }


        // Image values that contain "http" load as they are, and any other value is treated as a
        // relative path and prefixed with the mall's host.
        if (goodItem.getGoodsImage().contains("http")) {
            ImageLoader.loadImage(context, goodItem.getGoodsImage(), holder.goodPic);
        } else {
            ImageLoader.loadImage(context, "https://mall.example" + goodItem.getGoodsImage(), holder.goodPic);
        }
        // The list price is shown whether or not the user is logged in; only its colour changes.
        holder.officialPrice.setText(CommonUtils.formatMoney(Double.valueOf(goodItem.getGwPrice())));
        holder.goodName.setText(goodItem.getGoodsName());
        holder.goodPrice.setText(CommonUtils.formatMoney(Double.valueOf(goodItem.getEbuyPrice())));

        // A new listener replaces the old one on every bind, so a recycled row always opens the
        // product it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodDetailActivity.class);
                intent.putExtra("good_id", goodItem.getGoodsId());
                context.startActivity(intent);
            }
        });

    }

    public class GoodViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView goodPic;
        private TextView goodName;
        private TextView goodPrice;
        private TextView priceText;
        private TextView officialPrice;
        private TextView discount;
        private LinearLayout discountRateParent;
        private TextView goodPriceMark;
        private View rateLine;
        private TextView storeInfo;
        private ImageView flagIcon;
        private ColorStateList defaultOfficialPriceColors;

        public GoodViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            goodPic = itemView.findViewById(R.id.iv_good_pic);
            goodName = itemView.findViewById(R.id.tv_good_name);
            flagIcon = itemView.findViewById(R.id.iv_good_flag_icon);
            goodPrice = itemView.findViewById(R.id.tv_good_price);
            priceText = itemView.findViewById(R.id.tv_price_text);
            officialPrice = itemView.findViewById(R.id.tv_official_price);
            // Read right after lookup, before any bind has recoloured the text, so it holds the
            // layout's own colours.
            defaultOfficialPriceColors = officialPrice.getTextColors();
            discount = itemView.findViewById(R.id.tv_discount);
            discountRateParent = itemView.findViewById(R.id.ll_discount_rate_parent);
            goodPriceMark = itemView.findViewById(R.id.tv_good_price_mark);
            rateLine = itemView.findViewById(R.id.view_rate_line);
            storeInfo = itemView.findViewById(R.id.tv_store_info);

        }
    }
}
