/*
 * A RecyclerView adapter that shows the withdrawal record row layout a fixed six times. It holds
 * no data, binding leaves each row exactly as inflated, and the view holder keeps no references to
 * child views.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.R;

/**
 *提现记录适配器
 */

public class WithdrawalRecordAdapter extends RecyclerView.Adapter<WithdrawalRecordAdapter.WithdrawalViewHolder> {

    @androidx.annotation.NonNull
    @Override
    public WithdrawalViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        //将item_business_withdrawal_record作为一个布局文件填充（inflate）到父容器（parent）中，并将其作为一个新的视图（view）返回。
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_withdrawal_record, parent, false);
        return new WithdrawalViewHolder(view);
    }

    /**
     * Nothing is bound, so each recycled row keeps whatever the layout itself defines.
     */
    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull WithdrawalViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The row count is a constant, so the list length never depends on data.
        return 6;
    }

    public class WithdrawalViewHolder extends RecyclerView.ViewHolder {

        public WithdrawalViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
        }
    }
}
