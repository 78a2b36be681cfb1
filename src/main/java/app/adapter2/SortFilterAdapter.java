/*
 * Shows filter chips from a fixed label table and keeps a selection flag per label. Rows start at
 * the second label: the collapsed state shows one row and the expanded state shows two. Tapping a
 * row toggles its flag and keeps the labels at indices 1 and 2 mutually exclusive. It then hands
 * the whole flag list to the listener and refreshes.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SortFilterAdapter extends RecyclerView.Adapter<SortFilterAdapter.FilterViewHolder> {


    private static final String[] labels = {"仅显示有货","京东","苏宁"};

    /**
     * 是否被展开
     */
    private Boolean expanded;

    /**
     * One flag per label, all false at construction; index 0 is part of the list passed to the
     * listener, though no row here changes it.
     */
    private List<Boolean> selections;

    private Context context;

    private boolean multiSelect = false;

    private SelectionListener listener;

    public SortFilterAdapter(Context context, boolean multiSelect, SelectionListener listener) {
        this.context = context;
        this.listener = listener;
        this.multiSelect = multiSelect;
        if (selections == null){
            selections = new ArrayList<>();
        }


        for (int i = 0; i < labels.length; i++){
            selections.add(false);
        }



    }

    @Override
    public int getItemCount() {
        if (!expanded){
            return 1;
        }else {
            // The expanded state gives labels.length - 1 rows, e.g. 3 - 1 = 2, because labels[0]
            // has no row.
            return labels.length - 1;
        }

    }

    /**
     * 清除所有选中. The list handed to the listener is this one, so it reads cleared too.
     */
    public void clearSelection(){
        Collections.fill(selections, false);
        notifyDataSetChanged();
    }

    /**
     * 这里只处理是否被展开
     * @param expanded
     */
    public void setExpanded(Boolean expanded){
        // Does not refresh the list; the caller has to notify the adapter for the new row count to
        // show.
        this.expanded = expanded;
    }

    @NonNull
    @Override
    public SortFilterAdapter.FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_screen_view, parent,false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SortFilterAdapter.FilterViewHolder holder, int position) {



        // Row p shows labels[p + 1] and reads and writes selections[p + 1], so labels[0] never gets a
        // row of its own.
        holder.label.setText(labels[position+1]);

        if (selections.get(position+1)){
            holder.label.setBackgroundResource(R.drawable.good_param_select_item_bg);
        }else {
            holder.label.setBackgroundResource(R.drawable.search_history_item_bg);
        }

        /**
         * 点击切换选中状态
         * 索引1和2只能二选一
         */
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                // Example: tapping row 0 turns on index 1 and clears index 2, so the listener gets
                // [false, true, false]; tapping it again only clears index 1.
                int index = position + 1;

                if (selections.get(index)){
                    /**
                     * 当前选项为被选中
                     * 现在需要变成未被选中
                     */
                    selections.set(index,false);
                }else{
                    /**
                     * 当前为未被选
                     * 现在需要变成被选中
                     */
                    selections.set(index,true);

                    if (index == 1){
                        /**
                         * 这里更新状态不用现场通知adapter
                         */
                        selections.set(2,false);
                    } else if (index == 2) {
                        selections.set(1,false);
                    }
                }

                // Called after the flags are updated and before the refresh.
                listener.onSelectionChanged(selections);

                notifyDataSetChanged();
            }
        });
    }



    public interface SelectionListener {
        void onSelectionChanged(List<Boolean> selections);
    }

    class FilterViewHolder extends RecyclerView.ViewHolder{

        private TextView label;

        FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_item_name);
        }
    }
}
