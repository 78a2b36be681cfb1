/*
 * Shows a paged history of invoice records, each row giving creation time and amount with a 元
 * suffix, plus an optional last footer row reporting load-more progress. Tapping a record opens
 * Activity_FaPiaoDetail with that record as an extra, unless ThrottleUtils reports the tap as too
 * fast. The footer is switched on by setFooterEnabled; the three footer setters then pick its text
 * through footerState, and refresh or setRecords must follow for the change to be drawn.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.invoice.Activity_FaPiaoDetail;
import com.dorsalix.emall.Model.FaPiaoHistoryItem;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ThrottleUtils;

import java.util.List;

public class InvoiceHistoryAdapter extends FooterLoadMoreAdapter {

    InvoiceViewHolder itemHolder;
    public boolean isLoading = false;
    private String extra = "";
    private LayoutInflater inflater;
    private Context context;//上下文
    List<FaPiaoHistoryItem.ObjBean.RecordsBean> records;//集合，用来存储数据
    private boolean showFooter = false;
    /**
     * 0 is normal, 1 loading, 2 no more data; any other value leaves the footer views as they were
     * last bound.
     */
    private int footerState = 0;


    String title = "";


    public InvoiceHistoryAdapter(Context context, List<FaPiaoHistoryItem.ObjBean.RecordsBean> records) {
        this.context = context;
        this.records = records;
        try {
            // A failure here is only printed, leaving inflater null for onCreateViewHolder.
            inflater = LayoutInflater.from(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same setup as the two-argument form, additionally keeping a title string.
     */
    public InvoiceHistoryAdapter(Context context, List<FaPiaoHistoryItem.ObjBean.RecordsBean> records,String title) {
        this.title = title;
        this.context = context;
        this.records = records;
        try {
            inflater = LayoutInflater.from(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setFooterNormal() {
        // Each footer setter changes state only while the footer is enabled, so
        // setFooterEnabled(true) has to come first; none of them redraws on its own.
        if (showFooter) {
            //最普通状态
            footerState = 0;
        }
    }

    @Override
    public void setFooterLoading() {
        if (showFooter) {
            footerState = 1;
        }
    }

    @Override
    public void setFooterEnd() {
        if (showFooter) {
            //没有更多加载状态
            footerState = 2;
        }
    }

    //使Adapter动态绑定数据
    public void refresh() {
        notifyDataSetChanged();
    }


    //返回Item总条数
    @Override
    public int getItemCount() {
        // Example: 10 records with the footer on gives 11 rows; a null list gives 0 rows even with
        // the footer on.
        if (records != null) {
            if (showFooter)
                return records.size() + 1;
            return records.size();
        }
        return 0;
    }


    //返回当前Item的位置类型，根据不同的Item位置会返回不同的类型对应不同的Item的样式
    @Override
    public int getItemViewType(int position) {
        // The footer sits at index records.size(), one past the last record; with 10 records and
        // the footer on, position 10 is the footer.
        return showFooter && InvoiceHistoryAdapter.this.records.size() == position ? ViewType.Footer.ordinal() : ViewType.Normarl.ordinal();
    }

    //类似ListView中的getView，我们需要复写它的onBindViewHolder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof InvoiceViewHolder) {
            final InvoiceViewHolder viewHolder = (InvoiceViewHolder) holder;
            // Only normal rows reach here, so position is below records.size().
            final FaPiaoHistoryItem.ObjBean.RecordsBean record = records.get(position);
            viewHolder.timeView.setText(record.getCreateTime());
            viewHolder.priceView.setText(record.getAmount()+"元");
            ((InvoiceViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that ThrottleUtils reports as fast return early without starting
                    // anything.
                    if (ThrottleUtils.isFastClick()) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(context, Activity_FaPiaoDetail.class);
                    // putExtra accepts the record object directly, so RecordsBean travels inside
                    // the intent to the detail screen.
                    intent.putExtra(Activity_FaPiaoDetail.EXTRA_RECORD, record);
                    // CLEAR_TOP with SINGLE_TOP reuses a detail activity already on the stack,
                    // clearing those above it, instead of stacking another copy; as no NEW_TASK
                    // flag is set, context needs to be an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            //根据不同的状态显示不同的底部视图
            if (footerState == 0) {
                //普通状态，显示加载中
                ((FooterViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                ((FooterViewHolder) holder).footerTextView.setText("加载中");
            } else if (footerState == 1) {
                ((FooterViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                ((FooterViewHolder) holder).footerTextView.setText("加载中");
            } else if (footerState == 2) {
                ((FooterViewHolder) holder).progressBar.setVisibility(View.GONE);
                //没有更多内容的状态
                ((FooterViewHolder) holder).footerTextView.setText("没有更多内容");
            }
        }
    }

    //创建新View，被LayoutManager所调用
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any view type other than the Normarl ordinal gets a footer holder.
        if (viewType == ViewType.Normarl.ordinal()) {
            return new InvoiceViewHolder(inflater.inflate(R.layout.fapiaohistory_item,viewGroup,false));
        } else {
            // Every footer row gets a new holder inflated into the parent.
            return new FooterViewHolder(inflater.inflate(R.layout.footer, viewGroup, false));
        }
    }
    /**
     * Adds or drops the footer row from the count.
     */
    @Override
    public void setFooterEnabled(boolean enable) {
        // Only the flag changes; callers must notify afterwards for the extra row to appear or
        // vanish.
        showFooter = enable;
    }

    public enum ViewType {//RecyclerView的Item项的类型
        Normarl, Footer
    }

    public void setRecords(List<FaPiaoHistoryItem.ObjBean.RecordsBean> records) {
        // Replaces the list reference and redraws; footerState is kept as it was.
        this.records = records;
        notifyDataSetChanged();
    }

    public class InvoiceViewHolder extends RecyclerView.ViewHolder {
        public TextView standNoView;
        public TextView timeView;
        public TextView priceView;


        public InvoiceViewHolder(View itemView) {
            super(itemView);
            //通过View的id来加载布局
            standNoView = itemView.findViewById(R.id.tv_standno);
            timeView = itemView.findViewById(R.id.tv_time);
            priceView = itemView.findViewById(R.id.tv_price);

        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView footerTextView;
        public ProgressBar progressBar;

        public FooterViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progressBar_footer);
            footerTextView = view.findViewById(R.id.tv_footer);
        }

    }


}
