/*
 * Answers the deposit contract's sign dialog. onResend posts the contract owner's phone,
 * RSA-encrypted and Base64-encoded, to the contract message endpoint and toasts the outcome.
 * onConfirm hands the entered phone, the code and the dialog to
 * SignPayContractActivity.checkIdentity, so the activity decides what happens to the dialog.
 * Cancel does nothing.
 */
package com.dorsalix.emall.Activity.shine;

import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.RsaUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import app.ui.dialog.DialogInterfaceHolder;
import app.ui.dialog.SafeDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Handles the deposit contract's sign dialog: resend sends a new code to the owner's phone,
 * confirm checks the code and then signs.
 */
class SignPayContractListener implements SafeDialog.SafeDialogListener {

    final SignPayContractActivity activity;

    SignPayContractListener(SignPayContractActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResend() {
        Map<Object, Object> forms = new HashMap<>();
        // The phone comes from the activity's depositContract at each resend, not from what was
        // typed in the dialog.
        forms.put("telephone", RsaUtils.encodeBase64(RsaUtils.encryptWithPublicKey(activity.depositContract.getOwnerIphone())));
        HttpClientManager.getInstance().postForm("https://mall.example/wxPhotovoltaic/pub/contract/sendMessageByContract", forms, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String responseBody) {
                // A null parse result shows no toast; code 1 shows the sent notice, and any other
                // code shows the server's msg.
                HttpResBean res = JsonUtils.fromJson(responseBody, HttpResBean.class);
                if (res != null && res.getCode() == 1) {
                    ToastUtils.showLongToast("验证码已发送，请注意查收!");
                } else if (res != null) {
                    ToastUtils.showLongToast(res.getMsg());
                }
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showLongToast(errorMsg);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                ToastUtils.showLongToast(e.getMessage());
            }
        });
    }

    @Override
    public void onConfirm(DialogInterfaceHolder dialog, String phone, String code) {
        activity.checkIdentity(phone, code, dialog);
    }

    @Override
    public void onCancel(DialogInterfaceHolder dialog) {

    }
}
