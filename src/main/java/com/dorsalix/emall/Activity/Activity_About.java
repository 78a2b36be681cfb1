/*
 * Runs the about screen, which shows the app version, a customer-service phone row and a row that
 * clears cached files. onCreate binds the views through initViews and then attaches the
 * cache-clearing listener. That listener runs clearAllCache on a new thread, which deletes the
 * internal cache and, when external storage is mounted, the external cache, then calls clearCache
 * to toast and recompute the image cache size. A tap on the customer-service row goes through
 * onViewClick to a CALL_PHONE permission request, and a denial is answered by a toast in
 * onRequestPermissionsResult.
 */
package com.dorsalix.emall.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.VersionResult;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.AndroidUtils;
import com.dorsalix.emall.Tools.FileSizeTask;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.ToastUtils;

import java.io.File;
import java.util.HashMap;

import recycler.coverflow.RecyclerCoverFlow;

public class Activity_About extends DSBaseActivity {
    private ImageView backButton;
    private TextView titleText, sizeText, versionText, phoneText;
    private ProgressDialog progressDialog;
    VersionResult versionResult = null;
    private String currentVersion, unusedText = "";
    private int unusedFlag, unusedCount;
    IntentFilter intentFilter = new IntentFilter();
    private RelativeLayout cacheLayout, spareLayout, kefuLayout;
    RecyclerCoverFlow shareCoverFlow;

    private String phoneNumber = "";

    /**
     * Request codes passed to requestPermissions; onRequestPermissionsResult below reacts only to
     * REQUEST_CODE_CALL.
     */
    private static final int REQUEST_CODE_CALL = 110;
    private static final int REQUEST_CODE_STORAGE = 1;
    private static final int REQUEST_CODE_OTHER = 100;

    /// 电话呼叫权限申请
    private void requestCallPermission(String callDescribe) {
        //检测通话权限是否被授权
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // The request is made only while the permission is not yet granted; when it is already
            // granted, the method does nothing more.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}
                    , REQUEST_CODE_CALL);
        }
    }


    // 读写权限
    private static String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 请求读写权限
     */
    public static void requestStoragePermission(Activity activity) {
        // Static, so any Activity can call it; the result arrives in that activity's
        // onRequestPermissionsResult under REQUEST_CODE_STORAGE. Only WRITE_EXTERNAL_STORAGE is
        // checked, but both entries of STORAGE_PERMISSIONS are requested together. Any exception
        // is printed and swallowed.
        try {
            //检测读写权限是否被授权
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, REQUEST_CODE_STORAGE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void buildVersionCheckParams() {

        // currentVersion comes from the version code, not the version name shown in versionText,
        // and goes under curr_ver; curr_os is the fixed string "2".
        currentVersion = AndroidUtils.getVersionCode(this);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("curr_ver", currentVersion);
        params.put("curr_os", "2");
    }

    void setCacheClickListener() {

        cacheLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap that ThrottleUtils.isFastClick reports as fast is ignored, so it starts no
                // second deletion thread.
                if (ThrottleUtils.isFastClick()) return;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        clearAllCache(Activity_About.this);
                    }
                }).start();
            }
        });
    }

    void initViews() {

        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleText = findViewById(R.id.tv_main_title);
        sizeText = findViewById(R.id.tv_size);
        versionText = findViewById(R.id.tv_version);
        // cacheLayout must be assigned here before setCacheClickListener attaches its listener in
        // onCreate.
        cacheLayout = findViewById(R.id.layout_ccache);

        phoneText = findViewById(R.id.tv_phone);

        versionText.setText(AndroidUtils.getVersionName(this));
        kefuLayout = findViewById(R.id.layout_kefu);
        // The activity itself is the click listener; onViewClick below picks out the layout_kefu
        // id.
        kefuLayout.setOnClickListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // initViews must run first: setCacheClickListener needs cacheLayout, and the next lines
        // need titleText and phoneText.
        initViews();

        setCacheClickListener();

        titleText.setText("关于我们");

        shareCoverFlow = findViewById(R.id.rc_share);

        // Nothing here sets tv_phone, so phoneNumber is whatever text the layout gives that view.
        // onViewClick passes this value to requestCallPermission.
        phoneNumber = phoneText.getText().toString();
    }

    //添加权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the call request is handled. A null or empty result array, as on an interrupted
        // request, is treated the same as a denial.
        if (requestCode == REQUEST_CODE_CALL) {
            if (grantResults == null || grantResults.length == 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showLongToast("请在设置->授权管理 里面授予通话权限");
            }
        }
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);

        if (v.getId() == R.id.layout_kefu) {
            requestCallPermission(phoneNumber);

        }
    }


    private void clearCache() {

        // The toast comes first. Then FileSizeTask, given sizeText, runs on the
        // image_manager_disk_cache folder inside getCacheDir(); any exception from creating or
        // starting it is printed.
        ToastUtils.showLongToast("清理完成");
        try {
            FileSizeTask task = new FileSizeTask(sizeText);
            task.execute(new File(getCacheDir(), "image_manager_disk_cache"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * 清除App所有缓存
     */
    public void clearAllCache(Context context) {
        // The internal cache is deleted first, and the external cache only when
        // getExternalStorageState reports MEDIA_MOUNTED. clearCache runs whatever deleteRecursive
        // returns.
        deleteRecursive(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteRecursive(context.getExternalCacheDir());
        }
        clearCache();
    }

    /**
     * Deletes depth-first, removing children before their directory, because File.delete fails on
     * a non-empty directory. The first child that fails stops the walk with false, leaving later
     * siblings and the parent in place. A null argument returns false, and a plain file is simply
     * deleted. Example: for cache/a/b.txt it deletes b.txt, then a, then the cache directory
     * itself.
     */
    private boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return fileOrDirectory != null && fileOrDirectory.delete();
    }


}
