/*
 * Lists the goods of one order detail as rows with picture, spec text, name, quantity and price,
 * and can open GoodDetailActivity for a tapped row. setGoods replaces the list and redraws every
 * row, and a null list counts as empty. Each bind stores the good's id as an Integer tag on the
 * row view. The one listener made per holder reads that tag at click time, so a recycled row opens
 * whichever good it shows now.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.good.GoodDetailActivity;
import com.dorsalix.emall.Model.OrderDetailInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ImageLoader;

import java.util.List;

public class OrderDetailGoodsAdapter extends  RecyclerView.Adapter<OrderDetailGoodsAdapter.OrderDetailGoodsViewHolder>{

    private Context context;
    List< OrderDetailInfo.DataBean.EmallOrderGoodsListBean> goods;
    /**
     * Read only when a view holder is constructed, so setClickable must run before the list
     * creates its rows to affect them.
     */
    private boolean clickable = true;

    public OrderDetailGoodsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return null == goods? 0 : goods.size();
    }

    public void setGoods( List< OrderDetailInfo.DataBean.EmallOrderGoodsListBean> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public OrderDetailGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_good_info,parent,false);

        return new OrderDetailGoodsViewHolder(view);
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderDetailGoodsViewHolder holder, int position) {

        OrderDetailInfo.DataBean.EmallOrderGoodsListBean good = goods.get(position);

        // A path containing "http" is used as is, any other non-null path gets the fixed host
        // prefixed, and a null path leaves an empty URL for ImageLoader.
        String picUrl = "";
        if(good.getGoodsImg() != null){
            if (good.getGoodsImg().contains("http")){
                picUrl = good.getGoodsImg();
            }else {
                picUrl = "https://shop.example" + good.getGoodsImg();
            }
        }

        // This adapter never shows the error line, and hides it on every bind because it shares
        // item_order_good_info with OrderGoodsAdapter.
        holder.errorInfo.setVisibility(View.GONE);

        ImageLoader.loadImageNoAnimation(context,picUrl,holder.pic);

        holder.intro.setText(good.getSpecInfo());
        holder.name.setText(good.getGoodsName());
        holder.num.setText("X"+good.getGoodsNum());
        holder.price.setText(String.valueOf(good.getGoodsPrice()));
        // The tag is what the click listener below reads; a null or non-Integer tag makes a tap do
        // nothing.
        holder.itemView.setTag(Integer.valueOf(good.getGoodsId()));

    }

    class OrderDetailGoodsViewHolder extends RecyclerView.ViewHolder{

        public ImageView pic;
        public TextView price;
        public TextView num;
        public TextView intro;
        public TextView name;
        private TextView errorInfo;

        public OrderDetailGoodsViewHolder(@NonNull View itemView) {
            super(itemView);

            pic = itemView.findViewById(R.id.iv_order_good_pic);
            price = itemView.findViewById(R.id.tv_single_good_price);
            num = itemView.findViewById(R.id.tv_good_num);
            intro = itemView.findViewById(R.id.tv_good_intro);
            name = itemView.findViewById(R.id.tv_good_name);
            errorInfo = itemView.findViewById(R.id.tv_error_info);

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object tag = v.getTag();
                    if(null == tag){
                        return;
                    }
                    if(tag instanceof Integer){
                        int goodId = (int) tag;
                        Intent goodDetailIntent = new Intent(context, GoodDetailActivity.class);
                        goodDetailIntent.putExtra("good_id",goodId);
                        context.startActivity(goodDetailIntent);
                    }
                }
            };
            // Holders built while clickable is false never get a listener, and a later call to
            // setClickable does not add one.
            if(clickable){
                itemView.setOnClickListener(onClickListener);
            }

        }
    }
}
