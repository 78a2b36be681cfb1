/*
 * Shows the goods lines of one order as rows built from item_order_good_info. The caller passes a
 * list to setGoods, which replaces the list and asks the RecyclerView to redraw. Each bind fills
 * one row with image, spec, name, quantity and unit price. Image paths that are not full URLs get
 * a fixed host prefixed.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.OrderDetailInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ImageLoader;

import java.util.List;

public class OrderDetailGoodsAdapter2 extends RecyclerView.Adapter<OrderDetailGoodsAdapter2.GoodsViewHolder> {

    public Context context;

    /**
     * Stays null until setGoods is called. The list is held by reference, so changes the caller
     * makes to it later only show after another setGoods call.
     */
    private List<OrderDetailInfo.DataBean.EmallOrderGoodsListBean> goodsList;

    public OrderDetailGoodsAdapter2(Context context) {
        this.context = context;
    }

    public void setGoods(List<OrderDetailInfo.DataBean.EmallOrderGoodsListBean> goods) {
        this.goodsList = goods;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return goodsList == null ? 0 : goodsList.size();
    }

    @NonNull
    @Override
    public GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final View layout = LayoutInflater.from(context).inflate(R.layout.item_order_good_info, parent, false);
        return new GoodsViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsViewHolder holder, int position) {
        final OrderDetailInfo.DataBean.EmallOrderGoodsListBean goods = goodsList.get(position);
        // When the goods line has no image path, an empty path is passed to ImageLoader rather
        // than null.
        String goodsImage = "";
        if (goods.getGoodsImg()!=null) {
            // Any path containing "http" is treated as complete and used as is. Other paths are
            // joined to the fixed host, so a relative path beginning with "/" yields a full URL.
            if (goods.getGoodsImg().contains("http")) {
                goodsImage = goods.getGoodsImg();
            } else {
                goodsImage = "https://shop.example" + goods.getGoodsImg();
            }
        }
        ImageLoader.loadImageNoAnimation(context, goodsImage, holder.goodsImage);
        holder.specText.setText(goods.getSpecInfo());
        holder.nameText.setText(goods.getGoodsName());
        // Quantity is shown as an "X" prefix plus the count, e.g. a count of 3 shows "X3".
        holder.quantityText.setText("X" + goods.getGoodsNum());
        // The price is converted with String.valueOf, so it shows the number's default text form
        // rather than a money format.
        holder.priceText.setText(String.valueOf(goods.getGoodsPrice()));
    }

    class GoodsViewHolder extends RecyclerView.ViewHolder {
        public ImageView goodsImage;
        public TextView priceText;
        public TextView quantityText;
        public TextView specText;
        public TextView nameText;

        public GoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            goodsImage = (ImageView) itemView.findViewById(R.id.iv_order_good_pic);
            priceText = itemView.findViewById(R.id.tv_single_good_price);
            quantityText = itemView.findViewById(R.id.tv_good_num);
            specText = itemView.findViewById(R.id.tv_good_intro);
            nameText = itemView.findViewById(R.id.tv_good_name);
        }
    }
}
