/*
 * Lists the user's evaluations, one row per comment, showing the store name, evaluation time,
 * order number, goods name, quantity and spec info, with the goods image loaded through
 * ImageLoader. setItems replaces the list and redraws every row, and onBindViewHolder fills each
 * row from the bean at its position. The element label is hidden on every row.
 */
package app.emall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.CommentListInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ImageLoader;

import java.util.List;

public class EvaluationAdapter extends RecyclerView.Adapter<EvaluationAdapter.EvaluationHolder> {

    private Context context;
    private List<CommentListInfo.DataBean> items;

    public EvaluationAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<CommentListInfo.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so the adapter can be attached before setItems is called.
        if (items == null) {
            return 0;
        }

        return items.size();
    }

    @NonNull
    @Override
    public EvaluationHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_my_evaluation_view, viewGroup, false);
        return new EvaluationHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull EvaluationHolder holder, int i) {
        CommentListInfo.DataBean dataBean = items.get(i);
        holder.storeNameText.setText(dataBean.getStoreName());
        holder.timeText.setText(dataBean.getEvaluateTime());
        holder.orderNumberText.setText(dataBean.getOrderNum());
        holder.goodNameText.setText(dataBean.getGoodsName());
        // String.valueOf keeps a numeric count from being taken by setText as a string resource
        // id.
        holder.countText.setText(String.valueOf(dataBean.getGoodsNum()));
        holder.goodTypeText.setText(dataBean.getGoodsSpecinfo());
        // Hidden on every bind; the matching element content view is left as the layout defines
        // it.
        holder.goodElementText.setVisibility(View.GONE);

        // A path without "http" gets the fixed mall host put in front, a full URL is used as it
        // is, and a null path becomes an empty string, so ImageLoader is never handed null.
        String imageUrl = dataBean.getGoodsImg() != null ? (dataBean.getGoodsImg().contains("http") ? dataBean.getGoodsImg() : "https://mall.example" + dataBean.getGoodsImg()) : "";
        ImageLoader.loadImage(context, imageUrl, holder.goodImage);

    }

    /**
     * Caches the row's views once per holder so binding does not search the layout again on each
     * scroll.
     */
    class EvaluationHolder extends RecyclerView.ViewHolder {

        private ImageView storeHeadImage;
        private TextView storeNameText;
        private TextView timeText;
        private TextView orderNumberText;
        private ImageView goodImage;
        private TextView goodNameText;
        private TextView goodTypeText;
        private TextView goodTypeContentText;
        private TextView goodElementText;
        private TextView goodElementContentText;
        private TextView priceText;
        private TextView countText;
        private TextView lookEvaluationText;

        public EvaluationHolder(@NonNull View itemView) {
            super(itemView);

            storeHeadImage = itemView.findViewById(R.id.iv_store_head);
            storeNameText = itemView.findViewById(R.id.tv_store_name);
            timeText = itemView.findViewById(R.id.tv_time);
            orderNumberText = itemView.findViewById(R.id.tv_order_number);
            goodImage = itemView.findViewById(R.id.iv_good_pic);
            goodNameText = itemView.findViewById(R.id.tv_good_name);
            goodTypeText = itemView.findViewById(R.id.tv_good_type);
            goodTypeContentText = itemView.findViewById(R.id.tv_good_type_content);
            goodElementText = itemView.findViewById(R.id.tv_good_element);
            goodElementContentText = itemView.findViewById(R.id.tv_good_element_content);
            priceText = itemView.findViewById(R.id.tv_price);
            countText = itemView.findViewById(R.id.tv_count);
            lookEvaluationText = itemView.findViewById(R.id.tv_look_evaluation);
        }
    }
}
