/*
 * Keeps its own copy of the url list, which setData, setImageUrls and setUrls all replace.
 * onBindViewHolder loads each url into an item_image_show cell. It also sets a click handler that
 * passes the whole list and the tapped cell's current position to the OnImageClickListener.
 */
package com.dorsalix.emall.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;

/**
 * Grid of images given by url (server paths get the shop's host); a tap tells the listener which
 * image of the list was tapped.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder> {

    private final Context context;
    /**
     * setData copies into this list, so later changes to the caller's list only show after setData
     * is called again.
     */
    private final List<String> urls = new ArrayList<>();
    private OnImageClickListener listener;

    public ImageGridAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<String> data) {
        urls.clear();
        // A null list just empties the grid.
        if (data != null) {
            urls.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Another name for setData, with the same clearing, copying and refresh.
     */
    public void setImageUrls(List<String> data) {
        setData(data);
    }

    public void setUrls(List<String> data) {
        setData(data);
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_show, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        String url = urls.get(position);
        // Relative paths get BASE_URL in front; a null url goes to ImageLoader unchanged.
        if (url != null && !url.contains("http")) {
            url = AppConfig.BASE_URL + url;
        }
        ImageLoader.loadImage(context, url, holder.imageView);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time rather than taken from the bind, so it stays
                // right after cells move; it is NO_POSITION (-1) while a cell is being removed.
                // The list passed is the adapter's own, not a copy.
                listener.onImageClick(urls, holder.getAdapterPosition());
            }
        });
    }

    public interface OnImageClickListener {
        void onImageClick(List<String> imageList, int position);
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_roof_photo);
        }
    }
}
