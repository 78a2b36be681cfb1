/*
 * Shows a zone's goods as cards with a picture, name and store badge; logged-in users also see a
 * discount badge and prices. setGoods swaps in the list and redraws. onBindViewHolder builds the
 * picture address, picks the badge by store id, computes the discount rate from the two prices,
 * and sets a tap that opens the goods detail screen. Each branch sets the visibility of every view
 * it touches, because holders are recycled between goods.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorsalix.emall.Activity.good.GoodDetailActivity;
import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Model.ZoneGoodInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ArithmeticUtils;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.ImageLoader;
import com.dorsalix.emall.Tools.ThrottleUtils;

import java.math.RoundingMode;
import java.util.List;

public class ZoneGoodsAdapter extends RecyclerView.Adapter<ZoneGoodsAdapter.GoodsHolder> {
    private Context context;
    private List<ZoneGoodInfo.DataBean> goods;

    public ZoneGoodsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return goods == null?0:goods.size();
    }

    public void setGoods(List<ZoneGoodInfo.DataBean> goods){
        this.goods=goods;
        notifyDataSetChanged();
    }

    @androidx.annotation.NonNull
    @Override
    public GoodsHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_home_good_view, parent, false);
        return new GoodsHolder(inflate);
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull GoodsHolder holder, int position) {
        final ZoneGoodInfo.DataBean good=goods.get(position);
        String goodPic = good.getGoodsImage();
        // A null picture becomes an empty address, and a path without http gets a fixed host
        // prefix. A value already containing http is used as is.
        if (goodPic==null){
            goodPic="";
         }else if (!goodPic.contains("http")){
            goodPic="https://mall.example"+goodPic;
        }
         ImageLoader.loadImage(this.context,goodPic,holder.image);
        //设置为京东旗舰店
        if(good.getStoreId()==1){
            holder.storeInfo.setVisibility(View.GONE);
            holder.flagIcon.setVisibility(View.VISIBLE);
            holder.flagIcon.setImageResource(R.drawable.jd_flag_icon);
        }
        //设置为苏宁旗舰店
        else if (good.getStoreId()==2){
            holder.storeInfo.setVisibility(View.GONE);
            holder.flagIcon.setVisibility(View.VISIBLE);
            holder.flagIcon.setImageResource(R.drawable.suning_logo);
        }
        //普通店铺不显示任何图标
        else {
            holder.storeInfo.setVisibility(View.VISIBLE);
            holder.flagIcon.setVisibility(View.GONE);
        }

        // Login state is read from the application singleton at bind time, so a row reflects a new
        // state only when it is rebound.
        if(MyApplication.getInstance().isLoggedIn()){
            // Divides the selling price by the official price with scale 2 and FLOOR rounding,
            // then multiplies by 10 to get the rate. Example: 79 over 100 gives 0.79 and a rate of
            // 7.9; equal prices give 10.0.
            double v = ArithmeticUtils.divideScaled(Double.valueOf(good.getEBuyPrice()),Double.valueOf(good.getGwPrice()),2, RoundingMode.FLOOR);
            double discountRate = ArithmeticUtils.multiply(10.0, v);
            // The badge is hidden when the rate exceeds 9.99, as with equal prices, and shown
            // otherwise.
            if (discountRate>9.99){
                holder.discountParent.setVisibility(View.GONE);
            }else{
                holder.discountParent.setVisibility(View.VISIBLE);
            }

            // A rate of 0, for example from a selling price of 0, shows the literal 热销中 with an
            // empty number in place of a discount figure.
            if (discountRate==0) {
                holder.discountText.setText("热销中");
                holder.discount.setText("");
            }else{
                holder.discountText.setText("折");
                holder.discount.setText(String.valueOf(discountRate));
            }
            holder.priceText.setVisibility(View.VISIBLE);
            holder.priceMark.setVisibility(View.VISIBLE);
            holder.price.setVisibility(View.VISIBLE);
            holder.rateLine.setVisibility(View.VISIBLE);
        }else {
            //隐藏价格
            holder.priceText.setVisibility(View.INVISIBLE);
            holder.priceMark.setVisibility(View.GONE);
            holder.price.setVisibility(View.GONE);
            holder.discountParent.setVisibility(View.GONE);
            holder.rateLine.setVisibility(View.GONE);
        }

        holder.name.setText(good.getGoodsName());
        // Both prices go through CommonUtils.formatMoney. Only the official price gets the ¥ sign
        // here; the selling price's mark is the separate priceMark view.
        holder.price.setText(CommonUtils.formatMoney(Double.valueOf(good.getEBuyPrice())));
        holder.officialPrice.setText("¥"+CommonUtils.formatMoney(Double.valueOf(good.getGwPrice())));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns without opening anything when ThrottleUtils.isFastClick reports true.
                if (ThrottleUtils.isFastClick()) {
                    return;
                }
                Intent intent=new Intent(context, GoodDetailActivity.class);
                // The detail screen receives the goods id under the key good_id.
                intent.putExtra("good_id",good.getGoodsId());
                context.startActivity(intent);
            }
        });
    }

    class GoodsHolder extends RecyclerView.ViewHolder{
        private RoundedImageView image;
        private TextView name;
        private TextView priceText;
        private TextView priceMark;
        private ImageView flagIcon;
        private TextView price;
        private TextView officialPrice;
        private TextView storeInfo;
        private TextView discount;
        private LinearLayout discountParent;
        private View rateLine;
        private TextView discountText;

        GoodsHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_good_pic);
            name = itemView.findViewById(R.id.tv_good_name);
            priceText = itemView.findViewById(R.id.tv_price_text);
            priceMark = itemView.findViewById(R.id.tv_good_price_mark);
            flagIcon = itemView.findViewById(R.id.iv_good_flag_icon);
            price = itemView.findViewById(R.id.tv_good_price);
            officialPrice = itemView.findViewById(R.id.tv_official_price);
            storeInfo = itemView.findViewById(R.id.tv_store_info);
            discount = itemView.findViewById(R.id.tv_discount);
            discountParent = itemView.findViewById(R.id.ll_discount_rate_parent);
            rateLine = itemView.findViewById(R.id.view_rate_line);
            discountText = itemView.findViewById(R.id.tv_discount_text);
        }
    }
}
