/*
 * Shows a list of file paths as tiles, drawing a fixed PDF icon for paths ending in ".pdf" and
 * loading all others through ImageLoader. Tapping a PDF starts ShowDetailsPdfActivity with the
 * path in the "file_path" extra. Tapping an image passes the whole list and the tapped position to
 * the click listener.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.shine.ShowDetailsPdfActivity;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ImageLoader;

import java.util.List;

public class ImageShowAdapter extends RecyclerView.Adapter<ImageShowAdapter.ImageViewHolder> {

    private List<String> images;

    private OnImageClickListener listener;

    private Context context;

    public ImageShowAdapter(Context context) {
        this.context = context;
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    /**
     * The list is kept by reference and redrawn in full; null shows no tiles.
     */
    public void setImages(List<String> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.item_image_show, parent, false));
    }

    @Override

    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {


        String image = images.get(position);

        // The check is case-sensitive, so a path ending in ".PDF" is loaded as an image.
        if (image.endsWith(".pdf")) {

            // Holders are recycled, so the image left from a previous bind is cleared before the
            // PDF background is set.
            holder.imageView.setImageDrawable(null);
            holder.imageView.setBackgroundResource(R.drawable.pdf);

            // A tap here opens the viewer, but only when a click listener is set and the list
            // is non-empty.
            holder.imageView.setOnClickListener(view -> {
                if (listener == null) {
                    return;
                }
                if (images.size() <= 0) {
                    return;
                }
                Intent showDetails = new Intent(context, ShowDetailsPdfActivity.class);
                showDetails.putExtra("file_path", image);
                context.startActivity(showDetails);
            });
        } else {
            // Removes a PDF background a recycled holder may still carry, so only the loaded image
            // shows.
            holder.imageView.setBackgroundResource(0);
            ImageLoader.loadImage(holder.imageView.getContext(), image, holder.imageView);
            holder.imageView.setOnClickListener(view -> {
                if (listener == null) {
                    return;
                }
                if (images.size() <= 0) {
                    return;
                }
                // The position is the one captured at bind time, and the list passed is the
                // adapter's current list reference.
                listener.onImageClick(images, position);
            });
        }


    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_roof_photo);
        }
    }

    public interface OnImageClickListener {
        void onImageClick(List<String> list, int position);
    }
}
