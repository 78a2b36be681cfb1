/*
 * Shows linked store zones as image tiles and sends a tap to a screen chosen by the zone name.
 * Each bind loads the zone picture, turning relative paths into full addresses with a fixed host,
 * and then installs a click listener. Two named zones open PrefectureActivity with that name as
 * the title, and every other zone opens GoodStoreActivity for the store id held in zonespare1.
 * setItems swaps the whole list and redraws it.
 */
package app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.PrefectureActivity;
import com.dorsalix.emall.Activity.good.GoodStoreActivity;
import com.dorsalix.emall.Model.HomeDataBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ImageLoader;

import java.util.List;

/**
 * 首页关联店铺
 */
public class AssociatedStoreAdapter extends RecyclerView.Adapter<AssociatedStoreAdapter.AssociatedStoreViewHolder> {

    /**
     * Zone rows. Null means nothing has been set yet, and the list then shows no items.
     */
    private List<HomeDataBean.DataBean> items;

    private Context context;

    private int[] iconIds = {R.drawable.ic_jd_icon, R.drawable.ic_suning_icon, R.drawable.ic_original_farming, R.drawable.ic_glowing_red, R.drawable.ic_gz};

    public AssociatedStoreAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<HomeDataBean.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AssociatedStoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflateView = LayoutInflater.from(context).inflate(R.layout.item_associated_store_imageview, parent, false);
        return new AssociatedStoreViewHolder(inflateView);
    }

    @Override
    public void onBindViewHolder(@NonNull AssociatedStoreViewHolder holder, int position) {
        final HomeDataBean.DataBean bean = items.get(position);
        String imgUrl = bean.getZonepicture();
        String zoneName = bean.getZonename();
        // A null picture path skips loading altogether. A path containing "http" is used as is,
        // and anything else is taken as relative and gets the host prefix.
        if (imgUrl != null) {
            if (imgUrl.contains("http")) {
                ImageLoader.loadImageNoAnimation(context, imgUrl, holder.storeImage);
            } else {
                ImageLoader.loadImageNoAnimation(context, "https://store.example" + imgUrl, holder.storeImage);
            }
        }

        // Every branch sets a listener, so a recycled row always replaces the one left from its
        // previous zone.
        if ("扶贫专区".equals(zoneName)) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PrefectureActivity.class);
                    intent.putExtra("arg_title", "扶贫专区");
                    context.startActivity(intent);
                }
            });
        } else if ("节日礼包".equals(zoneName)) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PrefectureActivity.class);
                    intent.putExtra("arg_title", "节日礼包");
                    context.startActivity(intent);
                }
            });
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GoodStoreActivity.class);
                    // zonespare1 is parsed as a decimal integer when the tile is tapped, so "12"
                    // becomes store_id 12. A value that is not a number throws
                    // NumberFormatException at click time.
                    intent.putExtra("store_id", Integer.valueOf(bean.getZonespare1()));
                    context.startActivity(intent);
                }
            });
        }

    }

    class AssociatedStoreViewHolder extends RecyclerView.ViewHolder {

        private ImageView storeImage;

        AssociatedStoreViewHolder(@NonNull View itemView) {
            super(itemView);
            storeImage = itemView.findViewById(R.id.iv_associated_store);
        }
    }
}
