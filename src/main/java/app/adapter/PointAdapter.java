/*
 * Shows a points screen: a header row holding the total points at position 0, followed by one row
 * per points record. Every record row reads records.get(position - 1), so the item count is always
 * one more than the list size, and a null list still shows the header. setTopText updates the
 * total and redraws, while setRecords only swaps the list.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Model.PointInfo;
import com.dorsalix.emall.R;

import java.util.List;

public class PointAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType returns these two values and onCreateViewHolder switches on them, so they
     * must stay distinct.
     */
    private static final int TYPE_TOP = 110;
    private static final int TYPE_ITEM = 112;
    public List<PointInfo.ObjBean.RecordsBean> records;
    /**
     * Shown in the header until setTopText replaces it.
     */
    private String topText = "0";

    public PointAdapter(List<PointInfo.ObjBean.RecordsBean> records) {
        this.records = records;
    }

    public void setRecords(List<PointInfo.ObjBean.RecordsBean> records) {
        // No notify here, so the new records appear only after the next redraw, for example one
        // triggered by setTopText.
        this.records = records;
    }

    @Override
    public int getItemCount() {
        if (records == null) {
            return 1;
        }
        return records.size() + 1;
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        // Both the view type and the holder class are checked, so a holder of an unexpected class
        // is left unbound.
        if (getItemViewType(position) == TYPE_TOP && holder instanceof PointTopViewHolder) {
            ((PointTopViewHolder) holder).pointView.setText(topText);
        } else if (getItemViewType(position) == TYPE_ITEM && holder instanceof PointItemViewHolder) {
            PointItemViewHolder itemViewHolder = ((PointItemViewHolder) holder);
            // Record rows are shifted by the header: position 1 shows records.get(0), position 3
            // shows records.get(2).
            PointInfo.ObjBean.RecordsBean record = records.get(position - 1);
            itemViewHolder.typeView.setText(record.getContent());
            itemViewHolder.timeView.setText(record.getCreateTime());
            // add_shopping and add_login show a plus and cut shows a minus. Any other type clears the
            // amount text in this bind.
            if ("add_shopping".equals(record.getType()) || "add_login".equals(record.getType())) {
                itemViewHolder.numView.setText("+" + record.getAmount());
            } else if ("cut".equals(record.getType())) {
                itemViewHolder.numView.setText("-" + record.getAmount());
            } else {
                // Clearing matters because holders are reused; without it a recycled row would
                // keep the previous record's sign and amount.
                itemViewHolder.numView.setText("");
            }
        }
    }

    @androidx.annotation.NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TOP) {
            // Inflates with the application context rather than the parent's, so theme attributes
            // in the row resolve against the application, not the hosting activity.
            View view = LayoutInflater.from(MyApplication.appContext).inflate(R.layout.my_point_item_top, parent, false);
            return new PointTopViewHolder(view);
        }

        View view = LayoutInflater.from(MyApplication.appContext).inflate(R.layout.my_point_item_view, parent, false);
        return new PointItemViewHolder(view);
    }

    public void setTopText(String totalPoint) {
        this.topText = totalPoint;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TOP;
        }
        return TYPE_ITEM;
    }

    class PointTopViewHolder extends RecyclerView.ViewHolder {
        private TextView pointView;

        public PointTopViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            pointView = itemView.findViewById(R.id.tv_my_point);
        }
    }

    class PointItemViewHolder extends RecyclerView.ViewHolder {
        TextView typeView;
        TextView timeView;
        TextView numView;

        public PointItemViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            typeView = itemView.findViewById(R.id.tv_point_type);
            timeView = itemView.findViewById(R.id.tv_point_time);
            numView = itemView.findViewById(R.id.tv_point_num);
        }
    }
}
