/*
 * Shows the details of one order, which the caller passes as a serialized object in the launching
 * Intent, and offers the actions that fit that order's state. onCreate first looks up every view
 * and hides every action button (initView and its helpers), then loadOrderData fills the store,
 * goods, points, countdown, invoice, discount and payment sections from the order, asks a
 * presenter for the delivery address and posts a request for the store's phone. updateOrderStatus
 * turns the order state code into a status label and shows only the buttons that state allows.
 * Taps go through onViewClick or dedicated listeners into confirm dialogs, other order screens or
 * presenter calls. The presenters are built with this activity as their view and report back
 * through the callback methods, most of which show a toast and close the screen.
 */
package com.dorsalix.emall.Activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.dorsalix.emall.Activity.ApplyForSaleActivity;
import com.dorsalix.emall.Activity.OrderLogisticsTrackingActivity;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.Model.OrderAfterSale;
import com.dorsalix.emall.Model.OrderDetailInfo;
import com.dorsalix.emall.Model.OrderInfo;
import com.dorsalix.emall.Model.StoreDetailsBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.ArithmeticUtils;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.DateUtils;
import com.dorsalix.emall.Tools.DensityUtils;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.View.AfterSaleView;
import com.dorsalix.emall.View.order.OrderActionView;

import app.ui.adapter.OrderDetailGoodsAdapter2;
import app.ui.adapter.OrderGoodsAdapter;
import app.ui.dialog.ConfirmDialog;
import app.shop.main.dialog.ListDialog;
import app.view.contract.order.OrderAddressView;
import app.presenter.AfterSalePresenter;
import app.order.presenter.OrderAddressPresenter;
import app.order.presenter.OrderPresenter;

import java.io.IOException;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class OrderDetailActivity extends DSBaseActivity implements OrderAddressView, OrderActionView, AfterSaleView {
    /**
     * Intent extra key for the order type string read in loadOrderData; the after-sale listener
     * compares that value with "30" and "35".
     */
    public static final String orderTypeKey = "order_type";
    /**
     * Intent extra key for the serialized order; the pay button passes the same object on under
     * the same literal key.
     */
    public static final String orderDetailInfoKey = "order_detail_info";
    private ImageView backButton;
    private TextView titleView;
    TextView topStatusView;
    TextView statusIntroView;
    private ImageView finishIconView;
    private TextView payWayView;
    private TextView payTimeView;
    private TextView refundTextView;
    private TextView storeTelephoneView;
    private TextView localLabelView;
    private TextView localOrderNumView;
    private RelativeLayout localOrderNumLayout;
    private TextView otherLabelView;
    private TextView otherOrderNumView;
    private TextView obligationInfoView;
    private CountdownView countDownView;
    private LinearLayout countDownLayout;
    private RelativeLayout otherOrderNumLayout;
    private TextView realPayMoneyView;
    private LinearLayoutCompat serviceHotlineLayout;
    private LinearLayout mainLayout;
    private TextView storeNameView;
    private ImageView gotoStoreIcon;
    private TextView orderStatusView;
    private TextView orderTypeTagView;
    private View dividerLine;
    private ImageView deleteIcon;
    private RecyclerView goodsRecyclerView;
    private TextView priceView;
    private TextView priceTypeView;
    private TextView productCountView;
    private LinearLayout bottomButtonsLayout;
    private TextView cancelOrderButton;
    private TextView payOrderButton;
    private TextView confirmReceiveButton;
    private TextView buyAgainButton;
    private TextView logisticsButton;
    private TextView deleteOrderButton;
    private TextView afterSaleButton;
    private TextView commentButton;
    private TextView refundButton;
    private TextView viewInvoiceButton;
    private TextView remainTimeView;
    private TextView refundStateButton;
    private RelativeLayout payMoneyInfoLayout;
    private TextView payWayIntroView;
    private TextView payTypeIntroView;
    private TextView goodsMoneyView;
    private TextView shouldPayGoodsMoneyView;
    private TextView freightAmountView;
    private TextView payTimeIntroView;
    private RelativeLayout discountInfoLayout;
    private TextView officialPriceView;
    private TextView discountIntroView;
    private TextView discountRateView;
    private RelativeLayout invoiceInfoLayout;
    private TextView invoiceTypeView;
    private TextView invoiceTitleView;
    private TextView invoiceNumberView;
    private TextView invoicePhoneView;
    private TextView invoiceNumberLabelView;
    private TextView invoiceEmailView;
    private TextView invoiceDetailView;
    TextView recNameView;
    TextView phoneView;
    TextView addressView;
    /**
     * Installed by initGoodsList, where it replaces orderGoodsAdapter on the same RecyclerView
     * once an order is present.
     */
    private OrderGoodsAdapter orderGoodsListAdapter;
    /**
     * The first adapter put on the goods list in initStatusViews; the list shows it only until
     * initGoodsList swaps in orderGoodsListAdapter.
     */
    private OrderDetailGoodsAdapter2 orderGoodsAdapter;
    private String orderType;
    private OrderAddressPresenter orderDetailPresenter;
    private AfterSalePresenter afterSalePresenter;
    /**
     * Set from the Intent in loadOrderData and read again by the click handlers; it stays null
     * when the extra is absent, and then no section is filled.
     */
    private OrderInfo.DataBean.ResultBean orderResult;
    private RelativeLayout bottomGoodPriceLayout;
    private TextView goodTotalPriceView;
    private TextView freightPriceView;
    private OrderPresenter orderActionPresenter;
    private TextView payIntegralLabelView;
    private TextView payIntegralView;
    private TextView integralView;
    private TextView integralCountView;
    /**
     * Copied from the goods items in loadOrderData and read later by the after-sale listener,
     * which refuses value 2 with a points-order toast.
     */
    private int payMethod;

    /**
     * 底部信息，商品价格信息
     */
    private void initBottomPriceViews() {
        // These lookups must run before showPaymentInfo, which writes the total, freight and
        // real-pay views found here.
        bottomGoodPriceLayout = findViewById(R.id.rl_bottom_good_price);
        goodTotalPriceView = findViewById(R.id.tv_good_total_price);
        freightPriceView = findViewById(R.id.tv_freight_price);
        realPayMoneyView = findViewById(R.id.tv_real_pay_money);
    }

    /**
     * 收货地址信息
     */
    private void initAddressViews() {
        // Filled later by showAddress; if no address is delivered they keep their layout text.
        recNameView = findViewById(R.id.tv_name);
        phoneView = findViewById(R.id.tv_phone);
        addressView = findViewById(R.id.tv_andress);
    }

    /**
     * Creates the three presenters with this activity as their view, reads the order and type from
     * the Intent and fills every section. It must run after initView, because it writes into view
     * fields that initView looks up. Without an order extra, only the presenters are created and
     * the screen keeps its layout defaults.
     */
    @SuppressLint("SetTextI18n")
    private void loadOrderData() {
        afterSalePresenter = new AfterSalePresenter(this);
        orderDetailPresenter = new OrderAddressPresenter(this);
        orderActionPresenter = new OrderPresenter(this);
        Intent intent = getIntent();
        // When this extra is missing, orderResult stays null and the whole fill block below is
        // skipped.
        if (intent.hasExtra(orderDetailInfoKey)) {
            orderResult = (OrderInfo.DataBean.ResultBean) intent.getSerializableExtra(orderDetailInfoKey);
        }
        orderType = intent.getStringExtra(orderTypeKey);
        if (orderResult != null) {
            final OrderInfo.DataBean.ResultBean.EmallOrderWithBLOBsBean orderInfo = orderResult.getEmallOrderWithBLOBs();
            //  订单的商户信息
            storeNameView.setText(orderInfo.getStorename());
            // goodsNum and integralPrice accumulate over all goods; for example, items (2 pieces
            // at 150 points) and (1 piece at 300 points) give goodsNum 3 and integralPrice 2*150 +
            // 1*300 = 600.
            long goodsNum = 0;
            payMethod = 0;
            int integralPrice = 0;
            for (int i = 0; i < orderResult.getEmallOrderGoodsList().size(); i++) {
                OrderInfo.DataBean.ResultBean.EmallOrderGoodsListBean goodsBean = orderResult.getEmallOrderGoodsList().get(i);
                goodsNum += goodsBean.getGoodsNum();
                // Each pass overwrites payMethod, so it ends as the last item's value; an empty
                // goods list leaves it 0 and takes the branch that hides the points views.
                payMethod = goodsBean.getPayMethod();
                int integralCount = goodsBean.getIntegralCount();
                integralPrice += goodsBean.getGoodsNum() * integralCount;
            }
            // For pay method 2 the points total appears in three views. Otherwise the
            // payment-points label and value are hidden and the other points text is cleared.
            if (payMethod == 2) {
                integralCountView.setText("+" + integralPrice + "积分");
                integralView.setText("+" + integralPrice + "积分");
                payIntegralView.setText(integralPrice + "积分");
            } else {
                payIntegralLabelView.setVisibility(View.GONE);
                payIntegralView.setVisibility(View.GONE);
                integralView.setText("");
            }
            productCountView.setText("共" + goodsNum + "件商品");
            priceView.setText("¥" + CommonUtils.formatMoney(orderInfo.getOrderPrice()));
            // Replaces the adapter set in initStatusViews with one holding this order's goods.
            initGoodsList(orderResult);
            //订单状态
            updateOrderStatus(orderResult);
            // The listener reads payMethod, orderType and the store id when tapped. Points orders
            // are refused first. For type "30" or "35" with a store id under 20, the user is told
            // to confirm receipt first. Every other case goes to the server check in
            // verifyReturnGoods.
            afterSaleButton.setOnClickListener(view -> {
                OrderInfo.DataBean.ResultBean.EmallOrderWithBLOBsBean resultBean = orderResult.getEmallOrderWithBLOBs();
                if (payMethod == 2) {
                    ToastUtils.showLongToast("积分订单不可申请售后！");
                    return;
                }
                // This compares the type passed in the Intent, not the order state that
                // updateOrderStatus reads.
                if ("30".equals(orderType) || "35".equals(orderType)) {
                    if (resultBean.getStoreid() < 20) {
                        ToastUtils.showLongToast("请先确认收货后，再进行售后操作!");
                        return;
                    }
                }
                verifyReturnGoods(orderInfo.getOrderid());
            });
            // The supplier order number row shows only for store ids of 20 or lower.
            if (orderInfo.getStoreid() <= 20) {
                otherOrderNumLayout.setVisibility(View.VISIBLE);
                otherOrderNumView.setText(orderInfo.getSupplierOrderid());
            } else {
                otherOrderNumLayout.setVisibility(View.GONE);
            }
            localOrderNumView.setText(orderInfo.getOrdernumber());
            // State "10" (labelled 待付款 in updateOrderStatus) shows the retention notice and starts
            // a countdown.
            if ("10".equals(orderInfo.getOrderState())) {
                obligationInfoView.setVisibility(View.VISIBLE);
                countDownLayout.setVisibility(View.VISIBLE);
                long limit_time = orderInfo.getRejectTime();
                long current_time = DateUtils.parseToMillis(orderInfo.getOrderTime());
                // Store ids of 20 or more get a one-day window and an explicit notice text. Lower
                // ids get a seven-day window and keep the notice text from the layout.
                if (orderInfo.getStoreid() >= 20) {
                    obligationInfoView.setText("该订单会为您保留一天(从下单之日算起),一天后如果还未付款,系统将自动取消该订单。");
                    long remainSeconds = 60 * 60 * 24;
                    // Remaining seconds are the window minus (rejectTime − orderTime), both taken
                    // in whole seconds. For example, a rejectTime two hours after orderTime gives
                    // 86400 − 7200 = 79200 s, started as 79,200,000 ms. Only these two stored
                    // timestamps enter the sum.
                    remainSeconds = remainSeconds - ((limit_time / 1000) - (current_time / 1000));
                    countDownView.start(remainSeconds * 1000);
                } else {
                    // The window is 604800 seconds, with the same subtraction as the one-day case.
                    long remainSeconds = 60 * 60 * 24 * 7;
                    remainSeconds = remainSeconds - ((limit_time / 1000) - (current_time / 1000));
                    countDownView.start(remainSeconds * 1000);
                }
            }
            // These four calls read only the order object. The address and store phone are
            // requested last; the phone view is filled only when loadStoreInfo gets a successful
            // reply.
            showInvoiceInfo(orderInfo);
            showDiscountInfo(orderInfo);
            showPaymentInfo(orderInfo);
            orderDetailPresenter.loadOrderAddress(orderResult);
            loadStoreInfo(orderInfo.getStoreid());
        }
    }

    private void initInvoiceViews() {
        invoiceInfoLayout = findViewById(R.id.rl_invoice_info);
        invoiceTypeView = findViewById(R.id.tv_invoice_type_content);
        invoiceTitleView = findViewById(R.id.tv_invoice_title_content);
        invoiceNumberView = findViewById(R.id.tv_invoice_number_content);
        invoicePhoneView = findViewById(R.id.tv_invoice_phone_number);
        invoiceNumberLabelView = findViewById(R.id.tv_invoice_number);
        invoiceEmailView = findViewById(R.id.tv_invoice_email_content);
        invoiceDetailView = findViewById(R.id.tv_invoice_detail_content);
    }

    private void initDiscountViews() {
        discountInfoLayout = findViewById(R.id.rl_discount_info);
        officialPriceView = findViewById(R.id.tv_guanwang_price_count);
        discountIntroView = findViewById(R.id.tv_discount_intro);
        discountRateView = findViewById(R.id.tv_discount_rate_num);
    }

    private void initPayViews() {
        payMoneyInfoLayout = findViewById(R.id.rl_pay_money_info);
        payWayIntroView = findViewById(R.id.tv_pay_way_intro);
        payTypeIntroView = findViewById(R.id.tv_pay_type_intro);
        goodsMoneyView = findViewById(R.id.tv_good_money_count);
        shouldPayGoodsMoneyView = findViewById(R.id.tv_should_pay_good_money_count);
        freightAmountView = findViewById(R.id.tv_freight_amount_count);
        payTimeIntroView = findViewById(R.id.tv_pay_time_intro);
    }

    /**
     * Posts the store id as a form. A reply with code 1 and non-null data shows the phone and
     * makes it tap-to-dial. Errors and network failures leave the phone view unchanged.
     */
    private void loadStoreInfo(int storeId) {
        Map<Object, Object> params = new HashMap<>();
        params.put("storeId", storeId);
        HttpClientManager.getInstance().postForm("https://mall.example/wxApp/visitor/store/getStoreDate", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                StoreDetailsBean bean = JsonUtils.fromJson(result, StoreDetailsBean.class);
                if (bean.getCode() == 1) {
                    StoreDetailsBean.DataBean dataBean = bean.getData();
                    if (dataBean != null) {
                        storeTelephoneView.setVisibility(View.VISIBLE);
                        storeTelephoneView.setText("电话：" + dataBean.getStoreTel());
                        // The listener captures dataBean, so the number dialed is the same one
                        // shown in the text.
                        storeTelephoneView.setOnClickListener(view -> {
                            dialPhone(dataBean.getStoreTel());
                        });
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
     * 订单上部分视图
     */
    private void initView() {
        // The back button and refund text use this activity as their click listener, so their taps
        // arrive in onViewClick.
        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(this);
        titleView = findViewById(R.id.tv_main_title);
        titleView.setText("订单详情");
        // These three views are looked up before initStatusViews runs, because that method hides
        // them; calling it earlier would find these fields still null.
        topStatusView = findViewById(R.id.tv_top_status);
        statusIntroView = findViewById(R.id.tv_status_intro);
        finishIconView = findViewById(R.id.iv_finish_icon);
        payWayView = findViewById(R.id.tv_pay_way);
        payTimeView = findViewById(R.id.tv_pay_time);
        refundTextView = findViewById(R.id.tv_refund_text);
        refundTextView.setOnClickListener(this);
        storeTelephoneView = findViewById(R.id.tv_store_telephone);
        localLabelView = findViewById(R.id.tv_local);
        localOrderNumView = findViewById(R.id.tv_local_order_num);
        localOrderNumLayout = findViewById(R.id.rl_local_order_number);
        otherLabelView = findViewById(R.id.tv_other);
        otherOrderNumView = findViewById(R.id.tv_other_order_num);
        otherOrderNumLayout = findViewById(R.id.rl_other_order_number);
        countDownView = findViewById(R.id.count_down);
        countDownLayout = findViewById(R.id.ll_count_down);
        integralCountView = findViewById(R.id.tv_integral_count);
        integralView = findViewById(R.id.tv_integral);
        payIntegralLabelView = findViewById(R.id.tv_pay_integral_tx);
        payIntegralView = findViewById(R.id.tv_pay_integral);
        serviceHotlineLayout = findViewById(R.id.ll_service_hotline);
        // The list is built once and handed to a new ListDialog on each tap; what a chosen entry
        // does is up to OrderDetailListener.
        List<String> dataList3 = new ArrayList<String>();

        dataList3.add("010-55550101");
        dataList3.add("010-55550102");

        serviceHotlineLayout.setOnClickListener(v -> {
            new ListDialog.Builder(OrderDetailActivity.this)
                    .setList(dataList3)
                    .setTitle("服务热线")
                    // 设置监听事件
                    .setListener(new OrderDetailListener(OrderDetailActivity.this))
                    .show();
        });

        // Most helpers only look up views. initStatusViews also sets margins, installs the first
        // goods adapter and hides all action buttons, and loadOrderData relies on all of them
        // having run.
        initAddressViews();  //  收货地址信息
        initStatusViews();
        initPayViews();      //  支付信息
        initDiscountViews(); //  折扣
        initInvoiceViews();  //  发票
        initBottomPriceViews(); //  底部信息
    }

    /**
     * 手机拨码
     */
    public void dialPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initView, since findViewById needs the inflated layout;
        // loadOrderData comes last because it writes into those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        initView();
        loadOrderData();
    }

    @Override
    public void onViewClick(View v) {
        // Fast repeat taps are dropped before anything runs, including the base class handler.
        if (ThrottleUtils.isFastClick()) {
            return;
        }
        super.onViewClick(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_confirm_receive:
                // The id is captured when the button is tapped; the positive button then confirms
                // receipt for that order through orderActionPresenter.
                long id = orderResult.getEmallOrderWithBLOBs().getOrderid();
                ConfirmDialog.ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialog.ConfirmDialogBuilder(OrderDetailActivity.this);
                confirmDialogBuilder.setTitle("是否确认收货？");
                // With cancelable set to false, the dialog closes only through its two buttons.
                confirmDialogBuilder.setCancelable(false);
                confirmDialogBuilder.setNegativeButton("否", (dialog, which) -> {
                    dialog.dismiss();
                });
                confirmDialogBuilder.setPositiveButton("是", (dialog, which) -> {
                    orderActionPresenter.confirmReceipt(id);
                    dialog.dismiss();
                });
                confirmDialogBuilder.create().show();
                break;
            case R.id.tv_cancel_order:
                showCancelOrDeleteDialog(true);
                break;
            case R.id.tv_delete_order:
                showCancelOrDeleteDialog(false);
                break;
            case R.id.tv_refund_text:
                // Passing true selects the "withdraw application" wording; confirming asks
                // afterSalePresenter to load the after-sale record for this order.
                showCancelDialog(orderResult.getEmallOrderWithBLOBs().getOrderid(), true);
                break;
            case R.id.tv_refund_state:
                String returnState = orderResult.getEmallOrderWithBLOBs().getReturnState();
                long orderId = orderResult.getEmallOrderWithBLOBs().getOrderid();
                // The return screen gets the order id and its current return state under the keys
                // it reads.
                intent = new Intent(OrderDetailActivity.this, ReturnGoodsActivity.class);
                intent.putExtra("order_id", orderId);
                intent.putExtra("arg_return_state", returnState);
                startActivity(intent);
                break;
            case R.id.tv_pay_order:
                intent = new Intent(this, OrderPayActivity.class);
                intent.putExtra("order_detail_info", orderResult);
                // With CLEAR_TOP plus SINGLE_TOP, an OrderPayActivity already in the task is
                // brought forward with the activities above it removed, and it receives the Intent
                // through onNewIntent instead of being recreated.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            case R.id.tv_chakan_wuliu:
                intent = new Intent(OrderDetailActivity.this, OrderLogisticsTrackingActivity.class);
                // The logistics screen gets the whole order object under "order_info".
                intent.putExtra("order_info", orderResult);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showNotice(String v) {

    }

    @Override
    public void onRefreshComplete() {
        // Shows a receipt-confirmed toast and closes this screen instead of refreshing it.
        ToastUtils.showShortToast("确认收货成功");
        finish();
    }

    @Override
    public void showOrderAddress(OrderDetailInfo.DataBean.EmallOrderAddressBean orderAddress) {
        showAddress(orderAddress);
    }

    private void showAddress(OrderDetailInfo.DataBean.EmallOrderAddressBean address) {
        // A null address leaves the name, phone and address views at their layout text.
        if (address != null) {
            recNameView.setText(address.getRecName());
            phoneView.setText(address.getMobPhone());
            addressView.setText("地址：" + address.getAreaInfo());
        }
    }

    /**
     * Fills the payment rows and the bottom totals from the order. Real pay is signOnlinePrice
     * plus signUnderlinePrice; for example, 80 and 20 add to 100 before formatMoney. Shipping
     * price is printed as returned, without formatMoney.
     */
    @SuppressLint("SetTextI18n")
    private void showPaymentInfo(OrderInfo.DataBean.ResultBean.EmallOrderWithBLOBsBean orderInfo) {
        //  支付方式
        if (orderInfo.getPaymentname() == null | "".equals(orderInfo.getPaymentname())) {
            payWayIntroView.setVisibility(View.GONE);
            payWayView.setVisibility(View.GONE);
        } else {
            payWayIntroView.setText(orderInfo.getPaymentname());
        }
        //  支付时间
        if (orderInfo.getPaymentTime() == null | "".equals(orderInfo.getPaymentTime())) {
            payTimeIntroView.setVisibility(View.GONE);
            payTimeView.setVisibility(View.GONE);
        } else {
            payTimeIntroView.setText(orderInfo.getPaymentTime());
        }
        //  商品金额
        goodsMoneyView.setText("¥" + CommonUtils.formatMoney(orderInfo.getOrderPrice()));
        freightAmountView.setText("¥" + orderInfo.getShipPrice());
        shouldPayGoodsMoneyView.setText("¥" + CommonUtils.formatMoney(orderInfo.getSignUnderlinePrice()));
        payTypeIntroView.setText("¥" + CommonUtils.formatMoney(orderInfo.getSignOnlinePrice()));
        // This sum is what the bottom bar shows as the amount actually paid.
        double count = ArithmeticUtils.add(orderInfo.getSignOnlinePrice(), orderInfo.getSignUnderlinePrice());
        //  底部信息
        goodTotalPriceView.setText("¥" + CommonUtils.formatMoney(orderInfo.getOrderPrice()));
        freightPriceView.setText("¥" + orderInfo.getShipPrice());
        realPayMoneyView.setText("¥" + CommonUtils.formatMoney(count));
    }

    /**
     * 发票信息
     */
    private void showInvoiceInfo(OrderInfo.DataBean.ResultBean.EmallOrderWithBLOBsBean orderInfo) {
        // Only "0" and "1" set a type text; any other value leaves the layout text.
        if ("0".equals(orderInfo.getInvoiceType())) {
            invoiceTypeView.setText("电子普通发票");
        } else if ("1".equals(orderInfo.getInvoiceType())) {
            invoiceTypeView.setText("增值税专用发票");
        }
        // A "个人" title hides the tax number label and value. Nothing here shows them again, so
        // other titles rely on the layout's visibility.
        if ("个人".equals(orderInfo.getInvoiceRaised())) {
            invoiceNumberLabelView.setVisibility(View.GONE);
            invoiceNumberView.setVisibility(View.GONE);
        }
        invoiceTitleView.setText(orderInfo.getInvoiceRaised());
        invoiceNumberView.setText(orderInfo.getInvoiceTaxNumber());
        String invoicePhone = orderInfo.getInvoicePhone();
        // A null or empty phone shows "--"; email and detail are set as given.
        if (invoicePhone != null && !"".equals(invoicePhone)) {
            invoicePhoneView.setText(invoicePhone);
        } else {
            invoicePhoneView.setText("--");
        }
        invoiceEmailView.setText(orderInfo.getInvoiceMail());
        invoiceDetailView.setText(orderInfo.getInvoiceInfo());
    }

    /**
     * 折扣信息
     */
    @SuppressLint("SetTextI18n")
    private void showDiscountInfo(OrderInfo.DataBean.ResultBean.EmallOrderWithBLOBsBean orderInfo) {
        // The discount is official price minus order price. The rate is order price over official
        // price, rounded HALF_UP to 2 places and multiplied by 100. For example, 85 over 100 gives
        // 0.85 and 85; 2 over 3 gives 0.67 and 67.
        officialPriceView.setText("¥" + CommonUtils.formatMoney(orderInfo.getOrderGwPrice()));
        double discount = ArithmeticUtils.subtract(orderInfo.getOrderGwPrice(), orderInfo.getOrderPrice());
        discountIntroView.setText("¥" + CommonUtils.formatMoney(discount));
        double rate = ArithmeticUtils.divideScaled(orderInfo.getOrderPrice(), orderInfo.getOrderGwPrice(), 2,
                RoundingMode.HALF_UP);
        double percent = ArithmeticUtils.multiply(100.0, rate);
        discountRateView.setText(percent + "%");
    }

    /**
     * When the reply carries after-sale data, a loading dialog is shown and the after-sale is
     * withdrawn by its applyforId. showEmpty later dismisses that dialog.
     */
    @Override
    public void showAfterSale(OrderAfterSale afterSale) {
        // A null reply or null data does nothing, and no loading dialog is opened.
        if (afterSale != null) {
            OrderAfterSale.AfterSale afterSaleDetail = afterSale.getData();
            if (afterSaleDetail != null) {
                loadingDialog.show();
                afterSalePresenter.withdrawReturn(afterSaleDetail.getApplyforId());
            }
        }
    }

    @Override
    public void showOrderDetailError(String msg) {
        // Shows the presenter's error message as a long toast without closing the screen.
        ToastUtils.showLongToast(msg);
    }

    //验证用户是否可以售后
    public void verifyReturnGoods(long orderid) {
        // A logged-out user gets no dialog and no message.
        if (!UserInfoPrefs.isLoggedIn()) {
            return;
        }
        // The loading dialog shown here is dismissed in every callback below.
        loadingDialog.show();
        final String url = "https://mall.example/wxApp/pub/orderReturn/returnGoodsVerifiy";
        Map<Object, Object> params = new HashMap<>();
        // The request sends the parent user id from UserInfoPrefs together with the order id.
        params.put("userId", UserInfoPrefs.getParentUserId());
        params.put("orderid", orderid);
        HttpClientManager client = HttpClientManager.getInstance();
        client.postWithAuth(url, params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    // Dismissed first, so the dialog closes even if parsing throws and the catch
                    // block only logs.
                    loadingDialog.dismiss();
                    HttpResBean resBean = JsonUtils.fromJson(result, HttpResBean.class);
                    if (resBean != null) {
                        // Code 1 opens ApplyForSaleActivity for this order; any other code shows
                        // the server's message, and a null parse result does nothing.
                        if (resBean.getCode() == 1) {
                            Intent intent = new Intent(OrderDetailActivity.this, ApplyForSaleActivity.class);
                            intent.putExtra("order_id", orderid);
                            startActivity(intent);
                        } else {
                            ToastUtils.showLongToast(resBean.getMsg());
                        }
                    }
                } catch (Exception e) {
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

    @Override
    public void onOrderConfirmed(long orderId) {

    }

    @Override
    public void onOrderCancelled(long orderId) {
        // Cancel and delete both end with a toast and closing this screen.
        ToastUtils.showLongToast("取消订单成功");
        finish();
    }

    @Override
    public void onOrderDeleted(long order) {
        ToastUtils.showLongToast("删除订单成功");
        finish();
    }

    @Override
    public void onOrderFailed(String error) {

    }

    @Override
    public void showToast(String tips) {
        // Dismisses any open loading dialog before showing the message.
        loadingDialog.dismiss();
        ToastUtils.showShortToast(tips);
    }

    @Override
    public void showEmpty() {
        // Shows a withdrawal-success toast, then closes this screen.
        ToastUtils.showLongToast("撤销申请成功");
        loadingDialog.dismiss();
        finish();
    }

    private void initStatusViews() {
        mainLayout = findViewById(R.id.main_layout);
        // The cast requires mainLayout's parent to be a LinearLayout; any other parent throws
        // ClassCastException. The top margin becomes 10dp converted by DensityUtils.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mainLayout.getLayoutParams(); //取控件mainLayout当前的布局参数
        linearParams.setMargins(0, DensityUtils.dp2px(10f), 0, 0);// 设置间距
        mainLayout.setLayoutParams(linearParams); //使设置好的布局参数应用到控件mainLayout
        mainLayout.setBackgroundResource(R.color.white);
        storeNameView = findViewById(R.id.tv_order_store_name);
        gotoStoreIcon = findViewById(R.id.iv_goto_store_icon);
        orderStatusView = findViewById(R.id.tv_order_type);
        obligationInfoView = findViewById(R.id.tv_obligation_info);
        orderTypeTagView = findViewById(R.id.tv_type_2);
        dividerLine = findViewById(R.id.view_line);
        deleteIcon = findViewById(R.id.iv_delete_icon);
        goodsRecyclerView = findViewById(R.id.recyclerview_order_inner_good_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        goodsRecyclerView.setLayoutManager(layoutManager);
        // This adapter is replaced in initGoodsList whenever an order is loaded.
        orderGoodsAdapter = new OrderDetailGoodsAdapter2(this);
        goodsRecyclerView.setAdapter(orderGoodsAdapter);
        orderGoodsAdapter.notifyDataSetChanged();
        priceView = findViewById(R.id.tv_price);
        priceTypeView = findViewById(R.id.tv_price_type);
        productCountView = findViewById(R.id.tv_prodcut_count);
        bottomButtonsLayout = findViewById(R.id.ll_btn_bottom_parent);
        logisticsButton = findViewById(R.id.tv_chakan_wuliu);
        cancelOrderButton = findViewById(R.id.tv_cancel_order);
        // Buttons that set this activity as their listener route taps to onViewClick; the
        // after-sale button instead gets its own listener in loadOrderData.
        cancelOrderButton.setOnClickListener(this);
        payOrderButton = findViewById(R.id.tv_pay_order);
        payOrderButton.setOnClickListener(this);
        confirmReceiveButton = findViewById(R.id.tv_confirm_receive);
        confirmReceiveButton.setOnClickListener(this);
        buyAgainButton = findViewById(R.id.tv_buy_again);
        buyAgainButton.setOnClickListener(this);
        refundStateButton = findViewById(R.id.tv_refund_state);
        refundStateButton.setOnClickListener(this);
        logisticsButton.setOnClickListener(this);
        afterSaleButton = findViewById(R.id.tv_shouhou);
        commentButton = findViewById(R.id.tv_goto_comment);
        refundButton = findViewById(R.id.tv_tuikuan);
        deleteOrderButton = findViewById(R.id.tv_delete_order);
        deleteOrderButton.setOnClickListener(this);
        viewInvoiceButton = findViewById(R.id.tv_chakan_fapiao);
        remainTimeView = findViewById(R.id.tv_order_remain_time);
        // Every action button and status extra starts hidden, and updateOrderStatus shows only
        // what each state allows. A state code with no branch therefore shows a visible but empty
        // button bar.
        cancelOrderButton.setVisibility(View.GONE);
        payOrderButton.setVisibility(View.GONE);
        confirmReceiveButton.setVisibility(View.GONE);
        confirmReceiveButton.setOnClickListener(this);
        buyAgainButton.setVisibility(View.GONE);
        logisticsButton.setVisibility(View.GONE);
        afterSaleButton.setVisibility(View.GONE);
        commentButton.setVisibility(View.GONE);
        refundButton.setVisibility(View.GONE);
        deleteOrderButton.setVisibility(View.GONE);
        viewInvoiceButton.setVisibility(View.GONE);
        bottomButtonsLayout.setVisibility(View.VISIBLE);
        remainTimeView.setVisibility(View.GONE);
        gotoStoreIcon.setVisibility(View.VISIBLE);
        orderTypeTagView.setVisibility(View.GONE);
        dividerLine.setVisibility(View.GONE);
        deleteIcon.setVisibility(View.GONE);
        topStatusView.setVisibility(View.GONE);
        statusIntroView.setVisibility(View.GONE);
        finishIconView.setVisibility(View.GONE);
    }


    /**
     * 初始化商品信息
     */
    private void initGoodsList(OrderInfo.DataBean.ResultBean resultBean) {
        // Sets a fresh layout manager and adapter on each call, then hands over the order's goods
        // list through setGoods.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        goodsRecyclerView.setLayoutManager(layoutManager);
        orderGoodsListAdapter = new OrderGoodsAdapter(this);
        goodsRecyclerView.setAdapter(orderGoodsListAdapter);
        goodsRecyclerView.setVisibility(View.VISIBLE);
        List<OrderInfo.DataBean.ResultBean.EmallOrderGoodsListBean> emallOrderGoodsList = resultBean.getEmallOrderGoodsList();
        orderGoodsListAdapter.setGoods(emallOrderGoodsList);
    }

    /**
     * 更新订单状态，对应的展示内容
     */
    private void updateOrderStatus(OrderInfo.DataBean.ResultBean resultBean) {
        // Maps state codes to a label and buttons. For example, "30" shows logistics,
        // confirm-receipt and after-sale buttons, then hides after-sale again for pay method 2;
        // "20" hides the whole button bar. Codes without a branch change nothing.
        String orderState = resultBean.getEmallOrderWithBLOBs().getOrderState();
        int tuotouState = resultBean.getEmallOrderWithBLOBs().getTuotouState();
        String evaluationStatus = resultBean.getEmallOrderWithBLOBs().getEvaluationStatus();
        if ("20".equals(orderState)) {
            bottomButtonsLayout.setVisibility(View.GONE);
            orderStatusView.setText("待发货");
        } else if ("10".equals(orderState)) {
            //待付款
            orderStatusView.setText("待付款");
            cancelOrderButton.setVisibility(View.VISIBLE);
            payOrderButton.setVisibility(View.VISIBLE);
            obligationInfoView.setVisibility(View.VISIBLE);
        } else if ("35".equals(orderState)) {
            orderStatusView.setText("已投妥");
            logisticsButton.setVisibility(View.VISIBLE);
            afterSaleButton.setVisibility(View.VISIBLE);
            confirmReceiveButton.setVisibility(View.VISIBLE);
        } else if ("30".equals(orderState)) {
            orderStatusView.setText("待收货");
            logisticsButton.setVisibility(View.VISIBLE);
            confirmReceiveButton.setVisibility(View.VISIBLE);
            afterSaleButton.setVisibility(View.VISIBLE);
            // This pay method comes from the order record, while the after-sale listener uses the
            // payMethod field taken from goods items.
            if (resultBean.getEmallOrderWithBLOBs().getPayMethod() == 2) {
                afterSaleButton.setVisibility(View.GONE);
            } else {
                afterSaleButton.setVisibility(View.VISIBLE);
            }
        } else if ("36".equals(orderState)) {
            // Refund states "0", "1" and "2" each set a label; any other value keeps the layout's
            // label text.
            String refundState = resultBean.getEmallOrderWithBLOBs().getRefundState();
            if ("0".equals(refundState)) {
                orderStatusView.setText("退款失败");
            } else if ("1".equals(refundState)) {
                orderStatusView.setText("退款成功");
            } else if ("2".equals(refundState)) {
                orderStatusView.setText("退款中");
            }
        } else if ("70".equals(orderState)) {
            orderStatusView.setText("已取消");
            deleteOrderButton.setVisibility(View.VISIBLE);
        } else if ("50".equals(orderState)) {
            //已完成
            orderStatusView.setText("已完成");
            topStatusView.setVisibility(View.VISIBLE);
            statusIntroView.setVisibility(View.VISIBLE);
            finishIconView.setVisibility(View.VISIBLE);
            logisticsButton.setVisibility(View.VISIBLE);
            // tuotouState 1 shows after-sale. tuotouState 2 shows the comment button when
            // evaluation is "0", or relabels the order when it is "1". The pay-method check below
            // then decides after-sale visibility in every case.
            if (tuotouState == 1) {
                afterSaleButton.setVisibility(View.VISIBLE);
            } else if (tuotouState == 2) {
                if ("0".equals(evaluationStatus)) { //0待评价，1已评价
                    commentButton.setVisibility(View.VISIBLE);
                } else if ("1".equals(evaluationStatus)) {
                    orderStatusView.setText("已评价");
                }
            }
            if (resultBean.getEmallOrderWithBLOBs().getPayMethod() == 2) {
                afterSaleButton.setVisibility(View.GONE);
            } else {
                afterSaleButton.setVisibility(View.VISIBLE);
            }
        } else if ("60".equals(orderState)) {
            String returnState = resultBean.getEmallOrderWithBLOBs().getReturnState();
            String refundState = resultBean.getEmallOrderWithBLOBs().getRefundState();
            int storeid = resultBean.getEmallOrderWithBLOBs().getStoreid();
            // Return states "0", "1" and "4" are handled. Under "1" the refund state picks the
            // button text, with an empty string labelled as a successful return. Only "4" shows
            // the withdraw text that leads to showCancelDialog.
            if ("0".equals(returnState)) {
                orderStatusView.setText("退货中");
                refundStateButton.setText("退货中");
                refundTextView.setVisibility(View.GONE);
                refundStateButton.setVisibility(View.VISIBLE);
            } else if ("1".equals(returnState)) {
                orderStatusView.setText("退货/退款");
                refundStateButton.setVisibility(View.VISIBLE);
                if ("0".equals(refundState)) {
                    refundStateButton.setText("退款失败");
                } else if ("1".equals(refundState)) {
                    refundStateButton.setText("退款成功");
                    orderStatusView.setText("退款成功");
                    refundStateButton.setVisibility(View.VISIBLE);
                } else if ("2".equals(refundState)) {
                    refundStateButton.setText("退款中");
                } else if ("".equals(refundState)) {
                    refundStateButton.setText("退货成功");
                }
                refundTextView.setVisibility(View.GONE);
            } else if ("4".equals(returnState)) {
                orderStatusView.setText("申请中");
                refundStateButton.setText("申请售后中");
                refundTextView.setVisibility(View.VISIBLE);
                refundStateButton.setVisibility(View.VISIBLE);
            }
            // For store ids under 20, both refund views are hidden whatever the branch above set.
            if (storeid < 20) {
                refundTextView.setVisibility(View.GONE);
                refundStateButton.setVisibility(View.GONE);
            }
        } else if ("25".equals(orderState)) {
            // Same refund-state labels as state "36".
            String refundState = resultBean.getEmallOrderWithBLOBs().getRefundState();
            if ("0".equals(refundState)) {
                orderStatusView.setText("退款失败");
            } else if ("1".equals(refundState)) {
                orderStatusView.setText("退款成功");
            } else if ("2".equals(refundState)) {
                orderStatusView.setText("退款中");
            }
        }
    }

    /**
     * 取消订单和删除订单
     */
    public void showCancelOrDeleteDialog(boolean cancel) {
        // The cancel flag picks both the dialog wording and which presenter call the positive
        // button makes.
        ConfirmDialog.ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialog.ConfirmDialogBuilder(OrderDetailActivity.this);
        if (cancel) {
            confirmDialogBuilder.setTitle("确认取消？");
            confirmDialogBuilder.setMessage("是否取消订单");
        } else {
            confirmDialogBuilder.setTitle("确认删除？");
            confirmDialogBuilder.setMessage("是否删除订单");
        }
        confirmDialogBuilder.setCancelable(false);
        confirmDialogBuilder.setNegativeButton("否", (dialog, which) -> {
            dialog.dismiss();
        });

        confirmDialogBuilder.setPositiveButton("是", (dialog, which) -> {
            // The dialog closes before the request starts. The order id is read from orderResult
            // at confirm time, and the outcome arrives in onOrderCancelled or onOrderDeleted.
            dialog.dismiss();
            if (cancel) {
                long orderId = orderResult.getEmallOrderWithBLOBs().getOrderid();
                orderActionPresenter.cancelOrder(orderId);
            } else {
                long orderId = orderResult.getEmallOrderWithBLOBs().getOrderid();
                orderActionPresenter.deleteOrder(orderId);
            }
        });

        confirmDialogBuilder.create().show();
    }

    public void showCancelDialog(long orderId, boolean choose) {
        ConfirmDialog.ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialog.ConfirmDialogBuilder(OrderDetailActivity.this);
        confirmDialogBuilder.setTitle("确认取消？");
        // choose only changes the message wording; both choices confirm into the same
        // loadAfterSale call.
        confirmDialogBuilder.setMessage(choose ? "是否撤销申请" : "是否撤销退货");
        confirmDialogBuilder.setCancelable(false);
        confirmDialogBuilder.setNegativeButton("否", (dialog, which) -> {
            dialog.dismiss();
        });

        confirmDialogBuilder.setPositiveButton("是", (dialog, which) -> {
            dialog.dismiss();
            // afterSalePresenter was built with this activity as its view, so its reply comes back
            // through the after-sale callbacks such as showAfterSale and showToast.
            afterSalePresenter.loadAfterSale(orderId);
        });

        confirmDialogBuilder.create().show();
    }
}
