/*
 * Adapter with a fixed count of zero, so a RecyclerView using it stays empty. If called, the
 * create method would inflate the address row layout, and the bind method leaves the row
 * untouched.
 */
package e.j.a.adapter.address;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.R;

public class StubAddressAdapter extends RecyclerView.Adapter<StubAddressAdapter.StubViewHolder> {


    @NonNull
    @Override
    public StubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(MyApplication.appContext).inflate(R.layout.item_address, parent, false);
        return new StubViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StubViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Constant zero, so no holder is ever created or bound.
        return 0;
    }



    class StubViewHolder extends RecyclerView.ViewHolder {

        public StubViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
