/*
 * Shows a pending order passed in through the launching Intent and lets the user pay it by WeChat,
 * by a balance card, or with points only when the cash due is zero. loadOrderData reads the order,
 * fills the address, goods, invoice and price views, and works out payMoney, freightPrice and
 * integralCount. The pay button and the balance row lead either to a card picker, whose choice
 * comes back as an EventBus event, or to a password screen, whose entry comes back as a TextItem
 * event. commitOrder posts the payment, and dispatchPay passes the server's reply to the matching
 * payment channel. orderResult and orderDetail are set once at load, and nearly every later path
 * reads them.
 */
package com.dorsalix.emall.Activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.PayUnionChooseActivity;
import com.dorsalix.emall.Activity.mine.ModifyPayPswActivity;
import com.dorsalix.emall.Activity.pay.PaySuccessActivity;
import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.CardInfo;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.Model.OrderDetailInfo;
import com.dorsalix.emall.Model.OrderInfo;
import com.dorsalix.emall.Model.OrderReturnPrice;
import com.dorsalix.emall.Model.PayResponse;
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
import com.dorsalix.emall.View.order.OrderDetailView;

import app.event.TextItem;
import app.order.presenter.OrderDetailPresenter;
import app.presenter.user.PayPasswordPresenter;
import app.ui.adapter.OrderDetailGoodsAdapter2;
import app.ui.adapter.OrderGoodsAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as both the order-detail view for OrderDetailPresenter and the result view that receives
 * showLoading. It also takes two EventBus event types, told apart only by their parameter type.
 */
public class OrderPayActivity extends DSBaseActivity implements OrderDetailView, ResultView {
    /**
     * Intent extra key for the Serializable order that loadOrderData reads; without it the screen
     * stays unfilled.
     */
    public static final String ORDER_DETAIL_INFO_KEY = "order_detail_info";
    private ImageView backImage;
    private TextView titleText;
    TextView nameText;
    TextView phoneText;
    TextView addressText;
    private RecyclerView goodsRecyclerView;
    private TextView storeNameText;
    private ImageView storeIcon;
    private TextView orderTypeText;
    private TextView typeText;
    private View lineView;
    private ImageView deleteIcon;
    private TextView priceText;
    private TextView priceTypeText;
    private TextView goodsCountText;
    private LinearLayout bottomLayout;
    private LinearLayout payMethodLayout;
    private RelativeLayout bottomGoodPriceLayout;
    private RelativeLayout balancePayLayout;
    private TextView goodTotalPriceText;
    private TextView freightPriceText;
    private TextView realPayMoneyText;
    private TextView bottomPriceText;
    private OrderDetailPresenter orderPresenter;
    private OrderDetailGoodsAdapter2 goodsAdapter;
    private RelativeLayout invoiceLayout;
    private TextView invoiceTitleText;
    private TextView invoiceNumberText;
    private TextView invoicePhoneText;
    private TextView invoiceEmailText;
    private CheckBox wechatPayCheck;
    private CheckBox treasurePayCheck;
    private Button payButton;
    /**
     * Order header taken from orderResult in loadOrderData; the pay, invoice and password paths
     * read it without a null check.
     */
    private OrderInfo.DataBean.ResultBean.EmallOrderWithBLOBsBean orderDetail;
    /**
     * Whole order from the Intent, including the goods list used for totals, card matching and
     * per-goods errors.
     */
    private OrderInfo.DataBean.ResultBean orderResult;
    private LinearLayout mainLayout;

    private TextView invoiceNumberLabel;
    private TextView integralText;

    /**
     * Total points for the order, summed in loadOrderData as points per unit times quantity; sent
     * as integralPayCount and as a BalancePayActivity extra.
     */
    private int integralCount = 0;

    private ChooseCardDialog cardDialog;
    /**
     * Cards shown in the picker dialog: the available cards followed by the disabled ones.
     */
    private List<CardInfo.DataBean.AvailableCardListBean> cardList;
    /**
     * Card chosen in the dialog; payByBalanceWithPsw reads its id and balance, so it must be set
     * before a balance payment while the balance row is enabled.
     */
    private CardInfo.DataBean.AvailableCardListBean selectedCard;

    /**
     * Created lazily on the first password check that finds no pay password.
     */
    private PayPasswordPresenter passwordDialog;
    /**
     * Goods price plus freight, worked out once in loadOrderData; zero together with pay method 2
     * means a points-only order.
     */
    private double payMoney;
    /**
     * Freight from the order; the balance checks in the card event run only when this is above
     * zero.
     */
    private double freightPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarColorRes(getResources().getColor(R.color.white));
        super.onCreate(savedInstanceState);
        // Registers for both @Subscribe handlers; onDestroy unregisters so no events reach a
        // destroyed activity.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_order_pay);
        initView();
        loadOrderData();
        // Stops the user from dismissing the progress dialog while a request or password check is
        // running.
        loadingDialog.setCancelable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the card picked in ChooseCardDialog on the main thread. It checks that the balance
     * is enough and that the card's category covers every item, then goes on to the password step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardInfo.DataBean.AvailableCardListBean card) {
        selectedCard = card;

        // A null card means none could be chosen; the selection is still cleared above.
        if (selectedCard == null) {
            ToastUtils.showLongToast("暂无余额卡");
            return;
        }
        // With freight 8.5 and goods 50, payMoney is 58.5, so a card holding 40 is refused here.
        // With zero freight this check is skipped.
        if (freightPrice > 0) {
            if (payMoney > card.getBalance()) {
                ToastUtils.showLongToast("余额卡金额不足");
                return;
            }
        }

        String categoryname = card.getCategoryName();


        List<OrderInfo.DataBean.ResultBean.EmallOrderGoodsListBean> goods = orderResult.getEmallOrderGoodsList();
        // A category name containing the "all" marker accepts every item, so no per-item check
        // runs.
        if (categoryname.contains("全部")) {

        } else {
            // An id of -1 makes the category name a list of SKUs. Each item's local SKU must
            // appear inside that name as a substring, or the first failing item is reported and
            // the flow stops.
            if ("-1".equals(card.getCategoryId())) {
                for (int i = 0; i < goods.size(); i++) {
                    OrderInfo.DataBean.ResultBean.EmallOrderGoodsListBean good = goods.get(i);
                    if (!categoryname.contains(good.getLocalSku())) {
                        String skuLog = "onEvent: " + good.getLocalSku();
                        ToastUtils.showLongToast("您购买的" + good.getGoodsName() + "商品不能使用该张余额卡");
                        return;
                    }
                }
            } else {
                // Otherwise the category id is a comma list of class codes, and an item passes if
                // its first, second or third class is one of them. For example, id "12,345"
                // accepts an item whose second class is "345".
                for (OrderInfo.DataBean.ResultBean.EmallOrderGoodsListBean good : goods) {
                    String goodClass = good.getFirstClass();
                    String goodClass2 = good.getSecondClass();
                    String threeClass = good.getThirdClass();
                    String cardStr = card.getCategoryId();
                    // A null or empty id skips the check, so every item passes.
                    if (cardStr != null && !"".equals(cardStr)) {
                        String[] cards = cardStr.split(",");
                        List<String> cardList = new ArrayList<>(Arrays.asList(cards));
                        if (!cardList.contains(goodClass) && !cardList.contains(goodClass2) && !cardList.contains(threeClass)) {
                            ToastUtils.showLongToast("您购买的" + good.getGoodsName() + "商品不能使用该张余额卡");
                            return;
                        }
                    }

                }
            }
        }


        // Repeats the freight-gated balance check just before the password step.
        if (freightPrice > 0)
            if (payMoney > selectedCard.getBalance()) {
                ToastUtils.showLongToast("余额不足，请选择其他支付方式 ");
                return;
            }
        openBalancePay();
    }

    /**
     * Starts payment confirmation for a logged-in user; nothing happens when no one is logged in.
     * With a pay password set, it opens BalancePayActivity directly. Without one, it asks the
     * presenter to check, and the reply comes back through showLoading.
     */
    private void openBalancePay() {
        if (UserInfoPrefs.isLoggedIn()) {
            if (UserInfoPrefs.getParentUserInfo().isPayPswExist) {
                Intent intent = new Intent(this, BalancePayActivity.class);
                // CLEAR_TOP together with SINGLE_TOP reuses an existing BalancePayActivity on the
                // stack instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // A disabled balance row marks the points-only case, which is set up in
                // loadOrderData, so points are sent instead of a cash amount.
                if (balancePayLayout.isEnabled()) {
                    intent.putExtra("pay_money_count", payMoney);
                } else {
                    intent.putExtra("is_integral", true);
                    intent.putExtra("integral_count", integralCount);

                }
                // Puts extras after the block above; when both blocks write the same key, this
                // later value is the one that stays. Pay method 2 with WeChat checked sends
                // points; otherwise the cash amount is sent.
                if (orderDetail.getPayMethod() == 2 && wechatPayCheck.isChecked()) {
                    intent.putExtra("is_integral", true);
                    intent.putExtra("integral_count", integralCount);
                } else {
                    intent.putExtra("pay_money_count", payMoney);
                }
                startActivity(intent);

            } else {
                // One presenter is kept across retries.
                if (passwordDialog == null)
                    passwordDialog = new PayPasswordPresenter(this);

                loadingDialog.show();  //展示进度条
                passwordDialog.checkPayPassword();  //检查当前支付密码


            }
        }
    }


    /**
     * Handles back, the balance-card row and the pay button. Clicks that come too quickly after
     * the last one are dropped before any action.
     */
    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        if (ThrottleUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Picking a balance card clears the WeChat choice and fetches cards from the server.
            case R.id.rl_balance_pay://余额卡支付
                wechatPayCheck.setChecked(false);
                loadUsableCards();

                break;

            case R.id.btn_go_pay:

                // An enabled balance row means a cash amount is due and a payment method must be
                // chosen.
                if (balancePayLayout.isEnabled()) {
                    // When the other checkbox is checked, this branch does nothing.
                    if (!treasurePayCheck.isChecked()) {
                        if (wechatPayCheck.isChecked()) {
                            // Pay method 2 with WeChat still goes through the password screen,
                            // where onEvent(TextItem) sends a WeChat request with the password.
                            if (orderDetail.getPayMethod() == 2) {
                                openBalancePay();
                            } else {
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
                } else {

                    // Points-only order with zero cash: go straight to password confirmation.
                    openBalancePay();

                }


                break;

        }
    }

    /**
     * Asks the server for the status of outTradeNo, which dispatchPay records for ALI_PAY replies.
     * Code 1 opens the success screen; any other code shows the server message.
     */
    private void queryPayStatus() {
        Map<String, String> params = new HashMap<>();
        params.put("outTradeNo", outTradeNo);
        HttpClientManager.getInstance().getWithToken("https://mall.example/wxApp/visitor/order/orderStatusQuery", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    HttpResBean httpResBean = JsonUtils.fromJson(result, HttpResBean.class);
                    if (httpResBean != null) {
                        int code = httpResBean.getCode();
                        if (code == 1) {
                            gotoPaySuccess();
                        } else {
                            ToastUtils.showLongToast(httpResBean.getMsg());
                        }
                    } else {
                        ToastUtils.showLongToast("getAliPayResult 数据解析失败");
                    }
                } catch (Exception e) {
                    ToastUtils.showLongToast(e.getMessage());
                }
            }

            @Override
            public void onNetworkFailure(okhttp3.Call call, IOException e) {
                ToastUtils.showLongToast(e.getMessage());
            }

            @Override
            public void onError(String err) {
                ToastUtils.showLongToast(err);
            }
        });
    }

    /**
     * 请求可用的余额卡
     */
    private void loadUsableCards() {
        // Asks the server for balance cards that fit this order's goods, then shows them in the
        // picker dialog. Nothing is sent when orderResult is null.
        Map<String, String> params;
        if (orderResult != null) {
            List<OrderInfo.DataBean.ResultBean.EmallOrderGoodsListBean> goods = orderResult.getEmallOrderGoodsList();
            StringBuilder categoryCodeBuilder = new StringBuilder();
            StringBuilder categorySkuBuilder = new StringBuilder();

            // Builds "first-second-third," per item plus "sku," per item. For two items this gives
            // "1-2-3,4-5-6" and "A,B" once the trailing comma is cut.
            for (int i = 0; i < goods.size(); i++) {
                OrderInfo.DataBean.ResultBean.EmallOrderGoodsListBean good = goods.get(i);
                categoryCodeBuilder.append(good.getFirstClass());
                categoryCodeBuilder.append("-");
                categoryCodeBuilder.append(good.getSecondClass());
                categoryCodeBuilder.append("-");
                categoryCodeBuilder.append(good.getThirdClass());
                categoryCodeBuilder.append(",");

                categorySkuBuilder.append(good.getLocalSku());
                categorySkuBuilder.append(",");


            }
            // Needs at least one item; with an empty builder, length - 1 is -1 and substring
            // throws.
            String category = categoryCodeBuilder.substring(0, categoryCodeBuilder.length() - 1);
            String skuList = categorySkuBuilder.substring(0, categorySkuBuilder.length() - 1);
            params = new HashMap<>();
            params.put("category", category);
            params.put("localSkus", skuList);
            params.put("userId", UserInfoPrefs.getParentUserId());
            HttpClientManager.getInstance().getWithToken("https://mall.example/wxApp/wx/balance/getEcard", params, new ApiCallback() {
                @Override
                public void onSuccess(Response response, String result) {
                    try {

                        CardInfo cardInfo = JsonUtils.fromJson(result, CardInfo.class);
                        if (cardInfo != null) {
                            int code = cardInfo.getCode();
                            if (code == 1) {
                                // Appending the disabled cards to the available list puts them
                                // after the usable ones in the dialog.
                                cardList = cardInfo.getData().getAvailableCardList();
                                List<CardInfo.DataBean.AvailableCardListBean> disList = cardInfo.getData().getDisabledCardList();
                                cardList.addAll(disList);
                                showCardDialog(cardList);

                            } else {
                                ToastUtils.showLongToast(cardInfo.getMsg());
                            }
                        } else {
                            ToastUtils.showLongToast("getUsableCard数据解析失败");
                        }
                    } catch (Exception e) {
                        ToastUtils.showLongToast(e.getMessage());
                    }
                }

                @Override
                public void onError(String err) {
                    ToastUtils.showLongToast(err);
                }

                @Override
                public void onNetworkFailure(okhttp3.Call call, IOException e) {
                    ToastUtils.showLongToast(e.getMessage());
                }
            });

        }

    }

    /**
     * Presenter error: it also closes the progress dialog, unlike showError2.
     */
    @Override
    public void showError(String msg) {
        ToastUtils.showLongToast(msg);
        loadingDialog.dismiss();
    }

    /**
     * Presenter error that leaves the progress dialog as it is.
     */
    @Override
    public void showError2(String msg) {
        ToastUtils.showLongToast(msg);
    }

    /**
     * Only the address from the fetched detail is used; goods and prices come from the Intent.
     */
    @Override
    public void showOrderDetail(OrderDetailInfo data) {
        OrderDetailInfo.DataBean.EmallOrderAddressBean address = data.getData().getEmallOrderAddress();
        showAddress(address);

    }

    private void showAddress(OrderDetailInfo.DataBean.EmallOrderAddressBean address) {
        // A missing address leaves the address fields as the layout set them.
        if (address != null) {
            nameText.setText(address.getRecName());
            phoneText.setText(address.getMobPhone());
            addressText.setText("地址：" + address.getAreaInfo());
        }
    }


    /**
     * Required by OrderDetailView; return prices play no part in this screen.
     */
    @Override
    public void showReturnPrice(OrderReturnPrice returnPrice) {

    }

    /**
     * Finds views and wires listeners; it must run before loadOrderData, which writes into these
     * views.
     */
    private void initView() {
        backImage = findViewById(R.id.img_back);
        backImage.setOnClickListener(this);
        titleText = findViewById(R.id.tv_main_title);
        titleText.setText("订单支付");
        loadingDialog.setCancelable(false);
        wechatPayCheck = findViewById(R.id.cb_wechat_pay);
        treasurePayCheck = findViewById(R.id.cb_treasure_pay);
        payButton = findViewById(R.id.btn_go_pay);
        payMethodLayout = findViewById(R.id.ll_pay_method);
        integralText = findViewById(R.id.tv_integral_count);

        payButton.setOnClickListener(this);
        // Checking this box clears WeChat, keeping at most one of the two checked.
        treasurePayCheck.setOnCheckedChangeListener((b, c) -> {//支付宝支付
            if (c) {
                wechatPayCheck.setChecked(false);
            }
        });
        // The pay button's selected state follows the WeChat box; checking it clears the other
        // box.
        wechatPayCheck.setOnCheckedChangeListener((b, c) -> {//微信支付
            payButton.setSelected(c);
            if (c) {
                treasurePayCheck.setChecked(false);
            }
        });

        initAddressViews();

        initGoodsViews();

        initInvoiceViews();
        initBottomViews();
    }

    /**
     * Price summary views and the balance-card row, whose enabled state later marks points-only
     * orders.
     */
    private void initBottomViews() {

        bottomGoodPriceLayout = findViewById(R.id.rl_bottom_good_price);
        goodTotalPriceText = findViewById(R.id.tv_good_total_price);
        freightPriceText = findViewById(R.id.tv_freight_price);
        realPayMoneyText = findViewById(R.id.tv_real_pay_money);

        balancePayLayout = findViewById(R.id.rl_balance_pay);
        balancePayLayout.setOnClickListener(this);

    }

    private void initInvoiceViews() {
        invoiceTitleText = findViewById(R.id.tv_invoice_title_content);
        invoiceNumberText = findViewById(R.id.tv_invoice_number_content);
        invoicePhoneText = findViewById(R.id.tv_invoice_phone_number);
        invoiceEmailText = findViewById(R.id.tv_invoice_email_content);
        invoiceNumberLabel = findViewById(R.id.tv_invoice_number);

    }

    /**
     * Sets up the store header and goods list and hides the controls a pending order doesn't use.
     */
    private void initGoodsViews() {

        mainLayout = findViewById(R.id.main_layout);
        // Casts to LinearLayout params, so main_layout's parent must be a LinearLayout; it adds a
        // 10 dp top margin.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mainLayout.getLayoutParams();
        layoutParams.setMargins(0, DensityUtils.dpToPx(10.0F), 0, 0);
        mainLayout.setLayoutParams(layoutParams);
        mainLayout.setBackgroundResource(R.color.white);
        storeNameText = findViewById(R.id.tv_order_store_name);
        storeIcon = findViewById(R.id.iv_goto_store_icon);
        orderTypeText = findViewById(R.id.tv_order_type);
        typeText = findViewById(R.id.tv_type_2);
        lineView = findViewById(R.id.view_line);
        deleteIcon = findViewById(R.id.iv_delete_icon);


        goodsRecyclerView = findViewById(R.id.recyclerview_order_inner_good_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        goodsRecyclerView.setLayoutManager(linearLayoutManager);
        // This adapter is replaced by OrderGoodsAdapter in showGoodsList once an order is loaded.
        goodsAdapter = new OrderDetailGoodsAdapter2(this);
        goodsRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.notifyDataSetChanged();

        priceText = findViewById(R.id.tv_price);
        priceTypeText = findViewById(R.id.tv_price_type);
        goodsCountText = findViewById(R.id.tv_prodcut_count);
        bottomLayout = findViewById(R.id.ll_btn_bottom_parent);
        bottomLayout.setVisibility(View.GONE);

        typeText.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
        deleteIcon.setVisibility(View.GONE);
        storeIcon.setVisibility(View.GONE);

    }

    private void initAddressViews() {
        nameText = findViewById(R.id.tv_name);
        phoneText = findViewById(R.id.tv_phone);
        addressText = findViewById(R.id.tv_andress);

    }

    /**
     * Reads the order from the Intent, fills the views, works out the money fields, and asks the
     * presenter for the address. With no order extra, the screen stays empty and orderDetail stays
     * null.
     */
    private void loadOrderData() {
        orderPresenter = new OrderDetailPresenter(this);
        Intent intent = getIntent();
        if (intent.hasExtra(ORDER_DETAIL_INFO_KEY)) {
            orderResult = (OrderInfo.DataBean.ResultBean) intent.getSerializableExtra(ORDER_DETAIL_INFO_KEY);
        }

        if (orderResult != null) {
            orderDetail = orderResult.getEmallOrderWithBLOBs();//获取订单信息
            //store name
            storeNameText.setText(orderDetail.getStorename());
            long goodsCount = 0;
            int payMethod = 0;
            // Totals the item count and points; payMethod ends up as the last item's pay method.
            for (int i = 0; i < orderResult.getEmallOrderGoodsList().size(); i++) {
                OrderInfo.DataBean.ResultBean.EmallOrderGoodsListBean goods = orderResult.getEmallOrderGoodsList().get(i);
                long count = goods.getGoodsNum();
                goodsCount = goodsCount + count;  //goods计数
                payMethod = goods.getPayMethod();//支付方式
                int integral = goods.getIntegralCount();//积分

                // Example: 2 units at 100 points plus 1 unit at 50 points gives 250.
                integralCount = integralCount + integral * goods.getGoodsNum();
            }

            goodsCountText.setText("共" + goodsCount + "件商品");
            priceText.setText("¥" + CommonUtils.formatMoney(orderDetail.getOrderPrice()));

            // Example: goods 50 plus freight 8.5 gives a real price of 58.5, shown and stored as
            // payMoney.
            double realPrice = ArithmeticUtils.add(orderDetail.getOrderPrice(), orderDetail.getShipPrice());

            goodTotalPriceText.setText("¥" + CommonUtils.formatMoney(orderDetail.getOrderPrice()));
            // Freight is shown as the raw double, without formatMoney.
            freightPriceText.setText("¥" + orderDetail.getShipPrice());
            realPayMoneyText.setText("¥" + CommonUtils.formatMoney(realPrice));

            payMoney = realPrice;//实际支付
            freightPrice = orderDetail.getShipPrice();//运费

            // Pay method 2 marks a points order, so the point total is added to the price texts.
            if (payMethod == 2) {//纯积分支付，金额==0时
                integralText.setText("+" + integralCount + "积分");
                goodTotalPriceText.setText("¥" + CommonUtils.formatMoney(orderDetail.getOrderPrice()) + "+" + integralCount + "积分");
                realPayMoneyText.setText("¥" + CommonUtils.formatMoney(realPrice) + "+" + integralCount + "积分");
                // With no cash due, the method picker is hidden and the balance row disabled.
                // onViewClick and openBalancePay read that disabled state as the points-only case.
                if (payMoney == 0) {
                    payMethodLayout.setVisibility(View.GONE);
                    balancePayLayout.setEnabled(false);

                    payButton.setSelected(true);
                }
            }

            orderTypeText.setText("待付款");

            showGoodsList(orderResult);
            showInvoice(orderDetail);

            // The address is filled in later through showOrderDetail.
            orderPresenter.loadOrderDetail(orderResult.getEmallOrderWithBLOBs().getOrderid());
        }


    }

    /**
     * Fills the invoice block and hides the tax-number label and value when no number is given.
     */
    private void showInvoice(OrderInfo.DataBean.ResultBean.EmallOrderWithBLOBsBean orderDetail) {
        String invoiceNumber = orderDetail.getInvoiceTaxNumber();
        if (invoiceNumber == null || "".equals(invoiceNumber)) {
            invoiceNumberLabel.setVisibility(View.GONE);
            invoiceNumberText.setVisibility(View.GONE);
        }
        invoiceTitleText.setText(orderDetail.getInvoiceRaised());
        invoiceNumberText.setText(invoiceNumber);
        invoicePhoneText.setText(orderDetail.getInvoicePhone());
        invoiceEmailText.setText(orderDetail.getInvoiceMail());
    }

    //微信支付
    private void payByWechat() {
        // WeChat payment without a password; paymethod 20 with origin wxApp.
        Map<Object, Object> params = buildPayParams();
        if (params == null) return;
        params.put("paymethod", "20");
        params.put("payorigin", "wxApp");

        commitOrder(params);
    }

    /**
     * Common request fields for every payment. It returns null when no order was loaded, and
     * callers then send nothing.
     */
    private Map<Object, Object> buildPayParams() {
        Map<Object, Object> params = new HashMap<>();
        params.put("appId", "YOUR_WX_APP_ID");
        if (orderDetail != null) {
            params.put("orderid", orderDetail.getOrderid());
            params.put("mainid", orderDetail.getMainorderId());
            params.put("orderPayMethod", orderDetail.getPayMethod());
            params.put("integralPayCount", integralCount);

            //账户信息添加
            params.put("userId", MyApplication.userInfo.getParentUserInfo().getUserid());
            return params;
        } else {
            return null;
        }
    }

    /**
     * Same request as payByWechat plus the password, for points orders paid through WeChat.
     */
    private void payByWechatWithPsw(String password) {
        Map<Object, Object> params = buildPayParams();
        if (params == null) return;
        params.put("paymethod", "20");
        params.put("payorigin", "wxApp");
        // The password is RSA-encrypted with the public key and Base64-encoded before it goes into
        // the body.
        params.put("password", RsaUtils.encodeBase64(
                RsaUtils.encryptWithPublicKey(password)));
        commitOrder(params);

    }

    //支付宝支付
    private void payByAlipay() {
        Map<Object, Object> params = buildPayParams();
        if (params != null) {
            params.put("paymethod", "30");
            params.put("payorigin", "aliApp");
            commitOrder(params);
        }
    }

    //余额卡支付，密码+加密
    private void payByBalanceWithPsw(String password) {
        // Balance-card payment: paymethod 10, origin yueApp, plus the encrypted password.
        Map<Object, Object> params = buildPayParams();
        if (params == null) return;
        params.put("paymethod", "10");
        params.put("cardType", "0");

        // When cash is due, the chosen card's id and its whole balance are sent as totalFee. For
        // points-only orders, card id and fee are both 0, sent as numbers rather than strings.
        if (balancePayLayout.isEnabled()) {
            params.put("cardId", String.valueOf(selectedCard.getCardId()));
            params.put("totalFee", String.valueOf(selectedCard.getBalance()));
        } else {
            params.put("cardId", 0);
            params.put("totalFee", 0);
        }
        String userPass = RsaUtils.encodeBase64(
                RsaUtils.encryptWithPublicKey(password));
        params.put("payorigin", "yueApp");
        params.put("password", userPass);
        commitOrder(params);
    }


    /**
     * Creates the dialog once and reuses it; the card list is set after show on every call.
     */
    private void showCardDialog(List<CardInfo.DataBean.AvailableCardListBean> cardList) {
        this.cardList = cardList;
        if (cardDialog == null) {
            cardDialog = new ChooseCardDialog(this, R.style.PickAddressDialog);
        }
        cardDialog.show();
        cardDialog.setCards(this.cardList);

    }

    /**
     * Opens the order list and closes this screen.
     */
    private void gotoMyOrders() {
        Intent intent = new Intent(this, MyOrdersActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Used for YUE_PAY replies; it opens the success page and closes this screen.
     */
    private void gotoBalanceSuccess() {
        Intent intent = new Intent(this, PaySuccessActivity.class);
        startActivity(intent);
        finish();

    }

    /**
     * Replaces the first goods adapter with OrderGoodsAdapter, which showGoodsErrors later refills
     * with per-item error text.
     */
    private void showGoodsList(OrderInfo.DataBean.ResultBean order) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        goodsRecyclerView.setLayoutManager(linearLayoutManager);
        goodsErrorAdapter = new OrderGoodsAdapter(this);
        goodsRecyclerView.setAdapter(goodsErrorAdapter);
        goodsRecyclerView.setVisibility(View.VISIBLE);
        List<OrderInfo.DataBean.ResultBean.EmallOrderGoodsListBean> goodsList = order.getEmallOrderGoodsList();
        goodsErrorAdapter.setGoods(goodsList);


    }

    /**
     * Opens the success page after a status query returns code 1.
     */
    private void gotoPaySuccess() {
        Intent intent = new Intent(this, PaySuccessActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Adapter that shows goods with their error text; it is null until showGoodsList runs.
     */
    private OrderGoodsAdapter goodsErrorAdapter;

    /**
     * 显示错误商品，错误信息来自服务器返回的数据
     */
    private void showGoodsErrors(PayResponse response) {
        // Copies each server error message onto the order item with the same goods id. When
        // several errors match one item, the last one wins.
        if (orderResult != null) {
            List<PayResponse.DataBean.ErordataBean> errorGoods = response.getData().getErordata();
            List<OrderInfo.DataBean.ResultBean.EmallOrderGoodsListBean> payGoods = orderResult.getEmallOrderGoodsList();
            for (int j = 0; j < payGoods.size(); j++) {
                for (int i = 0; i < errorGoods.size(); i++) {
                    if (payGoods.get(j).getGoodsId() == (errorGoods.get(i).getGoodsid())) {
                        payGoods.get(j).strError = errorGoods.get(i).getMsg();
                    }
                }
            }
            goodsErrorAdapter.setGoods(payGoods);
        }

    }

    /**
     * Trade number from the latest ALI_PAY reply, read by queryPayStatus; it stays empty until
     * such a reply arrives.
     */
    private String outTradeNo = "";

    /**
     * 提交订单
     */
    private void commitOrder(Map<Object, Object> params) {
        // Posts the payment request and routes the reply by its code. The progress dialog shown
        // here is closed on every outcome, including parse errors.
        loadingDialog.show();

        String requestLog = "gotoPayOrder: " + params.toString();
        HttpClientManager.getInstance().postJsonWithToken("https://mall.example/wxApp/pub/order/commitOrderChildren", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                loadingDialog.dismiss();
                try {
                    JsonObject resultObj = new JsonParser().parse(result).getAsJsonObject();
                    int code = resultObj.get("code").getAsInt();
                    String msg = resultObj.get("msg").getAsString();
                    // Code 0 is a failure that may carry per-item errors.
                    if (code == 0) {
                        handleCommitResult(result, resultObj, msg);
                    } else if (code == 1) {
                        handlePayResponse(result);
                    } else if (code == -1) {
                        finish();
                        ToastUtils.showLongToast(msg);
                    } else {
                        ToastUtils.showLongToast("code = " + code + " ");
                    }
                } catch (Exception e) {
                    ToastUtils.showLongToast(e.getMessage());
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(String err) {
                ToastUtils.showLongToast(err);
                loadingDialog.dismiss();
            }

            @Override
            public void onNetworkFailure(okhttp3.Call call, IOException e) {
                ToastUtils.showLongToast(e.getMessage());
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Code-0 replies: only a data object with a non-empty erordata array is parsed into per-item
     * errors. Every other shape just shows msg.
     */
    private void handleCommitResult(String result, JsonObject resultObj, String msg) {
        JsonObject data = null;
        if (resultObj.get("data") instanceof JsonObject) {
            data = resultObj.get("data").getAsJsonObject();
        }
        JsonArray er = null;
        if (data != null) {
            if (data.has("erordata")) {
                JsonElement ele = data.get("erordata");
                if (ele != null) {
                    if (ele.isJsonArray()) {
                        er = data.get("erordata").getAsJsonArray();

                    }
                }
                if (er != null && er.size() != 0) {
                    handlePayResponse(result);
                } else {
                    ToastUtils.showLongToast(msg);
                }


            }else {
                ToastUtils.showLongToast(msg);
            }
        }else {
            ToastUtils.showLongToast(msg);
        }

    }

    /**
     * 解析支付请求返回数据
     */
    private void handlePayResponse(String result) {
        // Parses the whole reply: code 0 marks the failing items, code 1 starts the chosen payment
        // channel, and any other code does nothing here.
        PayResponse response = JsonUtils.fromJson(result, PayResponse.class);//商品提交
        if (response != null) {
            int code = response.getCode();
            if (code == 0) {
                showGoodsErrors(response);
            } else if (code == 1) {
                dispatchPay(response);
            }
        } else {
            ToastUtils.showLongToast("PayResponse数据解析错误");
        }
    }

    /**
     * Receives the entered pay password on the main thread and picks the request to send, using
     * the same rule as openBalancePay's extras.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextItem item) {

        if (orderDetail.getPayMethod() == 2 && wechatPayCheck.isChecked()) {
            payByWechatWithPsw(item.text);

        } else {
            payByBalanceWithPsw(item.text);

        }

    }


    /**
     * Acts on the payEnum chosen by the server; an unknown value does nothing.
     */
    private void dispatchPay(PayResponse response) {
        String payEnum = response.getData().getPayEnum();
        if ("YUE_PAY".equals(payEnum)) {
            gotoBalanceSuccess();
        } else if ("WX_PAY".equals(payEnum)) {
            //微信支付
            com.tencent.mm.opensdk.openapi.IWXAPI msgApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, null);
            // Registers the app id before sendReq, because the WeChat SDK needs the app
            // registered.
            msgApi.registerApp("YOUR_WX_APP_ID");
            PayResponse.DataBean.WxAppPayModel model = response.getData().wxAppPayModel;
            if (model != null) {
                com.tencent.mm.opensdk.modelpay.PayReq req = new com.tencent.mm.opensdk.modelpay.PayReq();//实例化微信支付请求对象
                req.appId = model.getAppId();
                req.partnerId = model.getPartnerid();//商户id
                req.prepayId = model.getPrepayid();
                req.packageValue = model.getPrePayPackage();
                req.nonceStr = model.getNonceStr();//随机字符串
                req.timeStamp = model.getTimeStamp();//时间戳
                req.sign = model.getPaySign(); // 签名
                // Tags the request so this order's payment result can be told apart in the WeChat
                // pay callback.
                req.extData = Constants.WX_PAY_ORDER_TAG;

                msgApi.sendReq(req);
            }
        } else if ("ALI_PAY".equals(payEnum)) {//返回支付宝
            // ALI_PAY only records the trade number for later status queries; no payment screen is
            // opened here.
            outTradeNo = response.getData().aliAppPayModel.getOutTradeNo();


        } else if ("UNION_PAY".equals(payEnum)) {//银联
            // The whole reply goes to the union-pay chooser as an extra, so PayResponse must be
            // Serializable or Parcelable.
            Intent intent = new Intent(this, PayUnionChooseActivity.class);
            intent.putExtra("pay_info", response);
            startActivity(intent);
        }
    }

    /**
     * Result of the pay-password check started in openBalancePay. It closes the progress dialog,
     * then opens BalancePayActivity with the same extras as openBalancePay when a password exists.
     */
    @Override
    public void showLoading(boolean isSet) {
        loadingDialog.dismiss();
        if (isSet) {
            Intent intent = new Intent(this, BalancePayActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            if (balancePayLayout.isEnabled()) {
                intent.putExtra("pay_money_count", payMoney);
            } else {
                intent.putExtra("is_integral", true);
                intent.putExtra("integral_count", integralCount);

            }

            if (orderDetail.getPayMethod() == 2 && wechatPayCheck.isChecked()) {
                intent.putExtra("is_integral", true);
                intent.putExtra("integral_count", integralCount);
            } else {
                intent.putExtra("pay_money_count", payMoney);
            }
            startActivity(intent);

        } else {
            // No pay password set: sends the user to the screen for setting one.
            Intent intent = new Intent(this, ModifyPayPswActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }
}
