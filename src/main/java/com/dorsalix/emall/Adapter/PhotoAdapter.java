/*
 * Keeps the photo paths in its own list. setPhotos and setUrls replace the list, addPhoto and
 * addUrl append one path, and each cell's delete button removes one. getPhotoUrls joins whatever
 * is left for the form. Each cell shows its photo through ImageLoader and hides the layout's
 * add-picture area. A tap opens ImagePreviewActivity with every photo as a full URL, starting at
 * the tapped one.
 */
package com.dorsalix.emall.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.ImagePreviewActivity;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;

/**
 * Uploaded photos (server paths) of a form: each shows with a delete button unless read-only; a
 * tap previews the photos.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    private final Context context;
    /**
     * Holds paths as the server stores them. fullUrl is applied only for display and preview, so
     * getPhotoUrls returns the paths without the host.
     */
    private final List<String> photos = new ArrayList<>();
    private boolean readOnly;

    public PhotoAdapter(Context context) {
        this.context = context;
    }

    /**
     * There is no call that turns this back off: once set, the delete buttons stay hidden for this
     * adapter.
     */
    public void setReadOnly() {
        readOnly = true;
        notifyDataSetChanged();
    }

    public void setPhotos(List<String> data) {
        photos.clear();
        if (data != null) {
            photos.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setUrls(List<String> data) {
        setPhotos(data);
    }

    public void addPhoto(String url) {
        // notifyItemInserted at the last index refreshes only the new cell instead of rebinding
        // every cell.
        photos.add(url);
        notifyItemInserted(photos.size() - 1);
    }

    public void addUrl(String url) {
        addPhoto(url);
    }

    public boolean isEmpty() {
        return photos.isEmpty();
    }

    /**
     * The photo paths joined with commas, e.g. "/a.png,/b.png".
     */
    public String getPhotoUrls() {
        return TextUtils.join(",", photos);
    }

    public String getUrlString() {
        return getPhotoUrls();
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pick_picture_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        ImageLoader.loadImage(context, fullUrl(photos.get(position)), holder.photoView);
        // The item layout also holds a pick-picture area; every cell here is a photo, so that area
        // is hidden.
        holder.addView.setVisibility(View.GONE);
        holder.deleteView.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        holder.deleteView.setOnClickListener(v -> {
            // The position is read at click time, because after earlier deletes the bound position
            // would point at the wrong photo. NO_POSITION means the cell is already leaving, so
            // nothing is removed.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION) {
                photos.remove(index);
                notifyItemRemoved(index);
            }
        });
        holder.photoView.setOnClickListener(v -> {
            List<String> urls = new ArrayList<>();
            // The list is built on each tap, so the preview sees the current photos, including
            // adds and deletes made since this cell was bound.
            for (String photo : photos) {
                urls.add(fullUrl(photo));
            }
            ImagePreviewActivity.startPreview(context, urls, holder.getAdapterPosition());
        });
    }

    private static String fullUrl(String url) {
        // Null passes through, and any string containing "http" counts as a full URL. Anything
        // else gets BASE_URL in front, e.g. "/a.png" becomes BASE_URL + "/a.png".
        return url != null && !url.contains("http") ? AppConfig.BASE_URL + url : url;
    }

    static class PhotoViewHolder extends RecyclerView.ViewHolder {
        final ImageView photoView;
        final View deleteView;
        final View addView;

        PhotoViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.iv_selected_pic);
            deleteView = itemView.findViewById(R.id.iv_btn_delete);
            addView = itemView.findViewById(R.id.ll_select_pic);
        }
    }
}
