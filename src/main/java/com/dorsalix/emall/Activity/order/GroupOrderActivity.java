/*
 * Runs the confirmation and payment screen for a group-buy order, either joining a group (group_id
 * extra) or starting one from a goods item (goods_id extra). The cart arrives as a sticky
 * OrderCartInfo event, and refreshPrice turns it into money and integral totals; setting an
 * address then fires the freight and stock requests that adjust payMoney and hasNoStock. Address,
 * invoice, card, password and payment results all return through EventBus subscribers, so the
 * activity stays registered from onCreate to onDestroy. Pressing pay builds one parameter map from
 * the address, invoice and cart, posts it, and branches on the returned payEnum.
 */
package com.dorsalix.emall.Activity.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dorsalix.emall.Activity.GroupPayUnionActivity;
import com.dorsalix.emall.Activity.address.AddressListActivity;
import com.dorsalix.emall.Activity.invoice.InvoiceListActivity;
import com.dorsalix.emall.Activity.mine.ModifyPayPswActivity;
import com.dorsalix.emall.Activity.mine.MyGroupListActivity;
import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Base.DSBaseActivity;
import app.ui.dialog.DialogInterfaceHolder;
import app.ui.dialog.AlertDialogBuilder;
import com.dorsalix.emall.Event.CancelGroupEvent;
import com.dorsalix.emall.Event.CloseOrderEvent;
import com.dorsalix.emall.Event.GroupRefreshEvent;
import app.event.InvoiceAddedEvent;
import app.event.TextItem;
import com.dorsalix.emall.Model.AliPayResult;
import com.dorsalix.emall.Model.CardInfo;
import com.dorsalix.emall.Model.DefaultInvoice;
import com.dorsalix.emall.Model.GoodStorage;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.Model.InvoiceInfo;
import com.dorsalix.emall.Model.OrderCartInfo;
import com.dorsalix.emall.Model.PayResponse;
import com.dorsalix.emall.Model.UserAddressBean;
import com.dorsalix.emall.Model.UserReceivingAddress;
import com.dorsalix.emall.Model.WxPaySuccess;
import app.presenter.user.PayPasswordPresenter;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Adapter.order.OrderGoodsAdapter;
import com.dorsalix.emall.Tools.AppStorage;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.CryptoUtils;
import com.dorsalix.emall.Tools.EditTextUtils;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ArithmeticUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.View.OrderView;
import com.dorsalix.emall.View.order.ChooseCardDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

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
 * 拼团下单界面
 */
public class GroupOrderActivity extends DSBaseActivity implements OrderView {

    public static final String NEW_COMMIT_ORDER_INFO = "new_commit_order_info";
    public static final String COMMIT_ORDER_INFO = "commit_order_info";

    //    TextView
    TextView addressNameText; //收货人姓名
    TextView orderPhoneText; //收件人电话
    TextView addressText; //收货地址


    //    RelativeLayout
    private RelativeLayout invoiceRelativeLayout; //发票信息

    private TextView invoiceIntroText; //发票信息介绍
    private TextView goodsCountText; //商品件数
    private TextView goodsPriceText; //商品总价
    private TextView totalMoneyText; //获取总价
    private TextView confirmAddressText; //确认地址
    private TextView freightPriceText; //运费价格
    private TextView totalAmountText; //合计总额
    private TextView invoiceUpText; //发票抬头
    private TextView invoicePhoneText; //收票人电话
    private TextView invoiceEmailText; //收票人邮箱

    private TextView taxNumberText; //税号
    private TextView invoiceNoticeText;
    private TextView paymentMethodText;

    private OrderGoodsAdapter goodsAdapter;
    /**
     * Cart lines for this order, set only by the sticky OrderCartInfo subscriber; every price,
     * stock, freight and order-parameter routine reads its data list, and most of them do nothing
     * while it is null.
     */
    private OrderCartInfo cartInfo;


    private RelativeLayout balancePayLayout; //余额支付
    private RelativeLayout wechatPayLayout; //微信支付
    private RelativeLayout treasurePayLayout; //支付宝支付

    private Button goPayButton; //立即支付


    private CheckBox wechatPayCheck;
    private CheckBox treasurePayCheck;

    private LinearLayout addressLayout;

    private LinearLayout invoiceUpLayout;
    private LinearLayout invoicePhoneLayout;
    private LinearLayout invoiceEmailLayout;
    private LinearLayout taxNumberLayout;
    private LinearLayout aadInvoiceLayout;
    private LinearLayout invoiceLayout;
    private TextView titleText;


    ImageView arrowImage;
    private ImageView backImage;

    /**
     * Server default invoice from loadDefaultInvoice; buildOrderParams falls back to it whenever
     * invoiceInfo, the invoice the user picked, is still null.
     */
    private DefaultInvoice.DataBean defaultInvoice;
    private InvoiceInfo.DataBean invoiceInfo;

    public RecyclerView goodsRecyclerView;
    private ChooseCardDialog cardDialog;

    /**
     * Set from the group_id extra, -1 when absent; a value other than -1 selects the join-group
     * endpoint in submitOrder and is sent as "id" in buildOrderParams.
     */
    private int groupId;//拼团id
    /**
     * Id of the address now shown, passed as "aid" to AddressListActivity; -1 means no address has
     * been applied yet.
     */
    int addressId = -1; //选择地址编号
    /**
     * Default address from loadDefaultAddress, while userAddress holds one picked from the address
     * list; buildOrderParams and requestGoodsStorage prefer userAddress whenever it is non-null.
     */
    private UserReceivingAddress.DataBean receivingAddress;
    private List<CardInfo.DataBean.AvailableCardListBean> cardList;
    private CardInfo.DataBean.AvailableCardListBean selectedCard;
    /**
     * Set by applyGoodsStorage when the stock response reports "无货"; while true, both the pay
     * button and the card handler refuse to continue.
     */
    private boolean hasNoStock = false;
    /**
     * Goods subtotal summed in refreshPrice; requestFreight resets payMoney back to this value
     * before adding freight.
     */
    private double totalPrice;
    /**
     * Sum of all freight entries from the last successful freight response; reset to zero at the
     * start of each requestFreight call.
     */
    private double freight;
    private double payMoney;//实际付款
    /**
     * Per-key freight amounts as returned by the freight endpoint; only their sum is used.
     */
    private Map<String, Double> freightMap;

    /**
     * Integral points needed for the whole cart, integralCount times quantity per line, summed in
     * refreshPrice and passed to BalancePayActivity as integral_count.
     */
    int integralTotal = 0;//所有商品可抵消的积分
    /**
     * True when the first cart line has payMethod "2"; together with the WeChat check it routes a
     * password event to the WeChat password payment instead of the balance one.
     */
    private boolean isIntegralPay = false;//是否支持积分支付
    private int goodsId;
    private UserAddressBean.DataBean userAddress;
    private PayPasswordPresenter payPasswordPresenter;
    /**
     * Filled from the ALI_PAY response and sent as outTradeNo when queryAliPayStatus asks the
     * server for the order status.
     */
    private String aliOutTradeNo = "";//阿里支付交易号
    /**
     * Order id taken from a WX_PAY response; deleteGroupOrder does nothing until it is set.
     */
    private String orderId;


    /**
     * Shows a non-cancelable loading dialog right after starting the default address and invoice
     * requests; it is dismissed by the address callback and later by the stock callback that the
     * address triggers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarColorRes(getResources().getColor(R.color.white));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        groupId = intent.getIntExtra("group_id", -1);
        goodsId = intent.getIntExtra("goods_id", -1);
        initView();
        bindListeners();
        refreshPrice();

//请求默认地址
        loadDefaultAddress();

//        默认发票
        loadDefaultInvoice();

        loadingDialog.show();
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Unregisters from EventBus so no subscriber runs on the destroyed activity, and detaches the
     * presenter if one was created for a password check.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (payPasswordPresenter != null) payPasswordPresenter.detachView();
    }

    /**
     * Sets only group_id, so goods_id falls back to -1 in onCreate and the order is submitted as
     * joining the existing group.
     */
    public static void startGroupOrder(Context context, int groupId) {
        Intent intent = new Intent(context, GroupOrderActivity.class);
        intent.putExtra("group_id", groupId);
        context.startActivity(intent);
    }

    /**
     * Sets only goods_id, so group_id stays -1 and submitOrder uses the endpoint for starting a
     * new group; buildOrderParams also sends this id under "goodsId".
     */
    public static void startGoodsOrder(Context context, int goodsId) {
        Intent intent = new Intent(context, GroupOrderActivity.class);
        intent.putExtra("goods_id", goodsId);
        context.startActivity(intent);
    }


    /**
     * Sticky, so a cart posted before this screen subscribed is still delivered; each delivery
     * replaces cartInfo and recomputes the totals and goods list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(OrderCartInfo cartInfo) {
        this.cartInfo = cartInfo;
        refreshPrice();
    }


    /**
     * Single click dispatcher for the views wired in bindListeners and initView; the fast-click
     * guard drops a second tap that comes too soon, so one press cannot submit or open a page
     * twice.
     */
    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        if (ThrottleUtils.isFastClick()) return;

        switch (view.getId()) {
            case R.id.img_back://关闭
                finish();
                break;
            case R.id.btn_go_pay://去支付
                // Out-of-stock goods stop the pay flow before any address check or request is
                // made.
                if (hasNoStock) {
                    ToastUtils.show("存在无货商品，无法生成订单");
                    return;
                }
                // A prop1 of "0" on the shown address makes the confirm dialog pop up with that
                // address name; the default address is checked first, the list-picked one only
                // when there is no default.
                if (receivingAddress != null) {
                    if ("0".equals(receivingAddress.getProp1())) {
                        showAddressErrorDialog("地址“" + receivingAddress.getAddressName() + "”信息有误,请手动更改地址信息");
                        if (userAddress == null) return;
                    }
                } else if (userAddress != null) {
                    if ("0".equals(userAddress.getProp1())) {
                        showAddressErrorDialog("地址“" + userAddress.getAddressName() + "”信息有误,请手动更改地址信息");
                        return;
                    }
                }

                // The balance row is disabled only by refreshPrice for integral goods with zero
                // cash to pay; in that case the WeChat and Alipay checks are skipped and the
                // integral path goes through payWithBalance.
                if (balancePayLayout.isEnabled()) {
                    if (treasurePayCheck.isChecked()) {
                    } else if (wechatPayCheck.isChecked()) {
                        if (EditTextUtils.isWeChatInstalled()) {
                            payWithWechat();
                        } else {
                            ToastUtils.show("您未安装微信");
                        }
                    } else {
                        ToastUtils.show("请选择支付方式");
                    }
                } else {
                    payWithBalance();
                }
                break;
            // Opens the address list with the current addressId so it can mark the selection; the
            // chosen address comes back as a UserAddressBean.DataBean event.
            case R.id.layout_address:
                Intent intent = new Intent();
                intent.setClass(this, AddressListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("aid", addressId);
                startActivity(intent);
                break;
            // Tapping the balance row clears the WeChat check so only one method stays selected,
            // then fetches the cards before any balance payment can start.
            case R.id.rl_balance_pay://余额支付
                wechatPayCheck.setChecked(false);
//                    先查询是否可以使用余额卡
                loadEcardList();
                break;
            case R.id.rl_invoice://发票选择
                Intent intent1 = new Intent(this, InvoiceListActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent1);
                break;
            case R.id.tv_invoice_notice:
                showInvoiceNoticeDialog();
                break;

            case R.id.tv_default:
                Intent intent4 = new Intent();
                intent4.setClass(this, AddressListActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent4.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent4.putExtra("aid", addressId);
                startActivity(intent4);
                break;
        }
    }

    /**
     * Invoice picked in InvoiceListActivity; a null event brings back the add-invoice row, and a
     * "个人" title hides the tax number row because personal invoices carry none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InvoiceInfo.DataBean invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
        if (invoiceInfo != null) {
            aadInvoiceLayout.setVisibility(View.GONE);
            invoiceLayout.setVisibility(View.VISIBLE);
            if ("个人".equals(invoiceInfo.getInvoiceTitle())) {
                taxNumberLayout.setVisibility(View.GONE);
            } else {
                taxNumberLayout.setVisibility(View.VISIBLE);
                taxNumberText.setText(invoiceInfo.getTaxnumber());
            }
            invoiceUpText.setText(invoiceInfo.getInvoiceTitle());
            invoiceEmailText.setText(invoiceInfo.getInvoiceEmail());
            invoicePhoneText.setText(invoiceInfo.getInvoiceMob());
        } else {
            aadInvoiceLayout.setVisibility(View.VISIBLE);
            invoiceLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Any change to the invoice list re-fetches the default invoice so the shown one stays
     * current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InvoiceAddedEvent invoiceChangedEvent) {
        loadDefaultInvoice();
    }

    /**
     * Validates a chosen card against stock, balance and goods categories and, only when every
     * check passes, starts the balance payment; selectedCard is stored first so
     * payWithBalancePassword can later read its id and balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardInfo.DataBean.AvailableCardListBean cardInfo) {
        selectedCard = cardInfo;
        if (hasNoStock) {
            ToastUtils.show("存在无货商品，无法生成订单");
            return;
        }
        if (cardInfo == null) {
            ToastUtils.show("暂无余额卡");
            return;
        }
        //        判断选中的余额卡是否可以使用
//        运费不为0并且 余额小于金额
        if (freight > 0 && payMoney > cardInfo.getBalance()) {
            // The balance is compared only when freight is above zero: with payMoney 50, freight
            // 10 and a balance of 40 the card is refused, while with freight 0 no balance check
            // happens here.
            ToastUtils.show("余额卡金额不足");
            return;
        } else {
            // A category name containing "全部" accepts every cart line; otherwise categoryId picks
            // the rule: "-1" checks each line's localSku against the category name text, and any
            // other non-empty value is a comma list matched against each line's addTime parts.
            String category = cardInfo.getCategoryName();
            String skus = cardInfo.getCategoryId();
            if (cartInfo != null) {
                if (!category.contains("全部")) {
                    // With "-1", each cart line's localSku must appear as a substring of the
                    // category name; the first line that does not shows its goods name in the
                    // toast and stops the payment.
                    if ("-1".equals(skus)) {
                        for (int i = 0; i < cartInfo.getData().size(); i++) {
                            OrderCartInfo.DataBean dataBean = cartInfo.getData().get(i);
                            if (!category.contains(dataBean.getLocalSku())) {
                                ToastUtils.show("您购买的" + dataBean.getGoodsName() + "商品不能使用该张余额卡");
                                return;
                            }
                        }
                    } else if (skus != null && !"".equals(skus)) {
                        // The card's id list is split on commas; each cart line's addTime is split
                        // on "-" and passes if any part is in that list, e.g. ids "100,200" accept
                        // addTime "5-200-300" but reject "5-6".
                        String[] sku = skus.split(",");
                        List<String> tempSyk = new ArrayList<>(Arrays.asList(sku));
                        for (OrderCartInfo.DataBean dataBean : cartInfo.getData()) {
                            String jdSkus = dataBean.getAddTime();
                            String[] jdSku = jdSkus.split("-");
                            // The labeled block lets a match break out of the inner loop and move
                            // on to the next cart line; reaching the last part without a match is
                            // what rejects the line.
                            lab:
                            {
                                for (int j = 0; j < jdSku.length; j++) {
                                    if (tempSyk.contains(jdSku[j])) {
                                        break lab;
                                    } else if (j == jdSku.length - 1) {
                                        ToastUtils.show("您购买的" + dataBean.getGoodsName() + "商品不能使用该张余额卡");
                                        return;
                                    }
                                }
                            }
                        }

                    }
                }
            }
            //余额支付
            payWithBalance();
        }
    }

    /**
     * Default-style address objects posted on the bus are applied exactly like the one from
     * loadDefaultAddress, including new freight and stock requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserReceivingAddress.DataBean receivingAddress) {
        setReceivingAddress(receivingAddress);
    }

    /**
     * An address picked from the list is stored in userAddress, which from then on wins over
     * receivingAddress in buildOrderParams and requestGoodsStorage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserAddressBean.DataBean userAddress) {
        setUserAddress(userAddress);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseOrderEvent closeOrderEvent) {
        finish();
    }

    /**
     * EventBus delivers by event class, so any String posted anywhere in the app closes this
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String message) {
        finish();
    }


    /**
     * Deletes the pending group order only if a WeChat payment response has already supplied
     * orderId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CancelGroupEvent cancelGroupEvent) {
        deleteGroupOrder();
    }

    /**
     * A finished WeChat payment leads to the group list in the same way a balance payment does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxPaySuccess wxPaySuccess) {
        goToGroupList();
    }

    /**
     * Receives the entered pay password: with WeChat checked on integral goods it submits
     * payMethod "20" with the password, otherwise a balance payment with payMethod "10".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextItem event) {
        if (wechatPayCheck.isChecked() && isIntegralPay) {
//        选中微信支付 并 有不可抵消的金额  使用微信支付方式
            payWithWechatPassword(event.text);

        } else {
            payWithBalancePassword(event.text);
        }
    }

    /**
     * goToGroupList posts this event while the activity is still registered, so the screen also
     * receives it and finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GroupRefreshEvent groupRefreshEvent) {
        finish();
    }

    private void bindListeners() {
        backImage.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        arrowImage.setOnClickListener(this);
        invoiceRelativeLayout.setOnClickListener(this);
        // The Alipay and WeChat checkboxes clear each other when checked, so at most one of them
        // stays checked at a time.
        treasurePayCheck.setOnCheckedChangeListener((button, isChecked) -> onTreasurePayChecked(button, isChecked));
        wechatPayCheck.setOnCheckedChangeListener((button, isChecked) -> onWechatPayChecked(button, isChecked));
        balancePayLayout.setOnClickListener(this);
        goPayButton.setOnClickListener(this);

    }

    private void onAadInvoiceClick(View v) {
        Intent intent3 = new Intent(this, InvoiceListActivity.class);
        startActivity(intent3);
    }

    private void onInvoiceClick(View v) {
        Intent intent2 = new Intent(this, InvoiceListActivity.class);
        startActivity(intent2);
    }

    private void onTreasurePayChecked(CompoundButton button, boolean isChecked) {
//        支付宝支付是否选中
        if (isChecked) {
            wechatPayCheck.setChecked(false);
        }
    }

    private void onWechatPayChecked(CompoundButton button, boolean isChecked) {
        // The pay button's selected state mirrors the WeChat check, so its look changes as WeChat
        // is toggled.
        goPayButton.setSelected(isChecked);
//        微信是否选中
        if (isChecked) {
            treasurePayCheck.setChecked(false);
        }
    }

    /**
     * Sums price times quantity and integral times quantity across the cart, writes the totals
     * into the three price views and sets payMoney to the goods total before any freight is added.
     */
    @SuppressLint("SetTextI18n")
    private void refreshPrice() {
        if (cartInfo != null && cartInfo.getData() != null) {
            List<OrderCartInfo.DataBean> cartInfoData = cartInfo.getData();
            goodsAdapter.setData(cartInfoData);
            int goodsCount = 0;
            totalPrice = 0;
            integralTotal = 0;
            // A bad prop3 or integralCount number is caught here, so the loop stops early and
            // keeps whatever totals it reached.
            try {
                for (int i = 0; i < cartInfoData.size(); i++) {
                    // Example: two lines with prop3 "12.5" x2 and "8" x1 and integralCount "50"
                    // and "30" give totalPrice 33.0, goodsCount 3 and integralTotal 130.
                    double oldPrice = ArithmeticUtils.multiply(Double.valueOf(cartInfoData.get(i).getProp3()), (double) cartInfoData.get(i).getGoodsNumber());
                    totalPrice = ArithmeticUtils.add(totalPrice, oldPrice);
                    goodsCount += cartInfoData.get(i).getGoodsNumber();
                    // integralCount is a numeric string; a non-number throws
                    // NumberFormatException, which the catch below swallows.
                    integralTotal += Integer.parseInt(cartInfoData.get(i).getIntegralCount()) * cartInfoData.get(i).getGoodsNumber();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only the first cart line's payMethod decides whether the order is treated as
            // integral payment.
            String payMethod = cartInfoData.get(0).getPayMethod();

            goodsPriceText.setText("¥" + EditTextUtils.formatPrice(totalPrice));
            totalMoneyText.setText("¥" + EditTextUtils.formatPrice(totalPrice));
            totalAmountText.setText("¥" + EditTextUtils.formatPrice(totalPrice));
            payMoney = totalPrice;
            goodsCountText.setText(String.valueOf(goodsCount));
            // payMethod "2" marks integral goods: each total reads "¥33.00+130积分" in the example
            // above, and a cash total of zero hides the balance and WeChat rows and disables the
            // balance row.
            if ("2".equals(payMethod)) {
                isIntegralPay = true;
                goodsPriceText.setText("¥" + EditTextUtils.formatPrice(totalPrice) + "+" + integralTotal + "积分");
                totalMoneyText.setText("¥" + EditTextUtils.formatPrice(totalPrice) + "+" + integralTotal + "积分");
                totalAmountText.setText("¥" + EditTextUtils.formatPrice(totalPrice) + "+" + integralTotal + "积分");
                if (payMoney == 0) {
                    balancePayLayout.setEnabled(false);
                    paymentMethodText.setVisibility(View.GONE);
                    balancePayLayout.setVisibility(View.GONE);
                    wechatPayLayout.setVisibility(View.GONE);
                }

            }

        }
    }

    /**
     * Fetches the user's default address; on success it flows through applyDefaultAddress into
     * setReceivingAddress, which in turn starts the freight and stock requests. Every outcome
     * dismisses the loading dialog opened in onCreate.
     */
    private void loadDefaultAddress() {
        Map<String, String> param = new HashMap<>();
        param.put("userId", UserInfoPrefs.getParentUserId());
        HttpClientManager.getInstance().postFormWithToken("https://mall.example/wxApp/wx/address/getDefaultAddress", param, new HttpCallback() {
            @Override
            public void onError(String error) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(Response call, String result) {
                try {
                    loadingDialog.dismiss();
                    UserReceivingAddress userAddressBean = JsonUtils.fromJson(result, UserReceivingAddress.class);
                    if (userAddressBean != null) {
                        // Only code 1 is success; any other code shows the server message and
                        // leaves the address area as it was.
                        if (userAddressBean.getCode() == 1) {
                            applyDefaultAddress(userAddressBean);
                        } else {
                            ToastUtils.show(userAddressBean.getMsg());
                        }
                    } else {
                        ToastUtils.show("UserReceivingAddress数据解析失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks the server for the user's cards for this cart, sending each line's addTime as
     * "category" and localSku as "localSkus", both comma-joined, then shows the card picker.
     */
    private void loadEcardList() {
        loadingDialog.show();
        if (cartInfo != null && cartInfo.getData() != null) {
            List<OrderCartInfo.DataBean> goodsList = cartInfo.getData();
            if (goodsList != null) {
                // One value per cart line followed by a comma; the substring below removes the
                // final comma, e.g. addTime "a-b" and "c" become "a-b,c", so at least one cart
                // line is required.
                StringBuilder localSkus = new StringBuilder();
                StringBuilder category = new StringBuilder();
                for (int i = 0; i < goodsList.size(); i++) {
                    OrderCartInfo.DataBean goods = goodsList.get(i);
                    category.append(goods.getAddTime());
                    category.append(",");
                    localSkus.append(goods.getLocalSku());
                    localSkus.append(",");
                }
                category = new StringBuilder(category.substring(0, category.length() - 1));
                localSkus = new StringBuilder(localSkus.substring(0, localSkus.length() - 1));
                Map<String, String> params = new HashMap<>();
                params.put("category", category.toString());
                params.put("localSkus", localSkus.toString());
                params.put("userId", UserInfoPrefs.getParentUserId());

                HttpClientManager.getInstance().postFormWithToken("https://mall.example/wxApp/wx/balance/getEcard", params, new HttpCallback() {
                    @Override
                    public void onError(String error) {
                        ToastUtils.show(error);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(e.getMessage());
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(Response call, String result) {
                        try {
                            loadingDialog.dismiss();
                            CardInfo cardInfo = JsonUtils.fromJson(result, CardInfo.class);
                            if (cardInfo != null) {
                                if (cardInfo.getCode() == 1) {

                                    // Disabled cards are appended after the available ones in the
                                    // same list, so the picker shows available cards first.
                                    cardList = cardInfo.getData().getAvailableCardList();
                                    List<CardInfo.DataBean.AvailableCardListBean> DisabledCardList = cardInfo.getData().getDisabledCardList();
                                    cardList.addAll(DisabledCardList);
                                    showCardDialog(cardList);
                                } else {
                                    ToastUtils.show(cardInfo.getMsg());
                                }
                            } else {
                                ToastUtils.show("getUsableCard数据解析失败");
                            }

                        } catch (Exception e) {
                            ToastUtils.show(e.getMessage());

                        }

                    }
                });
            }
        }
    }

    /**
     * Loads the default invoice and fills the invoice area; network errors are ignored, leaving
     * whatever the layout or an earlier event showed.
     */
    private void loadDefaultInvoice() {
        Map<Object, Object> param = new HashMap<>(1);
        param.put("userId", UserInfoPrefs.getParentUserId());
        HttpClientManager.getInstance().postJsonWithToken("https://mall.example/wxApp/visitor/invoice/queryInvoiceDefault", param, new HttpCallback() {
            @Override
            public void onError(String error) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSuccess(Response call, String result) {
                DefaultInvoice defaultInvoice = JsonUtils.fromJson(result, DefaultInvoice.class);
                // Only code 1 changes the view; a null data field switches to the add-invoice row,
                // and a "个人" title hides the tax number.
                if (defaultInvoice.code == 1) {
                    GroupOrderActivity.this.defaultInvoice = defaultInvoice.data;
                    if (GroupOrderActivity.this.defaultInvoice != null) {
                        aadInvoiceLayout.setVisibility(View.GONE);
                        invoiceLayout.setVisibility(View.VISIBLE);
                        if ("个人".equals(GroupOrderActivity.this.defaultInvoice.invoiceTitle)) {
                            taxNumberLayout.setVisibility(View.GONE);
                        } else {
                            taxNumberLayout.setVisibility(View.VISIBLE);
                            taxNumberText.setText(GroupOrderActivity.this.defaultInvoice.taxnumber);
                        }
                        invoiceUpText.setText(GroupOrderActivity.this.defaultInvoice.invoiceTitle);
                        invoiceEmailText.setText(GroupOrderActivity.this.defaultInvoice.invoiceEmail);
                        invoicePhoneText.setText(GroupOrderActivity.this.defaultInvoice.invoiceMob);
                    } else {
                        invoiceLayout.setVisibility(View.GONE);
                        aadInvoiceLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Looks up every view and wires the invoice and notice clicks; it has to run before
     * bindListeners, refreshPrice and the address setters, which all use these fields.
     */
    private void initView() {
//        标题栏
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        titleText.setText("确认订单");
//        //        收货地址
        addressLayout = findViewById(R.id.layout_address);
        addressNameText = findViewById(R.id.tv_address_username);
        orderPhoneText = findViewById(R.id.tv_order_phone);
        addressText = findViewById(R.id.tv_address);
        // Stays hidden until an address is applied; its text is also the "address chosen" test in
        // buildOrderParams.
        addressText.setVisibility(View.INVISIBLE);
        arrowImage = findViewById(R.id.iv_default_jiantou);

//        //        商品列表
        goodsRecyclerView = findViewById(R.id.recyclerview_goods);

        invoiceNoticeText = findViewById(R.id.tv_invoice_notice);
        invoiceNoticeText.setOnClickListener(this);
        //商品列表
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new OrderGoodsAdapter(this);
        goodsRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.notifyDataSetChanged();

//        //发票信息
        invoiceRelativeLayout = findViewById(R.id.rl_invoice);
        invoiceIntroText = findViewById(R.id.tv_invoice_intro);

//        //商品件数 商品价格 确认地址 运费
        goodsCountText = findViewById(R.id.tv_good_count_num);
        goodsPriceText = findViewById(R.id.tv_good_total_price);

        totalMoneyText = findViewById(R.id.tv_total_money_count);
        confirmAddressText = findViewById(R.id.tv_confirm_address);
        freightPriceText = findViewById(R.id.tv_freight_price);

        //        支付方式
        balancePayLayout = findViewById(R.id.rl_balance_pay);
        wechatPayLayout = findViewById(R.id.rl_wechat_pay);
        treasurePayLayout = findViewById(R.id.rl_treasure_pay);
        totalAmountText = findViewById(R.id.tv_total_amount);
//立即支付
        goPayButton = findViewById(R.id.btn_go_pay);

        wechatPayCheck = findViewById(R.id.cb_wechat_pay);
        treasurePayCheck = findViewById(R.id.cb_treasure_pay);
        aadInvoiceLayout = findViewById(R.id.ll_aad_invoice);
        invoiceLayout = findViewById(R.id.ll_invoice);
        invoiceLayout.setOnClickListener(v -> onInvoiceClick(v));
        aadInvoiceLayout.setOnClickListener(v -> onAadInvoiceClick(v));

//发票抬头
        invoiceUpText = findViewById(R.id.tv_invoice_up);
        invoiceUpLayout = findViewById(R.id.ll_invoice_up);
        invoicePhoneText = findViewById(R.id.tv_invoice_phone_number);
        invoicePhoneLayout = findViewById(R.id.ll_invoice_phone_number);
        invoiceEmailText = findViewById(R.id.tv_invoice_email);
        invoiceEmailLayout = findViewById(R.id.ll_invoice_email);
        taxNumberText = findViewById(R.id.tv_Taxpayer_identification_number);
        taxNumberLayout = findViewById(R.id.ll_Taxpayer_identification_number);
        paymentMethodText = findViewById(R.id.tv_payment_method);

    }

    /**
     * Sends the address area ids and the cart SKUs to the stock endpoint; a code 1 answer goes to
     * applyGoodsStorage. The loading dialog opened by the address setter is dismissed in every
     * callback.
     */
    private void requestGoodsStorage() {

        Map<String, String> params = new HashMap<>();
        // The list-picked address takes priority; receivingAddress is read only when no
        // userAddress has been chosen.
        if (userAddress == null) {
            params.put("areaFirst", String.valueOf(receivingAddress.getProvinceid()));
            params.put("areaSecond", String.valueOf(receivingAddress.getCityid()));
            params.put("areaThird", String.valueOf(receivingAddress.getAreaid()));
            params.put("areaFourth", String.valueOf(receivingAddress.getFouridJd()));
        } else {
            params.put("areaFirst", String.valueOf(userAddress.getProvinceid()));
            params.put("areaSecond", String.valueOf(userAddress.getCityid()));
            params.put("areaThird", String.valueOf(userAddress.getAreaid()));
            params.put("areaFourth", String.valueOf(userAddress.getFouridJd()));
        }
        if (cartInfo != null && cartInfo.getData() != null) {
            List<OrderCartInfo.DataBean> goodsList = cartInfo.getData();
            String sku = "";
            for (int i = 0; i < goodsList.size(); i++) {
                OrderCartInfo.DataBean dataBean = goodsList.get(i);
                Map<String, Object> map = new HashMap<>();
                map.put("skuId", dataBean.getProp4());
                map.put("num", dataBean.getGoodsNumber());
                map.put("storeId", dataBean.getStoreId());
                map.put("goodsId", dataBean.getGoodsId());
                map.put("goodsPrice", dataBean.getGoodsServiceRelevance());

                // Each line becomes a JSON object with skuId, num, storeId, goodsId and
                // goodsPrice, and objects are joined with "!", e.g. {...}!{...}; the substring
                // below removes the trailing "!".
                sku = sku + JsonUtils.toJson(map) + "!";
            }
            sku = sku.substring(0, sku.length() - 1);
            try {
                // UTF-8 is a charset every Java platform must support, so the encoding exception
                // is not expected here.
                params.put("sku", URLEncoder.encode(sku, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        HttpClientManager.getInstance().postForm("https://mall.example/wxApp/visitor/jd/orderStorageJD", params, new HttpCallback() {
            @Override
            public void onError(String error) {
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(Response call, String result) {
                try {
                    loadingDialog.dismiss();
                    GoodStorage goodStorage = JsonUtils.fromJson(result, GoodStorage.class);
                    if (goodStorage != null) {
                        // Only code 1 updates stock marks; other codes and parse failures leave
                        // hasNoStock unchanged.
                        if (goodStorage.getCode() == 1) {
                            applyGoodsStorage(goodStorage);

                        }
                    }
                } catch (Exception e) {
                    ToastUtils.show(e.getMessage());
                }
            }
        });

    }


    /**
     * The default address response is applied through the same setter as an event-delivered one,
     * so freight and stock are queried either way.
     */
    private void applyDefaultAddress(UserReceivingAddress addressBeans) {
        //        收货地址管理
        setReceivingAddress(addressBeans.getData());
    }

    /**
     * Copies each stock message onto the cart line whose prop4 equals the response skuId and
     * colours the pay button gray or red from the "无货" result; marks are applied only when the
     * response and cart have the same number of lines.
     */
    private void applyGoodsStorage(GoodStorage goodStorage) {
        List<GoodStorage.DataBean> dataBeans = goodStorage.getData();
        if (cartInfo != null && cartInfo.getData() != null) {
            List<OrderCartInfo.DataBean> sources = cartInfo.getData();
            if (dataBeans != null && sources != null) {
                if (dataBeans.size() == sources.size()) {
                    hasNoStock = false;
                    for (int i = 0; i < dataBeans.size(); i++) {
                        GoodStorage.DataBean item = dataBeans.get(i);
                        if ("无货".equals(item.getMsg())) {
                            hasNoStock = true;
                            goPayButton.setBackgroundResource(R.drawable.shape_gray_bg_radius180);
                        } else if (!hasNoStock) {
                            hasNoStock = false;
                            goPayButton.setBackgroundResource(R.drawable.selector_red_radius);
                        }
                        // Lines are matched by SKU rather than position, so a response in a
                        // different order still marks the right goods.
                        for (OrderCartInfo.DataBean source : sources) {
                            if (source.getProp4().equals(item.getSkuId())) {
                                source.strStorage = item.getMsg();
                            }
                        }
                    }
                }
            }
            // The goods list is refreshed even when the sizes differ, so it always reflects the
            // current cart data.
            goodsAdapter.setData(sources);
        }
    }

    /**
     * Shows the default address, then opens the loading dialog and starts both the freight and
     * stock requests; the stock callback is what closes the dialog.
     */
    private void setReceivingAddress(UserReceivingAddress.DataBean items) {
        this.receivingAddress = items;
        addressId = receivingAddress.getAddressid();
        addressNameText.setText(receivingAddress.getAddressName());
        orderPhoneText.setText(receivingAddress.getMobPhone());
        String address;
        // The fourth region level is left out when it is null or the text "null", e.g. provinces
        // A, B, C with no fourth level give "ABC" here and "地址：ABC" plus the street detail below.
        if (receivingAddress.getFourName() == null || "null".equals(receivingAddress.getFourName())) {
            address = receivingAddress.getProvincename() + receivingAddress.getCityname() + receivingAddress.getAreaname();
            confirmAddressText.setText(address);
        } else {
            address = receivingAddress.getProvincename() + receivingAddress.getCityname() + receivingAddress.getAreaname() + receivingAddress.getFourName();
            confirmAddressText.setText(address);
        }
        address = address + receivingAddress.getAddressInfo();
        addressText.setText("地址：" + address);
        addressText.setVisibility(View.VISIBLE);
        loadingDialog.show();
//        查询运费
        requestFreight();
//        查询库存
        requestGoodsStorage();
    }

    /**
     * Same display and request sequence as setReceivingAddress, but for an address picked from the
     * list; once set, it wins over the default address in buildOrderParams.
     */
    private void setUserAddress(UserAddressBean.DataBean items) {

        this.userAddress = items;

        addressId = userAddress.getAddressid();
        addressNameText.setText(userAddress.getAddressName());
        orderPhoneText.setText(userAddress.getMobPhone());
        String address;
        if (userAddress.getFourName() == null || "null".equals(userAddress.getFourName())) {
            address = userAddress.getProvincename() + userAddress.getCityname() + userAddress.getAreaname();
            confirmAddressText.setText(address);
        } else {
            address = userAddress.getProvincename() + userAddress.getCityname() + userAddress.getAreaname() + userAddress.getFourName();
            confirmAddressText.setText(address);
        }
        address = address + userAddress.getAddressInfo();
        addressText.setText("地址：" + address);
        addressText.setVisibility(View.VISIBLE);
        loadingDialog.show();
//        查询运费
        requestFreight();
//        查询库存
        requestGoodsStorage();
    }


    /**
     * Result of the presenter's pay-password check: on success it opens BalancePayActivity with
     * the same extras as payWithBalance, otherwise it opens ModifyPayPswActivity so a pay password
     * can be set.
     */
    @Override
    public void onPasswordVerified(boolean success) {

        loadingDialog.dismiss();
        if (success) {
            Intent intent4 = new Intent(this, BalancePayActivity.class);
            intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent4.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
//        不能用余额就使用积分
            if (balancePayLayout.isEnabled()) {
                // With the balance row enabled the cash amount, goods plus freight, is passed;
                // when disabled only the integral total is passed.
                intent4.putExtra("pay_money_count", payMoney);
            } else {
                intent4.putExtra("is_integral", true);
                intent4.putExtra("integral_count", integralTotal);
            }
//        选中微信支付 并 有不可抵消的金额  使用微信支付方式
            if (isIntegralPay && wechatPayCheck.isChecked()) {
                // Integral extras are added on top of the cash amount when integral goods are paid
                // with WeChat checked, so the intent can carry both.
                intent4.putExtra("is_integral", true);
                intent4.putExtra("integral_count", integralTotal);
            }
            startActivity(intent4);
        } else {
            Intent intent4 = new Intent(this, ModifyPayPswActivity.class);
            intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent4.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent4);
        }

    }

    /**
     * Error path of the password presenter: shows the message and closes the loading dialog opened
     * before checkPayPassword.
     */
    @Override
    public void onPayError(String msg) {
        ToastUtils.show(msg);
        loadingDialog.dismiss();
    }

    /**
     * 余额支付使用余额密码
     *
     * @param password 余额支付密码
     */
    private void payWithBalancePassword(String password) {
        // buildOrderParams returns null after showing its own toast, so nothing is submitted when
        // the address or invoice is missing.
        Map<Object, Object> params = buildOrderParams();
        if (params == null) {
            return;
        }
        params.put("payMethod", "10");
        // selectedCard must already be set by the card event when the balance row is enabled; in
        // the integral-only case zero card id and fee are sent instead.
        if (balancePayLayout.isEnabled()) {
            params.put("cardId", selectedCard.getCardId());
            params.put("totalFee", selectedCard.getBalance());
        } else {
            params.put("cardId", 0);
            params.put("totalFee", 0);
        }
        params.put("cardType", "0");
        // The password is passed through CryptoUtils.encrypt and then encode before it goes into
        // the request.
        params.put("password", CryptoUtils.encode(CryptoUtils.encrypt(password)));
        params.put("payOrigin", "yueApp");

        submitOrder(params);
    }

    /**
     * Entry point of balance and integral payment; it needs a logged-in user and does nothing
     * otherwise.
     */
    private void payWithBalance() {
        if (UserInfoPrefs.isLoggedIn()) {
            // If the stored user info says a pay password exists, the password page opens at once;
            // otherwise the presenter checks with the server and the answer arrives in
            // onPasswordVerified or onPayError.
            if (UserInfoPrefs.getParentUserInfo().isPayPswExist) {
                Intent intent4 = new Intent(this, BalancePayActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent4.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
//        不能用余额就使用积分
                if (balancePayLayout.isEnabled()) {
                    intent4.putExtra("pay_money_count", payMoney);
                } else {
                    intent4.putExtra("is_integral", true);
                    intent4.putExtra("integral_count", integralTotal);
                }
//        选中微信支付 并 有不可抵消的金额  使用微信支付方式
                if (isIntegralPay && wechatPayCheck.isChecked()) {
                    intent4.putExtra("is_integral", true);
                    intent4.putExtra("integral_count", integralTotal);
                }
                startActivity(intent4);
            } else {
                if (payPasswordPresenter == null) {
                    payPasswordPresenter = new PayPasswordPresenter(this);
                }
                loadingDialog.show();
                // The loading dialog shown just above stays up until onPasswordVerified or
                // onPayError dismisses it.
                payPasswordPresenter.checkPayPassword();
            }
        }
    }


    /**
     * 微信支付使用余额密码
     *
     * @param password 余额支付密码
     */
    private void payWithWechatPassword(String password) {
        // WeChat payment confirmed with the balance password: payMethod "20" plus the encoded
        // password, sent with the usual order fields.
        Map<Object, Object> params = buildOrderParams();
        if (params == null) {
            return;
        }
        params.put("payorigin", "wxApp");
        params.put("payMethod", "20");
        params.put("password", CryptoUtils.encode(CryptoUtils.encrypt(password)));

        submitOrder(params);
    }

    /**
     * 微信支付
     */
    private void payWithWechat() {
        // Plain WeChat payment with no password; the server's WX_PAY answer is turned into a pay
        // request in handlePayResponse.
        Map<Object, Object> params = buildOrderParams();
        if (params == null) {
            return;
        }
        params.put("appId", "YOUR_WECHAT_APP_ID");
        params.put("payOrigin", "wxApp");
        params.put("payMethod", "20");
        submitOrder(params);
    }

    /**
     * 支付宝支付
     */
    private void payWithAli() {
        // Alipay variant using payMethod "30"; the matching ALI_PAY answer stores the trade number
        // used by queryAliPayStatus.
        Map<Object, Object> params = buildOrderParams();
        if (params == null) {
            return;
        }
        params.put("payorigin", "aliApp");
        params.put("payMethod", "30");
        submitOrder(params);
    }

    /**
     * 提交拼团订单
     *
     * @param params params
     */
    private void submitOrder(Map<Object, Object> params) {
        // Posts the order map as JSON to the join-group endpoint when groupId is set, else to the
        // start-group endpoint when goodsId is set, and branches on the returned code.
        loadingDialog.show();
        String url = "";
        if (groupId != -1) {
            url = "https://mall.example/WxActivity/group/buy/insertGroup";
        } else if (goodsId != -1) {
//            applyGroup  刚开始的拼团
            url = "https://mall.example/WxActivity/group/buy/applyGroup";
        }

        HttpClientManager.getInstance().postJsonWithToken(url, params, new HttpCallback() {
            @Override
            public void onError(String error) {
                ToastUtils.show(error);
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(Response call, String result) {
                loadingDialog.dismiss();
                try {
                    // The body is parsed twice, here for code and msg and again as PayResponse in
                    // handlePayResult; a body without those fields throws and its message is shown.
                    JsonObject jsonObject = new JsonParser().parse(result).getAsJsonObject();
                    int code = jsonObject.get("code").getAsInt();
                    String msg = jsonObject.get("msg").getAsString();
                    // Code 0 can still carry per-goods errors and goes to handleSubmitError, code
                    // 1 carries payment data, and -1 closes the screen before showing the message.
                    if (code == 0) {
                        handleSubmitError(result, jsonObject, msg);
                    } else if (code == 1) {
                        handlePayResult(result);
                    } else if (code == -1) {//非法状态
                        finish();
                        ToastUtils.show(msg);
                    } else {
                        ToastUtils.show(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show(e.getMessage());
                }
            }
        });
    }

    /**
     * For a code 0 reply, shows the message unless data holds a non-empty "erordata" array, in
     * which case the reply is parsed as PayResponse so the failing goods are marked in the list.
     */
    private void handleSubmitError(String result, JsonObject jsonObject, String msg) {
        if ("商品不存在".equals(msg)) {
            ToastUtils.show(msg);
        } else {
            // data may be a JSON object, null or another type; only an object can hold "erordata",
            // so the instanceof test avoids calling getAsJsonObject on anything else.
            Object object = jsonObject.get("data");
            JsonObject object2 = null;
            if (object instanceof JsonObject) {
                object2 = jsonObject.get("data").getAsJsonObject();
            }
            if (object2 != null && object2.has("erordata")) {
                JsonArray dataArray = null;
                JsonElement element = object2.get("erordata");
                if (element != null) {
                    if (element.isJsonArray()) {
                        dataArray = object2.get("erordata").getAsJsonArray();
                    }
                }
                if (dataArray != null && dataArray.size() != 0) {
                    handlePayResult(result);
                } else {
                    ToastUtils.show(msg);
                }

            } else {
                ToastUtils.show(msg);
            }
        }
    }

    /**
     * Code 0 marks failing goods and code 1 starts the payment; any other code is ignored here.
     */
    private void handlePayResult(String result) {
        PayResponse response = JsonUtils.fromJson(result, PayResponse.class);
        if (response != null) {
            if (response.getCode() == 0) {
                markErrorGoods(response);
            } else if (response.getCode() == 1) {
                handlePayResponse(response);
            }
        } else {
            ToastUtils.show("PayResponse数据解析错误");
        }
    }

    /**
     * Copies each error message onto every cart line with the same goods id and redraws the list;
     * every cart line is compared with every error entry.
     */
    private void markErrorGoods(PayResponse response) {
        if (cartInfo != null && cartInfo.getData() != null) {
            List<PayResponse.DataBean.ErordataBean> payErrorGoods = response.getData().getErordata();
            List<OrderCartInfo.DataBean> orderCartGoods = cartInfo.getData();
            for (int i = 0; i < orderCartGoods.size(); i++) {
                for (int j = 0; j < payErrorGoods.size(); j++) {
                    if (orderCartGoods.get(i).getGoodsId() == payErrorGoods.get(j).getGoodsid()) {
                        orderCartGoods.get(i).strError = payErrorGoods.get(j).getMsg();
                    }
                }
            }
            goodsAdapter.setData(orderCartGoods);
        }
    }

    /**
     * Dispatches on payEnum: balance payment is already done so it goes to the group list, WeChat
     * and union payment start their own flows, and Alipay only stores its trade number.
     */
    private void handlePayResponse(PayResponse response) {
        String payMethod = response.getData().getPayEnum();
        if ("YUE_PAY".equals(payMethod)) {
            goToGroupList();
        } else if ("WX_PAY".equals(payMethod)) {
            // The API object is registered with the app id before sendReq; the payment outcome
            // returns through the WxPaySuccess event handled above.
            IWXAPI api = WXAPIFactory.createWXAPI(this, null);
            api.registerApp("YOUR_WECHAT_APP_ID");
            PayResponse.DataBean dataBean = response.getData();
            PayResponse.DataBean.WxAppPayModel payModel = dataBean.wxAppPayModel;
            PayResponse.DataBean.PayModelBean payModelBean = dataBean.getPayModel();
            // orderId is kept even when no WeChat pay model follows, so a later CancelGroupEvent
            // can still delete the order.
            if(payModelBean != null) {
                orderId = payModelBean.getOrderId();
            }
            if (payModel != null) {
                PayReq req = new PayReq();
                req.appId = payModel.getAppId();
                req.partnerId = payModel.getPartnerid();
                req.prepayId = payModel.getPrepayid();
                req.packageValue = payModel.getPrePayPackage();
                req.nonceStr = payModel.getNonceStr();
                req.timeStamp = payModel.getTimeStamp();
                req.sign = payModel.getPaySign();
                // Extra data attached to the request, so that it comes back with the WeChat pay
                // response.
                req.extData = AppStorage.WX_PAY_EXT_DATA;

                api.sendReq(req);
            }
        } else if ("ALI_PAY".equals(payMethod)) {
            aliOutTradeNo = response.getData().aliAppPayModel.getOutTradeNo();
        } else if ("UNION_PAY".equals(payMethod)) {
            // The whole PayResponse goes along as an intent extra, which requires it to be
            // Serializable or Parcelable.
            Intent intent = new Intent(this, GroupPayUnionActivity.class);
            intent.putExtra("pay_info", response);
            startActivity(intent);
        }
    }

    /**
     * 构造参数
     *
     * @return params
     */
    private Map<Object, Object> buildOrderParams() {

        // An address counts as chosen only once a setter has written addressText; a blank invoice
        // title likewise means no invoice, and either case stops the order with a toast.
        if ("".equals(addressText.getText().toString())) {
            ToastUtils.show("请选择地址");
            return null;
        }
        if ("".equals(invoiceUpText.getText().toString())) {
            ToastUtils.show("请选择发票,若无发票请添加一张发票！");
            return null;
        }

        Map<Object, Object> params = new HashMap<>();
        String area = "";
        // The list-picked address wins over the default one, and "psa" gets the joined region
        // names built the same way as on screen.
        if (userAddress != null) {
            if (userAddress.getFourName() == null || "null".equals(userAddress.getFourName())) {
                area = userAddress.getProvincename() + userAddress.getCityname() + userAddress.getAreaname();
            } else {
                area = userAddress.getProvincename() + userAddress.getCityname() + userAddress.getAreaname() + userAddress.getFourName();
            }
            params.put("addressInfo", userAddress.getAddressInfo());
            // The mobile number goes through CryptoUtils.encrypt and encode; the other address
            // fields are sent as stored.
            params.put("addressMobile", CryptoUtils.encode(CryptoUtils.encrypt(userAddress.getMobPhone())));
            params.put("addressName", userAddress.getAddressName());
            params.put("addressPhone", userAddress.getTelPhone());
            params.put("addressZip", userAddress.getZipcode());
            params.put("addressid", userAddress.getAddressid());
            params.put("userAddressId", userAddress.getAddressid());
            params.put("areaFirst", userAddress.getProvinceid());
            params.put("areaFourth", userAddress.getFouridJd());
            params.put("areaSecond", userAddress.getCityid());
            params.put("areaThird", userAddress.getAreaid());
        } else {
            if (receivingAddress.getFourName() == null || "null".equals(receivingAddress.getFourName())) {
                area = receivingAddress.getProvincename() + receivingAddress.getCityname() + receivingAddress.getAreaname();
            } else {
                area = receivingAddress.getProvincename() + receivingAddress.getCityname() + receivingAddress.getAreaname() + receivingAddress.getFourName();
            }

            params.put("addressInfo", receivingAddress.getAddressInfo());
            params.put("addressMobile", CryptoUtils.encode(CryptoUtils.encrypt(receivingAddress.getMobPhone())));
            params.put("addressName", receivingAddress.getAddressName());
            params.put("addressPhone", receivingAddress.getTelPhone());
            params.put("addressZip", receivingAddress.getZipcode());
            params.put("addressid", receivingAddress.getAddressid());
            params.put("userAddressId", receivingAddress.getAddressid());
            params.put("areaFirst", receivingAddress.getProvinceid());
            params.put("areaFourth", receivingAddress.getFouridJd());
            params.put("areaSecond", receivingAddress.getCityid());
            params.put("areaThird", receivingAddress.getAreaid());
        }
        params.put("psa", area);

//填充发票信息;
        if (invoiceInfo == null) {
            // The picked invoice wins; with none picked the default invoice is used, and this
            // branch needs loadDefaultInvoice to have stored one.
            params.put("invoiceId", defaultInvoice.userInvoiceId);
            params.put("invoiceMail", defaultInvoice.invoiceEmail);
            params.put("invoicePhone", defaultInvoice.invoiceMob);
            params.put("invoiceRaised", defaultInvoice.invoiceTitle);
            // invoiceUserType 0 sends an empty tax number, any other type sends the stored one.
            if (defaultInvoice.invoiceUserType == 0) {
                params.put("invoiceTaxNumber", "");
            } else {
                params.put("invoiceTaxNumber", defaultInvoice.taxnumber);
            }

        } else {
            params.put("invoiceId", invoiceInfo.getUserInvoiceId());
            params.put("invoiceMail", invoiceInfo.getInvoiceEmail());
            params.put("invoicePhone", invoiceInfo.getInvoiceMob());
            params.put("invoiceRaised", invoiceInfo.getInvoiceTitle());
            if (invoiceInfo.getInvoiceUserType() == 0) {
                params.put("invoiceTaxNumber", "");
            } else {
                params.put("invoiceTaxNumber", invoiceInfo.getTaxnumber());
            }
        }


        // The user id is taken from the parent user in the login info, not from UserUtils as in
        // the other requests.
        params.put("userId", MyApplication.userInfo.getParentUserInfo().getUserid());


        // One list per field, one entry per cart line in cart order, so index i of each list
        // describes the same line; only "spec" can be shorter, since lines without specInfo are
        // skipped.
        List<String> goodsId = new ArrayList<>();
        List<String> shopCartId = new ArrayList<>();
        List<String> price = new ArrayList<>();
        List<String> gwPrice = new ArrayList<>();
        List<String> count = new ArrayList<>();
        List<String> storeId = new ArrayList<>();
        List<String> params1 = new ArrayList<>();
        List<String> params2 = new ArrayList<>();
        if (cartInfo != null && cartInfo.getData() != null) {
            List<OrderCartInfo.DataBean> goodsList = cartInfo.getData();
            for (int i = 0; i < goodsList.size(); i++) {
                OrderCartInfo.DataBean item = goodsList.get(i);
                goodsId.add(String.valueOf(item.getGoodsId()));
                // A cart id of 0 is sent as "-999" rather than 0.
                if (item.getCartId() == 0) {
                    shopCartId.add("-999");
                } else {
                    shopCartId.add(String.valueOf(item.getCartId()));
                }
                price.add(String.valueOf(item.getProp3()));
                gwPrice.add(String.valueOf(item.getGoodsServiceDesc()));
                params1.add(String.valueOf(item.getGoodsServiceRelevance()));
                count.add(String.valueOf(item.getGoodsNumber()));
                storeId.add(String.valueOf(item.getStoreId()));
                // Commas inside a spec are replaced with "##", e.g. "red,XL" becomes "red##XL".
                if (item.getSpecInfo() != null) {
                    params2.add(item.getSpecInfo().replaceAll(",", "##"));
                }
                // Written once per line, so the last line's payMethod is what gets sent.
                params.put("orderPayMethod", item.getPayMethod());

                int Integral = Integer.parseInt(item.getIntegralCount());
                int payMoney = item.getGoodsNumber();

            }
            params.put("goodsId", goodsId);//商品id
            params.put("gwPrice", gwPrice);
            params.put("number", count);//数量
            params.put("price", price);//商品售价
            params.put("shoppingCartId", shopCartId);//购物车id
            params.put("spec", params2);//商品规格
            params.put("storeid", storeId);//仓库id
            params.put("payPrice", params1);

            if (groupId != -1) {
                params.put("id", groupId);
            } else if (this.goodsId != -1) {
                // In the start-group case this replaces the goods id list stored under the same
                // key above with the single goods_id from the intent.
                params.put("goodsId", this.goodsId);
            }
            params.put("origin", "AndroidApp");
            params.put("originType", "AndroidApp");
        }

        return params;
    }

    /**
     * Shows the message with only a confirm button; both callbacks do nothing, so the dialog just
     * informs.
     */
    private void showAddressErrorDialog(String msg) {
        new AlertDialogBuilder
                .Builder(this)
                .setMessage(msg)
                .setConfirmText(getString(R.string.common_confirm))
                .setListener(new AlertDialogBuilder.OnListener() {
                    @Override
                    public void onConfirm(DialogInterfaceHolder dialog) {

                    }

                    @Override
                    public void onCancel(DialogInterfaceHolder dialog) {

                    }
                })
                .show();
    }

    /**
     * Asks the server for the status of the stored Alipay trade number; code 1 leads to the group
     * list, other codes show the server message.
     */
    private void queryAliPayStatus() {
        Map<String, String> params = new HashMap<>();
        params.put("outTradeNo", aliOutTradeNo);
        HttpClientManager.getInstance().postForm("https://mall.example/wxApp/visitor/order/orderStatusQuery", params, new HttpCallback() {
            @Override
            public void onError(String error) {
                ToastUtils.show(error);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(Response call, String result) {
                try {
                    HttpResBean httpResBean = JsonUtils.fromJson(result, HttpResBean.class);
                    if (httpResBean != null) {
                        if (httpResBean.getCode() == 1) {
                            goToGroupList();
                        } else {
                            ToastUtils.show(httpResBean.getMsg());
                        }
                    } else {
                        ToastUtils.show("getAliPayResult 数据解析失败");
                    }
                } catch (Exception e) {
                    ToastUtils.show(e.getMessage());
                }
            }
        });
    }

    private void goToGroupList() {
        // Posting the refresh event lets other registered screens react; this activity is still
        // registered, so its own GroupRefreshEvent handler finishes it as well.
        EventBus.getDefault().post(new GroupRefreshEvent());
        MyGroupListActivity.start(GroupOrderActivity.this);
        finish();
    }

    /**
     * Opens the order list and closes this screen; used when an Alipay result is not the success
     * status.
     */
    private void gotoMyOrders() {
        startActivity(new Intent(this, MyOrdersActivity.class));
        finish();
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is cast unchecked to a string map and wrapped in AliPayResult to read the
            // status.
            AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);

            @SuppressWarnings("unused")
            String resultInfo = payResult.getResult();

            String resultStatus = payResult.getResultStatus();
            // Status "9000" is not trusted alone: the server is asked for the order status before
            // moving on. Every other status goes to the order list, and "6001" shows a cancel
            // toast first.
            if (TextUtils.equals(resultStatus, "9000")) {
//                支付成功
                queryAliPayStatus();
            } else {
                if (TextUtils.equals(resultStatus, "6001")) {
                    ToastUtils.show("取消支付");
                }
                gotoMyOrders();
            }
        }
    };


    /**
     * Bottom sheet with the invoice notice; its button only closes the sheet.
     */
    private void showInvoiceNoticeDialog() {
        final BottomSheetDialog dialog2 = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.view_pop_invoince_notice, null, false);
        Button sureButton = view.findViewById(R.id.bt_sure);
        sureButton.setOnClickListener(v -> dialog2.dismiss());
        dialog2.setContentView(view);
        dialog2.show();
    }

    /**
     * Recomputes freight for the list-picked address, else the default one, and returns early when
     * neither is set; each
     * call starts from freight 0 and payMoney equal to the goods total, so repeated calls do not
     * stack.
     */
    private void requestFreight() {
        if (receivingAddress == null && userAddress == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        if (cartInfo != null && cartInfo.getData() != null) {
            List<OrderCartInfo.DataBean> goodsList = cartInfo.getData();
            if (userAddress == null) {
                params.put("addrDetail", receivingAddress.getAddressInfo());
                params.put("areaFirst", String.valueOf(receivingAddress.getProvinceid()));
                params.put("areaSecond", String.valueOf(receivingAddress.getCityid()));
                params.put("areaThird", String.valueOf(receivingAddress.getAreaid()));
                params.put("areaFourth", String.valueOf(receivingAddress.getFouridJd()));
            } else {
                params.put("addrDetail", userAddress.getAddressInfo());
                params.put("areaFirst", String.valueOf(userAddress.getProvinceid()));
                params.put("areaSecond", String.valueOf(userAddress.getCityid()));
                params.put("areaThird", String.valueOf(userAddress.getAreaid()));
                params.put("areaFourth", String.valueOf(userAddress.getFouridJd()));
            }
            freight = 0;
            payMoney = totalPrice;

            String sku = "";
            for (int i = 0; i < goodsList.size(); i++) {
                OrderCartInfo.DataBean dataBean = goodsList.get(i);
                Map<String, Object> map = new HashMap<>();
                map.put("skuId", dataBean.getProp4());
                map.put("num", dataBean.getGoodsNumber());
                map.put("storeId", dataBean.getStoreId());
                map.put("goodsId", dataBean.getGoodsId());
                map.put("goodsPrice", dataBean.getGoodsServiceRelevance());

                // Same "!"-joined JSON SKU format as the stock request, URL-encoded as UTF-8.
                sku = sku + JsonUtils.toJson(map) + "!";
            }
            sku = sku.substring(0, sku.length() - 1);
            try {
                params.put("sku", URLEncoder.encode(sku, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        HttpClientManager.getInstance().postFormWithToken("https://mall.example/wxApp/pub/shoppingcart/getFreightForOrder", params, new HttpCallback() {
            @Override
            public void onError(String error) {
                ToastUtils.show(error);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(Response call, String result) {
                try {
                    JsonObject jsonObject = new JsonParser().parse(result).getAsJsonObject();
                    int code = jsonObject.get("code").getAsInt();
                    if (code == 1) {
                        // The map is replaced below anyway; the sum is built only from the latest
                        // response.
                        if (freightMap == null) {
                            freightMap = new HashMap<>();
                        }
                        freightMap = JsonUtils.parseMap(jsonObject.get("data").getAsJsonObject().toString());
                        // All freight entries are added together, e.g. data {"s1":5.0,"s2":3.5}
                        // gives freight 8.5 and, with goods of 33.0, a payMoney of 41.5.
                        freight = 0;
                        for (String key : freightMap.keySet()) {
                            freight = ArithmeticUtils.add(freight, freightMap.get(key));
                        }
                        freightPriceText.setText("¥" + EditTextUtils.formatPrice(freight));
                        payMoney = ArithmeticUtils.add(totalPrice, freight);
                        totalMoneyText.setText("¥" + EditTextUtils.formatPrice(payMoney));
                        totalAmountText.setText("¥" + EditTextUtils.formatPrice(payMoney));

                    } else {
                        ToastUtils.show(jsonObject.get("msg").getAsString());
                    }
                } catch (Exception e) {
                    ToastUtils.show(e.getMessage());

                }

            }
        });
    }

    /**
     * Deletes the group order created by a WeChat payment attempt; the result is neither checked
     * nor shown.
     */
    private void deleteGroupOrder() {
        if (orderId == null) {
            return;
        }
        Map<Object, Object> params = new HashMap<>(1);
        params.put("id", orderId);
        HttpClientManager.getInstance().postJsonWithToken("https://mall.example/WxActivity/group/buy/deleteGroup", params, new HttpCallback() {
            @Override
            public void onError(String error) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSuccess(Response call, String result) {

            }
        });

    }

    /**
     * Keeps the merged card list and creates the picker once, reusing it on later taps; the
     * AvailableCardListBean handler is where a chosen card is checked and paid with.
     */
    private void showCardDialog(List<CardInfo.DataBean.AvailableCardListBean> cardBean) {

        cardList = cardBean;
        if (cardDialog == null) {
            cardDialog = new ChooseCardDialog(this, R.style.PickAddressDialog);
        }
        // The picker is shown before setCards gives it the list, so a reused dialog is refreshed
        // with the latest cards each time.
        cardDialog.show();
        cardDialog.setCards(cardList);

    }

}
