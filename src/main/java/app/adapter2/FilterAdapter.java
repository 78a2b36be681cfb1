/*
 * Shows a list of option strings as tappable labels and keeps one Boolean flag per option, indexed
 * in step with the options list. setOptions installs the options and aligns the flags.
 * onBindViewHolder paints each label from its flag and wires a click that changes flags.
 * getSelectedValues reads the flags back into strings. With multiSelect true, a click toggles the
 * tapped option, clears the other flags and reports to the listener; with it false, a click only
 * toggles that flag, and clearSelection resets every flag while keeping the options.
 */
package app.adapter2;

import android.content.Context;
import android.text.TextUtils;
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

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    /**
     * Held by reference as passed to setOptions; null means the list has no rows.
     */
    private List<String> options;
    private Context context;

    private boolean multiSelect = false;

    /**
     * Parallel to options, so flag i belongs to options.get(i); it is created on the first
     * setOptions call, and binding and clicking rely on it having at least as many entries as
     * options.
     */
    private List<Boolean> selectedFlags;

    // 条目的标题
    private String title;
    /**
     * Buffer returned by getSelectedValues; each call clears and refills this same list, so a list
     * obtained earlier changes with the next call.
     */
    private List<String> selectedValues = new ArrayList<>();

    public FilterAdapter(Context context, boolean multiSelect, String title,OnOptionSelectedListener listener) {
        this.context = context;
        this.multiSelect = multiSelect;
        this.listener = listener;
        this.title = title;
    }


    private OnOptionSelectedListener listener; // 接口监听器

    public void setOptions(List<String> options) {
        List<String> oldOptions = this.options;
        this.options = options;
        // Flags are kept by index while the list is the same one shown longer or shorter, and
        // reset when a different list comes in. There is one flag per option at least.
        if (selectedFlags == null){
            selectedFlags = new ArrayList<>();
        }
        // Example: old [A, B] and new [A, B, C] match on their shared prefix, so both flags stay
        // and one false is appended; new [A, X] differs at index 1, so every flag is cleared and
        // two false flags are added. A null on either side counts as a different list.
        boolean sameList = oldOptions != null && options != null;
        for (int i = 0; sameList && i < oldOptions.size() && i < options.size(); i++){
            sameList = TextUtils.equals(oldOptions.get(i), options.get(i));
        }
        if (!sameList){
            selectedFlags.clear();
        }
        if (this.options != null){
            while (selectedFlags.size() < options.size()){
                selectedFlags.add(false);
            }
        }
        notifyDataSetChanged();


    }

    // 获取已选中的所有值
    public List<String> getSelectedValues(){
        selectedValues.clear();
        if (options != null && selectedFlags != null){
            for (int i = 0; i < options.size() && i < selectedFlags.size(); i++){
                if (selectedFlags.get(i)){
                    // Every value after the first gets a "||" prefix, so flags set on A and C give
                    // [A, ||C], ready to be joined into one string.
                    selectedValues.add(selectedValues.isEmpty() ? options.get(i) : "||" + options.get(i));
                }
            }
        }
        return selectedValues;
    }

    // 清除所有选中
    public void clearSelection(){
        if (selectedFlags != null){
            Collections.fill(selectedFlags, false);
        }
        notifyDataSetChanged();
    }

    // 获取每行的标题
    public String getTitle(){
        return title;
    }


    @Override
    public int getItemCount() {
        if (options ==null){
            return 0;
        }else {
            return options.size();
        }
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_screen_view, parent,false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        String option = options.get(position); // 获取选项数据

        holder.label.setText(option); // 设置选项标签

        // The background is first chosen from the flag; the single-option check below can override
        // it.
        if (selectedFlags.get(position)){
            holder.label.setBackgroundResource(R.drawable.good_param_select_item_bg);
        }else {
            holder.label.setBackgroundResource(R.drawable.search_history_item_bg);
        }


        // 只有一个选项时始终显示为选中背景
        if (options.size() == 1){
            holder.label.setBackgroundResource(R.drawable.good_param_select_item_bg);
        }

        holder.label.setOnClickListener(v -> {

            // In this branch the tapped index is toggled and the loop clears every other index it
            // reaches.
            if (multiSelect){
                /**
                 * 遍历需要处理完点击后点击变色的逻辑
                 */
                for (int i = 0; i < selectedFlags.size(); i++){
                    /**
                     * 如果遍历找到的索引等于当前点击的,则判断是否为选中
                     * 如果为选中，则修改为未选中
                     * 如果未选中就选中
                     */
                    if (i == position){
                        if (selectedFlags.get(i)){
                            selectedFlags.set(i,false);
                            // Deselecting reports null, so the listener is told that nothing is
                            // chosen.
                            listener.onSelected(null);
                        }else{
                            selectedFlags.set(i,true);
                            /**
                             * 在选中时获取值并传递
                             */
                            if (listener == null || options.size() == 1 || i >= options.size()){
                                return;
                            }

                            listener.onSelected(options.get(i));
                        }
                    }else {
                        /**
                         * 其余的则设置为未选中，实现单选
                         */
                        selectedFlags.set(i,false);
                    }
                    // Runs once per loop pass, refreshing all rows after each index is updated.
                    notifyDataSetChanged();
                }
            }else {
                /**
                 * 点击后切换选中状态
                 */
                selectedFlags.set(position,!selectedFlags.get(position));
                notifyDataSetChanged(); // 通知数据源改变，刷新列表
            }
        });


    }

    // 选项被选中时的回调接口
    public interface OnOptionSelectedListener {
        void onSelected(String selectedOption);
    }

    class FilterViewHolder extends RecyclerView.ViewHolder{

        private TextView label;

        FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_item_name);
        }
    }
}
