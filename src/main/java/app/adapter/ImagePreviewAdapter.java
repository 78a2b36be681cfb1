/*
 * Shows a list of image addresses as zoomable PhotoView pages, using BaseDataAdapter to hold the
 * string list. Each holder inflates image_preview_item. On binding, it loads the string at its
 * position into the view with the app's Glide instance.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.github.chrisbanes.photoview.PhotoView;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.glide.GlideUtils;

/**
 * 图片预览的 Adapter
 */
public final class ImagePreviewAdapter extends BaseDataAdapter<String> {

    public ImagePreviewAdapter(Context context) {
        super(context);
    }

    @NonNull @Override
    public ImagePreviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImagePreviewHolder();
    }

    private final class ImagePreviewHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {

        @NonNull private final PhotoView photoView;

        private ImagePreviewHolder() {
            super(R.layout.image_preview_item);
            // The layout's root view must be a PhotoView, or this cast throws.
            this.photoView = (PhotoView) getItemView();
        }

        @Override
        public void bindData(int position) {
            GlideUtils.getAppGlide(ImagePreviewAdapter.this.getContext()).load(getItem(position)).into(photoView);
        }
    }
}
