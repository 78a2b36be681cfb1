/*
 * A ViewPager adapter that pages through a list of image addresses. instantiateItem creates one
 * zoomable PhotoView per page and adds it to the pager, and destroyItem removes it again. The view
 * itself is returned as the page key, which is why isViewFromObject needs only an identity
 * comparison.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.dorsalix.emall.Tools.ImageLoader;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    /**
     * Held by reference. getCount reads its size on every call, so it must be set to a non-null
     * list.
     */
    List<String> urls; // 存储想要展示的图片的URL列表
    Context context;
    public ImagePagerAdapter(Context context, List<String> urls){
        this.urls = urls;
        this.context = context;
    }

    @Override
    public int getCount() {
        // 返回图片URL列表的长度，即适配器中数据项的数量
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // 判断当前创建的View是否与缓存中的View相同，如果相同则返回true，否则返回false
        return view == object;
    }
    //创建View对象并将其添加到容器中
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A fresh view is built for each page. An address containing "http" anywhere is loaded as
        // given. Any other address is treated as a path and loaded with the fixed host prefix in
        // front of it.
        PhotoView photoView = new PhotoView(context);
        // 设置ImageView的缩放类型为居中完整显示
        photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // 判断给定的URL是完整地址还是相对路径
        if (urls.get(position).contains("http")) {
            // 如果是完整地址，则直接使用ImageLoader加载图片
            ImageLoader.loadImageNoAnimation(context,urls.get(position),photoView);
        } else {
            // 如果是相对路径，则拼接服务器地址后使用ImageLoader加载图片
            ImageLoader.loadImageNoAnimation(context,"https://mall.example" +(urls.get(position)),photoView);
        }
        // 将创建的View对象添加到容器中
        container.addView(photoView);
        // 返回创建的View对象，以便在适配器中使用
        return photoView;
    }


    /**
     * The cast holds because instantiateItem returned the PhotoView itself as the page key.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 从容器中移除指定位置的View对象
        container.removeView((View) object);
    }
}
