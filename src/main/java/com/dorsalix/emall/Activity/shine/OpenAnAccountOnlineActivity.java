/*
 * Lets a signed-in user start or resume an online account through one of two entries, each of
 * which posts a token-carrying form request and routes to a next screen based on the reply. The
 * first entry looks up a list of existing card records and picks a screen by how many come back.
 * The second looks up a single record and, when one exists, chains into a second request whose
 * reply becomes a web page address. Data for the next screen travels as a sticky EventBus event.
 * The requests started by the two entries show the shared loadingDialog, and each of their
 * callbacks dismisses it.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.AccountResultQueryBean;
import com.dorsalix.emall.Model.BankCardAuthenticationBean;
import com.dorsalix.emall.Model.BankCardListBean;
import com.dorsalix.emall.Model.SynchronouslyInitializeUserBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class OpenAnAccountOnlineActivity extends DSBaseActivity {

    private RelativeLayout toolbarLayout;
    private ImageView backImage;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;

    /**
     * The two tappable entries wired in initView: icbcLayout leads to loadAccounts and cebLayout
     * leads to loadGdAccount.
     */
    private LinearLayoutCompat icbcLayout;
    private LinearLayoutCompat cebLayout;

    /**
     * Asks the server for the user's card records and branches on the count. Several records go to
     * SuccessfulOpeningAccountActivity as one list, exactly one goes to
     * BankCardAuthenticationActivity as that single item, and none (null or empty) goes to
     * VerifiedActivity.
     */
    private void loadAccounts() {
        String url = "https://shop.example/wxPhotovoltaic/pub/account/getEmallFarmersAccountByUserId";
        // No form fields are added; the request carries only what postFormWithToken itself
        // attaches.
        Map<String, Object> map = new HashMap<>();
        loadingDialog.show();
        HttpClientManager.getInstance().postFormWithToken(url, map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                loadingDialog.dismiss();
                BankCardListBean bankCardListBean = JsonUtils.fromJson(result, BankCardListBean.class);
                // Only code 1 counts as success; any other code is reported with the server's msg
                // and no screen opens.
                if (bankCardListBean.getCode() == 1) {
                    List<BankCardAuthenticationBean.DataBean> bankCardAuthenticationBeans = bankCardListBean.getData();
                    if (bankCardAuthenticationBeans != null && bankCardAuthenticationBeans.size() > 0) {
                        if (bankCardAuthenticationBeans.size() > 1) {
                            // The whole list is posted sticky before the screen starts, so it is
                            // still held when the new activity subscribes. A List event and a
                            // single DataBean event are different types, which lets each receiver
                            // pick its own.
                            EventBus.getDefault().postSticky(bankCardAuthenticationBeans);
                            Intent intent = new Intent(OpenAnAccountOnlineActivity.this, SuccessfulOpeningAccountActivity.class);
                            startActivity(intent);
                        } else {
                            // With exactly one record, such as a one-element reply, get(0) is that
                            // record and it alone is handed on.
                            BankCardAuthenticationBean.DataBean bankCardAuthenticationBean = bankCardAuthenticationBeans.get(0);
                            Intent intent = new Intent(OpenAnAccountOnlineActivity.this, BankCardAuthenticationActivity.class);
                            EventBus.getDefault().postSticky(bankCardAuthenticationBean);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(OpenAnAccountOnlineActivity.this, VerifiedActivity.class);
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.showLongToast(bankCardListBean.getMsg());
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(e.getMessage());
            }

            @Override
            public void onError(String errorMessage) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(errorMessage);
            }
        });
    }

    /**
     * Makes the same kind of lookup as loadAccounts but under the gdaccount path, and the reply's
     * data is a single record rather than a list. No record opens
     * EverbrightAccountOpeningActivity; an existing record is passed on to initializeAccount.
     */
    private void loadGdAccount() {
        String url = "https://shop.example/wxPhotovoltaic/pub/gdaccount/getEmallFarmersAccountByUserId";
        Map<String, Object> map = new HashMap<>();
        loadingDialog.show();
        HttpClientManager.getInstance().postFormWithToken(url, map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                loadingDialog.dismiss();
                BankCardAuthenticationBean bankCardListBean = JsonUtils.fromJson(result, BankCardAuthenticationBean.class);

                if (bankCardListBean.getCode() == 1) {
                    BankCardAuthenticationBean.DataBean dataBean = bankCardListBean.getData();
                    if (dataBean == null) {
                        Intent intent = new Intent(OpenAnAccountOnlineActivity.this, EverbrightAccountOpeningActivity.class);
                        startActivity(intent);
                    } else {
                        // The dialog was just dismissed; initializeAccount shows it again for its
                        // own request.
                        initializeAccount(dataBean);
                    }

                } else {
                    ToastUtils.showLongToast(bankCardListBean.getMsg());
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(e.getMessage());
            }

            @Override
            public void onError(String errorMessage) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(errorMessage);
            }
        });
    }

    /**
     * Sends the record's customer name, phone and id number as cifName, cifPhoneCode and idNo. On
     * code 1 it opens BaseWebActivity on a page address assembled from the reply.
     */
    private void initializeAccount(BankCardAuthenticationBean.DataBean dataBean) {
        String url = "https://shop.example/wxPhotovoltaic/pub/gdaccount/initializeFarmersAccount";
        Map<String, Object> map = new HashMap<>();
        loadingDialog.show();
        map.put("cifName", dataBean.getCustName());
        map.put("cifPhoneCode", dataBean.getOwnerIphone());
        map.put("idNo", dataBean.getIdNumber());
        HttpClientManager.getInstance().postFormWithToken(url, map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                loadingDialog.dismiss();
                SynchronouslyInitializeUserBean initializeUserBean = JsonUtils.fromJson(result, SynchronouslyInitializeUserBean.class);

                if (initializeUserBean.getCode() == 1) {
                    SynchronouslyInitializeUserBean.DataBean dataBean1 = initializeUserBean.getData();

                    // Worked example: url "u", data "d" and sign "s" give
                    // "u?Data=d&Sign=s&EncFlag=Y", with EncFlag always fixed at Y.
                    String webUrl = dataBean1.getUrl() + "?Data=" + dataBean1.getData() + "&Sign=" + dataBean1.getSign() + "&EncFlag=Y";
                    Intent intent = new Intent(OpenAnAccountOnlineActivity.this, BaseWebActivity.class);
                    // The address travels under the web_url extra key, so the receiving screen
                    // must read it by that exact name.
                    intent.putExtra("web_url", webUrl);
                    startActivity(intent);
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(e.getMessage());
            }

            @Override
            public void onError(String errorMessage) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(errorMessage);
            }
        });
    }

    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        backImage.setOnClickListener((view) -> finish());
        titleText.setText("在线开户");

        icbcLayout = findViewById(R.id.ll_icbc);
        cebLayout = findViewById(R.id.ll_ceb);
        // A signed-in user goes to the record lookup; anyone else goes straight to
        // VerifiedActivity, the same screen loadAccounts opens when no records exist.
        icbcLayout.setOnClickListener((v) -> {
            if (UserInfoPrefs.isLoggedIn()) {
                loadAccounts();

            } else {
                Intent intent = new Intent(this, VerifiedActivity.class);
                startActivity(intent);
            }
        });
        // Signed-out users skip the lookup and open EverbrightAccountOpeningActivity directly, the
        // same screen loadGdAccount opens when no record exists.
        cebLayout.setOnClickListener((v) -> {
            if (UserInfoPrefs.isLoggedIn()) {
                loadGdAccount();
            } else {
                Intent intent = new Intent(this, EverbrightAccountOpeningActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because its findViewById calls would otherwise
        // find no views and the listener setup would fail.
        setContentView(R.layout.activity_open_an_account_online);
        initView();
    }

    /**
     * Queries the merchant account number for a record by cifName and idNo, then shows one field
     * of the result in a toast. Unlike the other requests it shows no loading dialog, and both of
     * its failure callbacks are empty.
     */
    private void queryMerchantAccountNo(BankCardAuthenticationBean.DataBean dataBean) {
        String url = "https://shop.example/wxPhotovoltaic/pub/gdaccount/interFaceMerchantAcNoQry";
        Map<String, Object> map = new HashMap<>();
        map.put("cifName", dataBean.getCustName());
        map.put("idNo", dataBean.getIdNumber());
        HttpClientManager.getInstance().postFormWithToken(url, map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                AccountResultQueryBean accountResultQueryBean = JsonUtils.fromJson(result, AccountResultQueryBean.class);
                if (accountResultQueryBean.getCode() == 1) {

                    // The reply's data is itself a JSON string, so it is parsed a second time into
                    // DataBean; a null string skips the toast.
                    String dataString = accountResultQueryBean.getData();
                    if (dataString != null) {

                        AccountResultQueryBean.DataBean dataBean1 = JsonUtils.fromJson(dataString, AccountResultQueryBean.DataBean.class);

                        ToastUtils.showLongToast(dataBean1.get_$BodyAcNo77());
                    }

                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
            }

            @Override
            public void onError(String errorMessage) {
            }
        });
    }
}
