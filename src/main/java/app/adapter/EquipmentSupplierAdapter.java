/*
 * Lists equipment suppliers as rows of image and name, built from a list handed in through
 * setItems, with no click handling. A null list counts as empty. Each bind loads the supplier
 * image and writes its title.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.EquipmentSupplierBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ImageLoader;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class EquipmentSupplierAdapter extends RecyclerView.Adapter<EquipmentSupplierAdapter.SupplierViewHolder> {

    /**
     * Package-visible and replaced wholesale by setItems, which refreshes every row. The adapter
     * holds the caller's list reference rather than a copy.
     */
    List<EquipmentSupplierBean.DataBean> items;

    public void setItems(List<EquipmentSupplierBean.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @NotNull
    @Override
    public SupplierViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new SupplierViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_equipment_supplier, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull SupplierViewHolder holder, int position) {
        EquipmentSupplierBean.DataBean bean = items.get(position);
        // The image string is trimmed before loading, so leading or trailing spaces never reach
        // the loader. Because trim is called on it, getImage() must be non-null.
        ImageLoader.loadImage(holder.image.getContext(), bean.getImage().trim(), holder.image);
        holder.name.setText(bean.getTitle());
    }

    public class SupplierViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView image;
        private AppCompatTextView name;

        public SupplierViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            name = itemView.findViewById(R.id.tv_name);
        }
    }
}
