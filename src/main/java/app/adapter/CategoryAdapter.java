/*
 * Single-choice list of top-level categories, highlighted through each bean's isSelect flag.
 * setCategories marks the first item selected and redraws. A tap on a row's name marks that row
 * and clears the flag on every other item. It then tells the optional OnCategoryClickListener and
 * redraws all rows so the highlight moves.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.FirstCateInfo;
import com.dorsalix.emall.R;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {
    private Context context;
    private List<FirstCateInfo.DataBean> categories;
    private OnCategoryClickListener listener;

    public CategoryAdapter(Context context){
        this.context = context;
    }
    @Override
    public int getItemCount() {
        return categories==null?0:categories.size();
    }

    /**
     * The listener is optional; clicks still move the selection when it is null.
     */
    public void setOnCategoryClickListener(OnCategoryClickListener listener){
        this.listener = listener;
    }

    @androidx.annotation.NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(context).inflate(R.layout.cate_item,parent,false));
    }

    public void setCategories(List<FirstCateInfo.DataBean> categories){
        this.categories = categories;
        // This writes into the caller's first bean. A null or empty list selects nothing, and
        // getItemCount then returns 0.
        if (categories != null && categories.size() > 0) {
            this.categories.get(0).isSelect = true;
        }

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, final int position) {
        final FirstCateInfo.DataBean category = categories.get(position);
        holder.nameText.setText(category.getGroupName());

        // Both branches set the colour and the indicator, so a recycled row never keeps the
        // previous row's look.
        if (category.isSelect) {
            holder.selectIndicator.setVisibility(View.VISIBLE);
            holder.nameText.setTextColor(Color.parseColor("#FD7B5B"));
        } else {
            holder.nameText.setTextColor(Color.parseColor("#6D6D6D"));
            holder.selectIndicator.setVisibility(View.GONE);
        }
        // The bean is attached to the name view, so code that holds only that view can read the
        // category back.
        holder.nameText.setTag(category);
        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected does nothing and does not call the
                // listener.
                if (category.isSelect) {
                    return;
                }
                category.isSelect = true;
                // Example: with three items and position 1 tapped, items 0 and 2 are cleared and
                // item 1 stays set.
                for (int i = 0;i < categories.size();i++){
                    if (i == position) {
                        continue;
                    }
                    categories.get(i).isSelect = false;
                }
                if (listener != null){
                    listener.onCategoryClick(v,position, category.getGroupName());
                }
                // A full redraw is needed because the previously highlighted row, wherever it
                // sits, must lose its indicator.
                notifyDataSetChanged();
            }
        });
    }

    class CategoryHolder extends RecyclerView.ViewHolder{

        TextView nameText;
        View selectIndicator;
        CategoryHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_cate);
            selectIndicator = itemView.findViewById(R.id.v_select);
        }
    }

    public interface OnCategoryClickListener{
        void onCategoryClick(View view, int position, String name);
    }


}
