/*
 * Runs the order confirmation screen: it totals the goods passed in the intent, loads the default
 * address and invoice, fetches freight and stock for the current address, and submits the order
 * for payment. Goods come from either cartOrder or newOrder, and the methods that read goods check
 * cartOrder first; a picked address (selectedAddress) and a picked invoice (selectedInvoice) win
 * over the loaded defaults. The pay button opens BalancePayActivity or calls payByWechat, and
 * cards and passwords come back through EventBus subscribers that call buildPayParams and
 * commitOrder. The server reply then marks failing goods or starts payment by its payEnum.
 */
package com.dorsalix.emall.Activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorsalix.emall.Activity.PayUnionChooseActivity;
import com.dorsalix.emall.Activity.address.AddressListActivity;
import com.dorsalix.emall.Activity.invoice.InvoiceListActivity;
import com.dorsalix.emall.Activity.mine.ModifyPayPswActivity;
import com.dorsalix.emall.Activity.pay.PaySuccessActivity;
import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.AliPayResult;
import com.dorsalix.emall.Model.CardInfo;
import com.dorsalix.emall.Model.DefaultInvoice;
import com.dorsalix.emall.Model.GoodStorage;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.Model.InvoiceInfo;
import com.dorsalix.emall.Model.NewOrderInfo;
import com.dorsalix.emall.Model.OrderCartInfo;
import com.dorsalix.emall.Model.PayResponse;
import com.dorsalix.emall.Model.UserAddressBean;
import com.dorsalix.emall.Model.UserReceivingAddress;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.ArithmeticUtils;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.Constants;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.RsaUtils;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.View.ResultView;
import com.dorsalix.emall.View.order.ChooseCardDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.ui.adapter.OrderProductAdapter;
import app.ui.dialog.AlertDialogBuilder;
import app.ui.dialog.DialogInterfaceHolder;
import app.event.InvoiceAddedEvent;
import app.event.SelectableItem;
import app.event.TextItem;
import app.presenter.user.PayPasswordPresenter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单
 */
public class OrderConfirmActivity extends DSBaseActivity implements ResultView {

    private ImageView backButton;//返回
    private TextView titleView;//标题
    private LinearLayout addressLayout;//编辑地址
    /**
     * Filled by applyAddress or applySelectedAddress from whichever address was applied last.
     */
    TextView usernameView, phoneView, addressView; //收货人，收货手机号，收货地址

    ImageView arrowView;
    public RecyclerView goodsRecycler;//选择商品
    private RelativeLayout invoiceLayout;//发票布局
    private TextView invoiceIntroView;//发票介绍
    private Button goPayButton;//立即付款
    /**
     * goodsCountView shows the summed quantity; goodsTotalView and totalMoneyView show the goods
     * subtotal, and totalMoneyView is later replaced by subtotal plus freight.
     */
    private TextView goodsCountView, goodsTotalView, totalMoneyView;//共3件/¥1825.44/¥1825.00
    private TextView freightView;//运费显示
    private TextView confirmAddressView;//地址
    /**
     * balancePayLayout doubles as a mode flag: it is disabled only when a points order has nothing
     * left to pay in money, and several methods branch on isEnabled().
     */
    private RelativeLayout balancePayLayout, wechatPayLayout, treasurePayLayout; //支付类型
    /**
     * The two boxes act as a pair: setListeners unchecks the other one whenever either is checked.
     */
    private CheckBox wechatPayCheck, treasurePayCheck;//支付方式
    private TextView totalAmountView;//合计付款
    /**
     * Only one of these two layouts is visible at a time: the add-invoice row when no invoice is
     * known, the invoice detail row otherwise.
     */
    private LinearLayout aadInvoiceLayout, invoiceSelectLayout;//添加发票布局，选择发票布局
    private LinearLayout invoiceUpLayout, invoicePhoneLayout, invoiceEmailLayout, taxNumberLayout;//发票抬头布局，发票手机号布局，发票邮件布局，发票税号布局
    /**
     * invoiceTitleView doubles as a gate: buildPayParams refuses to build the order while its text
     * is empty.
     */
    private TextView invoiceTitleView, invoicePhoneView, invoiceEmailView, taxNumberView;//发票抬头值，发票手机号值，发票邮件值，发票税号值
    private TextView paymentMethodView;//支付方式
    private TextView invoiceNoticeView;//发票声明

    /**
     * Created empty in initView and fed later by readOrderData, markErrorGoods and applyStorage,
     * using setOrderCarts for cartOrder items and setCartItems for newOrder items.
     */
    private OrderProductAdapter goodsAdapter;
    /**
     * goodsSubtotal is the sum of price times quantity from readOrderData; freightTotal is the sum
     * of the freight map; payAmount is their sum, for example 100.00 + 8.00 = 108.00, and falls
     * back to goodsSubtotal while no freight has been loaded.
     */
    private double goodsSubtotal, payAmount, freightTotal;
    /**
     * Sum of points per item times quantity, built once in readOrderData; buildPayParams computes
     * its own local total instead of reading this field.
     */
    int integralTotal = 0;
    /**
     * Set when the first item's pay method is 2; it makes the WeChat choice go through
     * BalancePayActivity for a password and routes the returned TextItem to
     * payByWechatWithPassword.
     */
    private boolean hasPointsPay = false;
    /**
     * Updated by applyAddress and applySelectedAddress and sent to AddressListActivity as the
     * "aid" extra.
     */
    int addressId = -1;

    /**
     * Set from the default-address request or a UserReceivingAddress event; used only while
     * selectedAddress is null.
     */
    private UserReceivingAddress.DataBean receivingAddress;//订单页面默认地址类
    private DefaultInvoice.DataBean defaultInvoice;//发票
    /**
     * Intent payload under ORDER_INFO_KEY; when present with data it takes priority over newOrder
     * everywhere.
     */
    private OrderCartInfo cartOrder;
    /**
     * Intent payload under NEW_ORDER_INFO_KEY, used only when cartOrder is null or has no data.
     */
    private NewOrderInfo newOrder;
    /**
     * After loadEcards this holds the usable cards followed by the unusable ones, in one list
     * handed to the dialog.
     */
    private List<CardInfo.DataBean.AvailableCardListBean> availableCards;
    private ChooseCardDialog cardDialog;
    /**
     * The last card received by onEvent(AvailableCardListBean); payByBalance reads its id and
     * balance.
     */
    private CardInfo.DataBean.AvailableCardListBean selectedCard;
    /**
     * Replaced by each successful freight reply; its values are summed into freightTotal.
     */
    private Map<String, Double> freightMap;
    private PayPasswordPresenter passwordDialog;//支付弹框
    /**
     * Set only by the UserAddressBean event; once non-null it wins over receivingAddress in
     * validation, freight, stock and the order parameters.
     */
    private UserAddressBean.DataBean selectedAddress;//用于显示地址，收货人 手机号 地址
    /**
     * When non-null, buildPayParams takes the invoice fields from here instead of defaultInvoice.
     */
    private InvoiceInfo.DataBean selectedInvoice;//发票

    /**
     * Intent extra keys; a caller supplies one of them and readOrderData reads whichever is
     * present.
     */
    public static final String ORDER_INFO_KEY = "commit_order_info";
    public static final String NEW_ORDER_INFO_KEY = "new_commit_order_info";
    /**
     * Written by applyStorage; while true, both the pay button and card selection stop with the
     * out-of-stock toast.
     */
    private boolean hasOutOfStock = false;

    /**
     * Filled from an ALI_PAY reply in startPayByType and sent by queryAliPayStatus; it stays empty
     * until such a reply arrives.
     */
    private String aliOutTradeNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarColorRes(getResources().getColor(R.color.white));
        // The status bar colour is set before the base class's onCreate runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        // Registration comes before the loads below so address, invoice and card events can reach
        // this screen as soon as they are posted.
        EventBus.getDefault().register(this);
        // initView must run before setListeners and readOrderData, which both use the views it
        // binds.
        initView();
        setListeners();
        readOrderData(); //读取数据
        // A successful reply leads through applyAddressResult to applyAddress, which starts the
        // freight and stock requests.
        loadDefaultAddress(); //加载默认地址
        loadDefaultInvoice(); //加载默认发票信息
        // Shown after the requests are started and made non-cancelable, so back cannot dismiss it;
        // the address and stock callbacks dismiss it.
        loadingDialog.show();
        loadingDialog.setCancelable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering mirrors the register in onCreate, so subscribers stop receiving events
        // once the screen is destroyed.
        EventBus.getDefault().unregister(this);
        // passwordDialog exists only if openBalancePay had to create it.
        if (passwordDialog != null) {
            passwordDialog.detachView();
        }
    }

    /**
     * @description:对象初始化
     * @param: []
     */

    private void initView() {
        backButton = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_main_title);
        titleView.setText("确认订单");
        addressLayout = findViewById(R.id.layout_address);
        usernameView = findViewById(R.id.tv_address_username);
        phoneView = findViewById(R.id.tv_order_phone);
        addressView = findViewById(R.id.tv_address);
        // INVISIBLE keeps the row's space; the text stays empty until an address is applied, and
        // buildPayParams treats empty text as no address chosen.
        addressView.setVisibility(View.INVISIBLE);
        arrowView = findViewById(R.id.iv_default_jiantou);
        goodsRecycler = findViewById(R.id.recyclerview_goods);
        invoiceNoticeView = findViewById(R.id.tv_invoice_notice);
        // The notice link goes through onViewClick, which opens showInvoiceNotice.
        invoiceNoticeView.setOnClickListener(this);

        // The adapter is attached with no data; readOrderData supplies the goods right after.
        goodsRecycler.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new OrderProductAdapter(OrderConfirmActivity.this);
        goodsRecycler.setAdapter(goodsAdapter);
        goodsAdapter.notifyDataSetChanged();
        invoiceLayout = findViewById(R.id.rl_invoice);
        invoiceIntroView = findViewById(R.id.tv_invoice_intro);

        goodsCountView = findViewById(R.id.tv_good_count_num);
        goodsTotalView = findViewById(R.id.tv_good_total_price);

        totalMoneyView = findViewById(R.id.tv_total_money_count);
        confirmAddressView = findViewById(R.id.tv_confirm_address);
        freightView = findViewById(R.id.tv_freight_price);
        balancePayLayout = findViewById(R.id.rl_balance_pay);
        wechatPayLayout = findViewById(R.id.rl_wechat_pay);
        treasurePayLayout = findViewById(R.id.rl_treasure_pay);
        totalAmountView = findViewById(R.id.tv_total_amount);
        goPayButton = findViewById(R.id.btn_go_pay);
        wechatPayCheck = findViewById(R.id.cb_wechat_pay);
        treasurePayCheck = findViewById(R.id.cb_treasure_pay);
        aadInvoiceLayout = findViewById(R.id.ll_aad_invoice);
        invoiceSelectLayout = findViewById(R.id.ll_invoice);
        // Both invoice rows open InvoiceListActivity without flags; the picked invoice comes back
        // as an InvoiceInfo.DataBean event.
        invoiceSelectLayout.setOnClickListener(view -> {
            startActivity(new Intent(OrderConfirmActivity.this, InvoiceListActivity.class));
        });
        aadInvoiceLayout.setOnClickListener(view -> {
            startActivity(new Intent(OrderConfirmActivity.this, InvoiceListActivity.class));
        });
        invoiceTitleView = findViewById(R.id.tv_invoice_up);
        invoiceUpLayout = findViewById(R.id.ll_invoice_up);
        invoicePhoneView = findViewById(R.id.tv_invoice_phone_number);
        invoicePhoneLayout = findViewById(R.id.ll_invoice_phone_number);
        invoiceEmailView = findViewById(R.id.tv_invoice_email);
        invoiceEmailLayout = findViewById(R.id.ll_invoice_email);
        taxNumberView = findViewById(R.id.tv_Taxpayer_identification_number);
        taxNumberLayout = findViewById(R.id.ll_Taxpayer_identification_number);
        paymentMethodView = findViewById(R.id.tv_payment_method);
    }

    /**
     * @description:点击监听
     * @param: []
     */

    private void setListeners() {
        backButton.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        arrowView.setOnClickListener(this);
        invoiceLayout.setOnClickListener(this);
        // Checking the treasure box unchecks WeChat; unchecking it changes nothing else.
        treasurePayCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                wechatPayCheck.setChecked(false);
            }
        });

        wechatPayCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The pay button's selected state follows the WeChat box only, so choosing balance pay
            // (which unchecks WeChat) clears it.
            goPayButton.setSelected(isChecked);
            if (isChecked) {
                treasurePayCheck.setChecked(false);
            }
        });
        balancePayLayout.setOnClickListener(this);
        goPayButton.setOnClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    private void readOrderData() {
        Intent intent = getIntent();
        if (intent.hasExtra(ORDER_INFO_KEY)) {
            cartOrder = (OrderCartInfo) intent.getSerializableExtra(ORDER_INFO_KEY);
        }
        if (intent.hasExtra(NEW_ORDER_INFO_KEY)) {
            newOrder = (NewOrderInfo) intent.getSerializableExtra(NEW_ORDER_INFO_KEY);
        }
        // cartOrder is tried first; newOrder is used only when cartOrder is missing or has no
        // data.
        if (cartOrder != null && cartOrder.getData() != null) {
            List<OrderCartInfo.DataBean> orderCarts = cartOrder.getData();
            goodsAdapter.setOrderCarts(orderCarts);
            int count = 0;
            try {
                for (int i = 0; i < orderCarts.size(); i++) {
                    // The cart shape stores its unit price as a string in getProp3, parsed here;
                    // ArithmeticUtils keeps the multiply and add in decimal arithmetic.
                    double fee = ArithmeticUtils.multiply(Double.valueOf(orderCarts.get(i).getProp3()), (double) orderCarts.get(i).getGoodsNumber());
                    goodsSubtotal = ArithmeticUtils.add(goodsSubtotal, fee);
                    count += orderCarts.get(i).getGoodsNumber();
                    // A price or points value that fails to parse throws out of the loop into the
                    // catch below, so items after it are left out of count, subtotal and points.
                    integralTotal += Integer.parseInt(orderCarts.get(i).getIntegralCount()) * orderCarts.get(i).getGoodsNumber();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The first item's pay method decides the display mode for the whole order, so this
            // needs at least one item.
            String prop1 = orderCarts.get(0).getPayMethod();

            goodsTotalView.setText("¥" + CommonUtils.formatMoney(goodsSubtotal));
            totalMoneyView.setText("¥" + CommonUtils.formatMoney(goodsSubtotal));
            totalAmountView.setText("¥" + CommonUtils.formatMoney(goodsSubtotal));
            // payAmount starts as the money subtotal; loadFreight adds freight once an address is
            // known.
            payAmount = goodsSubtotal;
            goodsCountView.setText(String.valueOf(count));

            // Pay method "2" means money plus points: the three labels get the points appended,
            // for example the formatted 28.00 followed by "+25积分".
            if ("2".equals(prop1)) {
                hasPointsPay = true;
                goodsTotalView.setText("¥" + CommonUtils.formatMoney(goodsSubtotal) + "+" + integralTotal + "积分");
                totalMoneyView.setText("¥" + CommonUtils.formatMoney(goodsSubtotal) + "+" + integralTotal + "积分");
                totalAmountView.setText("¥" + CommonUtils.formatMoney(goodsSubtotal) + "+" + integralTotal + "积分");
                // When points cover everything, the money payment rows are hidden and the balance
                // layout is disabled, which later sends onViewClick straight to openBalancePay and
                // makes payByBalance send zero card and amount.
                if (payAmount == 0.0) {  //设置点击false
                    balancePayLayout.setEnabled(false);
                    paymentMethodView.setVisibility(View.GONE);
                    balancePayLayout.setVisibility(View.GONE);
                    wechatPayLayout.setVisibility(View.GONE);
                }
            }
        } else if (newOrder != null && newOrder.getData().getCartlist() != null) {
            List<NewOrderInfo.DataBean.CartlistBean> orderCarts = newOrder.getData().getCartlist();
            goodsAdapter.setCartItems(orderCarts);
            int count = 0;
            try {
                for (int i = 0; i < orderCarts.size(); i++) {
                    NewOrderInfo.DataBean.CartlistBean item = orderCarts.get(i);
                    double fee = ArithmeticUtils.multiply(Double.valueOf(item.getGoodsServiceRelevance()), (double) item.getGoodsNumber());
                    goodsSubtotal = ArithmeticUtils.add(goodsSubtotal, fee);
                    count += item.getGoodsNumber();
                    integralTotal += orderCarts.get(i).getProp2() * item.getGoodsNumber();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Unlike the cart shape, the pay method here is an int, compared with 2 below.
            int prop1 = orderCarts.get(0).getProp1();
            goodsTotalView.setText("¥" + CommonUtils.formatMoney(goodsSubtotal));
            totalMoneyView.setText("¥" + CommonUtils.formatMoney(goodsSubtotal));
            payAmount = goodsSubtotal;
            goodsCountView.setText(String.valueOf(count));

            totalAmountView.setText("¥" + CommonUtils.formatMoney(goodsSubtotal));

            if (2 == prop1) {
                hasPointsPay = true;
                goodsTotalView.setText("¥" + CommonUtils.formatMoney(goodsSubtotal) + "+" + integralTotal + "积分");
                totalMoneyView.setText("¥" + CommonUtils.formatMoney(goodsSubtotal) + "+" + integralTotal + "积分");
                totalAmountView.setText("¥" + CommonUtils.formatMoney(goodsSubtotal) + "+" + integralTotal + "积分");
                if (payAmount == 0.0) {  //设置点击false
                    balancePayLayout.setEnabled(false);
                    paymentMethodView.setVisibility(View.GONE);
                    balancePayLayout.setVisibility(View.GONE);
                    wechatPayLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);

        if (ThrottleUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_go_pay:

                // Checked first so no address or payment step runs while applyStorage has flagged
                // an item.
                if (hasOutOfStock) {
                    ToastUtils.showLongToast("存在无货商品，无法生成订单");
                    return;
                }
                // The address being validated is selectedAddress when set, else receivingAddress;
                // prop1 "0" marks it as invalid and shows a dialog asking for a manual change.
                // With no address at all this passes, and buildPayParams stops later on the empty
                // address text.
                if (selectedAddress == null) {
                    //地址是否正常
                    if (receivingAddress != null && "0".equals(receivingAddress.getProp1())) {
                        String propName = "地址“" + receivingAddress.getAddressName() + "”信息有误,请手动更改地址信息";
                        showAlertDialog(propName);
                        return;

                    }
                } else {
                    if ("0".equals(selectedAddress.getProp1())) {
                        String propName = "地址“" + selectedAddress.getAddressName() + "”信息有误,请手动更改地址信息";
                        showAlertDialog(propName);
                        return;
                    }
                }
                // An enabled balance layout means money is due, so a payment method is required;
                // disabled means points only, and the balance screen opens directly.
                if (balancePayLayout.isEnabled()) {
                    if (treasurePayCheck.isChecked()) {//支付宝支付
                    } else {
                        if (wechatPayCheck.isChecked()) {//微信支付
                            // In points mode WeChat still goes through the balance screen so a
                            // password is collected; the returned TextItem then calls
                            // payByWechatWithPassword.
                            if (hasPointsPay) {
                                openBalancePay();

                            } else {
                                // Without points, WeChat pay needs the app installed and submits
                                // at once with payByWechat.
                                if (CommonUtils.isWeChatInstalled()) {
                                    payByWechat();
                                } else {
                                    ToastUtils.showLongToast("您未安装微信");
                                }
                            }
                        } else {
                            ToastUtils.showLongToast("请选择支付方式");
                        }

                    }
                } else {//余额支付
                    openBalancePay();
                }
                break;
            case R.id.img_back://返回
                finish();
                break;
            case R.id.layout_address://选择地址
                // CLEAR_TOP with SINGLE_TOP reuses an existing AddressListActivity in the task
                // instead of stacking a new one; the chosen address comes back through the
                // EventBus subscribers.
                Intent intent = new Intent();
                intent.setClass(OrderConfirmActivity.this, AddressListActivity.class);
                // "aid" is -1 until an address has been applied.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("aid", addressId);
                startActivity(intent);
                break;
            case R.id.rl_balance_pay://余额支付
                // Choosing balance pay unchecks WeChat, then fetches cards; the chosen card comes
                // back to onEvent(AvailableCardListBean).
                wechatPayCheck.setChecked(false);
                loadEcards();
                break;
            case R.id.rl_invoice://发票
                // Same destination as the invoice rows in initView, but with CLEAR_TOP and
                // SINGLE_TOP set.
                Intent intent2 = new Intent(OrderConfirmActivity.this, InvoiceListActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent2.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent2);
                break;
            case R.id.tv_default:
                Intent intent3 = new Intent();
                intent3.setClass(OrderConfirmActivity.this, AddressListActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent3.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent3.putExtra("aid", addressId);
                startActivity(intent3);
                break;
            case R.id.tv_invoice_notice:
                showInvoiceNotice();
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String error) {
        ToastUtils.showLongToast(error);
        loadingDialog.dismiss();
    }


    @SuppressLint("HandlerLeak")
    private Handler aliPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                queryAliPayStatus();
            } else {
                if (TextUtils.equals(resultStatus, "6001")) {
                    ToastUtils.showLongToast("取消支付");
                }
                gotoOrders();
            }

        }
    };

    /**
     * 根据outTradeNo查询支付宝的支付结果
     */
    private void queryAliPayStatus() {
        Map<String, String> map = new HashMap<>();
        map.put("outTradeNo", aliOutTradeNo);
        // aliOutTradeNo is filled only by an ALI_PAY reply in startPayByType, so the query must
        // follow one.
        HttpClientManager.getInstance().getWithToken("https://api.example/wxApp/visitor/order/orderStatusQuery", map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    HttpResBean bean = JsonUtils.fromJson(result, HttpResBean.class);
                    if (bean != null) {
                        if (bean.getCode() == 1) {
                            gotoPaySuccess();
                        } else {
                            ToastUtils.showLongToast(bean.getMsg());
                        }
                    } else {
                        ToastUtils.showLongToast("getAliPayResult 数据解析失败");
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
            public void onError(String error) {
                ToastUtils.showLongToast(error);
            }
        });
    }

    /**
     * 查询可用余额卡
     */
    private void loadEcards() {
        loadingDialog.show();
        if (cartOrder != null && cartOrder.getData() != null && cartOrder.getData() != null) {
            List<OrderCartInfo.DataBean> orderCarts = cartOrder.getData();
            StringBuilder category = new StringBuilder();
            StringBuilder localSkus = new StringBuilder();
            // Each item adds its getAddTime value and a comma; for values "3-9" and "12" category
            // becomes "3-9,12," before the trim.
            for (int i = 0; i < orderCarts.size(); i++) {
                OrderCartInfo.DataBean orderCart = orderCarts.get(i);
                category.append(orderCart.getAddTime()).append(",");
                localSkus.append(orderCart.getLocalSku()).append(",");
            }
            // Removing the last character drops the trailing comma, so the list needs at least one
            // item for the substring to be valid.
            StringBuilder finalCategory = new StringBuilder(category.substring(0, category.length() - 1));
            StringBuilder finalLocalSkus = new StringBuilder(localSkus.substring(0, localSkus.length() - 1));

            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("category", finalCategory.toString());
            paramsMap.put("localSkus", finalLocalSkus.toString());
            paramsMap.put("userId", UserInfoPrefs.getParentUserId());

            HttpClientManager.getInstance().getWithToken("https://api.example/wxApp/wx/balance/getEcard", paramsMap, new ApiCallback() {
                @Override
                public void onSuccess(Response response, String result) {
                    try {
                        loadingDialog.dismiss();
                        CardInfo info = JsonUtils.fromJson(result, CardInfo.class);
                        if (info != null) {
                            if (info.getCode() == 1) {
                                // Disabled cards are appended after the available ones, so the
                                // dialog receives both groups in one list with usable cards first.
                                availableCards = info.getData().getAvailableCardList();
                                List<CardInfo.DataBean.AvailableCardListBean> disabledCardList = info.getData().getDisabledCardList();
                                availableCards.addAll(disabledCardList);
                                showCardDialog(availableCards);
                            } else {
                                ToastUtils.showLongToast(info.getMsg());
                            }

                        } else {
                            ToastUtils.showLongToast("getUsableCard数据解析失败");
                        }

                    } catch (Exception e) {
                        ToastUtils.showLongToast(e.getMessage());
                    }
                }

                @Override
                public void onError(String error) {
                    ToastUtils.showLongToast(error);
                    loadingDialog.dismiss();
                }

                @Override
                public void onNetworkFailure(Call call, IOException e) {
                    ToastUtils.showLongToast(e.getMessage());
                    loadingDialog.dismiss();
                }
            });
        } else {
            // Same request built from newOrder's items when the cart payload is absent.
            if (newOrder != null && newOrder.getData().getCartlist() != null) {
                List<NewOrderInfo.DataBean.CartlistBean> orderCarts = newOrder.getData().getCartlist();
                StringBuilder category = new StringBuilder();
                StringBuilder localSkus = new StringBuilder();
                for (int i = 0; i < orderCarts.size(); i++) {
                    NewOrderInfo.DataBean.CartlistBean orderCart = orderCarts.get(i);
                    category.append(orderCart.getAddTime()).append(",");
                    localSkus.append(orderCart.getLocalSku()).append(",");
                }
                StringBuilder finalCategory = new StringBuilder(category.substring(0, category.length() - 1));
                StringBuilder finalLocalSkus = new StringBuilder(localSkus.substring(0, localSkus.length() - 1));

                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("category", finalCategory.toString());
                paramsMap.put("localSkus", finalLocalSkus.toString());
                paramsMap.put("userId", UserInfoPrefs.getParentUserId());

                HttpClientManager.getInstance().getWithToken("https://api.example/wxApp/wx/balance/getEcard", paramsMap, new ApiCallback() {
                    @Override
                    public void onSuccess(Response response, String result) {
                        try {
                            loadingDialog.dismiss();
                            CardInfo info = JsonUtils.fromJson(result, CardInfo.class);
                            if (info != null) {
                                if (info.getCode() == 1) {
                                    availableCards = info.getData().getAvailableCardList();
                                    List<CardInfo.DataBean.AvailableCardListBean> disabledCardList = info.getData().getDisabledCardList();
                                    availableCards.addAll(disabledCardList);
                                    showCardDialog(availableCards);

                                } else {
                                    ToastUtils.showLongToast(info.getMsg());
                                }

                            } else {
                                ToastUtils.showLongToast("getUsableCard数据解析失败");
                            }

                        } catch (Exception e) {
                            ToastUtils.showLongToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils.showLongToast(error);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onNetworkFailure(Call call, IOException e) {
                        ToastUtils.showLongToast(e.getMessage());
                        loadingDialog.dismiss();
                    }
                });
            }
        }


    }

    /**
     * Stores the list, creates the dialog once and reuses it afterwards, and shows it before
     * passing the cards.
     */
    private void showCardDialog(List<CardInfo.DataBean.AvailableCardListBean> availableCard) {
        this.availableCards = availableCard;
        if (cardDialog == null) {
            cardDialog = new ChooseCardDialog(OrderConfirmActivity.this, R.style.PickAddressDialog);
        }
        cardDialog.show();
        cardDialog.setCards(this.availableCards);
    }

    /**
     * 加载默认收货地址
     */
    private void loadDefaultAddress() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userId", UserInfoPrefs.getParentUserId());
        HttpClientManager.getInstance().getWithToken("https://api.example/wxApp/wx/address/getDefaultAddress", paramsMap, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    // Dismissed here, then applyAddress shows it again until the stock reply
                    // arrives.
                    loadingDialog.dismiss();
                    UserReceivingAddress info = JsonUtils.fromJson(result, UserReceivingAddress.class);
                    if (info != null) {
                        if (info.getCode() == 1) {
                            applyAddressResult(info);
                        } else {
                            ToastUtils.showLongToast(info.getMsg());
                        }
                    } else {
                        ToastUtils.showLongToast("UserReceivingAddress数据解析失败");
                    }
                } catch (Exception e) {
                    // An exception in parsing or applying the address, for example a missing data
                    // object, is only printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                loadingDialog.dismiss();
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 加载默认发票信息
     */
    private void loadDefaultInvoice() {
        Map<Object, Object> paramsMap = new HashMap<>(1);
        paramsMap.put("userId", UserInfoPrefs.getParentUserId());
        HttpClientManager.getInstance().postFormWithToken("https://api.example/wxApp/visitor/invoice/queryInvoiceDefault", paramsMap, new ApiCallback() {
            @Override

            public void onSuccess(Response response, String result) {
                DefaultInvoice defaultInvoiceInfo = JsonUtils.fromJson(result, DefaultInvoice.class);
                // The reply is dereferenced without a null check, so a body that parses to null
                // throws inside this callback.
                if (defaultInvoiceInfo.code == 1) {
                    defaultInvoice = defaultInvoiceInfo.data;
                    if (defaultInvoice != null) {
                        aadInvoiceLayout.setVisibility(View.GONE);
                        invoiceSelectLayout.setVisibility(View.VISIBLE);
                        //设置抬头 ， 邮件 ， 手机号
                        //并且根据个人公司 确定是否显示税号
                        if ("个人".equals(defaultInvoice.invoiceTitle)) {
                            taxNumberLayout.setVisibility(View.GONE);
                        } else {
                            taxNumberLayout.setVisibility(View.VISIBLE);
                            taxNumberView.setText(defaultInvoice.taxnumber);
                        }
                        // Setting this text is what lets buildPayParams pass its invoice check.
                        invoiceTitleView.setText(defaultInvoice.invoiceTitle);
                        invoiceEmailView.setText(defaultInvoice.invoiceEmail);
                        invoicePhoneView.setText(defaultInvoice.invoiceMob);

                    } else {
                        //默认发票显示为 添加发票页面
                        invoiceSelectLayout.setVisibility(View.GONE);
                        aadInvoiceLayout.setVisibility(View.VISIBLE);

                    }
                }
            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }
        });
    }


    /**
     * 加载运费
     */
    private void loadFreight() {

        // The freight quote uses selectedAddress when there is one, otherwise receivingAddress,
        // and nothing is requested while both are null.
        if (receivingAddress == null && selectedAddress == null) {
            return;
        }
        String addrDetail, areaFirst, areaSecond, areaThird, areaFourth;
        if (selectedAddress != null) {
            addrDetail = selectedAddress.getAddressInfo();
            areaFirst = String.valueOf(selectedAddress.getProvinceid());
            areaSecond = String.valueOf(selectedAddress.getCityid());
            areaThird = String.valueOf(selectedAddress.getAreaid());
            areaFourth = String.valueOf(selectedAddress.getFouridJd());
        } else {
            addrDetail = receivingAddress.getAddressInfo();
            areaFirst = String.valueOf(receivingAddress.getProvinceid());
            areaSecond = String.valueOf(receivingAddress.getCityid());
            areaThird = String.valueOf(receivingAddress.getAreaid());
            areaFourth = String.valueOf(receivingAddress.getFouridJd());
        }

        Map<String, String> paramsMap = new HashMap<>();
        if (cartOrder != null && cartOrder.getData() != null) {
            List<OrderCartInfo.DataBean> orderCarts = cartOrder.getData();
            paramsMap.put("addrDetail", addrDetail);
            paramsMap.put("areaFirst", areaFirst);
            paramsMap.put("areaSecond", areaSecond);
            paramsMap.put("areaThird", areaThird);
            paramsMap.put("areaFourth", areaFourth);
            // Freight and total are reset to goods-only values before the request, so a failed
            // reply leaves them as if freight were zero.
            freightTotal = 0;
            payAmount = goodsSubtotal;
            String strSKU = "";
            for (int i = 0; i < orderCarts.size(); i++) {
                OrderCartInfo.DataBean orderCart = orderCarts.get(i);
                Map<String, Object> skuMap = new HashMap<>();
                // Each item becomes a small JSON object with sku, quantity, store, goods id and
                // price, written in turn with "!" after it.
                skuMap.put("skuId", orderCart.getProp4());
                skuMap.put("num", orderCart.getGoodsNumber());
                skuMap.put("storeId", orderCart.getStoreId());
                skuMap.put("goodsId", orderCart.getGoodsId());
                skuMap.put("goodsPrice", orderCart.getGoodsServiceRelevance());
                strSKU += JsonUtils.toJson(skuMap) + "!";
            }
            // Removes the trailing "!", so for two items the value is "{...}!{...}"; this needs at
            // least one item.
            strSKU = strSKU.substring(0, strSKU.length() - 1);
            try {
                // The joined string is URL-encoded with UTF-8 before it goes into the query map.
                paramsMap.put("sku", URLEncoder.encode(strSKU, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        } else {
            // Same parameters from newOrder; when neither payload is present the request still
            // goes out with an empty map.
            if (newOrder != null) {
                List<NewOrderInfo.DataBean.CartlistBean> orderCarts = newOrder.getData().getCartlist();
                paramsMap.put("addrDetail", addrDetail);
                paramsMap.put("areaFirst", areaFirst);
                paramsMap.put("areaSecond", areaSecond);
                paramsMap.put("areaThird", areaThird);
                paramsMap.put("areaFourth", areaFourth);
                freightTotal = 0;
                payAmount = goodsSubtotal;
                String strSKU = "";
                for (int i = 0; i < orderCarts.size(); i++) {
                    NewOrderInfo.DataBean.CartlistBean orderCart = orderCarts.get(i);
                    Map<String, Object> skuMap = new HashMap<>();
                    skuMap.put("skuId", orderCart.getProp4());
                    skuMap.put("num", orderCart.getGoodsNumber());
                    skuMap.put("storeId", orderCart.getStoreId());
                    skuMap.put("goodsId", orderCart.getGoodsId());
                    skuMap.put("goodsPrice", orderCart.getGoodsServiceRelevance());
                    strSKU += JsonUtils.toJson(skuMap) + "!";
                }
                strSKU = strSKU.substring(0, strSKU.length() - 1);
                try {
                    paramsMap.put("sku", URLEncoder.encode(strSKU, "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        HttpClientManager.getInstance().getWithToken("https://api.example/wxApp/pub/shoppingcart/getFreightForOrder", paramsMap, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    JsonObject jsonObject = new JsonParser().parse(result).getAsJsonObject();
                    int code = jsonObject.get("code").getAsInt();
                    if (code == 1) {
                        if (freightMap == null) {
                            freightMap = new HashMap<>();
                        }
                        freightMap = JsonUtils.parseMap(jsonObject.get("data").getAsJsonObject().toString());

                        // Adds every value in the map; values 6.0 and 4.5 give freightTotal 10.5,
                        // and with a subtotal of 28.00 payAmount becomes 38.50.
                        double freight = 0;
                        for (String key : freightMap.keySet()) {
                            freight = ArithmeticUtils.add(freight, freightMap.get(key));
                        }
                        freightTotal = freight;
                        freightView.setText("¥" + CommonUtils.formatMoney(freightTotal));
                        payAmount = ArithmeticUtils.add(goodsSubtotal, freightTotal);
                        // Both total labels show money only from here on, including in points
                        // mode.
                        totalMoneyView.setText("¥" + CommonUtils.formatMoney(payAmount));
                        totalAmountView.setText("¥" + CommonUtils.formatMoney(payAmount));
                    } else {
                        //运费错误不影响后续支付流程
                        String msg = jsonObject.get("msg").getAsString();

                    }

                } catch (Exception e) {
                    // Parse errors, such as a missing code or a non-object data field, are shown
                    // as a toast.
                    ToastUtils.showLongToast(e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * @description:跳转到我的订单
     * @param: []
     */

    private void gotoOrders() {
        // Finishing after starting the next screen removes this one from the back stack.
        startActivity(new Intent(OrderConfirmActivity.this, MyOrdersActivity.class));
        finish();
    }

    /**
     * @description:跳转支付成功
     * @param: []
     */

    private void gotoPaySuccess() {
        // Opens the success page and finishes, as gotoOrders does.
        startActivity(new Intent(OrderConfirmActivity.this, PaySuccessActivity.class));
        finish();
    }


    /**
     * 选择地址回调
     *
     * @param item
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserAddressBean.DataBean item) {
        // A UserAddressBean posted elsewhere becomes selectedAddress and triggers freight and
        // stock checks.
        applySelectedAddress(item);
    }

    /**
     * 地址回调
     *
     * @param item
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserReceivingAddress.DataBean item) {
        // A UserReceivingAddress.DataBean posted elsewhere replaces receivingAddress; it is used
        // only while selectedAddress is null.
        applyAddress(item);
    }


    /**
     * 发票回调
     *
     * @param item
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InvoiceInfo.DataBean item) {
        // The posted invoice becomes selectedInvoice and replaces defaultInvoice in
        // buildPayParams; the rows follow the same "个人" rule as loadDefaultInvoice.
        selectedInvoice = item;
        if (selectedInvoice != null) {
            aadInvoiceLayout.setVisibility(View.GONE);
            invoiceSelectLayout.setVisibility(View.VISIBLE);
            if ("个人".equals(selectedInvoice.getInvoiceTitle())) {
                taxNumberLayout.setVisibility(View.GONE);
            } else {
                taxNumberLayout.setVisibility(View.VISIBLE);
                taxNumberView.setText(item.getTaxnumber());
            }
            invoiceTitleView.setText(selectedInvoice.getInvoiceTitle());
            invoiceEmailView.setText(selectedInvoice.getInvoiceEmail());
            invoicePhoneView.setText(selectedInvoice.getInvoiceMob());

        } else {
            aadInvoiceLayout.setVisibility(View.VISIBLE);
            invoiceSelectLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 添加发票回调
     *
     * @param item
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InvoiceAddedEvent item) {
        // Reloads the default invoice after one is added; selectedInvoice is left as it is, so a
        // picked invoice still wins when paying.
        loadDefaultInvoice();
    }

    /**
     * Any SelectableItem posted on the default bus closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectableItem item) {
        //关闭
        finish();
    }

    /**
     * Any String posted on the default bus reaches this subscriber and closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String item) {
        //关闭
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardInfo.DataBean.AvailableCardListBean item) {
        selectedCard = item;
        if (hasOutOfStock) {
            ToastUtils.showLongToast("存在无货商品，无法生成订单");
            return;
        }
        if (selectedCard == null) {
            ToastUtils.showLongToast("暂无余额卡");
            return;
        }
        // The balance is compared only when freight is above zero; for example payAmount 108.00
        // with freight 8.00 and a balance of 100.00 is refused.
        if (freightTotal > 0 && payAmount > selectedCard.getBalance()) {
            ToastUtils.showLongToast("余额卡金额不足");
            return;
        }

        String categoryName = item.getCategoryName();
        String categoryId = item.getCategoryId();
        // When cartOrder is null the newOrder branch below is taken, so newOrder must be set then.
        if (cartOrder != null) {
            // A category name containing "全部" accepts every item, so no per-item check runs.
            if (categoryName.contains("全部")) {

            } else {
                // For id "-1" the category name must contain each item's local SKU; the first item
                // that fails stops with a toast naming it.
                if ("-1".equals(categoryId)) {
                    for (int i = 0; i < cartOrder.getData().size(); i++) {
                        OrderCartInfo.DataBean bean = cartOrder.getData().get(i);
                        if (!categoryName.contains(bean.getLocalSku())) {
                            ToastUtils.showLongToast("您购买的" + bean.getGoodsName() + "商品不能使用该张余额卡");
                            return;
                        }
                    }
                } else {
                    // An empty or null category id accepts every item.
                    if (categoryId == null || "".equals(categoryId)) {

                    } else {

                        // Otherwise the id is a comma list and each item's getAddTime is split on
                        // "-"; an item passes if any part is in the list. With id "5,9", "3-9"
                        // passes at its second part, while "3-4" fails only at its last part.
                        String[] split = categoryId.split(",");
                        List<String> asList = new ArrayList<>(Arrays.asList(split));
                        for (OrderCartInfo.DataBean bean : cartOrder.getData()) {
                            String[] split1 = bean.getAddTime().split("-");

                            for (int j = 0; j < split1.length; j++) {
                                if (!asList.contains(split1[j])) {
                                    // The refusal is shown only after the last part has been
                                    // checked, so an earlier match breaks out first.
                                    if (j == split1.length - 1) {
                                        ToastUtils.showLongToast("您购买的" + bean.getGoodsName() + "商品不能使用该张余额卡");
                                        return;
                                    }
                                } else {//商品分类存在，直接跳出循环
                                    break;
                                }

                            }

                        }
                    }
                }
            }
        } else {
            if (categoryName.contains("全部")) {

            } else {
                if ("-1".equals(categoryId)) {
                    for (int i = 0; i < newOrder.getData().getCartlist().size(); i++) {
                        NewOrderInfo.DataBean.CartlistBean bean = newOrder.getData().getCartlist().get(i);
                        if (!categoryName.contains(bean.getLocalSku())) {
                            ToastUtils.showLongToast("您购买的" + bean.getGoodsName() + "商品不能使用该张余额卡");
                            return;
                        }
                    }
                } else {
                    if (categoryId == null || "".equals(categoryId)) {

                    } else {
                        String[] split = categoryId.split(",");
                        List<String> asList = new ArrayList<>(Arrays.asList(split));
                        for (NewOrderInfo.DataBean.CartlistBean bean : newOrder.getData().getCartlist()) {
                            String[] split1 = bean.getAddTime().split("-");

                            for (int j = 0; j < split1.length; j++) {
                                if (!asList.contains(split1[j])) {
                                    if (j == split1.length - 1) {
                                        ToastUtils.showLongToast("您购买的" + bean.getGoodsName() + "商品不能使用该张余额卡");
                                        return;
                                    }
                                } else {
                                    break;
                                }

                            }

                        }
                    }
                }
            }
        }
        // Reached only when every check above passed; the password entered next comes back as a
        // TextItem.
        openBalancePay();
    }

    /**
     * 选择微信支付
     */
    private void payByWechat() {
        Map<Object, Object> paramsMap = buildPayParams();
        if (paramsMap == null) {
            return;
        }
        paramsMap.put("payorigin", "wxApp");
        paramsMap.put("paymethod", "20");
        paramsMap.put("password", RsaUtils.encrypt(RsaUtils.encrypt("111111")));
        commitOrder(paramsMap);
    }


    /**
     * Copies each server error message onto the items with the same goods id and refreshes the
     * list; when several errors match one item, the last wins.
     */
    private void markErrorGoods(PayResponse response) {
        if (cartOrder != null && cartOrder.getData() != null) {
            List<PayResponse.DataBean.ErordataBean> errors = response.getData().getErordata();
            List<OrderCartInfo.DataBean> orderCarts = cartOrder.getData();
            for (int i = 0; i < orderCarts.size(); i++) {
                for (int j = 0; j < errors.size(); j++) {
                    if (orderCarts.get(i).getGoodsId() == errors.get(j).getGoodsid()) {
                        orderCarts.get(i).strError = errors.get(j).getMsg();
                    }
                }
            }
            goodsAdapter.setOrderCarts(orderCarts);
        } else {
            if (newOrder != null && newOrder.getData().getCartlist() != null) {
                List<PayResponse.DataBean.ErordataBean> errors = response.getData().getErordata();
                List<NewOrderInfo.DataBean.CartlistBean> orderCarts = newOrder.getData().getCartlist();
                for (int i = 0; i < orderCarts.size(); i++) {
                    for (int j = 0; j < errors.size(); j++) {
                        if (orderCarts.get(i).getGoodsId() == errors.get(j).getGoodsid()) {
                            orderCarts.get(i).strError = errors.get(j).getMsg();
                        }
                    }
                }
                goodsAdapter.setCartItems(orderCarts);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextItem textItem) {
        if (hasPointsPay && wechatPayCheck.isChecked()) {
            payByWechatWithPassword(textItem.text);
        } else {
            payByBalance(textItem.text);
        }

    }

    /**
     * 微信支付，带支付密码
     */
    private void payByWechatWithPassword(String psw) {
        Map<Object, Object> paramsMap = buildPayParams();
        if (paramsMap == null) {
            return;
        }
        paramsMap.put("payorigin", "wxApp");
        paramsMap.put("paymethod", "20");
        // Each encrypted field is encrypted and then Base64-encoded with RsaUtils.encrypt, the same nesting used
        // throughout this class.
        paramsMap.put("password", RsaUtils.encrypt(RsaUtils.encrypt(psw)));
        commitOrder(paramsMap);
    }

    /**
     * Unwraps the reply's data and applies it; a null data object throws inside applyAddress.
     */
    private void applyAddressResult(UserReceivingAddress info) {
        UserReceivingAddress.DataBean item = info.getData();
        applyAddress(item);
    }

    /**
     * Shows the address as province + city + area, plus the fourth level when it is neither null
     * nor the text "null"; for parts "A", "B", "C", "D" the label becomes "ABCD", and "地址：" plus
     * that and the street goes below.
     */
    private void applyAddress(UserReceivingAddress.DataBean item) {
        receivingAddress = item;
        addressId = item.getAddressid();
        usernameView.setText(receivingAddress.getAddressName());
        phoneView.setText(receivingAddress.getMobPhone());
        String address;
        if (receivingAddress.getFourName() != null && !"null".equals(receivingAddress.getFourName())) {
            address = receivingAddress.getProvincename() + receivingAddress.getCityname() + receivingAddress.getAreaname() + receivingAddress.getFourName();
            confirmAddressView.setText(address);
        } else {
            address = receivingAddress.getProvincename() + receivingAddress.getCityname() + receivingAddress.getAreaname();
            confirmAddressView.setText(address);
        }
        String textAddress = address + receivingAddress.getAddressInfo();
        addressView.setText("地址：" + textAddress);
        addressView.setVisibility(View.VISIBLE);
        // receivingAddress is replaced but selectedAddress is not cleared, so while one was
        // picked, the freight and stock requests below still use it.
        loadingDialog.show();
        loadFreight();
        checkStock();
    }

    /**
     * Stores the picked address, which from now on wins over receivingAddress, then reloads
     * freight and stock for it.
     */
    private void applySelectedAddress(UserAddressBean.DataBean item) {
        selectedAddress = item;
        addressId = selectedAddress.getAddressid();
        usernameView.setText(selectedAddress.getAddressName());
        phoneView.setText(selectedAddress.getMobPhone());
        String address;
        // The display is the same as in applyAddress.
        if (selectedAddress.getFourName() != null && !"null".equals(selectedAddress.getFourName())) {
            address = selectedAddress.getProvincename() + selectedAddress.getCityname() + selectedAddress.getAreaname() + selectedAddress.getFourName();
            confirmAddressView.setText(address);
        } else {
            address = selectedAddress.getProvincename() + selectedAddress.getCityname() + selectedAddress.getAreaname();
            confirmAddressView.setText(address);
        }
        String textAddress = address + selectedAddress.getAddressInfo();
        addressView.setText("地址：" + textAddress);
        addressView.setVisibility(View.VISIBLE);
        loadingDialog.show();
        loadFreight();
        checkStock();
    }

    /**
     * @description: 查询商品库存
     * @param: []
     */

    private void checkStock() {
        Map<String, String> paramsMap = new HashMap<>();
        // Runs only after an address was applied, so when selectedAddress is null receivingAddress
        // is set.
        if (selectedAddress == null) {
            paramsMap.put("areaFirst", String.valueOf(receivingAddress.getProvinceid()));
            paramsMap.put("areaSecond", String.valueOf(receivingAddress.getCityid()));
            paramsMap.put("areaThird", String.valueOf(receivingAddress.getAreaid()));
            paramsMap.put("areaFourth", String.valueOf(receivingAddress.getFouridJd()));
        } else {
            paramsMap.put("areaFirst", String.valueOf(selectedAddress.getProvinceid()));
            paramsMap.put("areaSecond", String.valueOf(selectedAddress.getCityid()));
            paramsMap.put("areaThird", String.valueOf(selectedAddress.getAreaid()));
            paramsMap.put("areaFourth", String.valueOf(selectedAddress.getFouridJd()));
        }
        if (cartOrder != null && cartOrder.getData() != null) {
            List<OrderCartInfo.DataBean> orderCarts = cartOrder.getData();
            String strSKU = "";
            for (int i = 0; i < orderCarts.size(); i++) {
                OrderCartInfo.DataBean orderCart = orderCarts.get(i);
                Map<String, Object> skuMap = new HashMap<>();
                skuMap.put("skuId", orderCart.getProp4());
                skuMap.put("num", orderCart.getGoodsNumber());
                skuMap.put("storeId", orderCart.getStoreId());
                skuMap.put("goodsId", orderCart.getGoodsId());
                skuMap.put("goodsPrice", orderCart.getGoodsServiceRelevance());
                strSKU += JsonUtils.toJson(skuMap) + "!";
            }
            strSKU = strSKU.substring(0, strSKU.length() - 1);
            try {
                paramsMap.put("sku", URLEncoder.encode(strSKU, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            if (newOrder != null && newOrder.getData().getCartlist() != null) {
                List<NewOrderInfo.DataBean.CartlistBean> orderCarts = newOrder.getData().getCartlist();
                String strSKU = "";
                for (int i = 0; i < orderCarts.size(); i++) {
                    NewOrderInfo.DataBean.CartlistBean orderCart = orderCarts.get(i);
                    Map<String, Object> skuMap = new HashMap<>();
                    skuMap.put("skuId", orderCart.getProp4());
                    skuMap.put("num", orderCart.getGoodsNumber());
                    skuMap.put("storeId", orderCart.getStoreId());
                    skuMap.put("goodsId", orderCart.getGoodsId());
                    skuMap.put("goodsPrice", orderCart.getGoodsServiceRelevance());
                    strSKU += JsonUtils.toJson(skuMap) + "!";
                }
                strSKU = strSKU.substring(0, strSKU.length() - 1);
                try {
                    paramsMap.put("sku", URLEncoder.encode(strSKU, "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        String s = "checkGoodsStorage: " + paramsMap.toString();
        HttpClientManager.getInstance().getWithToken("https://api.example/wxApp/visitor/jd/orderStorageJD", paramsMap, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    // Dismissing here ends the loading shown by applyAddress or
                    // applySelectedAddress.
                    loadingDialog.dismiss();
                    GoodStorage goodStorage = JsonUtils.fromJson(result, GoodStorage.class);
                    if (null != goodStorage && goodStorage.getCode() == 1) {
                        applyStorage(goodStorage);
                    }
                } catch (Exception e) {
                    ToastUtils.showLongToast(e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                loadingDialog.dismiss();
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Applies the stock reply only when it has one entry per item; otherwise the flag is left as
     * it was and the list is just refreshed.
     */
    private void applyStorage(GoodStorage storage) {
        List<GoodStorage.DataBean> goods = storage.getData();
        if (cartOrder != null && cartOrder.getData() != null) {
            List<OrderCartInfo.DataBean> orderCarts = cartOrder.getData();
            if (null != goods && null != orderCarts && goods.size() == orderCarts.size()) {
                // The button colour follows the entries in order: for ["有货", "无货", "有货"] it turns
                // red, then grey, and stays grey because the flag is already set.
                hasOutOfStock = false;
                for (int i = 0; i < goods.size(); i++) {
                    GoodStorage.DataBean good = goods.get(i);
                    if ("无货".equals(good.getMsg())) {
                        // hasOutOfStock is cleared before the loop and set by any out-of-stock
                        // entry.
                        hasOutOfStock = true;
                        goPayButton.setBackgroundResource(R.drawable.shape_gray_bg_radius180);
                    } else if (!hasOutOfStock) {
                        hasOutOfStock = false;
                        goPayButton.setBackgroundResource(R.drawable.selector_red_radius);
                    }
                    for (OrderCartInfo.DataBean orderCart : orderCarts) {
                        // The stock message is attached to every item whose getProp4 equals the
                        // entry's sku id, and the adapter shows it on refresh.
                        if (orderCart.getProp4().equals(good.getSkuId())) {
                            orderCart.strStorage = good.getMsg();
                        }
                    }
                }
            }
            goodsAdapter.setOrderCarts(orderCarts);
        } else {
            if (newOrder != null) {
                List<NewOrderInfo.DataBean.CartlistBean> orderCarts = newOrder.getData().getCartlist();
                if (null != goods && null != orderCarts && goods.size() == orderCarts.size()) {
                    hasOutOfStock = false;
                    for (int i = 0; i < goods.size(); i++) {
                        GoodStorage.DataBean good = goods.get(i);
                        if ("无货".equals(good.getMsg())) {
                            hasOutOfStock = true;
                            goPayButton.setBackgroundResource(R.drawable.shape_gray_bg_radius180);
                        } else if (!hasOutOfStock) {
                            hasOutOfStock = false;
                            goPayButton.setBackgroundResource(R.drawable.selector_red_radius);
                        }
                        for (NewOrderInfo.DataBean.CartlistBean orderCart : orderCarts) {
                            if (orderCart.getProp4().equals(good.getSkuId())) {
                                orderCart.strStorage = good.getMsg();
                            }
                        }
                        // For the second payload shape an entry with code "0" also greys the
                        // button, without setting hasOutOfStock.
                        if ("0".equals(good.getCode())) {
                            goPayButton.setBackgroundResource(R.drawable.shape_gray_bg_radius180);
                        }
                    }
                }
                goodsAdapter.setCartItems(orderCarts);
            }
        }
    }

    /**
     * 余额支付
     */
    private void payByBalance(String psw) {
        Map<Object, Object> paramsMap = buildPayParams();
        if (paramsMap == null) {
            return;
        }
        paramsMap.put("paymethod", "10");
        if (balancePayLayout.isEnabled()) {
            paramsMap.put("cardId", String.valueOf(selectedCard.getCardId()));
            paramsMap.put("totalFee", RsaUtils.encrypt(RsaUtils.encrypt(String.valueOf(selectedCard.getBalance()))));
        } else {
            paramsMap.put("cardId", 0);
            paramsMap.put("totalFee", 0);
        }
        paramsMap.put("cardType", "0");
        // The password is run through RsaUtils.encrypt twice, as the mobile and amount fields are.
        paramsMap.put("password", RsaUtils.encrypt(RsaUtils.encrypt(psw)));
        paramsMap.put("payorigin", "yueApp");
        commitOrder(paramsMap);
    }

    /**
     * @description:支付宝支付
     */

    private void payByAliPay() {
        Map<Object, Object> paramsMap = buildPayParams();
        if (paramsMap == null) {
            return;
        }
        paramsMap.put("payorigin", "aliApp");
        paramsMap.put("paymethod", "30");
        commitOrder(paramsMap);
    }

    /**
     * Posts the order as JSON. Code 0 goes to checkPayErrors, code 1 to handlePayResponse, code -1
     * closes the screen and shows the message, and any other code only shows the message.
     */
    private void commitOrder(Map<Object, Object> paramsMap) {
        String s = "gotoPay: " + paramsMap.toString();
        // Each of the three callbacks closes this dialog before handling the reply.
        loadingDialog.show();


        HttpClientManager.getInstance().postJsonWithToken("https://api.example/wxApp/pub/order/commitOrderEncrypt", paramsMap, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                loadingDialog.dismiss();
                try {
                    JsonObject jsonObject = new JsonParser().parse(result).getAsJsonObject();
                    int code = jsonObject.get("code").getAsInt();
                    String msg = jsonObject.get("msg").getAsString();
                    // Code 0 may still carry per-item errors, so it goes to checkPayErrors rather
                    // than straight to a toast. Parse failures are shown as a toast.
                    if (code == 0) {
                        checkPayErrors(result, jsonObject, msg);
                    } else if (code == 1) {
                        handlePayResponse(result);
                    } else if (code == -1) {
                        finish();
                        ToastUtils.showLongToast(msg);
                    } else {
                        ToastUtils.showLongToast(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showLongToast(e.getMessage());
                }

            }

            @Override
            public void onError(String error) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(error);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Decides between a plain message and per-item errors for a code 0 reply.
     */
    private void checkPayErrors(String result, JsonObject jsonObject, String msg) {
        // "商品不存在" is shown as it stands, without looking for per-item errors.
        if (msg.equals("商品不存在")) {
            ToastUtils.showLongToast(msg);
            return;
        }

        // The instanceof check leaves data null when it is missing, JSON null or not an object, so
        // getAsJsonObject is not called on those.
        JsonObject data = jsonObject.get("data") instanceof JsonObject ? jsonObject.get("data").getAsJsonObject() : null;
        if (data == null || !data.has("erordata")) {
            ToastUtils.showLongToast(msg);
            return;
        }

        JsonElement element = data.get("erordata");
        JsonArray info = null;
        if (element != null && element.isJsonArray()) {
            info = data.get("erordata").getAsJsonArray();
        }

        // A missing, non-array or empty erordata list shows the server message; a non-empty list
        // goes on to mark the failing items.
        if (info == null || info.size() == 0) {
            //支付失败，显示错误信息
            ToastUtils.showLongToast(msg);
        } else {
            handlePayResponse(result);
        }
    }

    /**
     * Parses the full reply: code 0 marks failing items, code 1 starts payment, any other code
     * does nothing further.
     */
    private void handlePayResponse(String result) {
        PayResponse payResponse = JsonUtils.fromJson(result, PayResponse.class);
        if (payResponse != null) {
            if (payResponse.getCode() == 0) {
                markErrorGoods(payResponse);
            } else if (payResponse.getCode() == 1) {
                startPayByType(payResponse);
            }
        } else {
            ToastUtils.showLongToast("PayResponse数据解析错误");
        }
    }

    /**
     * Starts payment by the server's payEnum: YUE_PAY opens the success page, WX_PAY sends a
     * request to WeChat, ALI_PAY stores the trade number, UNION_PAY opens PayUnionChooseActivity
     * with the whole reply; any other value does nothing.
     */
    private void startPayByType(PayResponse payResponse) {
        String payEnum = payResponse.getData().getPayEnum();
        if ("YUE_PAY".equals(payEnum)) {
            gotoPaySuccess();
        } else if ("WX_PAY".equals(payEnum)) {
            IWXAPI wxapi = WXAPIFactory.createWXAPI(OrderConfirmActivity.this, null);
            // The app id must be registered with the API object before sendReq.
            wxapi.registerApp("YOUR_WECHAT_APP_ID");
            PayResponse.DataBean.WxAppPayModel wxAppPayModel = payResponse.getData().wxAppPayModel;
            // Every PayReq field comes from the server's model; when that model is absent no
            // request is sent and no message is shown.
            if (null != wxAppPayModel) {
                PayReq req = new PayReq();
                req.appId = wxAppPayModel.getAppId();
                req.partnerId = wxAppPayModel.getPartnerid();
                req.prepayId = wxAppPayModel.getPrepayid();
                req.packageValue = wxAppPayModel.getPrePayPackage();
                req.nonceStr = wxAppPayModel.getNonceStr();
                req.timeStamp = wxAppPayModel.getTimeStamp();
                req.sign = wxAppPayModel.getPaySign();
                // The WeChat SDK hands extData back with the pay result, so the result handler can
                // tell this request came from order commit.
                req.extData = Constants.WX_PAY_COMMIT_ORDER_TAG;
                wxapi.sendReq(req);
            }
        } else if ("ALI_PAY".equals(payEnum)) {
            aliOutTradeNo = payResponse.getData().aliAppPayModel.getOutTradeNo();
        } else if ("UNION_PAY".equals(payEnum)) {
            Intent intent = new Intent(OrderConfirmActivity.this, PayUnionChooseActivity.class);
            // PayResponse goes in as a single extra under "pay_info", and this screen finishes.
            intent.putExtra("pay_info", payResponse);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Builds the shared order parameters, or returns null after a toast when no address or invoice
     * is shown, or when neither goods payload has items; payment methods add their own fields
     * afterwards.
     */
    private Map<Object, Object> buildPayParams() {
        String textAddress;
        // The address text is set only by applyAddress and applySelectedAddress, so passing this
        // check means at least one address object is set.
        if ("".equals(addressView.getText().toString())) {
            ToastUtils.showLongToast("请选择地址");
            return null;
        }
        if ("".equals(invoiceTitleView.getText().toString())) {
            ToastUtils.showLongToast("请选择发票,若无发票请添加一张发票！");
            return null;
        }
        Map<Object, Object> paramsMap = new HashMap<>();
        paramsMap.put("appId", "YOUR_WECHAT_APP_ID");
        // selectedAddress wins; receivingAddress is used otherwise. psa carries the region text
        // without the street, for example "ABC" when the fourth level is "null".
        if (selectedAddress != null) {
            if (selectedAddress.getFourName() != null && !"null".equals(selectedAddress.getFourName())) {
                textAddress = selectedAddress.getProvincename() + selectedAddress.getCityname() + selectedAddress.getAreaname() + selectedAddress.getFourName();
            } else {
                textAddress = selectedAddress.getProvincename() + selectedAddress.getCityname() + selectedAddress.getAreaname();
            }
            paramsMap.put("addressInfo", selectedAddress.getAddressInfo());
            // The mobile number is run through RsaUtils.encrypt twice; the other address fields go
            // as they are.
            paramsMap.put("addressMobile", RsaUtils.encrypt(RsaUtils.encrypt(selectedAddress.getMobPhone())));
            paramsMap.put("addressName", selectedAddress.getAddressName());
            paramsMap.put("addressPhone", selectedAddress.getTelPhone());
            paramsMap.put("addressZip", selectedAddress.getZipcode());
            paramsMap.put("addressid", selectedAddress.getAddressid());
            paramsMap.put("areaFirst", selectedAddress.getProvinceid());
            paramsMap.put("areaFourth", selectedAddress.getFouridJd());
            paramsMap.put("areaSecond", selectedAddress.getCityid());
            paramsMap.put("areaThird", selectedAddress.getAreaid());
        } else {
            if (receivingAddress.getFourName() != null && !"null".equals(receivingAddress.getFourName())) {
                textAddress = receivingAddress.getProvincename() + receivingAddress.getCityname() + receivingAddress.getAreaname() + receivingAddress.getFourName();
            } else {
                textAddress = receivingAddress.getProvincename() + receivingAddress.getCityname() + receivingAddress.getAreaname();
            }
            paramsMap.put("addressInfo", receivingAddress.getAddressInfo());
            paramsMap.put("addressMobile", RsaUtils.encrypt(RsaUtils.encrypt(receivingAddress.getMobPhone())));
            paramsMap.put("addressName", receivingAddress.getAddressName());
            paramsMap.put("addressPhone", receivingAddress.getTelPhone());
            paramsMap.put("addressZip", receivingAddress.getZipcode());
            paramsMap.put("addressid", receivingAddress.getAddressid());
            paramsMap.put("areaFirst", receivingAddress.getProvinceid());
            paramsMap.put("areaFourth", receivingAddress.getFouridJd());
            paramsMap.put("areaSecond", receivingAddress.getCityid());
            paramsMap.put("areaThird", receivingAddress.getAreaid());
        }
        paramsMap.put("psa", textAddress);

        // The title check above means an invoice was shown, so defaultInvoice is set whenever
        // selectedInvoice is null.
        if (selectedInvoice == null) {
            paramsMap.put("invoiceId", defaultInvoice.userInvoiceId);
            paramsMap.put("invoiceMail", defaultInvoice.invoiceEmail);
            paramsMap.put("invoicePhone", defaultInvoice.invoiceMob);
            paramsMap.put("invoiceRaised", defaultInvoice.invoiceTitle);
            // An invoice user type of 0 sends an empty tax number, any other type sends the stored
            // one.
            if (defaultInvoice.invoiceUserType == 0) {
                paramsMap.put("invoiceTaxNumber", "");
            } else {
                paramsMap.put("invoiceTaxNumber", defaultInvoice.taxnumber);
            }
        } else {
            paramsMap.put("invoiceId", selectedInvoice.getUserInvoiceId());
            paramsMap.put("invoiceMail", selectedInvoice.getInvoiceEmail());
            paramsMap.put("invoicePhone", selectedInvoice.getInvoiceMob());
            paramsMap.put("invoiceRaised", selectedInvoice.getInvoiceTitle());
            if (selectedInvoice.getInvoiceUserType() == 0) {
                paramsMap.put("invoiceTaxNumber", "");
            } else {
                paramsMap.put("invoiceTaxNumber", selectedInvoice.getTaxnumber());
            }
        }


        paramsMap.put("userId", MyApplication.userInfo.getParentUserInfo().getUserid());
        paramsMap.put("userCode", "");


        List<String> goodsId = new ArrayList<>();
        List<String> shpCartId = new ArrayList<>();
        List<String> prices = new ArrayList<>();
        List<String> gwPrices = new ArrayList<>();
        List<String> number = new ArrayList<>();
        List<String> storeId = new ArrayList<>();
        List<String> spec = new ArrayList<>();
        List<String> payPrice = new ArrayList<>();
        // Builds parallel lists with one entry per item, in cart order, for goods id, cart id,
        // prices, quantity and store.
        if (cartOrder != null && cartOrder.getData() != null) {
            List<OrderCartInfo.DataBean> orderCarts = cartOrder.getData();
            int integralTotal = 0;
            for (int i = 0; i < orderCarts.size(); i++) {
                OrderCartInfo.DataBean cartInfo = orderCarts.get(i);
                goodsId.add(String.valueOf(cartInfo.getGoodsId()));
                // A cart id of 0 is sent as "-999".
                if (cartInfo.getCartId() == 0) {
                    shpCartId.add("-999");
                } else {
                    shpCartId.add(String.valueOf(cartInfo.getCartId()));
                }

                prices.add(String.valueOf(cartInfo.getProp3()));
                gwPrices.add(String.valueOf(cartInfo.getGoodsServiceDesc()));
                payPrice.add(String.valueOf(cartInfo.getGoodsServiceRelevance()));
                number.add(String.valueOf(cartInfo.getGoodsNumber()));
                storeId.add(String.valueOf(cartInfo.getStoreId()));
                // Spec gets an entry only for items with spec info, with commas changed to "##",
                // so "a,b" becomes "a##b"; its indices can therefore differ from the other lists.
                if (cartInfo.getSpecInfo() != null) {//空指针
                    spec.add(cartInfo.getSpecInfo().replaceAll(",", "##"));
                }
                // Written on every pass, so the last item's pay method is the one sent.
                paramsMap.put("orderPayMethod", cartInfo.getPayMethod());
                //商城积分抵用多少元积分
                integralTotal += Integer.parseInt(cartInfo.getIntegralCount()) * cartInfo.getGoodsNumber();
            }

            paramsMap.put("goodsId", goodsId);
            paramsMap.put("gwPrice", gwPrices);
            paramsMap.put("number", number);
            paramsMap.put("price", prices);
            paramsMap.put("shoppingCartId", shpCartId);
            //规格字段  商品有规格传
            paramsMap.put("spec", spec);
            paramsMap.put("storeid", storeId);
            paramsMap.put("payPrice", payPrice);
            // Pay method "1" sends 0 points; otherwise the local total, for example 10 × 2 + 5 × 1
            // = 25.
            if ("1".equals(orderCarts.get(0).getPayMethod())) {
                paramsMap.put("integralPayCount", 0);//商城积分抵用多少元积分
            } else {
                paramsMap.put("integralPayCount", integralTotal);

            }
        } else if (newOrder != null && newOrder.getData().getCartlist() != null) {
            List<NewOrderInfo.DataBean.CartlistBean> orderCarts = newOrder.getData().getCartlist();
            int integralTotal = 0;
            for (int i = 0; i < orderCarts.size(); i++) {
                NewOrderInfo.DataBean.CartlistBean cartInfo = orderCarts.get(i);
                goodsId.add(String.valueOf(cartInfo.getGoodsId()));
                if (cartInfo.getCartId() == 0) {
                    shpCartId.add("-999");
                } else {
                    shpCartId.add(String.valueOf(cartInfo.getCartId()));
                }
                prices.add(String.valueOf(cartInfo.getProp3()));
                gwPrices.add(String.valueOf(cartInfo.getGoodsServiceDesc()));
                payPrice.add(String.valueOf(cartInfo.getGoodsServiceRelevance()));
                number.add(String.valueOf(cartInfo.getGoodsNumber()));
                storeId.add(String.valueOf(cartInfo.getStoreId()));
                if (cartInfo.getSpecInfo() != null) {//空指针
                    spec.add(cartInfo.getSpecInfo().replaceAll(",", "##"));
                }
                paramsMap.put("orderPayMethod", cartInfo.getProp1());
                //商城积分抵用多少元积分
                integralTotal += cartInfo.getProp2() * cartInfo.getGoodsNumber();
            }

            paramsMap.put("goodsId", goodsId);
            paramsMap.put("gwPrice", gwPrices);
            paramsMap.put("number", number);
            paramsMap.put("price", prices);
            paramsMap.put("shoppingCartId", shpCartId);
            //规格字段  商品有规格传
            paramsMap.put("spec", spec);
            paramsMap.put("storeid", storeId);
            paramsMap.put("payPrice", payPrice);
            if (1 == orderCarts.get(0).getProp1()) {
                paramsMap.put("integralPayCount", 0);//商城积分抵用多少元积分
            } else {
                paramsMap.put("integralPayCount", integralTotal);

            }
        } else {
            return null;
        }
        return paramsMap;
    }

    /**
     * 显示发票声明
     */
    private void showInvoiceNotice() {
        BottomSheetDialog addressBottomSheetDialog;
        addressBottomSheetDialog = new BottomSheetDialog(this);
        View noticeView = LayoutInflater.from(this).inflate(
                R.layout.view_pop_invoince_notice, null, false);
        Button btSure = noticeView.findViewById(R.id.bt_sure);
        btSure.setOnClickListener(v -> {
            addressBottomSheetDialog.dismiss();
        });
        addressBottomSheetDialog.setContentView(noticeView);
        addressBottomSheetDialog.show();
    }

    /**
     * Shows a one-button message; both listeners are empty, so the dialog only informs and the pay
     * flow stays stopped.
     */
    private void showAlertDialog(String msg) {
        AlertDialogBuilder.Builder builder = new AlertDialogBuilder.Builder(this);
        builder.setMessage(msg);
        builder.setPositiveButton(getString(R.string.common_confirm));
        builder.setButtonListener(new AlertDialogBuilder.ButtonListener() {
            @Override
            public void onPositiveClick(DialogInterfaceHolder dialog) {

            }

            @Override
            public void onNegativeClick(DialogInterfaceHolder dialog) {

            }
        });
        builder.show();
    }

    /**
     * 支付密码校验结果：已设置则进入支付页，否则去设置支付密码
     */
    @Override
    public void showLoading(boolean show) {
        // Extras follow the same rules as in openBalancePay. A false result sends the user to set a
        // pay password first.
        loadingDialog.dismiss();
        // The dismiss ends the loading that openBalancePay showed before asking the presenter to
        // check the password.
        if (show) {
            Intent intent = new Intent(this, BalancePayActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (balancePayLayout.isEnabled()) {
                intent.putExtra("pay_money_count", payAmount);
            } else {
                intent.putExtra("is_integral", true);
                intent.putExtra("integral_count", integralTotal);
            }
            if (hasPointsPay && wechatPayCheck.isChecked()) {
                intent.putExtra("is_integral", true);
                intent.putExtra("integral_count", integralTotal);
            }
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ModifyPayPswActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    /**
     * 已登录时：有支付密码则进入支付页，否则先校验支付密码
     */
    private void openBalancePay() {
        if (UserInfoPrefs.isLoggedIn()) {
            if (UserInfoPrefs.getParentUserInfo().isPayPswExist) {
                Intent intent = new Intent(this, BalancePayActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Money mode sends payAmount, for example 38.50; points mode sends is_integral
                // true and integralTotal, for example 25. In points mode with WeChat checked the
                // points extras are added as well.
                if (balancePayLayout.isEnabled()) {
                    intent.putExtra("pay_money_count", payAmount);
                } else {
                    intent.putExtra("is_integral", true);
                    intent.putExtra("integral_count", integralTotal);
                }
                if (hasPointsPay && wechatPayCheck.isChecked()) {
                    intent.putExtra("is_integral", true);
                    intent.putExtra("integral_count", integralTotal);
                }
                startActivity(intent);
            } else {
                // The presenter is created once and reused; onDestroy detaches it.
                if (passwordDialog == null) {
                    passwordDialog = new PayPasswordPresenter(this);
                }
                loadingDialog.show();
                passwordDialog.checkPayPassword();
            }
        }
    }

}
