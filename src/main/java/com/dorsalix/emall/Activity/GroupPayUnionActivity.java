/*
 * Shows the payment chooser for a group-buy order whose PayResponse arrives as an intent extra,
 * and posts that order's pay parameters to the server once a method is picked. The server reply is
 * routed first by its JSON code and then by the returned payEnum. A balance payment opens the
 * group list, a WeChat payment builds a PayReq for the WeChat SDK, and the union case opens this
 * same screen again with the new response. The back button, the back key or a CancelGroupEvent
 * each post a delete request for the order. A WxPaySuccess event broadcasts a GroupRefreshEvent
 * and moves on to the group list.
 */
package com.dorsalix.emall.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dorsalix.emall.Activity.mine.MyGroupListActivity;
import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Event.CancelGroupEvent;
import com.dorsalix.emall.Event.GroupRefreshEvent;
import com.dorsalix.emall.Model.AliPayResult;
import com.dorsalix.emall.Model.PayResponse;
import com.dorsalix.emall.Model.UserInfo;
import com.dorsalix.emall.Model.WeiXinOrderReturn;
import com.dorsalix.emall.Model.WxPaySuccess;
import com.dorsalix.emall.Model.ZhifubaoOrderReturn;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.AppStorage;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.EditTextUtils;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;


public class GroupPayUnionActivity extends DSBaseActivity {

    /**
     * Intent extra key for a serialized PayResponse. initPayData reads it, and handlePayResponse
     * writes it when it opens this activity again.
     */
    public static final String PAY_INFO = "pay_info";
    public static final int PAY_TYPE_ONE = 1;//微信支付
    public static final int PAY_TYPE_TWO = 2;//支付宝支付

    private ImageView backImage;
    private TextView titleText;

    TextView priceText, gopayText, yueCountText;

    RelativeLayout yueLayout, weixinLayout, zhifubaoLayout;
    ImageView yueChooseIcon, weixinChooseIcon, zhifubaoChooseIcon;

    /**
     * 0 means no method has been chosen yet, and the pay button refuses to go on while it is 0;
     * only the two row clicks change it.
     */
    private int payType = 0;//支付类型

    private String totalFee;// 总价
    private String aliTradeNo = "";// 支付宝交易订单号

    /**
     * Order snapshot from the intent. cancelGroupOrder and buildPayParams both null-check it
     * before reading.
     */
    private PayResponse payResponse;

    WeiXinOrderReturn weiXinOrder;

    ZhifubaoOrderReturn zhifubaoOrder;

    IWXAPI wxApi = null;

    /**
     * Binds the title bar, price and pay button, and sets this activity as the click listener on
     * back, pay and the two method rows; onViewClick then dispatches by view id.
     */
    private void initView() {

        backImage = findViewById(R.id.img_back);
        backImage.setOnClickListener(this);

        titleText = findViewById(R.id.tv_main_title);//标题
        titleText.setText("支付");

        priceText = findViewById(R.id.tv_price);

        yueCountText = findViewById(R.id.tv_yue_count);//余额

        gopayText = findViewById(R.id.tv_gopay);
        gopayText.setOnClickListener(this);

        yueChooseIcon = findViewById(R.id.img_choose_yue);
        weixinChooseIcon = findViewById(R.id.img_choose_weixin);
        zhifubaoChooseIcon = findViewById(R.id.img_choose_zhifubao);

        weixinLayout = findViewById(R.id.layout_weixin);
        weixinLayout.setOnClickListener(this);

        zhifubaoLayout = findViewById(R.id.layout_zhifubao);
        zhifubaoLayout.setOnClickListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_choose);
        // Registration here pairs with unregister in onDestroy, so the two @Subscribe handlers
        // only receive events while the activity exists.
        EventBus.getDefault().register(this);
        initView();

        // Must run after initView because it writes into priceText.
        initPayData();
    }

    private void initPayData() {
        Intent intent = getIntent();
        // The extra is optional; without it payResponse stays null and the price line is left as
        // the layout defines it.
        if (intent.hasExtra(PAY_INFO)) {
            payResponse = (PayResponse) intent.getSerializableExtra(PAY_INFO);
        }
        if (payResponse != null) {
            // Requires getData() and getPayModel() to be non-null here, because this chain, unlike
            // buildPayParams, does not check them.
            totalFee = payResponse.getData().getPayModel().getTotalFee();
            priceText.setText("需支付：" + totalFee + "元");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        // Clicks for which ThrottleUtils.isFastClick() returns true are dropped before any branch
        // runs.
        if (ThrottleUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_back://返回
                // The delete request is still sent after finish(), because finish() only schedules
                // the teardown; the request's success callback calls finish() again.
                finish();
                cancelGroupOrder();
                break;
            case R.id.layout_weixin://微信支付
                // Each row click marks exactly one check icon and records the matching pay type.
                // The button text joins the method and totalFee, so "12.50" gives "微信支付12.50元".
                yueChooseIcon.setBackgroundResource(R.drawable.unchecked);
                weixinChooseIcon.setBackgroundResource(R.drawable.checked);
                zhifubaoChooseIcon.setBackgroundResource(R.drawable.unchecked);
                payType = PAY_TYPE_ONE;
                gopayText.setText("微信支付" + totalFee + "元");
                break;
            case R.id.layout_zhifubao://支付宝支付
                yueChooseIcon.setBackgroundResource(R.drawable.unchecked);
                weixinChooseIcon.setBackgroundResource(R.drawable.unchecked);
                zhifubaoChooseIcon.setBackgroundResource(R.drawable.checked);
                payType = PAY_TYPE_TWO;
                gopayText.setText("支付宝支付" + totalFee + "元");
                break;
            case R.id.tv_gopay://去支付
                if (payType == 0) {
                    ToastUtils.show("请先选择支付方式");
                    return;
                }

                // Only the WeChat path submits from here, and only when EditTextUtils reports the
                // WeChat client as installed.
                if (payType == PAY_TYPE_ONE) {
                    // 判断是否安装了微信
                    if (EditTextUtils.isWeixinInstalled()) {
                        payByWeixin();
                    } else {
                        ToastUtils.show("您还没有安装微信客户端");
                    }
                } else if (payType == PAY_TYPE_TWO) {
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Cancels the group order and then lets the default key handling go on, so the back key
        // and the back image both send the delete request.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelGroupOrder();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Adds payMethod 20 and payOrigin "wxApp" to the common parameters and submits. It returns
     * silently when buildPayParams yields null because the pay model is missing.
     */
    private void payByWeixin() {
        HashMap<Object, Object> params = buildPayParams();
        if (params == null) {
            return;
        }
        params.put("payMethod", 20);
        params.put("payOrigin", "wxApp");
        submitPayOrder(params);
    }

    /**
     * 支付宝app支付
     */
    private void payByAliApp() {
        HashMap<Object, Object> params = buildPayParams();
        if (params == null) {
            return;
        }
        params.put("paymethod", 30); //支付类型微信20,支付宝30
        params.put("payorigin", "aliApp");
        submitPayOrder(params);
    }

    /**
     * Posts the order id to the delete endpoint, and only a successful reply closes the screen;
     * error and network-failure replies are ignored. Each caller (back click, back key,
     * CancelGroupEvent) sends its own request.
     */
    private void cancelGroupOrder() {
        if (payResponse == null) {
            return;
        }
        Map<Object, Object> params = new HashMap<>(1);
        params.put("id", payResponse.getData().getPayModel().getOrderId());

        HttpClientManager.getInstance().post("https://shop.example/WxActivity/group/buy/deleteGroup", params, new HttpCallback() {
            @Override
            public void onError(String json) {
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onSuccess(Response response, String data) {
                finish();
            }
        });
    }

    private Handler aliPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj must be a Map. Any other object fails the cast with a ClassCastException.
            // onAliPayDone then runs whatever the result status is.
            AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);

            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            if (TextUtils.equals(resultStatus, "9000")) {
            } else {
            }
            onAliPayDone();
        }
    };

    private void onAliPayDone() {
    }

    /**
     * 支付单提交
     *
     */
    private void submitPayOrder(HashMap<Object, Object> params) {
        params.toString();
        // onSuccess parses the body as a JSON object and switches on "code": 0 goes to
        // handlePayError, 1 goes to parsePayResponse, and any other value shows a toast such as
        // "code = 5 ". A body that is not an object, or one that lacks "code" or "msg", throws
        // inside the try and is only printed.
        HttpClientManager.getInstance().post("https://shop.example/WxActivity/group/buy/payOrder", params, new HttpCallback() {

            @Override
            public void onError(String json) {
                ToastUtils.show("支付请求失败，请重试");
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show("网络异常，请稍后重试");
            }

            @Override
            public void onSuccess(Response response, String data) {

                JsonObject object;
                try {
                    object = new JsonParser().parse(data).getAsJsonObject();
                    int code = object.get("code").getAsInt();
                    String msg = object.get("msg").getAsString();
                    switch (code) {
                        case 0:
                            handlePayError(data, object, msg);
                            break;
                        case 1:
                            parsePayResponse(data);
                            break;
                        default:
                            ToastUtils.show("code = " + code + " ");
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * For a code-0 reply, the body is still handed to parsePayResponse when "data" is an object
     * holding a non-empty "erordata" array. Otherwise the server's msg is shown as a toast.
     */
    private void handlePayError(String data, JsonObject object, String msg) {

        JsonObject erordata = null;

        // The instanceof test is false for a missing, JsonNull or array "data", so getAsJsonObject
        // is never called on those.
        if (object.get("data") instanceof JsonObject) {
            JsonElement jsonElement = object.get("data");

            erordata = jsonElement.getAsJsonObject();
        }

        if (erordata != null && erordata.has("erordata")) {

            // If "erordata" is not an array, getAsJsonArray throws, and the catch in
            // submitPayOrder absorbs it.
            JsonArray array = erordata.get("erordata").getAsJsonArray();
            if (array != null && array.size() != 0) {
                parsePayResponse(data);
                ToastUtils.show(msg);
            } else {
                ToastUtils.show(msg);
            }
        } else {
            ToastUtils.show(msg);
        }
    }

    /**
     * 构造支付请求参数map
     *
     * @return map
     */
    private HashMap<Object, Object> buildPayParams() {
        if (payResponse == null || payResponse.getData() == null || payResponse.getData().getPayModel() == null) {
            return null;
        }

        PayResponse.DataBean.PayModelBean payModel = payResponse.getData().getPayModel();

        HashMap<Object, Object> payParams = new HashMap<>();
        payParams.put("cardId", payModel.getCardId());
        payParams.put("cardType", payModel.getCardType());
        payParams.put("cartFee", payModel.getCartFee());
        payParams.put("mainOrderId", payModel.getMainOrderId());
        payParams.put("orderAmount", payModel.getOrderFee());
        if (payModel.getTradeType() == 1) {
            payParams.put("orderId", payModel.getOrderId());
        }

        payParams.put("payNumber", payModel.getPayNumber());
        payParams.put("totalFee", payModel.getTotalFee());
        payParams.put("tradeType", payModel.getTradeType());

        // Requires MyApplication.userInfo and its parent user info to be set; otherwise a
        // NullPointerException leaves the calling pay method.
        UserInfo.DataBean.ParentUserInfoBean userInfo = MyApplication.userInfo.getParentUserInfo();
        payParams.put("userId", userInfo.getUserid());
        payParams.put("userName", userInfo.getUsername());
        payParams.put("userTrueName", userInfo.getUserTruename());

        payParams.put("appId", "YOUR_WX_APP_ID");
        payParams.put("id", payModel.getOrderId());

        return payParams;
    }

    /**
     * 解析付款订单返回数据
     *
     * @param payResponseJson 付款内容返回json串
     */
    private void parsePayResponse(String payResponseJson) {
        // Deserializes the whole reply body into a PayResponse. A null result shows a parse-error
        // toast, code 1 proceeds, and any other code does nothing.
        PayResponse response = JsonUtils.fromJson(payResponseJson, PayResponse.class);
        if (response != null) {
            switch (response.getCode()) {
                case 0:
                    break;
                case 1:
                    handlePayResponse(response);
                    break;
            }
        } else {
            ToastUtils.show("PayResponse数据解析错误");
        }
    }

    /**
     * 按支付方式处理付款信息，余额支付返回拼团列表
     *
     * @param response 付款信息
     */
    private void handlePayResponse(PayResponse response) {
        // Dispatches on the payEnum string, and an unrecognised value does nothing. getData() must
        // be non-null.
        String payEnum = response.getData().getPayEnum();
        if ("YUE_PAY".equals(payEnum)) { // 余额支付
            goToGroupList();
        } else if ("WX_PAY".equals(payEnum)) {  // 微信支付

            // Creates and registers a fresh IWXAPI on each payment before sendReq. The PayReq
            // fields are copied one to one from wxAppPayModel, and nothing is sent when that model
            // is absent.
            IWXAPI iwxApi = WXAPIFactory.createWXAPI(this, null);
            iwxApi.registerApp("YOUR_WX_APP_ID");
            PayResponse.DataBean.WxAppPayModel model = response.getData().wxAppPayModel;
            if (model != null) {

                PayReq request = new PayReq();
                request.appId = model.getAppId();
                request.partnerId = model.getPartnerid();
                request.prepayId = model.getPrepayid();
                request.packageValue = model.getPrePayPackage();
                request.nonceStr = model.getNonceStr();
                request.timeStamp = model.getTimeStamp();
                request.sign = model.getPaySign();
                request.extData = AppStorage.APP_EXT_DATA;
                iwxApi.sendReq(request);

            }

        } else if ("ALI_PAY".equals(payEnum)) { // 支付宝支付
            // Only stores the trade number; aliAppPayModel must be non-null for this branch.
            aliTradeNo = response.getData().aliAppPayModel.getOutTradeNo();
        } else if ("UNION_PAY".equals(payEnum)) {// 银联支付
            // Opens another instance of this activity with the new response as PAY_INFO, and this
            // instance stays open beneath it.
            Intent intent = new Intent(this, GroupPayUnionActivity.class);
            intent.putExtra(PAY_INFO, response);
            startActivity(intent);
        }
    }

    /**
     * 返回拼团列表
     */
    private void goToGroupList() {
        // finish() after the launch keeps the pay screen out of the back stack behind the group
        // list.
        MyGroupListActivity.start(this);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CancelGroupEvent event) {
        cancelGroupOrder();
    }

    /**
     * Posts GroupRefreshEvent for other subscribers first, then opens the group list and closes
     * this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxPaySuccess event) {
        EventBus.getDefault().post(new GroupRefreshEvent());
        MyGroupListActivity.start(this);
        finish();
    }

}
