/*
 * Shows points zone sections as rows, each with a title from the data and, for the first four
 * positions, a fixed icon and range label. Tapping a row sends that section's range string to the
 * listener. setSections replaces the list and redraws.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.IntegralSpecialBean;
import com.dorsalix.emall.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class IntegralSectionAdapter extends RecyclerView.Adapter<IntegralSectionAdapter.SectionViewHolder> {

    /**
     * The list is kept by reference; null shows no rows.
     */
    List<IntegralSpecialBean.DataBean> sections;
    private OnSectionClickListener listener;

    public IntegralSectionAdapter(OnSectionClickListener listener) {
        this.listener = listener;
    }

    public void setSections(List<IntegralSpecialBean.DataBean> sections) {
        this.sections = sections;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return sections == null ? 0 : sections.size();
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SectionViewHolder(LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.item_special_area, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
        IntegralSpecialBean.DataBean dataBean = sections.get(position);
        // The icon and label are chosen by position, not by the data: position 0 shows "0-5千", 1
        // shows "5千-1万", 2 shows "1-2万" and 3 shows "2万以上". From position 4 on, neither is set, so
        // the holder keeps whatever icon and label it had.
        if (position == 0) {
            holder.icon.setImageResource(R.drawable.ic_section_1);
            holder.contentText.setText("0-5千");
        } else if (position == 1) {
            holder.icon.setImageResource(R.drawable.ic_section_2);
            holder.contentText.setText("5千-1万");
        } else if (position == 2) {
            holder.icon.setImageResource(R.drawable.ic_section_3);
            holder.contentText.setText("1-2万");
        } else if (position == 3) {
            holder.icon.setImageResource(R.drawable.ic_section_4);
            holder.contentText.setText("2万以上");
        }
        // The title always comes from the section's zone name, whatever the position.
        holder.titleText.setText(dataBean.getZoneName());

        // Each row sends its own range, captured at bind time; the listener from the constructor
        // is not null-checked.
        holder.itemView.setOnClickListener(view -> {
            listener.onSectionClick(dataBean.getRange());
        });

    }

    public class SectionViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView icon;
        private AppCompatTextView titleText;
        private AppCompatTextView contentText;

        public SectionViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_image);
            titleText = itemView.findViewById(R.id.tv_title);
            contentText = itemView.findViewById(R.id.tv_content);
        }
    }

    public interface OnSectionClickListener {
        void onSectionClick(String range);
    }
}
