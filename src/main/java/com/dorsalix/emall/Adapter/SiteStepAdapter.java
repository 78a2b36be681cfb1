/*
 * setData copies the step records into the adapter's list, and each record is bound to an
 * item_site_step row. The icon is the record's own green or gray image resource, chosen by its
 * status. The row's click handler passes the step title to the listener given at construction.
 */
package com.dorsalix.emall.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.SiteApplicationData;
import com.dorsalix.emall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps of a station application: icon (green once the step is done, status 20, else gray),
 * title and time. A tap reports the step's title.
 */
public class SiteStepAdapter extends RecyclerView.Adapter<SiteStepAdapter.StepViewHolder> {

    /**
     * This is the only status that counts as done; any other value, e.g. 10, shows the gray icon.
     */
    private static final int STATUS_DONE = 20;

    private final Context context;
    /**
     * Fixed at construction; when it is null, taps do nothing.
     */
    private final OnStepClickListener listener;
    private final List<SiteApplicationData> steps = new ArrayList<>();

    public SiteStepAdapter(Context context, OnStepClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setData(List<SiteApplicationData> data) {
        steps.clear();
        if (data != null) {
            steps.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return steps.size();
    }

    @NonNull
    @Override
    public StepViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StepViewHolder(LayoutInflater.from(context).inflate(R.layout.item_site_step, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StepViewHolder holder, int position) {
        final SiteApplicationData step = steps.get(position);
        boolean done = step.getStepStatus() == STATUS_DONE;
        // Both icons come from the record as drawable resource ids, so each step can carry its own
        // pair.
        holder.iconView.setImageResource(done ? step.getGreenImage() : step.getGrayImage());
        holder.titleText.setText(step.getTitle());
        holder.timeText.setText(step.getTime());
        // The lambda captures the record bound at this position. A rebind replaces the handler, so
        // the title sent always belongs to the row as it is shown.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // Only the title is sent, so the listener tells steps apart by their text.
                listener.onStepClick(step.getTitle());
            }
        });
    }

    public interface OnStepClickListener {
        void onStepClick(String stepName);
    }

    static class StepViewHolder extends RecyclerView.ViewHolder {
        final ImageView iconView;
        final TextView titleText;
        final TextView timeText;

        StepViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_step_icon);
            titleText = itemView.findViewById(R.id.tv_step_title);
            timeText = itemView.findViewById(R.id.tv_step_time);
        }
    }
}
