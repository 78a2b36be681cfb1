/*
 * Adapter that always reports zero items, so a RecyclerView given it shows no rows and never calls
 * its create or bind methods. If it were asked, it would inflate the address row layout and bind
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

public class EmptyAddressAdapter extends RecyclerView.Adapter<EmptyAddressAdapter.EmptyViewHolder> {


    @NonNull
    @Override
    public EmptyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(MyApplication.appContext).inflate(R.layout.item_address, parent, false);
        return new EmptyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EmptyViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Fixed at zero, so there is no data to bind.
        return 0;
    }


    class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
