/*
 * Shows news articles as cards with picture, keyword, title, time and summary, and hands the
 * tapped article to a listener. getItemCount decides from the showAll flag whether the list is
 * collapsed to its first two entries or shown in full. setItems refreshes the view, while
 * setShowAll only changes the flag.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.ArticleDataBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ImageLoader;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    List<ArticleDataBean.DataBean> items;
    private NewsClickListener listener;
    /**
     * False by default, so a new adapter starts with the collapsed preview.
     */
    private boolean showAll = false;

    public NewsAdapter(NewsClickListener listener) {
        this.listener = listener;
    }

    /**
     * Does not notify the adapter. The caller has to trigger a refresh, such as setItems or
     * notifyDataSetChanged, before the new count takes effect.
     */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    /**
     * Example: with five articles the count is 2 while collapsed and 5 when showAll is true. With
     * one article it is 1 either way.
     */
    @Override
    public int getItemCount() {
        if (items == null) return 0;
        if (showAll) {
            return items.size();
        }
        // Collapsed: show at most two items
        if (items.size() > 2) {
            return 2;
        }
        return items.size();
    }

    public void setItems(List<ArticleDataBean.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new NewsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull NewsViewHolder holder, int position) {
        ArticleDataBean.DataBean bean = items.get(position);
        String image = bean.getArticlePicture();
        // A picture value containing "http" is loaded as given. Otherwise it is treated as a
        // relative path joined to the fixed host, so "/a.jpg" becomes the host followed by
        // "/a.jpg".
        if (image.contains("http")) {
            ImageLoader.loadImage(holder.image.getContext(), image, holder.image);
        } else {
            ImageLoader.loadImage(holder.image.getContext(), "https://mall.example" + image, holder.image);
        }
        holder.newsletter.setText(bean.getArticleKeyWord());
        holder.title.setText(bean.getArticleTittle());
        holder.time.setText(bean.getWritingTime());
        holder.info.setText(bean.getArticleSummary());
        // The lambda captures this bind's bean, so a recycled holder reports the article it
        // currently shows.
        holder.itemView.setOnClickListener(v -> {
            listener.onNewsClick(bean);
        });
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        private CardView cardView;
        private AppCompatImageView image;
        private AppCompatTextView newsletter;
        private AppCompatTextView info;
        private AppCompatTextView title;
        private AppCompatTextView viewers;
        private AppCompatTextView time;

        public NewsViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cv_image);
            image = itemView.findViewById(R.id.iv_image);
            title = itemView.findViewById(R.id.tv_title);
            info = itemView.findViewById(R.id.tv_info);
            newsletter = itemView.findViewById(R.id.tv_newsletter);
            viewers = itemView.findViewById(R.id.tv_viewers);
            time = itemView.findViewById(R.id.tv_time);
        }
    }

    public interface NewsClickListener {
        void onNewsClick(ArticleDataBean.DataBean bean);
    }
}
