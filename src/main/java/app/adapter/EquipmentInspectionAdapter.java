/*
 * A RecyclerView adapter that lists main equipment inspection items grouped by material name. Each
 * row shows the item's details and a sticky header. onBindViewHolder compares each item's name
 * only with the item just before it. The header is shown for the first row and whenever the name
 * changes, and hidden otherwise, so groups are runs of adjacent equal names. The chosen case is
 * also stored as the row's tag using the TYPE constants, so code holding the item view can tell a
 * group start from a group member.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.MainEquipmentInspectionBean;
import com.dorsalix.emall.R;

import java.util.List;

//主设备巡检适配器
public class EquipmentInspectionAdapter extends RecyclerView.Adapter<EquipmentInspectionAdapter.EquipmentViewHolder> {


    /**
     * Shared reference set by setItems. Null means zero rows.
     */
    private List<MainEquipmentInspectionBean.DataBean> items;

    public void setItems(List<MainEquipmentInspectionBean.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
    //定义常量，用于表示RecyclerView中的第一个项、新组和相同组中的项的类型
    public static final int TYPE_FIRST = 1; // 表示为第一个项
    /**
     * These values only go into the row tag. The adapter does not override getItemViewType, so
     * every row uses one view type and one layout.
     */
    public static final int TYPE_NEW_GROUP = 2; // 表示为新组
    public static final int TYPE_SAME_GROUP = 3; // 表示为相同组


    @androidx.annotation.NonNull
    @org.jetbrains.annotations.NotNull
    @Override
    public EquipmentViewHolder onCreateViewHolder(@androidx.annotation.NonNull @org.jetbrains.annotations.NotNull ViewGroup parent, int viewType) {
        return new EquipmentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_equipment_inspection, parent, false));
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull @org.jetbrains.annotations.NotNull EquipmentViewHolder holder, int position) {

        MainEquipmentInspectionBean.DataBean dataBean = items.get(position);
        String materialName = dataBean.getMaterialName(); //每个项的材料名称
        //将获取到的materialName设置为holder中的headerText的文本
        holder.headerText.setText(materialName);
        holder.modelText.setText(dataBean.getSpecification());
        holder.unitText.setText(dataBean.getUnit());
        holder.quantityText.setText(dataBean.getQuantity());
        holder.supplierText.setText(dataBean.getSupplier());
        holder.remarkText.setText(dataBean.getRemark());
        //将前面获取到的 materialName 设置为 itemView 的内容描述
        holder.itemView.setContentDescription(materialName);

        //是一个 RecyclerView 项的第一个项，则将粘性头部视图 stickyHeader
        // 的可见性设置为可见，并将视图标记为 TYPE_FIRST。
        if (position == 0) {
            // Visibility is set on every branch because a recycled holder may still carry GONE
            // from an earlier same-group binding.
            holder.stickyHeader.setVisibility(View.VISIBLE);
            holder.itemView.setTag(TYPE_FIRST);
        } else {
            // Example: names A, A, B give tags TYPE_FIRST, TYPE_SAME_GROUP, TYPE_NEW_GROUP, with
            // headers visible on rows 0 and 2 only. The current name must be non-null because
            // equals is called on it. A null previous name never equals it, so that row starts a
            // new group.
            String previousMaterialName = items.get(position - 1).getMaterialName();
            //如果当前项的 materialName 与前一个项相同，即同一组中的项，则将粘性头部视图的可见性设置为不可见，并将视图标记为 TYPE_SAME_GROUP。
            if (materialName.equals(previousMaterialName)) {
                holder.stickyHeader.setVisibility(View.GONE);
                holder.itemView.setTag(TYPE_SAME_GROUP);
            // 如果当前项的 materialName 与前一个项不同，即新组，则将粘性头部视图的可见性设置为可见，并将视图标记为 TYPE_NEW_GROUP。
            } else {
                holder.stickyHeader.setVisibility(View.VISIBLE);
                holder.itemView.setTag(TYPE_NEW_GROUP);
            }
        }
    }

    public class EquipmentViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout stickyHeader;
        private AppCompatTextView headerText;
        private AppCompatTextView modelText;
        private AppCompatTextView unitText;
        private AppCompatTextView quantityText;
        private AppCompatTextView supplierText;
        private AppCompatTextView remarkText;

        public EquipmentViewHolder(@androidx.annotation.NonNull @org.jetbrains.annotations.NotNull View itemView) {
            super(itemView);
            //根据itemView和R.id找到对应的控件的id
            stickyHeader = itemView.findViewById(R.id.sticky_header);
            headerText = itemView.findViewById(R.id.header_textview);
            modelText = itemView.findViewById(R.id.tv_model);
            unitText = itemView.findViewById(R.id.tv_unit);
            quantityText = itemView.findViewById(R.id.tv_quantity);
            supplierText = itemView.findViewById(R.id.tv_supplier);
            remarkText = itemView.findViewById(R.id.tv_remark);

        }
    }
}
