/*
 * Shows the signed-in user's profile and lets the user change the nickname and head image. On
 * creation the views are wired and a UserInfoPresenter loads the user; its onRefreshComplete
 * callback fills the fields from MyApplication.userInfo, and onEmpty posts a ConfigBean and closes
 * the screen. Tapping the head image opens a sheet that either shows a full-size preview layer or
 * opens a picture selector, whose result returns through onActivityResult with request code 188
 * and is queued in selectedPaths. The save button sends the nickname when it differs from the
 * loaded one and uploads the queued image, each through HttpClientManager, updating the shared
 * user info on success.
 */
package com.dorsalix.emall.Activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorsalix.emall.Activity.Activity_Agreement;
import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.UpLoadHeaderInfo;
import com.dorsalix.emall.Model.UserInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.GlideImageLoader;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.Tools.ImageCompressor;
import com.dorsalix.emall.Tools.ImageLoader;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.NetworkUtils;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.View.StatusView;
import com.dorsalix.emall.Widget.CircleImageView;

import app.ui.dialog.ActionSheetDialog;
import app.event.ConfigBean;
import app.presenter.user.UserInfoPresenter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人中心
 */
public class UserCenterActivity extends DSBaseActivity implements StatusView {

    private ImageView backButton;
    private TextView titleView;
    private ImageView userBgImageView;
    private RelativeLayout userCenterLayout;
    private TextView usernameView;
    private EditText nicknameEdit;
    private TextView trueNameView;
    private CircleImageView headImageView;
    private TextView agreementView;
    private TextView privacyView;
    private TextView phoneView;
    private TextView emailView;
    private TextView logoutButton;
    /**
     * Filled by showUserInfo once the presenter has loaded the user; showAvatarPreview does
     * nothing while it is still null.
     */
    private UserInfo.DataBean.ParentUserInfoBean parentUserInfo;
    private List<String> imageList = new ArrayList<>();
    /**
     * Created in initView with this activity as its StatusView, so results come back through
     * onRefreshComplete, onEmpty and showMessage.
     */
    UserInfoPresenter loadingHelper = null;
    /**
     * Holds the picked image path, at most one, because onActivityResult clears it before adding;
     * a non-empty list makes the save button start an upload.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Set true when the preview layer is opened and false when a tap on that layer hides it.
     */
    private boolean isAvatarShown = false;
    /**
     * Full image address built from a fixed base plus the stored head image name, or null when the
     * user has none; the preview and avatar loaders receive it as is.
     */
    private String headImageUrl;
    /**
     * The nickname exactly as loaded, which may be null or empty even though the edit box then
     * shows the username; the save branch compares the typed text against this value.
     */
    private String nickname;

    /**
     * Walks the UTF-16 units of text, which must not be null; a high surrogate directly followed
     * by a low surrogate counts as one valid character, and any other unit is tested with
     * isValidXmlChar. Example: "a" plus the pair D83D DE00 returns false, while "a" plus a lone
     * D83D returns true. An empty string returns false.
     */
    public static boolean hasIllegalChar(String text) {
        int length = text.length();
        for (int index = 0; index < length; index++) {
            char symbol = text.charAt(index);
            if (Character.isHighSurrogate(symbol) && index + 1 < length
                    && Character.isLowSurrogate(text.charAt(index + 1))) {
                // The extra step moves past the low half so it is not tested again on its own.
                index++;
                continue;
            }
            if (!isValidXmlChar(symbol)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks one UTF-16 char at a time, so surrogate halves (0xD800–0xDFFF) and 0xFFFE/0xFFFF fall
     * outside every range. hasIllegalChar skips valid surrogate pairs, so only unpaired halves are
     * reported.
     */
    private static boolean isValidXmlChar(char ch) {
        return ch == 0x9 ||
                ch == 0xA ||
                ch == 0xD ||
                (ch >= 0x20 && ch <= 0xD7FF) ||
                (ch >= 0xE000 && ch <= 0xFFFD) ||
                (ch >= 0x10000 && ch <= 0x10FFFF);
    }

    /**
     * Looks up the views of activity_user_center, so it must run after setContentView, and
     * registers the activity as click listener for the views whose taps onViewClick handles.
     */
    private void initView() {
        //返回按钮
        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(this);
        //中间标题设置
        titleView = findViewById(R.id.tv_main_title);
        titleView.setText("个人中心");
        userBgImageView = findViewById(R.id.user_center_img);
        //预览图点击
        userCenterLayout = findViewById(R.id.user_center_relative);
        userCenterLayout.setOnClickListener(this);
        //用户名
        usernameView = findViewById(R.id.tv_myloginname);
        //昵称名
        nicknameEdit = findViewById(R.id.tv_nickname);
        //真实名
        trueNameView = findViewById(R.id.tv_true_name);
        //头像
        headImageView = findViewById(R.id.img_head);
        //服务协议
        agreementView = findViewById(R.id.tv_agreement);
        agreementView.setOnClickListener(this);
        //隐私政策
        privacyView = findViewById(R.id.tv_privacy);
        privacyView.setOnClickListener(this);
        //手机号
        phoneView = findViewById(R.id.tv_phone_num);
        //邮箱
        emailView = findViewById(R.id.tv_mail);
        //头像点击
        headImageView.setOnClickListener(this);
        //保存按钮
        logoutButton = findViewById(R.id.btn_login_out);
        // Tapping this button runs the save branch of onViewClick: nickname update and avatar
        // upload.
        logoutButton.setOnClickListener(this);

        //加载用户信息
        loadingHelper = new UserInfoPresenter(this);
        // The presenter answers through onRefreshComplete, onEmpty or showMessage. The fields that
        // showUserInfo fills stay empty until then.
        loadingHelper.loadUserInfo();
    }

    /**
     * Only closes the loading dialog; the message text is not shown.
     */
    @Override
    public void showMessage(String message) {
        loadingDialog.dismiss();
    }

    /**
     * After the base handling, ThrottleUtils.isFastClick drops rapid repeated taps before any
     * branch runs.
     */
    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);

        if (ThrottleUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_head:
                //加载选择方式弹窗
                showAvatarDialog();
                break;
            // A tap anywhere on the preview layer hides it again.
            case R.id.user_center_relative:
                //图片预览弹窗
                isAvatarShown = false;
                userCenterLayout.setVisibility(View.GONE);
                break;
            // An empty nickname stops the whole save, including a queued avatar upload. Example:
            // loaded nickname null, box showing the username "bob": "bob".equals(null) is false,
            // so an update is sent even though nothing was typed.
            case R.id.btn_login_out:
                if (ThrottleUtils.isFastClick()) {
                    return;
                }
                String inputNickname = nicknameEdit.getText().toString();
                if (TextUtils.isEmpty(inputNickname)) {
                    ToastUtils.showLongToast("请输入昵称");
                    return;
                }
                //修改昵称
                if (!inputNickname.equals(this.nickname)) {
                    updateNickname(inputNickname);
                }

                //上传头像
                if (selectedPaths.size() > 0) {
                    uploadAvatarFiles(selectedPaths);
                }
                break;
            case R.id.tv_agreement:

                Intent intent2 = new Intent(this, Activity_Agreement.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);//已在栈顶时不重复创建
                // Both links open Activity_Agreement and differ only in policy_type, 1 here and 2
                // for privacy; CLEAR_TOP with SINGLE_TOP reuses an existing instance instead of
                // stacking a new one.
                intent2.putExtra("policy_type", 1);
                startActivity(intent2);
                break;
            case R.id.tv_privacy:
                Intent intent3 = new Intent(this, Activity_Agreement.class);
                intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent3.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);//已在栈顶时不重复创建
                intent3.putExtra("policy_type", 2);
                startActivity(intent3);
                break;
            //返回按钮
            case R.id.img_back:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView looks up its views.
        setContentView(R.layout.activity_user_center);
        initView();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Posts a ConfigBean on the default EventBus for whichever subscriber handles it, then closes
     * this screen.
     */
    @Override
    public void onEmpty() {
        ConfigBean configBean = new ConfigBean();
        EventBus.getDefault().post(configBean);
        finish();
    }

    /**
     * Only a RESULT_OK answer to request code 188 from openPictureSelector is handled; only the
     * first selected item is used, matching the selector's limit of one image.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(intent);
                    // Clearing first means a new pick replaces an earlier one instead of queuing a
                    // second path.
                    selectedPaths.clear();
                    LocalMedia media = localMediaList.get(0);
                    // media.isCompressed() decides which path is kept; the same path is both queued for
                    // upload and shown.
                    if (media.isCompressed()) {
                        selectedPaths.add(media.getCompressPath());
                        ImageLoader.loadImageForActivity(this, media.getCompressPath(), headImageView);
                    } else {
                        selectedPaths.add(media.getPath());
                        ImageLoader.loadImageForActivity(this, media.getPath(), headImageView);
                    }
                    break;
            }
        }
    }

    /**
     * Reads the shared MyApplication.userInfo, which the presenter must have filled before
     * onRefreshComplete calls this.
     */
    private void showUserInfo() {
        parentUserInfo = MyApplication.userInfo.getParentUserInfo();
        if (parentUserInfo.getUsernickname() == null || "".equals(parentUserInfo.getUsernickname())) {
            // A null or empty nickname falls back to showing the username, while the nickname
            // field below keeps the raw value.
            nicknameEdit.setText(parentUserInfo.getUsername());
        } else {
            nicknameEdit.setText(parentUserInfo.getUsernickname());
        }
        nickname = parentUserInfo.getUsernickname();
        usernameView.setText(parentUserInfo.getUsername());
        trueNameView.setText(parentUserInfo.getUserTruename());
        phoneView.setText(parentUserInfo.getTelephone());
        // headImageUrl stays null when no head image is set.
        headImageUrl = TextUtils.isEmpty(parentUserInfo.getUserHeadimg()) ? null
                : "https://mall.example/objimgsapp/" + parentUserInfo.getUserHeadimg();
        emailView.setText(parentUserInfo.getUserEmail());
        // A null headImageUrl is passed straight to the loader.
        ImageLoader.loadUserAvatar(UserCenterActivity.this, headImageUrl, headImageView);
    }

    private void showAvatarDialog() {
        // The sheet cannot be dismissed with back but closes on a touch outside; its items run the
        // preview or the picture selector.
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(true);
        dialog.addSheetItem("查看大图", ActionSheetDialog.ActionSheetItemColor.BLACK,
                which -> {
                    showAvatarPreview();
                });

        dialog.addSheetItem("拍照或选择图片", ActionSheetDialog.ActionSheetItemColor.BLACK,
                which -> {
                    //拍照或选择图片
                    openPictureSelector();
                });
        dialog.show();
    }

    /**
     * Shows the preview layer with the current head image, or the default user drawable when
     * headImageUrl is null.
     */
    private void showAvatarPreview() {
        if (parentUserInfo == null) {
            return;
        }
        isAvatarShown = true;
        userCenterLayout.setVisibility(View.VISIBLE);
        if (headImageUrl == null) {
            userBgImageView.setImageResource(R.drawable.user);
        } else {
            ImageLoader.loadImageWithThumbnailForActivity(this, headImageUrl, userBgImageView);
        }
    }

    /**
     * Opens a gallery limited to one still image, with camera and compression enabled, no cropping
     * and GIFs excluded; onActivityResult reads the result by request code 188 and prefers the
     * compressed path.
     */
    private void openPictureSelector() {
        // 打开图片选择器，结果以请求码 188 回到 onActivityResult
        PictureSelector.create(this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .imageEngine(GlideImageLoader.getInstance())
                .isWeChatStyle(true)
                .isUseCustomCamera(false)
                .setLanguage(-1)
                .isAutomaticTitleRecyclerTop(false)
                .enableCrop(false)
                .isOriginalImageControl(false)
                .isMaxSelectEnabledMask(false)
                .maxSelectNum(1)
                .minSelectNum(1)
                .minVideoSelectNum(1)
                .maxVideoSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .isPageStrategy(true)
                .recordVideoSecond(10)
                .isSingleDirectReturn(false)
                .previewImage(true)
                .enablePreviewAudio(true)
                .selectionMode(1)
                .isSingleDirectReturn(true)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .setCircleStrokeWidth(3)
                .compress(true)
                .withAspectRatio(1, 1)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .videoMaxSecond(15)
                .videoMinSecond(10)
                .isDragFrame(false)
                .forResult(188);
    }

    /**
     * Compresses the image at path; a result whose name ends in .gif is refused with a toast,
     * otherwise it becomes the single queued path and is shown as the avatar. Compression errors
     * are ignored.
     */
    public void compressAvatar(String path) {
        ImageCompressor.compressImage(getApplication(), path, new ImageCompressor.CompressCallback<File>() {
            @Override
            public void onSuccess(@NonNull File file) {
                //判断是否动图
                if (file.getName().endsWith(".gif")) {
                    ToastUtils.showLongToast("不支持上传动态图片，请更换");
                    return;
                }
                selectedPaths.clear();
                selectedPaths.add(file.getPath());
                ImageLoader.loadUserAvatar(UserCenterActivity.this, file.getPath(), headImageView);
            }

            @Override
            public void onError(@NonNull String errorMsg) {
            }
        });
    }

    /**
     * Compresses the first queued path, refuses a .gif result, then uploads the compressed file
     * with the userId from UserInfoPrefs; every failure path shows the same toast. An empty list
     * does nothing.
     */
    public void uploadAvatarFiles(ArrayList<String> morePath) {
        if (morePath.size() > 0) {
            ImageCompressor.compressImage(getApplication(), morePath.get(0), new ImageCompressor.CompressCallback<File>() {
                @Override
                public void onSuccess(@NonNull File file) {
                    //判断是否动图
                    if (file.getName().endsWith(".gif")) {
                        ToastUtils.showLongToast("不支持上传动态图片，请更换");
                        return;
                    }
                    // The caller passes selectedPaths itself, so this replaces the queued path
                    // with the compressed file's path.
                    morePath.clear();
                    morePath.add(file.getPath());
                    Map params = new HashMap<>();
                    params.put("userId", UserInfoPrefs.getParentUserId());
                    HttpClientManager.getInstance().uploadFiles("https://mall.example/wxApp/pub/FileUpload/uploadhead", params, morePath, new ApiCallback() {
                        @Override
                        public void onSuccess(Response response, String result) {
                            try {
                                UpLoadHeaderInfo uploadInfo = JsonUtils.fromJson(result, UpLoadHeaderInfo.class);
                                // When parsing yields null no toast is shown at all.
                                if (uploadInfo != null) {
                                    // Code 1 means success. The returned data becomes the head
                                    // image name in memory only: UserInfoPrefs is not written.
                                    if (uploadInfo.getCode() == 1) {
                                        //修改成功后，更新用户信息
                                        MyApplication.userInfo.getParentUserInfo().setUserHeadimg(uploadInfo.getData());
                                        // Updating headImageUrl makes a later preview load the new
                                        // image.
                                        headImageUrl = "https://mall.example/objimgsapp/" + uploadInfo.getData();
                                        ToastUtils.showLongToast("修改成功");
                                    } else {
                                        ToastUtils.showLongToast("头像修改失败");
                                    }
                                }
                            } catch (Exception e) {
                                ToastUtils.showLongToast("头像修改失败");
                            }
                        }

                        @Override
                        public void onNetworkFailure(Call call, IOException e) {
                            ToastUtils.showLongToast("头像修改失败");
                        }

                        @Override
                        public void onError(String errorMsg) {
                            ToastUtils.showLongToast("头像修改失败");
                        }
                    });
                }

                @Override
                public void onError(@NonNull String errorMsg) {
                    ToastUtils.showLongToast("头像修改失败");
                }
            });
        }
    }

    /**
     * Posts the new nickname with the user id from MyApplication.userInfo. Any onSuccess counts as
     * success without parsing the body, and the raw text, not the normalized one, is stored
     * locally.
     */
    void updateNickname(String newNickname) {
        // Every callback dismisses this dialog, either directly or through showUploadError.
        loadingDialog.show();
        HashMap<Object, Object> params = new HashMap<>();
        params.put("userId", MyApplication.userInfo.getParentUserInfo().getUserid());
        params.put("usernickname", NetworkUtils.normalizeString(newNickname));
        HttpClientManager.getInstance().postFormWithToken("https://mall.example/wxApp/pub/updateUser", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String body) {
                loadingDialog.dismiss();
                try {
                    // Updates the in-memory user first, then saves that object through
                    // UserInfoPrefs.
                    MyApplication.userInfo.getParentUserInfo().setUsernickname(newNickname);
                    UserInfoPrefs.saveUserInfo(MyApplication.getUserInfo());
                    ToastUtils.showLongToast("修改成功！");
                } catch (Exception e) {
                    showUploadError(e.getMessage());
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                showUploadError(e.getMessage());
            }

            @Override
            public void onError(String errorMsg) {
                showUploadError(errorMsg);
            }
        });
    }


    /**
     * The presenter's load has finished, so the shared user info can be shown.
     */
    @Override
    public void onRefreshComplete() {
        showUserInfo();
    }

    /**
     * Only closes the loading dialog; the message is not shown.
     */
    private void showUploadError(String message) {
        loadingDialog.dismiss();
    }
}
