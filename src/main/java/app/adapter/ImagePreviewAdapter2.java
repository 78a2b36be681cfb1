/*
 * Shows image thumbnails and, when one is tapped, posts the whole image list with the tapped index
 * on the default EventBus. The mode given to the constructor decides which of three event classes
 * carries them. With any mode other than 1, 2 or 3, taps do nothing. setImages replaces the list
 * and redraws all cells.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ImageLoader;

import app.event.PageData;
import app.event.PageInfo;
import app.event.PagedResult;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImagePreviewAdapter2 extends RecyclerView.Adapter<ImagePreviewAdapter2.ImageViewHolder> {

    private Context context;
    private List<String> images;
    // selects which event type is posted on click (1, 2 or 3)
    int mode = 0;


    public ImagePreviewAdapter2(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        if (images == null) {
            return 0;
        } else {
            return images.size();
        }
    }

    public void setImages(List<String> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    @androidx.annotation.NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pic_view, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull ImageViewHolder holder, final int position) {

        // Values containing "http" load as given, and the others are taken as relative paths and
        // prefixed with the mall's host.
        String url = images.get(position);

        if (url.contains("http")) {
            ImageLoader.loadImageNoAnimation(context, url, holder.innerPic);
        } else {
            ImageLoader.loadImageNoAnimation(context, "https://mall.example" + url, holder.innerPic);
        }

        // The position is captured at bind time. The event carries the adapter's own list
        // reference, so a subscriber sees any later changes made to that list. For example,
        // tapping the third thumbnail in mode 2 posts a PageInfo whose pageNumber is 2.
        holder.innerPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode == 1) {
                    PageData pageData = new PageData();
                    pageData.items = images;
                    pageData.count = position;
                    EventBus.getDefault().post(pageData);

                } else if (mode == 2) {
                    PageInfo pageInfo = new PageInfo();
                    pageInfo.pageItems = images;
                    pageInfo.pageNumber = position;
                    EventBus.getDefault().post(pageInfo);

                } else if (mode == 3) {
                    PagedResult pagedResult = new PagedResult();
                    pagedResult.pageItems = images;
                    pagedResult.pageNumber = position;
                    EventBus.getDefault().post(pagedResult);
                }
            }
        });

    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        private ImageView innerPic;

        public ImageViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
            innerPic = itemView.findViewById(R.id.iv_inner_pic);
        }
    }

}
