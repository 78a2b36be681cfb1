/*
 * Shows zones from IntegralSpecialBean.DataBean as a round picture with a title, and reports a
 * tapped zone's id to a SpecialAreaClickListener. setItems replaces the list and refreshes all
 * rows, and a null list shows none. Each bind loads the picture, sets the title and installs a
 * fresh click listener on the row.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.IntegralSpecialBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SpecialAreaAdapter2 extends RecyclerView.Adapter<SpecialAreaAdapter2.SpecialAreaViewHolder> {
    private SpecialAreaClickListener listener;
    List<IntegralSpecialBean.DataBean> items;

    public SpecialAreaAdapter2(SpecialAreaClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<IntegralSpecialBean.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public SpecialAreaAdapter2.SpecialAreaViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SpecialAreaAdapter2.SpecialAreaViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_special_area, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SpecialAreaAdapter2.SpecialAreaViewHolder holder, int i) {
        IntegralSpecialBean.DataBean bean = items.get(i);
        // The picture path always gets the static host prepended; unlike EquipmentAdapter, it
        // makes no check for a full http URL.
        ImageLoader.loadImage(holder.avatarView.getContext(), "https://static.example" + bean.getZoneSmallPicture(), holder.avatarView);
        holder.titleView.setText(bean.getZoneName());
        // Captures this bind's record, so a recycled row reports its current zone; the listener
        // must be non-null because it is called unchecked.
        holder.itemView.setOnClickListener(v -> {
            listener.onZoneSelected(bean.getZoneId());
        });
    }

    public class SpecialAreaViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView avatarView;
        private AppCompatTextView titleView;

        public SpecialAreaViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_image);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Receives only the zone id, not the row position.
     */
    public interface SpecialAreaClickListener {
        void onZoneSelected(String zoneId);
    }
}
