/*
 * Time-window checks for debouncing taps. The five parameterless checks share one static
 * lastClickTime, so a call to any of them moves the baseline for all the others. isWithin30Minutes
 * instead measures from a time the caller passes in and touches no shared state. An Android ID
 * lookup sits alongside them.
 */
package com.dorsalix.emall.Tools;

import android.content.Context;
import android.provider.Settings;

public class ThrottleUtils {
    /**
     * Starts at zero, so the first call to any check sees a huge gap, returns false and records
     * the current time.
     */
    private static long lastClickTime;

    public static boolean isFastClick() {
        //判断两次点击的时间间隔（单位毫秒）
        long currentTime = System.currentTimeMillis();
        long fastClickDuration = currentTime - lastClickTime;
        // A true result does not update lastClickTime, so taps in a burst are measured from the
        // last accepted tap. With a tap accepted at 0 ms, taps at 200 and 290 ms are rejected, and
        // one at 310 ms passes and becomes the new baseline. A clock set backwards gives a
        // non-positive gap, which also counts as not fast.
        if (0 < fastClickDuration && fastClickDuration < 300) {
            return true;
        } else {
            lastClickTime = currentTime;
            return false;
        }
    }

    public static boolean isDoubleClick() {
        //判断两次点击的时间间隔（单位毫秒）
        long currentTime = System.currentTimeMillis();
        long doubleClickDuration = currentTime - lastClickTime;
        if (0 < doubleClickDuration && doubleClickDuration < 1000) {
            return true;
        } else {
            lastClickTime = currentTime;
            return false;
        }
    }

    public static boolean isWithin5Seconds() {
        long currentTime = System.currentTimeMillis();
        long doubleClickDuration = currentTime - lastClickTime;
        if (0 < doubleClickDuration && doubleClickDuration < 5000) {
            return true;
        } else {
            lastClickTime = currentTime;
            return false;
        }
    }

    public static boolean isWithin2Seconds() {
        //判断两次点击的时间间隔（单位毫秒）
        long currentTime = System.currentTimeMillis();
        long doubleClickDuration = currentTime - lastClickTime;
        if (0 < doubleClickDuration && doubleClickDuration < 2000) {
            return true;
        } else {
            lastClickTime = currentTime;
            return false;
        }
    }

    public static boolean isWithin1Minute() {
         //判断两次点击的时间间隔（单位毫秒）
         long currentTime = System.currentTimeMillis();
         long doubleClickDuration = currentTime - lastClickTime;
         if (0 < doubleClickDuration && doubleClickDuration < 1000*60) {
         return true;
         } else {
             lastClickTime = currentTime;
             return false;
         }
    }

    // 满足30分钟内
    public static boolean isWithin30Minutes(long date) {
        //判断给定时间距今的间隔（单位毫秒）
        long currentTime = System.currentTimeMillis();
        // A future date gives a negative gap, and false is returned.
        long doubleClickDuration = currentTime - date;
        if (0 < doubleClickDuration && doubleClickDuration < 1000*60*30) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取Android设备内部识别码
     *
     * @param mContext 上下文
     * @return Android ID
     */
    public static String getAndroidId(Context mContext) {
        return Settings.System.getString(mContext.getContentResolver(), Settings.System.ANDROID_ID);
    }

    /**
     * 模拟器检测（始终返回false）
     *
     * @param context 上下文
     * @return 是否为模拟器
     */
    public static boolean checkEmulator(Context context) {
        return false;
    }


}
