/*
 * Shows a row of special-area names and marks one item as selected by showing its indicator icon
 * only at the adapter position equal to selectedPosition.
 */
package app.adapter;

import com.dorsalix.emall.Model.HomeAreaBean;
import com.dorsalix.emall.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BottomNavAdapter extends BaseQuickAdapter<HomeAreaBean.DataBean, BaseViewHolder> {

    private int selectedPosition = 0;

    public BottomNavAdapter() {
        super(R.layout.item_home_bottom_navigation);
    }

    /**
     * Rebinds every item, because the old and the new selected rows both need their indicator
     * redrawn.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeAreaBean.DataBean item) {
        holder.setText(R.id.tv_filter, item.getSpecialAreaName());
        holder.setVisible(R.id.iv_filter, selectedPosition == holder.getAdapterPosition());
    }
}
