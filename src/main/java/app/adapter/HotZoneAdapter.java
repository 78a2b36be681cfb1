/*
 * Shows zone names from HomeDataBean.DataBean records and reports taps to a ZoneClickListener.
 * Each bind installs a click listener on the name view that replaces the one set in the holder
 * constructor. Row 0 sends its stored zone id through onTagClick, and every other row sends its
 * position through onItemClick. The constructor's tag-based listener is therefore replaced on a
 * holder's first bind.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.HomeDataBean;
import com.dorsalix.emall.R;

import java.util.List;

public class HotZoneAdapter extends RecyclerView.Adapter<HotZoneAdapter.ZoneViewHolder> {

    private ZoneClickListener listener;
    List<HomeDataBean.DataBean> items;

    /**
     * May be null for row 0, whose handler checks for null, but other rows call it without a
     * check.
     */
    public HotZoneAdapter(ZoneClickListener listener) {
        this.listener = listener;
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
    public ZoneViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ZoneViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_hot_top,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ZoneViewHolder holder, int i) {
        // Row 0 behaves differently from the others. It carries the zone id as its tag and reports
        // that tag through onTagClick. Other rows replace that listener with one that reports
        // their position.
        HomeDataBean.DataBean bean = items.get(i);
        holder.nameView.setText(bean.getZonename());
        if(i != 0){
            holder.nameView.setOnClickListener(v->{
                // i is captured from this bind, so the reported position is the one at bind time.
                listener.onItemClick(i);
            });
        }else {
            // The tag is cast back to String on click, so the zone id must be a String or null.
            holder.nameView.setTag(bean.getZoneid());
            holder.nameView.setOnClickListener(v -> {
                if(v.getTag() == null || listener == null)
                    return;
                listener.onTagClick((String) v.getTag());
            });
        }
    }

    public class ZoneViewHolder extends RecyclerView.ViewHolder{
        private TextView nameView;

        public ZoneViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_hot_name);
            this.nameView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if(v.getTag() == null)
                        return;
                    if(listener == null)
                        return;
                    String zoneId = (String) v.getTag();
                    listener.onTagClick(zoneId);
                }
            });
        }
    }


    /**
     * Two callbacks, because row 0 reports a zone id while the other rows report a position.
     */
    public interface ZoneClickListener {
        /**
         * 点击事件
         * @param position 点击item的位置
         */
        void onItemClick(int position);

        /**
         * 点击事件
         * @param tag 点击item的tag
         */
        void onTagClick(String tag);
    }

}
