/*
 * Lays out home-page category cells, each a circular picture with the zone name, and reports taps
 * as the tapped zone's id. The bind step stores the zone id as the row view's tag. The click
 * listener, attached once when the holder is created, reads that tag at tap time, so it reports
 * whichever zone is currently bound to the recycled view.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.HomeDataBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ImageLoader;

import java.util.List;

public class HomeCellAdapter extends RecyclerView.Adapter<HomeCellAdapter.CellViewHolder> {

    private List<HomeDataBean.DataBean> items;
    private Context context;

    /**
     * Receives the zone id of a tapped cell. It may be null, and taps are then ignored.
     */
    private OnTagClickListener listener;

    public HomeCellAdapter(Context ctx, OnTagClickListener listener) {
        context = ctx;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<HomeDataBean.DataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public CellViewHolder onCreateViewHolder(@org.jetbrains.annotations.NotNull ViewGroup parent, int viewType) {
        View inflateView = LayoutInflater.from(context).inflate(R.layout.item_home_cell_view, parent, false);
        return new CellViewHolder(inflateView);
    }

    @Override
    public void onBindViewHolder(@org.jetbrains.annotations.NotNull CellViewHolder holder, int position) {
        HomeDataBean.DataBean bean = items.get(position);
        holder.cellName.setText(bean.getZonename());
        // The picture path is prefixed with the host here unless it already starts with
        // "http".
        String picture = bean.getZonepicture();
        ImageLoader.loadCircularImage(context, picture != null && picture.startsWith("http") ? picture : "https://store.example" + picture, holder.cellImage);
        // The tag must be a String, because the click handler casts it to one before calling the
        // listener.
        holder.itemView.setTag(bean.getZoneid());
    }

    class CellViewHolder extends RecyclerView.ViewHolder {

        ImageView cellImage;
        TextView cellName;

        CellViewHolder(View view) {
            super(view);
            cellImage = view.findViewById(R.id.img_cell_top);
            cellName = view.findViewById(R.id.tv_cell_name);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A view with no tag has no zone bound to it, so the tap is dropped.
                    if (v.getTag() == null) {
                        return;
                    }
                    if (listener == null) {
                        return;
                    }
                    String tag = (String) v.getTag();
                    listener.onTagClick(tag);
                }
            });
        }
    }


    public interface OnTagClickListener {
        void onTagClick(String tag);
    }
}
