/*
 * Shows the three fixed labels from tabs as search-history tags, with the icon in each tag hidden.
 * No data is passed in.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.R;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.SearchHistoryViewHolder> {

    private Context context;

    public SearchHistoryAdapter(Context context) {
        this.context = context;
    }

    String[] tabs = new String[]{"道可道", "订单", "该方法"};

    @Override
    public void onBindViewHolder(@NonNull SearchHistoryViewHolder holder, int position) {
        holder.text.setText(tabs[position]);
    }

    @NonNull
    @Override
    public SearchHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflateView = LayoutInflater.from(context).inflate(R.layout.search_history_tag_item, parent, false);
        return new SearchHistoryViewHolder(inflateView);
    }

    @Override
    public int getItemCount() {
        // Matches the length of tabs. onBindViewHolder indexes tabs by position, so a count above
        // that length would throw ArrayIndexOutOfBoundsException.
        return 3;
    }

    class SearchHistoryViewHolder extends RecyclerView.ViewHolder {

        private TextView text;
        private ImageView icon;

        public SearchHistoryViewHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.iv_hot_search_icon);
            // The tag layout has an icon view that this list hides once, at creation, because no
            // bind step touches it.
            icon.setVisibility(View.GONE);
            text = itemView.findViewById(R.id.tv_search_history);
        }
    }
}
