/*
 * Lists search suggestions, each with its label, the keyword highlighted within it, and its goods
 * count. setResults must be called before rows are bound, because it supplies both the list and
 * the keyword used for highlighting. Taps go to the hosting context, which must implement
 * View.OnClickListener and can read the tapped suggestion from the row's tag.
 */
package app.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.SearchSuggest;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.CommonUtils;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.SearchResultViewHolder> {

    private Context context;
    private List<SearchSuggest.DataBean> results;

    /**
     * Search text from the last setResults call, used to highlight every row.
     */
    private String keyword;

    public SearchResultAdapter(Context ctx) {
        this.context = ctx;
    }


    public void setResults(List<SearchSuggest.DataBean> items, String keyword) {
        this.results = items;
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (results == null) {
            return 0;
        }
        return results.size();
    }

    @NonNull
    @Override
    public SearchResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflateView = LayoutInflater.from(context).inflate(R.layout.item_search_result, parent, false);
        return new SearchResultViewHolder(inflateView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull SearchResultViewHolder holder, int position) {
        final SearchSuggest.DataBean bean = results.get(position);
        holder.countText.setText("约(" + bean.getCount() + ")个商品");
        // A keyword containing "*" is shown as typed in place of the suggestion label. Otherwise
        // the label is shown with the keyword highlighted.
        if (keyword.contains("*")) {
            holder.keywordText.setText(keyword);
        } else {
            SpannableString spannableString = CommonUtils.highlightKeyword(context.getResources().getColor(R.color.home_more_noctice), bean.getLabel(), keyword);
            holder.keywordText.setText(spannableString);
        }
        // The tag lets the shared click listener tell which suggestion was tapped.
        holder.rootLayout.setTag(bean);
        // The cast throws ClassCastException at bind time if the context does not implement
        // View.OnClickListener.
        holder.rootLayout.setOnClickListener((View.OnClickListener) context);
    }

    class SearchResultViewHolder extends RecyclerView.ViewHolder {
        private TextView keywordText;
        private RecyclerView resultRecycler;
        private TextView countText;
        private RelativeLayout rootLayout;

        public SearchResultViewHolder(@NonNull View itemView) {
            super(itemView);
            keywordText = itemView.findViewById(R.id.tv_result_name);
            resultRecycler = itemView.findViewById(R.id.recycler_search_item_result);
            countText = itemView.findViewById(R.id.tv_search_count);
            rootLayout = itemView.findViewById(R.id.rl_search_item_root);
        }
    }
}
