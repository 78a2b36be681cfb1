/*
 * Renders the product rows of an order being placed from either of two cart lists, orderCarts or
 * cartItems. The non-null list decides both the row count and the binding branch, and orderCarts
 * takes precedence when both are set. Each setter redraws every row. Both branches fill the same
 * holder views: store name, product name, quantity, spec, stock text, picture and an optional
 * error notice, plus a price that is overwritten in stages. The branches differ in where they read
 * the points price, which image loader they call, and whether the last row hides goodView.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.NewOrderInfo;
import com.dorsalix.emall.Model.OrderCartInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.ImageLoader;
import com.dorsalix.emall.Tools.ThrottleUtils;

import java.util.List;

public class OrderProductAdapter extends RecyclerView.Adapter<OrderProductAdapter.OrderProductViewHolder>{

    private Context context;
    private List<OrderCartInfo.DataBean> orderCarts;
    private List<NewOrderInfo.DataBean.CartlistBean> cartItems;

    public OrderProductAdapter(Context context) {
        this.context = context;
    }

    public void setCartItems(List<NewOrderInfo.DataBean.CartlistBean> cartItems) {
        this.cartItems = cartItems;
        notifyDataSetChanged();
    }

    /**
     * Setting orderCarts back to null makes the adapter fall back to cartItems, if those are set.
     */
    public void setOrderCarts(List<OrderCartInfo.DataBean> orderCarts) {
        this.orderCarts = orderCarts;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A non-null orderCarts, even when empty, hides every cartItems row.
        if(null != orderCarts){
            return orderCarts.size();
        }
        return null != cartItems ? cartItems.size() : 0;
    }

    @Override
    public OrderProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.orderproduct_item,parent,false);
        return new OrderProductViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(OrderProductViewHolder holder, int position) {
        if(orderCarts != null){
            final OrderCartInfo.DataBean cartItem = orderCarts.get(position);
            // A null store name removes the label entirely rather than showing the prefix alone;
            // the else branch makes it visible again on recycled rows.
            if(cartItem.getStoreName() == null){
                holder.storeName.setVisibility(View.GONE);
            }else{
                holder.storeName.setVisibility(View.VISIBLE);
                holder.storeName.setText("商家："+cartItem.getStoreName());
            }

            holder.goodName.setText(cartItem.getGoodsName());
            holder.price.setText(String.valueOf(cartItem.getProp3())); //保留接口提供的价格，防止下一步转换失败
            holder.count.setText("x"+cartItem.getGoodsNumber());
            holder.intro.setText(cartItem.getSpecInfo());

            // Double.valueOf throws on a null or non-numeric value. In that case the raw prop3
            // price stays, and officialPrice is left blank.
            holder.officialPrice.setText("");
            try {
                // Both values are parsed before either view changes, so if the second parse fails
                // both price views keep what was set above.
                String serviceGold = CommonUtils.formatMoney(Double.valueOf(cartItem.getGoodsServiceRelevance()));
                String officialPrice = CommonUtils.formatMoney(Double.valueOf(cartItem.getGoodsServiceDesc()));
                holder.price.setText(serviceGold);
                holder.officialPrice.setText(officialPrice);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.goodState.setText(cartItem.strStorage);

            String picUrl = "";
            // Only a non-null path containing "http" is used unchanged; any other value, null
            // included, takes the fixed-host branch.
            if(null != cartItem.getGoodsImages() && cartItem.getGoodsImages().contains("http")){
                picUrl = cartItem.getGoodsImages();
            }else{
                picUrl = "https://shop.example"+cartItem.getGoodsImages();
            }
            ImageLoader.loadImage(context,picUrl,holder.goodPic);
            // strError is read with length(), so this branch requires it to be non-null; an empty
            // string hides the notice.
            if(cartItem.strError.length() == 0){
                holder.errorNotice.setVisibility(View.GONE);
            }else{
                holder.errorNotice.setText("提示："+cartItem.strError);
                holder.errorNotice.setVisibility(View.VISIBLE);
            }
            // Here payMethod is compared as the string "2". When it matches, the raw prop3 plus
            // the points count replaces any formatted price, so prop3 "99" with 30 points shows
            // "99+30积分".
            if ("2".equals(cartItem.getPayMethod())){
                holder.price.setText(cartItem.getProp3() +"+"+cartItem.getIntegralCount()+"积分");
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ThrottleUtils.isFastClick()){
                        return;
                    }
                }
            });

        }else if(null != cartItems){
            // This branch runs only when orderCarts is null, matching how getItemCount picks its
            // list.
            final NewOrderInfo.DataBean.CartlistBean cartItem = cartItems.get(position);
            holder.storeName.setText(cartItem.getStrStoreName());
            holder.goodName.setText(cartItem.getGoodsName());
            holder.count.setText("X"+cartItem.getGoodsNumber());
            String specInfo = cartItem.getSpecInfo();
            // Null or empty spec clears intro.
            if (specInfo != null && !"".equals(specInfo)){
                holder.intro.setText(specInfo);
            }else{
                holder.intro.setText("");
            }

            // The price is set in the same stages as above: raw prop3 first, then the formatted
            // value if both parse, then the points form if prop1 is 2.
            holder.price.setText(String.valueOf(cartItem.getProp3()));
            holder.officialPrice.setText("");
            try {
                String serviceGold = CommonUtils.formatMoney(Double.valueOf(cartItem.getGoodsServiceRelevance()));
                String officialPrice = CommonUtils.formatMoney(Double.valueOf(cartItem.getGoodsServiceDesc()));
                holder.price.setText(serviceGold);
                holder.officialPrice.setText(officialPrice);
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.goodState.setText(cartItem.strStorage);

            String picUrl = "";
            if(null != cartItem.getGoodsImages() && cartItem.getGoodsImages().contains("http")){
                picUrl = cartItem.getGoodsImages();
            }else{
                picUrl = "https://shop.example"+cartItem.getGoodsImages();
            }
            ImageLoader.loadImageWithThumbnail(context,picUrl,holder.goodPic);
            if(cartItem.strError.length() == 0){
                holder.errorNotice.setVisibility(View.GONE);
            }else{
                holder.errorNotice.setText("提示："+cartItem.strError);
                holder.errorNotice.setVisibility(View.VISIBLE);
            }
            // goodView is hidden only on the final row; every other row shows it, which also
            // resets recycled holders.
            if (position ==cartItems.size()-1){
                holder.goodView.setVisibility(View.GONE);
            }else {
                holder.goodView.setVisibility(View.VISIBLE);
            }
            // In this branch the pay method is the int prop1 and the points count is prop2, so
            // prop3 99 with prop2 30 shows "99+30积分".
            if (2 == cartItem.getProp1()){
                holder.price.setText(cartItem.getProp3() +"+"+cartItem.getProp2()+"积分");
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ThrottleUtils.isFastClick()){
                        return;
                    }
                }
            });

        }
    }

    public class OrderProductViewHolder extends RecyclerView.ViewHolder{
        public ImageView goodPic;
        public TextView storeName;
        public TextView intro;
        public TextView goodName;
        public TextView goodState;
        public TextView count;
        public TextView price;
        private TextView errorNotice,officialPrice;
        private View goodView;

        public OrderProductViewHolder(View itemView) {
            super(itemView);

            goodPic = itemView.findViewById(R.id.iv_good_pic);
            storeName = itemView.findViewById(R.id.tv_store_name);
            intro = itemView.findViewById(R.id.tv_good_intro);
            goodName = itemView.findViewById(R.id.tv_good_name);
            goodState = itemView.findViewById(R.id.tv_good_state);
            count = itemView.findViewById(R.id.tv_count);
            price = itemView.findViewById(R.id.tv_price);
            errorNotice = itemView.findViewById(R.id.tv_good_error_notice);
            officialPrice = itemView.findViewById(R.id.tv_official_price);
            goodView = itemView.findViewById(R.id.tv_good_view);
        }
    }
}
