/*
 * Lists village records by name and passes the tapped record to the VillageSelectListener given to
 * the constructor.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.VillageBean;
import com.dorsalix.emall.R;

import java.util.List;

public class VillageAdapter extends RecyclerView.Adapter<VillageAdapter.VillageViewHolder> {
    private List<VillageBean.DataBean.RecordsBean> villages;
    private VillageSelectListener selectListener;


    public  VillageAdapter(VillageSelectListener selectListener){
        this.selectListener = selectListener;
    }

    public void setVillages(List<VillageBean.DataBean.RecordsBean> villages) {
        // Stores the given list reference and redraws all rows.
        this.villages = villages;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return villages == null ? 0 : villages.size();
    }

    @NonNull
    @Override
    public VillageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return  new VillageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_village,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull VillageViewHolder holder, int position) {
        final VillageBean.DataBean.RecordsBean record = villages.get(position);
        holder.nameText.setText(record.getVillageName());
        // The record is captured at bind time, so a tap reports the record this holder currently
        // shows. The listener from the constructor is called without a null check.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectListener.onVillageSelected(record);
            }
        });
    }

    public class VillageViewHolder extends RecyclerView.ViewHolder{
        private AppCompatTextView nameText;

        public VillageViewHolder( @NonNull  View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_village);
        }
    }

    public interface  VillageSelectListener{
        void onVillageSelected(VillageBean.DataBean.RecordsBean record);
    }
}
