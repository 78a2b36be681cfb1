/*
 * Shows a list of common-problem entries in a RecyclerView, one item_shine_news row each, and
 * passes the tapped entry to the listener given to the constructor. setItems replaces the whole
 * list and redraws every row; until it is called, the adapter reports no rows. Each bind copies
 * four values into the holder's text views: the title, the source, the first ten characters of the
 * creation time and the view count.
 */
package com.dorsalix.emall.Activity.shine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.CommonProblemBean;
import com.dorsalix.emall.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CommonProblemAdapter extends RecyclerView.Adapter<CommonProblemAdapter.CommonProblemViewHolder> {

    private OnNewsClickListener listener;

    /**
     * Null until setItems is called; getItemCount treats null as an empty list.
     */
    List<CommonProblemBean.DataBean.ResultBean> items;

    public CommonProblemAdapter(OnNewsClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<CommonProblemBean.DataBean.ResultBean> items) {
        this.items = items;
        // notifyDataSetChanged redraws all rows, because no per-item difference is worked out.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public CommonProblemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonProblemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shine_news, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommonProblemViewHolder holder, int position) {
        CommonProblemBean.DataBean.ResultBean item = items.get(position);
        holder.titleText.setText(item.getTitle());
        holder.sourceText.setText(item.getSources());
        // Keeps characters 0 to 9 of createTime, so the value must be at least ten characters long
        // or substring throws.
        holder.timeText.setText(item.getCreateTime().substring(0, 10));
        // Appending "" turns the int into a String, so setText shows the number instead of reading
        // it as a string resource id.
        holder.viewCountText.setText(item.getViewCount() + "");
        // The lambda captures this row's item, so a tap reports the entry bound at this moment.
        holder.itemView.setOnClickListener(v -> listener.onNewsClick(item));
    }

    public class CommonProblemViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView titleText;
        private AppCompatTextView sourceText;
        private AppCompatTextView viewCountText;
        private AppCompatTextView timeText;

        public CommonProblemViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            sourceText = itemView.findViewById(R.id.tv_newsletter);
            viewCountText = itemView.findViewById(R.id.tv_viewers);
            timeText = itemView.findViewById(R.id.tv_time);
        }
    }

    public interface OnNewsClickListener {
        void onNewsClick(CommonProblemBean.DataBean.ResultBean news);
    }
}
