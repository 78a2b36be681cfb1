package app.adapter;

import com.dorsalix.emall.Model.HomeAreaBean;
import com.dorsalix.emall.R;

import e.c.a.c.a.c_2;
import e.c.a.c.a.e_2;

public class BottomNavAdapter extends c_2<HomeAreaBean.DataBean, e_2> {

    /**
     * Starts at 0, so the first area is highlighted before any selection is made.
     */
    private int selectedPosition = 0;

    public BottomNavAdapter() {
        super(R.layout.item_home_bottom_navigation);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // All rows rebind, so the old row loses its mark as the new one gains it.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(e_2 holder, HomeAreaBean.DataBean item) {
        holder.a(R.id.tv_filter, item.getSpecialAreaName());
        holder.c(R.id.iv_filter, selectedPosition == holder.getAdapterPosition());
    }
}
