/*
 * Cycles a vertical list of notice views. setAdapter and setOnItemClickListener each rebuild the
 * children from the ItemViewCreator, one view per position, and turn auto start on only when there
 * are two or more items. Each flip slides the new child up from below while the old one slides out
 * the top, both lasting duration with an accelerate interpolator. A click reports the child's
 * position, read back from the view's tag, through OnItemClickListener.
 */
package com.dorsalix.emall.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import app.home.adapter.ItemViewCreator;

/**滚动广告信息的视图***/
public class ENoticeView extends ViewFlipper {
    private ItemViewCreator adapter; //视图适配器
    /**
     * Milliseconds between flips, passed to ViewFlipper in init and again in setFlipIntervalTime.
     */
    private int flipInterval = 3000;  //间隔时间
    private OnItemClickListener onItemClickListener;
    /**
     * Milliseconds each slide lasts. It is read only when an animation is created, which is why
     * setDurationTime rebuilds both animations.
     */
    private int duration = 500;

    /**
     * 设置动画执行时间
     * @param duration 动画执行时间
     */
    public void setDurationTime(int duration) {
        // The in and out animations are recreated so the new duration takes effect.
        this.duration = duration;
        setInAnimation(createInAnimation());
        setOutAnimation(createOutAnimation());
    }

    /**
     * 设置间隔时间
     * @param flipInterval 间隔时间
     */
    public void setFlipIntervalTime(int flipInterval) {
        // The new value is stored and passed to setFlipInterval.
        this.flipInterval = flipInterval;
        setFlipInterval(flipInterval);
    }

    public ENoticeView(Context context) {
        super(context);
        init();
    }

    public ENoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        setFlipInterval(flipInterval);
        setInAnimation(createInAnimation());
        setOutAnimation(createOutAnimation());
        // Starts idle; refreshViews decides on auto start once the item count is known.
        setAutoStart(false);
    }

    /**
     * 刷新所有视图
     */
    private void refreshViews() {
        // With no adapter or zero items, the existing children are left exactly as they are.
        if (adapter != null && adapter.getCount() > 0) {
            removeAllViews();
            // A single notice is shown without flipping.
            if (adapter.getCount()>1) { //大于1个元素才开始轮滚
                setAutoStart(true);
            } else {
                setAutoStart(false);
            }
            for (int i = 0; i < adapter.getCount(); i++) {
                View view = adapter.createView(getContext(), i);
                addView(view);
                if (onItemClickListener != null) {
                    // The position is stored on the view so the shared click code can read it
                    // back. With no listener set, views get neither tag nor click handler, which
                    // is why setOnItemClickListener calls refreshViews again.
                    view.setTag(i);
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemClickListener.onItemClick((Integer) v.getTag());
                        }
                    });
                }
            }
        }
    }

    /***
     * 执行循环动画效果
     */
    protected Animation createInAnimation() {
        // Y runs from 1.0 to 0.0 of the parent height, so the incoming view starts one full height
        // below and ends in place, while X stays at 0.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
                0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);

        animation.setDuration(duration);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }

    /***
     * 执行循环动画效果
     */
    protected Animation createOutAnimation() {
        // Y runs from 0.0 to -1.0 of the parent height, moving the outgoing view one full height
        // upward and out of sight.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
                0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -1.0f);
        animation.setDuration(duration);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }

    /***
     * 设置数据适配器
     * @param adapter 要设置的适配器
     */
    public void setAdapter(ItemViewCreator adapter) {
        this.adapter = adapter;
        refreshViews();
    }

    /***
     * 禁用触摸事件
     * @param l 参数
     */
    @Override
    public void setOnTouchListener(OnTouchListener l) {

    }

    /***
     * 设置点击事件
     * @param onItemClickListener  点击的监听器
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        refreshViews();
    }

    /***
     * 点击事件的监听器
     */
    public interface OnItemClickListener {
        /**
         * 点击的回调
         *
         * @param position 被点击的位置
         */
        public void onItemClick(int position);
    }
}
