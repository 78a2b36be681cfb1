/*
 * Enlarges the tappable area of a view by installing a TouchDelegate on its parent, sized from the
 * view's hit rectangle once layout has run.
 */
package com.dorsalix.emall.Tools;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * 功能 : 自定义view的触摸区域-扩大view的响应点击区域
 */
public class TouchDelegateHelper {

    private static volatile TouchDelegateHelper instance = null;

    private TouchDelegateHelper() {
    }

    /**
     * 单例
     */
    public static TouchDelegateHelper getInstance() {
        if (instance == null) {
            synchronized (TouchDelegateHelper.class) {
                if (instance == null) {
                    instance = new TouchDelegateHelper();
                }
            }
        }
        return instance;
    }


    /**
     * 使用方法如下
     *
     * 扩大点击区域
     * TouchDelegateHelper.getInstance().expandTouchArea(ivJawsIcon,30,30);
     */

    public void expandTouchArea(final View view, final int horizontal, final int vertical) {
        // The view must already have a parent View, because the delegate is installed on that
        // parent.
        final View parent = (View) view.getParent();
        // 在父View的post中执行，确保View的宽高已经测量完成
        parent.post(new Runnable() {
            @Override
            public void run() {
                // 子视图View的矩形区域
                final Rect rect = new Rect();
                // 获取view的点击区域
                view.getHitRect(rect);
                // 向四个方向扩大
                rect.left -= horizontal;
                // A hit rect of (100,100,140,140) with horizontal 30 and vertical 20 becomes
                // (70,80,170,160), in the parent's coordinates.
                rect.top -= vertical;
                rect.right += horizontal;
                rect.bottom += vertical;
                final TouchDelegate touchDelegate = new TouchDelegate(rect, view);
                // A parent holds a single TouchDelegate, so expanding a second child of the same
                // parent replaces the first one's delegate.
                parent.setTouchDelegate(touchDelegate);
            }
        });
    }

}
