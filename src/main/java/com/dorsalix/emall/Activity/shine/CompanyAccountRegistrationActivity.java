/*
 * Collects a company's registration form (login name, password, phone and SMS code, company and
 * bank details, legal representative details and three photos), checks it field by field and posts
 * it as a form to the registration endpoint. When started with a user record in the
 * ARG_REGISTER_DATA extra, initData pre-fills the form from it, locks the username and shows the
 * rejection reason, so an earlier application can be corrected and sent again. A photo tap first
 * records the target slot in photoTarget, then opens an image picker whose result comes back
 * through onActivityResult and is compressed and uploaded. The server path returned by the upload
 * is stored in the URL field for that slot. submitRegistration later sends those paths, along with
 * the areaIds built by the area picker, and on success the user is returned to the login screen.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.luck.picture.lib.entity.LocalMedia;
import com.dorsalix.emall.Activity.ImagePreviewActivity;
import com.dorsalix.emall.Activity.LoginActivity;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.AddressBean;
import com.dorsalix.emall.Model.FileUpdataBean;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.Model.MyUserDataBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.GlideImageLoader;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.Tools.ImageCompressor;
import com.dorsalix.emall.Tools.ImageLoader;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.RsaUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.View.AddressPickerDialog;
import com.dorsalix.emall.Widget.CountdownView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import app.ui.dialog.ActionSheetDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CompanyAccountRegistrationActivity extends DSBaseActivity {
    /**
     * Settlement-form labels shown by typePicker, filled in initListener; the picker's options1
     * index reads straight from this list, so the order added there is the order of the picker
     * rows.
     */
    private List<String> typeList = new ArrayList<>();
    /**
     * Area beans returned by the address dialog for the last chosen indexes; null until the first
     * selection, and left unchanged if the dialog returns null.
     */
    private List<AddressBean.DataBean> selectedAddresses = null;
    /**
     * Indexes from the last area selection, passed back to the dialog before every show so it
     * reopens on the previous choice; null on the first open.
     */
    private int[] selectedAreaIndexes;
    /**
     * Intent extra keys: ARG_REGISTER_DATA carries a serializable ConstructionSideUserBean and
     * ARG_TOKEN a string read into token by initData.
     */
    public static final String ARG_REGISTER_DATA = "arg_register_data";
    public static final String ARG_TOKEN = "arg_token";

    private RelativeLayout toolbarLayout;
    private ImageView backImage;
    private TextView titleView;
    private ProgressBar progressBar;
    private TextView rightTextView;
    private ImageView rightImage;
    private AppCompatEditText usernameEdit; // 用户名
    private AppCompatEditText passwordEdit; // 密码
    private AppCompatEditText phoneEdit; // 手机号
    private AppCompatEditText verificationCodeEdit; // 验证码
    private CountdownView countdownView; // 验证码计时器
    private AppCompatEditText settlementForm; // 入驻形式
    private AppCompatEditText companyName; // 公司名称
    private AppCompatEditText socialCreditCode; // 统一社会信用代码
    private AppCompatEditText companyPhone; // 公司联系电话
    private AppCompatEditText residenceArea; // 注册地区选择
    private AppCompatEditText address; // 地址
    private AppCompatEditText businessScope; // 经营范围
    private AppCompatEditText operatingPeriod; // 经营期限
    private AppCompatImageView businessLicenseImage; // 营业执照照片
    private AppCompatEditText bankAccount; // 开户银行
    private AppCompatEditText bankAccountNumber; // 开户账号
    private AppCompatEditText principalName; // 法人姓名
    private AppCompatEditText idNumber; // 身份证号码
    private AppCompatImageView idCardFrontImage; // 身份证正面照片
    private AppCompatImageView idCardReverseImage; // 身份证反面照片
    private AppCompatEditText principalPhone; // 法人手机号
    private LinearLayoutCompat bottomLayout; // 底部布局
    private AppCompatButton commitButton; // 底部提交按钮
    private AppCompatImageView contractAuthImage; // 合约书/授权书
    /**
     * These three paths are what submitRegistration sends as businessImage, identityImgZ and
     * identityImgF. Each stays null until a pre-fill or a successful upload sets it, and the
     * commit checks test for null, not for an empty string.
     */
    private String businessImageUrl; // 营业执照照片url
    private String identityFrontUrl; // 身份证正面照地址
    private String idCardReverseUrl; // 身份证反面照地址
    private String alternateImageUrl;
    private CheckBox newPasswordCheckBox;

    /**
     * Slot being filled by the current photo pick, set by the image click listeners before the
     * options sheet opens and read when the upload returns. Because it is a single field, the slot
     * tapped last decides where a returning upload lands.
     */
    private int photoTarget;
    /**
     * Slot codes compared in uploadImage: 1 is the business licence, 2 the ID card front, 3 the ID
     * card back.
     */
    private final int firstType =1;
    private final int secondType =2;
    private final int thirdType =3;
    private final int fourthType =4;
    private AppCompatTextView rejectionReasonView; // 驳回原因
    private LinearLayoutCompat rejectionReasonLayout; // 驳回原因布局
    private ImageView passwordClearImage; // 密码清除

    /**
     * Earlier application passed in by the caller; null for a fresh registration, in which case
     * initData fills nothing and the rejection-reason layout keeps its layout default.
     */
    private MyUserDataBean.DataBean.ConstructionSideUserBean constructionSideUser;
    private String token;
    /**
     * Area codes joined with "_" by the area picker, or copied verbatim from the pre-fill record;
     * sent unchanged as the areaIds form field.
     */
    private String areaIds;
    /**
     * Created lazily on the first area tap and reused after that, so its listener is attached only
     * once.
     */
    private AddressPickerDialog addressPickerDialog;
    /**
     * Built once in initListener; each tap on the settlement field shows this same instance.
     */
    private com.bigkoo.pickerview.view.OptionsPickerView typePicker;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run first because initData writes into the view fields and initListener
        // attaches listeners to them; calling either before it would dereference null views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_account_registration);
        initView();
        initData();
        initListener();
    }

    /**
     * Reads both extras and, only when a record is present, copies it into the form fields and
     * keeps its image paths and area codes so they can be submitted without being picked again.
     */
    private void initData() {
        Intent intent = getIntent();
        constructionSideUser = (MyUserDataBean.DataBean.ConstructionSideUserBean) intent.getSerializableExtra(ARG_REGISTER_DATA);
        token = intent.getStringExtra(ARG_TOKEN);

        if (constructionSideUser != null) {
            int companyType = constructionSideUser.getCompanyType();
            // Company type codes map as 10 to 资金方, 20 to EPC方 and 30 to 工商业, the inverse of the
            // mapping in submitRegistration. Any other code leaves the field empty, so the commit
            // check asks for a choice.
            if (companyType == 20) {
                settlementForm.setText("EPC方");
            } else if (companyType == 10) {
                settlementForm.setText("资金方");
            } else if (companyType == 30) {
                settlementForm.setText("工商业");
            }
            // 设置其他字段的内容
            companyName.setText(constructionSideUser.getCompanyName());
            socialCreditCode.setText(constructionSideUser.getCompanyIdentifier());
            companyPhone.setText(constructionSideUser.getContactPhone());
            // Stored area names are comma-separated but joined here with no separator, matching
            // how the area picker builds its text; for example "A,B,C" is shown as "ABC".
            String[] areaNames = constructionSideUser.getAreaNames().split(",");
            String areaName = "";
            for (int i = 0; i < areaNames.length; i++) {
                areaName = areaName + areaNames[i];
            }
            residenceArea.setText(areaName);
            // Taking the stored codes here lets a resubmission keep its area without reopening the
            // picker.
            areaIds = constructionSideUser.getAreaIds();
            address.setText(constructionSideUser.getCompanyAddress());
            businessScope.setText(constructionSideUser.getBusinessScope());
            operatingPeriod.setText(constructionSideUser.getBusinessTime());

            // 设置营业执照图片
            businessImageUrl = constructionSideUser.getBusinessImage();
            // Stored image paths are relative: the fixed https host prefix is added only for
            // display, while the raw path stays in the field for submission and for the view-large
            // check.
            ImageLoader.loadImageForActivity(CompanyAccountRegistrationActivity.this, "https://shop.example" + businessImageUrl, businessLicenseImage);
            // 设置开户银行、账号及法人信息
            bankAccount.setText(constructionSideUser.getAccountBank());
            bankAccountNumber.setText(constructionSideUser.getBankNumber());
            principalName.setText(constructionSideUser.getPrincipalName());
            idNumber.setText(constructionSideUser.getIdCardNumber());
            identityFrontUrl = constructionSideUser.getIdentityImgZ();
            ImageLoader.loadImageForActivity(CompanyAccountRegistrationActivity.this, "https://shop.example" + identityFrontUrl, idCardFrontImage);
            idCardReverseUrl = constructionSideUser.getIdentityImgF();
            ImageLoader.loadImageForActivity(CompanyAccountRegistrationActivity.this, "https://shop.example" + idCardReverseUrl, idCardReverseImage);
            principalPhone.setText(constructionSideUser.getPrincipalPhone());
            phoneEdit.setText(constructionSideUser.getMobile());
            // initListener runs after this method, so the password TextWatcher is not attached yet
            // and this setText does not change the clear icon's visibility.
            passwordEdit.setText(constructionSideUser.getPassword());
            usernameEdit.setText(constructionSideUser.getUserName());
            // The username cannot be edited on a resubmission, so the same account name is sent
            // again.
            usernameEdit.setEnabled(false);
            rejectionReasonView.setText(constructionSideUser.getCheckIdea());
            rejectionReasonLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Wires the settlement and date pickers, the area picker, the three photo slots, the code
     * button, the password controls and the commit checks; every view used here must already be
     * bound by initView.
     */
    private void initListener() {
        typeList.add("资金方");
        typeList.add("EPC方");
        typeList.add("工商业");
        // When a row is picked, its label is written into the field; for example the second row
        // gives options1 = 1 and "EPC方", which submitRegistration later sends as companyType 20.
        typePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                settlementForm.setText(typeList.get(options1));
            }
        }).build();
        typePicker.setPicker(typeList);

        settlementForm.setOnClickListener(v -> {
            hideKeyboardImplicit();
            typePicker.show();
        });

        // The chosen date is formatted by CommonUtils.formatDate, and that text is sent unchanged
        // as businessTime.
        TimePickerView pickerView = new com.bigkoo.pickerview.builder.TimePickerBuilder(CompanyAccountRegistrationActivity.this, (date, v) -> {
            operatingPeriod.setText(CommonUtils.formatDate(date));
        }).setTitleText("营业期限")
                .setTextColorCenter(Color.parseColor("#FC6247")).build();
        operatingPeriod.setOnClickListener(v -> {
            pickerView.show();
        });

        residenceArea.setOnClickListener(v -> showAreaPicker());
        businessLicenseImage.setOnClickListener(v -> {
            // photoTarget is set before the sheet opens because the picked image returns later
            // through onActivityResult, which has no other way to know which slot it belongs to.
            photoTarget = firstType;
            showBusinessLicenseOptions();
        });
        idCardFrontImage.setOnClickListener(v -> {
            photoTarget = secondType;
            showIdFrontOptions();
        });
        idCardReverseImage.setOnClickListener(v -> {
            photoTarget = thirdType;
            showIdReverseOptions();
        });

        countdownView.setOnClickListener(v -> {
            // The number is checked locally first; an invalid number shows a toast and sends no
            // request, so the countdown does not start.
            String iphone = phoneEdit.getText().toString();
            if (!CommonUtils.isMobileNumber(iphone)) {
                ToastUtils.showLongToast("请输入正确的手机号");
                return;
            }
            sendVerificationCode(iphone);
        });

        // Clearing also hides the icon straight away; the TextWatcher below would hide it as well
        // once the text is empty.
        passwordClearImage.setOnClickListener(v->{
            passwordEdit.setText("");
            passwordClearImage.setVisibility(View.GONE);
        });

        newPasswordCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                //设置为明文显示
                passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                //设置为密文显示
                passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }//无论上面哪种情况，都加一下设置EditText光标置于文本末尾
            passwordEdit.setSelection(passwordEdit.length());
        });

        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the password has at least one character.
                if (s.length() > 0) {
                    passwordClearImage.setVisibility(View.VISIBLE);
                } else {
                    passwordClearImage.setVisibility(View.GONE);
                }
            }
        });

        // Checks run top to bottom and stop at the first failure, so the user sees one toast at a
        // time, in the order the fields are checked.
        commitButton.setOnClickListener(v -> {
            if (TextUtils.isEmpty(settlementForm.getText())) {
                ToastUtils.showLongToast("请选择入驻形式");
                return;
            }
            if (TextUtils.isEmpty(companyName.getText())) {
                ToastUtils.showLongToast("请输入单位名称");
                return;
            }
            if (TextUtils.isEmpty(socialCreditCode.getText())) {
                ToastUtils.showLongToast("请输入社会信用代码");
                return;
            }
            if (TextUtils.isEmpty(residenceArea.getText())) {
                ToastUtils.showLongToast("请选择住所");
                return;
            }
            if (TextUtils.isEmpty(address.getText())) {
                ToastUtils.showLongToast("请输入详细地址");
                return;
            }
            if (TextUtils.isEmpty(businessScope.getText())) {
                ToastUtils.showLongToast("请输入经营范围");
                return;
            }
            if (TextUtils.isEmpty(operatingPeriod.getText())) {
                ToastUtils.showLongToast("请选择经营期限");
                return;
            }
            // Photo fields are checked for null rather than emptiness, since they are set only by
            // a pre-fill or a successful upload.
            if (businessImageUrl == null) {
                ToastUtils.showLongToast("请上传营业执照");
                return;
            }
            if (TextUtils.isEmpty(bankAccount.getText())) {
                ToastUtils.showLongToast("请输入开户银行");
                return;
            }
            if (TextUtils.isEmpty(bankAccountNumber.getText())) {
                ToastUtils.showLongToast("请输入开户账号");
                return;
            }
            if (TextUtils.isEmpty(principalName.getText())) {
                ToastUtils.showLongToast("请输入法人姓名");
                return;
            }
            if (TextUtils.isEmpty(idNumber.getText())) {
                ToastUtils.showLongToast("请输入法人证件号码");
                return;
            }
            if (identityFrontUrl == null) {
                ToastUtils.showLongToast("请上传身份证正面照片");
                return;

            }
            if (idCardReverseUrl == null) {
                ToastUtils.showLongToast("请上传身份证反面照片");
                return;
            }
            if (TextUtils.isEmpty(principalPhone.getText())) {
                ToastUtils.showLongToast("请输入法人手机号");
                return;
            }

            if (TextUtils.isEmpty(usernameEdit.getText())) {
                ToastUtils.showLongToast("请输入用户姓名");
                return;
            }
            if (TextUtils.isEmpty(passwordEdit.getText())) {
                ToastUtils.showLongToast("请输入密码");
                return;
            }
            if (TextUtils.isEmpty(phoneEdit.getText())) {
                ToastUtils.showLongToast("请填写用户手机号");
                return;
            }

            if (TextUtils.isEmpty(verificationCodeEdit.getText())) {
                ToastUtils.showLongToast("请输入收到的验证码");
                return;
            }

            // Only the lower bound is enforced here: a 5-character username is rejected, while a
            // longer name passes this check.
            if (usernameEdit.getText().toString().length() < 6) {
                ToastUtils.showLongToast("用户名必须6到14位的数字或字母");
                return;
            }
            // The password rule lives in CommonUtils.isLetterDigitMix; the empty check above means
            // it never receives an empty string.
            if (!CommonUtils.isLetterDigitMix(passwordEdit.getText().toString())) {
                ToastUtils.showLongToast("密码不能为出数字或字母组合");
                return;
            }
            // Reached only when every check above has passed.
            submitRegistration();
        });
    }

    // 提交注册信息
    private void submitRegistration() {
        // The loading dialog is dismissed in onSuccess and in the failure callbacks, which also
        // show a toast.
        loadingDialog.show();
        // Every value is read from the views at submit time, except the image paths and areaIds,
        // which come from the stored fields.
        Map<Object, Object> params = new HashMap<>();
        params.put("userName", usernameEdit.getText().toString());
        params.put("mobile", phoneEdit.getText().toString()); // 绑定的手机号码
        params.put("iPhoneCode", verificationCodeEdit.getText().toString()); // 登录验证码
        params.put("password", passwordEdit.getText().toString());
        // roleType is fixed at 10 for every submission from this screen.
        params.put("roleType", 10);
        // The label maps back to a code: 资金方 gives 10, 工商业 gives 30, and anything else, including
        // EPC方, gives 20.
        if ("资金方".equals(settlementForm.getText().toString())) {
            params.put("companyType", 10);
        } else if ("工商业".equals(settlementForm.getText().toString())) {
            params.put("companyType", 30);
        } else {
            params.put("companyType", 20);
        }
        params.put("companyName", companyName.getText().toString());
        params.put("companyIdentifier", socialCreditCode.getText().toString());
        params.put("contactPhone", companyPhone.getText().toString());
        params.put("areaIds", areaIds);
        params.put("areaNames", residenceArea.getText().toString());
        params.put("companyAddress", address.getText().toString());
        params.put("businessScope", businessScope.getText().toString());
        params.put("businessTime", operatingPeriod.getText().toString());
        params.put("businessImage", businessImageUrl);
        params.put("accountBank", bankAccount.getText().toString());
        params.put("bankNumber", bankAccountNumber.getText().toString());
        params.put("principalName", principalName.getText().toString());
        params.put("idCardNumber", idNumber.getText().toString());
        params.put("identityImgZ", identityFrontUrl);
        params.put("identityImgF", idCardReverseUrl);
        params.put("principalPhone", principalPhone.getText().toString());
        // status is sent as the fixed value 30 on every submission.
        params.put("status", 30);

        HttpClientManager.getInstance().postForm("https://shop.example/wxPhotovoltaic/visitor/constructionSide/add", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                loadingDialog.dismiss();
                try {
                    HttpResBean httpResBean = JsonUtils.fromJson(result, HttpResBean.class);
                    // 数据不为空
                    if (httpResBean != null) {
                        // A code of 1 means success; any other code shows the server's msg and
                        // leaves the form as it is so it can be corrected.
                        if (httpResBean.getCode() == 1) {
                            ToastUtils.showLongToast("注册成功");
                            // CLEAR_TOP with SINGLE_TOP brings an existing LoginActivity in the
                            // task to the front and removes the activities above it. finish then
                            // closes this screen in any case.
                            Intent intent = new Intent(CompanyAccountRegistrationActivity.this,LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtils.showLongToast(httpResBean.getMsg());
                        }

                    } else {
                        ToastUtils.showLongToast("注册返回数据解析失败");
                    }
                } catch (Exception e) {
                    // Parsing errors are caught so a malformed body only shows the exception
                    // message; the dialog has already been dismissed above.
                    ToastUtils.showLongToast(e.getMessage());
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(e.getMessage());
            }

            @Override
            public void onError(String e) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(e);
            }
        });
    }

    // 发送验证码
    private void sendVerificationCode(String iphone) {
        // The phone number is RSA-encrypted with the public key and Base64-encoded before being sent as
        // the "iphone" field.
        Map<Object, Object> params = new HashMap<>();
        params.put("iphone", RsaUtils.encodeBase64(RsaUtils.encryptWithPublicKey(iphone)));
        String msg = "getCode: " + params.toString();

        // No loading dialog is shown for this request; the only visible result is a toast, plus
        // the countdown on success.
        HttpClientManager.getInstance().postForm("https://shop.example/wxPhotovoltaic/visitor/constructionSide/sendlogincode", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {

                try {
                    HttpResBean httpResBean = JsonUtils.fromJson(result, HttpResBean.class);
                    // 数据不为空
                    if (httpResBean != null) {
                        if (httpResBean.getCode() == 1) {
                            // The countdown starts only when the server returns code 1, so a
                            // failed request leaves the button in its current state for another
                            // try.
                            countdownView.start();
                            ToastUtils.showLongToast("获取验证码成功");
                        } else {
                            ToastUtils.showLongToast(httpResBean.getMsg());
                        }
                    } else {
                        ToastUtils.showLongToast("注册验证码返回数据解析失败");

                    }
                } catch (Exception e) {
                    ToastUtils.showLongToast(e.getMessage());
                }


            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                ToastUtils.showLongToast(e.getMessage());
            }

            @Override
            public void onError(String e) {
                ToastUtils.showLongToast(e);
            }
        });

    }

    /**
     * Builds an action sheet for the licence slot. The view-large item is added only once a path
     * exists, and the pick item is always present.
     */
    private void showBusinessLicenseOptions() {
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(true);
        if (businessImageUrl != null) {
            // A path that already contains "http" is previewed as it is; a relative one such as
            // "/upload/a.png" gets the fixed host prefix added first.
            dialog.addSheetItem("查看大图", ActionSheetDialog.ActionSheetItemColor.BLACK, v -> ImagePreviewActivity.startPreview(this, businessImageUrl.contains("http") ? businessImageUrl : "https://shop.example" + businessImageUrl));
        }
        dialog.addSheetItem("拍照或选择图片", ActionSheetDialog.ActionSheetItemColor.BLACK, v -> openPictureSelector());
        dialog.show();
    }

    private void showAlternateImageOptions() {
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(true);
        if (alternateImageUrl != null) {
            dialog.addSheetItem("查看大图", ActionSheetDialog.ActionSheetItemColor.BLACK, v -> ImagePreviewActivity.startPreview(this, alternateImageUrl.contains("http") ? alternateImageUrl : "https://shop.example" + alternateImageUrl));
        }
        dialog.addSheetItem("拍照或选择图片", ActionSheetDialog.ActionSheetItemColor.BLACK, v -> openPictureSelector());
        dialog.show();
    }


    /**
     * Same sheet as the licence slot, using identityFrontUrl for the view-large item.
     */
    private void showIdFrontOptions() {
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(true);
        if (identityFrontUrl != null) {
            dialog.addSheetItem("查看大图", ActionSheetDialog.ActionSheetItemColor.BLACK, v -> ImagePreviewActivity.startPreview(this, identityFrontUrl.contains("http") ? identityFrontUrl : "https://shop.example" + identityFrontUrl));
        }
        dialog.addSheetItem("拍照或选择图片", ActionSheetDialog.ActionSheetItemColor.BLACK, v -> openPictureSelector());
        dialog.show();
    }

    /**
     * Same sheet as the licence slot, using idCardReverseUrl for the view-large item.
     */
    private void showIdReverseOptions() {
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(true);
        if (idCardReverseUrl != null) {
            dialog.addSheetItem("查看大图", ActionSheetDialog.ActionSheetItemColor.BLACK, v -> ImagePreviewActivity.startPreview(this, idCardReverseUrl.contains("http") ? idCardReverseUrl : "https://shop.example" + idCardReverseUrl));
        }
        dialog.addSheetItem("拍照或选择图片", ActionSheetDialog.ActionSheetItemColor.BLACK, v -> openPictureSelector());
        dialog.show();
    }

    // 打开图片选择器
    private void openPictureSelector() {
        // Opens an image-only picker that allows exactly one image (max and min 1, selection mode
        // 1), with the camera enabled, cropping off and compression on. Request code 188 must
        // match the check in onActivityResult.
        com.luck.picture.lib.PictureSelector.create(CompanyAccountRegistrationActivity.this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .imageEngine(GlideImageLoader.getInstance())
                .isWeChatStyle(true)
                .isUseCustomCamera(false).setLanguage(-1)
                .isPageStrategy(false)
                .isEnableCrop(false)
                .isMaxSelectEnabledMask(false)
                .isAutomaticTitleRecyclerTop(false)
                .maxSelectNum(1)
                .minSelectNum(1)
                .maxVideoSelectNum(1)
                .minVideoSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .closeAndroidQChangeWH(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR)
                .selectionMode(1)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .isEnableCrop(false)
                .isCompress(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(true)
                .videoMaxSecond(15)
                .recordVideoSecond(10)
                .forResult(188);
    }

    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backImage = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightTextView = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        // The right-hand toolbar image closes the screen without submitting.
        rightImage.setOnClickListener(v -> finish());
        usernameEdit = findViewById(R.id.et_username);
        passwordEdit = findViewById(R.id.et_password);
        phoneEdit = findViewById(R.id.et_user_phone_number);
        verificationCodeEdit = findViewById(R.id.et_verification_code);
        countdownView = findViewById(R.id.cv_register_countdown);
        settlementForm = findViewById(R.id.et_settlement_form);
        companyName = findViewById(R.id.et_company_name);
        socialCreditCode = findViewById(R.id.et_social_credit_code);
        companyPhone = findViewById(R.id.et_company_phone);
        residenceArea = findViewById(R.id.et_residence);
        address = findViewById(R.id.et_address);
        businessScope = findViewById(R.id.et_business_scope);
        operatingPeriod = findViewById(R.id.et_operatin_period);
        businessLicenseImage = findViewById(R.id.iv_business_license);
        bankAccount = findViewById(R.id.et_bank_account);
        bankAccountNumber = findViewById(R.id.et_account);
        principalName = findViewById(R.id.et_principal_name);
        idNumber = findViewById(R.id.et_id_number);
        idCardFrontImage = findViewById(R.id.iv_id_card_front_photo);
        idCardReverseImage = findViewById(R.id.iv_id_card_reverse_photo);
        principalPhone = findViewById(R.id.et_principal_phone);
        bottomLayout = findViewById(R.id.ll_bottom);
        commitButton = findViewById(R.id.bt_commit);
        newPasswordCheckBox = findViewById(R.id.cb_new_password);
        passwordClearImage = findViewById(R.id.iv_passWord_clean);
        contractAuthImage = findViewById(R.id.iv_contract_signing_authorization);
        rejectionReasonView = findViewById(R.id.tv_reason_for_rejection);
        rejectionReasonLayout = findViewById(R.id.ll_reason_for_rejection);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and request code 188 must match; a cancelled pick falls through and
        // leaves the slot unchanged.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is used; since the picker runs with compression on, its
            // compressed path is read rather than the original one.
            String path = selectList.get(0).getCompressPath();
            uploadImage(path);
        }
    }


    private void showAreaPicker() {
        // The dialog and its listener are created only on the first tap, then reused.
        if (addressPickerDialog == null) {
            addressPickerDialog = new AddressPickerDialog(this, R.style.PickAddressDialog);

            addressPickerDialog.setOnAreaSelectedListener(new AddressPickerDialog.OnAreaSelectedListener() {
                @Override
                public void onAreaSelected(int... selectedIndexes) {
                    selectedAreaIndexes = selectedIndexes;
                    selectedAddresses = addressPickerDialog.getSelectedAreas(selectedAreaIndexes);
                    if (selectedAddresses != null) {
                        StringBuilder areaNameStringBuilder = new StringBuilder();
                        String areaIds = "";
                        // Names are appended with no separator for the text field, and codes are
                        // each followed by "_"; for example codes 11, 1101, 110101 build
                        // "11_1101_110101_".
                        for (int i = 0; i < selectedAddresses.size(); i++) {
                            areaNameStringBuilder.append(selectedAddresses.get(i).getAreaName());
                            areaIds = areaIds + selectedAddresses.get(i).getAreaCode() + "_";
                        }
                        // The substring drops the trailing underscore, giving "11_1101_110101".
                        // The outer field is named explicitly because a local variable with the
                        // same name shadows it.
                        CompanyAccountRegistrationActivity.this.areaIds = areaIds.substring(0, areaIds.length() - 1);
                        residenceArea.setText(areaNameStringBuilder.toString());
                    }
                }
            });
        }
        // Restores the previous selection before showing; null on the first open.
        addressPickerDialog.setSelectedIndexes(selectedAreaIndexes);
        addressPickerDialog.show();

    }


    private void uploadImage(String compressPath) {
        // The loading dialog is shown before compression starts and dismissed when the upload
        // returns, or when compression or the upload fails.
        loadingDialog.show();
        // The picked file is compressed again here before upload, using the application context so
        // the callback does not hold the activity as its context.
        ImageCompressor.compressImage(getApplication(), compressPath, new ImageCompressor.CompressCallback<File>() {
            @Override
            public void onSuccess(@NonNull File file) {
                Map<Object, Object> params = new HashMap<>();
                // Every upload from this screen goes to the same fixed fileDir value.
                params.put("fileDir", "注册");
                HttpClientManager.getInstance().uploadFile("https://shop.example/wxPhotovoltaic/visitor/file/upload", params, file.getPath(), new ApiCallback() {
                    @Override
                    public void onSuccess(Response response, String result) {
                        // The dialog is dismissed before parsing, so it closes even when parsing
                        // throws.
                        loadingDialog.dismiss();
                        try {
                            FileUpdataBean fileUpdataBean = JsonUtils.fromJson(result, FileUpdataBean.class);
                            // Only code 1 with a non-empty data list updates a slot; any other
                            // code or an empty list changes nothing and shows no message.
                            if (fileUpdataBean.getCode() == 1) {
                                List<FileUpdataBean.DataBean> data = fileUpdataBean.getData();
                                if (data != null && data.size() > 0) {
                                    String fileUrl = data.get(0).getFileUrl();
                                    // photoTarget picks the field and view to update: the raw path
                                    // is stored for submission and the prefixed URL is shown.
                                    if (photoTarget == firstType) {
                                        businessImageUrl = fileUrl;
                                        ImageLoader.loadImageForActivity(CompanyAccountRegistrationActivity.this, "https://shop.example" + fileUrl, businessLicenseImage);
                                    } else if (photoTarget == secondType) {
                                        identityFrontUrl = fileUrl;
                                        ImageLoader.loadImageForActivity(CompanyAccountRegistrationActivity.this, "https://shop.example" + fileUrl, idCardFrontImage);
                                    } else if (photoTarget == thirdType) {
                                        idCardReverseUrl = fileUrl;
                                        ImageLoader.loadImageForActivity(CompanyAccountRegistrationActivity.this, "https://shop.example" + fileUrl, idCardReverseImage);
                                    }

                                }

                            }
                        } catch (Exception e) {
                            // Any parse problem, including a null bean that makes getCode throw,
                            // ends here with a fixed message.
                            ToastUtils.showLongToast("上传返回数据解析失败");
                        }
                    }

                    @Override
                    public void onNetworkFailure(Call call, IOException e) {
                        loadingDialog.dismiss();
                        ToastUtils.showLongToast(e.getMessage());
                    }

                    @Override
                    public void onError(String e) {
                        loadingDialog.dismiss();
                        ToastUtils.showLongToast(e);
                    }
                });
            }

            @Override
            public void onError(@NonNull String message) {
                // A compression failure ends the flow before any upload: the dialog closes and the
                // compressor's message is shown.
                loadingDialog.dismiss();
                ToastUtils.showLongToast(message);
            }
        });

    }
}
