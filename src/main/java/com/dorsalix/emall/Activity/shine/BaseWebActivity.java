/*
 * Hosts an AgentWeb page loaded from the URL passed under WEB_URL_KEY and, alongside it, checks
 * the user's bank account with the backend. On create it looks up the account by user id. When an
 * account exists and its extend2 is not 30, it queries the merchant account number by customer
 * name and id number, and opens SigningWithholdingAgreementActivity if that data parses. While the
 * page loads resources whose URL contains either of two markers, it repeats the lookup and, if no
 * account exists, posts the identity held from a sticky EventBus event to add one, then opens the
 * same signing screen on success. The activity registers with EventBus in onCreate, unregisters in
 * onDestroy, and forwards pause, resume, destroy and key events to AgentWeb.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.AccountResultQueryBean;
import com.dorsalix.emall.Model.BankCardAuthenticationBean;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.Model.VeriFiedInfoData;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.Widget.CustomWebLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseWebActivity extends DSBaseActivity {

    protected String killIfDebugged() {
        return "";
    }

    /**
     * Built once in onCreate; onPause, onResume, onDestroy and onKeyDown dereference it with no
     * null check, so each relies on onCreate having completed first.
     */
    protected AgentWeb agentWeb;
    private LinearLayout container;


    /**
     * Intent extra under which callers pass the start URL; onCreate reads it and hands it to
     * AgentWeb.go as is, so a missing extra reaches go as null.
     */
    public static final String WEB_URL_KEY = "web_url";
    /**
     * Created on the first showCloseDialog call and reused by later calls; both buttons dismiss
     * it, and only the confirm button also finishes the activity.
     */
    private AlertDialog closeDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webbase);
        // Registering here delivers the latest sticky VeriFiedInfoData to onEvent right away, so
        // verifiedInfo can be set before addBankAccount reads it; onDestroy removes this
        // registration.
        EventBus.getDefault().register(this);
        container = findViewById(R.id.container);

        // The action bar can be absent depending on the theme, hence the null check before
        // enabling the up arrow.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        String srdUrl = getIntent().getStringExtra(WEB_URL_KEY);

        // The web view fills the container: LayoutParams.MATCH_PARENT for both width and height.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebLayout(new CustomWebLayout(this))
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(srdUrl);

        // The account lookup is not held back by the page load; its result arrives later through
        // the callback.
        checkBankAccountBinding();
    }

    /**
     * Posts an empty form to look up the user's account. Code 1 with data whose extend2 is not 30
     * passes the data on to queryMerchantAccount; code 1 with null data or an extend2 of 30 ends
     * here; any other code shows the server's msg. Every path, including network failure and
     * error, dismisses the loading dialog first.
     */
    private void checkBankAccountBinding() {
        loadingDialog.show();
        HttpClientManager.getInstance().postForm("https://portal.example/wxPhotovoltaic/pub/gdaccount/getEmallFarmersAccountByUserId", new HashMap<>(), new ApiCallback() {
            @Override
            public void onSuccess(Response response, String body) {

                loadingDialog.dismiss();

                BankCardAuthenticationBean bankCardAuthenticationBean = JsonUtils.fromJson(body, BankCardAuthenticationBean.class);
                if (bankCardAuthenticationBean.getCode() == 1) {
                    BankCardAuthenticationBean.DataBean data = bankCardAuthenticationBean.getData();
                    // Example: an extend2 of 30 stops the chain, while 0 or 10 goes on to the
                    // merchant query.
                    if (data != null && data.getExtend2() != 30) {
                        queryMerchantAccount(data);
                    }
                } else {
                    ToastUtils.showLongToast(bankCardAuthenticationBean.getMsg());
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(e.getMessage());
            }

            @Override
            public void onError(String message) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(message);
            }
        });
    }

    /**
     * Sends the account's customer name and id number as cifName and idNo. The signing screen
     * opens only when the code is 1 and the data string is present and parses to a DataBean; every
     * other outcome, errors and network failures included, ends with no message.
     */
    private void queryMerchantAccount(BankCardAuthenticationBean.DataBean data) {
        Map<Object, Object> interFaceMerchantAcNoQryMap = new HashMap<>();
        interFaceMerchantAcNoQryMap.put("cifName", data.getCustName());
        interFaceMerchantAcNoQryMap.put("idNo", data.getIdNumber());

        HttpClientManager.getInstance().postForm("https://portal.example/wxPhotovoltaic/pub/gdaccount/interFaceMerchantAcNoQry", interFaceMerchantAcNoQryMap, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String body) {
                AccountResultQueryBean queryBean = JsonUtils.fromJson(body, AccountResultQueryBean.class);
                if (queryBean.getCode() == 1) {
                    // data arrives as a JSON string inside the JSON body, so it is parsed a second
                    // time just to check that it yields a DataBean.
                    String data1 = queryBean.getData();
                    if (data1 != null && JsonUtils.fromJson(data1, AccountResultQueryBean.DataBean.class) != null) {
                        Intent intent = new Intent(BaseWebActivity.this, SigningWithholdingAgreementActivity.class);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Written only by onEvent and read field by field in addBankAccount.
     */
    private VeriFiedInfoData verifiedInfo;

    /**
     * Sticky delivery on the main thread: the last posted VeriFiedInfoData arrives at
     * registration, and each later post replaces the stored value.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(VeriFiedInfoData info) {
        this.verifiedInfo = info;
    }

    /**
     * A field initializer, so it already exists when onCreate passes it to the AgentWeb builder;
     * onLoadResource adds the account check, onPageStarted does nothing and
     * shouldOverrideUrlLoading defers to the superclass.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            // Each resource whose URL contains either marker starts its own account lookup, so a
            // page loading several matching resources sends several requests.
            if (url.contains("CEOpenElectronicAccountPre") || url.contains("CEOpenAcctNo")) {
                fetchAccountAndAddIfMissing();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    /**
     * Same lookup as checkBankAccountBinding but with the opposite branch: it goes on to
     * addBankAccount only when the code is 1 and no account data comes back. An existing account
     * ends the flow with no message, a non-1 code shows msg, and failures show their message; the
     * loading dialog is dismissed on every path.
     */
    private void fetchAccountAndAddIfMissing() {
        loadingDialog.show();

        HttpClientManager.getInstance().postForm("https://portal.example/wxPhotovoltaic/pub/gdaccount/getEmallFarmersAccountByUserId", new HashMap<>(), new ApiCallback() {
            @Override
            public void onSuccess(Response response, String body) {

                loadingDialog.dismiss();

                BankCardAuthenticationBean bankCardAuthenticationBean = JsonUtils.fromJson(body, BankCardAuthenticationBean.class);
                if (bankCardAuthenticationBean.getCode() == 1) {
                    if (bankCardAuthenticationBean.getData() == null) {
                        addBankAccount();
                    }
                } else {
                    ToastUtils.showLongToast(bankCardAuthenticationBean.getMsg());
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(e.getMessage());
            }

            @Override
            public void onError(String message) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(message);
            }
        });
    }


    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    /**
     * Builds the add-account request from the stored VeriFiedInfoData plus a fixed clearFlag of 1,
     * then posts it as JSON. Both callbacks handle the reply the same way: code 1 opens
     * SigningWithholdingAgreementActivity and toasts the data, any other code toasts msg, and
     * every path dismisses the loading dialog.
     */
    private void addBankAccount() {
        loadingDialog.show();

        Map<Object, Object> params = new HashMap<>();
        params.put("ownerIphone", verifiedInfo.getOwnerIphone());
        params.put("idNumber", verifiedInfo.getIdNumber());
        params.put("custName", verifiedInfo.getCustName());
        params.put("birthday", verifiedInfo.getBirthday());
        params.put("clearFlag", 1);
        params.put("mediumId", verifiedInfo.getMediumId());
        params.put("ownerAddress", verifiedInfo.getOwnerAddress());
        params.put("signDate", verifiedInfo.getSignDate());
        params.put("validityPeriod", verifiedInfo.getValidityPeriod());
        // The two identity images come from the front image and the reverse photo respectively.
        params.put("identityZImg", verifiedInfo.getFrontImg());
        params.put("identityFImg", verifiedInfo.getmReversePhoto());

        String message = "addBank: " + params.toString();


        // Login state decides only which post method is used: logged-in users send the token,
        // others do not; the URL and parameters are the same.
        if (UserInfoPrefs.isLoggedIn()) {
            HttpClientManager.getInstance().postJsonWithToken("https://portal.example/wxPhotovoltaic/pub/gdaccount/emallFarmersAccountAdd", params, new ApiCallback() {
                @Override
                public void onSuccess(Response response, String body) {
                    loadingDialog.dismiss();

                    HttpResBean httpResBean = JsonUtils.fromJson(body, HttpResBean.class);
                    if (httpResBean.getCode() == 1) {
                        Intent intent = new Intent(BaseWebActivity.this, SigningWithholdingAgreementActivity.class);
                        startActivity(intent);
                        ToastUtils.showLongToast(httpResBean.getData());
                    } else {
                        ToastUtils.showLongToast(httpResBean.getMsg());
                    }
                }

                @Override
                public void onNetworkFailure(Call call, IOException e) {
                    loadingDialog.dismiss();
                    ToastUtils.showLongToast(e.getMessage());
                }

                @Override
                public void onError(String message) {
                    loadingDialog.dismiss();
                    ToastUtils.showLongToast(message);
                }
            });
        } else {
            HttpClientManager.getInstance().postJson("https://portal.example/wxPhotovoltaic/pub/gdaccount/emallFarmersAccountAdd", params, new ApiCallback() {
                @Override
                public void onSuccess(Response response, String body) {
                    loadingDialog.dismiss();

                    HttpResBean httpResBean = JsonUtils.fromJson(body, HttpResBean.class);
                    if (httpResBean.getCode() == 1) {
                        Intent intent = new Intent(BaseWebActivity.this, SigningWithholdingAgreementActivity.class);
                        startActivity(intent);

                        ToastUtils.showLongToast(httpResBean.getData());
                    } else {
                        ToastUtils.showLongToast(httpResBean.getMsg());
                    }
                }

                @Override
                public void onNetworkFailure(Call call, IOException e) {
                    loadingDialog.dismiss();
                    ToastUtils.showLongToast(e.getMessage());
                }

                @Override
                public void onError(String message) {
                    loadingDialog.dismiss();
                    ToastUtils.showLongToast(message);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // AgentWeb is destroyed after the activity's own teardown, then the EventBus registration
        // from onCreate is removed so no further events are delivered to this instance.
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When AgentWeb consumes the key it returns true and the activity skips its own handling;
        // otherwise the default handling runs.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The web view is paused before super.onPause, and in onResume it is resumed before
        // super.onResume.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    /**
     * Builds the confirmation dialog on first use, asking whether to close the page; the negative
     * button only dismisses it, the positive one dismisses it and calls finish.
     */
    private void showCloseDialog() {
        if (closeDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            closeDialog = builder.setMessage("您确定要关闭该页面吗?")
                    .setNegativeButton("再逛逛", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (closeDialog != null) {
                                closeDialog.dismiss();
                            }
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (closeDialog != null) {
                                closeDialog.dismiss();
                            }

                            finish();

                        }
                    }).create();

        }
        closeDialog.show();
    }

    public String hideKeyboard() {
        return "";
    }


}
