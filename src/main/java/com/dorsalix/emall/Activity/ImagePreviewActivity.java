/*
 * Shows a list of image URLs in a swipeable full-screen pager with the system bars hidden. Every
 * startPreview overload ends in the three-argument one, which packs the list and start index into
 * the intent. initData reads them back, builds the pager from ImagePreviewAdapter and picks a dot
 * or text indicator by list size. Tapping any image closes the screen.
 */
package com.dorsalix.emall.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.dorsalix.emall.App.SafeCall;
import com.dorsalix.emall.R;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.ImagePreviewAdapter;
import app.adapter.ViewPagerAdapter;
import app.annotation.TraceMethod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 *    desc   : 图片预览界面展示和适配
 */
public final class ImagePreviewActivity extends AppActivity
        implements ViewPager.OnPageChangeListener, BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Wraps the single URL in a one-element list and starts at index 0.
     */
    public static void startPreview(Context context, String url) {
        ArrayList<String> urls = new ArrayList<>(1);
        urls.add(url);
        startPreview(context,urls);
    }

    public static void startPreview(Context context, List<String> data) {
        startPreview(context, data, 0);
    }

    @SafeCall
    @TraceMethod
    public static void startPreview(Context context, List<String> data, int position) {
        // A null or empty list returns without starting anything.
        if (data == null || data.isEmpty()) {
            return;
        }

        Intent intent = new Intent(context, ImagePreviewActivity.class);
        // position must be a valid index here. For example, 3000 URLs with position 5 become a
        // one-item list holding URL 5. The index extra is still 5, but initData skips index
        // handling for one-item lists.
        if (data.size() > 2500) {
            data = Collections.singletonList(data.get(position));
        }
        // An ArrayList is passed as it is; any other List type is first copied into an ArrayList
        // for the extra.
        if (data instanceof ArrayList) {
            intent.putExtra("picture", (ArrayList<String>) data);
        } else {
            intent.putExtra("picture", new ArrayList<>(data));
        }
        intent.putExtra("index", position);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private ViewPager viewPager;
    private CircleIndicator indicator;
    private TextView indicatorText;
    private ImagePreviewAdapter pictureAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.image_preview_activity;
    }

    @Override
    @NonNull
    protected ImmersionBar createStatusBarConfig() {
        // Adds hiding of the status and navigation bars to the base bar config.
        return super.createStatusBarConfig().hideBar(BarHide.FLAG_HIDE_BAR);
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.vp_image_preview_pager);
        indicator = findViewById(R.id.ci_image_preview_indicator);
        indicatorText = findViewById(R.id.tv_image_preview_indicator);
    }

    @Override
    protected void initData() {

        ArrayList<String> list = getStringArrayList("picture");

        // With nothing to show, the screen closes at once.
        if (list == null || list.isEmpty()) {
            finish();
            return;
        }

        pictureAdapter = new ImagePreviewAdapter(this);
        pictureAdapter.setData(list);
        pictureAdapter.setOnItemClickListener(this);
        viewPager.setAdapter(new ViewPagerAdapter(pictureAdapter));
        // A single image gets no indicator and ignores the index.
        if (list.size() != 1) {
            // Fewer than 10 images use the dot indicator bound to the pager. Ten or more use the
            // text counter, which this class updates as a page listener.
            if (list.size() < 10) {
                indicator.setVisibility(View.VISIBLE);
                indicator.setViewPager(viewPager);
            } else {
                indicatorText.setVisibility(View.VISIBLE);
                viewPager.addOnPageChangeListener(this);
            }
            int index = getInt("index");
            // An index past the end leaves the pager on page 0 and the counter unset. The direct
            // onPageSelected call fills the counter even at index 0, where setCurrentItem selects
            // no new page. For example, 12 images at index 3 show "4/12".
            if (index < list.size()) {
                viewPager.setCurrentItem(index);
                onPageSelected(index);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener added in initData for long lists; when it was never added, removing
        // it has no effect.
        viewPager.removeOnPageChangeListener(this);
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @SuppressLint("SetTextI18n")
    @Override
    public void onPageSelected(int position) {
        // position is zero-based, hence the +1, and the total comes from the adapter's item count.
        indicatorText.setText((position + 1) + "/" + pictureAdapter.getItemCount());
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // The isFinishing check skips a second finish call when taps come in quickly.
        if (!isFinishing()) {
            finish();
        }
    }
}
