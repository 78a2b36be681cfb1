/*
 * Lists order detail entries as capital flow rows, each showing remarks, a signed amount with its
 * label, and the business date and time. Tapping a row passes its entry to the listener given at
 * construction. setFlows replaces the whole list and redraws.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.DetailedListBean.DataBean.OrderDetailBean;
import com.dorsalix.emall.R;

import java.util.List;

public class CapitalFlowAdapter extends RecyclerView.Adapter<CapitalFlowAdapter.CapitalFlowViewHolder> {

    private List<OrderDetailBean> flows;
    private OnCapitalFlowClickListener listener;

    public CapitalFlowAdapter(OnCapitalFlowClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list is kept by reference; null shows no rows.
     */
    public void setFlows(List<OrderDetailBean> flows) {
        this.flows = flows;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return flows == null ? 0 : flows.size();
    }

    @NonNull
    @Override
    public CapitalFlowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CapitalFlowViewHolder(LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.item_business_capital_flow, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CapitalFlowViewHolder holder, int position) {
        OrderDetailBean detaiBean = flows.get(position);
        String amount = detaiBean.getAmount();
        holder.remarkText.setText(detaiBean.getRemarks());
        // A null or empty amount marks an outgoing trade, shown with "-" and the trxAmount value;
        // otherwise the amount is shown with "+". A field that is not numeric makes parseDouble
        // throw NumberFormatException.
        if (amount == null || "".equals(amount)) {
            double d = Double.parseDouble(detaiBean.getTrxAmount());
            // Non-zero values are divided by 100, so a trxAmount of "1250" shows as "-12.5"; zero
            // is printed without division as "-0.0".
            if (d != 0) {
                holder.amountText.setText("-" + d / 100);
            } else {
                holder.amountText.setText("-" + d);
            }
            holder.labelText.setText("交易金额");
        } else {
            double d = Double.parseDouble(amount);
            if (d != 0) {
                holder.amountText.setText("+" + d / 100);
            } else {
                holder.amountText.setText("+" + d);
            }
            holder.labelText.setText("入账金额");
        }

        // The date and time are joined with one space.
        holder.timeText.setText(detaiBean.getBusidate() + " " + detaiBean.getBusitime());

        // The listener is called without a null check, so constructing with null makes a tap
        // throw.
        holder.itemView.setOnClickListener(view -> listener.onCapitalFlowClick(detaiBean));
    }

    public class CapitalFlowViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView amountText;
        private AppCompatTextView labelText;
        private AppCompatTextView remarkText;
        private AppCompatTextView timeText;

        public CapitalFlowViewHolder(@NonNull View itemView) {
            super(itemView);
            amountText = itemView.findViewById(R.id.tv_money);
            labelText = itemView.findViewById(R.id.tv_info);
            remarkText = itemView.findViewById(R.id.tv_type);
            timeText = itemView.findViewById(R.id.tv_time);
        }
    }

    public interface OnCapitalFlowClickListener {
        void onCapitalFlowClick(OrderDetailBean item);
    }
}
