/*
 * Binds a list of image address strings to banner pages for the com.youth banner library. Each
 * page loads its image through Glide with rounded corners and an error drawable, and shows a
 * "current/total" page counter. onCreateHolder inflates the page layout and the holder caches its
 * image and counter views, which onBindView fills for each position.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorsalix.emall.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter2 extends BannerAdapter<String, BannerImageAdapter2.BannerViewHolder> {
    public BannerImageAdapter2(List<String> mDatas) {
        super(mDatas);
    }


    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        String imgUrl = data;
        // A value with no "http" anywhere in it is treated as a relative path and gets the fixed
        // image host prefix; a null value would throw here.
        if (!data.contains("http")) {//不含http
            imgUrl = "https://images.example" + data;
        }
        Glide.with(holder.itemView)
                .load(imgUrl)
                .error(Glide.with(holder.itemView).load(Integer.valueOf(R.drawable.error_move)))
                .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(30)))
                .into(holder.imageView);

        // position is zero-based, so the first of five pages shows "1/5".
        holder.indexText.setText((position + 1) + "/" + size); //设置当前页数
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title_num, parent, false);
        return new BannerViewHolder(view);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView indexText;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            indexText = view.findViewById(R.id.numIndicator);
        }
    }
}
