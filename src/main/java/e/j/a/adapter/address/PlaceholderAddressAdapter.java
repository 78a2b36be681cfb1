/*
 * Reports zero items at all times, which leaves an attached RecyclerView empty. The create method
 * would inflate the address row layout through the application-wide context, and binding does
 * nothing.
 */
package e.j.a.adapter.address;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.R;

public class PlaceholderAddressAdapter extends RecyclerView.Adapter<PlaceholderAddressAdapter.PlaceholderViewHolder> {


    @NonNull
    @Override
    public PlaceholderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(MyApplication.appContext).inflate(R.layout.item_address, parent, false);
        return new PlaceholderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlaceholderViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Always zero, so onCreateViewHolder and onBindViewHolder are never reached.
        return 0;
    }



    class PlaceholderViewHolder extends RecyclerView.ViewHolder {

        public PlaceholderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
