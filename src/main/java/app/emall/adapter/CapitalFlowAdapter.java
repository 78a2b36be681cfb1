/*
 * Lists capital flow records, one row per entry showing its time, amount, payment platform label
 * and order number. setItems swaps in a new list and redraws every row. Each bind installs a click
 * handler that opens CapitalFlowDetailActivity with the entry's id under the fund_id extra. Only
 * the row at position 0 shows its top divider line.
 */
package app.emall.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.mine.CapitalFlowDetailActivity;
import com.dorsalix.emall.Model.CapitalFlowInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.DateUtils;

import java.util.List;

/**
 * 资金流水Adapter
 */

public class CapitalFlowAdapter extends RecyclerView.Adapter<CapitalFlowAdapter.CapitalFlowHolder> {

    private Context context;
    private List<CapitalFlowInfo.DataBeanX.DataBean> items;

    public CapitalFlowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter works before setItems is called.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    public void setItems(List<CapitalFlowInfo.DataBeanX.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CapitalFlowHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.capital_flow_item_view, viewGroup, false);
        return new CapitalFlowHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CapitalFlowHolder holder, int i) {
        CapitalFlowInfo.DataBeanX.DataBean dataBean = items.get(i);

        // The listener is set on every bind, so a recycled row opens the record now bound to it
        // rather than the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CapitalFlowDetailActivity.class);
                intent.putExtra("fund_id", dataBean.getId());
                context.startActivity(intent);
            }
        });
        // Creation time is shown to the second with the yyyy-MM-dd HH:mm:ss pattern.
        String datetime = DateUtils.format(dataBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
        holder.orderTimeText.setText(datetime);
        holder.moneyText.setText(dataBean.getFundVariation());
        // Platform codes 0 to 4 each select a fixed label; any other code sets no text, so the
        // view keeps whatever label it already had.
        if (dataBean.getFundVariationPlatform() == 0) {
            holder.payTypeText.setText("余额");
        } else if (dataBean.getFundVariationPlatform() == 1) {
            holder.payTypeText.setText("钱包");
        } else if (dataBean.getFundVariationPlatform() == 2) {
            holder.payTypeText.setText("微信");
        } else if (dataBean.getFundVariationPlatform() == 3) {
            holder.payTypeText.setText("支付宝");
        } else if (dataBean.getFundVariationPlatform() == 4) {
            holder.payTypeText.setText("银联");
        }

        // Trade type 0 shows the main trade number and 1 shows the out trade number; any other
        // type sets no text.
        if (dataBean.getTradeType() == 0) {
            //主订单
            holder.orderNumText.setText(dataBean.getMainTradeNo());
        } else if (dataBean.getTradeType() == 1) {
            //子订单
            holder.orderNumText.setText(dataBean.getOutTradeNo());
        }
        // Both branches are needed because rows are recycled: a view first bound at position 0
        // must hide its line again when reused lower down.
        if (i == 0) {
            holder.topLine.setVisibility(View.VISIBLE);
        } else {
            holder.topLine.setVisibility(View.GONE);
        }
    }

    class CapitalFlowHolder extends RecyclerView.ViewHolder {

        private TextView orderNumText;
        private TextView orderTimeText;
        private TextView moneyText; //金额
        private TextView payTypeText;
        private TextView gotoDetailText;
        private View topLine;

        public CapitalFlowHolder(@NonNull View itemView) {
            super(itemView);

            orderNumText = itemView.findViewById(R.id.tv_order_num);
            orderTimeText = itemView.findViewById(R.id.tv_order_time);
            moneyText = itemView.findViewById(R.id.tv_money_count);
            payTypeText = itemView.findViewById(R.id.tv_pay_type);
            gotoDetailText = itemView.findViewById(R.id.tv_goto_detail);
            topLine = itemView.findViewById(R.id.view_top_line);
        }
    }
}
