package com.dorsalix.emall.Tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.List;

public class PermissionUtils {
    private PermissionUtils() {}

    /**
     * Check the results has permission denied
     *
     * @param grantResults result
     * @return true means has been allowed
     */
    public static boolean allGranted(int... grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Check permissions has been denied or not
     *
     * @param context context
     * @param permissions permissions
     * @return true means has been allowed
     */
    public static boolean hasPermissions(Context context,
                                         String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Check permissions show rationale or not
     *
     * @param activity activity
     * @param permissions permissions
     * @return true means need to show rationale
     */
    public static boolean shouldShowRationale(Activity activity,
                                              String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fragment should show rationale or not
     *
     * @param fragment fragment
     * @param permissions permissions
     * @return false if permission request for the first time
     */
    public static boolean fragmentShouldShowRationale(Fragment fragment,
                                                      String... permissions) {
        for (String permission : permissions) {
            if (fragment.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Show confirm dialog
     *
     * @param context context
     * @param content content
     * @param listener listener
     */
    public static void showConfirmDialog(Context context, String content,
                                         DialogInterface.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                        ? android.R.style.Theme_Material_Light_Dialog_Alert
                        : AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("提示")
                .setMessage(content).setPositiveButton("确定", listener)
                .create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Collect denied permissions
     *
     * @param context context
     * @param deniedPermissions list
     * @param permissions permissions
     */
    public static void collectDeniedPermissions(Context context,
                                                List<String> deniedPermissions, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
    }
}
