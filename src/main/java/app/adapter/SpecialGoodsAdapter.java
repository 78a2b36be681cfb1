/*
 * Shows special goods as rows with an image, a name and a price, and passes the tapped item's
 * goods id to the listener. With setGoods alone, the price text shows the formatted gwPrice and
 * the price container is hidden. setGoodsAndPrices adds a price list matched by position that
 * fills both price texts and shows the container. Once prices are set, later setGoods calls keep
 * them.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.NewCartPriceBean;
import com.dorsalix.emall.Model.SpecialGoodsBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.ImageLoader;

import java.util.List;

public class SpecialGoodsAdapter extends RecyclerView.Adapter<SpecialGoodsAdapter.SpecialGoodsViewHolder> {

    private List<SpecialGoodsBean.DataBean.DataBeanChild.RecordsBean> goods;
    /**
     * Entry i prices goods entry i, so it must be at least as long as goods or binding throws
     * IndexOutOfBoundsException.
     */
    private List<NewCartPriceBean.DataBean> prices;
    private OnGoodsClickListener listener;

    public SpecialGoodsAdapter(OnGoodsClickListener listener) {
        this.listener = listener;
    }

    public void setGoods(List<SpecialGoodsBean.DataBean.DataBeanChild.RecordsBean> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return goods == null ? 0 : goods.size();
    }

    @NonNull
    @Override
    public SpecialGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SpecialGoodsViewHolder(LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.item_special_goods, parent, false));
    }

    public void setGoodsAndPrices(List<NewCartPriceBean.DataBean> prices, List<SpecialGoodsBean.DataBean.DataBeanChild.RecordsBean> goods) {
        this.goods = goods;
        this.prices = prices;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SpecialGoodsViewHolder holder, int position) {
        SpecialGoodsBean.DataBean.DataBeanChild.RecordsBean goodsBean = goods.get(position);
        String image = goodsBean.getGoodsImage();
        // An image value with no "http" is treated as a relative path and gets the fixed host
        // prefix; a null image would throw.
        if (!image.contains("http")) {
            image = "https://images.example" + image;
        }
        ImageLoader.loadImage(holder.imageView.getContext(), image, holder.imageView);
        holder.nameText.setText(goodsBean.getGoodsName());
        if (prices != null) {
            // Prices are matched by position only, with no check that the entry belongs to the
            // same goods.
            NewCartPriceBean.DataBean dataBean = prices.get(position);
            holder.priceText.setText(dataBean.getPrice());
            holder.gwPriceText.setText(dataBean.getGwPrice());
            holder.priceContainer.setVisibility(View.VISIBLE);
        } else {
            // gwPrice is parsed with Double.valueOf, so a non-numeric value throws
            // NumberFormatException before formatting.
            String gwPrice = CommonUtils.formatMoney(Double.valueOf(goodsBean.getGwPrice()));
            holder.priceText.setText(gwPrice);
            // In this mode only priceText is filled, and the container holding the extra price is
            // hidden.
            holder.priceContainer.setVisibility(View.GONE);
        }

        // The goods id is captured from the item bound at this position.
        holder.itemView.setOnClickListener(itemView -> listener.onGoodsClick(goodsBean.getGoodsId()));
    }

    public class SpecialGoodsViewHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView imageView;
        private AppCompatTextView nameText;
        private AppCompatTextView priceText;
        private AppCompatTextView gwPriceText;
        private RelativeLayout priceContainer;

        public SpecialGoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_goods_image);
            nameText = itemView.findViewById(R.id.tv_title);
            priceText = itemView.findViewById(R.id.tv_price);
            gwPriceText = itemView.findViewById(R.id.tv_gw_price);
            priceContainer = itemView.findViewById(R.id.rl_about);
        }
    }

    public interface OnGoodsClickListener {
        void onGoodsClick(int goodsId);
    }
}
