/*
 * Renders query result rows showing title, money, balance and date text for each
 * DetailedQueryDataBean, and forwards a tap on any row to the DetailedQueryListener given at
 * construction. setItems swaps the backing list and redraws all rows; with no list the view is
 * empty.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.DetailedQueryDataBean;
import com.dorsalix.emall.R;

import java.util.List;

public class DetailedQueryAdapter extends RecyclerView.Adapter<DetailedQueryAdapter.DetailedQueryViewHolder> {

    /**
     * Must be non-null, since every row tap calls it without a check.
     */
    private DetailedQueryListener listener;
    private List<DetailedQueryDataBean> items;

    /**
     * The listener is fixed for the adapter's lifetime; there is no setter to change it.
     */
    public DetailedQueryAdapter(DetailedQueryListener listener) {
        this.listener = listener;
    }

    public void setItems(List<DetailedQueryDataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @androidx.annotation.NonNull
    @Override
    public DetailedQueryViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        // Each row comes from item_detailed_query, inflated unattached so RecyclerView can attach
        // and lay it out.
        return new DetailedQueryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detailed_query, parent, false));
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull DetailedQueryViewHolder holder, int position) {
        DetailedQueryDataBean dataBean = items.get(position);
        holder.titleView.setText(dataBean.getTitle());
        holder.moneyView.setText(dataBean.getMoney());
        holder.balanceView.setText(dataBean.getBalance());
        holder.dateView.setText(dataBean.getData());
        // The lambda captures this position's bean, so each rebind replaces the listener and a tap
        // always reports the row currently shown.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(dataBean));
    }

    public class DetailedQueryViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView titleView;
        private AppCompatTextView moneyView;
        private AppCompatTextView dateView;
        private AppCompatTextView balanceView;

        public DetailedQueryViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            moneyView = itemView.findViewById(R.id.tv_money);
            dateView = itemView.findViewById(R.id.tv_date);
            balanceView = itemView.findViewById(R.id.tv_balance);
        }
    }

    public interface DetailedQueryListener {
        void onItemClick(DetailedQueryDataBean dataBean);
    }
}
