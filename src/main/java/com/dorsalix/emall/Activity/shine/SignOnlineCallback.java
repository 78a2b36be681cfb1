/*
 * Handles the signing-code dialog for SignOnlineActivity. Resend asks the server to send a new
 * code to the contract owner's phone; the number is encrypted with the RSA public key and
 * Base64-encoded before it is posted. Confirm passes the dialog and access token to one of two
 * signing methods on the activity, chosen by contractStatic.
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

class SignOnlineCallback implements SafeDialog.SafeDialogListener {

   final SignOnlineActivity activity;

   SignOnlineCallback(SignOnlineActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResend() {
      Map<Object, Object> forms = new HashMap<>();
      forms.put("telephone", RsaUtils.encodeBase64(RsaUtils.encryptWithPublicKey(activity.contractData.getOwnerIphone())));
      HttpClientManager.getInstance().postForm("https://mall.example/wxPhotovoltaic/pub/contract/sendMessageByContract", forms, new ApiCallback() {
         @Override
         public void onSuccess(Response response, String responseBody) {
            HttpResBean res = JsonUtils.fromJson(responseBody, HttpResBean.class);
            // Code 1 means the code was sent; any other code shows the server's message instead.
            if (res.getCode() == 1) {
               ToastUtils.showLongToast("验证码已发送，请注意查收!");
            } else {
               ToastUtils.showLongToast(res.getMsg());
            }
         }

         @Override
         public void onError(String errorMsg) {
            // Errors are only reported as a toast; no retry is made.
            ToastUtils.showLongToast(errorMsg);
         }

         @Override
         public void onNetworkFailure(Call call, IOException e) {
            // A network failure shows the exception's message as a toast.
            ToastUtils.showLongToast(e.getMessage());
         }
      });
   }

   @Override
   public void onConfirm(DialogInterfaceHolder dialog, String authCode, String accessToken) {
      // Calling equals on the literal keeps a null contractStatic from throwing; null and every
      // value other than "10" go to signOperationContract.
      if ("10".equals(activity.contractStatic)) {
         activity.signContract(dialog, accessToken);
      } else {
         activity.signOperationContract(dialog, accessToken);
      }
   }

   @Override
   public void onCancel(DialogInterfaceHolder dialog) {

   }

}
