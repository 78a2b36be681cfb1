package app.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.shine.MaterialCodingActivity;
import com.dorsalix.emall.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Lists material items with an editable spec field. Edits are written straight back into each
 * item.
 */
public class MaterialCodingAdapter extends RecyclerView.Adapter<MaterialCodingAdapter.MaterialCodingViewHolder> {

    private List<MaterialCodingActivity.MaterialItem> items;

    public void setItems(List<MaterialCodingActivity.MaterialItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Shows nothing until setItems gives a non-null list.
        return items == null ? 0 : items.size();
    }

    @NotNull
    @NonNull
    @Override
    public MaterialCodingViewHolder onCreateViewHolder( @NonNull @NotNull ViewGroup parent, int viewType) {
        return new MaterialCodingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_material_coding,parent,false));
    }

    @Override
    public void onBindViewHolder( @NonNull @NotNull MaterialCodingViewHolder holder, int position) {
        final MaterialCodingActivity.MaterialItem item = items.get(position);
        holder.nameText.setText(item.getName());
        String spec = item.getSpec();
        // Only a non-empty spec is copied into the field.
        if (spec!=null && !"".equals(spec)) {
            holder.countEdit.setText(spec);
        }
        // Every edit stores the field's whole current text as the item's spec, including an empty
        // string.
        holder.countEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setSpec(holder.countEdit.getText().toString());
            }
        });
    }

    public class MaterialCodingViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView nameText;

        private AppCompatEditText countEdit;

        public MaterialCodingViewHolder( @NonNull @NotNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            countEdit = itemView.findViewById(R.id.et_count);
        }
    }
}
