/*
 * Abstract base for adapters whose last row can be a load-more footer with three states: normal,
 * loading and all loaded. The state setters act only while footerEnabled is true. Subclasses
 * supply setFooterEnabled and the binding, and in a grid the footer row spans the full width.
 */
package app.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.R;

public abstract class FooterLoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private boolean footerEnabled = false;
    private static final int NORMAL = 0;
    private static final int LOADING = 1;
    private static final int END = 2;

    //0=默认，1=加载中，2=全部加载完成
    private int footerState = NORMAL;

    public boolean loadMoreEnabled = true;

    /**
     * Each of the three setters is ignored while the footer is disabled, so the state keeps its
     * previous value.
     */
    public void setFooterNormal() {
        if (footerEnabled) {
            footerState = NORMAL;
        }
    }

    public void setFooterLoading() {
        if (footerEnabled) {
            footerState = LOADING;
        }
    }

    public void setFooterEnd() {
        if (footerEnabled) {
            footerState = END;
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView footerText;

        public FooterViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar_footer);
            footerText = view.findViewById(R.id.tv_footer);
        }
    }

    FooterViewHolder footerHolder;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The span lookup is installed only if a GridLayoutManager is already set at attach time;
        // a manager set later keeps one span per item.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    //底部占满一行
                    return isFooterPosition(position) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    public boolean isFooterPosition(int position) {
        if (!footerEnabled) return footerEnabled;
        // Only the last position counts as the footer: with getItemCount() of 10, only position 9
        // matches. With the footer disabled the result is always false.
        return position < getItemCount() && position >= getItemCount() - 1;
    }

    public abstract void setFooterEnabled(boolean enabled);

    @Override
    public abstract void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position);
}
