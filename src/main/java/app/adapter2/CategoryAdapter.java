/*
 * Shows a fixed two-row list of category cards. Each card holds its own horizontally scrolling
 * child RecyclerView, which is filled by a new SearchHistoryAdapter. No data is passed in, so both
 * the row count and the child content come from constants in the two adapters.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.R;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    private Context context;

    public CategoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        // A new horizontal layout manager and child adapter are made on every bind, so a recycled
        // card keeps none of the nested scroll or content state from the row it showed before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        holder.childList.setLayoutManager(layoutManager);

        SearchHistoryAdapter adapter = new SearchHistoryAdapter();
        holder.childList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_good_category,parent,false);
        return new CategoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at two whatever the caller has, so this adapter always shows
        // exactly two cards.
        return 2;
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder{
        private RecyclerView childList;
        private TextView categoryName;
        private View container;
        /**
         * The child list and name views are looked up once, when the holder is inflated, and
         * reused on every later bind of that holder.
         */
        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            childList = itemView.findViewById(R.id.recyclerview_child_cate);
            categoryName = itemView.findViewById(R.id.tv_good_category);
        }
    }
}
