/*
 * setData copies the material records into the adapter's own list, and each record is bound to an
 * item_main_equipment_inspection row. The holder looks up that row's four text views once, when
 * the row is created.
 */
package com.dorsalix.emall.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.DesignDataBean;
import com.dorsalix.emall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Material application rows of a design: name, specification, unit and quantity.
 */
public class MateriaApplyAdapter extends RecyclerView.Adapter<MateriaApplyAdapter.MaterialViewHolder> {

    /**
     * Only setData changes this list, and it replaces the whole content each time.
     */
    private final List<DesignDataBean.DataBean.MateriaApplyDTOListBean> materials = new ArrayList<>();

    public void setData(List<DesignDataBean.DataBean.MateriaApplyDTOListBean> data) {
        materials.clear();
        // A null list leaves the table empty instead of failing.
        if (data != null) {
            materials.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return materials.size();
    }

    @NonNull
    @Override
    public MaterialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's context is used for inflating, so the adapter needs no Context of its own.
        return new MaterialViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_main_equipment_inspection, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MaterialViewHolder holder, int position) {
        DesignDataBean.DataBean.MateriaApplyDTOListBean material = materials.get(position);
        holder.nameText.setText(material.getMaterialName());
        // The specification is shown in the tv_model view.
        holder.modelText.setText(material.getSpecification());
        holder.unitText.setText(material.getUnit());
        holder.quantityText.setText(material.getQuantity());
    }

    static class MaterialViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView modelText;
        final TextView unitText;
        final TextView quantityText;

        MaterialViewHolder(View itemView) {
            super(itemView);
            // The material name is shown in the layout's header_textview.
            nameText = itemView.findViewById(R.id.header_textview);
            modelText = itemView.findViewById(R.id.tv_model);
            unitText = itemView.findViewById(R.id.tv_unit);
            quantityText = itemView.findViewById(R.id.tv_quantity);
        }
    }
}
