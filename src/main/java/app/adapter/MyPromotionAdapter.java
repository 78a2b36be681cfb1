/*
 * Shows people gained through promotion as rows of actual name, phone and apply time, taken
 * straight from each bean without formatting. The list arrives through setPromotions, which swaps
 * the reference and redraws; no click handling is attached to the rows.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.MyPromotionBean;
import com.dorsalix.emall.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MyPromotionAdapter extends RecyclerView.Adapter<MyPromotionAdapter.PromotionViewHolder> {

    /**
     * Null until setPromotions runs; getItemCount then reports zero, so onBindViewHolder is never
     * reached.
     */
    List<MyPromotionBean.DataBean.DataBeans> promotions;

    public void setPromotions(List<MyPromotionBean.DataBean.DataBeans> promotions) {
        this.promotions = promotions;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return promotions == null ? 0 : promotions.size();
    }

    @androidx.annotation.NonNull
    @NotNull
    @Override
    public PromotionViewHolder onCreateViewHolder(@androidx.annotation.NonNull @NotNull ViewGroup parent, int viewType) {
        // Rows are inflated from item_my_promotion without attaching to the parent; RecyclerView
        // attaches them.
        return new PromotionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_promotion, parent, false));
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull @NotNull PromotionViewHolder holder, int position) {
        // Position is always within promotions here because getItemCount bounds it.
        MyPromotionBean.DataBean.DataBeans dataBean = promotions.get(position);
        holder.nameView.setText(dataBean.getActualName());
        holder.phoneView.setText(dataBean.getPhone());
        holder.timeView.setText(dataBean.getApplyTime());
    }

    public class PromotionViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView nameView;
        private AppCompatTextView phoneView;
        private AppCompatTextView timeView;

        /**
         * Looks up the three text views once, so binding does no view searches.
         */
        public PromotionViewHolder(@androidx.annotation.NonNull @NotNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            phoneView = itemView.findViewById(R.id.tv_phone);
            timeView = itemView.findViewById(R.id.tv_time);
        }
    }
}
