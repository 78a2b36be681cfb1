/*
 * Lists the goods of an order as rows of picture, spec, name, quantity and formatted price. Where
 * the data calls for them, a row also shows an error line and an extra points amount. setGoods
 * swaps the list and redraws all rows, and a null list yields no rows. Each row is tagged with its
 * good id as an Integer. The one listener per holder opens GoodDetailActivity from that tag.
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
import com.dorsalix.emall.Model.OrderInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.ImageLoader;

import java.util.List;

public class OrderGoodsAdapter extends RecyclerView.Adapter<OrderGoodsAdapter.OrderGoodsViewHolder> {

    private Context context;
    private List< OrderInfo.DataBean.ResultBean.EmallOrderGoodsListBean> goods;
    /**
     * Checked once in the holder constructor, so it must be set before rows are created to change
     * whether they react to taps.
     */
    private boolean clickable = true;

    public OrderGoodsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return null == goods? 0 : goods.size();
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    @Override
    @NonNull
    public OrderGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_good_info,parent,false);

        return new OrderGoodsViewHolder(view);
    }

    public void setGoods( List< OrderInfo.DataBean.ResultBean.EmallOrderGoodsListBean> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull OrderGoodsViewHolder holder, int position) {

        OrderInfo.DataBean.ResultBean.EmallOrderGoodsListBean good = goods.get(position);

        // A path with "http" is used unchanged, any other non-null path gets the fixed host in
        // front, and null leaves the URL empty.
        String picUrl = "";
        if(good.getGoodsImg() != null){
            if (good.getGoodsImg().contains("http")){
                picUrl = good.getGoodsImg();
            }else {
                picUrl = "https://shop.example" + good.getGoodsImg();
            }
        }
        // Both branches set visibility, so a recycled row never keeps another good's error text
        // visible.
        if(good.strError != null && !"".equals(good.strError)){
            holder.errorInfo.setVisibility(View.VISIBLE);
            holder.errorInfo.setText(good.strError);
        }else{
            holder.errorInfo.setVisibility(View.GONE);
        }
        // Pay method 2 appends the points count, so 30 shows "+30积分". Any other method clears the
        // text so recycled rows lose the old value.
        if (good.getPayMethod() == 2){
            int integralCount = good.getIntegralCount();
            holder.integralCount.setText("+"+integralCount +"积分");
        }else {
            holder.integralCount.setText("");
        }
        ImageLoader.loadImageNoAnimation(context,picUrl,holder.pic);
        String specInfo = good.getSpecInfo();
        // Skips null, empty and the literal string "null". In those cases intro is cleared so a
        // recycled row doesn't keep another item's text.
        if (specInfo != null && !"".equals(specInfo)&&!"null".equals(specInfo)){
            holder.intro.setText(good.getSpecInfo());
        }else {
            holder.intro.setText("");
        }
        holder.name.setText(good.getGoodsName());
        holder.num.setText("x"+good.getGoodsNum());
        // The price is parsed with Double.valueOf and passed through CommonUtils.formatMoney,
        // whereas OrderDetailGoodsAdapter shows the raw value.
        holder.price.setText(String.valueOf(CommonUtils.formatMoney(Double.valueOf(good.getGoodsPrice()))));
        // Boxed as an Integer so the listener's instanceof check passes and it can open the detail
        // screen for this id.
        holder.itemView.setTag(Integer.valueOf(good.getGoodsId()));

    }

    class OrderGoodsViewHolder extends RecyclerView.ViewHolder{

        public ImageView pic;
        public TextView price;
        public TextView num;
        public TextView intro;
        public TextView name;
        private TextView errorInfo;
        private TextView integralCount;

        public OrderGoodsViewHolder(@NonNull View itemView) {
            super(itemView);

            pic = itemView.findViewById(R.id.iv_order_good_pic);
            price = itemView.findViewById(R.id.tv_single_good_price);
            num = itemView.findViewById(R.id.tv_good_num);
            intro = itemView.findViewById(R.id.tv_good_intro);
            name = itemView.findViewById(R.id.tv_good_name);
            errorInfo = itemView.findViewById(R.id.tv_error_info);
            integralCount = itemView.findViewById(R.id.tv_integral_count);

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
            // Only the clickable value at construction decides this; a holder built while it is
            // false stays without a listener.
            if(clickable){
                itemView.setOnClickListener(onClickListener);
            }

        }
    }

}
