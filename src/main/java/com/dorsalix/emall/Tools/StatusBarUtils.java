/*
 * Configures an Activity's status bar. Instance setters collect a color, a drawable, a padding
 * flag and a fits-system-windows target. apply() then acts on them in a fixed order: it makes the
 * bar transparent, paints the color, adds the drawable, sets fitsSystemWindows and pads the
 * content. Static helpers switch the bar icons to dark or back and return a level code: 1 for
 * setMiuiStatusBarDark, 2 for setMeizuStatusBarDark, 3 for the standard light-status-bar flag and
 * 0 for none. setStatusBarMode and clearStatusBarMode take that code to repeat or undo the same
 * method. Height helpers supply the padding values.
 */
package com.dorsalix.emall.Tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dorsalix.emall.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    private Drawable backgroundDrawable;

    /**
     * -1000 marks "no color chosen"; apply() skips coloring while this value is held, so -1000
     * itself cannot be used as a color.
     */
    private int color = -1000;

    private Activity activity;

    private boolean statusBarPadding;

    private boolean fitsSystemWindows;

    /**
     * Id of the view that is moved under the painted bar; it is read only when fitsSystemWindows
     * is set.
     */
    private int targetViewId;


    public StatusBarUtils(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarUtils forActivity(Activity activity) {
        return new StatusBarUtils(activity);
    }

    /**
     * 设置状态栏和导航栏透明，布局延伸到其下方
     */
    public static void setTranslucentStatusBar(Activity activity) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.KITKAT) {
            if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                //5.0 以上用这一个方法
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // On Lollipop and later, the translucent-navigation flag is cleared because the
                // navigation bar color set below is ignored while that flag is on.
                attributes.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                window.setAttributes(attributes);

                //使布局延伸到状态栏和导航栏下方
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                );
                //设置状态栏和导航栏的颜色为透明色
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // Both bars are now transparent and the layout flags let content extend under
                // them, so the content must leave room for the bars itself.
                window.setStatusBarColor(Color.TRANSPARENT);
                window.setNavigationBarColor(Color.TRANSPARENT);


            } else {
                //低于 5.0 用这个方法
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int statusFlag = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                int navigationFlag = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                // KitKat has no bar-color setter, so translucent flags are the only way to draw
                // content under both bars there.
                attributes.flags |= statusFlag;
                attributes.flags |= navigationFlag;
                window.setAttributes(attributes);
            }

        }
    }





    /*设置状态栏颜色*/
    public StatusBarUtils setColor(int color) {
        this.color = color;

        return this;
    }

    public int getColor() {
        return this.color;
    }

    public Drawable getBackgroundDrawable() {
        return backgroundDrawable;
    }

    /**
     * Call this after setContentView: the color, drawable and fits steps look up the first child
     * of android.R.id.content and the target view, which exist only once the layout is inflated.
     * Calling it twice adds a second bar view in the drawable path and in the pre-Lollipop color
     * path.
     */
    public void apply() {
        setTransparentStatusBar(activity);

        // Color and drawable are independent; when both are set, the drawable's view is added
        // after the color has been applied.
        if (color != -1000) {
            applyStatusBarColor(activity, color);
        }

        if (backgroundDrawable != null) {
            applyStatusBarDrawable(activity, backgroundDrawable);
        }

        if (isFitsSystemWindows()) {
            setContentFitsSystemWindows(activity);
        }

        //给内容布局留出状态栏和ActionBar的高度
        if (isStatusBarPadding()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // This setPadding replaces any top padding set by the color or drawable steps. For
                // example, a 63 px status bar and a 147 px action bar give 210 px of top padding.
                ViewGroup parentTarget = activity.getWindow().getDecorView().findViewById(android.R.id.content);
                //改变linearwrap的布局paddingtop改为通知栏高度加tooLbar高度
                parentTarget.setPadding(0, getStatusBarHeight(activity) + getActionBarHeight(activity), 0, 0);
            }
        }
    }


    public boolean isStatusBarPadding() {
        return statusBarPadding;
    }

    public boolean isFitsSystemWindows() {
        return fitsSystemWindows;
    }

    /**
     * 将状态栏设为透明，布局延伸到状态栏下方，并使用深色状态栏图标
     */
    private void setTransparentStatusBar(Activity activity) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.KITKAT) {
            if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                //5.0 以上用这一个方法

                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                // Clearing translucent status lets the setStatusBarColor call below take effect.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // setSystemUiVisibility replaces all flags. Content is laid out under the bar and,
                // on API 23 and later, the icons turn dark. Flags set earlier, such as
                // hide-navigation from setTranslucentStatusBar, are dropped.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                //低于 5.0 用这个方法

                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            }

        }
    }

    /**
     * 获取状态栏的高度，由系统资源返回
     */
    public static int getStatusBarHeight(Activity activity) {
        int result = 0;
        // The platform dimen is looked up by name; getIdentifier returns 0 when it is absent, and
        // the height then stays 0.
        int resourceId = activity.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    /**
     * Tries each icon method in order and stops at the first one that succeeds. The returned level
     * tells setStatusBarMode and clearStatusBarMode which method to use later.
     */
    public static int setStatusBarDarkMode(Activity activity) {
        int level = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (setMiuiStatusBarDark(activity, true)) {
                level = 1;
            } else if (setMeizuStatusBarDark(activity.getWindow(), true)) {
                level = 2;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
                systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                activity.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
                level = 3;
            }
        }
        return level;
    }
    /**
     * Same cascade as setStatusBarDarkMode, with dark mode off for the two reflective methods; the
     * M path ORs in the light-status-bar flag, as the dark variant does.
     */
    public static int setStatusBarLightMode(Activity activity) {
        int level = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (setMiuiStatusBarDark(activity, false)) {
                level = 1;
            } else if (setMeizuStatusBarDark(activity.getWindow(), false)) {
                level = 2;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
                systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                activity.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
                level = 3;
            }
        }
        return level;
    }

    /*恢复默认的状态栏图标颜色，返回所用的方式*/
    public static int resetStatusBarMode(Activity activity) {
        int level = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (setMiuiStatusBarDark(activity, false)) {
                level = 1;
            } else if (setMeizuStatusBarDark(activity.getWindow(), false)) {
                level = 2;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Setting only the two layout flags removes the light-status-bar bit while keeping
                // content under the bar.
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                level = 3;
            }
        }
        return level;
    }

    public StatusBarUtils setBackgroundDrawable(Drawable drawable) {
        this.backgroundDrawable = drawable;
        return this;
    }

    public StatusBarUtils setStatusBarPadding(boolean statusBarPadding) {
        this.statusBarPadding = statusBarPadding;

        return this;
    }

    /*按指定方式设置状态栏深色图标*/
    public static void setStatusBarMode(Activity activity, int level) {
        // The level normally comes from setStatusBarDarkMode or its siblings; 0 or any other value
        // does nothing.
        if (level == 1) {
            setMiuiStatusBarDark(activity, true);
        } else if (level == 2) {
            setMeizuStatusBarDark(activity.getWindow(), true);
        } else if (level == 3) {
            int systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
            systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            activity.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
        }
    }

    /*按指定方式清除状态栏深色图标*/
    public static void clearStatusBarMode(Activity activity, int level) {
        if (level == 1) {
            setMiuiStatusBarDark(activity, false);
        } else if (level == 2) {
            setMeizuStatusBarDark(activity.getWindow(), false);
        } else if (level == 3) {
            // Zero clears every visibility flag, including layout-fullscreen, not only the
            // light-status-bar bit.
            activity.getWindow().getDecorView().setSystemUiVisibility(0);
        }
    }

    /**
     * When a color or drawable is applied with fitsSystemWindows on, targetViewId must name a
     * direct child of the root DrawerLayout.
     */
    public StatusBarUtils configureFitsSystemWindows(boolean fitsSystemWindows, int targetViewId) {
        this.fitsSystemWindows = fitsSystemWindows;
        this.targetViewId = targetViewId;
        return this;
    }

    /*移除状态标题下滑阴影*/
    public StatusBarUtils removeActionBarShadow() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The cast requires an AppCompatActivity; any other Activity throws ClassCastException
            // here.
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setElevation(0.0F);
            }
        }
        return this;
    }

    private void setContentFitsSystemWindows(Activity activity) {
        // The first child of android.R.id.content is the inflated root layout; if no layout was
        // set, it is null and nothing changes.
        ViewGroup parentTarget = activity.findViewById(android.R.id.content);
        View rootTarget = parentTarget.getChildAt(0);
        if (rootTarget != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            rootTarget.setFitsSystemWindows(true);
            // Turning clip-to-padding off on a DrawerLayout lets its children draw into the padded
            // area behind the status bar.
            if (rootTarget instanceof DrawerLayout) {
                ((DrawerLayout) rootTarget).setClipToPadding(false);
            }
        }
    }

    private void applyStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (isFitsSystemWindows()) {
                //父布局
                ViewGroup contentView = activity.findViewById(android.R.id.content);
                //用来获取根布局
                ViewGroup rootView = (ViewGroup) contentView.getChildAt(0);
                //构建一个竖直方向的LinearLayout作为包装容器
                LinearLayout statusBarWrap = new LinearLayout(activity);
                statusBarWrap.setOrientation(LinearLayout.VERTICAL);
                //构建一个通知栏高度的view
                View statusBarView = new View(activity);
                statusBarView.setId(R.id.statusBarView_id);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
                statusBarView.setBackgroundColor(color);
                statusBarWrap.addView(statusBarView, params);

                // This branch requires the root layout to be a DrawerLayout; for any other root,
                // the cast throws ClassCastException.
                DrawerLayout drawerLayout = (DrawerLayout) rootView;
                View targetView = activity.findViewById(targetViewId);
                drawerLayout.removeView(targetView);

                // The target keeps its own layout params when moved. The wrapper goes in at index
                // 0 because DrawerLayout treats its first child as the main content.
                statusBarWrap.addView(targetView, targetView.getLayoutParams());
                //将建立的LinearLayout添加到DrawerLayout的首位
                drawerLayout.addView(statusBarWrap, 0);

            } else {

                ViewGroup contentView = (ViewGroup) this.activity.getWindow().getDecorView().findViewById(android.R.id.content);
                // Outside the fits branch, the whole content is pushed down by the bar height so
                // it does not sit under the painted bar.
                contentView.setPadding(0, getStatusBarHeight(this.activity), 0, 0);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Lollipop and later have a window color setter; on KitKat, a colored View of
                    // bar height is added to the decor view instead.
                    activity.getWindow().setStatusBarColor(color);
                } else {
                    //动态创建view然后添加进去，
                    // 父布局
                    ViewGroup decorView = (ViewGroup) this.activity.getWindow().getDecorView();
                    //动态创建一个view然后用来设置颜色，这个是创建的statusbar
                    View statusBarView = new View(activity);
                    statusBarView.setId(R.id.statusBarView_id);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
                    statusBarView.setBackgroundColor(color);
                    //将创建好的添加进去
                    decorView.addView(statusBarView, params);
                }

            }
        }
    }

    private void applyStatusBarDrawable(Activity activity, Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            //构建一个view
            View statusBarView = new View(activity);
            statusBarView.setId(R.id.statusBarView_id);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                statusBarView.setBackground(drawable);
            } else {
                statusBarView.setBackgroundDrawable(drawable);
            }

            if (isFitsSystemWindows()) {
                //父布局
                ViewGroup contentView = activity.findViewById(android.R.id.content);
                //用来获取根布局
                ViewGroup rootView = (ViewGroup) contentView.getChildAt(0);
                LinearLayout statusBarWrap = new LinearLayout(activity);
                statusBarWrap.setOrientation(LinearLayout.VERTICAL);
                statusBarWrap.addView(statusBarView, params);

                DrawerLayout drawerLayout = (DrawerLayout) rootView;

                //用来获取目标view
                View targetView = activity.findViewById(targetViewId);
                //删除要作变动的view
                drawerLayout.removeView(targetView);

                //向LinearLayout添加目标view
                statusBarWrap.addView(targetView, targetView.getLayoutParams());
                //然后将这个添加进去
                drawerLayout.addView(statusBarWrap, 0);

            } else {
                //父布局
                ViewGroup decorView = (ViewGroup) this.activity.getWindow().getDecorView();
                // The view is placed in the decor view, and the content below is padded by the
                // same bar height so the two do not overlap.
                decorView.addView(statusBarView, params);
                //状态栏的高度
                int insetTop = getStatusBarHeight(this.activity);
                ViewGroup contentView = (ViewGroup) this.activity.getWindow().getDecorView().findViewById(android.R.id.content);
                contentView.setPadding(0, insetTop, 0, 0);
            }

        }
    }

    /**
     * 设置顶部状态栏为黑色字体
     * <p>
     * MIUI
     */
    public static boolean setMiuiStatusBarDark(Activity activity, boolean isDarkMode) {
        Window window = activity.getWindow();
        if (window != null) {
            Class clazz = activity.getWindow().getClass();
            try {
                // The flag comes by reflection from a vendor LayoutParams class. Where that class
                // or method is missing, this throws and false is returned, so the calling cascade
                // moves on to the next method.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                // getInt on a static field ignores its argument.
                int darkModeFlag = field.getInt(layoutParams);
                if (isDarkMode) {
                    extraFlagField.invoke(activity.getWindow(), darkModeFlag, darkModeFlag);
                } else {
                    extraFlagField.invoke(activity.getWindow(), 0, darkModeFlag);
                }
            } catch (Exception e) {
                return false;
            }
            try {
                // On API 23 and later, the standard flag is also set or cleared. Errors here are
                // ignored, and true is still returned because the reflective call above succeeded.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (isDarkMode) {
                        int systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
                        systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                        activity.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
                    } else {
                        // 清除黑色字体(默认白色)
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    }
                }
            } catch (Exception ignored) {
            }

            return true;
        }
        return false;
    }



    /**
     * 设置顶部状态栏为黑色字体
     * <p>
     * Meizu
     */
    public static boolean setMeizuStatusBarDark(Window window, boolean isDarkMode) {
        if (window != null) {
            try {
                WindowManager.LayoutParams params = window.getAttributes();
                // Both are hidden fields looked up on the platform LayoutParams; where they are
                // absent, the exception is swallowed and false is returned.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                int darkFlagValue = darkFlag.getInt(null);
                int flags = meizuFlags.getInt(params);
                if (isDarkMode) {
                    // OR sets only the dark-icon bit and AND-NOT clears only that bit, leaving the
                    // other bits intact; setAttributes then pushes the change to the window.
                    meizuFlags.setInt(params, flags | darkFlagValue);
                } else {
                    meizuFlags.setInt(params, flags & ~darkFlagValue);
                }
                window.setAttributes(params);
                return true;
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    /**
     * 得到ActionBar的高度
     */
    public static int getActionBarHeight(Context context) {
        int actionBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            TypedValue typedValue = new TypedValue();
            // Resolves the theme's actionBarSize attribute and converts that dimension to pixels
            // for the current display metrics; below API 14 the height stays 0.
            context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
            actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }




}
