/*
 * Grid for picking pictures, with one cell per chosen media item followed by a final "add" cell.
 * Cells are squares sized to fit three across the screen. Taps on the add button and on each
 * delete button go to the hosting context, which must implement View.OnClickListener. Each delete
 * button carries its LocalMedia as a tag, so the host can tell which picture to remove.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.DensityUtils;
import com.dorsalix.emall.Tools.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PickPictureAdapter extends RecyclerView.Adapter<PickPictureAdapter.PickViewHolder> {

    private Context context;
    /**
     * setMedias can replace this with null, and getItemCount then still reports the add cell.
     */
    private List<LocalMedia> medias = new ArrayList<>();


    public PickPictureAdapter(Context context) {
        this.context = context;
    }

    public void setMedias(List<LocalMedia> medias) {
        this.medias = medias;
        notifyDataSetChanged();
    }

    // one extra cell at the end for the "add picture" button
    @Override
    public int getItemCount() {
        if (medias == null) {
            return 1;
        } else {
            return medias.size() + 1;
        }
    }

    @androidx.annotation.NonNull
    @Override
    public PickViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pick_picture_view, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Width is the screen width minus 40dp, split into three columns, and height equals width.
        // For example, on a 1080px screen where 40dp is 120px, each cell is 960 / 3 = 320px.
        layoutParams.height = layoutParams.width = (DensityUtils.screenWidth - DensityUtils.dp2px(40.0F)) / 3;
        view.setLayoutParams(layoutParams);
        return new PickViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull final PickViewHolder holder, final int position) {
        // The cast throws ClassCastException if the context does not implement
        // View.OnClickListener.
        holder.selectButton.setOnClickListener((View.OnClickListener) context);

        // Every position but the last is a picked item. With a null list the only position is 0,
        // the add cell, so medias is never read.
        if (position < getItemCount() - 1) {
            holder.selectedPic.setVisibility(View.VISIBLE);
            holder.deleteButton.setVisibility(View.VISIBLE);
            LocalMedia localMedia = medias.get(position);
            // A compressed copy is shown when one exists; otherwise the original path is loaded.
            if (localMedia.isCompressed()) {
                ImageLoader.loadImageWithThumbnail(context, localMedia.getCompressPath(), holder.selectedPic);
            } else {
                ImageLoader.loadImageWithThumbnail(context, localMedia.getPath(), holder.selectedPic);
            }
            holder.selectButton.setVisibility(View.GONE);
            holder.deleteButton.setTag(localMedia);
            holder.deleteButton.setOnClickListener((View.OnClickListener) context);
        } else {
            // Both branches set all three views' visibility, because a recycled holder may last
            // have shown a picked item.
            holder.selectButton.setVisibility(View.VISIBLE);
            holder.selectedPic.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);

        }


    }

    class PickViewHolder extends RecyclerView.ViewHolder {

        ImageView deleteButton;
        ImageView selectedPic;
        LinearLayout selectButton;

        public PickViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            deleteButton = itemView.findViewById(R.id.iv_btn_delete);
            selectedPic = itemView.findViewById(R.id.iv_selected_pic);
            selectButton = itemView.findViewById(R.id.ll_select_pic);
        }
    }


}
