/*
 * Lists contract templates with a check box per row, letting at most one row be ticked and
 * reporting both ticks and row taps to a ContractListener. Tick state lives in checkedStates, a
 * list of exactly six flags that the constructor, selectPosition, setSelectable and clearSelection
 * each rebuild as all false, whatever the number of contracts shown. Rows at position six or
 * beyond have no flag, so they always render unchecked and a tap on their box reports nothing.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class ContractTemplateAdapter extends RecyclerView.Adapter<ContractTemplateAdapter.ContractViewHolder> {

    List<PhotovoltaicContractBean> contracts;

    private ContractListener listener;

    /**
     * Boxed, so a null passed to setSelectable would throw NullPointerException when
     * onBindViewHolder unboxes it.
     */
    private Boolean selectable = true;

    /**
     * Fixed at six entries; index i holds the tick state of adapter position i.
     */
    private List<Boolean> checkedStates;

    private int selectedPosition;

    public ContractTemplateAdapter(ContractListener listener) {
        this.listener = listener;
        if (checkedStates == null) {          //初始化选中项
            checkedStates = new ArrayList<>();
        }
        for (int i = 0; i < 6; i++){
            checkedStates.add(false);
        }
    }

    /**
     * Ticks one row and unticks the rest without calling the listener; position must be 0 to 5,
     * otherwise set throws IndexOutOfBoundsException after the flags were already reset.
     */
    public void selectPosition(int position) {
        selectedPosition = position;
        checkedStates.clear();
        for (int i = 0; i < 6; i++){
            checkedStates.add(false);
        }
        checkedStates.set(position, true);
        this.notifyDataSetChanged();
    }

    public void setContracts(List<PhotovoltaicContractBean> contracts) {
        this.contracts = contracts;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return contracts == null ? 0 : contracts.size();
    }

    /**
     * Switching mode also drops any tick, so turning selectable off and back on leaves nothing
     * checked.
     */
    public void setSelectable(Boolean selectable){
        this.selectable = selectable;
        checkedStates.clear();
        for (int i = 0; i < 6; i++){
            checkedStates.add(false);
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        checkedStates.clear();
        for (int i = 0; i < 6; i++){
            checkedStates.add(false);
        }
        notifyDataSetChanged();
    }

    @androidx.annotation.NonNull
    @NotNull
    @Override
    public ContractViewHolder onCreateViewHolder(@androidx.annotation.NonNull @NotNull ViewGroup parent, int viewType) {
        return new ContractViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contract_template, parent, false));
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull @NotNull ContractViewHolder holder, int position) {
        PhotovoltaicContractBean contract = contracts.get(position);
        holder.titleView.setText(contract.getName());
        holder.checkBox.setVisibility(selectable ? View.VISIBLE : View.GONE);
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks all six flags: the tapped row flips and every other row is cleared, so at
                // most one stays true. Example: row 2 ticked, tap row 4 gives flag 2 false, flag 4
                // true and the listener gets "4"; tapping row 4 again clears all flags and the
                // listener gets null.
                for (int i = 0; i < checkedStates.size(); i++) {
                    if (i == position) {
                        if (checkedStates.get(i)){
                            checkedStates.set(i, false);
                            listener.onContractSelected(null);
                        }else {
                            checkedStates.set(i, true);
                            // The position leaves as decimal text, 3 becoming "3", so the listener
                            // gets an index into contracts rather than the contract bean.
                            listener.onContractSelected("" + position);
                        }
                    } else {
                        checkedStates.set(i, false);
                    }
                    notifyDataSetChanged();
                }
            }
        });

        // The size check keeps positions beyond the six flags from throwing; those rows show
        // unchecked.
        if (position < checkedStates.size() && checkedStates.get(position)){
            holder.checkBox.setChecked(true);
        }else {
            holder.checkBox.setChecked(false);
        }
        // Taps on the row body go to onContractClick with the bean itself, while the check box
        // alone handles selection.
        holder.containerView.setOnClickListener(view -> listener.onContractClick(contract));
    }

    public class ContractViewHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView pdfIconView;
        private AppCompatCheckBox checkBox;
        private AppCompatTextView titleView;
        private LinearLayoutCompat containerView;

        public ContractViewHolder(@androidx.annotation.NonNull @NotNull View itemView) {
            super(itemView);
            pdfIconView = itemView.findViewById(R.id.iv_pdf);
            checkBox = itemView.findViewById(R.id.cb_pdf);
            titleView = itemView.findViewById(R.id.tv_title);
            containerView = itemView.findViewById(R.id.rl_container);
        }
    }

    public interface ContractListener {
        void onContractSelected(String num);//注意 参数是String
        void onContractClick(PhotovoltaicContractBean contract);
    }
}
