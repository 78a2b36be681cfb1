/*
 * Renders one tracking timeline whose rows come from one of three differently shaped track lists,
 * each set through its own setter that redraws every row. getItemCount takes its size from the
 * first non-null list in the order jdTracks, ziYingTracks, suNingTracks. onBindViewHolder writes
 * status and time text from every non-empty list at the same position, so with more than one list
 * set the last one written is what shows. Rows of suNingTracks carry a compact time string that is
 * reformatted before display. The first row hides the timeline segment above it.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.JDLogisticsInfo;
import com.dorsalix.emall.Model.SuNingLogisticsInfo;
import com.dorsalix.emall.Model.ZiYingLogisticsInfo;
import com.dorsalix.emall.R;

import java.util.List;

public class InnerLogisticsAdapter extends RecyclerView.Adapter<InnerLogisticsAdapter.InnerLogisticsViewHolder>{

    private Context context;
    private List<JDLogisticsInfo.DataBean.OrderTrackBean> jdTracks;
    private List<SuNingLogisticsInfo.DataBean.OrderLogisticStatusBean> suNingTracks;
    private List<ZiYingLogisticsInfo.DataBean.OrderTrackBean> ziYingTracks;

    public InnerLogisticsAdapter(Context context){
        this.context = context;
    }

    public void setJdTracks(List<JDLogisticsInfo.DataBean.OrderTrackBean> jdTracks) {
        this.jdTracks = jdTracks;
        notifyDataSetChanged();
    }

    public void setSuNingTracks(List<SuNingLogisticsInfo.DataBean.OrderLogisticStatusBean> suNingTracks) {
        this.suNingTracks = suNingTracks;
        notifyDataSetChanged();
    }

    public void setZiYingTracks(List<ZiYingLogisticsInfo.DataBean.OrderTrackBean> ziYingTracks) {
        this.ziYingTracks = ziYingTracks;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A non-null but empty jdTracks still decides the count here and yields 0 rows, even when
        // another list has entries.
        if(null != jdTracks){
            return jdTracks.size();
        }
        if(null != ziYingTracks){
            return ziYingTracks.size();
        }
        return null != suNingTracks ? suNingTracks.size() : 0;
    }

    @Override
    public InnerLogisticsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_inner_logistics_tracking_view,parent,false);
        return new InnerLogisticsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InnerLogisticsViewHolder holder, int position) {
        if(null != jdTracks && jdTracks.size() > 0){
            holder.statusText.setText(jdTracks.get(position).getContent());
            holder.timeText.setText(jdTracks.get(position).getMsgTime());
        }
        if(null != ziYingTracks && ziYingTracks.size() > 0){
            holder.statusText.setText(ziYingTracks.get(position).getContent());
            holder.timeText.setText(ziYingTracks.get(position).getMsgTime());
        }
        // Everything in this branch sits in a try, so any exception only prints its stack trace
        // and leaves the row as filled so far.
        if(null != suNingTracks && suNingTracks.size() > 0){
            try {
                // A null operate time clears timeText for this row.
                String operateTime = suNingTracks.get(position).getOperateTime();
                if(null == operateTime){
                    holder.timeText.setText("");
                }
                StringBuilder sb= new StringBuilder(null != operateTime ? operateTime : "");

                // Strings of 14 or more characters get separators, each offset counting those
                // already inserted: "12345678901234" becomes "1234-56-78 90:12:34". A shorter
                // non-null string leaves timeText as it was.
                if(sb.length() >= 14){
                    sb.insert(4,"-");
                    sb.insert(7,"-");
                    sb.insert(10," ");
                    sb.insert(13,":");
                    sb.insert(16,":");
                    holder.timeText.setText(sb.toString());
                }
                holder.statusText.setText(suNingTracks.get(position).getOperateState());
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        // The first row has nothing above it, so the segment above its circle is hidden; the else
        // branch restores it on recycled holders.
        if(position == 0){
            holder.innerLineLeftTop.setVisibility(View.INVISIBLE);
        }else{
            holder.innerLineLeftTop.setVisibility(View.VISIBLE);
        }
    }

    public class InnerLogisticsViewHolder extends RecyclerView.ViewHolder{

        private TextView statusText;
        private TextView timeText;

        private View innerCircle;
        private View innerLineLeft;
        private View innerLineLeftTop;

        public InnerLogisticsViewHolder(View itemView) {
            super(itemView);
            statusText = itemView.findViewById(R.id.tv_status);
            timeText = itemView.findViewById(R.id.tv_time);
            innerCircle = itemView.findViewById(R.id.view_inner_circle_view);
            innerLineLeft = itemView.findViewById(R.id.view_inner_line_left);
            innerLineLeftTop = itemView.findViewById(R.id.view_inner_line_left_top);
        }
    }
}
