/*
 * Screen for filing a repair request against a site, or for showing an existing request read-only.
 * startWithSite puts a site bean under "DATA", and startWithRecord puts a record under "vip".
 * onCreate calls initView and then fillData, which reads both extras, fills the header fields and,
 * when a record is present, fills and locks the whole form. Two option pickers and two date
 * pickers write their choices into the fields as text. submit checks the fields in order, and
 * submitRepair turns the chosen texts back into 0/1 codes and posts them with the site id,
 * finishing the activity on success.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.loper7.date_time_picker.dialog.CardDatePickerDialog;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.BaseBean;
import com.dorsalix.emall.Model.RepairRecordBean;
import com.dorsalix.emall.Model.SiteDetailsBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.EditTextUtils;
import com.dorsalix.emall.Tools.DateUtils;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.Event.RefreshEvent;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class EpcAddRepairActivity extends DSBaseActivity {

    private RelativeLayout toolbar ;
    private ImageView backButton ;
    private TextView titleView ;
    private ProgressBar progressBar ;
    private TextView rightText ;
    private ImageView rightImage ;
    private View titleLine ;

    private NestedScrollView scrollView ;
    private AppCompatTextView contractNumberView ;
    private AppCompatTextView ownerNameView ;
    private AppCompatTextView contactPhoneView ;
    private AppCompatEditText feedbackNameEdit ;
    private AppCompatEditText feedbackPhoneEdit ;
    private AppCompatEditText onSiteEdit ;
    private AppCompatEditText appointmentTypeEdit ;
    private AppCompatButton confirmButton ;
    private AppCompatEditText startTimeEdit ;
    private AppCompatEditText endTimeEdit ;
    private AppCompatEditText problemEdit ;
    private LinearLayout timeLayout ;

    /**
     * Set from the "DATA" extra in fillData. submitRepair reads its id, so the form can only be
     * sent when the activity was started with a site.
     */
    private SiteDetailsBean.DataBean siteData ;

    /**
     * 创建查看报修界面
     */
    public static void startWithRecord(Context context, RepairRecordBean.DataBean.RecordsBean vip) {
        // The record is passed as a Serializable extra under "vip", the key fillData reads back.
        // Its presence alone switches the screen into view mode.
        Intent intent = new Intent(context, EpcAddRepairActivity.class);
        // 添加数据
        intent.putExtra("vip", vip);
        context.startActivity(intent);
    }

    /**
     * 创建添加报修界面
     */
    public static void startWithSite(Context context, SiteDetailsBean.DataBean dataBean) {
        Intent intent = new Intent(context, EpcAddRepairActivity.class);
        // Uses the "DATA" key that fillData casts back to SiteDetailsBean.DataBean. With this
        // extra and no record, the form stays editable and can be submitted.
        intent.putExtra("DATA", dataBean);
        context.startActivity(intent);
    }

    private void fillData(){

        Intent intent = getIntent();
        siteData = (SiteDetailsBean.DataBean) intent.getSerializableExtra("DATA");
        // Site fields are written first, so when both extras are present the record's own
        // contract, owner and phone values below replace them.
        if(siteData != null){
            // 填充
            contractNumberView.setText(siteData.getContract());
            // 改变所有者为实际名称
            ownerNameView.setText(siteData.getActualName());
            contactPhoneView.setText(siteData.getContactNumber());
        }

        RepairRecordBean.DataBean.RecordsBean recordsBeen = (RepairRecordBean.DataBean.RecordsBean) intent.getSerializableExtra("vip");
        if(recordsBeen != null){
            // A record switches the title and then locks every input and hides the confirm button
            // through disableFields, all before its values are filled in.
            titleView.setText("保修单详情");
            // 查看模式下不能编辑
            disableFields();
            // 填充数据
            feedbackNameEdit.setText(recordsBeen.getFeedBackPeople());
            feedbackPhoneEdit.setText(recordsBeen.getFeedBackPhone());
            int onSiteRepair = recordsBeen.getOnSiteRepair();
            // The codes map 0 to 是 and 1 to 否, the inverse of submitRepair. Any other value leaves
            // the field as it was.
            if (onSiteRepair == 0){
                onSiteEdit.setText("是");
            } else if (onSiteRepair == 1) {
                onSiteEdit.setText("否");
            }
            int appointment = recordsBeen.getAppointment();
            // 0 shows 随时 and 1 shows 选择时间. Only 1 reveals the time row, so for 0 the start and end
            // texts are still set but stay hidden.
            if (appointment == 0){
                appointmentTypeEdit.setText("随时");
            } else if(appointment == 1){
                appointmentTypeEdit.setText("选择时间");
                timeLayout.setVisibility(View.VISIBLE);
            }
            startTimeEdit.setText(recordsBeen.getAppointmentDateStart());
            endTimeEdit.setText(recordsBeen.getAppointmentDateEnd());
            problemEdit.setText(recordsBeen.getPoblemDescription());
            contractNumberView.setText(recordsBeen.getContractNo());
            ownerNameView.setText(recordsBeen.getOwnerName());
            contactPhoneView.setText(recordsBeen.getOwnerMobile());

        }

        // 初始化"是否需要上门维修"选择器中的值
        List<String> options = new ArrayList<>();
        // The order matters, because options1 is an index into this list: 是 is index 0 and 否 is
        // index 1.
        options.add("是");
        options.add("否");

        // 初始化选择器
        OptionsPickerView onSitePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // Writes the picked text, not its index, into the field; submitRepair later maps that
            // text back to a code.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // 将选中的选项设置到输入框
                onSiteEdit.setText(options.get(options1));
            }
        }).build();

        // 把数据添加到picker中
        onSitePickerView.setPicker(options);

        // Tapping the field goes through onOnSiteConfirm, which hides the keyboard and then shows
        // this picker.
        onSiteEdit.setOnClickListener(view -> onOnSiteConfirm(onSitePickerView, view));

        // 初始化预约方式选择器中的值
        List<String> timeOptions = new ArrayList<>();
        timeOptions.add("随时");
        timeOptions.add("选择时间");
        // 初始化选择器
        OptionsPickerView appointmentTypePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // Choosing 随时 hides the time row and choosing 选择时间 shows it. The start and end texts
            // are kept either way and are still sent by submitRepair.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // 将选中的选项设置到输入框，选择时间时显示时间区域
                String value = timeOptions.get(options1);
                if("随时".equals(value)){
                    timeLayout.setVisibility(View.GONE);
                } else if ("选择时间".equals(value)){
                    timeLayout.setVisibility(View.VISIBLE);
                }
                appointmentTypeEdit.setText(value);
            }
        }).build();

        // 把数据添加到picker中
        appointmentTypePickerView.setPicker(timeOptions);


        // Both pickers are locals captured by these lambdas, so each field keeps its own picker
        // built once per fillData call.
        appointmentTypeEdit.setOnClickListener(view -> onAppointmentConfirm(appointmentTypePickerView, view));
        startTimeEdit.setOnClickListener(this::showStartTimePicker);
        endTimeEdit.setOnClickListener(this::showEndTimePicker);

        // 设置保存按钮的监听事件
        confirmButton.setOnClickListener(this::submit);
    }
    /**
     * 点击是否上门维修时弹出选择器
     */
    private void onOnSiteConfirm(OptionsPickerView pickerView, View view) {
        // The keyboard is hidden before the picker is shown.
        hideSoftInput();
        pickerView.show();
    }

    /**
     * 点击预约方式时弹出选择器
     */
    private void onAppointmentConfirm(OptionsPickerView pickerView, View view) {
        hideSoftInput();
        pickerView.show();
    }

    /**
     * 选择开始时间后触发
     */
    private Unit onStartTimeSelected(Long timestamp) {
        // 将时间戳转为字符串
        String dateTime = DateUtils.formatTime(timestamp,"yyyy-MM-dd HH:mm:ss");
        // The timestamp is formatted as yyyy-MM-dd HH:mm:ss, the same text submitRepair sends
        // unchanged as appointmentDateStart. The method returns null as the Unit result that the
        // callback's Kotlin function type requires.
        startTimeEdit.setText(dateTime);
        return null;
    }

    /**
     * 选择开始时间
     */
    private void showStartTimePicker(View view) {
        // Each tap builds a fresh dialog, and the chosen value reaches the start field through
        // onStartTimeSelected.
        new CardDatePickerDialog.Builder(this)
                .showBackNow(false)
                .showFocusDateInfo(false)
                .setThemeColor(Color.parseColor("#00B775"))
                .setBackGroundModel(2)
                .setOnChoose("确定", timestamp -> onStartTimeSelected(timestamp)).build()
                .show();
    }

    /**
     * 结束时间选择后触发
     */
    private Unit onEndTimeSelected(Long timestamp) {
        // 将时间戳转为字符串
        String dateTime = DateUtils.formatTime(timestamp,"yyyy-MM-dd HH:mm:ss");
        // Written in the same yyyy-MM-dd HH:mm:ss form and sent unchanged as appointmentDateEnd.
        endTimeEdit.setText(dateTime);
        return null;
    }

    /**
     * 选择结束时间
     */
    private void showEndTimePicker(View view) {
        new CardDatePickerDialog.Builder(this)
                .showBackNow(false)
                .showFocusDateInfo(false)
                .setThemeColor(Color.parseColor("#00B775"))
                .setBackGroundModel(2)
                .setOnChoose("确定", timestamp -> onEndTimeSelected(timestamp)).build()
                .show();
    }

    /**
     * The checks run in a fixed order and stop at the first failure with a single warning toast,
     * so the user sees one problem at a time. The problem description is not checked and may be
     * empty.
     */
    private void submit(View view) {
        // 判断反馈人姓名是否为空
        if(TextUtils.isEmpty(feedbackNameEdit.getText())){
            ToastUtils.showWarning("请填写反馈人姓名");
            return;
        }
        // 判断反馈人手机号是否为空
        if(TextUtils.isEmpty(feedbackPhoneEdit.getText())){
            ToastUtils.showWarning("请填写联系电话");
            return;
        }
        // 验证手机号格式
        if(!feedbackPhoneEdit.getText().toString().startsWith("1")){
            ToastUtils.showWarning("请填写正确的手机号码");
            return;
        }
        // 验证是否上门维修
        if(TextUtils.isEmpty(onSiteEdit.getText())){
            ToastUtils.showWarning("请选择是否需要上门维修");
            return;
        }
        // 判断是否预约
        if(TextUtils.isEmpty(appointmentTypeEdit.getText())){
            ToastUtils.showWarning("请选择预约上门维修时间");
            return;
        }
        // 判断预约的时间
        if("选择时间".equals(appointmentTypeEdit.getText().toString())){
            // 判断是否有开始时间
            if(TextUtils.isEmpty(startTimeEdit.getText())){
                ToastUtils.showWarning("请选择预约开始时间");
                return;
            }
            // 判断是否有结束时间
            if(TextUtils.isEmpty(endTimeEdit.getText())){
                ToastUtils.showWarning("请选择预约结束时间");
                return;
            }
        }

        // 没问题则提交：
        submitRepair();
    }

    /**
     * 禁用文本框编辑
     */
    private void disableFields(){
        // 让所有输入框不可编辑
        EditTextUtils.disable(feedbackNameEdit);

        EditTextUtils.disable(feedbackPhoneEdit);

        EditTextUtils.disable(onSiteEdit);

        EditTextUtils.disable(appointmentTypeEdit);

        // The confirm button goes through the same helper as the text fields and is then also
        // hidden, so view mode offers no way to submit.
        EditTextUtils.disable(confirmButton);

        EditTextUtils.disable(startTimeEdit);

        EditTextUtils.disable(endTimeEdit);

        EditTextUtils.disable(problemEdit);
        confirmButton.setVisibility(View.GONE);
    }

    /**
     * 提交报修数据
     */

    private void submitRepair(){
        // The loading indicator is hidden in onSuccess and in the failure callbacks.
        showLoading();

        // siteData must be set here, because its id is the first parameter. submit is reachable
        // only while the confirm button is visible, which means add mode.
        Map<Object, Object> params = new HashMap<>(8);
        // 站点ID
        params.put("powerId", siteData.getId());
        // 反馈人
        params.put("feedBackPeople", feedbackNameEdit.getText().toString());
        // 反馈人电话
        params.put("feedBackPhone", feedbackPhoneEdit.getText().toString());
        // 是否需要上门维修
        String value = onSiteEdit.getText().toString();
        // Text is mapped back to codes: 是 sends 0 and 否 sends 1, and if the field holds neither,
        // no onSiteRepair key is sent. For example, choosing 否 in the picker sends onSiteRepair =
        // 1.
        if("是".equals(value)){
            params.put("onSiteRepair", 0);
        } else if ("否".equals(value)){
            params.put("onSiteRepair", 1);
        }
        // 判断预约方式
        value = appointmentTypeEdit.getText().toString();
        // 随时 sends appointment 0 and 选择时间 sends 1, which matches how fillData displays a record.
        if ("随时".equals(value)){
            params.put("appointment", 0);
        } else if ("选择时间".equals(value)){
            params.put("appointment", 1);
        }
        // 把开始时间和结束时间放进去
        params.put("appointmentDateStart", startTimeEdit.getText().toString());
        // Both times are always sent, even for 随时, so a time picked before switching back to 随时
        // still goes out.
        params.put("appointmentDateEnd", endTimeEdit.getText().toString());
        // 把问题描述加入
        params.put("poblemDescription", problemEdit.getText().toString()) ;

        HttpClientManager.getInstance().post("https://api.example/devopsWeb/assets/problemFeedback", params, new HttpCallback() {
            @Override
            public void onSuccess(Response response, String value) {
                hideLoading();
                BaseBean data = JsonUtils.fromJson(value, BaseBean.class);
                // On success a new RefreshEvent is given to the default EventBus before finish.
                // Otherwise the server's message is shown and the form stays open for another try.
                if(data.isSuccess()){
                    ToastUtils.show("报修单添加成功");
                    EventBus.getDefault().post(new RefreshEvent());
                    finish();
                } else {
                    ToastUtils.show(data.getMsg());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideLoading();
                ToastUtils.show("网络异常，请稍后重试");
            }

            @Override
            public void onError(String message) {
                hideLoading();
                ToastUtils.show(message);
            }

            @Override
            public void onCache(String value) {
            }
        });
    }

    /**
     * Only looks up views, sets the title and wires the back button. The picker and confirm
     * listeners are attached later in fillData, which must therefore run after this method.
     */
    private void initView(){

        toolbar = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);

        scrollView = findViewById(R.id.scroll_view);

        // 标题监听事件
        titleView.setText("添加报修");
        backButton.setOnClickListener(this::onBackClick);

        contractNumberView = findViewById(R.id.tv_contract_number);
        ownerNameView = findViewById(R.id.tv_owner_name);
        contactPhoneView = findViewById(R.id.tv_contact_phone_number);
        feedbackNameEdit = findViewById(R.id.tv_name_feedback_person);
        feedbackPhoneEdit = findViewById(R.id.tv_feedback_phone_number);
        onSiteEdit = findViewById(R.id.tv_maintenance);
        appointmentTypeEdit = findViewById(R.id.tv_maintenance_time);
        confirmButton = findViewById(R.id.bt_confirm);
        startTimeEdit = findViewById(R.id.tv_appointment_start_time);
        endTimeEdit = findViewById(R.id.tv_end_time_of_reservation);
        problemEdit = findViewById(R.id.tv_problem_description);
        timeLayout = findViewById(R.id.ll_time);
    }

    private void onBackClick(View v){
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 加载xml布局
        setContentView(R.layout.activity_epc_add_repair);

        // fillData needs the views found here, and for a record it replaces the title set here
        // with the details title.
        initView();

        fillData();

    }

}
