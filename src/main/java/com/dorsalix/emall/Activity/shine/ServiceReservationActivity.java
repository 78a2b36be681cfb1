/*
 * Shows a site-building reservation form and submits it to the reservation/add endpoint. The form
 * takes an area, a detailed address, a name, a phone number, a working day and an optional
 * invitation code. A tap on a field opens its picker through onViewClick. The submit button checks
 * the required fields, asks for confirmation, then calls commitService. commitService reads the
 * area ids and the county fields that the area picker callback stored. onCreate always calls
 * loadReservation, which fills the form read-only and hides the submit button when the server
 * returns an open reservation for the id in the intent.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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
import com.dorsalix.emall.Model.AddressBean;
import com.dorsalix.emall.Model.AppointmentSuccessfulBean;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.Model.SiteApplicationBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.View.AreaPickerDialog;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import app.ui.dialog.AlertDialogBuilder;
import app.ui.dialog.DialogInterfaceHolder;
import app.ui.dialog.DialogUtil;
import app.handler.ActivityHelper;
import app.handler.MainThreadHost;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The MainThreadHost methods at the end of the class all pass this activity to ActivityHelper,
 * which does the actual posting and removal.
 */
public class ServiceReservationActivity extends DSBaseActivity implements MainThreadHost {

    /**
     * Boolean extra read in onCreate with a default of false; when it is true the ll_xian block is
     * hidden. Neither start nor launch sets it.
     */
    public static final String IS_PRIVATE_KEY = "is_private";
    /**
     * String extra holding the id of an existing reservation; start sets it and launch leaves it
     * out, so getStringExtra returns null.
     */
    public static final String RESERVATION_ID_KEY = "reservation_id";

    /**
     * Opens the screen for an existing reservation; loadReservation uses the id to fetch it and
     * lock the form.
     */
    public static void start(Context context, String reservationId) {
        Intent intent = new Intent(context, ServiceReservationActivity.class);
        intent.putExtra(RESERVATION_ID_KEY, reservationId);
        context.startActivity(intent);
    }

    /**
     * Opens an empty form with no reservation id, so a logged-in success posts an
     * AppointmentSuccessfulBean event before finishing.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, ServiceReservationActivity.class));
    }

    private LinearLayoutCompat xianLayout;
    private AppCompatEditText addressEdit;
    private AppCompatEditText addressDetailEdit;
    private AppCompatEditText nameEdit;
    private AppCompatEditText phoneEdit;
    private AppCompatEditText fundingPartyEdit;
    private AppCompatEditText operationCenterEdit;
    private AppCompatEditText xianNameEdit;
    private AppCompatEditText unitCategoryEdit;
    private AppCompatEditText xianAddressEdit;

    //工作日
    private AppCompatEditText timeEdit;
    private TimePickerView timePicker;

    private AppCompatEditText invitationCodeEdit;
    private RelativeLayout toolbarLayout;

    /**
     * Filled in onCreate with three entries and given to both the funding-party and the
     * operation-center pickers.
     */
    private List<String> fundingPartyOptions = new ArrayList<>();

    private com.bigkoo.pickerview.view.OptionsPickerView fundingPartyPicker;
    private com.bigkoo.pickerview.view.OptionsPickerView operationCenterPicker;

    private LinearLayoutCompat projectLayout;

    private AppCompatEditText projectEdit;

    private AppCompatEditText projectContactEdit;

    private AppCompatButton reservationButton;

    private LinearLayoutCompat projectContactLayout;

    private LinearLayoutCompat invitationCodeLayout;
    private com.bigkoo.pickerview.view.OptionsPickerView unitCategoryPicker;
    private List<String> unitCategoryOptions = new ArrayList<>();
    /**
     * Area codes of the picked areas joined with "_" in picker order. For example, codes 11, 1101
     * and 110105 give "11_1101_110105". It stays empty until an area is picked.
     */
    private String areaIds = "";   //地区存获地区编号
    private List<AddressBean.DataBean> pickedAreas = null;
    /**
     * Code and name of the first area in the picked list, set in the area picker callback. They
     * are sent as CountyId and CountyName in the individual-user and logged-out payloads.
     */
    private String countyId;//区县级id
    private String countyName;

    /**
     * 马上预约
     */
    private void commitService() {
        // Every callback below dismisses this dialog, so it closes on success, on an error and on
        // a network failure.
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("areaNames", addressEdit.getText().toString());
        String areaIdsAll = areaIds;
        map.put("areaIds", areaIdsAll);
        map.put("detailAddress", addressDetailEdit.getText().toString());
        map.put("actualName", nameEdit.getText().toString());
        // For a logged-in user, the parent id of the stored user info picks one of two fixed
        // project parameter sets. The check matches the one in onCreate that hides the invitation
        // row.
        if (UserInfoPrefs.isLoggedIn()) {
            // A parent id of 147758 gives the userType "2" payload without county fields. Any
            // other id gives the userType "1" payload with the county from the area picker.
            if (UserInfoPrefs.loadUserInfo().getParentUserInfo().getParentId() == 147758) {
                map.put("projectId", 11);
                map.put("projectNo", "jr001");
                map.put("projcetName", "示例企业");
                map.put("projectStartTime", "2021-08-11 00:00:00");
                map.put("projectPrincipal", "张三");
                map.put("principalMobile", "13800000001");
                map.put("userType", "2");
                map.put("userTypeName", "整县域用户");
                map.put("prop2", 147913); //整县域用户
            } else {
                map.put("userType", "1");
                map.put("userTypeName", "个人用户");
                map.put("projectId", 8);
                map.put("projectNo", "DNGEL_001");
                map.put("projcetName", "光伏项目个人散户");
                map.put("projectStartTime", "2021-07-08 00:00:00");
                map.put("projectPrincipal", "李四");
                map.put("principalMobile", "13800000002");
                map.put("prop2", 147902);  //推荐人Id
                map.put("CountyId", countyId);
                map.put("CountyName", countyName);
            }

        }
        // Phone and appointment time are added in every case. appointmentTime is the yyyy-MM-dd
        // text that formatDate wrote into timeEdit.
        map.put("phone", phoneEdit.getText().toString());
        map.put("appointmentTime", timeEdit.getText().toString());
        // prop1 is sent only when an invitation code was typed; an empty field leaves the key out.
        if (!TextUtils.isEmpty(invitationCodeEdit.getText())) {
            map.put("prop1", invitationCodeEdit.getText().toString());
        }
        // Logged-in users post with postFormWithToken. Logged-out users post the individual-user
        // project fields without a token.
        if (UserInfoPrefs.isLoggedIn()) {
            HttpClientManager.getInstance().postFormWithToken("https://api.example/wxPhotovoltaic/photovoltaic/reservation/add", map, new ApiCallback() {
                @Override
                public void onSuccess(Response response, String result) {
                    loadingDialog.dismiss();
                    HttpResBean httpResBean = JsonUtils.fromJson(result, HttpResBean.class);
                    // Only code 1 counts as success. Any other code leaves the screen open with no
                    // toast, and the loading dialog is already closed.
                    if (httpResBean.getCode() == 1) {
                        ToastUtils.showLongToast("预约成功！");
                        // The success event is posted only when the screen had no reservation id,
                        // as after launch. The logged-out branch below never posts it.
                        if (reservationId == null || "".equals(reservationId)) {
                            AppointmentSuccessfulBean bean = new AppointmentSuccessfulBean();
                            EventBus.getDefault().post(bean);
                        }
                        finish();
                    }
                }

                @Override
                public void onNetworkFailure(Call call, IOException ex) {
                    loadingDialog.dismiss();
                    ToastUtils.showLongToast(ex.getMessage());
                }

                @Override
                public void onError(String message) {
                    loadingDialog.dismiss();
                    ToastUtils.showLongToast(message);
                }
            });
        } else {
            // Same fixed project fields and county values as the logged-in individual-user case in
            // the branch above.
            map.put("projectId", 8);
            map.put("projectNo", "DNGEL_001");
            map.put("projcetName", "光伏项目个人散户");
            map.put("projectStartTime", "2021-07-08 00:00:00");
            map.put("projectPrincipal", "李四");
            map.put("principalMobile", "13800000002");
            map.put("prop2", 147902);  //推荐人Id
            map.put("CountyId", countyId);
            map.put("CountyName", countyName);
            HttpClientManager.getInstance().postForm("https://api.example/wxPhotovoltaic/photovoltaic/reservation/add", map, new ApiCallback() {
                @Override
                public void onSuccess(Response response, String result) {
                    loadingDialog.dismiss();
                    HttpResBean httpResBean = JsonUtils.fromJson(result, HttpResBean.class);
                    if (httpResBean.getCode() == 1) {
                        ToastUtils.showLongToast("预约成功！");
                        finish();
                    }
                }

                @Override
                public void onNetworkFailure(Call call, IOException ex) {
                    loadingDialog.dismiss();
                    ToastUtils.showLongToast(ex.getMessage());
                }

                @Override
                public void onError(String message) {
                    loadingDialog.dismiss();
                    ToastUtils.showLongToast(message);
                }
            });
        }
    }

    /**
     * Requests the reservation by reservationId with the token. When the server answers with code
     * 1, the data is present and applyStatus is not 20, it copies the stored values into the
     * fields, disables them and hides the submit button. Both failure callbacks are empty, so a
     * failed request leaves the form editable with no message.
     */
    private void loadReservation() {
        Map<Object, Object> map = new HashMap<>();
        map.put("id", reservationId);
        HttpClientManager.getInstance().postFormWithToken("https://api.example/wxPhotovoltaic/photovoltaic/reservation/get", map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                SiteApplicationBean applyBean = JsonUtils.fromJson(result, SiteApplicationBean.class);
                if (applyBean.getCode() == 1) {
                    SiteApplicationBean.DataBean dataBean = applyBean.getData();
                    // Missing data or an applyStatus of 20 returns early and leaves the form blank
                    // and editable.
                    if (dataBean == null || dataBean.getApplyStatus() == 20) {
                        return;
                    }
                    // userType 2 hides the invitation row and shows the project and contact rows.
                    // Any other type keeps the project rows as they are and shows the invitation
                    // code read-only when one is present. An empty or null code hides the
                    // invitation row instead.
                    if (dataBean.getUserType() == 2) {
                        //整县域用户
                        invitationCodeLayout.setVisibility(View.GONE);
                        projectLayout.setVisibility(View.VISIBLE);
                        projectContactLayout.setVisibility(View.VISIBLE);
                    } else {
                        //个人用户
                        String invitationText = dataBean.getProp1();
                        if (invitationText != null && !"".equals(invitationText)) {
                            invitationCodeEdit.setEnabled(false);
                            invitationCodeEdit.setText(invitationText);
                        } else {
                            invitationCodeLayout.setVisibility(View.GONE);
                        }
                    }
                    String projectName = dataBean.getProjcetName();
                    projectEdit.setText(projectName);
                    projectEdit.setEnabled(false);
                    projectContactEdit.setEnabled(false);
                    projectContactEdit.setText(dataBean.getContactPerson());
                    addressEdit.setText(dataBean.getAreaNames());
                    addressEdit.setEnabled(false);
                    addressDetailEdit.setText(dataBean.getDetailAddress());
                    addressDetailEdit.setEnabled(false);
                    nameEdit.setEnabled(false);
                    nameEdit.setText(dataBean.getActualName());
                    phoneEdit.setEnabled(false);
                    phoneEdit.setText(dataBean.getPhone());
                    timeEdit.setEnabled(false);
                    timeEdit.setText(dataBean.getAppointmentTime());
                    // With the button hidden, onViewClick never reaches the submit path, so the
                    // screen only displays the reservation.
                    reservationButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException ex) {
            }

            @Override
            public void onError(String message) {
            }
        });

    }

    /**
     * Created on the first call of showAddressPicker and reused on later calls.
     */
    private AreaPickerDialog addressPicker;
    /**
     * Indexes of the last confirmed selection, handed back to restoreSelection so the dialog
     * reopens at them. Null before the first pick.
     */
    private int[] pickedAddressIndex;

    /**
     * Builds the dialog once, restores the last selection, then shows it. The listener rebuilds
     * the address text, areaIds, countyId and countyName from the picked areas.
     */
    private void showAddressPicker() {
        if (addressPicker == null) {
            addressPicker = new AreaPickerDialog(this, R.style.PickAddressDialog);
            addressPicker.setAreaListener((indexes) -> {
                pickedAddressIndex = indexes;
                pickedAreas = addressPicker.getSelectedAreas(pickedAddressIndex);
                // A null selection returns early, so the previous address text and ids stay as
                // they were.
                if (pickedAreas == null) {
                    return;
                }
                StringBuilder addressBuilder = new StringBuilder();
                // Reads index 0 without a size check, so a non-null list is expected to hold at
                // least one area. The code is turned into a String by concatenation.
                countyId = pickedAreas.get(0).getAreaCode() + "";
                countyName = pickedAreas.get(0).getAreaName();
                // Cleared before the loop so that picking again replaces the ids instead of
                // appending to the old ones.
                areaIds = "";
                // Names are appended without a separator, while codes are joined with "_". For
                // example, areas A(1), B(2), C(3) give the text "ABC" and the ids "1_2_3".
                for (int i = 0; i < pickedAreas.size(); i++) {
                    addressBuilder.append(pickedAreas.get(i).getAreaName());
                    //处理Id
                    if (i == 0) {
                        areaIds += pickedAreas.get(i).getAreaCode();
                    } else {
                        areaIds += "_" + pickedAreas.get(i).getAreaCode();
                    }
                }
                areaIds.substring(0, 1);
                addressEdit.setText(addressBuilder.toString());
            });
        }
        // The last indexes are restored before show so the dialog opens at the previous choice.
        addressPicker.restoreSelection(pickedAddressIndex);
        addressPicker.show();
    }

    /**
     * Binds the form views. It must run after setContentView, and before the pickers or
     * loadReservation touch these fields.
     */
    private void initView() {
        addressEdit = findViewById(R.id.et_address);
        addressDetailEdit = findViewById(R.id.et_address_details);
        nameEdit = findViewById(R.id.et_name);
        phoneEdit = findViewById(R.id.et_phone);
        timeEdit = findViewById(R.id.et_time);
        fundingPartyEdit = findViewById(R.id.et_funding_party);
        operationCenterEdit = findViewById(R.id.et_operation_center);
        xianNameEdit = findViewById(R.id.et_xian_name);
        unitCategoryEdit = findViewById(R.id.et_unit_category);
        xianLayout = findViewById(R.id.ll_xian);
        xianAddressEdit = findViewById(R.id.et_xian_address);
        invitationCodeEdit = findViewById(R.id.et_invitation_code);
        toolbarLayout = findViewById(R.id.rl_toolbar);
        invitationCodeLayout = findViewById(R.id.ll_invitation_code);
        reservationButton = findViewById(R.id.bt_reservation);
        projectLayout = findViewById(R.id.ll_project);
        projectEdit = findViewById(R.id.et_project);
        projectContactLayout = findViewById(R.id.ll_project_contact);
        projectContactEdit = findViewById(R.id.et_project_contact);
    }

    private ImageView backButton;
    private TextView mainTitleView;

    private ProgressBar progressBar;
    private TextView rightTextView;
    private ImageView rightImageView;
    //标题下面的线
    private View titleLineView;
    //建站预约Id
    private String reservationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_reservation);
        backButton = findViewById(R.id.img_back);
        mainTitleView = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightTextView = findViewById(R.id.tv_right);
        rightImageView = findViewById(R.id.img_right);
        titleLineView = findViewById(R.id.view_top_title_line);
        // The back arrow only finishes the activity; nothing is saved.
        backButton.setOnClickListener(view -> finish());
        mainTitleView.setText("建站预约");
        titleLineView.setVisibility(View.GONE);
        initView();
        fundingPartyOptions.add("示例出资方一");
        fundingPartyOptions.add("示例出资方二");
        fundingPartyOptions.add("其他");
        Intent reservationIntent = getIntent();
        // An absent extra reads as false, so ll_xian stays visible unless a caller sets it.
        boolean isPrivate = reservationIntent.getBooleanExtra(IS_PRIVATE_KEY, false);
        reservationId = reservationIntent.getStringExtra(RESERVATION_ID_KEY);
        if (isPrivate) {
            xianLayout.setVisibility(View.GONE);
        }

        // Each options picker is built once here. Its listener writes the entry at options1 into
        // its field, and option2 and options3 are ignored.
        fundingPartyPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                fundingPartyEdit.setText(fundingPartyOptions.get(options1));
            }
        }).build();
        fundingPartyPicker.setPicker(fundingPartyOptions);

        // Built from the same fundingPartyOptions list, so it offers the same three entries as the
        // funding-party picker.
        operationCenterPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                operationCenterEdit.setText(fundingPartyOptions.get(options1));
            }
        }).build();
        operationCenterPicker.setPicker(fundingPartyOptions);

        unitCategoryOptions.add("合作商");
        unitCategoryOptions.add("政府");

        unitCategoryPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                unitCategoryEdit.setText(unitCategoryOptions.get(options1));
            }
        }).build();
        unitCategoryPicker.setPicker(unitCategoryOptions);

        // Selectable dates run from the current moment to 30 December 2100, so past days cannot be
        // chosen.
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, Calendar.DECEMBER, 30);

        // The chosen date is formatted by formatDate before it is put into timeEdit; the time of
        // day is dropped.
        timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, (date, v) -> {
            timeEdit.setText(formatDate(date));
        })
                .setRangDate(selectedDate, endDate)
                .setTitleText("工作日")
                .setTextColorCenter(Color.parseColor("#FC6247"))
                .build();

        // Runs on every creation. The form is changed only when the server returns an open
        // reservation for the id.
        loadReservation();

        // Uses the same parent-id test as commitService, so users who get the userType "2" payload
        // never see the invitation row.
        if (UserInfoPrefs.isLoggedIn() && UserInfoPrefs.loadUserInfo().getParentUserInfo().getParentId() == 147758) {
            invitationCodeLayout.setVisibility(View.GONE);
        }

    }

    /**
     * The keyboard is hidden first, then the view id picks a picker, a dialog or submission. Ids
     * that are not listed do nothing.
     */
    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        hideKeyboardImplicit();
        switch (v.getId()) {
            case R.id.et_time:
                timePicker.show();
                break;
            case R.id.et_funding_party:
                fundingPartyPicker.show();
                break;
            case R.id.et_operation_center:
                operationCenterPicker.show();
                break;
            case R.id.bt_reservation:
                // Required fields are checked in this order, and the first empty one shows its
                // toast and stops. The invitation code is not required.
                if (TextUtils.isEmpty(addressEdit.getText())) {
                    ToastUtils.showLongToast("请选择所在地区！");
                } else if (TextUtils.isEmpty(addressDetailEdit.getText())) {
                    ToastUtils.showLongToast("请填写详细地址！");
                } else if (TextUtils.isEmpty(nameEdit.getText())) {
                    ToastUtils.showLongToast("请填写姓名！");
                } else if (TextUtils.isEmpty(phoneEdit.getText())) {
                    ToastUtils.showLongToast("请填写手机号！");
                } else if (TextUtils.isEmpty(timeEdit.getText())) {
                    ToastUtils.showLongToast("请选择工作日！");
                } else {
                    // The confirmation dialog cannot be dismissed from outside. Confirm calls
                    // commitService and cancel does nothing.
                    new AlertDialogBuilder.Builder(this).setTitle("是否预约").setMessage("提交前请确认信息已核实").setConfirm(getString(R.string.common_confirm)).setCancel(getString(R.string.common_cancel)).setCancelable(false).setListener(new AlertDialogBuilder.OnDialogButtonListener() {
                        @Override
                        public void onConfirm(DialogInterfaceHolder holder) {
                            commitService();
                        }

                        @Override
                        public void onCancel(DialogInterfaceHolder holder) {
                        }
                    }).show();
                }
                break;
            case R.id.et_unit_category:
                unitCategoryPicker.show();
                break;
            // Province, city and district are joined without separators into xianAddressEdit.
            // commitService does not send this field.
            case R.id.et_xian_address:
                new DialogUtil.DialogBuilder(this).setTitle((CharSequence) getString(R.string.address_title)).setListener(new DialogUtil.OnAddressSelectListener() {
                    @Override
                    public void onAddressSelected(DialogInterfaceHolder holder, String province, String city, String district) {
                        xianAddressEdit.setText(province + city + district);
                    }

                    @Override
                    public void onCancel(DialogInterfaceHolder holder) {
                    }
                }).show();
                break;
            case R.id.et_address:
                showAddressPicker();
                break;
        }
    }

    /**
     * Makes a new SimpleDateFormat on each call. The pattern gives a four-digit year, then a
     * two-digit month and day, joined by hyphens, which is the text sent as appointmentTime.
     */
    private String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * Like the other MainThreadHost methods below, it forwards to ActivityHelper with this
     * activity as the owner.
     */
    @Override
    public boolean post(Runnable runnable) {
        return ActivityHelper.post(this, runnable);
    }

    @Override
    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return ActivityHelper.postDelayed(this, runnable, delayMillis);
    }

    @Override
    public void removeCallbacks() {
        ActivityHelper.removeCallbacks(this);
    }

    @Override
    public void removeCallbacks(Runnable runnable) {
        ActivityHelper.removeCallbacks(this, runnable);
    }

    @Override
    public boolean postAtTime(Runnable runnable, long uptimeMillis) {
        return ActivityHelper.postAtTime(this, runnable, uptimeMillis);
    }

    @Override
    public Handler getHandler() {
        return ActivityHelper.getHandler(this);
    }
}
