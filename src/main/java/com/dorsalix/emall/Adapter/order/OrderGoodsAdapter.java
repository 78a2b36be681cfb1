/*
 * setData copies the order's cart records into the adapter's list, and each record is bound to an
 * item_order_good_info row. onBindViewHolder turns server image paths into full URLs and blanks
 * empty spec and points values. It shows the stock message only on rows whose record carries one.
 */
package com.dorsalix.emall.Adapter.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.OrderCartInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;

/**
 * Goods of an order being placed: picture, name, spec, unit price, count, points and the stock
 * message of goods that cannot be bought.
 */
public class OrderGoodsAdapter extends RecyclerView.Adapter<OrderGoodsAdapter.GoodsViewHolder> {

    private final Context context;
    /**
     * setData replaces the whole list; a null list empties it.
     */
    private final List<OrderCartInfo.DataBean> goods = new ArrayList<>();

    public OrderGoodsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<OrderCartInfo.DataBean> data) {
        goods.clear();
        if (data != null) {
            goods.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @NonNull
    @Override
    public GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_good_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsViewHolder holder, int position) {
        OrderCartInfo.DataBean good = goods.get(position);
        String image = good.getGoodsImages();
        // Only a non-null path without "http" gets BASE_URL in front; null goes to the loader
        // unchanged.
        if (image != null && !image.contains("http")) {
            image = AppConfig.BASE_URL + image;
        }
        ImageLoader.loadImageNoAnimation(context, image, holder.pic);
        holder.name.setText(good.getGoodsName());
        String specInfo = good.getSpecInfo();
        // Both an empty spec and the literal text "null" show as blank, so the word never reaches
        // the screen.
        holder.intro.setText(TextUtils.isEmpty(specInfo) || "null".equals(specInfo) ? "" : specInfo);
        // The price view shows the prop3 value after a yen sign, e.g. "¥12.50".
        holder.price.setText("¥" + good.getProp3());
        // The count follows an x, e.g. 2 shows as "x2".
        holder.num.setText("x" + good.getGoodsNumber());
        String integral = good.getIntegralCount();
        // Empty or "0" points show nothing; "50" shows as "+50积分".
        holder.integralCount.setText(TextUtils.isEmpty(integral) || "0".equals(integral) ? "" : "+" + integral + "积分");
        // Both branches set the visibility because holders are recycled: a holder would otherwise
        // keep the previous row's message or hidden state.
        if (TextUtils.isEmpty(good.strStorage)) {
            holder.errorInfo.setVisibility(View.GONE);
        } else {
            holder.errorInfo.setVisibility(View.VISIBLE);
            holder.errorInfo.setText(good.strStorage);
        }
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView name;
        final TextView intro;
        final TextView price;
        final TextView num;
        final TextView integralCount;
        final TextView errorInfo;

        GoodsViewHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.iv_order_good_pic);
            name = itemView.findViewById(R.id.tv_good_name);
            intro = itemView.findViewById(R.id.tv_good_intro);
            price = itemView.findViewById(R.id.tv_single_good_price);
            num = itemView.findViewById(R.id.tv_good_num);
            integralCount = itemView.findViewById(R.id.tv_integral_count);
            errorInfo = itemView.findViewById(R.id.tv_error_info);
        }
    }
}
