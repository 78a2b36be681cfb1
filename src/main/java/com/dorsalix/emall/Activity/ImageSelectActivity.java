/*
 * Lets the user pick up to `amount` images from device storage and hands their paths back to the
 * caller. The static start launches this screen for a result, drops returned paths whose files no
 * longer exist, and then calls SelectCallback. initData reads the limit and runs the media scan in
 * run() on a pool thread. The scan fills local collections, and after a delay the main thread
 * copies them into allPaths and folders and shows allPaths. selectedPaths is given to the adapter
 * and is changed by the click handlers, onRestart and addCapturedFile; the floating button shows a
 * camera icon when it is empty and a confirm icon otherwise.
 */
package com.dorsalix.emall.Activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.GridSpacingItemDecoration;
import com.dorsalix.emall.Tools.ThreadPoolManager;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Widget.StatusLayout;

import com.dorsalix.emall.Tools.PermissionUtils;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.ImageSelectAdapter;
import app.annotation.TraceMethod;
import app.annotation.Permissions;
import app.annotation.SingleClick;
import v4.PageStateView;
import lib.project.base.dialog.AlbumDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 *    desc   : 图片选择界面
 */
public final class ImageSelectActivity extends AppActivity
        implements PageStateView,
                   Runnable,
                   BaseRecyclerAdapter.OnItemClickListener,
                   BaseRecyclerAdapter.OnItemLongClickListener,
                   BaseRecyclerAdapter.OnChildClickListener {

    private StatusLayout statusLayout;
    private RecyclerView recyclerView;
    private FloatingActionButton fab;

    private ImageSelectAdapter adapter;
    /**
     * Built on the first album-button press and reused after that; later presses only replace its
     * entries.
     */
    private AlbumDialog.Builder pickerDialog;

    // 最多可选的图片数量
    private int amount = 1;
    // 已经勾选的图片路径
    private final ArrayList<String> selectedPaths = new ArrayList<>();
    // 图片路径的集合
    private final ArrayList<String> allPaths = new ArrayList<>();
    // 按目录分组的集合
    private final HashMap<String, List<String>> folders = new HashMap<>();

    /**
     * 跳转图片选择界面
     */
    public static void start(BaseActivity activity, SelectCallback callback) {
        // Single-image selection, which delegates with a limit of 1.
        start(activity, 1, callback);
    }

    /**
     * 跳转图片选择界面
     */
    @TraceMethod
    @Permissions({WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE})
    public static void start(BaseActivity activity, int amount, SelectCallback callback) {
        // A limit below one would leave nothing selectable, so it is rejected before any intent is
        // built.
        if (amount < 1) {
            throw new IllegalArgumentException("are you ok?");
        }

        Intent intent = new Intent(activity, ImageSelectActivity.class);
        intent.putExtra("amount", amount);
        // The lambda runs when this screen returns; the chosen paths arrive under the "picture"
        // key that onClick sets.
        activity.startForResult(
                intent,
                (resultCode, data) -> {
                    // With no callback there is nothing to notify, and a missing result intent
                    // returns quietly without calling onCancel.
                    if (callback == null || data == null) {
                        return;
                    }
                    ArrayList<String> pictures = data.getStringArrayListExtra("picture");
                    if (pictures == null || pictures.isEmpty()) {
                        callback.onCancel();
                        return;
                    }
                    // Files deleted after being picked are dropped, so three paths of which one is
                    // gone reach the callback as two.
                    Iterator<String> items = pictures.iterator();
                    while (items.hasNext()) {
                        if (!new File(items.next()).isFile()) {
                            items.remove();
                        }
                    }

                    // Reports a selection only if the screen ended with RESULT_OK and at least one
                    // file passed the filter; every other case is reported as a cancel.
                    if (resultCode == RESULT_OK && !pictures.isEmpty()) {
                        callback.onSelected(pictures);
                    } else {
                        callback.onCancel();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.image_select_activity;
    }

    @Override
    protected void initView() {
        statusLayout = findViewById(R.id.hl_image_select_hint);
        recyclerView = findViewById(R.id.rv_image_select_list);
        // The floating button is the only view registered here for onClick; it either opens the
        // camera or confirms the selection.
        setOnClickListener(fab = findViewById(R.id.fab_image_select_floating));

        // The adapter is given the same selectedPaths list this activity changes, so check marks
        // update with each notify call.
        adapter = new ImageSelectAdapter(this, selectedPaths);
        adapter.setOnChildClickListener(R.id.fl_image_select_check, this);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        recyclerView.setAdapter(adapter);
        // With the item animator removed, notifyItemChanged redraws a toggled check straight away
        // instead of cross-fading.
        recyclerView.setItemAnimator(null);
        // Grid gaps of 3dp, converted to pixels for the current screen density.
        recyclerView.addItemDecoration(
                new GridSpacingItemDecoration(
                       (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,3,getResources().getDisplayMetrics())));
    }

    @Override
    protected void initData() {
        // Reads the limit passed by start and falls back to the field's default of 1.
        amount = getInt("amount", amount);
        // The loading state stays until the posted result of the scan switches to the content or
        // empty view.
        showLoading();
        ThreadPoolManager.getInstance().execute(this);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fab_image_select_floating) {
            // With nothing selected the button works as a camera shortcut, and
            // ImageSelectCallback, built with this activity, receives the capture.
            if (selectedPaths.isEmpty()) {
                CameraActivity.start(this, new ImageSelectCallback(this));
            } else {
                // Returns the selection under the "picture" key that start reads back.
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("picture", selectedPaths));
                finish();
            }
        }
    }

    @Override
    protected void onRestart() {
        // When the user comes back to this screen, selected files deleted in the meantime are
        // removed from the selection, from the full list and from their folder group.
        super.onRestart();

        // 刷新选中的图片对应改变后的文件状态
        Iterator<String> iterator = selectedPaths.iterator();
        while (iterator.hasNext()) {
            String filePath = iterator.next();
            File file = new File(filePath);
            if (file.isFile()) {
                continue;
            }

            // 从已选择的列表中移除
            iterator.remove();

            // 从图片列表中移除
            allPaths.remove(filePath);

            // Folder groups are keyed by the parent directory's bare name, the same key run()
            // uses, so this lookup finds the group.
            File parentFile = file.getParentFile();
            if (parentFile == null) {
                continue;
            }

            // 从文件夹列表中移除
            List<String> filePaths = folders.get(parentFile.getName());
            if (filePaths != null) {
                filePaths.remove(filePath);
            }
            // The refresh and icon update sit inside the loop, so they run once for each vanished
            // file and not at all when none vanished.
            adapter.notifyDataSetChanged();
            if (selectedPaths.isEmpty()) {
                fab.setImageResource(R.drawable.camera_ic);
            } else {
                fab.setImageResource(R.drawable.succeed_ic);
            }
        }
    }

    @SingleClick
    @Override
    public void onRightClick(View view) {
        // Before a scan has filled allPaths, or when no images exist, there is nothing to group,
        // so no album dialog is shown.
        if (allPaths.isEmpty()) {
            return;
        }

        // One entry per non-empty folder plus a combined entry inserted at index 0, hence the
        // capacity of size + 1.
        ArrayList<AlbumDialog.AlbumInfo> data = new ArrayList<>(folders.size() + 1);
        int value = 0;
        for (String key : folders.keySet()) {
            List<String> list = folders.get(key);
            if (list == null || list.isEmpty()) {
                continue;
            }
            // Adds up the sizes of the listed folders; folders of 4 and 6 images give the combined
            // entry a count of 10.
            value = value + list.size();
            // Each folder's first path serves as its cover, which is its newest image because the
            // scan sorts by modification date descending. An entry is marked current by reference
            // identity with the list the adapter is showing.
            data.add(
                    new AlbumDialog.AlbumInfo(
                            list.get(0),
                            key,
                            String.format(getString(R.string.image_select_total), list.size()),
                            adapter.getData() == list));
        }
        // The combined entry uses allPaths' first image as its cover and sits at position 0, which
        // the listener below depends on.
        data.add(
                0,
                new AlbumDialog.AlbumInfo(
                        allPaths.get(0),
                        getString(R.string.image_select_all),
                        String.format(getString(R.string.image_select_total), value),
                        adapter.getData() == allPaths));

        // The listener is set once and reads allPaths and folders at click time, so the reused
        // dialog always acts on the current collections.
        if (pickerDialog == null) {
            pickerDialog =
                    new AlbumDialog.Builder(this)
                            .setListener(
                                    (dialog, postion, folder) -> {
                                        setBarTitle(folder.getName());
                                        recyclerView.scrollToPosition(0);
                                        // Position 0 is the combined entry; any other position is
                                        // looked up by folder name, the key used when the entries
                                        // were built.
                                        if (postion == 0) {
                                            adapter.setData(allPaths);
                                        } else {
                                            adapter.setData(folders.get(folder.getName()));
                                        }
                                        recyclerView.setLayoutAnimation(
                                                AnimationUtils.loadLayoutAnimation(
                                                        getActivity(), R.anim.from_right_layout));
                                        recyclerView.scheduleLayoutAnimation();
                                    });
        }
        // The entries are rebuilt on every press, so the counts include removals made by
        // onRestart.
        pickerDialog.setData(data).show();
    }

    /** {@link Runnable} */
    @Override
    public void run() {
        // The scan fills local collections off the main thread. The shared lists are replaced
        // on the main thread afterwards.
        HashMap<String, List<String>> scannedFolders = new HashMap<>();
        ArrayList<String> scannedPaths = new ArrayList<>();

        // 查询存储卡上面的图片
        Uri queryUri = MediaStore.Files.getContentUri("external");
        ContentResolver contentResolver = getContentResolver();
        // Of this projection, the loop below reads only the path, MIME type and size columns.
        String[] projection = {
                MediaStore.Files.FileColumns._ID,
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.DATE_MODIFIED,
                MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.WIDTH,
                MediaStore.MediaColumns.HEIGHT,
                MediaStore.MediaColumns.SIZE
        };
        String selection;
        String[] selectionArgs;
        Cursor cursor = null;
        // Without both storage permissions no query runs and the cursor stays null, so the posted
        // result holds empty lists and the empty view is shown.
        if (PermissionUtils.hasPermissions(this, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)) {
            // Matches image rows with a nonzero size, newest modification first, so index 0 of
            // every list is the most recent image.
            selection =
                    "("
                            + MediaStore.Files.FileColumns.MEDIA_TYPE
                            + "=?) AND "
                            + MediaStore.MediaColumns.SIZE
                            + ">0";
            selectionArgs = new String[] {String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)};
            cursor =
                    contentResolver.query(
                            queryUri,
                            projection,
                            selection,
                            selectionArgs,
                            MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
        }
        // The finally block closes the cursor even if reading a row throws.
        try {
        if (cursor != null && cursor.moveToFirst()) {
            // 图片路径
            int dataIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
            int columnIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE);
            int sizeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
            do {
                // 图片的文件大小
                long size = cursor.getLong(sizeIndex);
                // Files under 1024 bytes are skipped; continue inside a do-while still moves to
                // the next row through the loop condition.
                if (size < 1024) {
                    continue;
                }

                String mimeType = cursor.getString(columnIndex);

                // 图片地址
                String filePath = cursor.getString(dataIndex);

                // Rows without a path or MIME type are skipped.
                if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(mimeType)) {
                    continue;
                }
                File file = new File(filePath);
                // Media index rows can outlive their files, so each path is checked on disk.
                if (!file.exists() || !file.isFile()) {
                    continue;
                }

                File parentFile = file.getParentFile();
                if (parentFile == null) {
                    continue;
                }

                // Grouping uses only the directory name, so two directories with the same name in
                // different places share one group.
                String parentFileName = parentFile.getName();
                List<String> filePaths = scannedFolders.get(parentFileName);
                if (filePaths == null) {
                    filePaths = new ArrayList<>();
                    scannedFolders.put(parentFileName, filePaths);
                }
                filePaths.add(filePath);
                scannedPaths.add(filePath);

            } while (cursor.moveToNext());
        }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Results are applied on the main thread after 500 ms. The shared collections are cleared
        // and refilled in place rather than replaced, so the adapter and the identity checks in
        // onRightClick keep referring to the same allPaths object.
        postDelayed(
                () -> {
                    folders.clear();
                    folders.putAll(scannedFolders);
                    allPaths.clear();
                    allPaths.addAll(scannedPaths);
                    recyclerView.scrollToPosition(0);
                    adapter.setData(allPaths);
                    if (selectedPaths.isEmpty()) {
                        fab.setImageResource(R.drawable.camera_ic);
                    } else {
                        fab.setImageResource(R.drawable.succeed_ic);
                    }
                    recyclerView.setLayoutAnimation(
                            AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.fall_down_layout));
                    recyclerView.scheduleLayoutAnimation();

                    // With no images the empty state is shown and the title is cleared.
                    if (allPaths.isEmpty()) {
                        showEmpty();
                        setBarTitle(null);
                    } else {
                        showContent();
                        setBarTitle(R.string.image_select_all);
                    }
                },
                500);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    /**
     * 添加新的图片到相册
     */
    public void addCapturedFile(File newFile) {
        // A captured photo is preselected only while below the limit; with amount 3 and 3 already
        // selected it only shows up in the list after the rescan.
        if (selectedPaths.size() < amount) {
            selectedPaths.add(newFile.getPath());
        }
        // A full scan reruns after one second; it rebuilds allPaths and folders and resets the
        // adapter to the complete list.
        postDelayed(
                () -> {
                    ThreadPoolManager.getInstance().execute(this);
                },
                1000);
    }

    @Override
    public boolean onItemLongClick(RecyclerView recyclerView, View itemView, int position) {
        // A long press toggles the check box by simulating a click on it, which reaches
        // onChildClick; at the limit it does nothing and returns false.
        if (selectedPaths.size() < amount) {
            return itemView.findViewById(R.id.fl_image_select_check).performClick();
        }
        return false;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // Previews whichever list is shown, either all images or one folder, starting at the
        // tapped position.
        ImagePreviewActivity.startPreview(getActivity(), adapter.getData(), position);
    }

    @Override
    public void onChildClick(RecyclerView recyclerView, View childView, int position) {
        int id = childView.getId();
        if (id == R.id.fl_image_select_check) {
            String filePath = adapter.getItem(position);
            File file = new File(filePath);
            // A file deleted since the scan is taken out of the adapter and cannot be selected.
            if (!file.isFile()) {
                // 移除这个没有的条目
                adapter.removeItemAt(position);
                ToastUtils.showLongToast("无法选中，该图片已经被删除");
                return;
            }
            // Tapping a selected image deselects it; when the selection becomes empty, the button
            // hides and comes back 200 ms later with the camera icon.
            if (selectedPaths.contains(filePath)) {
                selectedPaths.remove(filePath);
                if (selectedPaths.isEmpty()) {
                    fab.hide();
                    postDelayed(
                            () -> {
                                fab.setImageResource(R.drawable.camera_ic);
                                fab.show();
                            },
                            200);
                }
                adapter.notifyItemChanged(position);
                return;
            }
            // Single-pick mode swaps the previous choice for the new one, redrawing the old row if
            // it is in the shown list. The button already shows the confirm icon, so it is left as
            // is.
            if (amount == 1 && selectedPaths.size() == 1) {
                List<String> items = adapter.getData();
                if (items != null) {
                    int indexOfPosition = items.indexOf(selectedPaths.remove(0));
                    if (indexOfPosition != -1) {
                        adapter.notifyItemChanged(indexOfPosition);
                    }
                }
                selectedPaths.add(filePath);

            } else if (selectedPaths.size() < amount) {

                // Below the limit the path is appended, and the first selection switches the
                // button to the confirm icon.
                selectedPaths.add(filePath);
                if (selectedPaths.size() == 1) {
                    fab.hide();
                    postDelayed(
                            () -> {
                                fab.setImageResource(R.drawable.succeed_ic);
                                fab.show();
                            },
                            200);
                }
            } else {
                // At the limit, with amount above 1, a hint naming the limit is shown and nothing
                // is added.
                ToastUtils.showLongToast(
                        String.format(
                                getString(R.string.image_select_max_hint), amount));
            }

            // Redraws the tapped row with its new check state.
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Receives the outcome of start: a non-empty list of existing files, or a cancel.
     */
    public interface SelectCallback {

        /**
         * 选择完成
         */
        void onSelected(List<String> data);

        /**
         * 取消选择
         */
        void onCancel();
    }
}
