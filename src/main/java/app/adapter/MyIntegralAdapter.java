/*
 * Lists points-change records, one row each with flow title, associated order number, formatted
 * change time and a signed change count. The sign comes from the change type: type 1 shows a plus
 * and every other value a minus. setIntegrals replaces the list and redraws.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.MyIntegralData;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.DateUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MyIntegralAdapter extends RecyclerView.Adapter<MyIntegralAdapter.IntegralViewHolder> {

    /**
     * Null until setIntegrals runs, which getItemCount treats as zero rows.
     */
    List<MyIntegralData.DataBean.DataBeanx> integrals;

    public void setIntegrals(List<MyIntegralData.DataBean.DataBeanx> integrals) {
        this.integrals = integrals;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return integrals == null ? 0 : integrals.size();
    }

    @androidx.annotation.NonNull
    @NotNull
    @Override
    public IntegralViewHolder onCreateViewHolder(@androidx.annotation.NonNull @NotNull ViewGroup parent, int viewType) {
        return new IntegralViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_integral, parent, false));
    }

    /**
     * Row text is built by concatenation, which the lint check would otherwise flag.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull @NotNull IntegralViewHolder holder, int position) {
        MyIntegralData.DataBean.DataBeanx dataBeans = integrals.get(position);
        holder.titleView.setText(dataBeans.getFlowTitle());
        holder.orderNoView.setText("订单号：" +  dataBeans.getAssociateNo());
        holder.timeView.setText(DateUtils.formatDate(dataBeans.getChangeTime(),"yyyy-MM-dd HH:mm:ss"));
        // Example: type 1 with count 50 shows +50; type 2 or 0 with count 50 shows -50.
        if (1 == dataBeans.getChangeType()) {
            holder.integralView.setText("+" + dataBeans.getChangeCount());      // 收入
        } else {
            // The count is prefixed as is, so a count that is already negative would display with
            // two minus signs.
            holder.integralView.setText("-" + dataBeans.getChangeCount());      // 支出
        }
    }

    public class IntegralViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView titleView;
        private AppCompatTextView orderNoView;
        private AppCompatTextView timeView;
        private AppCompatTextView integralView;

        public IntegralViewHolder(@androidx.annotation.NonNull @NotNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            orderNoView = itemView.findViewById(R.id.tv_order_number);
            timeView = itemView.findViewById(R.id.tv_create_time);
            integralView = itemView.findViewById(R.id.tv_integral);
        }

    }
}
