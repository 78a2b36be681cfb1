/*
 * Fills product cards with a picture, name, list price, sale price, discount rate and platform
 * flag, and opens GoodDetailActivity with the goods id on tap. Whether prices and the discount
 * show depends on the login state, read from MyApplication at bind time. A change in login
 * therefore shows only when rows are bound again, for example through setItems.
 * ActivityGoodAdapter uses this class as the inner adapter of each promotion zone. Every
 * visibility and colour set for one case is reset in the other, because holders are recycled
 * between goods.
 */
package app.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorsalix.emall.Activity.good.GoodDetailActivity;
import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Model.HomeGoodBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ArithmeticUtils;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.ImageLoader;

import java.math.RoundingMode;
import java.util.List;

/**
 * 首页商品
 */
public class HomeGoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for a card showing only a picture. It inflates item_good_only_pic with a holder
     * that binds nothing.
     */
    private static final int TYPE_ONLY_PIC = 100;
    private static final int TYPE_GOOD = 101;

    private List<HomeGoodBean.DataBean> items;
    private Context context;

    public HomeGoodAdapter(Context ctx) {
        context = ctx;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout follows the view type: TYPE_ONLY_PIC gets the picture-only layout, and any
        // other value gets the full goods card.
        if (viewType == TYPE_ONLY_PIC) {
            View inflateView = LayoutInflater.from(context).inflate(R.layout.item_good_only_pic, parent, false);
            return new GoodOnlyPicViewHolder(inflateView);
        }
        View inflateView = LayoutInflater.from(context).inflate(R.layout.item_home_good_view, parent, false);
        return new GoodViewHolder(inflateView);
    }

    /**
     * 目前所有条目均使用商品布局
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_GOOD;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only goods cards are filled in. A picture-only holder is left as inflated.
        if (holder instanceof GoodViewHolder) {
            final GoodViewHolder goodHolder = (GoodViewHolder) holder;
            final HomeGoodBean.DataBean bean = items.get(position);


            // storeId "1" to "3" shows a platform flag and hides the store info line. Any other
            // value hides the flag and shows storeInfo.
            if ("1".equals(bean.storeId)) {
                //京东
                goodHolder.flagIcon.setVisibility(View.VISIBLE);
                goodHolder.flagIcon.setImageResource(R.drawable.jd_flag_icon);
                goodHolder.storeInfo.setVisibility(View.GONE);
            } else if ("2".equals(bean.storeId)) {
                //苏宁
                goodHolder.flagIcon.setVisibility(View.VISIBLE);
                goodHolder.flagIcon.setImageResource(R.drawable.suning_logo);
                goodHolder.storeInfo.setVisibility(View.GONE);
            } else if ("3".equals(bean.storeId)) {
                //网易
                goodHolder.flagIcon.setVisibility(View.VISIBLE);
                goodHolder.flagIcon.setImageResource(R.drawable.ic_netease);
                goodHolder.storeInfo.setVisibility(View.GONE);
            } else {
                goodHolder.flagIcon.setVisibility(View.GONE);
                goodHolder.storeInfo.setVisibility(View.VISIBLE);
            }

            // Logged-in users see the sale price, discount rate and divider, with the list price
            // in the layout's own colour. Other users see only the list price, in a muted colour.
            if (MyApplication.getInstance().isLoggedIn()) {
                goodHolder.priceText.setVisibility(View.VISIBLE);
                goodHolder.priceMark.setVisibility(View.VISIBLE);
                goodHolder.discountLayout.setVisibility(View.VISIBLE);
                goodHolder.goodPrice.setVisibility(View.VISIBLE);
                goodHolder.rateLine.setVisibility(View.VISIBLE);
                // Restores the colour captured in the holder, undoing the muted colour a
                // logged-out bind may have left on this recycled view.
                goodHolder.officialPrice.setTextColor(goodHolder.defaultOfficialPriceColors);
                // The rate is the sale price divided by the list price, kept to two places and
                // rounded down, then multiplied by ten. For example, eBuyPrice 79 and gwPrice 100
                // give 0.79 and a rate of about 7.9. Both prices must parse as doubles.
                final double goodDiscount = ArithmeticUtils.divideScaled(Double.valueOf(bean.eBuyPrice), Double.valueOf(bean.gwPrice), 2, RoundingMode.FLOOR);
                double discountRate = ArithmeticUtils.multiply(10.0, goodDiscount);
                // Equal prices give 1.00 and a rate of 10, which means no discount, so the badge
                // is hidden. A sale price of 99.9 over 100 floors to 0.99 and still shows a rate
                // of about 9.9.
                if (discountRate > 9.99) {
                    goodHolder.discountLayout.setVisibility(View.GONE);
                } else {
                    goodHolder.discountLayout.setVisibility(View.VISIBLE);
                }
                goodHolder.discountText.setText("" + discountRate);
            } else {
                goodHolder.priceText.setVisibility(View.GONE);
                goodHolder.priceMark.setVisibility(View.GONE);
                goodHolder.goodPrice.setVisibility(View.GONE);
                goodHolder.discountLayout.setVisibility(View.GONE);
                goodHolder.rateLine.setVisibility(View.GONE);
                goodHolder.officialPrice.setTextColor(ContextCompat.getColor(this.context, R.color.home_more_noctice));
            }

            String url;
            // Image paths containing "http" are used as is, and others are treated as relative and
            // get the fixed host prefix. goodsImage must not be null here.
            if (bean.goodsImage.contains("http")) {
                url = bean.goodsImage;
            } else {
                url = "https://store.example" + bean.goodsImage;
            }

            ImageLoader.loadImage(context, url, goodHolder.goodImage);
            String msrp = CommonUtils.formatMoney(Double.valueOf(bean.gwPrice));
            goodHolder.officialPrice.setText(msrp);
            goodHolder.goodName.setText(bean.goodsName);
            String ntcp = CommonUtils.formatMoney(Double.valueOf(bean.eBuyPrice));
            goodHolder.goodPrice.setText(ntcp);
            // The listener is replaced on each bind, so a recycled card opens the goods now bound
            // to it.
            goodHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GoodDetailActivity.class);
                    intent.putExtra("good_id", bean.goodsId);
                    context.startActivity(intent);
                }
            });
        }
    }

    public void setItems(List<HomeGoodBean.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    class GoodViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView goodImage;
        private TextView goodName;
        private TextView goodPrice;
        private ImageView flagIcon;
        private TextView officialPrice;
        private TextView priceText;
        private TextView discountText;
        private TextView priceMark;
        private LinearLayout discountLayout;
        private View rateLine;
        private TextView storeInfo;
        /**
         * The list price's text colours as first inflated, kept so they can be restored after
         * being overridden.
         */
        private ColorStateList defaultOfficialPriceColors;

        GoodViewHolder(@NonNull View itemView) {
            super(itemView);

            goodImage = itemView.findViewById(R.id.iv_good_pic);
            goodName = itemView.findViewById(R.id.tv_good_name);
            flagIcon = itemView.findViewById(R.id.iv_good_flag_icon);
            goodPrice = itemView.findViewById(R.id.tv_good_price);
            priceText = itemView.findViewById(R.id.tv_price_text);
            officialPrice = itemView.findViewById(R.id.tv_official_price);
            defaultOfficialPriceColors = officialPrice.getTextColors();
            discountText = itemView.findViewById(R.id.tv_discount);
            discountLayout = itemView.findViewById(R.id.ll_discount_rate_parent);
            priceMark = itemView.findViewById(R.id.tv_good_price_mark);
            rateLine = itemView.findViewById(R.id.view_rate_line);
            storeInfo = itemView.findViewById(R.id.tv_store_info);
        }
    }

    /**
     * 仅有图片的商品
     */
    class GoodOnlyPicViewHolder extends RecyclerView.ViewHolder {

        GoodOnlyPicViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
