/*
 * Collects a farmer's details, project, EPC company, EPC contact, town, village, internet access
 * mode and construction cost, and posts them as one JSON selection. It can also show an existing
 * selection read-only. onCreate registers with EventBus, initView wires the views and listeners,
 * and handleIntentData picks the mode: a "DATA" record is shown as passed, an "id" is fetched, and
 * otherwise a logged-in user's farmer info is prefilled. Child screens return the chosen company,
 * contact, project and clue as EventBus events handled by the onEvent overloads, while the village
 * comes back through onActivityResult. The ids and area strings held in fields are what submit
 * finally sends.
 */
package com.dorsalix.emall.Activity.shine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dorsalix.emall.Base.DSBaseActivity;
import app.ui.dialog.DialogInterfaceHolder;
import app.shop.main.dialog.ListDialog;
import com.dorsalix.emall.Model.AddressBean;
import com.dorsalix.emall.Model.BankAndEpcBean;
import com.dorsalix.emall.Model.BaseBean;
import com.dorsalix.emall.Model.ClueListBean;
import com.dorsalix.emall.Model.EpcContactBean;
import com.dorsalix.emall.Model.EpcListBean;
import com.dorsalix.emall.Model.EpcSelectionDataBean;
import com.dorsalix.emall.Model.EpcTownBean;
import com.dorsalix.emall.Model.ProjectInformationBean;
import com.dorsalix.emall.Model.VillageBean;
import com.dorsalix.emall.Model.section.EPCRootNode;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Event.SubmitSuccessEvent;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.DecimalInputUtils;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.View.AddressPickerDialog;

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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import app.annotation.SingleClick;

public class EpcSelectionActivity extends DSBaseActivity {
    private RelativeLayout toolbarLayout;
    private ImageView backImage;
    private TextView titleText;
    /**
     * Non-null means view-only mode: it is set from the "DATA" extra or by loadEpcSelection, and
     * the ID and name watchers skip lookups while it is set.
     */
    private EpcListBean.DataBean.RecordsBean record;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View topLine;
    private AppCompatEditText nameEdit;
    private AppCompatEditText addressEdit;
    private AppCompatEditText detailAddressEdit;
    private AppCompatEditText phoneEdit;
    private AppCompatEditText idNumberEdit;
    private AppCompatEditText projectEdit;
    private AppCompatEditText villageEdit;
    private AppCompatEditText epcEdit;
    private AppCompatEditText epcContactEdit;
    private AppCompatEditText epcContactPhoneEdit;
    private AppCompatEditText constructionCostEdit;
    private AppCompatButton submitButton;
    private LinearLayout auditOpinionLayout;
    private AppCompatTextView auditOpinionText;
    private AppCompatTextView auditTitleText;
    private AppCompatImageView projectIcon;
    /**
     * leads
     */
    private AppCompatEditText leadsEdit;
    /**
     * 上网模式
     */
    private AppCompatEditText onlineModeEdit;

    /**
     * 选中的公司id
     */
    private int epcId;
    /**
     * 选中的项目id
     */
    private int projectId;
    /**
     * 选中的联系人id
     */
    private int epcContactId;
    /**
     * 选中的业主信息
     */
    private BankAndEpcBean.DataBean farmerInfo;

    /**
     * Underscore-joined area codes, for example codes 11, 1101 and 110101 give "11_1101_110101".
     * It is replaced wholesale by the address picker, the farmer lookups, loadTownList or a clue,
     * and submit appends "_" plus townId.
     */
    private String areaId = "";
    /**
     * Underscore-joined area names in the same order as areaId; submit appends the town name to it
     * the same way.
     */
    private String areaSpName = "";
    /**
     * The address entries returned by the dialog for the last pick; showAddressDialog rebuilds
     * areaId and areaSpName from it.
     */
    private List<AddressBean.DataBean> selectedAddresses = null;
    private AddressPickerDialog addressDialog;
    /**
     * Picker indexes of the last address pick, handed back to the dialog so reopening it starts at
     * the previous choice; null before the first pick.
     */
    private int[] addressIndexes;
    /**
     * 线索
     */
    private ClueListBean.DataBean clue;
    /**
     * 村庄
     */
    private VillageBean.DataBean.RecordsBean village;

    /**
     * Shown only when loadTownList returns a non-empty town list; submit requires a town only
     * while this layout is visible.
     */
    private LinearLayout townLayout;
    private AppCompatEditText townEdit;
    /**
     * Stays 0 until a town is picked in the town picker, and submit appends it to areaId either
     * way.
     */
    private int townId;

    /**
     * Starts with no extras, so handleIntentData takes the new-entry branch.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, EpcSelectionActivity.class);
        context.startActivity(starter);
    }

    /**
     * The id is sent as chooseId by loadEpcSelection, which fills the screen read-only once the
     * response arrives.
     */
    public static void startWithId(Context context, int id) {
        Intent starter = new Intent(context, EpcSelectionActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    /**
     * The record travels as a Parcelable under "DATA" and is shown without any network call.
     */
    public static void startWithRecord(Context context, EpcListBean.DataBean.RecordsBean record) {
        Intent starter = new Intent(context, EpcSelectionActivity.class);
        starter.putExtra("DATA", record);
        context.startActivity(starter);
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Only request code 2130 with RESULT_OK is handled here. The village record is kept for
     * submit, which sends its id when the farmer info carries an EPC list and no clue was picked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2130 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                VillageBean.DataBean.RecordsBean d = (VillageBean.DataBean.RecordsBean) data.getSerializableExtra(VillageActivity.EXTRA_VILLAGE_DATA);
                village = d;
                if (d != null) {
                    villageEdit.setText(d.getVillageName());
                }
            }
        }
    }

    /**
     * 显示选择线索的页面
     *
     * @param v view
     */
    private void onLeadsClick(View v) {
        // The picked clue comes back as a ClueListBean.DataBean event, not as an activity result.
        ClueListActivity.start(this);
    }

    /**
     * Runs after initView because every branch writes to views. "DATA" is checked before "id", so
     * a record passed in wins over an id.
     */
    @SuppressLint("SetTextI18n")
    private void handleIntentData() {
        Intent it = getIntent();
        //查看EPC选择详情
        if (it.hasExtra("DATA")) {
            record = it.getParcelableExtra("DATA");
            if (record != null) {
                titleText.setText("EPC选择详情");
                nameEdit.setText(record.getActualName());
                addressEdit.setText(record.getAreaNames());
                detailAddressEdit.setText(record.getDetailAddress());
                phoneEdit.setText(record.getContactNumber());
                idNumberEdit.setText(record.getIdentityNumber());
                projectEdit.setText(record.getProjectName());
                villageEdit.setText(record.getFarmersVillageName());
                epcEdit.setText(record.getEpcName());
                epcContactEdit.setText(record.getEpcContactName());
                epcContactPhoneEdit.setText(record.getEpcContactPhone());
                constructionCostEdit.setText(record.getEpcProjectCost());
                rightText.setVisibility(View.VISIBLE);
                rightText.setText("在线签约");
                // Codes 1 and 3 map to their labels and 2 clears the field; any other value leaves
                // the field as the layout set it.
                int v = record.getInternetAccessMode();
                switch (v) {
                    case 1:
                        onlineModeEdit.setText("全额上网");
                        break;
                    case 2:
                        onlineModeEdit.setText("");
                        break;
                    case 3:
                        onlineModeEdit.setText("自发自用余电上网");
                        break;
                }
                submitButton.setVisibility(View.GONE);
                // Status 20 and 30 both show the opinion block but with different titles; for any
                // other status the block keeps its layout visibility.
                int auditStatus = record.getExamineStatus();
                if (auditStatus == 20) {
                    auditOpinionLayout.setVisibility(View.VISIBLE);
                    auditTitleText.setText("审核意见");
                    String auditOpinion = record.getExamineOpinion();
                    if (auditOpinion != null) {
                        auditOpinionText.setText(auditOpinion);
                    }
                } else if (auditStatus == 30) {
                    auditOpinionLayout.setVisibility(View.VISIBLE);
                    auditTitleText.setText("驳回原因");
                    String auditOpinion = record.getExamineOpinion();
                    if (auditOpinion != null) {
                        auditOpinionText.setText(auditOpinion);
                    }
                }
                // Every input is disabled and the submit button hidden, so a shown record can't be
                // edited or sent again; the town row is hidden because the record has no town
                // field.
                nameEdit.setEnabled(false);
                addressEdit.setEnabled(false);
                detailAddressEdit.setEnabled(false);
                phoneEdit.setEnabled(false);
                idNumberEdit.setEnabled(false);
                projectEdit.setEnabled(false);
                villageEdit.setEnabled(false);
                epcEdit.setEnabled(false);
                epcContactEdit.setEnabled(false);
                epcContactPhoneEdit.setEnabled(false);
                constructionCostEdit.setEnabled(false);
                leadsEdit.setEnabled(false);
                onlineModeEdit.setEnabled(false);
                townLayout.setVisibility(View.GONE);
            }
        } else if (it.hasExtra("id")) {
            // The -1 default is never used in practice, because hasExtra has already confirmed the
            // extra.
            int id = it.getIntExtra("id", -1);
            loadEpcSelection(id);
        } else {
            // Guests get no prefill; they type name and ID instead, and the text watchers then
            // call loadFarmerInfoByIdCard.
            if (UserInfoPrefs.isLoggedIn()) {
                loadFarmerInfoByUser();
            }
        }
    }

    /**
     * Fills the same fields as the "DATA" branch from the fetched record and locks them, but sets
     * no audit opinion block. Storing the result in record also makes the ID and name watchers and
     * onContractClick treat the screen as a shown record.
     */
    private void loadEpcSelection(int id) {
        loadingDialog.show();
        Map<Object, Object> params = new HashMap<>(1);
        params.put("chooseId", id);
        String url = "https://shop-api.example/formWeb/company/entiretyChooseEpc/getCompanyEntiretyChooseEpc";
        HttpClientManager.getInstance().post(url, params, new HttpCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                // Dismissed before parsing, so the dialog closes even when the body lacks expected
                // fields and the NullPointerException below is caught.
                loadingDialog.dismiss();
                try {
                    EpcSelectionDataBean epcSelection = JsonUtils.fromJson(result, EpcSelectionDataBean.class);
                    if (epcSelection.isSuccess()) {
                        record = epcSelection.getData();
                        titleText.setText("EPC选择详情");
                        rightText.setVisibility(View.VISIBLE);
                        rightText.setText("在线签约");
                        nameEdit.setText(record.getActualName());
                        addressEdit.setText(record.getAreaNames());
                        detailAddressEdit.setText(record.getDetailAddress());
                        phoneEdit.setText(record.getContactNumber());
                        idNumberEdit.setText(record.getIdentityNumber());
                        projectEdit.setText(record.getProjectName());
                        villageEdit.setText(record.getFarmersVillageName());
                        epcEdit.setText(record.getEpcName());
                        epcContactEdit.setText(record.getEpcContactName());
                        epcContactPhoneEdit.setText(record.getEpcContactPhone());
                        constructionCostEdit.setText(record.getEpcProjectCost());
                        townLayout.setVisibility(View.GONE);
                        switch (record.getInternetAccessMode()) {
                            case 1:
                                onlineModeEdit.setText("全额上网");
                                break;
                            case 2:
                                onlineModeEdit.setText("");
                                break;
                            case 3:
                                onlineModeEdit.setText("自发自用余电上网");
                                break;
                        }
                        submitButton.setVisibility(View.GONE);
                        nameEdit.setEnabled(false);
                        addressEdit.setEnabled(false);
                        detailAddressEdit.setEnabled(false);
                        phoneEdit.setEnabled(false);
                        idNumberEdit.setEnabled(false);
                        projectEdit.setEnabled(false);
                        villageEdit.setEnabled(false);
                        epcEdit.setEnabled(false);
                        epcContactEdit.setEnabled(false);
                        epcContactPhoneEdit.setEnabled(false);
                        constructionCostEdit.setEnabled(false);
                        leadsEdit.setEnabled(false);
                        onlineModeEdit.setEnabled(false);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                ToastUtils.showWarning("网络异常，请稍后重试");
            }

            @Override
            public void onError(String errorMessage) {
                loadingDialog.dismiss();
                ToastUtils.showWarning(errorMessage);
            }
        });
    }

    /**
     * 获取业主信息
     */
    private void loadFarmerInfoByUser() {
        loadingDialog.show();
        String url = "https://shop-api.example/formWeb/farmer/entiretyChooseEpc/getFarmerInfoByUser";
        HashMap<Object, Object> params = new HashMap<>(0);
        HttpClientManager.getInstance().post(url,params, new HttpCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                new StringBuilder().append("getFarmerInformation: ").append(result);
                loadingDialog.dismiss();
                try {
                    BankAndEpcBean farmerBean = JsonUtils.fromJson(result, BankAndEpcBean.class);
                    if (farmerBean.getCode() == 1) {
                        farmerInfo = farmerBean.getData();
                        if (farmerInfo.isFlag()) {
                            projectEdit.setText(farmerInfo.getProjectName());
                            projectIcon.setVisibility(View.GONE);
                            projectEdit.setEnabled(false);
                        } else {
                            projectIcon.setVisibility(View.VISIBLE);
                            projectEdit.setHint("请选择");
                            projectEdit.setEnabled(true);
                            projectEdit.setOnClickListener(v -> EcpProjectActivity.start(EpcSelectionActivity.this));
                        }
                        // Set even when the project is still to be picked, so onEpcClick and
                        // loadTownList have the farmer's project id until a project event replaces
                        // it.
                        projectId = farmerInfo.getProjectId();

                        nameEdit.setText(farmerInfo.getCustName());
                        idNumberEdit.setText(farmerInfo.getIdNumber());
                        phoneEdit.setText(farmerInfo.getOwnerIphone());

                        // Name, ID and phone always come from the account's farmer info here, so
                        // they are locked in both flag cases.
                        nameEdit.setEnabled(false);
                        idNumberEdit.setEnabled(false);
                        phoneEdit.setEnabled(false);

                        if (farmerInfo.getEpcList() == null) {
                            areaId = farmerInfo.getAreaId();
                            areaSpName = farmerInfo.getAreaName();
                            addressEdit.setText(farmerInfo.getAreaName());
                            detailAddressEdit.setText(farmerInfo.getDetailAddress());
                            epcEdit.setText(farmerInfo.getEpcName());
                            epcId = farmerInfo.getEpcId();
                            villageEdit.setText(farmerInfo.getVillageName());
                            epcEdit.setEnabled(false);
                            addressEdit.setEnabled(false);
                            detailAddressEdit.setEnabled(false);
                            villageEdit.setEnabled(false);
                        }
                    } else {
                        ToastUtils.showWarning(farmerBean.getMsg());
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                ToastUtils.showWarning("网络异常，请稍后重试");
            }

            @Override
            public void onError(String errorMessage) {
                loadingDialog.dismiss();
                ToastUtils.showWarning(errorMessage);
            }
        });
    }

    /**
     * 根据身份证获取业主信息
     */
    private void loadFarmerInfoByIdCard() {
        Map<Object, Object> params = new HashMap<>(1);
        params.put("idCard", idNumberEdit.getText().toString());
        params.put("custName", nameEdit.getText().toString());
        String url = "https://shop-api.example/formWeb/farmer/entiretyChooseEpc/getFarmerInfoByIdCard";
        HttpClientManager.getInstance().get(url, params, new HttpCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                new StringBuilder().append("onSuccess: ").append(result);
                try {
                    BankAndEpcBean farmerBean = JsonUtils.fromJson(result, BankAndEpcBean.class);
                    if (farmerBean.getCode() == 1) {
                        farmerInfo = farmerBean.getData();
                        farmerInfo = farmerBean.getData();
                        if (farmerInfo.isFlag()) {
                            projectEdit.setText(farmerInfo.getProjectName());
                            projectIcon.setVisibility(View.GONE);
                            projectEdit.setEnabled(false);
                        } else {
                            projectIcon.setVisibility(View.VISIBLE);
                            projectEdit.setHint("请选择");
                            projectEdit.setEnabled(true);
                            projectEdit.setOnClickListener(v -> EcpProjectActivity.start(EpcSelectionActivity.this));
                        }
                        // A null EPC list means the farmer already has a fixed EPC company, area
                        // and village, so they are filled in and locked just as in
                        // loadFarmerInfoByUser.
                        if (farmerInfo.getEpcList() == null) {
                            epcEdit.setText(farmerInfo.getEpcName());
                            epcId = farmerInfo.getEpcId();
                            villageEdit.setText(farmerInfo.getVillageName());
                            epcEdit.setEnabled(false);
                            areaId = farmerInfo.getAreaId();
                            areaSpName = farmerInfo.getAreaName();
                            addressEdit.setText(farmerInfo.getAreaName());
                            detailAddressEdit.setText(farmerInfo.getDetailAddress());
                            addressEdit.setEnabled(false);
                            detailAddressEdit.setEnabled(false);
                            villageEdit.setEnabled(false);
                        }
                        projectId = farmerInfo.getProjectId();
                        projectId = farmerInfo.getProjectId();
                        phoneEdit.setText(farmerInfo.getOwnerIphone());
                    } else {
                        ToastUtils.showWarning(farmerBean.getMsg());
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    /**
     * 根据项目id获取乡镇列表
     */
    private void loadTownList() {
        Map<Object, Object> params = new HashMap<>(1);
        params.put("projectId", projectId);
        params.put("epcId", epcId);
        String url = "https://shop-api.example/formWeb/farmer/entiretyChooseEpc/findByEpcTown";
        HttpClientManager.getInstance().get(url, params, new HttpCallback() {

            @Override
            public void onSuccess(Response response, String result) {
                EpcTownBean epcTownBean = JsonUtils.fromJson(result, EpcTownBean.class);
                try {
                    if (epcTownBean.isSuccess()) {
                        EpcTownBean.DataBean data = epcTownBean.getData();
                        // 根据epd 获取乡镇数据后，设置addressEdit
                        areaId = data.getAreaId();
                        areaSpName = data.getAreaSpName();
                        addressEdit.setText(data.getAreaName());
                        List<EpcTownBean.DataBean.TownListBean> townList = data.getTownList();
                        if (townList != null && townList.size() > 0) {
                            // 有乡镇列表，显示选择乡镇
                            townLayout.setVisibility(View.VISIBLE);
                            List<String> towns = new ArrayList<>();
                            // towns is built in the same order as townList, so a picker position
                            // indexes both lists.
                            for (int i = 0; i < townList.size(); i++) {
                                towns.add(townList.get(i).getTownName());
                            }
                            // The listener captures this response's lists; the next call replaces
                            // it, so the picker always offers the latest EPC's towns.
                            townEdit.setOnClickListener(view -> showTownPicker(towns, townList, view));
                        } else {
                            // 没有乡镇列表，隐藏选择乡镇
                            townLayout.setVisibility(View.GONE);
                        }
                    } else {
                        //失败
                        ToastUtils.showInfo(epcTownBean.getMsg());
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            // Shows the town names and stores the picked town's name and id; cancelling keeps the
            // previous choice.
            private void showTownPicker(List<String> towns, List<EpcTownBean.DataBean.TownListBean> townList, View view) {
                new ListDialog.Builder(EpcSelectionActivity.this)
                        .setList(towns)
                        .setTitle("乡镇")
                        .setListener(new ListDialog.OnItemClickListener<String>() {
                            @Override
                            public void onItemClick(DialogInterfaceHolder dialog, int position, String value) {
                                townEdit.setText(value);
                                EpcTownBean.DataBean.TownListBean tn = townList.get(position);
                                townId = tn.getTownId();
                            }

                            @Override
                            public void onDismiss(DialogInterfaceHolder dialog) {

                            }
                        })
                        .show();
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    /**
     * The ID number and a project are required because EpcCompanyActivity is started with the
     * name, the ID number and projectId. The chosen company comes back as an EPCRootNode event.
     */
    private void onEpcClick(View v) {
        if (TextUtils.isEmpty(idNumberEdit.getText())) {
            ToastUtils.showWarning("请先填写您的身份证号码");
            return;
        }

        if (TextUtils.isEmpty(projectEdit.getText())) {
            ToastUtils.showWarning("请选择项目");
            return;
        }

        hideSoftKeyboard();
        EpcCompanyActivity.start(this, nameEdit.getText().toString(), idNumberEdit.getText().toString(), projectId);
    }

    private void onContractClick(View v) {
        // Reached only from the right title text, which is made visible only after record is set.
        ContractDetailsActivity.start(this, record.getId());
    }

    private List<EpcContactBean.DataBean> contactList;
    private OptionsPickerView<String> townPicker;

    /**
     * option1 indexes contactList and the other options are ignored; when the list was never
     * loaded the call returns without changes.
     */
    private void onContactSelected(int option1, int option2, int option3, View v) {
        if(contactList == null){
            return;
        }
        EpcContactBean.DataBean c = contactList.get(option1);
        epcContactId = c.getId();
        epcContactEdit.setText(c.getActualName());
        epcContactPhoneEdit.setText(c.getMobile());
    }

    /**
     * A company must be picked first because the contact list is opened for the current epcId; the
     * choice returns as an EpcContactBean.DataBean event.
     */
    private void onContactClick(View view) {
        if (TextUtils.isEmpty(epcEdit.getText())) {
            ToastUtils.showWarning("请先选择EPC公司");
            return;
        }
        hideSoftKeyboard();
        EpcContactActivity.start(this, epcId);
    }

    /**
     * farmerInfo is set only by a successful farmer lookup, and its project id scopes the village
     * list; VillageActivity's answer arrives in onActivityResult.
     */
    private void onVillageClick(View view) {
        if (TextUtils.isEmpty(nameEdit.getText())) {
            ToastUtils.showWarning("请先填写业主姓名");
            return;
        }
        if (TextUtils.isEmpty(idNumberEdit.getText())) {
            ToastUtils.showWarning("请先填写您的身份证号码");
            return;
        }
        if (farmerInfo == null) {
            ToastUtils.showWarning("未查询到项目信息");
            return;
        }
        VillageActivity.start(this, projectId);
    }

    private void onSubmitClick(View view) {
        // Returns early when ThrottleUtils.isFastClick reports a quick repeat, so one tap can't send
        // the form twice.
        if (ThrottleUtils.isFastClick()) {
            return;
        }
        submit();
    }

    /**
     * The keyboard is hidden first so it doesn't cover the picker.
     */
    private void showPicker(OptionsPickerView picker, View view) {
        hideSoftKeyboard();
        picker.show();
    }

    /**
     * The dialog is built once and reused. Each pick resets areaId and areaSpName before the loop,
     * so earlier picks don't pile up. Example: names P, C, D with codes 1, 2, 3 show "PCD" while
     * areaId becomes "1_2_3" and areaSpName "P_C_D".
     */
    private void showAddressDialog() {
        if (addressDialog == null) {
            addressDialog = new AddressPickerDialog(this, R.style.PickAddressDialog);
            addressDialog.setOnAddressSelectedListener(new AddressPickerDialog.OnAddressSelectedListener() {
                @Override
                public void onAddressSelected(int... result) {
                    addressIndexes = result;
                    selectedAddresses = addressDialog.getSelectedAddresses(result);
                    if (selectedAddresses != null) {
                        StringBuilder sb = new StringBuilder();
                        areaId = "";
                        areaSpName = "";
                        for (int i = 0; i < selectedAddresses.size(); i++) {
                            sb.append(selectedAddresses.get(i).getAreaName());
                            if (i == 0) {
                                areaId = areaId + selectedAddresses.get(i).getAreaCode();
                                areaSpName = areaSpName + selectedAddresses.get(i).getAreaName();
                            } else {
                                areaId = areaId + "_" + selectedAddresses.get(i).getAreaCode();
                                areaSpName = areaSpName + "_" + selectedAddresses.get(i).getAreaName();
                            }
                        }
                        addressEdit.setText(sb.toString());
                    }
                }
            });
        }

        // Passes null on the first opening, before any pick has stored indexes.
        addressDialog.setSelectedIndexes(addressIndexes);
        addressDialog.show();
    }

    /**
     * Checks the fields in screen order and stops at the first empty one with its prompt. Town is
     * checked only while its row is visible. The internet access mode text is then mapped back to
     * its code, and the form is posted as JSON.
     */
    @SingleClick
    private void submit() {
        if (TextUtils.isEmpty(nameEdit.getText())) {
            ToastUtils.show("请输入业主姓名");
            return;
        }
        if (TextUtils.isEmpty(phoneEdit.getText())) {
            ToastUtils.show("请输入业主联系电话");
            return;
        }
        if (TextUtils.isEmpty(idNumberEdit.getText())) {
            ToastUtils.show("请输入业主身份证");
            return;
        }
        if (TextUtils.isEmpty(projectEdit.getText())) {
            ToastUtils.show("请选项目");
            return;
        }
        if (TextUtils.isEmpty(epcEdit.getText())) {
            ToastUtils.show("请选EPC公司");
            return;
        }
        if (TextUtils.isEmpty(epcContactEdit.getText())) {
            ToastUtils.show("请选择EPC联系人");
            return;
        }
        if (townLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(townEdit.getText())) {
            ToastUtils.show("请选择乡镇");
            return;
        }
        if (TextUtils.isEmpty(villageEdit.getText())) {
            ToastUtils.show("请选择村庄");
            return;
        }
        if (TextUtils.isEmpty(detailAddressEdit.getText())) {
            ToastUtils.show("请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(onlineModeEdit.getText())) {
            ToastUtils.show("请选择上网模式");
            return;
        }
        if (TextUtils.isEmpty(constructionCostEdit.getText())) {
            ToastUtils.show("请输入施工方造价");
            return;
        }
        Map<Object, Object> params = new HashMap<>();
        // These ids come from fields set by events, lookups or a clue, not from the text shown, so
        // a field's text and its id can differ only if a path sets one without the other.
        params.put("projectId", projectId);
        params.put("epcId", epcId);
        params.put("epcContactId", epcContactId);
        params.put("epcContactPhone", epcContactPhoneEdit.getText().toString());
        params.put("epcProjectCost", constructionCostEdit.getText().toString());
        params.put("actualName", nameEdit.getText().toString());
        params.put("identityNumber", idNumberEdit.getText().toString());
        params.put("contactNumber", phoneEdit.getText().toString());
        // Example: areaId "1_2_3", townId 7 and town name "T" give areaIds "1_2_3_7" and
        // areaSpNames "P_C_D_T".
        String areaIds = areaId + "_" + townId;
        String areaSpNames = areaSpName + "_" + townEdit.getText().toString();
        params.put("areaIds", areaIds);
        params.put("areaSpNames", areaSpNames);
        // The display name has no separators, so the town name is simply appended when one was
        // picked.
        if (TextUtils.isEmpty(townEdit.getText())) {
            params.put("areaNames", addressEdit.getText().toString());
        } else {
            params.put("areaNames", addressEdit.getText().toString() + townEdit.getText().toString());
        }
        params.put("detailAddress", detailAddressEdit.getText().toString());
        String onLineMode = onlineModeEdit.getText().toString();
        // Only the two labels offered by the mode picker are mapped; text set any other way adds
        // no internetAccessMode parameter.
        switch (onLineMode) {
            case "全额上网":
                params.put("internetAccessMode", 1);
                break;
            case "自发自用余电上网":
                params.put("internetAccessMode", 3);
                break;
        }
        // The village source is chosen in order: a picked clue first, then the farmer's own
        // village and record id when the farmer info has no EPC list, else the village from
        // VillageActivity.
        if (clue != null) {
            params.put("farmersVillageId", clue.getFarmersVillageId());
            params.put("stationInfoId", clue.getStationInfoNo());
        } else {
            if (farmerInfo.getEpcList() == null) {
                params.put("farmersVillageId", farmerInfo.getVillageId());
                params.put("id", farmerInfo.getId());
            } else {
                params.put("farmersVillageId", village.getId());
            }
        }
        new StringBuilder().append("submit: ").append(params);
        // Made non-cancellable so the user can't dismiss the dialog and edit the form while the
        // request is in flight.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        HttpClientManager.getInstance().postJson("https://shop-api.example/formWeb/farmer/entiretyChooseEpc/commitEntiretyChooseEpc",
                params,

                new HttpCallback() {
                    @Override
                    public void onSuccess(Response response, String responseBody) {
                        loadingDialog.dismiss();
                        BaseBean result = JsonUtils.fromJson(responseBody, BaseBean.class);
                        if (result.isSuccess()) {
                            ToastUtils.showInfo("提交成功");
                            // Lets subscribers elsewhere react to the new selection before this
                            // screen closes.
                            EventBus.getDefault().post(new SubmitSuccessEvent());
                            finish();
                        } else {
                            ToastUtils.showWarning(result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        loadingDialog.dismiss();
                        ToastUtils.showWarning("网络异常，请稍后重试");
                    }

                    @Override
                    public void onError(String errorMessage) {
                        loadingDialog.dismiss();
                        ToastUtils.showWarning(errorMessage);
                    }
                });
    }

    /**
     * Must run before handleIntentData and before any event or lookup arrives, since those write
     * to the views found here.
     */
    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        topLine = findViewById(R.id.view_top_title_line);
        titleText.setText("EPC选择");
        backImage.setOnClickListener(v -> onBackClick(v));
        nameEdit = findViewById(R.id.et_name);
        addressEdit = findViewById(R.id.et_address);
        detailAddressEdit = findViewById(R.id.et_address_details);
        phoneEdit = findViewById(R.id.et_phone);
        idNumberEdit = findViewById(R.id.et_id_number);
        projectEdit = findViewById(R.id.et_project);
        villageEdit = findViewById(R.id.et_village);
        epcEdit = findViewById(R.id.et_epc);
        epcContactEdit = findViewById(R.id.et_epc_contact);
        epcContactPhoneEdit = findViewById(R.id.et_epc_contact_phone);
        constructionCostEdit = findViewById(R.id.et_construction_cost);
        auditOpinionLayout = findViewById(R.id.ll_audit_opinion);
        auditOpinionText = findViewById(R.id.tv_audit_opinion);
        auditTitleText = findViewById(R.id.tv_audit_title);
        projectIcon = findViewById(R.id.iv_project);
        leadsEdit = findViewById(R.id.et_select_leads);
        onlineModeEdit = findViewById(R.id.et_online_mode);
        constructionCostEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs DecimalInputUtils.limitInput on the cost field after every change, with 10
                // as its argument.
                DecimalInputUtils.limitInput(constructionCostEdit, 10);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        submitButton = findViewById(R.id.bt_reservation);
        idNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only guests entering a new form trigger lookups. With 18 or more ID characters
                // and a name present the farmer is fetched; otherwise project, EPC and contact are
                // cleared so choices from an earlier lookup don't stay.
                if (!UserInfoPrefs.isLoggedIn() && record == null) {
                    if (s.length() >= 18 && !TextUtils.isEmpty(nameEdit.getText())) {
                        loadFarmerInfoByIdCard();
                    }else {
                        projectEdit.setText("");
                        epcContactEdit.setText("");
                        epcContactPhoneEdit.setText("");
                        epcEdit.setText("");
                    }
                }
            }
        });
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the ID watcher, so the lookup fires once both name and ID are filled,
                // whichever is typed last.
                if (!UserInfoPrefs.isLoggedIn() && record == null) {
                    if (s.length() > 0 && !TextUtils.isEmpty(idNumberEdit.getText())) {
                        loadFarmerInfoByIdCard();
                    }else {
                        projectEdit.setText("");
                        epcContactEdit.setText("");
                        epcContactPhoneEdit.setText("");
                        epcEdit.setText("");
                    }
                }
            }
        });
        epcEdit.setOnClickListener(v -> onEpcClick(v));
        // This picker's selection callback goes to onContactSelected, which reads contactList.
        townPicker = new OptionsPickerBuilder(EpcSelectionActivity.this,
                (options1, option2, options3, v) -> {
                    onContactSelected(options1, option2, options3, v);
                }).build();
        epcContactEdit.setOnClickListener(this::onContactClick);
        villageEdit.setOnClickListener(this::onVillageClick);
        submitButton.setOnClickListener(this::onSubmitClick);
        //上网模式
        List<String> options = new ArrayList<>();
        options.add("全额上网");
        options.add("自发自用余电上网");
        OptionsPickerView picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index of the picked label in options.
                onlineModeEdit.setText(options.get(options1));
            }
        }).build();
        picker.setPicker(options);
        onlineModeEdit.setOnClickListener(view -> showPicker(picker, view));
        leadsEdit.setOnClickListener(this::onLeadsClick);
        // These two views are looked up after the listeners above are set, but those listeners
        // only read them once clicked or once a response arrives.
        townEdit = findViewById(R.id.et_choose_township);
        townLayout = findViewById(R.id.ll_township);
        rightText.setOnClickListener(this::onContractClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before initView, and registration comes before handleIntentData
        // so no event from a child screen is missed.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epc_selection);
        EventBus.getDefault().register(this);
        initView();
        handleIntentData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so events posted after destruction don't reach a finished screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewClick(View v) {
        // The keyboard is hidden for every click routed here; only the area field opens a dialog.
        super.onViewClick(v);
        hideSoftKeyboard();
        if (v.getId() == R.id.et_address) {
            showAddressDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EPCRootNode h) {
        epcId = h.getId();
        epcContactEdit.setText("");
        epcContactPhoneEdit.setText("");
        townEdit.setText("");
        townId = 0;
        epcEdit.setText(h.getTitle());

        loadTownList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EpcContactBean.DataBean c) {
        epcContactId = c.getId();
        epcContactEdit.setText(c.getActualName());
        epcContactPhoneEdit.setText(c.getMobile());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProjectInformationBean.DataBean c) {
        projectId = c.getId();
        projectEdit.setText(c.getProjectName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClueListBean.DataBean clue) {
        this.clue = clue;
        leadsEdit.setText(clue.getActualName());
        String clueArea = clue.getAreaNames();
        if (clueArea != null) {
            String area = clueArea.replaceAll("_", "");
            addressEdit.setText(area);
        }
        nameEdit.setText(clue.getActualName());
        phoneEdit.setText(clue.getMobile());
        idNumberEdit.setText(clue.getIdentityNumber());
        detailAddressEdit.setText(clue.getDetailAddress());
        villageEdit.setText(clue.getFarmersVillageName());
        projectId = clue.getProjectId();
        projectEdit.setText(clue.getProjectName());
        epcId = clue.getEpcId();
        areaId = clue.getAreaIds();
        areaSpName = clue.getAreaNames();
        epcEdit.setText(clue.getEpcName());
        epcContactId = 0;
        epcContactEdit.setText("");
        epcContactPhoneEdit.setText("");
    }
}
