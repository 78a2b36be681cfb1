/*
 * Shows a list of partner entries in a RecyclerView, one text row per entry holding its title. The
 * caller hands in the list through setPartners, which replaces the reference and redraws every
 * row; a null list simply yields an empty view.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.ConstructionPartnerBean;
import com.dorsalix.emall.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ConstructionPartnerAdapter extends RecyclerView.Adapter<ConstructionPartnerAdapter.ConstructionPartnerViewHolder> {

    /**
     * Held by reference, not copied, so later edits to the caller's list show up only after
     * another notify call.
     */
    List<ConstructionPartnerBean.DataBean> partners;

    public void setPartners(List<ConstructionPartnerBean.DataBean> partners) {
        this.partners = partners;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return partners == null ? 0 : partners.size();
    }

    @androidx.annotation.NonNull
    @NotNull
    @Override
    public ConstructionPartnerViewHolder onCreateViewHolder(@androidx.annotation.NonNull @NotNull ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, since RecyclerView adds the row itself.
        return new ConstructionPartnerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_construction_partner, parent, false));
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull @NotNull ConstructionPartnerViewHolder holder, int position) {
        // getItemCount returns 0 for a null list, so binding only happens when partners is set and
        // position is in range.
        ConstructionPartnerBean.DataBean dataBean = partners.get(position);
        holder.titleView.setText(dataBean.getTitle());
    }

    public class ConstructionPartnerViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView titleView;

        public ConstructionPartnerViewHolder(@androidx.annotation.NonNull @NotNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_name);
        }
    }
}
