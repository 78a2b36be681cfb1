/*
 * Shows an array of strings as a numbered text list, one row per element. setOptions swaps in the
 * array and refreshes every row, and a null array counts as zero rows. Each row inflates
 * item_balance_list and gets its label written into tv_content during binding.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.R;

public class BalanceListAdapter extends RecyclerView.Adapter<BalanceListAdapter.TextItemViewHolder>{
    /**
     * Binding calls equals on the current element and reads element 0 for every row, so all
     * elements must be non-null.
     */
    private String[] options;

    public void setOptions(String[] options) {
        this.options = options;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return options == null ? 0 : options.length;
    }

    @Override @NonNull
    public TextItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // With no parent passed to inflate, the layout's root attributes are not turned into
        // RecyclerView layout params.
        return new TextItemViewHolder(LayoutInflater
                .from(viewGroup.getContext()).inflate(R.layout.item_balance_list, null));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull TextItemViewHolder holder, int i) {
        // "全部" is displayed as "全品类". If options[0] is non-empty, numbering starts at 1. If
        // options[0] is empty, row 0 is shown blank and the rest are numbered by index, so ["",
        // "A", "B"] gives "1、 A" and "2、 B".
        if(options[i].equals("全部")){
            holder.contentView.setText("全品类");
        }else if(!"".equals(options[0])){
            String item = i + 1 + "、 " + options[i];
            holder.contentView.setText(item);
        }else {
            if(i != 0){
                String item = i + "、 " + options[i];
                holder.contentView.setText(item);
            }else {
                holder.contentView.setText("");
            }
        }
    }

    public class TextItemViewHolder extends RecyclerView.ViewHolder{
        private TextView contentView;

        public TextItemViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_content);
        }
    }

}
