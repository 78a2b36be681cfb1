/*
 * Resizes each tab of a TabLayout to its label width plus 10 dp and gives it 10 dp margins on both
 * sides. The work runs in post, after layout. It reaches each tab's label through reflection on a
 * private field named textView.
 */
package com.dorsalix.emall.Tools;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class TabLayoutUtils {
    public static void adjustTabPadding(final TabLayout tabLayout) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    int tabLeftAndRightPadding = NetworkUtils.dpToPx(tabLayout.getContext(), 10.0f);
                    for (int i = 0; i < tabStrip.getChildCount(); i++) {
                        View tabView = tabStrip.getChildAt(i);
                        //获取mTextView对象
                        Field textViewField = tabView.getClass().getDeclaredField("textView");
                        textViewField.setAccessible(true);
                        TextView mTextView = (TextView) textViewField.get(tabView);

                        tabView.setPadding(0,0,0,0);
                        //计算距离并动态设置宽度
                        int mWidth = mTextView.getWidth();
                        if (mWidth == 0) {
                            // Before the label is laid out its width is 0, so measure(0, 0), which
                            // passes UNSPECIFIED specs, yields its natural width.
                            mTextView.measure(0, 0);
                            mWidth = mTextView.getMeasuredWidth();
                        }

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // At density 3 the padding is 30 px, so a 120 px label gives a 150 px tab
                        // with 30 px margins on each side.
                        params.width = mWidth + tabLeftAndRightPadding;
                        params.leftMargin = tabLeftAndRightPadding;
                        params.rightMargin = tabLeftAndRightPadding;

                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
