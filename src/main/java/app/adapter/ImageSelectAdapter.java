/*
 * Shows image paths from the BaseDataAdapter data in a three-column grid, each cell with a
 * thumbnail and a checkbox. A box is ticked when its path also appears in the items list given at
 * construction. Holders inflate their layout through BaseViewHolder's layout-id constructor, which
 * inflates against the RecyclerView stored on attach.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.glide.GlideUtils;

import java.util.List;

/**
 * describe: 图片选择适配器
 */
public final class ImageSelectAdapter extends BaseDataAdapter<String> {

    /**
     * Compared with contains, so a cell is ticked when an equal path string is in this list; the
     * list is kept by reference.
     */
    private final List<String> items;

    public ImageSelectAdapter(Context context, List<String> items) {
        super(context);
        this.items = items;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        // Used only when the RecyclerView has no layout manager on attach.
        return new GridLayoutManager(context, 3);
    }

    @NonNull
    @Override
    public ImageSelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageSelectViewHolder();
    }

    private final class ImageSelectViewHolder extends BaseViewHolder {

        private final ImageView imageView;
        private final CheckBox checkBox;

        private ImageSelectViewHolder() {
            super(R.layout.image_select_item);
            imageView = findViewById(R.id.iv_image_select_image);
            checkBox = findViewById(R.id.iv_image_select_check);
        }

        @Override
        public void bindData(int position) {
            // The checkbox is set on every bind, so a recycled cell does not keep the tick from
            // its earlier path.
            String imagePath = getItem(position);
            GlideUtils.getAppGlide(getContext())
                    .asBitmap()
                    .load(imagePath)
                    .into(imageView);
            //设置图片选中与不选中
            checkBox.setChecked(items.contains(imagePath));
        }
    }
}
