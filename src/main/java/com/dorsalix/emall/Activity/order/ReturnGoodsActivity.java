/*
 * Shows one order's return or after-sale request and lets the user withdraw it or submit the
 * return shipment's carrier and tracking number. onCreate binds views in initView and then runs
 * initData, which styles the screen from the state extra and starts three loads: order detail,
 * carrier list and after-sale record. Presenter callbacks then chain further requests: the
 * after-sale record leads to the return shipment lookup, and the order detail leads to store
 * contact info and the refund price. Fields filled by earlier callbacks (applyforId, storeId,
 * orderBean, the carrier lists) are read by later clicks and callbacks.
 */
package com.dorsalix.emall.Activity.order;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.Logistics;
import com.dorsalix.emall.Model.LogisticsCompanyBean;
import com.dorsalix.emall.Model.OrderAfterSale;
import com.dorsalix.emall.Model.OrderDetailInfo;
import com.dorsalix.emall.Model.OrderReturnPrice;
import com.dorsalix.emall.Model.ReturnsGoods;
import com.dorsalix.emall.Model.StoreData;
import com.dorsalix.emall.Model.StoreInfoBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.DateUtils;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.View.AfterSaleView;
import com.dorsalix.emall.View.order.OrderDetailView;
import com.dorsalix.emall.View.order.ReturnsView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import app.ui.adapter.OrderDetailGoodsAdapter;
import app.ui.dialog.ConfirmDialog;
import app.presenter.AfterSalePresenter;
import app.order.presenter.LogisticsPresenter;
import app.order.presenter.OrderDetailPresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 退货详情
 */

public class ReturnGoodsActivity extends DSBaseActivity
        implements AfterSaleView, ReturnsView, OrderDetailView {
    /**
     * Receives the recipient name from the order's address block in showOrderDetail.
     */
    private TextView customerNameText;
    public static final String ORDER_ID_EXTRA = "order_id";
    private TextView phoneText;
    private ImageView backIcon;
    private TextView mainTitleText;
    private LinearLayout logisticsInfoLayout;
    private TextView logisticsCompanyText;
    private EditText trackingNumberInput;
    public static final String RETURN_STATE_EXTRA = "arg_return_state";
    /**
     * Set from the intent extra and read by every later request. It is -1 when the extra is
     * absent.
     */
    private long orderId;
    /**
     * Read again on the cancel click, so it has to stay as received from the intent.
     */
    private String returnState;
    /**
     * Stays null until showAfterSale runs. Withdrawal and submission both need it.
     */
    private String applyforId;
    private OptionsPickerView logisticsPicker;
    private AfterSalePresenter cancelPresenter;
    private LogisticsPresenter returnPresenter;
    /**
     * This list and companyCodes form parallel lists. Index i of companyNames is the carrier name
     * whose code sits at index i of companyCodes.
     */
    private List<String> companyNames = new ArrayList<>();
    private List<String> companyCodes = new ArrayList<>();
    private String returnLogisticsCompany;
    private String returnLogisticsNumber;
    private ImageView storeIconView;
    private TextView orderStoreNameText;
    private RecyclerView goodsRecyclerView;
    private OrderDetailPresenter orderPresenter;
    /**
     * Assigned in showOrderDetail. showRefundPrice returns early while it is still null.
     */
    private OrderDetailInfo.DataBean.EmallOrderWithBLOBsBean orderBean;
    /**
     * Comes from the loaded order. The submit click uses it to gate logistics submission, so it
     * stays 0 until showOrderDetail has run.
     */
    private int storeId;
    private OrderDetailGoodsAdapter goodsAdapter;
    private TextView returnWayText;
    private TextView refundAmountText;
    private TextView refundDetailsText;
    private View titleLineView;
    private View circleCenterView;
    private View lineStartView;
    private View lineStartGrayView;
    private View lineEndView;
    private View circleStartView;
    private LinearLayout returnInfoLayout;
    private View circleEndView;
    private TextView titleText;
    private TextView refundMoneyText;
    private TextView applyTimeText;
    private TextView auditTimeText;
    private TextView refundTimeText;
    private Button submitButton;
    private Button cancelButton;

    /**
     * Fetches the carrier map and loads the picker. Names come from the map's keys and codes from
     * its values. Both come from the same unmodified map, so they iterate in matching order and
     * the two lists stay aligned by index. The lists are appended to, not replaced.
     */
    private void loadLogisticsCompanies() {
        String url = "https://mall.example/wxApp/visitor/store/getLogisticsCompany";
        HttpClientManager.getInstance().postForm(url, null, new ApiCallback() {

            @Override
            public void onError(String message) {

            }

            @Override
            public void onSuccess(Response response, String result) {
                LogisticsCompanyBean bean = JsonUtils.fromJson(result, LogisticsCompanyBean.class);
                // Only a response code of 1 is handled. Other codes are dropped without a message.
                if (bean.getCode() == 1) {
                    Map<String, String> data = bean.getData();
                    if (data != null) {
                        Set<String> keySet = data.keySet();
                        companyNames.addAll(keySet);

                        Collection<String> values = data.values();
                        companyCodes.addAll(values);
                        logisticsPicker.setPicker(companyNames);
                    } else {
                        ToastUtils.showLongToast("暂无物流公司信息");
                    }
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                ToastUtils.showLongToast(e.toString());
            }
        });
    }

    /**
     * Needs initView to have run first, because it changes the visibility and backgrounds of views
     * bound there. Any state value other than "4", "0" or "1" leaves the layout as inflated.
     */
    private void initData() {
        Intent intent = getIntent();
        orderId = intent.getLongExtra(ORDER_ID_EXTRA, -1);

        returnState = intent.getStringExtra(RETURN_STATE_EXTRA);
        //申请售后
        if ("4".equals(returnState)) {
            mainTitleText.setText("申请售后中");
            titleText.setText("申请售后中");
            lineStartGrayView.setVisibility(View.VISIBLE);
            circleCenterView.setBackgroundResource(R.drawable.shape_gary_circle);
            submitButton.setVisibility(View.GONE);
            logisticsInfoLayout.setVisibility(View.GONE);
            auditTimeText.setVisibility(View.GONE);
            refundTimeText.setVisibility(View.GONE);
        } else if ("0".equals(returnState)) {//退货中
            mainTitleText.setText("退货中");
            titleText.setText("退货中");

            refundTimeText.setVisibility(View.GONE);
        } else if ("1".equals(returnState)) {//退款成功
            mainTitleText.setText("退款成功");
            titleText.setText("退款成功");
            lineEndView.setBackgroundResource(R.drawable.shape_green_line);
            circleEndView.setBackgroundResource(R.drawable.shape_green_circle);
            submitButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            logisticsInfoLayout.setVisibility(View.GONE);
        }

        orderPresenter = new OrderDetailPresenter(this);
        orderPresenter.loadOrderDetail(orderId);

        loadLogisticsCompanies();

        // Its callback, showAfterSale, calls returnPresenter.loadReturnInfo. returnPresenter
        // therefore has to be assigned before that callback arrives.
        cancelPresenter = new AfterSalePresenter(this);
        cancelPresenter.loadAfterSale(orderId);

        returnPresenter = new LogisticsPresenter(this);

    }

    /**
     * Builds the submission form and hands it to the logistics presenter. Success comes back
     * through onRefresh.
     */
    private void submitLogistics() {
        Map<Object, Object> param = new HashMap<>();
        param.put("userId", UserInfoPrefs.getParentUserId());
        param.put("applyforId", applyforId);
        param.put("orderid", orderId);


        // Finds the code for the carrier shown in the text field by matching names. If no name
        // matches, shipCompanyId is left out. If several match, the last one wins. For example,
        // with names [A, B] and codes [x, y], showing "B" puts y.
        for (int i = 0; i < companyNames.size(); i++) {
            if (companyNames.get(i).equals(logisticsCompanyText.getText().toString())) {
                param.put("shipCompanyId", companyCodes.get(i));
            }
        }
        param.put("shipmentNumber", trackingNumberInput.getText().toString());
        returnPresenter.submitLogistics(param);
    }

    private void initView() {
        backIcon = findViewById(R.id.img_back);
        mainTitleText = findViewById(R.id.tv_main_title);

        backIcon.setOnClickListener((v) -> finish());

        logisticsCompanyText = findViewById(R.id.tv_logistics_company);

        // options1 indexes companyNames, the same list handed to the picker in
        // loadLogisticsCompanies.
        logisticsPicker = new OptionsPickerBuilder(ReturnGoodsActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                logisticsCompanyText.setText(companyNames.get(options1));
            }
        }).build();

        logisticsPicker.setTitleText("物流公司");
        // The carrier field, the cancel button and the submit button are the three views
        // registered with this activity as click listener. onViewClick tells them apart by id.
        logisticsCompanyText.setOnClickListener(this);
        storeIconView = findViewById(R.id.iv_store_icon);
        orderStoreNameText = findViewById(R.id.tv_order_store_name);

        goodsRecyclerView = findViewById(R.id.rv_order_goods);

        returnWayText = findViewById(R.id.tv_return_way);
        refundAmountText = findViewById(R.id.tv_refund_amount);
        refundDetailsText = findViewById(R.id.tv_refund_details);
        customerNameText = findViewById(R.id.tv_customer_name);
        phoneText = findViewById(R.id.tv_phone_number);
        recipientNameText = findViewById(R.id.tv_recipients);

        titleLineView = findViewById(R.id.view_top_title_line);
        circleCenterView = findViewById(R.id.v_circle_center);
        lineStartView = findViewById(R.id.v_line_start);
        lineStartGrayView = findViewById(R.id.v_line_start_gray);
        lineEndView = findViewById(R.id.v_line_end);
        circleStartView = findViewById(R.id.v_circle_start);
        returnInfoLayout = findViewById(R.id.ll_return_info);
        logisticsInfoLayout = findViewById(R.id.ll_Logistics_info);
        circleEndView = findViewById(R.id.v_circle_end);
        cancelButton = findViewById(R.id.bt_cancel);

        titleText = findViewById(R.id.tv_title);
        refundMoneyText = findViewById(R.id.tv_refund_money);
        applyTimeText = findViewById(R.id.tv_apply_time);
        auditTimeText = findViewById(R.id.tv_audit_time);
        refundTimeText = findViewById(R.id.tv_refund_time);

        cancelButton.setOnClickListener(this);
        recipientPhoneText = findViewById(R.id.tv_recipient_phone);
        recipientAddressText = findViewById(R.id.tv_recipient_address);
        trackingNumberInput = findViewById(R.id.tv_tracking_number);
        priceText = findViewById(R.id.tv_price);
        priceTypeText = findViewById(R.id.tv_price_type);
        productCountText = findViewById(R.id.tv_prodcut_count);

        submitButton = findViewById(R.id.bt_submit);

        submitButton.setOnClickListener(this);

        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new OrderDetailGoodsAdapter(this);
        goodsRecyclerView.setAdapter(goodsAdapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_return_goods);

        initView();
        initData();
    }

    /**
     * Routes clicks by view id.
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {

            case R.id.tv_logistics_company:
                logisticsPicker.show();
                break;
            case R.id.bt_cancel:

                // State "0" asks to withdraw a return and state "4" asks to withdraw an
                // application. Other states show no dialog.
                if ("0".equals(returnState)) {
                    showCancelDialog(orderId, false);
                } else if ("4".equals(returnState)) {
                    showCancelDialog(orderId, true);
                }

                break;
            case R.id.bt_submit:
                // Checks run in order and stop at the first failure: carrier, then non-empty
                // number, then length, then store id.
                if ("".equals(logisticsCompanyText.getText().toString())) {
                    ToastUtils.showLongToast("物流公司不可为空");
                    return;
                }

                String numberText = trackingNumberInput.getText().toString();
                if ("".equals(numberText)) {
                    ToastUtils.showLongToast("物流单号不可为空");
                    return;
                }

                // The length check is inclusive at both ends. A 7-character number is rejected,
                // while 8 or 20 characters pass.
                if (numberText.length() < 8 || numberText.length() > 20) {
                    ToastUtils.showLongToast("请输入8--20位物流单号");
                    return;
                }

                // Submission only goes ahead when the loaded order's storeId is at least 20.
                // Otherwise a toast is shown.
                if (storeId >= 20) {
                    submitLogistics();
                } else {
                    ToastUtils.showLongToast("非自营店铺不支持填写");
                }


                break;

        }
    }

    private TextView recipientNameText;
    private TextView recipientPhoneText;
    private TextView recipientAddressText;

    private TextView priceText;
    private TextView priceTypeText;
    private TextView productCountText;

    /**
     * Runs after a successful logistics submission. It confirms with a toast and closes the
     * screen.
     */
    @Override
    public void onRefresh() {
        ToastUtils.showLongToast("提交物流信息成功");
        finish();
    }

    /**
     * Completes a withdrawal. It dismisses the loading dialog shown by the confirm dialog's
     * positive button, then closes the screen.
     */
    @Override
    public void showEmpty() {
        ToastUtils.showLongToast("撤销申请成功");
        loadingDialog.dismiss();
        finish();
    }

    @SuppressLint("SetTextI18n")
    private void showOrderInfo(OrderDetailInfo.DataBean.EmallOrderWithBLOBsBean orderBean) {
        orderStoreNameText.setText(orderBean.getStorename());
        priceText.setText("¥" + orderBean.getOrderPrice());
        refundMoneyText.setText("¥" + orderBean.getOrderPrice());
        refundAmountText.setText(orderBean.getOrderPrice() + "");
    }

    /**
     * Fetches the store's name, phone and address with the user's token and shows them as the
     * return recipient. A null data block leaves those views untouched.
     */
    private void loadStoreInfo(int storeId) {
        Map<Object, Object> param = new HashMap<>();

        param.put("storeId", storeId);

        String url = "https://mall.example/wxApp/visitor/store/getStoreDate";

        HttpClientManager.getInstance().postFormWithToken(url, param, new ApiCallback() {

            @Override
            public void onError(String message) {

            }

            @Override
            public void onSuccess(Response response, String result) {
                StoreInfoBean bean = JsonUtils.fromJson(result, StoreInfoBean.class);

                if (bean.getCode() == 1) {
                    StoreInfoBean.DataBean data = bean.getData();
                    if (data == null) {
                        return;
                    }

                    recipientNameText.setText(data.getStoreName());
                    recipientPhoneText.setText(data.getStoreTel());
                    recipientAddressText.setText(data.getStoreAddress());
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * orderId is passed in but not used. Withdrawal is keyed by applyforId instead. isAfterSale
     * only picks the message text.
     */
    public void showCancelDialog(final long orderId, final boolean isAfterSale){

        ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(this);

        builder.setTitle("确认取消");
        builder.setMessage(isAfterSale ? "是否撤销申请？" : "是否撤销退货？");
        builder.setCancelable(false);
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // If the after-sale record has not loaded yet, applyforId is null and confirming
                // does nothing. No loading dialog is shown in that case.
                if(applyforId != null){
                    loadingDialog.show();
                    cancelPresenter.withdrawReturn(applyforId);
                }
            }
        });

        builder.create().show();
    }

    @Override
    public void showAfterSale(OrderAfterSale orderAfterSale) {
        OrderAfterSale.AfterSale data = orderAfterSale.getData();
        applyforId = data.getApplyforId();
        applyTimeText.setText(DateUtils.formatDate(data.getApplyforTime(), "yyyy-MM-dd HH:mm:ss"));
        auditTimeText.setText(DateUtils.formatDate(data.getAuditTime(), "yyyy-MM-dd HH:mm:ss"));

        returnPresenter.loadReturnInfo(applyforId);
    }

    @Override
    public void showReturnsGoods(ReturnsGoods returnsGoods) {
        ReturnsGoods.ReturnGoods data = returnsGoods.getData();

        if (data != null) {
            returnLogisticsCompany = data.getReturnLogisticslcompany();
            logisticsCompanyText.setText(returnLogisticsCompany);

            returnLogisticsNumber = data.getReturnLogisticslnum();
            trackingNumberInput.setText(returnLogisticsNumber);
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showOrderDetail(OrderDetailInfo orderDetail) {
        OrderDetailInfo.DataBean data = orderDetail.getData();

        List<OrderDetailInfo.DataBean.EmallOrderGoodsListBean> emallOrderGoodsList = data.getEmallOrderGoodsList();
        // The count is the number of goods entries, for example three entries give 共3件商品.
        int goodsCount = emallOrderGoodsList.size();
        productCountText.setText("共" + goodsCount + "件商品");

        goodsAdapter.setGoods(emallOrderGoodsList);

        orderBean = data.getEmallOrderWithBLOBs();
        OrderDetailInfo.DataBean.EmallOrderAddressBean orderAddressBean = data.getEmallOrderAddress();
        customerNameText.setText(orderAddressBean.getRecName());
        phoneText.setText(orderAddressBean.getMobPhone());

        storeId = orderBean.getStoreid();

        loadStoreInfo(storeId);

        showOrderInfo(orderBean);

        orderPresenter.loadReturnPrice(orderBean);
    }

    /**
     * Presenter callback for loadReturnPrice. It forwards the data to showRefundPrice.
     */
    @Override
    public void showReturnPrice(OrderReturnPrice returnPrice) {
        OrderReturnPrice.DataBean data = returnPrice.getData();

        showRefundPrice(data);
    }

    @SuppressLint("SetTextI18n")
    private void showRefundPrice(OrderReturnPrice.DataBean bean){
        if(bean == null | orderBean == null){
            return;
        }

        refundDetailsText.setText(orderBean.getPaymentname() + orderBean.getOrderPrice());
        String paymentWay = orderBean.getPaymentid();

        if ("10".equals(paymentWay)){

        } else if ("20".equals(paymentWay)){

        } else if ("30".equals(paymentWay)){

        } else if ("30,10".equals(paymentWay)){

        } else if ("20,10".equals(paymentWay)){

        }
    }

    @Override
    public void showLogistics(Logistics logistics) {

    }

    @Override
    public void showStoreData(StoreData storeData) {

    }

    @Override
    public void showError2(String error) {
        ToastUtils.showLongToast(error);
    }

    @Override
    public void showToast(String msg) {
        // Presenter error paths dismiss the loading dialog before toasting, so a failed withdrawal
        // does not leave the dialog on screen.
        loadingDialog.dismiss();
        ToastUtils.showLongToast(msg);
    }

    @Override
    public void showError(String msg) {
        loadingDialog.dismiss();
        ToastUtils.showLongToast(msg);
    }
}
