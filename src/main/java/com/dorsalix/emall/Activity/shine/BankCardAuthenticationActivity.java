/*
 * Runs the screen where a user binds income bank cards after identity verification, moving through
 * two card registrations that each end in an SMS code check. Sticky EventBus events supply the
 * earlier account record and the verified identity data before the screen reads them. Pressing
 * submit picks the next step from isRefactor, needsVerify, accountBean and savedAccountBean. The
 * first path registers card type "A" (openIncomeCard), checks its SMS code, uploads the ID images,
 * registers card type "B" from the same data (openSecondIncomeCard) and checks a second SMS code.
 * It then posts both records as a sticky list and opens the success screen. Every request shows
 * the shared loadingDialog and dismisses it in each of its callbacks.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.BankCardAuthenticationBean;
import com.dorsalix.emall.Model.BankCodeDataBean;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.Model.ProjectInformationBean;
import com.dorsalix.emall.Model.VeriFiedInfoData;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.DateUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;

import app.ui.dialog.DialogInterfaceHolder;
import app.ui.dialog.SafeDialog;
import app.event.ShopBean;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 银行卡认证
 */
public class BankCardAuthenticationActivity extends DSBaseActivity {

    private RelativeLayout toolbarLayout;
    /**
     * 返回 - ImageView
     */
    private ImageView backImage;
    /**
     * 标题 - TextView
     */
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    /**
     * 银行卡号 - AppCompatEditText
     */
    private AppCompatEditText bankCardNumberEdit;
    /**
     * 手机号 - AppCompatEditText
     */
    private AppCompatEditText phoneEdit;
    /**
     * 底部布局 - LinearLayoutCompat
     */
    private LinearLayoutCompat bottomLayout;
    /**
     * 提交 - AppCompatButton
     */
    private AppCompatButton commitButton;

    public static final String EXTRA_VERIFIED_INFO = "verified_info";
    public static final String EXTRA_BANK_DATA = "bank_data";
    /**
     * Boolean extra read into isRefactor; it is also set to true on the intent sent to
     * VerifiedActivity when the image upload is rejected.
     */
    public static final String EXTRA_ARG_REFACTOR = "arg_refactor_b";
    /**
     * Record of the first card ("A"), either delivered as a sticky event or returned by
     * openIncomeCard; its corpSerno keys the first SMS dialog, and openSecondIncomeCard and
     * uploadUserImage copy its fields.
     */
    private BankCardAuthenticationBean.DataBean accountBean;
    /**
     * Record of the second card ("B") returned by openSecondIncomeCard; while it is null, submit
     * registers card B, and once it is set, submit reopens the second SMS dialog instead.
     */
    private BankCardAuthenticationBean.DataBean savedAccountBean;
    /**
     * Identity data from the sticky VeriFiedInfoData event, read only by openIncomeCard to fill
     * the card "A" request.
     */
    private VeriFiedInfoData verifiedInfo;
    /**
     * When true, submit goes straight to the card "B" steps, so accountBean must already hold the
     * first card's record.
     */
    private boolean isRefactor;
    /**
     * Built on first use and kept, so later submits reuse the same dialog and listener and only
     * restart its countdown.
     */
    private SafeDialog.SafeDialogBuilder firstSmsDialog;
    private SafeDialog.SafeDialogBuilder secondSmsDialog;
    private boolean validated = true;
    private boolean sending = true;
    /**
     * True until the first card's SMS code passes or an existing accountBean is shown; while true,
     * submit runs the card "A" steps, otherwise the upload and card "B" steps.
     */
    private boolean needsVerify = true;
    /**
     * 选择项目
     */
    private List<String> projectNames = new ArrayList<>();
    /**
     * Server project list, kept in the same order as projectNames so one picker index selects the
     * entry in both lists; null until loadProjects succeeds.
     */
    private List<ProjectInformationBean.DataBean> projectList;
    /**
     * 项目选择器
     */
    private com.bigkoo.pickerview.view.OptionsPickerView projectPicker;
    /**
     * 项目选择 - AppCompatEditText
     */
    private AppCompatEditText projectEditText;
    /**
     * 组织机构代码
     */
    private String accountOrgNo;

    /**
     * Registers for events before any view reads data, then fills the views from any delivered
     * record and starts the asynchronous project load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_authentication);
        // 注册 EventBus
        EventBus.getDefault().register(this);
        setStatusBarColor("");
        // A non-cancelable loading dialog keeps the user from dismissing it while a request runs;
        // each request callback dismisses it instead.
        loadingDialog.setCancelable(false);
        initView();
        initData();
        // Comes after register(this), because EventBus hands stored sticky events to a new
        // subscriber during registration, so accountBean may already be set here.
        loadExistingData();
        // The request is asynchronous; its callback reads accountBean when the reply arrives to
        // preselect the matching project.
        loadProjects();
    }

    /**
     * Unregistering stops event delivery to the finished activity and releases the reference the
     * bus holds to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销 EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so a record posted before this screen opened still arrives at registration; a null
     * bean keeps the current accountBean.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(final BankCardAuthenticationBean.DataBean bean) {
        if (bean != null) {
            this.accountBean = bean;
        }
    }

    /**
     * Unlike the account handler, this assigns without a null check.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(final VeriFiedInfoData bean) {
        this.verifiedInfo = bean;
    }

    /**
     * Not sticky, so only a ShopBean posted while this screen is registered closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ShopBean shopBean) {
        finish();
    }

    private void initData() {
    }

    /**
     * 页面控件初始化
     */
    private void initView() {
        // 标题栏
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        backImage.setOnClickListener(v -> {
            finish();
        });
        titleText.setText("电能光e链");
        // 银行卡号编辑框
        bankCardNumberEdit = findViewById(R.id.et_bank_card_number);
        // 手机号码编辑框
        phoneEdit = findViewById(R.id.et_phone);
        // 底部布局
        bottomLayout = findViewById(R.id.ll_bottom);
        // 提交按钮
        commitButton = findViewById(R.id.bt_commit);
        projectEditText = findViewById(R.id.et_view_project);
        // 项目选择器
        projectPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // options1 is the row the user picked; because loadProjects builds projectNames and
            // projectList in the same order, the same index gives the displayed name and its org
            // code.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                // The picker can be opened before the project request returns, and projectList is
                // still null then.
                if (projectList == null) {
                    return;
                }
                // 记录项目组织代码
                accountOrgNo = projectList.get(options1).getAccountOrgNo();
                projectEditText.setText(projectNames.get(options1));
            }
        }).build();

        // 项目加载
        projectPicker.setPicker(projectNames);
        // 项目选择点击效果
        projectEditText.setOnClickListener(v -> {
            hideKeyboardImplicit();
            projectPicker.show();
        });
        // 底部按钮点击监听
        commitButton.setOnClickListener(v -> {
            // The three checks run in order and stop at the first empty field, so only one toast
            // is shown per press.
            if (TextUtils.isEmpty(bankCardNumberEdit.getText())) {
                ToastUtils.showLongToast("请填写银行卡号");
                return;
            }
            if (TextUtils.isEmpty(phoneEdit.getText())) {
                ToastUtils.showLongToast("请填写预留手机号");
                return;
            }
            if (TextUtils.isEmpty(projectEditText.getText())) {
                ToastUtils.showLongToast("请选择项目");
                return;
            }
            // Worked case: with no refactor flag and no delivered record, needsVerify is true and
            // accountBean is null, so the first press calls openIncomeCard; after that request
            // succeeds, accountBean is set and later presses reopen the first SMS dialog.
            if (isRefactor) {
                // A null savedAccountBean means card "B" is not registered yet; otherwise only its
                // SMS code is still pending.
                if (savedAccountBean == null) {
                    openSecondIncomeCard();
                    return;
                }
                showSecondSmsDialog();
            } else {
                // needsVerify is false either after the first code check passed or when an
                // existing record was shown by loadExistingData.
                if (needsVerify) {
                    if (accountBean == null) {
                        openIncomeCard();
                        return;
                    }
                    showFirstSmsDialog();
                } else {
                    // Once the first card is verified, a press with no card "B" record goes
                    // through the ID image upload, whose success then registers card "B".
                    if (savedAccountBean == null) {
                        uploadUserImage();
                        return;
                    }
                    showSecondSmsDialog();
                }
            }
        });
    }

    /**
     * Reads the refactor flag, and if a sticky account record arrived, shows its card number and
     * phone and locks all three inputs so the stored data cannot be edited.
     */
    private void loadExistingData() {
        isRefactor = getIntent().getBooleanExtra(EXTRA_ARG_REFACTOR, false);
        if (accountBean != null) {
            bankCardNumberEdit.setText(accountBean.getBindMedium());
            phoneEdit.setText(accountBean.getOwnerIphone());
            bankCardNumberEdit.setEnabled(false);
            phoneEdit.setEnabled(false);
            projectEditText.setEnabled(false);
            // Skipping the first-card SMS step routes the next submit to the upload or second-card
            // steps.
            needsVerify = false;
        }
    }

    /**
     * 项目数据加载
     */
    private void loadProjects() {
        // The project list request sends no parameters.
        final Map<String, Object> requestParams = new HashMap<>();
        final HttpClientManager httpClient = HttpClientManager.getInstance();
        httpClient.postForm("https://api.example/wxPhotovoltaic/pub/account/findProject", requestParams, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String responseString) {
                final ProjectInformationBean bean = JsonUtils.fromJson(responseString, ProjectInformationBean.class);
                if (bean.isSuccess()) {
                    // projectList takes the server data even when empty, while projectNames is
                    // rebuilt only for a non-empty list.
                    projectList = bean.getData();
                    // A null or empty result leaves the earlier names and selection untouched.
                    // Errors and network failures below show a message.
                    if (projectList != null && projectList.size() > 0) {
                        //先清空
                        projectNames.clear();
                        // Adding names in list order keeps each name's index equal to its
                        // project's index in projectList.
                        for (ProjectInformationBean.DataBean projectData : projectList) {
                            projectNames.add(projectData.getProjectName());
                            // 查看状态下默认选中相同项目
                            if (accountBean != null) {
                                // In view mode, the project whose accountOrgNo equals the stored
                                // record's extend3 is written into the field and into
                                // accountOrgNo, so the locked field still shows the chosen
                                // project.
                                if (accountBean.getExtend3().equals(projectData.getAccountOrgNo())) {
                                    projectEditText.setText(projectData.getProjectName());
                                    accountOrgNo = projectData.getAccountOrgNo();
                                }
                            }
                        }
                    }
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

    /**
     * 显示第一次短信验证码
     */
    private void showFirstSmsDialog() {
        // The first call builds the dialog with a countdown length of 120 and a listener; later
        // calls reuse it and only restart the countdown.
        if (firstSmsDialog == null) {
            firstSmsDialog = new SafeDialog.SafeDialogBuilder(this)
                    .setCountdownTime(120)
                    .setTitle("收益卡1")
                    .setListener(new SafeDialog.SafeDialogListener() {
                        @Override
                        public void onResend() {
                            // Resend asks the server to text a new code for the first card,
                            // identified by accountBean's corpSerno.
                            Map<Object, Object> requestParams = new HashMap<>();
                            requestParams.put("corpSerno", accountBean.getCorpSerno());
                            String logInfo = "onSuccess: " + requestParams.toString();
                            HttpClientManager httpClient = HttpClientManager.getInstance();
                            httpClient.postForm("https://api.example/wxPhotovoltaic/pub/account/sendAccountIphoneMessage",
                                    requestParams, new ApiCallback() {
                                        @Override
                                        public void onSuccess(Response response, String responseString) {
                                            BankCodeDataBean bean = JsonUtils.fromJson(responseString, BankCodeDataBean.class);
                                            // Code 1 means the code was sent; any other code shows
                                            // a fixed message about the send interval instead of
                                            // the server message.
                                            if (bean.getCode() == 1) {
                                                ToastUtils.showLongToast("验证码已发送，请注意查收!");
                                            } else {
                                                ToastUtils.showShortToast("发送间隔过短，验证码未失效！");
                                            }
                                        }

                                        @Override
                                        public void onNetworkFailure(Call call, IOException e) {

                                        }

                                        @Override
                                        public void onError(String errorMsg) {

                                        }
                                    });
                        }

                        @Override
                        public void onConfirm(DialogInterfaceHolder holder, String input, String code) {
                            // The entered code is checked against the first card's corpSerno; on
                            // success the flow continues to the ID image upload.
                            verifySmsCodeAndProceed(holder, code, accountBean.getCorpSerno());
                        }

                        @Override
                        public void onCancel(DialogInterfaceHolder holder) {
                        }
                    });
            // A new builder gets resetCountdown before starting, while a reused one gets
            // restartCountdown.
            firstSmsDialog.resetCountdown();
            firstSmsDialog.startCountdown().show();
        } else {
            firstSmsDialog.restartCountdown();
            firstSmsDialog.startCountdown().show();
        }
    }

    /**
     * 显示第二次短信验证码
     */
    private void showSecondSmsDialog() {
        // Same structure as the first dialog but keyed to savedAccountBean, and a pass here
        // finishes the flow instead of moving on.
        if (secondSmsDialog == null) {
            secondSmsDialog = new SafeDialog.SafeDialogBuilder(this)
                    .setCountdownTime(120)
                    .setTitle("收益卡2")
                    .setListener(new SafeDialog.SafeDialogListener() {
                        @Override
                        public void onResend() {
                            Map<Object, Object> requestParams = new HashMap<>();
                            // savedAccountBean is set before this dialog is first shown by
                            // openSecondIncomeCard, or it already existed when submit opens the
                            // dialog directly.
                            requestParams.put("corpSerno", savedAccountBean.getCorpSerno());
                            HttpClientManager httpClient = HttpClientManager.getInstance();
                            httpClient.postForm("https://api.example/wxPhotovoltaic/pub/account/sendAccountIphoneMessage",
                                    requestParams, new ApiCallback() {
                                        @Override
                                        public void onSuccess(Response response, String responseString) {
                                            final BankCodeDataBean bean = JsonUtils.fromJson(responseString,
                                                    BankCodeDataBean.class);
                                            if (bean.getCode() == 1) {
                                                ToastUtils.showLongToast("验证码已发送，请注意查收!");
                                            } else {
                                                // Unlike the first dialog, a failed resend shows the
                                                // server's own message.
                                                ToastUtils.showShortToast(bean.getMsg());
                                            }
                                        }

                                        @Override
                                        public void onError(String errorMsg) {

                                        }

                                        @Override
                                        public void onNetworkFailure(Call call, IOException e) {

                                        }
                                    });
                        }

                        @Override
                        public void onConfirm(DialogInterfaceHolder holder, String input, String code) {
                            // verifySmsCode, not verifySmsCodeAndProceed, so a passed code opens
                            // the success screen.
                            verifySmsCode(holder, code, savedAccountBean.getCorpSerno());
                        }

                        @Override
                        public void onCancel(DialogInterfaceHolder holder) {
                        }
                    });
            secondSmsDialog.resetCountdown();
            secondSmsDialog.startCountdown().show();
        } else {
            secondSmsDialog.restartCountdown();
            secondSmsDialog.startCountdown().show();
        }
    }

    /**
     * 上传身份证照片
     */
    private void uploadUserImage() {
        // Sends the first card's name, ID number, formatted validity date and both ID image values
        // from accountBean, so accountBean must already be set.
        loadingDialog.show();
        final Map<Object, Object> requestParams = new HashMap<>();
        requestParams.put("custName", accountBean.getCustName());
        requestParams.put("id_number", accountBean.getIdNumber());
        // The validity period is sent as text in the "yyyy-MM-dd" pattern through
        // DateUtils.formatDate.
        requestParams.put("validityPeriod", DateUtils.formatDate(accountBean.getValidityPeriod(),
                "yyyy-MM-dd"));
        requestParams.put("frontImg", accountBean.getIdentityZImg());
        requestParams.put("backImg", accountBean.getIdentityFImg());
        final HttpClientManager httpClient = HttpClientManager.getInstance();
        httpClient.postForm("https://api.example/wxPhotovoltaic/pub/account/uploadingUserImage", requestParams,
                new ApiCallback() {
                    @Override
                    public void onSuccess(Response response, String responseString) {
                        loadingDialog.dismiss();
                        HttpResBean bean = JsonUtils.fromJson(responseString, HttpResBean.class);
                        // Code 1 moves straight on to registering card "B"; the loading dialog was
                        // already dismissed and openSecondIncomeCard shows it again.
                        if (bean.getCode() == 1) {
                            openSecondIncomeCard();
                        } else {
                            // On rejection the user is sent to VerifiedActivity with the refactor
                            // flag set, and this screen stays open underneath.
                            ToastUtils.showShortToast(bean.getMsg() + "请再次上传");
                            Intent intent = new Intent(BankCardAuthenticationActivity.this, VerifiedActivity.class);
                            intent.putExtra(EXTRA_ARG_REFACTOR, true);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onNetworkFailure(Call call, IOException e) {
                        loadingDialog.dismiss();
                        ToastUtils.showLongToast(e.getMessage());
                    }

                    @Override
                    public void onError(String errorMsg) {
                        loadingDialog.dismiss();
                        ToastUtils.showLongToast(errorMsg);
                    }
                });
    }

    /**
     * 开通收益卡
     */
    private void openIncomeCard() {
        // Builds the card "A" request from the two text fields, the picked project's accountOrgNo
        // and the verified identity data, so verifiedInfo must have been delivered before the
        // first submit.
        loadingDialog.show();
        final Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("bindMedium", bankCardNumberEdit.getText().toString());
        requestParams.put("ownerIphone", phoneEdit.getText().toString());
        requestParams.put("idNumber", verifiedInfo.getIdNumber());
        requestParams.put("custName", verifiedInfo.getCustName());
        requestParams.put("birthday", verifiedInfo.getBirthday());
        // clearFlag is fixed at 1 here; openSecondIncomeCard instead copies the value the server
        // returned for this card.
        requestParams.put("clearFlag", 1);
        requestParams.put("mediumId", verifiedInfo.getMediumId());
        // "A" marks the first card; openSecondIncomeCard sends the same person's data with "B".
        requestParams.put("extend1", "A");
        requestParams.put("ownerAddress", verifiedInfo.getOwnerAddress());
        requestParams.put("signDate", verifiedInfo.getSignDate());
        requestParams.put("validityPeriod", verifiedInfo.getValidityPeriod());
        requestParams.put("identityZImg", verifiedInfo.getFrontImg());
        requestParams.put("identityFImg", verifiedInfo.getmReversePhoto());
        requestParams.put("extend3", accountOrgNo);
        String logInfo = "commit: " + requestParams.toString();
        //区分登录或未登录状态接口
        if (UserInfoPrefs.isLoggedIn()) {
            // Logged-in users go through postJsonWithToken and guests through postJson; both post
            // the same parameters and share identical response handling.
            HttpClientManager.getInstance().postJsonWithToken("https://api.example/wxPhotovoltaic/pub/account/emallFarmersAccountAdd",
                    requestParams, new ApiCallback() {
                        @Override
                        public void onSuccess(Response response, String responseString) {
                            final BankCardAuthenticationBean bean = JsonUtils.fromJson(responseString,
                                    BankCardAuthenticationBean.class);
                            // Code 1 with data stores the card record and opens the first SMS
                            // dialog; code 1 with null data only closes the loading dialog, and
                            // any other code shows the server message.
                            if (bean.getCode() == 1) {
                                accountBean = bean.getData();
                                if (accountBean == null) {
                                    loadingDialog.dismiss();
                                    return;
                                }
                                ToastUtils.showLongToast("校验成功验证码已发送！");
                                showFirstSmsDialog();
                            } else {
                                ToastUtils.showShortToast(bean.getMsg());
                            }
                            // Runs after the dialog is shown in the success case, and is the
                            // dismissal for the failure message case.
                            loadingDialog.dismiss();

                        }

                        @Override
                        public void onNetworkFailure(Call call, IOException e) {
                            loadingDialog.dismiss();
                            ToastUtils.showLongToast(e.getMessage());
                        }

                        @Override
                        public void onError(String errorMsg) {
                            loadingDialog.dismiss();
                            ToastUtils.showLongToast(errorMsg);
                        }
                    });
        } else {
            // Same request and handling as the logged-in branch, without the token.
            HttpClientManager.getInstance().postJson("https://api.example/wxPhotovoltaic/pub/account/emallFarmersAccountAdd",
                    requestParams, new ApiCallback() {
                        @Override
                        public void onSuccess(Response response, String responseString) {
                            final BankCardAuthenticationBean bean = JsonUtils.fromJson(responseString,
                                    BankCardAuthenticationBean.class);
                            if (bean.getCode() == 1) {
                                accountBean = bean.getData();
                                if (accountBean == null) {
                                    loadingDialog.dismiss();
                                    return;
                                }
                                ToastUtils.showLongToast("校验成功验证码已发送！");
                                showFirstSmsDialog();
                            } else {
                                ToastUtils.showShortToast(bean.getMsg());
                            }
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onNetworkFailure(Call call, IOException e) {
                            loadingDialog.dismiss();
                            ToastUtils.showLongToast(e.getMessage());
                        }

                        @Override
                        public void onError(String errorMsg) {
                            loadingDialog.dismiss();
                            ToastUtils.showLongToast(errorMsg);
                        }
                    });
        }
    }

    /**
     * 开通第二张收益卡
     */
    private void openSecondIncomeCard() {
        // Registers card "B" by copying every field of accountBean except extend1, so the second
        // card uses the same card number, phone, identity and project as the first.
        loadingDialog.show();
        final Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("bindMedium", accountBean.getBindMedium());
        requestParams.put("ownerIphone", accountBean.getOwnerIphone());
        requestParams.put("idNumber", accountBean.getIdNumber());
        requestParams.put("custName", accountBean.getCustName());
        requestParams.put("birthday", accountBean.getBirthday());
        requestParams.put("clearFlag", accountBean.getClearFlag());
        requestParams.put("mediumId", accountBean.getMediumId());
        // "B" is the only value that differs from the stored first-card record.
        requestParams.put("extend1", "B");
        requestParams.put("ownerAddress", accountBean.getOwnerAddress());
        requestParams.put("signDate", accountBean.getSignDate());
        requestParams.put("validityPeriod", accountBean.getValidityPeriod());
        requestParams.put("identityZImg", accountBean.getIdentityZImg());
        requestParams.put("identityFImg", accountBean.getIdentityFImg());
        requestParams.put("extend3", accountBean.getExtend3());
        String logInfo = "commit: " + requestParams.toString();
        // Chooses between the token and plain JSON calls by login state, as openIncomeCard does.
        if (UserInfoPrefs.isLoggedIn()) {
            HttpClientManager.getInstance().postJsonWithToken("https://api.example/wxPhotovoltaic/pub/account/emallFarmersAccountAdd",
                    requestParams, new ApiCallback() {
                        @Override
                        public void onSuccess(Response response, String responseString) {
                            final BankCardAuthenticationBean bean = JsonUtils.fromJson(responseString,
                                    BankCardAuthenticationBean.class);
                            if (bean.getCode() == 1) {
                                // Storing the result here makes later submits skip registration
                                // and reopen the second SMS dialog.
                                savedAccountBean = bean.getData();
                                if (savedAccountBean == null) {
                                    loadingDialog.dismiss();
                                    return;
                                }
                                ToastUtils.showLongToast("校验成功验证码已发送！");
                                showSecondSmsDialog();
                            } else {
                                ToastUtils.showShortToast(bean.getMsg());
                            }
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onNetworkFailure(Call call, IOException e) {
                            loadingDialog.dismiss();
                            ToastUtils.showLongToast(e.getMessage());
                        }

                        @Override
                        public void onError(String errorMsg) {
                            loadingDialog.dismiss();
                            ToastUtils.showLongToast(errorMsg);
                        }
                    });
        } else {
            HttpClientManager.getInstance().postJson("https://api.example/wxPhotovoltaic/pub/account/emallFarmersAccountAdd",
                    requestParams, new ApiCallback() {
                        @Override
                        public void onSuccess(Response response, String responseString) {
                            final BankCardAuthenticationBean bean = JsonUtils.fromJson(responseString,
                                    BankCardAuthenticationBean.class);
                            if (bean.getCode() == 1) {
                                savedAccountBean = bean.getData();
                                if (savedAccountBean == null) {
                                    loadingDialog.dismiss();
                                    return;
                                }
                                ToastUtils.showLongToast("校验成功验证码已发送！");
                                showSecondSmsDialog();
                            } else {
                                ToastUtils.showShortToast(bean.getMsg());
                            }
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onNetworkFailure(Call call, IOException e) {
                            loadingDialog.dismiss();
                            ToastUtils.showLongToast(e.getMessage());
                        }

                        @Override
                        public void onError(String errorMsg) {
                            loadingDialog.dismiss();
                            ToastUtils.showLongToast(errorMsg);
                        }
                    });
        }
    }

    /**
     * 验证验证码
     */
    private void verifySmsCode(DialogInterfaceHolder holder, String code, String accountOrgNumber) {
        // Checks the code for the card identified by the given corpSerno; on success with data it
        // hands both card records to the success screen.
        loadingDialog.show();
        Map<Object, Object> requestParams = new HashMap<>();
        requestParams.put("corpSerno", accountOrgNumber);
        requestParams.put("iphoneCode", code);
        HttpClientManager httpClient = HttpClientManager.getInstance();
        httpClient.postForm("https://api.example/wxPhotovoltaic/pub/account/checkAccountIphoneMessage",
                requestParams, new ApiCallback() {
                    @Override
                    public void onSuccess(Response response, String responseString) {
                        loadingDialog.dismiss();
                        // Both the loading dialog and the SMS dialog close as soon as any reply
                        // arrives, before its code is read, so a rejected code also closes the
                        // dialog and another submit reopens it.
                        holder.dismiss();
                        final BankCardAuthenticationBean bean = JsonUtils.fromJson(responseString,
                                BankCardAuthenticationBean.class);
                        if (bean.getCode() == 1) {
                            if (bean.getData() != null) {
                                // Index 0 holds the first card's record and index 1 the second's;
                                // this order is the only way a receiver can tell them apart in the
                                // posted list.
                                List<Object> objects = new ArrayList<>();
                                objects.add(accountBean);
                                objects.add(savedAccountBean);
                                // Posted sticky so the next screen receives the list when it
                                // registers, even though it starts after this post.
                                EventBus.getDefault().postSticky(objects);
                                Intent intent = new Intent(BankCardAuthenticationActivity.this,
                                        SuccessfulOpeningAccountActivity.class);
                                // The success screen receives a flag and the first card's ID
                                // number.
                                intent.putExtra("show_commit", true);
                                intent.putExtra("id_number", accountBean.getIdNumber());
                                startActivity(intent);
                            }
                        } else {
                            ToastUtils.showShortToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onNetworkFailure(Call call, IOException e) {
                        loadingDialog.dismiss();
                        ToastUtils.showLongToast(e.getMessage());
                    }

                    @Override
                    public void onError(String errorMsg) {
                        loadingDialog.dismiss();
                        ToastUtils.showLongToast(errorMsg);
                    }
                });
    }

    /**
     * Same code check as verifySmsCode, but a pass leads on to the ID image upload instead of the
     * success screen.
     */
    private void verifySmsCodeAndProceed(DialogInterfaceHolder holder, String code, String accountOrgNumber) {
        loadingDialog.show();
        Map<Object, Object> requestParams = new HashMap<>();
        requestParams.put("corpSerno", accountOrgNumber);
        requestParams.put("iphoneCode", code);
        HttpClientManager httpClient = HttpClientManager.getInstance();
        httpClient.postForm("https://api.example/wxPhotovoltaic/pub/account/checkAccountIphoneMessage",
                requestParams, new ApiCallback() {
                    @Override
                    public void onSuccess(Response response, String responseString) {
                        loadingDialog.dismiss();
                        // The SMS dialog closes on any server reply, including a rejected code;
                        // network and error callbacks leave it open.
                        holder.dismiss();
                        final BankCardAuthenticationBean bean = JsonUtils.fromJson(responseString,
                                BankCardAuthenticationBean.class);
                        if (bean.getCode() == 1) {
                            if (bean.getData() != null) {
                                // Clearing the flag first means a later submit takes the upload or
                                // card "B" path even if the upload below fails.
                                needsVerify = false;
                                // The upload shows the loading dialog again, and on success it
                                // registers card "B" and opens the second SMS dialog.
                                uploadUserImage();
                            }
                        } else {
                            ToastUtils.showShortToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onNetworkFailure(Call call, IOException e) {
                        loadingDialog.dismiss();
                        ToastUtils.showLongToast(e.getMessage());
                    }

                    @Override
                    public void onError(String errorMsg) {
                        loadingDialog.dismiss();
                        ToastUtils.showLongToast(errorMsg);
                    }
                });
    }

    /**
     * 将内容写入外部存储的文本文件
     *
     * @param fileName
     * @param content
     */
    private void writeToFile(String fileName, String content) {
        String rootDirectory = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(rootDirectory, fileName + ".txt");
        FileOutputStream os;
        try {
            os = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        try {
            os.write(content.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
