/*
 * Shows message records with a read or unread icon. When enabled, one extra footer row after the
 * last record reports loading progress. getItemCount and getItemViewType place the footer at index
 * records.size(). onCreateViewHolder inflates a message row or the footer layout by view type, and
 * onBindViewHolder fills whichever holder it gets. A tap on a message marks it read, redraws, and
 * opens the message detail screen.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.Activity_Msg_Detail;
import com.dorsalix.emall.Model.MsgListInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ThrottleUtils;

import java.util.List;

/**
 * Message list with an optional trailing footer row. footerState holds 0, 1 or 2, as set by the
 * setFooter methods, and picks the footer text on bind.
 */
public class MsgListAdapter extends FooterLoadMoreAdapter {
    private LayoutInflater inflater;
    private Context context;
    List<MsgListInfo.ObjBean.RecordsBean>records;
    String tag = "";
    MsgItemHolder itemHolder;
    private boolean hasFooter = false;
    private int footerState = 0;
    private String placeholder = "";

    public MsgListAdapter(Context context, List<MsgListInfo.ObjBean.RecordsBean>records) {
        this.context = context;
        this.records = records;
        // If the inflater cannot be obtained, the exception is only printed and inflater stays
        // null.
        try {
            inflater = LayoutInflater.from(context);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void setFooterNormal() {
        // Ignored while the footer is off, so footerState keeps its old value. None of the three
        // footer setters notifies; the footer text changes on its next bind, for example after
        // refresh().
        if (hasFooter) {
            footerState = 0;
        }
    }

    @Override
    public void setFooterLoading() {
        if (hasFooter) {
            footerState = 1;
        }
    }

    @Override
    public void setFooterEnd() {
        if (hasFooter) {
            footerState = 2;
        }
    }

    /**
     * Redraws every row. This is how footer state changes and setFooterEnabled become visible.
     */
    public void refresh() {
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: 10 records with the footer on gives 11 rows, the last being the footer. A null
        // list gives 0 even with the footer on.
        if (records != null) {
            if (hasFooter) {
                return records.size() + 1;
            } else {
                return records.size();
            }
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Position records.size() is one past the last record, and that row only exists when the
        // footer is counted.
        if (hasFooter && position==records.size()) {
            return ViewType.Footer.ordinal();
        } else {
            return ViewType.Normarl.ordinal();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, matching what onCreateViewHolder built for each view type.
        if (holder instanceof MsgItemHolder) {
            final MsgItemHolder itemHolder = (MsgItemHolder) holder;
            final MsgListInfo.ObjBean.RecordsBean record = records.get(position);
            // Only the exact status 已读 shows the read icon. Any other value, null included, shows
            // the other icon.
            if ("已读".equals(record.getreadStatus())) {
                itemHolder.statusIcon.setImageResource(R.drawable.msg_y);
            } else {
                itemHolder.statusIcon.setImageResource(R.drawable.msg_o);
            }
            itemHolder.titleText.setText(record.getTitle());
            itemHolder.timeText.setText(record.getCreateTime());
            itemHolder.contentText.setText(record.getContent());
           holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns early when ThrottleUtils.isFastClick reports true, so nothing below
                    // runs for that tap.
                    if (ThrottleUtils.isFastClick()) {
                        return;
                    }
                   // The status changes in the bean itself and all rows are redrawn, so the icon
                   // flips before the detail screen opens.
                   record.setreadStatus("已读");
                    notifyDataSetChanged();
                   Intent intent = new Intent();
                   intent.setClass(context, Activity_Msg_Detail. class);
                   // CLEAR_TOP together with SINGLE_TOP reuses a detail screen already in the task
                   // and drops the screens above it, rather than stacking another copy.
                   intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                   intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                   context.startActivity(intent);
                }
            });
        }


        else if (holder instanceof MsgListAdapter.FooterHolder) {
            // Each state sets both the progress bar and the text. A state outside 0 to 2 leaves
            // the recycled footer as it was.
            if (footerState==1) {
                final FooterHolder footerHolder = (FooterHolder) holder;
                footerHolder.progressBar.setVisibility(View.VISIBLE);
                footerHolder.footerText.setText("加载中");
            }

            else if (footerState==0) {
                final FooterHolder footerHolder = (FooterHolder) holder;
                footerHolder.progressBar.setVisibility(View.GONE);
                footerHolder.footerText.setText("加载完成");
            }
            else if (footerState==2) {
                final FooterHolder footerHolder = (FooterHolder) holder;
                footerHolder.progressBar.setVisibility(View.GONE);
                footerHolder.footerText.setText("没有更多内容");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ViewType.Normarl.ordinal()) {
            return new MsgItemHolder(inflater.inflate(R.layout.msg_item, parent, false));
        } else {
            // Every non-item view type gets a new footer holder inflated into the parent.
            return new MsgListAdapter.FooterHolder(inflater.inflate(R.layout.footer, parent, false));
        }
    }


    /**
     * Adds or drops the footer row from getItemCount.
     */
    @Override
    public void setFooterEnabled(boolean enabled) {
        // Only the flag changes. The RecyclerView sees the new count after the next notify, such
        // as refresh() or setRecords.
        hasFooter = enabled;
    }
    /**
     * Replaces the list reference and redraws every row, footer included.
     */
    public void setRecords(List<MsgListInfo.ObjBean.RecordsBean>records){
        this.records=records;
        notifyDataSetChanged();
    }

    public class MsgItemHolder extends RecyclerView.ViewHolder {
        public ImageView statusIcon;
        public TextView titleText;
        public TextView timeText;
        public TextView contentText;


        public MsgItemHolder(View v) {
            super(v);
            statusIcon = v.findViewById(R.id.img_under);
            titleText = v.findViewById(R.id.tv_name);
            timeText = v.findViewById(R.id.tv_time);
            contentText=v.findViewById(R.id.tv_content);

        }
    }
    public class FooterHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;
        public TextView footerText;

        public FooterHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar_footer);
            footerText = v.findViewById(R.id.tv_footer);
        }
    }

    /**
     * Same as the two-argument constructor, but also stores tag.
     */
    public MsgListAdapter(Context context, List<MsgListInfo.ObjBean.RecordsBean>records, String tag) {
        this.context = context;
        this.records = records;
        this.tag=tag;
        try {
            inflater = LayoutInflater.from(context);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }


    /**
     * The ordinals serve as view type ids: Normarl is 0 and Footer is 1.
     */
    public enum ViewType {
        Normarl, Footer
    }

}
