/*
 * Shows goods as cards sized so that three fit across the screen, each with a name, a price and an
 * image, and opens a detail screen when a card is tapped. setGoods replaces the list and triggers
 * a full rebind. Each bind stores the good's id as the item view's tag, and the click listener
 * reads that tag back to build the intent. Before it launches, the listener scans the shared
 * activity stack and finishes the oldest detail screen once three or more are open, which limits
 * how deep detail-to-detail navigation can grow.
 */
package app.adapter2;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.dorsalix.emall.Model.LikeGoodInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ActivityStackManager;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.DensityUtils;
import com.dorsalix.emall.Tools.ImageLoader;

import java.util.List;
import java.util.Stack;

public class LikeGoodAdapter extends RecyclerView.Adapter<LikeGoodAdapter.LikeGoodViewHolder> {
    private List<LikeGoodInfo.DataBean> goods;
    private Context context;

    public LikeGoodAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Before setGoods is first called the list is null, and this shows as zero items rather
        // than throwing.
        return goods == null ? 0 : goods.size();
    }

    public void setGoods(List<LikeGoodInfo.DataBean> goods){
        // The caller's list reference is stored as given. Changes made to it later show only after
        // another notify.
        this.goods = goods;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LikeGoodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.look_like_good_item_view,parent,false);
        ViewGroup.LayoutParams parentLayoutParams = view.getLayoutParams();
        // Card width is the screen width minus 34dp, divided by three with integer division. For
        // example, on a 1080 px screen where dpToPx(34) gives 102 px, (1080 − 102) / 3 = 326 px
        // per card.
        int itemWidth = (DensityUtils.screenWidth - DensityUtils.dpToPx(34.0F)) / 3;
        parentLayoutParams.width = itemWidth;
        view.setLayoutParams(parentLayoutParams);
        ImageView img = view.findViewById(R.id.iv_good_img);
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        // The image is made square at the card's width, so its height follows the screen width
        // too.
        layoutParams.width = layoutParams.height = itemWidth;
        img.setLayoutParams(layoutParams);
        return new LikeGoodViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull LikeGoodViewHolder holder, int position) {
        LikeGoodInfo.DataBean dataBean = goods.get(position);
        holder.nameView.setText(dataBean.getGoodsName());
        // The price is run through CommonUtils.formatMoney and gets a yuan sign in front.
        holder.priceView.setText("¥" + CommonUtils.formatMoney(dataBean.getEBuyPrice()));
        // When the good has no image path, the empty string is passed to the loader unchanged.
        String imageUrl = "";
        if (dataBean.getGoodsImage() != null) {
            // Any path that contains "http" is treated as a full URL. Every other path is treated
            // as relative and gets a fixed host prefix.
            if (dataBean.getGoodsImage().contains("http")) {
                imageUrl = dataBean.getGoodsImage();
            } else {
                imageUrl = "https://mall.example" + dataBean.getGoodsImage();
            }
        }
        ImageLoader.loadImage(context, imageUrl, holder.image);
        // The id travels on the view tag so the listener, which is set only once per holder,
        // always reads the id of the good currently bound after recycling.
        holder.itemView.setTag(dataBean.getGoodsId());
    }

    class LikeGoodViewHolder extends RecyclerView.ViewHolder{
        private ImageView image;
        private TextView nameView;
        private TextView priceView;
        LikeGoodViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_good_img);
            nameView = itemView.findViewById(R.id.tv_good_name);
            priceView = itemView.findViewById(R.id.tv_good_price);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object tag = v.getTag();
                    // Clicks are ignored when there is no tag, and only an Integer tag leads to a
                    // launch.
                    if (tag == null){return;}
                    if (tag instanceof Integer){
                        int goodId = (Integer)tag;
                        //查找堆栈中有没有三个以上GoodDetailActivity，有则取第一个
                        Activity firstGoodDetailActivity = null;
                        int count = 0;
                        Stack<Activity> stack = ActivityStackManager.getInstance().getActivityStack();
                        // Counts the GoodDetailActivity entries in the stack and keeps the first
                        // one met in iteration order, which runs from index 0 of the Stack upward.
                        for (Activity activtiy:stack) {
                            if (activtiy instanceof GoodDetailActivity) {
                                count++;
                                if (firstGoodDetailActivity == null) {
                                    firstGoodDetailActivity = activtiy;
                                }
                            }
                        }
                        // With three detail screens A, B and C already open, A is finished before
                        // the new one starts, so the count is still three after the launch.
                        if (count >= 3 && firstGoodDetailActivity != null){
                            ActivityStackManager.getInstance().finishActivity(firstGoodDetailActivity);
                        }
                        Intent intent = new Intent(context,GoodDetailActivity.class);
                        // The good id is passed to GoodDetailActivity under the extra key good_id.
                        intent.putExtra("good_id",goodId);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }
}
