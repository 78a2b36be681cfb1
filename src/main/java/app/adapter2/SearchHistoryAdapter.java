/*
 * Supplies exactly three tag cells, inflated from the search history tag layout with the
 * application context, so it needs no constructor arguments. Binding sets nothing, so each cell
 * shows whatever its layout defines, and the hot-search icon is hidden when each holder is
 * created.
 */
package app.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.R;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.SearchTagViewHolder> {
    @NonNull
    @Override
    public SearchTagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(MyApplication.appContext).inflate(R.layout.search_history_tag_item,parent,false);
        return new SearchTagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchTagViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The count is fixed at three, so a nested list using this adapter always shows three
        // tags.
        return 3;
    }

    class SearchTagViewHolder extends RecyclerView.ViewHolder{
        private ImageView iconView;
        private TextView historyView;
        public SearchTagViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_hot_search_icon);
            // The icon is hidden only here. Binding never changes it, so it stays hidden through
            // recycling.
            iconView.setVisibility(View.GONE);
            historyView = itemView.findViewById(R.id.tv_search_history);
        }
    }
}
