/*
 * Shows a looping banner of images with a row of indicator dots. setImages copies the URL list,
 * puts a copy of the last item in front and a copy of the first item at the end, builds one
 * ImageView per padded entry and one dot per real image, and hands the views to the ViewPager
 * through CycleAdapter. PageChangeListener records currentPosition, moves the dot highlight, and
 * when a padding page is reached it jumps without animation to the real page it copies, so swiping
 * past either end wraps around. While autoPlay is on, autoScrollTask reposts itself through the
 * Handler; a touch pauses it and lifting the finger restarts the timer. Image loading and clicks
 * go through the caller's ImageCycleCallback, which release() drops along with any pending tasks.
 */
package com.dorsalix.emall.View;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.DensityUtils;
import com.dorsalix.emall.Widget.FixedSpeedScroller;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * <p>功能描述: ImageCycleView</p>
 */
public class ImageCycleView extends LinearLayout {
    /**
     * 上下文
     **/
    private Context context;
    /**
     * 图片轮播视图
     **/
    private ViewPager viewPager = null;
    /**
     * 滚动图片视图适配器
     **/
    private CycleAdapter adapter;
    /**
     * 图片轮播指示器控件
     **/
    private ViewGroup circlesLayout;
    /**
     * 滚动图片指示的视图
     **/
    private ImageView circleView = null;
    /**
     * 滚动图片指示的视图列表
     **/
    private ImageView[] circleViews = null;
    /**
     * 滚动图片指示-获得焦点
     **/
    private int focusedDrawable = R.drawable.banner_good_detail_focus_bg;
    /**
     * 滚动图片指示-未获得焦点
     **/
    private int normalDrawable = R.drawable.banner_good_detail_normal_bg;
    /**
     * 滚动图片控件的图片视图列表
     **/
    private ArrayList<ImageView> imageViews;
    /**
     * 滚动图片指示-视图个数
     **/
    private int imageCount;
    /**
     * 当前图片的索引号
     **/
    private int currentPosition;
    /**
     * 图片轮播指示器-小圆点的宽度
     **/
    private int circleWidth = DensityUtils.dp2px(5.0F);
    /**
     * 图片轮播指示器-小圆点的高度
     **/
    private int circleHeight = DensityUtils.dp2px(5.0F);
    /**
     * 图片轮播指示器-小圆点左右的间距
     **/
    private int circleMargin = DensityUtils.dp2px(5.0F);
    /**
     * 自定义轮播图的资源
     **/
    private ImageCycleCallback callback;
    /**
     * 接收ad自动滚动消息
     **/
    private Handler handler = new Handler();
    /**
     * autoScrollTask 自动滚动的Task
     **/
    private Runnable autoScrollTask = new Runnable() {
        // Runs on the main thread through handler and schedules its own next run, so the loop
        // continues until it is removed or autoPlay, imageCount or viewPager fails the check
        // below.
        @Override
        public void run() {
            //当滚动图片指示-个数>1 and 自动滚动时
            if (imageCount > 1 && autoPlay && viewPager != null) {
                //取余
                currentPosition = currentPosition % (imageCount + 1) + 1;
                // With 3 images the pages are 0..4, and any k from 1 to 3 maps to k+1. A padding
                // page maps to 1 (4 % 4 + 1 = 1, 0 % 4 + 1 = 1), so the pager snaps to page 1
                // without animation and the task is posted at once, which lets the next run
                // animate on to page 2 with no extra wait.
                if (currentPosition == 1) {
                    //跳转到首页
                    viewPager.setCurrentItem(currentPosition, false);
                    //继续滑动
                    handler.post(autoScrollTask);
                } else {
                    //跳转到指定页
                    viewPager.setCurrentItem(currentPosition);
                    //请求滑动
                    handler.postDelayed(autoScrollTask, AUTO_SCROLL_DELAY);
                }
            }
        }
    };

    /**
     * 构造函数
     *
     * @param context
     */
    public ImageCycleView(Context context) {
        super(context);
        // Both constructors call init, which inflates the layout and looks up viewPager and
        // circlesLayout; every other method relies on that.
        init(context);
    }

    /**
     * Overriding dispatch rather than onTouchEvent lets this view see each touch before the inner
     * ViewPager consumes it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 如果自动轮播开启时，触摸广告滚动图片控件，先停止自动滚动，
        // 触摸结束后调用startAutoScroll()恢复
        if (autoPlay) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_OUTSIDE:
                    startAutoScroll();// 开始下次计时
                    break;
                case MotionEvent.ACTION_DOWN:
                    stopAutoScroll();
                    break;
            }

        }
        // The event is always passed on, so pausing the timer never blocks the swipe itself.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 设置图片滚动类
     **/
    public void setPageTransformer(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            // newInstance needs a public no-argument constructor. Any failure is only printed, and
            // the pager keeps its previous transformer.
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置页面切换时间
     *
     * @param duration
     */
    public void setScrollDuration(int duration) {
        // Uses the FixedSpeedScroller that init placed inside the pager.
        scroller.setDuration(duration);
    }

    /**
     * 开始滚动
     */
    private void startAutoScroll() {
        //图片数量大于1时
        if (imageCount > 1) {
            //停止自动滚动
            stopAutoScroll();
            //请求自动滚动
            handler.postDelayed(autoScrollTask, AUTO_SCROLL_DELAY);
        }
    }

    /**
     * 停止自动滚动
     */
    private void stopAutoScroll() {
        //当滚动块>大于1
        if (imageCount > 1) {
            //删除任务队列
            handler.removeCallbacks(autoScrollTask);
        }
    }

    /**
     * 暂停滚动
     **/
    public void pauseAutoScroll() {
        // Does nothing when there are fewer than two images, because no task is ever posted in
        // that case.
        stopAutoScroll();
    }

    /**
     * 继续滚动
     **/
    public void resumeAutoScroll() {
        // Does not check autoPlay. The posted task checks it when it runs, so resuming while
        // autoPlay is off schedules one run that does nothing.
        startAutoScroll();
    }

    /**
     * 设置 小圆点指示器的效果
     */
    public void setIndicatorDrawables(int focusResId, int normalResId) {
        // onPageSelected reads these fields, so the new drawables take effect on all dots at the
        // next page change.
        this.focusedDrawable = focusResId;
        this.normalDrawable = normalResId;
    }

    /**
     * 设置 小圆点指示器的参数
     */
    public void setCircleLayout(int width, int height, int margin) {
        // Values are in pixels and only apply to dots built by a later setImages call.
        this.circleWidth = width;
        this.circleHeight = height;
        this.circleMargin = margin;
    }

    private void init(Context context) {
        // Kept so that setImages can create dots and image views later; release() sets it to null.
        this.context = context;
        // Passing this as the root attaches the layout's views to this view, which the
        // findViewById calls below depend on.
        LayoutInflater.from(context).inflate(R.layout.ad_cycle_view, this);

        viewPager = this.findViewById(R.id.adv_pager);
        viewPager.setFocusable(true);

        //设置页面切换动画的时间
        try {
            Class viewpager = ViewPager.class;
            // Swaps the pager's private scroller field, named "j", for a FixedSpeedScroller with a
            // linear interpolator, so each page switch takes the duration set in
            // setScrollDuration. If the lookup fails, the exception is printed and the default
            // scrolling stays.
            Field scroller = viewpager.getDeclaredField("j");
            this.scroller = new FixedSpeedScroller(this.context, new LinearInterpolator());
            scroller.set(viewPager, this.scroller);
            // 500 ms, the same value as SCROLL_DURATION.
            setScrollDuration(500);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //设置页面改变监听器
        viewPager.setOnPageChangeListener(new PageChangeListener());
        //初始化圆点指示器
        circlesLayout = findViewById(R.id.circles);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //初始化相关数据 
        init(context);
    }

    /**
     * 自定义自动滚动时间
     **/
    private static final int AUTO_SCROLL_DELAY = 3000;
    /**
     * 滚动时长
     **/
    private static final int SCROLL_DURATION = 500;
    /**
     * 定义滚动类
     **/
    private FixedSpeedScroller scroller;

    /**
     * 装配图片数据
     **/
    public void setImages(ArrayList<String> imagesUrlList, ImageCycleCallback callback) {
        // 保存回调
        this.callback = callback;
        //当照片链接>0
        if (imagesUrlList != null && imagesUrlList.size() > 0) {
            //设置为可见
            setVisibility(View.VISIBLE);
            // 清除所有子视图
            circlesLayout.removeAllViews();
            // 添加首尾项，实现循环滚动的效果
            imagesUrlList = new ArrayList<>(imagesUrlList);
            // Index 0 now holds the last item and the size has grown by one, which is why the next
            // step reads index 1 to get the original first item.
            imagesUrlList.add(0, imagesUrlList.get(imagesUrlList.size() - 1));
            // Appends the original first item, which sits at index 1 after the insert above. For
            // example, [A,B,C] becomes [C,A,B,C,A]. The padding goes into a copy, so the caller's
            // list stays as it was and passing it again gives the same pages.
            imagesUrlList.add(imagesUrlList.size(), imagesUrlList.get(1));
            //初始化滚动指示器，实例化圆点视图列表
            circleViews = new ImageView[imagesUrlList.size() - 2];
            //遍历照片列表
            for (int i = 0; i < imagesUrlList.size() - 2; i++) {
                //初始化圆点视图
                circleView = new ImageView(context);
                // The loop runs size minus 2 times, once per real image, so no dot is made for the
                // two padding pages.
                circleView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                //设置布局 圆点视图宽高
                LayoutParams params = new LayoutParams(circleWidth, circleHeight);
                //设置布局 向左右留间距
                params.leftMargin = params.rightMargin = circleMargin;
                // 默认选中的是第一张图片，此时第一个圆点是选中状态，其他不是
                if (i == 0) {
                    // Dot 0 stands for page 1, the first real image, which setCurrentItem(1)
                    // selects below.
                    circleViews[i] = circleView;
                    circleViews[i].setBackgroundResource(focusedDrawable);
                } else {
                    circleViews[i] = circleView;
                    circleViews[i].setBackgroundResource(normalDrawable);
                }
                // Views are added in order, so dot i sits at position i in the row and lines up
                // with circleViews[i].
                circlesLayout.addView(circleViews[i], params);
            }
            //配置图片数据
            prepareImageViews(imagesUrlList);
            //获取滚动视图列表个数
            imageCount = circleViews.length;
            //设置滚动视图的适配器
            adapter = new CycleAdapter();
            //视图控件加载适配器
            viewPager.setAdapter(adapter);
            // 默认选中第一项
            currentPosition = 1;
            // 图片展示项启动位置
            viewPager.setCurrentItem(1);
        } else {
            // An empty or null list only hides the view; the previous adapter, dots and imageCount
            // stay as they were.
            setVisibility(View.GONE);
        }
    }

    /**
     * 配置图片数据
     **/
    private void prepareImageViews(ArrayList<String> imagesUrls) {
        //当图片视图列表等于null时,赋值为新的列表
        if (imageViews == null) {
            // The same list is reused across calls, and the clear below makes a second setImages
            // replace the views instead of appending to them.
            imageViews = new ArrayList<ImageView>();
        }
        imageViews.clear();
        // 初始化视图列表
        int len = imagesUrls.size();
        // Builds one view per padded entry, so [A,B,C] gives five views. The edge pages are
        // separate ImageView objects that load the same URLs as their twins, because a view can
        // have only one parent.
        for (int i = 0; i < len; i++) {
            //获取图片Url
            String url = imagesUrls.get(i);

            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The URL is stored under a resource-id key, so it stays readable from the view
            // alongside any other tags.
            imageView.setTag(R.id.imagecycleview_image_id, url);
            // Loading starts at once for every padded entry, including both copies. callback must
            // not be null here; setImages stores it before calling this method.
            callback.loadImage(url, imageView);
            imageViews.add(imageView);
        }
    }

    /**
     * 释放引用
     **/
    public void release() {
        if (adapter != null) {
            // Sets callback to null and empties imageViews.
            adapter.clear();
        }
        this.context = null;
        this.pauseAutoScroll();
        // Removes everything posted to this handler, whatever imageCount is.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Defaults to false. The task and dispatchTouchEvent read it each time they run, so turning it
     * off stops the loop at the next tick even though the posted task is not removed.
     */
    private boolean autoPlay;

    /**
     * 设置是否自动滚动
     *
     * @param autoPlay
     */
    public void setAutoPlay(boolean autoPlay) {
        // Passing false cancels nothing directly; the pending task sees false and stops posting
        // itself again.
        this.autoPlay = autoPlay;
        if (autoPlay)
            startAutoScroll();
    }

    /**
     * 广播适配器
     */
    private class CycleAdapter extends PagerAdapter {

        public CycleAdapter() {
        }

        @Override
        public int getCount() {
            // Equals imageCount + 2, because the list holds the padded views.
            return imageViews.size();
        }

        //获取当前滚动项
        public int getRealPosition(int position) {
            // Java's % keeps the sign, so page 0 gives -1 and is wrapped to the last image. With 3
            // images: page 0 → 2, page 2 → 1, page 4 → 0.
            int tempPosition = (position - 1) % imageCount;
            if (tempPosition < 0) {
                tempPosition += imageCount;
            }
            return tempPosition;
        }

        public void clear() {
            // Clears the outer view's callback, so clicks are ignored after release.
            callback = null;
            if (imageViews != null) {
                imageViews.clear();
            }
        }

        /**
         * 封装数据
         *
         * @param container
         * @param position
         * @return
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each position always uses the same ImageView, so no new views are made while paging.
            ImageView view = imageViews.get(position);
            // destroyItem removes the view again, which lets it be added here the next time the
            // page comes back.
            container.addView(view);
            // The listener is replaced each time the page is instantiated, and it reports the real
            // index rather than the padded page number.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null)
                        callback.onItemClick(getRealPosition(position), view);
                }
            });
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the view itself, so a check for the same object is enough.
            return arg0 == arg1;
        }

    }

    /**
     * 定义图片改变监听器
     */
    private final class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            // 0, 1 and 2 are ViewPager's idle, dragging and settling states.
            switch (state) {
                case 1:// 手势滑动中
                    // When a drag starts on a padding page, the pager first snaps to its twin, so
                    // the drag continues from a real page. With 3 images, page 4 goes to page 1
                    // and page 0 goes to page 3.
                    if (currentPosition == imageCount + 1) {
                        viewPager.setCurrentItem(1, false);
                    } else if (currentPosition == 0) {
                        viewPager.setCurrentItem(imageCount, false);
                    }
                    break;
                case 2:// 界面切换中
                    break;
                // Once an animation has settled on a padding page, the same swap is done silently,
                // so the user never rests on a copy.
                case 0:// 滑动结束，即切换完毕或者加载完毕
                    // 当前为头部添加的末项，则切换到最后一张
                    if (currentPosition == 0) {
                        viewPager.setCurrentItem(imageCount, false);
                    }
                    // 当前为尾部添加的首项，则切换到第一张
                    else if (currentPosition == imageCount + 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                    break;
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int pos) {
            // autoScrollTask and the wrap checks above read this value.
            currentPosition = pos;

            int index;

            // Maps the padded page to a dot. getCount() - 3 equals imageCount - 1, the last dot.
            // With 3 images (count 5): page 0 → dot 2, page 4 → dot 0, page 2 → dot 1.
            if (pos == 0) {
                //如果pos为0，则是最后一页
                index = adapter.getCount() - 3;
            } else if (pos == adapter.getCount() - 1) {
                //如果pos为length-1，则是第一页
                index = 0;
            } else {
                //否则为中间
                index = pos - 1;
            }

            // For indexes already from 0 to imageCount - 1 this changes nothing; it keeps the
            // array access in range.
            index = index % circleViews.length;
            circleViews[index].setBackgroundResource(focusedDrawable);
            // Every other dot is reset, so exactly one dot shows the focused drawable.
            for (int i = 0; i < circleViews.length; i++) {
                if (index != i) {
                    circleViews[i].setBackgroundResource(normalDrawable);
                }
            }
        }
    }

    /**
     * 自定义图片资源接口
     */
    public interface ImageCycleCallback {
        /**
         * 点击事件
         *
         * @param position Adpterindex
         * @param imageView 当前Item视图容器
         */
        void onItemClick(int position, View imageView);

        /**
         * 加载图片显示
         *
         * @param imageUrls 图片的链接
         * @param imageView 图片显示视图容器
         */
        void loadImage(String imageUrls, ImageView imageView);
    }

}
