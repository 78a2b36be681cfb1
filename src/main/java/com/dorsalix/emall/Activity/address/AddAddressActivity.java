/*
 * Collects a delivery address in a form and posts it to the server, either as a new address or as
 * an update to one passed in through the launching Intent. onCreate reads the edit extra into
 * editMode and, in edit mode, fills the form from the serialized address. The area field is filled
 * by a picker dialog that is built on first use, and its chosen areas are kept in selectedAreas.
 * On confirm, submitAddress checks the required fields and calls addAddress or updateAddress. Both
 * build their form through buildParams, which takes the region fields from a picker choice if one
 * was made and otherwise from the edited address; a success code closes the screen.
 */
package com.dorsalix.emall.Activity.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.AddressBean;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.Model.UserAddressBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.View.AreaPickerDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

public class AddAddressActivity extends DSBaseActivity {
    private ImageView backImage;
    private TextView titleText;
    RelativeLayout addressLayout;
    private EditText nameEdit, phoneEdit, detailEdit, telPhoneEdit, emailEdit, postalCodeEdit;
    private TextView areaText;
    private Button confirmButton;
    public static final String EXTRA_EDIT = "edit";
    private AreaPickerDialog areaPicker;
    /**
     * Indexes last returned by the picker, handed back to restoreSelection so the dialog reopens
     * on the previous choice; null until a first selection.
     */
    private int[] areaIndexes;
    /**
     * Address being edited, read from the addressInfo extra only in edit mode; buildParams also
     * takes addressid and the fallback region fields from it.
     */
    private UserAddressBean.DataBean editingAddress;
    /**
     * Only "1" selects update in submitAddress. Any other value, including null when the extra is
     * missing, posts a new address.
     */
    private String editMode = "0"; // 0 为新增，1为修改
    /**
     * Areas for the last picker choice, in order province, city, area and an optional fourth
     * level; while it is null, buildParams falls back to editingAddress.
     */
    private List<AddressBean.DataBean> selectedAreas = null;

    /**
     * Posts the form as a new address. On code 1 the screen closes; any other code shows the
     * server's message. onError and onNetworkFailure show a toast, and the screen stays open.
     */
    private void addAddress() {
        // addressid is added by buildParams only when editingAddress is set, so none is sent here
        // in add mode.
        Map<Object, Object> params = buildParams();

        HttpClientManager.getInstance().postFormWithToken("https://mall.example/wxApp/wx/address/addaddress", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    HttpResBean httpResponse = JsonUtils.fromJson(result, HttpResBean.class);
                    if (httpResponse != null) {
                        // Code 1 is the only success code; finish() returns to the caller, and
                        // AddressListActivity reloads its list in onResume.
                        if (httpResponse.getCode() == 1) {
                            ToastUtils.showLongToast("添加地址成功");
                            finish();
                        } else{
                            ToastUtils.showLongToast(httpResponse.getMsg());
                        }
                    } else {
                        ToastUtils.showLongToast("addAddress数据解析失败");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showLongToast(e.getMessage());
                }
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils.showLongToast(errorMessage);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                ToastUtils.showLongToast("网络连接失败");
            }
        });
    }

    /**
     * Looks up the views and registers the activity itself as click listener for the back arrow,
     * area text, area row and confirm button, whose ids are switched in onViewClick; it must run
     * after setContentView and before onCreate fills the fields.
     */
    private void initViews() {
        backImage = findViewById(R.id.img_back);
        backImage.setOnClickListener(this);
        titleText = findViewById(R.id.tv_main_title);
        nameEdit = findViewById(R.id.et_name);
        phoneEdit = findViewById(R.id.et_phone);
        areaText = findViewById(R.id.tv_area_text);
        areaText.setOnClickListener(this);
        detailEdit = findViewById(R.id.et_detail);
        telPhoneEdit = findViewById(R.id.et_guding_num);
        emailEdit = findViewById(R.id.et_email);
        confirmButton = findViewById(R.id.btn_confirm);
        postalCodeEdit = findViewById(R.id.edit_postal_code);
        confirmButton.setOnClickListener(this);
        addressLayout = findViewById(R.id.layout_address);
        addressLayout.setOnClickListener(this);
    }

    /**
     * 验证邮编是否正确
     */
    public static boolean isValidPostalCode(String code) {
        // Six digits with a non-zero first digit: 100000 matches, while 012345 and 10000 do not.
        String regex = "^[1-9][0-9]{5}$"; // 假设中国大陆邮政编码 6 位数字，且第一位不是 0

        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(code);

        return matcher.matches();
    }

    private void showAreaPicker() {
        // The dialog and its listener are created once and reused; later calls only restore the
        // last indexes and show it again.
        if (areaPicker == null) {
            areaPicker = new AreaPickerDialog(this, R.style.PickAddressDialog);
            areaPicker.setAreaListener(new AreaPickerDialog.OnAreaSelectedListener() {
                @Override
                public void onAreaSelected(int... selections) {
                    // Selections arrive as indexes; getSelectedAreas maps them to area beans,
                    // which are kept for buildParams.
                    areaIndexes = selections;
                    selectedAreas = areaPicker.getSelectedAreas(areaIndexes);
                    if (selectedAreas != null) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < selectedAreas.size(); i++) {
                            // Names are joined with no separator, so levels A, B, C show as ABC;
                            // submitAddress checks this text for emptiness.
                            stringBuilder.append(selectedAreas.get(i).getAreaName());
                        }
                        areaText.setText(stringBuilder.toString());
                    }
                }
            });
        }
        // Passes the indexes of the last choice, which stay null until one is made.
        areaPicker.restoreSelection(areaIndexes);
        areaPicker.show();
    }

    private void updateAddress() {
        // Without an address from the launching Intent there is no addressid to send, so the call
        // returns silently and nothing is shown.
        if (editingAddress == null) {
            return;
        }
        Map<Object, Object> params = buildParams();
        // Sends the same form as addAddress, here always with addressid from editingAddress.
        HttpClientManager.getInstance().postFormWithToken("https://mall.example/wxApp/wx/address/updateaddress", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    HttpResBean httpResponse = JsonUtils.fromJson(result, HttpResBean.class);
                    if (httpResponse != null) {
                        if (httpResponse.getCode() == 1) {
                            ToastUtils.showLongToast("修改地址成功");
                            finish();
                        } else{
                            ToastUtils.showLongToast(httpResponse.getMsg());
                        }
                    } else {
                        ToastUtils.showLongToast("upateAddress数据解析失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showLongToast(e.getMessage());
                }
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils.showLongToast(errorMessage);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                ToastUtils.showLongToast("网络连接失败");
            }
        });
    }

    void submitAddress() {
        // Validation stops at the first failing field and shows one toast; telephone, email and
        // postal code are not checked here.
        if (nameEdit.getText().toString().trim().length() == 0) {
            ToastUtils.showLongToast("请输入收货人姓名");
            return;
        }
        if (!CommonUtils.isMobileNumber(phoneEdit.getText().toString().trim())) {
            ToastUtils.showLongToast("请输入正确的手机号码");
            return;
        }
        // The area text is set only by the picker or by onCreate in edit mode, so this check
        // ensures a region exists before sending.
        if (areaText.getText().toString().trim().length() == 0) {
            ToastUtils.showLongToast("请选择地区信息");
            return;
        }
        if (detailEdit.getText().toString().trim().length() == 0) {
            ToastUtils.showLongToast("请输入详细地址");
            return;
        }
        // Null-safe comparison, because onCreate leaves editMode null when the extra is missing.
        if (editMode != null && editMode.equals("1")) {
            updateAddress();
        } else {
            addAddress();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        initViews();
        Intent intent = getIntent();
        // Replaces the field default; a missing extra gives null, which is treated as add mode
        // below and in submitAddress.
        editMode = intent.getStringExtra(EXTRA_EDIT);
        // 默认为新增，除非明确要修改
        if (editMode == null || editMode.equals("0")) {
            titleText.setText("添加新地址");
        }else if (editMode != null || editMode.equals("1")) {
            // Any non-null value other than 0 reaches this branch.
            titleText.setText("修改地址");
            if (intent.hasExtra("addressInfo")) {
                editingAddress = (UserAddressBean.DataBean) intent.getSerializableExtra("addressInfo");
            }
            if(editingAddress != null) {
                nameEdit.setText(editingAddress.getAddressName());
                phoneEdit.setText(editingAddress.getMobPhone());
                // 街道名称显示
                String fullAddress = "";
                // The fourth level may arrive as null or as the text "null"; in either case only
                // three names are joined, otherwise all four, with no separator as in the picker.
                if(editingAddress.getFourName() == null || "null".equals(editingAddress.getFourName())) {
                    fullAddress = editingAddress.getProvincename() + editingAddress.getCityname()
                            + editingAddress.getAreaname();
                }else {
                    fullAddress = editingAddress.getProvincename() + editingAddress.getCityname()
                            + editingAddress.getAreaname() + editingAddress.getFourName();
                }
                // Only the joined text is shown; selectedAreas stays null, so buildParams resends
                // the stored region ids unless the user picks again.
                areaText.setText(fullAddress);
                detailEdit.setText(editingAddress.getAddressInfo());
                telPhoneEdit.setText(editingAddress.getTelPhone());
                postalCodeEdit.setText(editingAddress.getZipcode());
            }
        }

    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // Taps inside the throttle window are ignored, which keeps a quick double tap on confirm
        // from sending the form twice.
        if (ThrottleUtils.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_confirm:
                submitAddress();
                break;
            case R.id.tv_area_text:
            case R.id.layout_address:
                // Hides the keyboard before the picker opens so it does not overlap the dialog.
                hideKeyboardImplicit();
                showAreaPicker();
                break;
            default: break;
        }
    }

    /**
     * Values are sent as trimmed strings, except telPhone and addressInfo, which are sent as
     * typed.
     */
    private Map<Object, Object> buildParams() {
        Map<Object, Object> params = new HashMap<>();
        params.put("addressName", nameEdit.getText().toString().trim());
        params.put("mobPhone", phoneEdit.getText().toString().trim());
        params.put("telPhone", telPhoneEdit.getText().toString());
        params.put("addressInfo", detailEdit.getText().toString());
        params.put("zipCode", postalCodeEdit.getText().toString().trim());
        // Reads the parent user id from the global user info, which must be loaded before a
        // submit.
        params.put("userId", MyApplication.userInfo.getParentUserInfo().getUserid());
        if (selectedAreas != null) {
            // Three levels send empty fourth-level fields and four levels fill them; any other
            // size adds no region fields at all.
            if (selectedAreas.size() == 3) {
                params.put("provinceid", selectedAreas.get(0).getAreaCode());
                params.put("provinceName", selectedAreas.get(0).getAreaName());
                params.put("cityid", selectedAreas.get(1).getAreaCode());
                params.put("cityName", selectedAreas.get(1).getAreaName());
                params.put("areaid", selectedAreas.get(2).getAreaCode());
                params.put("areaName", selectedAreas.get(2).getAreaName());
                params.put("fouridJd", "");
                params.put("fourName","");
            } else if (selectedAreas.size() == 4) {
                params.put("provinceid", selectedAreas.get(0).getAreaCode());
                params.put("provinceName", selectedAreas.get(0).getAreaName());
                params.put("cityid", selectedAreas.get(1).getAreaCode());
                params.put("cityName", selectedAreas.get(1).getAreaName());
                params.put("areaid", selectedAreas.get(2).getAreaCode());
                params.put("areaName", selectedAreas.get(2).getAreaName());
                params.put("fouridJd", selectedAreas.get(3).getAreaCode());
                params.put("fourName", selectedAreas.get(3).getAreaName());
            }
        } else {
            // No new pick: in edit mode the stored region is resent unchanged. In add mode the
            // area text can only come from a pick, so submitAddress never reaches this branch with
            // an empty region.
            if (editingAddress != null) {
                params.put("provinceid", editingAddress.getProvinceid());
                params.put("provinceName", editingAddress.getProvincename());
                params.put("cityid", editingAddress.getCityid());
                params.put("cityName", editingAddress.getCityname());
                params.put("areaid", editingAddress.getAreaid());
                params.put("areaName", editingAddress.getAreaname());
                params.put("fouridJd", editingAddress.getFouridJd());
                params.put("fourName", editingAddress.getFourName());
            }
        }
        // addressid identifies the record for the update call; it is present whenever an address
        // was passed in.
        if (editingAddress != null) {
            params.put("addressid", editingAddress.getAddressid());
        }
        return params;
    }
}
