/*
 * Binds product review records to rows: a masked or anonymous reviewer name with avatar, time,
 * star rating, text, an optional store reply, a photo grid and a divider. setComments swaps in the
 * list and refreshes. showLimited caps the row count at two and also picks the mode passed to the
 * nested photo adapter. Each bind builds a new ImagePreviewAdapter2 for the row's photo grid from
 * a comma-separated image field.
 */
package app.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ImagePreviewAdapter2;

import com.dorsalix.emall.Model.GoodCommentInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ImageLoader;
import com.dorsalix.emall.Widget.CircleImageView;

import java.util.Arrays;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class GoodCommentAdapter extends RecyclerView.Adapter<GoodCommentAdapter.CommentViewHolder> {


    private Context context;

    private List<GoodCommentInfo.DataBeanX.DataBean> comments;

    /**
     * True caps getItemCount at two rows, so five comments show two; false shows them all.
     */
    private boolean showLimited = true;

    public GoodCommentAdapter(Context context, boolean showLimited){
        this.context = context;
        this.showLimited = showLimited;
    }

    public void setComments(List<GoodCommentInfo.DataBeanX.DataBean> comments){
        this.comments = comments;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (comments == null){
            return 0;
        }else{
            if (showLimited){
                if (comments.size() > 2) {
                    return 2;
                }else{
                    return comments.size();
                }
            }else{
                return comments.size();
            }
        }
    }

    @NonNull
    @Override
    public GoodCommentAdapter.CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.good_comment_item_view,parent,false);
        return new CommentViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        // Only flag values 0 and 1 change the name view. The avatar is loaded for 0 and reset for 1.
        GoodCommentInfo.DataBeanX.DataBean comment = comments.get(position);

        /**
         * 如果是1说明为匿名，展示
         */
        if (comment.getEvaluateIsanonymous() == 1){
            holder.nameText.setText("匿名");
            // Anonymous reviews never pass the user's image to the loader; an empty URL is given
            // instead.
            ImageLoader.loadUserAvatar(context,"",holder.avatar);
        }else if (comment.getEvaluateIsanonymous() == 0){
            if (!TextUtils.isEmpty(comment.getEvaluateFromusername())){
                String name = comment.getEvaluateFromusername();
                // Masking example: "a" stays "a", "ab" becomes "a**", and "abcd" becomes "a**d",
                // keeping only the first and last characters.
                int nameLength = name.length();
                if (nameLength == 1) {
                    holder.nameText.setText(name);  // 原始名字
                } else if (nameLength == 2) {
                    holder.nameText.setText(name.substring(0, 1) + "**");  // 前1位显示，后加 "**"
                } else if (nameLength >= 3) {
                    holder.nameText.setText(name.substring(0, 1) + "**" + name.substring(nameLength - 1, nameLength));  // 前1位显示，中间用"**"替代，显示最后一位
                }
            }

            // Stays empty when the record has no image; a value containing "http" is used as is,
            // and anything else is appended to the store's image base address.
            String imgUrl = "";
            if (comment.getUserimg() != null){
                if (comment.getUserimg().contains("http")){
                    imgUrl = comment.getUserimg();
                }else {
                    imgUrl = "https://store.example/objimgsapp/"+comment.getUserimg();
                }
            }

            ImageLoader.loadUserAvatar(context,imgUrl,holder.avatar);
        }

        /**
         * 回复
         */
        String reply = comment.getEvaluateExplain();
        // A null reply clears the reply text.
        if (reply != null){
            // The store name and the reply marker come first, so a reply "thanks" from store S
            // reads "S回复：thanks".
            holder.replyText.setText(comment.getStoreName()+"回复："+reply);
        }else {
            holder.replyText.setText("");
        }
        holder.timeText.setText(comment.getEvaluateTime());  // 评论时间
        String contentText = comment.getEvaluateContent();
        // Only the exact empty string gets the placeholder text; other contents, including
        // whitespace, are shown unchanged.
        if ("".equals(contentText)){
            holder.contentText.setText("暂无评价");
        }else {
            holder.contentText.setText(contentText);
        }

        holder.ratingBar.setRating(comment.getEvaluateScoreDesc());

        // Null, empty or a lone "-" means the review has no photos, and the grid is hidden.
        if (comment.getEvaluateParm2() == null||comment.getEvaluateParm2().length() <= 0||"-".equals(comment.getEvaluateParm2()) ) {
            holder.picRecycler.setVisibility(View.GONE);
        }else{
            holder.picRecycler.setVisibility(View.VISIBLE);

            // The photo field is split on commas, so "a.jpg,b.jpg" gives two cells in a
            // three-column grid. A new adapter and layout manager are set on each bind because
            // holders are reused across comments, and the mode argument is 1 in the limited view
            // and 2 otherwise.
            List<String> images = Arrays.asList(comment.getEvaluateParm2().split(","));
            ImagePreviewAdapter2 imagePreviewAdapter = new ImagePreviewAdapter2(context,showLimited?1:2);

            holder.picRecycler.setLayoutManager(new GridLayoutManager(context,3));
            holder.picRecycler.setAdapter(imagePreviewAdapter);

            imagePreviewAdapter.setImages(images);
        }

        // 如果评论列表大小不大于2
        if (comments.size() <= 2) {
            // 判断如果当前索引是列表最后一个，则不显示分割线
            if (comments.size() - 1 == position) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        }else {
            // With more than two comments every bound row keeps its divider, so showLimited with
            // five comments shows two rows that both have dividers.
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView avatar;

        private TextView nameText;

        private TextView timeText;

        private MaterialRatingBar ratingBar;

        private TextView contentText;

        private ImageView picImage;

        private View divider;

        private AppCompatTextView replyText;

        RecyclerView picRecycler;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_head);
            nameText = itemView.findViewById(R.id.tv_name);
            ratingBar = itemView.findViewById(R.id.ratingbar);
            timeText = itemView.findViewById(R.id.tv_comment_time);
            contentText = itemView.findViewById(R.id.tv_comment_content);
            picImage = itemView.findViewById(R.id.iv_comment_pic);
            picRecycler = itemView.findViewById(R.id.iv_comment_recycler);
            divider = itemView.findViewById(R.id.view_line);
            replyText = itemView.findViewById(R.id.tv_shopkeeper_replies);
        }
    }
}
