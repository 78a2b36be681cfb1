/*
 * Lists station applications, showing each one's number, time and applicant name. A tapped row's
 * DataBean is passed to the OnItemClickListener supplied at construction. setData replaces the
 * list and redraws every row.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.StationApplicationBean;
import com.dorsalix.emall.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class StationApplicationAdapter extends RecyclerView.Adapter
        <StationApplicationAdapter.StationApplicationViewHolder> {
    /**
     * This stays null until setData is called, and until then getItemCount reports zero rows.
     */
    List<StationApplicationBean.DataBean> data;

    public void setData(List<StationApplicationBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    private OnItemClickListener listener;

    /**
     * The listener is required, because every row click calls it without a null check.
     */
    public StationApplicationAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @NonNull
    @NotNull
    @Override
    public StationApplicationViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new StationApplicationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_site_application, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull StationApplicationViewHolder holder, int position) {
        final StationApplicationBean.DataBean dataBean = data.get(position);
        holder.applyNoText.setText(dataBean.getApplyNo());
        holder.applyTimeText.setText(dataBean.getApplyTime());
        holder.actualNameText.setText(dataBean.getActualName());
        // The lambda captures this bind's dataBean, and rebinding a recycled holder replaces the
        // listener. A tap therefore always reports the row currently shown.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(dataBean));
    }

    public class StationApplicationViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView actualNameText;
        private AppCompatTextView applyNoText;
        private AppCompatTextView applyTimeText;

        public StationApplicationViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            actualNameText = itemView.findViewById(R.id.tv_name);
            applyNoText = itemView.findViewById(R.id.tv_requisition_number);
            applyTimeText = itemView.findViewById(R.id.tv_requisition_time);
        }
    }

    /**
     * The screen hosting the list implements this to react to a tapped application. It is invoked
     * from a view click on the main thread.
     */
    public interface OnItemClickListener {
        /**
         * @param data 对应列表项的实体类对象
         */
        void onItemClick(StationApplicationBean.DataBean data);
    }

}
