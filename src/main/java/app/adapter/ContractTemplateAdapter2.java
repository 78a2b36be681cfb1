/*
 * Shows a list of contract entries, each with a title and an optional checkbox, and keeps their
 * checked states in a list of flags with one flag per item. Each of the four methods that replace
 * or reset data rebuilds checkedStates to match items, so onBindViewHolder can read the flag at
 * the same position. setItems has to run before setShowCheckbox, resetSelection or selectByUrl,
 * because all three walk items. Tapping a checkbox leaves only that entry checked and reports it
 * to the listener, while tapping the row's container reports the entry as a detail request.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.PhotovoltaicContractBean;
import com.dorsalix.emall.R;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class ContractTemplateAdapter2 extends RecyclerView.Adapter<ContractTemplateAdapter2.ContractViewHolder> {

    List<PhotovoltaicContractBean> items;
    private ContractActionListener listener;
    private Boolean showCheckbox = true;
    /**
     * Index-aligned with items, one flag per entry. It is rebuilt from scratch rather than resized
     * whenever the data or the mode changes, and it is created in the constructor so no other
     * method sees it null.
     */
    private List<Boolean> checkedStates;
    private String selectedUrl;

    public ContractTemplateAdapter2(ContractActionListener listener) {
        this.listener = listener;
        if (checkedStates == null) {
            checkedStates = new ArrayList<>();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    /**
     * items must be non-null here because its size seeds the flags. All flags start false, so a
     * fresh list shows nothing checked.
     */
    public void setItems(List<PhotovoltaicContractBean> items) {
        this.items = items;
        checkedStates.clear();
        for (int i = 0; i < items.size(); i++) {
            checkedStates.add(false);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public ContractViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new ContractViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contract_template, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ContractViewHolder holder, int position) {
        final PhotovoltaicContractBean bean = items.get(position);
        holder.title.setText(bean.getName());
        holder.checkbox.setVisibility(showCheckbox ? View.VISIBLE : View.GONE);
        // The listener captures this bind's position and bean. notifyDataSetChanged rebinds every
        // row afterwards, which renews the captured values.
        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single selection: check the tapped item, clear all others
                for (int i = 0; i < checkedStates.size(); i++) {
                    if (i == position) {
                        // onSelect fires only when the tapped row was unchecked. For example,
                        // flags [false, true, false] stay unchanged with no callback on a tap at
                        // 1, and become [false, false, true] with one onSelect on a tap at 2.
                        if (!checkedStates.get(i)) {
                            checkedStates.set(i, true);
                            listener.onSelect(bean);
                        }
                    } else {
                        checkedStates.set(i, false);
                    }
                    notifyDataSetChanged();
                }
            }
        });

        // The box is always set from the flag because holders are recycled. After the rebind this
        // also undoes the box's own toggle when an already checked row is tapped.
        if (checkedStates.get(position)) {
            holder.checkbox.setChecked(true);
        } else {
            holder.checkbox.setChecked(false);
        }

        holder.container.setOnClickListener(v -> {
            listener.onDetailClick(bean);
        });
    }

    /**
     * Changing the mode also drops any current selection.
     */
    public void setShowCheckbox(Boolean showCheckbox) {
        this.showCheckbox = showCheckbox;
        checkedStates.clear();
        for (int i = 0; i < items.size(); i++) {
            checkedStates.add(false);
        }
        notifyDataSetChanged();
    }

    public void resetSelection() {
        checkedStates.clear();
        for (int i = 0; i < items.size(); i++) {
            checkedStates.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Checks every item whose lease URL equals url, and leaves all unchecked when none match.
     * getLeaseUrl() is dereferenced for each item, so it must be non-null for all of them.
     */
    public void selectByUrl(String url) {
        selectedUrl = url;
        checkedStates.clear();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getLeaseUrl().equals(url)) {
                checkedStates.add(true);
            } else {
                checkedStates.add(false);
            }
        }
        notifyDataSetChanged();
    }

    public class ContractViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView image;
        private AppCompatCheckBox checkbox;
        private AppCompatTextView title;
        private LinearLayoutCompat container;

        public ContractViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_pdf);
            checkbox = itemView.findViewById(R.id.cb_pdf);
            title = itemView.findViewById(R.id.tv_title);
            container = itemView.findViewById(R.id.rl_container);
        }
    }

    /**
     * Row callbacks: onSelect for a newly checked entry, and onDetailClick for a tap on the
     * container.
     */
    public interface ContractActionListener {
        void onSelect(PhotovoltaicContractBean templeteBean);

        void onDetailClick(PhotovoltaicContractBean templeteBean);
    }
}
