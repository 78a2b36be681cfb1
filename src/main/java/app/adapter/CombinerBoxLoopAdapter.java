/*
 * A RecyclerView adapter that shows one row per combiner box loop test record. setItems swaps in
 * the list and redraws everything, onCreateViewHolder inflates the row layout, and
 * onBindViewHolder copies four fields of the record at that position into the row's text views:
 * group number, component count, measured voltage and test tool.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.CSCombinerBoxLoopTestBean;
import com.dorsalix.emall.R;

import java.util.List;

/**
 *汇流箱回路测试适配器
 */
public class CombinerBoxLoopAdapter extends RecyclerView.Adapter<CombinerBoxLoopAdapter.CombinerBoxViewHolder> {

    /**
     * Held by reference, not copied. It is null until setItems is called, and getItemCount treats
     * null as an empty list.
     */
    private List<CSCombinerBoxLoopTestBean.DataBean> items;

    /**
     * Rows are refreshed only here. Later edits to the same list object are not shown until a
     * notify method is called on this adapter.
     */
    public void setItems(List<CSCombinerBoxLoopTestBean.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @androidx.annotation.NonNull
    @org.jetbrains.annotations.NotNull
    @Override
    public CombinerBoxViewHolder onCreateViewHolder(@androidx.annotation.NonNull @org.jetbrains.annotations.NotNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself, while passing
        // the parent still gives the row layout params from that parent.
        return new CombinerBoxViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cscombiner_boxloop_test, parent, false));
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull @org.jetbrains.annotations.NotNull CombinerBoxViewHolder holder, int position) {
        // RecyclerView only binds positions below getItemCount, so whenever this runs the list is
        // non-null and the index is in range.
        CSCombinerBoxLoopTestBean.DataBean dataBean = items.get(position);
        dataBean.getCreateUserName();
        String groupNo = dataBean.getGroupNo();//编号
        //设置组串编号
        holder.stringNumText.setText(groupNo);
        holder.componentCountText.setText(dataBean.getComponentQuantity());
        holder.voltageText.setText(dataBean.getVoltageMeasuring());
        holder.testToolsText.setText(dataBean.getTestTool());
    }

    public class CombinerBoxViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout stickyHeader;
        private AppCompatTextView headerText;
        private AppCompatTextView stringNumText;
        private AppCompatTextView componentCountText;
        private AppCompatTextView voltageText;
        private AppCompatTextView testToolsText;

        /**
         * The row's views are looked up once here, so recycling a holder never repeats
         * findViewById.
         */
        public CombinerBoxViewHolder(@androidx.annotation.NonNull @org.jetbrains.annotations.NotNull View itemView) {
            super(itemView);
            stickyHeader = itemView.findViewById(R.id.sticky_header);
            headerText = itemView.findViewById(R.id.header_textview);
            stringNumText = itemView.findViewById(R.id.tv_string_number);
            componentCountText = itemView.findViewById(R.id.tv_number_components_per_string);
            voltageText = itemView.findViewById(R.id.tv_open_circuit_voltage_measurement);
            testToolsText = itemView.findViewById(R.id.tv_test_tools);
        }
    }
}
