/*
 * Shows service providers as logo-only rows and passes the tapped provider to a ProviderListener.
 * Each logo URL is built by trimming the bean's logo path and appending it to a fixed host prefix,
 * then handed to ImageLoader with the row's image view.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.ProviderInfoBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ImageLoader;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ProviderAdapter extends RecyclerView.Adapter<ProviderAdapter.ProviderViewHolder> {

    List<ProviderInfoBean.DataBean.InfoBean> providers;

    /**
     * Set once in the constructor and called on every tap without a null check.
     */
    private ProviderListener listener;

    public ProviderAdapter(ProviderListener listener) {
        this.listener = listener;
    }

    public void setProviders(List<ProviderInfoBean.DataBean.InfoBean> providers) {
        this.providers = providers;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return providers == null ? 0 : providers.size();
    }

    @androidx.annotation.NonNull
    @NotNull
    @Override
    public ProviderViewHolder onCreateViewHolder(@androidx.annotation.NonNull @NotNull ViewGroup parent, int viewType) {
        // Rows use item_ecological_service_provider, inflated unattached.
        return new ProviderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ecological_service_provider, parent, false));
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull @NotNull ProviderViewHolder holder, int position) {
        ProviderInfoBean.DataBean.InfoBean dataBean = providers.get(position);
        // trim strips surrounding whitespace from the path before concatenation; a null logo path
        // makes trim throw NullPointerException.
        ImageLoader.loadImage(holder.logoView.getContext(),"https://shop.example" + dataBean.getCompanyLogo().trim(),holder.logoView);
        // Captures this row's bean, so the listener receives the provider currently bound, even
        // after the holder is recycled.
        holder.itemView.setOnClickListener(view -> listener.onProviderClick(dataBean));
    }

    public class ProviderViewHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView logoView;

        public ProviderViewHolder(@androidx.annotation.NonNull @NotNull View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.iv_image);
        }
    }

    public interface ProviderListener {
        void onProviderClick(ProviderInfoBean.DataBean.InfoBean dataBean);
    }
}
