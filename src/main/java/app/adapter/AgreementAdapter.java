/*
 * Shows a list of agreements below one fixed header row. Position 0 is always the header, and each
 * later position n shows agreements.get(n - 1). getItemViewType, getItemCount and onBindViewHolder
 * all depend on this same one-row offset. setAgreements replaces the list and refreshes every row.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Model.AgreementInfo;
import com.dorsalix.emall.R;

import java.util.List;

public class AgreementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 100;
    private static final int TYPE_NORMAL = 111;
    private List<AgreementInfo> agreements;

    public void setAgreements(List<AgreementInfo> agreements) {
        this.agreements = agreements;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The +1 is the header row. A null list shows nothing at all, not even the header, while
        // an empty list shows only the header.
        return agreements == null ? 0 : agreements.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both the view type and the holder class are checked, so a holder of the other kind is
        // never cast.
        if (getItemViewType(position) == TYPE_HEADER && holder instanceof AgreementHeaderViewHolder) {
            // the header has nothing to bind
        } else if (getItemViewType(position) == TYPE_NORMAL && holder instanceof AgreementContentViewHolder) {
            final AgreementContentViewHolder contentViewHolder = (AgreementContentViewHolder) holder;
            // Subtracting one skips the header: position 1 reads agreements.get(0), and position 3
            // reads agreements.get(2).
            contentViewHolder.contentTitleText.setText(agreements.get(position - 1).name);
            contentViewHolder.contentText.setText(agreements.get(position - 1).details);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // Both layouts are inflated with the application context instead of the parent's
            // context, so the inflated views take their theme from the application rather than
            // from the hosting activity.
            final View topView = LayoutInflater.from(MyApplication.appContext)
                    .inflate(R.layout.item_top_agreement_top, parent, false);
            return new AgreementHeaderViewHolder(topView);
        } else {
            final View contentView = LayoutInflater.from(MyApplication.appContext)
                    .inflate(R.layout.item_normal_agreement_view, parent, false);
            return new AgreementContentViewHolder(contentView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_NORMAL;
        }
    }

    class AgreementHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        public AgreementHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_main_title);
        }
    }

    class AgreementContentViewHolder extends RecyclerView.ViewHolder {
        TextView contentTitleText;
        TextView contentText;
        public AgreementContentViewHolder(@NonNull View itemView) {
            super(itemView);
            contentTitleText = itemView.findViewById(R.id.tv_content_title);
            contentText = itemView.findViewById(R.id.tv_content);
        }
    }
}
