/*
 * Answers connectivity questions through the system ConnectivityManager, which it gets from
 * MyApplication's application context, and adds a dp-to-pixel conversion and a string
 * pass-through.
 */
package com.dorsalix.emall.Tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dorsalix.emall.App.MyApplication;

public class NetworkUtils {


    /**
     * 判断手机是否连接上网络（移动网络）
     *
     * @return true 已连接
     * false 未连接
     */
    public static boolean isMobileNetworkConnected() {

        ConnectivityManager manager = (ConnectivityManager)
                MyApplication.getInstance().getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getNetworkInfo(
                ConnectivityManager.TYPE_MOBILE);
        // getNetworkInfo returns null when the device has no network of this type, so null counts
        // as not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * 检查设备是否有可用的网络连接
     *
     * @return true 有可用的网络连接
     * false 没有可用的网络连接
     */
    public static boolean isActiveNetworkConnected() {

        ConnectivityManager manager = (ConnectivityManager)
                MyApplication.getInstance().getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true whenever an active network is reported, without checking whether it is
        // connected.
        return (manager.getActiveNetworkInfo() != null);
    }


    /**
     * 判断WiFi是否连接
     *
     * @return true 已连接
     * false 未连接
     */
    public static boolean isWifiConnected() {

        ConnectivityManager manager = (ConnectivityManager)
                MyApplication.getInstance().getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getNetworkInfo(
                ConnectivityManager.TYPE_WIFI);
        return networkInfo != null && networkInfo.isConnected();
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) ((dp * density) + 0.5f);
    }

    /**
     * Returns str unchanged in both branches, null included.
     */
    public static String normalizeString(String str) {
        if (str == null) {
            return null;
        }else {
            return str;
        }
    }
}
