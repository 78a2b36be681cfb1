/*
 * Lists generated preview contracts as rows showing the owner name and creation date, and passes
 * the tapped entry to a listener. setItems swaps in a new list and redraws all rows, and a null
 * list shows none.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.CeneratePreviewContractBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.DateUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PreviewContractAdapter extends RecyclerView.Adapter<PreviewContractAdapter.PreviewViewHolder> {

    List<CeneratePreviewContractBean.DataBean> items;

    /**
     * Supplied at construction and called on every row tap. Row clicks dereference it, so it must
     * not be null.
     */
    private PreviewClickListener listener;

    public PreviewContractAdapter(PreviewClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<CeneratePreviewContractBean.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @NotNull
    @Override
    public PreviewViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new PreviewViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_sing, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull PreviewViewHolder holder, int position) {
        CeneratePreviewContractBean.DataBean bean = items.get(position);
        holder.title.setText(bean.getOwnerName());
        // The creation time goes through DateUtils.formatDate with a year-month-day pattern, so
        // only the date part is shown.
        holder.time.setText(DateUtils.formatDate(bean.getCreateTime(), "yyyy-MM-dd"));
        // Each bind installs a new listener bound to this row's bean, replacing the one left from
        // the holder's previous item.
        holder.itemView.setOnClickListener(v -> {
            listener.onPreviewClick(bean);
        });
    }

    public class PreviewViewHolder extends RecyclerView.ViewHolder {
        private LinearLayoutCompat container;
        private AppCompatImageView image;
        private AppCompatTextView title;
        private AppCompatTextView time;

        public PreviewViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.rl_container);
            image = itemView.findViewById(R.id.iv_pdf);
            title = itemView.findViewById(R.id.tv_title);
            time = itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * A single callback for a row tap, receiving the full entry rather than its position.
     */
    public interface PreviewClickListener {
        void onPreviewClick(CeneratePreviewContractBean.DataBean bean);
    }
}
