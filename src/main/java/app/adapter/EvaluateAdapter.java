/*
 * Lists a user's submitted product evaluations, one card per entry, with goods image, store reply,
 * price, quantity, text and three star ratings. setEvaluations replaces the list and redraws it.
 * Each bind fills one card. When the evaluation carries a comma-separated image list, the bind
 * also builds a nested three-column grid of previews.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.HaveEvaluate;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ImageLoader;

import java.util.Arrays;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class EvaluateAdapter extends RecyclerView.Adapter<EvaluateAdapter.EvaluateViewHolder> {

    private Context context;

    public EvaluateAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stays null until setEvaluations is called; getItemCount treats null as an empty list.
     */
    private List<HaveEvaluate.DataBeanX.DataBean> evaluations;

    public void setEvaluations(List<HaveEvaluate.DataBeanX.DataBean> evaluations) {
        this.evaluations = evaluations;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return evaluations == null ? 0 : evaluations.size();
    }

    @Override
    public EvaluateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_have_evaluation, parent, false);
        return new EvaluateViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(EvaluateViewHolder holder, int position) {
        HaveEvaluate.DataBeanX.DataBean item = evaluations.get(position);
        // A null entry returns before any view is set, so the recycled holder keeps the content of
        // its previous bind.
        if (item  == null){
            return;
        }
        // The separator line is hidden only above the first card.
        if (position == 0){
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        // A path containing "http" is used as is; any other path is treated as relative and
        // prefixed with a fixed host. For example, "/img/a.jpg" becomes host + "/img/a.jpg". Both
        // cases load with a corner radius of 5.
        if (item.getGoodsImg().contains("http")) {
            ImageLoader.loadRoundedCornerImage(context, item.getGoodsImg(), holder.goodsImage, 5);
        } else {
            ImageLoader.loadRoundedCornerImage(context, "https://shop.example" + item.getGoodsImg(), holder.goodsImage, 5);
        }
        String text = item.getEvaluateExplain();
        // With a reply, the line reads the store name, then "回复：" (reply), then the text. Without
        // one, the line is cleared so a recycled card does not show another item's reply.
        if (text != null) {
            holder.replyText.setText(item.getStoreName() + "回复：" + text);
        } else {
            holder.replyText.setText("");
        }
        holder.storeNameText.setText(item.getStoreName());
        holder.goodsTitle.setText(item.getGoodsName());
        // Price gets a yuan sign and count gets an "x" prefix; for example, 12.5 and 2 show as
        // "￥12.5" and "x2".
        holder.priceText.setText("￥"+item.getGoodsPrice());
        holder.countText.setText("x"+item.getGoodsNum());
        holder.typeText.setText(item.getEvaluateContent());
        holder.descRating.setRating(item.getEvaluateScoreDesc());
        holder.deliveryRating.setRating(item.getEvaluateScoreDelivery());
        holder.serviceRating.setRating(item.getEvaluateScoreService());
        // Images are shown only when the field is non-null, non-empty and not a lone "-". For
        // example, "a.jpg,b.jpg" splits into two entries laid out three per row. A new preview
        // adapter and layout manager are created on every bind.
        if (item.getEvaluateParm2() != null && item.getEvaluateParm2().length() > 0 && ! "-".equals(item.getEvaluateParm2())){
            List<String> tagList = Arrays.asList(item.getEvaluateParm2().split(","));
            holder.tagRecycler.setVisibility(View.VISIBLE);
            ImagePreviewAdapter2 imagePreviewAdapter = new ImagePreviewAdapter2(context, 3);
            holder.tagRecycler.setLayoutManager(new GridLayoutManager(context, 3));
            holder.tagRecycler.setAdapter(imagePreviewAdapter);
            imagePreviewAdapter.setImages(tagList);
        }else {
            // Hidden otherwise, so a recycled card does not keep the previous item's images.
            holder.tagRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up each card view once per inflated row, so binds reuse the references instead of
     * searching again.
     */
    class EvaluateViewHolder extends RecyclerView.ViewHolder{
        ImageView goodsImage;
        TextView goodsTitle;
        TextView typeText;
        RecyclerView tagRecycler;
        private TextView storeNameText;
        private TextView priceText;
        private TextView countText;
        private View divider;
        private MaterialRatingBar descRating;
        private MaterialRatingBar deliveryRating;
        private MaterialRatingBar serviceRating;
        private AppCompatTextView replyText;


        EvaluateViewHolder(View itemView) {
            super(itemView);
            goodsImage = itemView.findViewById(R.id.item_have_img);
            goodsTitle = itemView.findViewById(R.id.item_have_title);
            typeText = itemView.findViewById(R.id.item_have_type);
            tagRecycler = itemView.findViewById(R.id.item_have_recycler);
            storeNameText = itemView.findViewById(R.id.tv_order_store_name);
            priceText = itemView.findViewById(R.id.tv_goods_price);
            countText = itemView.findViewById(R.id.tv_goods_count);
            divider = itemView.findViewById(R.id.v_line);
            descRating = itemView.findViewById(R.id.ratingbar_goods);
            deliveryRating = itemView.findViewById(R.id.ratingbar_wuliu);
            serviceRating = itemView.findViewById(R.id.ratingbar_service);
            replyText = itemView.findViewById(R.id.tv_shopkeeper_replies);
        }
    }
}
