/*
 * Binds promotion zones. Each row shows a zone title above a nested two-column grid of that zone's
 * goods. setItems replaces the list and redraws every row. On each bind, the zone's goods are
 * converted to HomeGoodBean rows and handed to a HomeGoodAdapter kept on the row's inner
 * RecyclerView. A recycled row reuses its inner layout manager, spacing and adapter, so only the
 * goods list changes.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.HomeActivityGoodInfo;
import com.dorsalix.emall.Model.HomeGoodBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.DensityUtils;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Widget.GridSpacingDecoration;

import java.util.List;

/**
 * 首页促销商品
 */

public class ActivityGoodAdapter extends RecyclerView.Adapter<ActivityGoodAdapter.ActivityGoodViewHolder> {

    /**
     * Zones to show. This is null until setItems is first called, and getItemCount treats null as
     * an empty list.
     */
    private List<HomeActivityGoodInfo.DataBean> items;

    private Context context;

    public ActivityGoodAdapter(Context context) {
        this.context = context;
    }

    String[] tabNames = new String[]{"特惠专区", "家居百货", "京东自营"};

    public void setItems(List<HomeActivityGoodInfo.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @NonNull
    @Override
    public ActivityGoodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View outItem = LayoutInflater.from(context).inflate(R.layout.home_good_item_out, parent, false);
        return new ActivityGoodViewHolder(outItem);
    }


    @Override
    public void onBindViewHolder(@NonNull ActivityGoodViewHolder holder, int position) {

        HomeActivityGoodInfo.DataBean bean = items.get(position);

        holder.titleText.setText(bean.getObject().getZonename());

        // The goods rows carry the same field names as HomeGoodBean.DataBean, so a JSON round
        // trip converts them for the inner adapter.
        List<HomeGoodBean.DataBean> goods = JsonUtils.parseList(JsonUtils.toJson(bean.getListindexgood()), HomeGoodBean.DataBean.class);

        HomeGoodAdapter homeGoodAdapter;

        // A fresh row has neither a layout manager nor an adapter, so the grid and its spacing are
        // set up only once, here. Adding the decoration on every bind would stack another spacing
        // each time the row is reused.
        if (holder.innerRecycler.getLayoutManager() == null || holder.innerRecycler.getAdapter() == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            holder.innerRecycler.addItemDecoration(new GridSpacingDecoration(context, DensityUtils.dp2px(7.0F), R.color.home_bg));
            holder.innerRecycler.setLayoutManager(gridLayoutManager);
            homeGoodAdapter = new HomeGoodAdapter(context);
        } else {
            // A recycled row already holds the HomeGoodAdapter made on its first bind, so that
            // adapter is reused and only given the new goods.
            homeGoodAdapter = (HomeGoodAdapter) holder.innerRecycler.getAdapter();
        }
        homeGoodAdapter.setItems(goods);
        holder.innerRecycler.setAdapter(homeGoodAdapter);
    }

    class ActivityGoodViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView innerRecycler;
        private TextView titleText;

        public ActivityGoodViewHolder(@NonNull View itemView) {
            super(itemView);
            innerRecycler = itemView.findViewById(R.id.recyclerview_inner);
            titleText = itemView.findViewById(R.id.tv_tuijian_name);
        }
    }
}
