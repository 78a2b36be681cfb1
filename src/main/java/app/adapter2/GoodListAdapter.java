/*
 * Shows product cards in a RecyclerView and opens the product detail screen on tap. Each bind
 * loads the picture, sets the name and list price, then branches on login state. Logged-in users
 * see the sale price, a discount figure derived from sale and list price, and either a points
 * price or a cash price; logged-out users see none of these. A store id picks between a platform
 * logo and the store text. Because holders are recycled, the branches set visibilities both ways
 * instead of relying on layout defaults.
 */
package app.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorsalix.emall.Activity.good.GoodDetailActivity;
import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Model.GoodListInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ArithmeticUtils;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.ImageLoader;
import com.dorsalix.emall.Tools.ThrottleUtils;

import java.math.RoundingMode;
import java.util.List;

public class GoodListAdapter extends RecyclerView.Adapter<GoodListAdapter.GoodViewHolder> {

    private Context context;

    /**
     * Held by reference from setGoods; null means the list has no rows.
     */
    private List<GoodListInfo.DataBeanX.DataBean> goods;

    public GoodListAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (goods == null){
            return 0;
        }else {
            if (goods != null) {
                return goods.size();
            }else {
                return 0;
            }
        }
    }

    public void setGoods(List<GoodListInfo.DataBeanX.DataBean> goodEntities) {
        this.goods = goodEntities;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GoodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_good_view,parent,false);
        return new GoodViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull GoodViewHolder holder, int position) {
        if (goods != null){
            GoodListInfo.DataBeanX.DataBean good = goods.get(position);
            // Relative image paths, those without "http", are prefixed with the store's base
            // address before loading; a null path skips loading.
            if (good.getGoodsImage() != null){
                if (good.getGoodsImage().contains("http")){
                    ImageLoader.loadImageWithThumbnail(context,good.getGoodsImage(),holder.picImage);
                }else{
                    ImageLoader.loadImageWithThumbnail(context,"https://store.example"+good.getGoodsImage(),holder.picImage);
                }
            }


            // Set before the login check so the cash price text is ready; the points branch below
            // overwrites it.
            holder.priceText.setText(CommonUtils.formatMoney(Double.valueOf(good.getEbuyPrice())));
            if (MyApplication.getInstance().isLoggedIn()){
                holder.priceLabel.setVisibility(View.VISIBLE);
                holder.priceMarkText.setVisibility(View.VISIBLE);
                holder.priceText.setVisibility(View.VISIBLE);
                /**
                 * 折扣率
                 * （销售价/官网价）
                 */
                double divide = ArithmeticUtils.divideScaled(Double.valueOf(good.getEbuyPrice()),Double.valueOf(good.getGwPrice()),2, RoundingMode.FLOOR);

                // Multiplying by ten gives the discount figure, so a ratio of 0.85 becomes 8.5 and
                // is shown as 8.5 with the 折 label.
                double discountRate = ArithmeticUtils.multiply(10.0,divide);

                /**
                 * 计算折扣率
                 */
                if (discountRate > 9.999){
                    holder.discountRateParent.setVisibility(View.GONE);
                }else {
                    holder.discountRateParent.setVisibility(View.VISIBLE);
                }
                // 折扣率为0时展示热销中
                if (discountRate == 0) {
                    holder.discountLabel.setText("热销中");
                    holder.discountText.setText("");
                } else {
                    holder.discountLabel.setText("折");
                    holder.discountText.setText(String.valueOf(discountRate));
                }

                /**
                 * 品牌厂商
                 */
                holder.rateLine.setVisibility(View.VISIBLE);

                String brandName = good.getStoreName();

                /**
                 * paymethod :支付方式，2：积分支付
                 */
                int payMethod = good.getPayMethod();
                /**
                 * integralCount : 积分数量
                 */
                int integralCount = good.getIntegralCount();

                // Payment method 2 is points: the price text becomes the points count and the
                // label changes, while the list price, currency mark and discount badge are
                // hidden.
                if (payMethod == 2){
                    holder.priceText.setText(""+integralCount);
                    holder.officialPriceContainer.setVisibility(View.GONE);
                    holder.priceMarkText.setVisibility(View.GONE);
                    holder.discountRateParent.setVisibility(View.GONE);
                    holder.priceLabel.setText("积分：");
                    holder.priceText.setVisibility(View.VISIBLE);
                    holder.priceLabel.setVisibility(View.VISIBLE);
                }else {
                    holder.officialPriceContainer.setVisibility(View.VISIBLE);
                    holder.priceMarkText.setVisibility(View.VISIBLE);
                    // Restores the label text captured from the layout in the holder constructor,
                    // because this recycled holder may last have shown the points label.
                    holder.priceLabel.setText(holder.defaultPriceLabel);
                    /**
                     * 折扣率
                     */
                    holder.discountRateParent.setVisibility(discountRate > 9.999 ? View.GONE : View.VISIBLE);
                }


            }else {
                // Logged-out rows hide the price, the discount and the rate line. The price texts
                // are still filled but stay hidden.
                holder.priceLabel.setVisibility(View.GONE);
                holder.priceMarkText.setVisibility(View.GONE);
                holder.priceText.setVisibility(View.GONE);
                holder.discountRateParent.setVisibility(View.GONE);
                holder.rateLine.setVisibility(View.GONE);
            }

            /**
             * 当storeId为1 时，使用京东标识
             */
            if (good.getStoreId() == 1){
                // Store ids 1 to 3 show a platform logo and hide the store text. Any other id
                // hides the logo and shows the store text.
                holder.storeInfoText.setVisibility(View.GONE);
                holder.flagIcon.setVisibility(View.VISIBLE);
                holder.flagIcon.setImageResource(R.drawable.jd_flag_icon);
            }else if (good.getStoreId() == 2){
                holder.storeInfoText.setVisibility(View.GONE);
                holder.flagIcon.setVisibility(View.VISIBLE);
                holder.flagIcon.setImageResource(R.drawable.suning_logo);
            } else if (good.getStoreId() == 3) {
                holder.flagIcon.setVisibility(View.VISIBLE);
                holder.flagIcon.setImageResource(R.drawable.ic_netease);
                holder.storeInfoText.setVisibility(View.GONE);
            }else {
                holder.flagIcon.setVisibility(View.GONE);
                holder.storeInfoText.setVisibility(View.VISIBLE);
            }

            holder.nameText.setText(good.getGoodsName());

            // The list price text gets a ¥ prefix and is filled for every row, even when its
            // container is hidden.
            holder.officialPriceText.setText("¥"+CommonUtils.formatMoney(Double.valueOf(good.getGwPrice())));

            // The listener captures this row's good, so it is re-created on every bind to follow
            // recycling.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while ThrottleUtils.isWithin2Seconds() returns true; only
                    // taps it lets through start the detail screen.
                    if (ThrottleUtils.isWithin2Seconds()) return;

                    Intent intent = new Intent(context, GoodDetailActivity.class);
                    // The detail screen receives the goods id under the "good_id" extra.
                    intent.putExtra("good_id",good.getGoodsId());
                    context.startActivity(intent);
                }
            });
        }

    }

    class GoodViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;

        private TextView priceText;

        private TextView priceLabel;

        private TextView discountText;

        private TextView discountLabel;

        private TextView officialPriceText;

        private TextView storeInfoText;

        private LinearLayout discountRateParent;

        private ImageView flagIcon;

        private RoundedImageView picImage;

        private TextView priceMarkText;

        private View rateLine;

        private AppCompatImageView outOfStockIcon;

        private RelativeLayout container;

        private RelativeLayout officialPriceContainer;

        /**
         * Label text as inflated, captured before any bind changes it so the cash branch can
         * restore it.
         */
        private CharSequence defaultPriceLabel;

        public GoodViewHolder(@NonNull View itemView) {
            super(itemView);
            picImage = itemView.findViewById(R.id.iv_good_pic);
            nameText = itemView.findViewById(R.id.tv_good_name);
            flagIcon = itemView.findViewById(R.id.iv_good_flag_icon);
            priceText = itemView.findViewById(R.id.tv_good_price);
            priceLabel = itemView.findViewById(R.id.tv_price_text);
            defaultPriceLabel = priceLabel.getText();
            discountLabel = itemView.findViewById(R.id.tv_discount_text);
            officialPriceText = itemView.findViewById(R.id.tv_official_price);
            storeInfoText = itemView.findViewById(R.id.tv_store_info);
            discountText = itemView.findViewById(R.id.tv_discount);
            discountRateParent = itemView.findViewById(R.id.ll_discount_rate_parent);
            priceMarkText = itemView.findViewById(R.id.tv_good_price_mark);
            rateLine = itemView.findViewById(R.id.view_rate_line);
            outOfStockIcon = itemView.findViewById(R.id.iv_out_stock);
            container = itemView.findViewById(R.id.rl_container);
            officialPriceContainer = itemView.findViewById(R.id.rl_official_price);
        }
    }
}
