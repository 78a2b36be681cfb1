/*
 * Shows article titles in a RecyclerView with an optional closing row. setData copies the given
 * list into its own, and setFinished adds or removes the footer; both redraw the whole list.
 * Positions below the article count are articles and the one after them is the footer.
 * onBindViewHolder sends a tapped article to the OnArticleClickListener.
 */
package com.dorsalix.emall.Adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.ColumnDataBean;
import com.dorsalix.emall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Article titles; once setFinished(true) a last row says there is nothing more. A tap on an
 * article goes to the listener.
 */
public class ArticleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ARTICLE = 0;
    private static final int TYPE_FOOTER = 1;

    private final OnArticleClickListener listener;
    /**
     * Owned copy: later changes to a list passed to setData do not show until setData is called
     * again.
     */
    private final List<ColumnDataBean.ArticleListBean> articles = new ArrayList<>();
    private boolean finished;

    public ArticleListAdapter(OnArticleClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<ColumnDataBean.ArticleListBean> data) {
        articles.clear();
        // Null clears the list instead of failing.
        if (data != null) {
            articles.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Three articles with finished set give 4 rows, with the footer at position 3; unset, they
        // give 3.
        return articles.size() + (finished ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < articles.size() ? TYPE_ARTICLE : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(parent.getContext());
            footer.setGravity(Gravity.CENTER);
            // Padding is in pixels, 30 above and 30 below.
            footer.setPadding(0, 30, 0, 30);
            footer.setText("没有更多了");
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclasses here and
            // below.
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shine_news, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            // The footer's text is fixed when it is created, so nothing is bound.
            return;
        }
        final ColumnDataBean.ArticleListBean article = articles.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(article.getTitle());
        // The article is captured at bind time; with a null listener, taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onArticleClick(article);
            }
        });
    }

    public interface OnArticleClickListener {
        void onArticleClick(ColumnDataBean.ArticleListBean article);
    }
}
