/*
 * Shows one unpaid owner order and lets the user pay it from a balance card, through WeChat or
 * through Alipay. onCreate builds the views and asks OrderDetailPresenter2 for the order detail,
 * using the order number and user id from a serialized intent extra. The presenter answers through
 * showOwnerOrder, which stores the order in orderDetailData, fills the address, goods, invoice and
 * price views, and sets payAmount. Each payment path starts from buildPayParams, adds its own
 * fields, records payType and posts through postOrderPay. The response then goes to per-goods
 * error marking or to handlePaySuccess, which branches on payType. EventBus events from other
 * screens can close the page, deliver a chosen card, or supply a password for balance payment.
 */
package com.dorsalix.emall.Activity.shine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dorsalix.emall.Activity.PayUnionChooseActivity;
import com.dorsalix.emall.Activity.mine.ModifyPayPswActivity;
import com.dorsalix.emall.Activity.order.MyOrdersActivity;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.AliPayResult;
import com.dorsalix.emall.Model.CardInfo;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.Model.OrderReturnPrice;
import com.dorsalix.emall.Model.OwnerOrderBean;
import com.dorsalix.emall.Model.OwnerOrderDetailInfo;
import com.dorsalix.emall.Model.PayResponse;
import com.dorsalix.emall.Model.PaySuccessDataBean;
import com.dorsalix.emall.Model.WxPaySuccess;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.ArithmeticUtils;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.Constants;
import com.dorsalix.emall.Tools.DensityUtils;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.RsaUtils;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.View.ResultView;
import com.dorsalix.emall.View.order.ChooseCardDialog;
import app.adapter.OwnerOrderGoodAdapter;
import app.ui.adapter.OrderDetailGoodsAdapter2;
import app.ui.dialog.DialogInterfaceHolder;
import app.ui.dialog.PayPasswordDialog;
import app.event.GoodsInfo;
import app.event.TextItem;
import app.order.presenter.OrderDetailPresenter2;
import app.presenter.user.PayPasswordPresenter;
import app.view.contract.order.OrderPriceView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the OrderPriceView that OrderDetailPresenter2 reports to (showOwnerOrder,
 * showPriceError, showReturnPrice) and as the ResultView that receives showLoading and showError.
 */
public class OwnerOrderPayActivity extends DSBaseActivity implements OrderPriceView, ResultView {

    /**
     * loadOrderDetail reads this extra and accepts either an OwnerOrderDetailInfo.DataBean or an
     * OwnerOrderBean.DataBean.RecordsBean. Any other type sends no request, so the page stays
     * empty.
     */
    public static final String EXTRA_ORDER_DETAIL_INFO = "order_detail_info";
    public static final String EXTRA_ORDER_ID = "order_id";
    private ImageView backIcon;
    private TextView titleText;
    private CheckBox wechatCheckBox, alipayCheckBox;
    private Button goPayButton;
    private OrderDetailPresenter2 orderPresenter;
    private List<CardInfo.DataBean.AvailableCardListBean> availableCards;
    TextView addressText, phoneText, nameText;
    /**
     * Assigned just before postOrderPay in each pay method, and read when the response returns, so
     * it must not change while a request is pending.
     */
    private String payType; //用于支付结果回调页面的支付类型页面展示, ALI_PAY = 支付宝页面, WX_PAY = 微信页面, YUE_PAY = 余额页面, UNION_PAY = 联合页面
    private LinearLayout mainLayout; //包裹所有的商品ui
    private LinearLayout bottomButtonLayout;
    private TextView typeText, orderStatusText, goodsCountText, priceText, priceTypeText, storeNameText, freightText;
    private ImageView gotoStoreIcon, deleteIcon;
    private RecyclerView goodsRecyclerView;
    private OrderDetailGoodsAdapter2 goodsAdapter;
    private RelativeLayout bottomPriceLayout, balancePayLayout;
    private TextView goodsTotalPriceText, freightPriceText, realPayText;
    private View dividerView;
    private TextView invoiceTypeText, invoiceTitleText, invoiceNumberText;
    private TextView invoicePhoneText, invoiceEmailText, invoiceDetailText;
    private RelativeLayout extraLayout;
    /**
     * Points to the same object as orderDetailData. Both are assigned in showOwnerOrder, and
     * setGoodsList reads this one.
     */
    private OwnerOrderDetailInfo.DataBean orderInfo;
    /**
     * payAmount is goods price plus shipping and freightPrice is shipping alone. setPriceInfo
     * fills both, so both stay 0 until the order detail has loaded.
     */
    private double payAmount, freightPrice;
    private OwnerOrderGoodAdapter orderGoodsAdapter;
    /**
     * Null until the presenter delivers the detail. buildPayParams, the certificate click and
     * markGoodsErrors all treat null as "not loaded yet" and do nothing.
     */
    private OwnerOrderDetailInfo.DataBean orderDetailData;
    private PayPasswordPresenter payPswDialog;
    private ChooseCardDialog dialog;
    /**
     * Set by the card event before any balance check, so a card stays selected even after an
     * insufficient-balance toast.
     */
    private CardInfo.DataBean.AvailableCardListBean selectedCard;

    //    支付返回
    private String outTradeNo = "";
    /**
     * Created on the activity's thread, so handleMessage runs there. It expects msg.obj to be a
     * Map<String, String> that AliPayResult can wrap, and it only confirms with the server on the
     * status the comment below names.
     */
    private Handler alipayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AliPayResult result = new AliPayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            result.getResult();
            String resultStatus = result.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                //向后台查询订单的支付状态
                queryOrderStatus();
            }
        }
    };


    /**
     * When the user is logged in and a payment password exists, prompts for it at once. Otherwise
     * it shows the loading dialog and asks PayPasswordPresenter to check. The answer comes back
     * through showLoading, which dismisses that dialog. A logged-out user gets no response at all.
     */
    private void askPayPassword() {
        if (UserInfoPrefs.isLoggedIn()) {
            if (UserInfoPrefs.getParentUserInfo().isPayPswExist) {
                new PayPasswordDialog.Builder(this)
                        .setTitle("请输入支付密码")
                        .setSubTitle("付款方式：我的余额")
                        .setMoney(("￥ ") + payAmount)
                        .setListener(new PayPasswordDialog.OnPasswordListener() {
                            @Override
                            public void onComplete(DialogInterfaceHolder dialog, String password) {
                                //开始支付，网络请求
                                payWithBalance(password);
                            }

                            @Override
                            public void onCancel(DialogInterfaceHolder dialog) {
                                ToastUtils.showLongToast("支付取消");
                            }
                        }).show();
            } else {
                if (payPswDialog == null) {
                    payPswDialog = new PayPasswordPresenter(OwnerOrderPayActivity.this);
                }
                loadingDialog.show();
                payPswDialog.checkPayPassword();
            }
        }
    }

    //向服务器查询订单的支付状态
    private void queryOrderStatus() {
        // The server looks the payment up by the outTradeNo field, sent as a query parameter with
        // the token-carrying GET.
        Map<String, String> params = new HashMap<>();
        params.put("outTradeNo", outTradeNo);
        HttpClientManager.getInstance().getWithToken("https://shop.example/wxApp/visitor/order/orderStatusQuery", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String resultStr) {
                try {
                    HttpResBean resBean = JsonUtils.fromJson(resultStr, HttpResBean.class);
                    if (resBean != null) {
                        // Only code 1 counts as paid. Any other code shows the server's msg, and a
                        // null parse or a thrown exception shows a toast instead.
                        if (resBean.getCode() == 1) {
                            //返回支付成功结果页
                            openPaySuccess();
                        } else {
                            ToastUtils.showLongToast(resBean.getMsg());
                        }
                    } else {
                        ToastUtils.showLongToast("getAliPayResult " + "数据解析失败");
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
            public void onError(String errorMsg) {
                ToastUtils.showLongToast(errorMsg);
            }
        });
    }

    private void gotoMyOrders() {
        // finish removes this page, so Back from the order list does not return to a payment
        // screen.
        startActivity(new Intent(OwnerOrderPayActivity.this, MyOrdersActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarColorRes(getResources().getColor(R.color.white));
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy. The four @Subscribe overloads are chosen
        // by event type and run on the main thread.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_owner_order_pay);
        initView();
        // Must follow initView, because showOwnerOrder writes into the views that initView looks
        // up.
        loadOrderDetail();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any posted WxPaySuccess closes this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxPaySuccess state) {
        finish();
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // Repeated fast taps are dropped after the base handling, which keeps a second pay request
        // from being posted while the first is in flight.
        if (ThrottleUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Opens UploadCertificateActivity with the order number and user id. Before the detail
            // has loaded, the tap is ignored.
            case R.id.rl_balance_pay:
                if (orderDetailData == null) {
                    break;
                }
                Intent intent = new Intent(this, UploadCertificateActivity.class);
                intent.putExtra("arg_order_no", orderDetailData.getChildrenOrderDO().getOrderNo());
                intent.putExtra("arg_user_id", orderDetailData.getChildrenOrderDO().getUserId());
                startActivity(intent);
                break;
            case R.id.btn_go_pay:
                //根据不同的支付方式构建不同的请求
                if (alipayCheckBox.isChecked()) {
                    if (CommonUtils.isAlipayInstalled()) {
                        payWithAlipay();
                    } else {
                        ToastUtils.showLongToast("您未安装支付宝");
                    }
                } else if (wechatCheckBox.isChecked()) {
                    if (CommonUtils.isWeChatInstalled()) {
                        payWithWechat();
                    } else {
                        ToastUtils.showLongToast("您未安装微信");
                    }
                } else {
                    ToastUtils.showLongToast("请选择支付方式");
                }
                break;
        }
    }

    @Override
    public void showError(String msg) {
        loadingDialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardInfo.DataBean.AvailableCardListBean card) {
        // Stored first, so payWithBalance can read it from the password dialog below.
        selectedCard = card;

        // The balance is compared only when shipping is above zero. For example, with payAmount
        // 30.0, a card balance of 20.0 and freightPrice 5.0, a toast is shown and the method
        // stops. With freightPrice 0, the password dialog opens whatever the balance.
        if (freightPrice > 0) {
//            判断余额是否足够支付
            if (payAmount > card.getBalance()) {
                ToastUtils.showLongToast("余额不足，请选择其他支付方式 ");
                return;
            }
        }
        new PayPasswordDialog.Builder(this)
                .setTitle("请输入支付密码")
                .setSubTitle("付款方式：我的余额")
                .setMoney(("￥ ") + payAmount)
                .setListener(new PayPasswordDialog.OnPasswordListener() {
                    @Override
                    public void onComplete(DialogInterfaceHolder dialog, String password) {
                        //开始支付，网络请求
                        payWithBalance(password);
                    }

                    @Override
                    public void onCancel(DialogInterfaceHolder dialog) {
                        ToastUtils.showLongToast("支付取消");
                    }
                }).show();
    }

    /**
     * Needs both a selected card and a loaded order, and returns silently if buildPayParams gives
     * null. It adds paymentId "10", the card id as a string, totalFee as a double and tradeType as
     * the integer 20, while the WeChat path passes tradeType as the string "20".
     */
    private void payWithBalance(String password) {
        if (selectedCard == null) {
            ToastUtils.showLongToast("请选择余额卡");
            return;
        }
        Map<Object, Object> params = buildPayParams();
        if (params == null) {
            return;
        }
        params.put("paymentId", "10");
        params.put("cardId", String.valueOf(selectedCard.getCardId()));
        params.put("totalFee", payAmount);
        // The password is encrypted with the RSA public key and then Base64-encoded, so only the
        // ciphertext goes into the request map.
        params.put("payPass", RsaUtils.encodeBase64(RsaUtils.encryptWithPublicKey(password)));
        params.put("tradeType", 20);
        // Makes handlePaySuccess take the balance branch, where the server may ask to continue
        // with union pay.
        payType = "YUE_PAY";
        postOrderPay(params);
    }

    private void initBottomViews() {
        bottomPriceLayout = findViewById(R.id.rl_bottom_good_price);
        goodsTotalPriceText = findViewById(R.id.tv_good_total_price);
        freightPriceText = findViewById(R.id.tv_freight_price);
        realPayText = findViewById(R.id.tv_real_pay_money);
        balancePayLayout = findViewById(R.id.rl_balance_pay);
        // The activity is the listener, and taps are handled in the rl_balance_pay case of
        // onViewClick.
        balancePayLayout.setOnClickListener(this);

    }

    private void initAddressViews() {
        nameText = findViewById(R.id.tv_name);
        phoneText = findViewById(R.id.tv_phone);
        addressText = findViewById(R.id.tv_andress);
    }

    @SuppressLint("SetTextI18n")
    private void loadOrderDetail() {
        // The presenter is created even when no extra is present. In that case no request is made
        // and orderDetailData stays null.
        orderPresenter = new OrderDetailPresenter2(this);
        Intent intent1 = getIntent();
//        如果收到有序列化的订单信息，才执行网络请求
        if (intent1.hasExtra(EXTRA_ORDER_DETAIL_INFO)) {
            Serializable orderDetailData1 = intent1.getSerializableExtra(EXTRA_ORDER_DETAIL_INFO);
            if (orderDetailData1 instanceof OwnerOrderDetailInfo.DataBean) {
                // This local shadows the field of the same name. The field is set only later, in
                // showOwnerOrder, once the presenter answers.
                OwnerOrderDetailInfo.DataBean orderDetailData = (OwnerOrderDetailInfo.DataBean) orderDetailData1;
                // The user id is turned into a string by appending "". The request is
                // asynchronous, and its result arrives in showOwnerOrder.
                orderPresenter.loadOrderDetail(orderDetailData.getChildrenOrderDO().getOrderNo(), orderDetailData.getChildrenOrderDO().getUserId() + "");
            } else if (orderDetailData1 instanceof OwnerOrderBean.DataBean.RecordsBean) {
                OwnerOrderBean.DataBean.RecordsBean orderInfo = (OwnerOrderBean.DataBean.RecordsBean) orderDetailData1;
                orderPresenter.loadOrderDetail(orderInfo.getOrderNo(), orderInfo.getUserId() + "");
            }
        }
    }

    private void initGoodsViews() {
        mainLayout = findViewById(R.id.main_layout);
        // The cast requires main_layout's parent to be a LinearLayout. The 10dp top margin is
        // converted to pixels by DensityUtils.
        LinearLayout.LayoutParams mainLayoutParams = (LinearLayout.LayoutParams) mainLayout.getLayoutParams();
        mainLayoutParams.setMargins(0, DensityUtils.dpToPx(10.0F), 0, 0);
        mainLayout.setLayoutParams(mainLayoutParams);
        mainLayout.setBackgroundResource(R.color.white);
        storeNameText = findViewById(R.id.tv_order_store_name);
        gotoStoreIcon = findViewById(R.id.iv_goto_store_icon);
        orderStatusText = findViewById(R.id.tv_order_type);
        typeText = findViewById(R.id.tv_type_2);
        dividerView = findViewById(R.id.view_line);
        deleteIcon = findViewById(R.id.iv_delete_icon);
        goodsRecyclerView = findViewById(R.id.recyclerview_order_inner_good_view);
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This adapter is only a placeholder. setGoodsList replaces it with an
        // OwnerOrderGoodAdapter once the detail arrives.
        goodsAdapter = new OrderDetailGoodsAdapter2(this);
        goodsRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.notifyDataSetChanged();
        priceText = findViewById(R.id.tv_price);
        priceTypeText = findViewById(R.id.tv_price_type);
        goodsCountText = findViewById(R.id.tv_prodcut_count);
        bottomButtonLayout = findViewById(R.id.ll_btn_bottom_parent);
        freightText = findViewById(R.id.tv_yunfei);
        // The shared order-item layout also holds action buttons, a delete icon and a store link,
        // and this page hides them because it only collects payment.
        bottomButtonLayout.setVisibility(View.GONE);
        typeText.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);
        deleteIcon.setVisibility(View.GONE);
        gotoStoreIcon.setVisibility(View.GONE);
    }

    private void initInvoiceViews() {
        invoiceTypeText = findViewById(R.id.tv_invoice_type_content);
        invoiceTitleText = findViewById(R.id.tv_invoice_title_content);
        invoiceNumberText = findViewById(R.id.tv_invoice_number_content);
        invoicePhoneText = findViewById(R.id.tv_invoice_phone_number);
        invoiceEmailText = findViewById(R.id.tv_invoice_email_content);
        invoiceDetailText = findViewById(R.id.tv_invoice_detail_content);

    }

    /**
     * Unlike the balance and WeChat paths, it sends no totalFee. It uses the keys paymethod "30"
     * and payorigin "aliApp".
     */
    private void payWithAlipay() {
        Map<Object, Object> params = buildPayParams();
        if (params == null) {
            return;
        }
        params.put("paymethod", "30");
        params.put("payorigin", "aliApp");
        payType = "ALI_PAY";
        postOrderPay(params);
    }

    /**
     * Sends paymentId "20" with the amount. handlePaySuccess later turns the server's prepay
     * fields into a PayReq.
     */
    private void payWithWechat() {
        Map<Object, Object> params = buildPayParams();
        if (params == null) {
            return;
        }
        params.put("paymentName", "微信");
        params.put("paymentId", "20");
        params.put("tradeType", "20");
        params.put("totalFee", payAmount);
        payType = "WX_PAY";
        postOrderPay(params);
    }

    /**
     * Returns null until the order detail has loaded, and every caller stops on null. Otherwise it
     * returns a fresh map keyed by outTradeNo, which is the child order number, and userId, for
     * the caller to extend.
     */
    private Map<Object, Object> buildPayParams() {
        Map<Object, Object> params = new HashMap<>();
        if (orderDetailData != null) {
            params.put("outTradeNo", orderDetailData.getChildrenOrderDO().getOrderNo());
            params.put("userId", orderDetailData.getChildrenOrderDO().getUserId());
            return params;
        }
        return null;
    }

    private void initView() {
        backIcon = findViewById(R.id.img_back);
        backIcon.setOnClickListener(this);
        titleText = findViewById(R.id.tv_main_title);
        titleText.setText("订单支付");
        wechatCheckBox = findViewById(R.id.cb_wechat_pay);
        alipayCheckBox = findViewById(R.id.cb_treasure_pay);
        goPayButton = findViewById(R.id.btn_go_pay);
        goPayButton.setOnClickListener(this);
        // Checking one box clears the other, so at most one method is selected. Unchecking one
        // leaves both unchecked, and the pay button reports that case.
        alipayCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
//            选中支付宝就把微信的选中取消掉
            if (isChecked) {
                wechatCheckBox.setChecked(false);
            }
        });
        wechatCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
//            选中微信就把支付宝的选中取消掉
            if (isChecked) {
                alipayCheckBox.setChecked(false);
            }
        });
        initAddressViews();
        initGoodsViews();
        initInvoiceViews();
        initBottomViews();
    }

    private void setAddress(OwnerOrderDetailInfo.DataBean.OrderAddressDOBean address) {
        // A null address leaves the three text views as the layout set them.
        if (address != null) {
            nameText.setText(address.getReceiver());
            phoneText.setText(address.getReceiverPhone());
            addressText.setText("地址：" + address.getAreaInfo());
        }
    }

    /**
     * Picks the label for the success page from payType. An unrecognized payType leaves
     * arg_pay_enum out, while arg_price is always sent. Reached from queryOrderStatus, and finish
     * keeps this page out of the back stack.
     */
    private void openPaySuccess() {
        Intent intent = new Intent(this, OwnerPaySuccessActivity.class);
        if ("YUE_PAY".equals(payType)) {
            intent.putExtra("arg_pay_enum", "余额支付");
        } else if ("WX_PAY".equals(payType)) {
            intent.putExtra("arg_pay_enum", "微信支付");
        } else if ("ALI_PAY".equals(payType)) {
            intent.putExtra("arg_pay_enum", "支付宝支付");
        } else if ("UNION_PAY".equals(payType)) {
            intent.putExtra("arg_pay_enum", "联合支付");
        }
        intent.putExtra("arg_price", payAmount);
        startActivity(intent);
        finish();
    }

    @SuppressLint("SetTextI18n")
    private void setPriceInfo(OwnerOrderDetailInfo.DataBean.ChildrenOrderDOBean childrenOrderDO) {
        // For example, orderPrice 100.0 plus shipping 8.5 gives a real pay of 108.5 and payAmount
        // 108.5, with the goods and freight lines showing 100.0 and 8.5 through formatMoney.
        double orderTotalPrice = ArithmeticUtils.add(childrenOrderDO.getOrderPrice(), childrenOrderDO.getOrderShipPrice());
        goodsTotalPriceText.setText("¥" + CommonUtils.formatMoney(childrenOrderDO.getOrderPrice()));
        freightPriceText.setText("¥" + CommonUtils.formatMoney(childrenOrderDO.getOrderShipPrice()));
        realPayText.setText("¥" + CommonUtils.formatMoney(orderTotalPrice));
        payAmount = orderTotalPrice;
        // The card event reads this to decide whether to compare payAmount with the card balance.
        freightPrice = childrenOrderDO.getOrderShipPrice();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextItem textItem) {
        // The event's text is used as the payment password. It still needs a selected card and a
        // loaded order, or payWithBalance stops.
        payWithBalance(textItem.text);
    }

    /**
     * Takes the same label mapping as openPaySuccess. It is reached from the balance branch of
     * handlePaySuccess when no union pay is needed.
     */
    private void openPaySuccessPage() {
        Intent intent = new Intent(this, OwnerPaySuccessActivity.class);
        if ("YUE_PAY".equals(payType)) {
            intent.putExtra("arg_pay_enum", "余额支付");
        } else if ("WX_PAY".equals(payType)) {
            intent.putExtra("arg_pay_enum", "微信支付");
        } else if ("ALI_PAY".equals(payType)) {
            intent.putExtra("arg_pay_enum", "支付宝支付");
        } else if ("UNION_PAY".equals(payType)) {
            intent.putExtra("arg_pay_enum", "联合支付");
        }
        intent.putExtra("arg_price", payAmount);
        startActivity(intent);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GoodsInfo goodsInfo) {
        finish();
    }


    private void setInvoiceInfo(OwnerOrderDetailInfo.DataBean.OrderInvoiceDOBean invoice) {
        // Invoice type "0" and "1" map to the two labels. Any other value leaves invoiceTypeText
        // unchanged while the other fields are still filled.
        if ("0".equals(invoice.getInvoiceType())) {
            invoiceTypeText.setText("电子普通发票");
        } else if ("1".equals(invoice.getInvoiceType())) {
            invoiceTypeText.setText("增值税专用发票");
        }
        invoiceTitleText.setText(invoice.getInvoiceTitle());
        invoiceNumberText.setText(invoice.getTaxpayerIdentificationNumber());
        invoicePhoneText.setText(invoice.getReceiverPhone());
        invoiceEmailText.setText(invoice.getInvoiceMail());
    }

    /**
     * Installs a new OwnerOrderGoodAdapter on each call. It reads orderInfo, so showOwnerOrder
     * must assign that field before calling here.
     */
    private void setGoodsList(OwnerOrderDetailInfo.DataBean data) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        goodsRecyclerView.setLayoutManager(layoutManager);
        orderGoodsAdapter = new OwnerOrderGoodAdapter(this);
        goodsRecyclerView.setAdapter(orderGoodsAdapter);
        goodsRecyclerView.setVisibility(View.VISIBLE);
        List<OwnerOrderDetailInfo.DataBean.OrderGoodsDOListBean> goodsDOList = data.getOrderGoodsDOList();
        orderGoodsAdapter.setDetailGoods(goodsDOList);
        // The adapter also receives the child order, alongside the goods list.
        orderGoodsAdapter.setChildOrder(orderInfo.getChildrenOrderDO());
    }

    @Override
    public void showPriceError(String errMsg) {
        ToastUtils.showLongToast(errMsg);
    }

    @Override
    public void showReturnPrice(OrderReturnPrice orderReturnPrice) {
    }

    @Override
    public void showOwnerOrder(OwnerOrderDetailInfo ownerOrderInfo) {
        // The address and child order are taken before the fields are set, and the fields are
        // assigned before the view helpers run, because setGoodsList and markGoodsErrors depend on
        // them.
        OwnerOrderDetailInfo.DataBean.OrderAddressDOBean orderAddressDO = ownerOrderInfo.getData().getOrderAddressDO();
        OwnerOrderDetailInfo.DataBean.ChildrenOrderDOBean childrenOrderDO = ownerOrderInfo.getData().getChildrenOrderDO();

        orderInfo = ownerOrderInfo.getData();
        orderDetailData = ownerOrderInfo.getData();
        storeNameText.setText(childrenOrderDO.getStoreName());

        // The count is summed as a long over every goods line. For example, lines with counts 2
        // and 3 show "共5件商品".
        long totalCount = 0;
        for (int i = 0; i < orderDetailData.getOrderGoodsDOList().size(); i++) {
            totalCount += orderDetailData.getOrderGoodsDOList().get(i).getGoodsCount();
        }
        goodsCountText.setText("共" + totalCount + "件商品");
        // The header shows the goods price without shipping, and the bottom section shows the
        // total.
        priceText.setText("¥" + CommonUtils.formatMoney(childrenOrderDO.getOrderPrice()));

        // Fixed text, because this page only handles orders that are awaiting payment.
        orderStatusText.setText("待付款");
        setGoodsList(orderDetailData);
        setInvoiceInfo(orderInfo.getOrderInvoiceDO());
        // Sets payAmount and freightPrice, which every payment path and the card event read.
        setPriceInfo(childrenOrderDO);
        setAddress(orderAddressDO);
    }

    /**
     * 提交订单支付请求
     */
    private void postOrderPay(Map<Object, Object> params) {
        // Every callback path below dismisses this dialog: success, network failure, error and any
        // exception raised while parsing.
        loadingDialog.show();
        String requestText = "gotoPayOrder: " + params.toString();
        HttpClientManager.getInstance().postFormWithToken("https://shop.example/complex/company/farmer/userPay/orderPay", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String resultText) {
                loadingDialog.dismiss();
                try {
                    JsonObject returnData = new JsonParser().parse(resultText).getAsJsonObject();
                    // Throws if "code" or "msg" is missing, and the catch below turns that into a
                    // toast. Code 0 means failure with details, code 1 means the order was
                    // accepted, and any other code is only reported.
                    int code = returnData.get("code").getAsInt();
                    String msg = returnData.get("msg").getAsString();
                    if (code == 0) {
                        handleErrorData(resultText, returnData, msg);
                    } else if (code == 1) {
                        handlePayResponse(resultText);
                    } else {
                        ToastUtils.showLongToast("code = " + code + " ");
                    }
                } catch (Exception e) {
                    ToastUtils.showLongToast(e.getMessage());
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                ToastUtils.showLongToast(e.getMessage());
                loadingDialog.dismiss();
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showLongToast(errorMsg);

                loadingDialog.dismiss();
            }
        });
    }

    /**
     * With code 0, per-goods errors are only marked when data.erordata is a non-empty
     * JSON array. A missing, non-array or empty erordata shows the server msg instead.
     */
    private void handleErrorData(String resultText, JsonObject returnData, String msg) {
        // data is used only when it is a JSON object. A null or primitive value falls through to
        // the plain msg toast.
        JsonObject data = (returnData.get("data") instanceof JsonObject) ? returnData.get("data").getAsJsonObject() : null;
        if (data != null && data.has("erordata")) {
            JsonElement erordata = data.get("erordata");
            JsonArray erorDataJsonArray = null;
            if (erordata != null && erordata.isJsonArray()) {
                erorDataJsonArray = data.get("erordata").getAsJsonArray();
            }
            if (erorDataJsonArray == null || erorDataJsonArray.size() == 0) {
                ToastUtils.showLongToast(msg);
            } else {
                // The whole response is parsed again as a PayResponse so the matched error entries
                // can be attached to the goods list.
                PayResponse payResponse = JsonUtils.fromJson(resultText, PayResponse.class);
                if (payResponse != null) {
                    markGoodsErrors(payResponse);
                }
                // The server message is shown even after the goods have been marked.
                ToastUtils.showLongToast(msg);
            }
        } else {
            ToastUtils.showLongToast(msg);
        }
    }

    @Override
    public void showLoading(boolean showLoading) {
        // Closes the loading dialog opened in askPayPassword. true means a payment password exists
        // and the prompt opens, while false sends the user to set one.
        loadingDialog.dismiss();
        if (showLoading) {
            new PayPasswordDialog.Builder(this)
                    .setTitle("请输入支付密码")
                    .setSubTitle("付款方式：我的余额")
                    .setMoney(("￥ ") + CommonUtils.formatMoney(payAmount))
                    .setListener(new PayPasswordDialog.OnPasswordListener() {
                        @Override
                        public void onComplete(DialogInterfaceHolder dialog, String password) {
                            //开始支付，网络请求
                            payWithBalance(password);
                        }

                        @Override
                        public void onCancel(DialogInterfaceHolder dialog) {
                            ToastUtils.showLongToast("支付取消");
                        }
                    }).show();
        } else {
//            未设置支付密码，跳转支付密码设置页面
            Intent intent = new Intent(this, ModifyPayPswActivity.class);
            // CLEAR_TOP together with SINGLE_TOP reuses an existing ModifyPayPswActivity in the
            // task instead of stacking a new one. This page is not finished, so the user returns
            // here afterwards.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    /**
     * Compares every goods line with every error entry by goods id and writes the entry's msg into
     * strError. If two entries share an id, the later one wins. For example, goods ids 11 and 12
     * with one error for 12 mark only the second line.
     */
    private void markGoodsErrors(PayResponse payResponse) {
        if (orderDetailData != null) {
            List<PayResponse.DataBean.ErordataBean> erordata = payResponse.getData().getErordata();
            List<OwnerOrderDetailInfo.DataBean.OrderGoodsDOListBean> orderGoodsInfoList = orderDetailData.getOrderGoodsDOList();
            for (int i = 0; i < orderGoodsInfoList.size(); i++) {
                for (int j = 0; j < erordata.size(); j++) {
                    //商品匹配时记录该商品的错误信息
                    if (orderGoodsInfoList.get(i).getGoodsId() == erordata.get(j).getGoodsid()) {
                        orderGoodsInfoList.get(i).strError = erordata.get(j).getMsg();
                    }
                }
            }
            // The same list is handed back to the adapter that setGoodsList installed, and that
            // adapter exists whenever orderDetailData is non-null.
            orderGoodsAdapter.setDetailGoods(orderGoodsInfoList);
        }
    }


    private void handlePayResponse(String response) {
        PaySuccessDataBean payData = JsonUtils.fromJson(response, PaySuccessDataBean.class);
        if (payData != null) {
            // postOrderPay only calls this for code 1, so a parsed bean with another code is
            // dropped without a message.
            if (payData.getCode() == 1) {
                handlePaySuccess(payData);
            }
        } else {
            ToastUtils.showLongToast("PayResponse数据解析错误");
        }
    }

    /**
     * Branches on the payType recorded before the request. For balance payment, the server's
     * unionPay flag decides between continuing the payment and showing success. For WeChat, the
     * returned prepay fields go to the WeChat SDK.
     */
    private void handlePaySuccess(PaySuccessDataBean payResponse) {
        if ("YUE_PAY".equals(payType)) {
            if (payResponse.getCode() == 1) {
                Boolean unionPay = payResponse.getData().getUnionPay();
                // When unionPay is true, the server's data object is passed on to
                // PayUnionChooseActivity and this page stays open under it.
                if (unionPay == true) {
                    //余额不足，继续联合支付
                    Intent intent = new Intent(this, PayUnionChooseActivity.class);
                    intent.putExtra("pay_info", payResponse.getData());
                    startActivity(intent);
                } else {
                    //打开支付成功的界面
                    openPaySuccessPage();
                }
            } else {
                ToastUtils.showLongToast(payResponse.getMsg());
            }
        } else if ("WX_PAY".equals(payType)) {
            //微信支付
            IWXAPI mIwxApi = WXAPIFactory.createWXAPI(this, null);
            // The app must be registered with the SDK before sendReq is called.
            mIwxApi.registerApp("YOUR_WECHAT_APP_ID");// 将应用的appId注册到微信
            PaySuccessDataBean.DataBean data = payResponse.getData();
            // With no data object, nothing is sent and the user gets no message.
            if (data != null) {
                PayReq payReq = new PayReq();
                payReq.appId = data.getAppId();
                payReq.partnerId = data.getPartnerId();
                payReq.prepayId = data.getPrepayId();
                payReq.packageValue = data.getWxPackage();
                payReq.nonceStr = data.getNonceStr();
                payReq.timeStamp = data.getTimestamp();
                payReq.sign = data.getSign();
                // The WeChat SDK returns extData in its pay response, so this tag lets the result
                // handler recognize this payment.
                payReq.extData = Constants.WX_FARMER_PAY_TAG;
                mIwxApi.sendReq(payReq);
            }
        } else if ("ALI_PAY".equals(payType)) {

        } else if ("UNION_PAY".equals(payType)) {

        }
    }

}
