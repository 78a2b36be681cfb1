/*
 * Shows a read-only list of address areas, one text row per entry holding the entry's area name. A
 * null list shows no rows. Rows are inflated from the address row layout through the
 * application-wide context.
 */
package e.j.a.adapter.address;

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

public class SimpleAddressAdapter extends RecyclerView.Adapter<SimpleAddressAdapter.SimpleAddressViewHolder> {

    private List<AddressBean.DataBean> addresses;

    public SimpleAddressAdapter(List<AddressBean.DataBean> addresses) {
        // Keeps the caller's list reference, so later changes to it appear only after the adapter
        // is notified.
        this.addresses = addresses;
    }


    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so bind is never asked for an entry.
        if (addresses == null) {
            return 0;
        } else {
            return addresses.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleAddressViewHolder holder, int position) {
        AddressBean.DataBean addressBean = addresses.get(position);
        // Only the area name is bound to the row.
        holder.addressText.setText(addressBean.getAreaName());
    }

    @NonNull
    @Override
    public SimpleAddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(MyApplication.appContext).inflate(R.layout.item_address, parent, false);
        return new SimpleAddressViewHolder(view);
    }


    class SimpleAddressViewHolder extends RecyclerView.ViewHolder {

        private TextView addressText;

        public SimpleAddressViewHolder(@NonNull View itemView) {
            super(itemView);
            addressText = itemView.findViewById(R.id.tv_address_textview);
        }
    }
}
