/*
 * Static helpers used across the app: masking a bitmap to a circle or pie slice, checking a mobile
 * number, reading the package version, querying network and Wi-Fi state, formatting numbers and
 * Base64 text, scaling dp to pixels, measuring calendar intervals and hiding the soft keyboard.
 * Each method stands alone and keeps no state between calls. Both bitmap methods use the same
 * technique: they paint an opaque shape on a transparent ARGB_8888 canvas, then draw the source
 * with SRC_IN so only the pixels under the shape remain. The package-info methods catch a failed
 * lookup and return an empty string.
 */
package com.dorsalix.emall.Tools;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Base64;
import android.view.inputmethod.InputMethodManager;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AndroidUtils {




    /**
     * 将bitmap 变成圆形图片
     *
     * @param bitmap 原图bitmap
     * @return 圆形图片bitmap
     */
    public static Bitmap toCircleBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The output is a square whose side is the shorter edge, so the circle fits it exactly.
        int width;
        //取宽高中较小的一边
        if (bitmap.getWidth() <= bitmap.getHeight()) {
            width = bitmap.getWidth();
        } else {
            width = bitmap.getHeight();
        }
        // width / 2 is integer division done before the value becomes a float, so an odd side
        // loses its half pixel. A corner radius of half the side turns the rounded rectangle into
        // a circle.
        float roundPx = width / 2;
        float left = 0f,
                top = 0f,
                right = 0f,
                bottom = 0f;
        // Tall or square sources use the top square of the image, and wide sources use a
        // horizontally centred square. Example: a 300x200 source gives width 200, left 50, right
        // 250 and bottom 200, so src is (50,0,250,200), dst is (0,0,200,200) and the radius is
        // 100.
        if (bitmap.getWidth() <= bitmap.getHeight()) {
            top = 0;
            right = bitmap.getWidth();
            bottom = bitmap.getWidth();
        } else {
            left = (bitmap.getWidth() - bitmap.getHeight()) / 2;
            top = 0;
            right = bitmap.getWidth() - left;
            bottom = bitmap.getHeight();
        }
        Bitmap output = Bitmap.createBitmap(width,
                width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect src = new Rect((int) left,  (int) top,  (int) right, (int) bottom);
        // top is always 0 and bottom is always the square's side, so dst covers the whole output
        // bitmap.
        Rect dst = new Rect( (int) top,  (int) top, (int) bottom, (int) bottom);
        RectF rectF = new RectF(dst);
        paint.setAntiAlias(true);

        // Clearing to fully transparent leaves the corners outside the circle empty after
        // compositing.
        canvas.drawARGB(0, 0, 0, 0);

        // Only the mask's full alpha matters here: SRC_IN keeps source pixels where the mask is
        // opaque and drops the rest.
        paint.setColor(0xff424242);

        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }


    /**
     * 手机号验证
     * 第一位必定为1，第二位为3到9，其余9位为0-9的数字
     */
    public static boolean isMobileNumber(String mobiles) {
        String telRegex = "^[1][3-9]\\d{9}$";//"[1]"代表第1位为数字1，"[3-9]"代表第二位可以为3到9中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        // The pattern is compiled on every call, and a null argument makes matcher throw
        // NullPointerException. Example: "13812345678" matches, "12812345678" fails on its second
        // digit, and a 10-digit string fails on length.
        Pattern p = Pattern.compile(telRegex);
        Matcher m = p.matcher(mobiles);
        if (m.matches()) {
            return  true;
        }else {
            return  false;
        }

    }
    /**
     * 获取版本名称
     *
     */
    public static String getVersionName(Context context) {
        PackageManager pm = context.getPackageManager();
        String versionName = "";
        try {
            // If versionName is null, String.valueOf returns the text "null". If the package
            // lookup fails, the empty string from above is returned.
            versionName =  String.valueOf(pm.getPackageInfo(context.getPackageName(),0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return  versionName;

    }

    /**
     *获取手机MAC地址
     *
     */
    public static String getMacAddress2(Context context) {
        // Neither the service nor the connection info is checked for null, so a null from either
        // throws NullPointerException.
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info.getMacAddress();
    }

    /**
     * 检查网络状态
     *
     */
    public static boolean isNetworkAvailable(Context context) {
        // A network that is still connecting counts as available. A missing connectivity service
        // or no active network gives false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isConnectedOrConnecting()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取版本号
     *
     *
     * @return 当前应用的版本号
     */
    public static String getVersionCodeText(Context context) {
        PackageManager pm = context.getPackageManager();
        String versionCode = "";
        try {
            // The int versionCode becomes decimal text, so version 12 gives "12".
            versionCode =  String.valueOf(pm.getPackageInfo(context.getPackageName(),0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return  versionCode;
    }
    /**
     * format two decimals
     *
     */
    public static String formatTwoDecimals(String amount) {
        // Null or unparseable input is caught and leaves d at 0, so the result is "0.00".
        // Otherwise "3.456" gives "3.46". String.format uses the default locale, so the decimal
        // separator need not be a dot.
        double d = 0.00;
        try {
            d = Double.valueOf(amount);
        } catch (Exception e) {
        }

        return String.format("%.2f", d);
    }
    /*
     * 将字符串进行Base64解码
     */
    public static String base64Decode(String base64) {
        String retStr;
        // 对字符串进行 BASE64 Decode。
        byte[] deBASE64Value = Base64.decode(base64, Base64.DEFAULT);
        try {
            // 转换为字符串
            retStr = new String(deBASE64Value, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            retStr = null;
        }
        return retStr;
    }
    /**
     * 获取版本号
     *
     *
     * @return 当前应用的版本号
     */
    public static String getVersionCode(Context context) {
        PackageManager pm = context.getPackageManager();
        String versionCode = "";
        try {
            // Performs the same lookup as getVersionCodeText and returns the same text.
            versionCode =  String.valueOf(pm.getPackageInfo(context.getPackageName(),0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return  versionCode;
    }

    /**
     * dp转px
     *
     */
    public static float dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // The 0.5 offset is added but the result is not truncated, so callers receive a float. For
        // example, 10dp at density 2.0 returns 20.5, and casting that to int yields 20, the
        // nearest whole pixel.
        return dpValue * scale + 0.5f;
    }
    /**
     * 将bitmap 变成扇形图片
     *
     * @param bitmap 原图bitmap
     * @param startGradians 开始的度数
     * @param endGradians 扫过的度数
     * @return 扇形图片bitmap
     */
    public static Bitmap toSectorBitmap(Bitmap bitmap, float roundPx,int startGradians,int endGradians) {
        // The slice is cut from the oval that spans the whole bitmap, and a null bitmap throws
        // here. roundPx is not read.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(),
                bitmap.getHeight());
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);

        canvas.drawARGB(0, 0, 0, 0);

        paint.setColor(0xff424242);

        // Angles are in degrees, with 0 pointing right and angles increasing clockwise. The last
        // int is a sweep, not an end angle, and useCenter true closes the arc through the centre
        // to form a pie slice. Example: start 270 with sweep 90 keeps the top-right quarter.
        canvas.drawArc (rectF, startGradians, endGradians, true, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * 返回指定两个时间之间的间隔值
     *
     * @param intervaltype
     *            间隔值类型，由"yy"-年、"mm"-月、"dd"-日、"hh"-时、"mi"-分、"ss"-秒组成
     * @param begindate
     *            开始时间
     * @param enddate
     *            结束时间
     * @return 返回值由intervaltype指定类型的间隔值组成
     */
    public static long dateDiff(String intervaltype, Calendar begindate,
                                Calendar enddate) {

        // An interval type that matches no branch returns 0.
        long ret = 0;

        if (intervaltype.equals("yy")) {
            int nBeginYear = begindate.get(Calendar.YEAR);
            int nEndYear = enddate.get(Calendar.YEAR);

            int nBeginMonth = begindate.get(Calendar.MONTH)+1;
            int nEndMonth = enddate.get(Calendar.MONTH)+1;

            int nBeginDay = begindate.get(Calendar.DAY_OF_MONTH);
            int nEndDay = enddate.get(Calendar.DAY_OF_MONTH);


            //不精确
            ret = nEndYear - nBeginYear ;

            // Whole years: the raw year difference moves one step toward zero when the end's month
            // and day fall before the begin's anniversary. Example: begin on month 5 day 10 and
            // end three years later on month 5 day 9 gives 3, then 2. Time of day is ignored.
            if((nEndMonth < nBeginMonth || (nEndMonth == nBeginMonth && nEndDay < nBeginDay)) && ret > 0)
                ret--;
            else if((nEndMonth > nBeginMonth || (nEndMonth == nBeginMonth && nEndDay > nBeginDay)) && ret < 0)
                ret++;

            return ret;
        }
        else if (intervaltype.equals("mm")){
            int nBeginYear = begindate.get(Calendar.YEAR);
            int nEndYear = enddate.get(Calendar.YEAR);

            int nBeginMonth = begindate.get(Calendar.MONTH)+1;
            int nEndMonth = enddate.get(Calendar.MONTH)+1;

            int nBeginDay = begindate.get(Calendar.DAY_OF_MONTH);
            int nEndDay = enddate.get(Calendar.DAY_OF_MONTH);

            ret = nEndMonth - nBeginMonth;
            // Whole months: the month difference plus 12 per year, moved one step toward zero when
            // the end day-of-month is earlier for a forward span or later for a backward one.
            // Example: begin on month 1 day 31 and end on month 3 day 1 of the same year gives 2,
            // then 1.
            if(nEndDay - nBeginDay < 0 && ret + (nEndYear-nBeginYear) * 12 > 0)
                ret--;
            else if(nEndDay - nBeginDay > 0 && ret + (nEndYear-nBeginYear) * 12 < 0)
                ret++;

            ret = ret + (nEndYear-nBeginYear) * 12;

            return ret;
        }


        // The remaining types use the raw millisecond gap. Long division truncates toward zero, so
        // 47 hours counts as 1 day and -90 seconds counts as -1 minute.
        Date beginTime = begindate.getTime();
        Date endTime = enddate.getTime();

        long beginTimeMil = beginTime.getTime();
        long endtTimeMil = endTime.getTime();

        long diff = endtTimeMil - beginTimeMil;
        if (intervaltype.equals("dd")) {
            ret = diff / (1000 * 60 * 60 * 24);
        } else if (intervaltype.equals("hh")) {
            ret = diff / (1000 * 60 * 60);
        } else if (intervaltype.equals("mi")) {
            ret = diff / (1000 * 60);
        } else if (intervaltype.equals("ss")) {
            ret = diff / 1000;
        }

        return ret;
    }
    public static void hideKeyboard(Activity activity) {
        try {
            // Any failure is printed and ignored, including the NullPointerException when no view
            // has focus and getCurrentFocus returns null.
            boolean isOpen = false;
            //判断输入法是否处于活动状态
            isOpen = ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isActive();
            if (isOpen) {
                //获取InputMethodManager，隐藏软键盘
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                //如果window上view获取焦点 && view不为空
                if (activity.getCurrentFocus().getWindowToken() == null) {
                    return;
                }
                // HIDE_NOT_ALWAYS leaves a keyboard open if the user opened it explicitly.
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
