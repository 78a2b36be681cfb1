/*
 * Lists material items, each with a name and an editable field whose text is written back into the
 * item's spec on every change. A holder keeps the watcher it last attached. Each bind removes that
 * watcher, fills the field, and then attaches a new watcher bound to the current item.
 */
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

public class MaterialCodingAdapter extends RecyclerView.Adapter<MaterialCodingAdapter.MaterialCodingViewHolder> {

    private List<MaterialCodingActivity.MaterialItem> items;

    public void setItems(List<MaterialCodingActivity.MaterialItem> items) {
        // Stores the given list reference and redraws all rows.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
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
        // The old watcher is bound to the item the holder showed before. Removing it before
        // setText stops the new item's text from being written into that earlier item's spec.
        if (holder.watcher != null) {
            holder.countEdit.removeTextChangedListener(holder.watcher);
        }
        // A non-empty spec is copied into the field; otherwise the field is cleared.
        if (spec!=null && !"".equals(spec)) {
            holder.countEdit.setText(spec);
        } else {
            holder.countEdit.setText("");
        }
        // The item is captured here, so later edits go to the item bound at this position.
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is copied on every edit, so an emptied field stores an empty spec.
                item.setSpec(holder.countEdit.getText().toString());
            }
        };
        holder.countEdit.addTextChangedListener(holder.watcher);
    }

    public class MaterialCodingViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView nameText;

        private AppCompatEditText countEdit;

        private TextWatcher watcher;

        public MaterialCodingViewHolder( @NonNull @NotNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            countEdit = itemView.findViewById(R.id.et_count);
        }
    }
}
