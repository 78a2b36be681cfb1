/*
 * Shows a fixed four-row outer timeline, each row hosting a nested RecyclerView driven by a fresh
 * InnerLogisticsAdapter. No track list is ever passed to that inner adapter, so each inner list
 * reports zero rows.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.R;

public class LogisticsAdapter extends RecyclerView.Adapter<LogisticsAdapter.LogisticsViewHolder>{

    private Context context;

    public LogisticsAdapter(Context context){
        this.context = context;
    }

    @Override
    public void onBindViewHolder(LogisticsViewHolder holder, int position) {
        // A new layout manager and inner adapter are built on every bind, so nothing from a
        // recycled row's previous inner list carries over.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        holder.innerRecycler.setLayoutManager(layoutManager);
        InnerLogisticsAdapter innerLogisticsAdapter = new InnerLogisticsAdapter(context);
        holder.innerRecycler.setAdapter(innerLogisticsAdapter);
        innerLogisticsAdapter.notifyDataSetChanged();

    }

    @Override
    public LogisticsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_logistics_tracking_view,parent,false);
        return new LogisticsViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The row total is constant and does not depend on any data.
        return 4;
    }

    public class LogisticsViewHolder extends RecyclerView.ViewHolder{

        public View lineLeft;
        public View circleView;
        //使用内层的recyclerview来实现时间轴效果
        private RecyclerView innerRecycler;

        public LogisticsViewHolder(View itemView) {
            super(itemView);
            circleView = itemView.findViewById(R.id.view_circle_view);
            innerRecycler = itemView.findViewById(R.id.recycler_inner_view);
            lineLeft = itemView.findViewById(R.id.view_line_left);
        }
    }
}
