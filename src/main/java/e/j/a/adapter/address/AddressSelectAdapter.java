/*
 * Lists address areas for selection, one text row each, coloured green when the entry's status
 * flag is set and grey otherwise. A tap passes the adapter, the tapped text view and its position
 * to the listener set through setListener. The text view is tagged with its entry so the listener
 * can read it from the view.
 */
package e.j.a.adapter.address;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.view.contract.OnItemClickListener;

import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Model.AddressBean;
import com.dorsalix.emall.R;

import java.util.List;

public class AddressSelectAdapter extends RecyclerView.Adapter<AddressSelectAdapter.AddressViewHolder> {

    private List<AddressBean.DataBean> addresses;
    private OnItemClickListener listener;

    public AddressSelectAdapter(List<AddressBean.DataBean> addresses) {
        this.addresses = addresses;
    }

    @Override
    public int getItemCount() {
        if (addresses == null) {
            return 0;
        } else {
            return addresses.size();
        }

    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated through the application-wide context rather than the parent's.
        View view = LayoutInflater.from(MyApplication.appContext).inflate(R.layout.item_address, parent, false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AddressViewHolder holder, final int position) {
        AddressBean.DataBean addressInfo = addresses.get(position);
        holder.addressText.setText(addressInfo.getAreaName());

        // highlight the selected area
        if (addressInfo.getStatus()) {
            // Both colours are set explicitly because a recycled row would otherwise keep the
            // previous entry's colour.
            holder.addressText.setTextColor(Color.parseColor("#65C15C"));
        } else {
            holder.addressText.setTextColor(Color.parseColor("#444444"));
        }


        holder.addressText.setTag(addressInfo);
        holder.addressText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set. The position passed is the one
                // captured when this row was bound.
                if (listener != null) {
                    listener.onItemClick(AddressSelectAdapter.this, holder.addressText, position);
                }
            }
        });
    }

    class AddressViewHolder extends RecyclerView.ViewHolder {

        private TextView addressText;

        public AddressViewHolder(@NonNull View itemView) {
            super(itemView);
            addressText = itemView.findViewById(R.id.tv_address_textview);
        }
    }
}
