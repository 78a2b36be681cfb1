/*
 * Nickname edit screen: the current nickname arrives as the "nick" intent extra and prefills the
 * input. On confirm, the trimmed text must be non-empty, differ from the original and pass
 * hasInvalidChar. submitNickname then posts userId and the normalized nickname to the updateUser
 * endpoint with a token. On success it updates MyApplication.userInfo, saves it, returns RESULT_OK
 * with the new name under EXTRA_NICKNAME and closes; each failure path only dismisses the loading
 * dialog.
 */
package com.dorsalix.emall.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.Tools.NetworkUtils;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class Activity_UpdateNickname extends DSBaseActivity {

    public static final int REQUEST_CODE = 111;
    /**
     * Key for the result extra; the incoming nickname uses the separate key "nick".
     */
    public static final String EXTRA_NICKNAME = "arg_nickname";
    private ImageView backButton;
    private TextView titleView;

    EditText nicknameInput;
    Button confirmButton;

    String originalNickname = null;

    /**
     * Scans char by char and returns at the first char that isValidChar rejects. Java chars are
     * UTF-16 units, so an emoji arrives as two surrogates in 0xD800–0xDFFF, which fall outside
     * every accepted range and make this return true. An empty string returns false.
     */
    public static boolean hasInvalidChar(String nickname) {
        int len = nickname.length();
        int i = 0;
        while (i < len) {
            char ch = nickname.charAt(i);

            if (!isValidChar(ch)) {
                return true;
            }
            i++;
        }
        return false;
    }

    /**
     * Shared failure path for network errors, server errors and exceptions thrown while storing
     * the result.
     */
    private void showError(String message) {
        loadingDialog.dismiss();
    }

    void initView() {
        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent it = getIntent();
        if (it.hasExtra("nick")) {
            originalNickname = it.getStringExtra("nick");
        }
        titleView = findViewById(R.id.tv_main_title);
        titleView.setText("修改昵称");
        nicknameInput = findViewById(R.id.ed_nickname);
        // Only a non-empty extra is prefilled; with no extra, originalNickname stays null, so any
        // non-empty input passes the same-name check.
        if (!TextUtils.isEmpty(originalNickname)) {
            nicknameInput.setText(originalNickname);
        }
        confirmButton = findViewById(R.id.btn_confrim);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The trim happens before every check, so "  Tom " against an original "Tom"
                // counts as unchanged.
                String nickname = nicknameInput.getText().toString().trim();

                if (ThrottleUtils.isFastClick()) {
                    return;
                }

                if (TextUtils.isEmpty(nickname)) {
                    ToastUtils.showLongToast("请输入昵称");
                } else if (nickname.equals(originalNickname)) {
                    ToastUtils.showLongToast("更换昵称不可与当前一致");
                } else if (hasInvalidChar(nickname)) {
                    ToastUtils.showLongToast("昵称不可包含表情等特殊符号");
                } else {
                    submitNickname(nickname);
                }
            }
        });
    }

    void submitNickname(String nickname) {
        loadingDialog.show();
        HashMap<Object, Object> params = new HashMap<Object, Object>();
        // The id comes from the parent user info, so MyApplication.userInfo and its parent info
        // must be set before submitting.
        params.put("userId", MyApplication.userInfo.getParentUserInfo().getUserid());
        params.put("usernickname", NetworkUtils.normalizeString(nickname));

        HttpClientManager.getInstance().postFormWithToken("https://mall.example/wxApp/pub/updateUser", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String responseText) {
                loadingDialog.dismiss();
                try {
                    // Local state changes only after the server reports success; any exception
                    // while updating or saving goes to showError.
                    MyApplication.userInfo.getParentUserInfo().setUsernickname(nickname);
                    UserInfoPrefs.saveUserInfo(MyApplication.getUserInfo());
                    Intent result = new Intent();
                    result.putExtra(EXTRA_NICKNAME, nickname);
                    setResult(RESULT_OK, result);
                    ToastUtils.showLongToast("修改昵称成功！");
                    finish();
                } catch (Exception e) {
                    showError(e.getMessage());
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                showError(e.getMessage());
            }

            @Override
            public void onError(String message) {
                showError(message);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_nickname);
        initView();
    }

    /**
     * Besides tab, LF, CR and 0x0, control chars are rejected, as are surrogates and
     * 0xFFFE–0xFFFF. The last range can never match a char, whose maximum is 0xFFFF, so
     * supplementary characters only appear as rejected surrogate halves.
     */
    private static boolean isValidChar(char c) {
        return (c == 0x0)
                || (c == 0x9)
                || (c == 0xA)
                || (c == 0xD)
                || ((c >= 0x20) && (c <= 0xD7FF))
                || ((c >= 0xE000) && (c <= 0xFFFD))
                || ((c >= 0x10000) && (c <= 0x10FFFF));
    }
}
