/*
 * Lets the user choose WeChat or Alipay to pay for an order passed in through the intent, then
 * posts the order to the server and acts on the reply. onCreate binds the views and reads the
 * PayResponse extra, whose pay model supplies the shown total and the fields of every request
 * body. Tapping a method row updates the check icons, the button label and selectedPayType. The
 * pay button then builds the shared parameters, adds a method code and origin tag, and posts them.
 * The reply is routed by its code and payEnum to the success screen, a WeChat PayReq, or a new
 * instance of this same activity.
 */
package com.dorsalix.emall.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dorsalix.emall.Activity.pay.PaySuccessActivity;
import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.AliPayResult;
import com.dorsalix.emall.Model.PayResponse;
import com.dorsalix.emall.Model.UserInfo;
import com.dorsalix.emall.Model.WeiXinOrderReturn;
import com.dorsalix.emall.Model.ZhifubaoOrderReturn;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.jetbrains.annotations.Nullable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

// 支付页面
public class PayUnionChooseActivity extends DSBaseActivity {


	/**
	 * Values of selectedPayType; 0 means no method has been chosen yet, and the pay button rejects
	 * that state.
	 */
	public static final int PAY_TYPE_WEIXIN = 1;
	public static final int PAY_TYPE_ZHIFUBAO = 2;

	private ImageView backButton;
	private TextView titleView;
	TextView priceView;
	TextView balanceView;
	TextView payButton;
	RelativeLayout yueLayout;
	RelativeLayout weixinLayout;
	RelativeLayout zhifubaoLayout;
	ImageView yueCheckIcon;
	ImageView weixinCheckIcon;
	ImageView zhifubaoCheckIcon;

	/**
	 * Total fee text taken from the intent's pay model, shown both in the price view and in the
	 * pay button label.
	 */
	private String totalFee;
	/**
	 * Stays 0 until a method row is tapped, then onViewClick sets it to PAY_TYPE_WEIXIN or
	 * PAY_TYPE_ZHIFUBAO.
	 */
	private int selectedPayType = 0;


	WeiXinOrderReturn weixinOrder;
	// 微信支付api
	IWXAPI wxApi;

	ZhifubaoOrderReturn zhifubaoOrder;
	/**
	 * Filled from the Alipay model of an ALI_PAY reply in dispatchPay.
	 */
	private String aliOutTradeNo = "";

	/**
	 * Pay data read from the intent; buildPayParams copies its pay model into each order request.
	 */
	private PayResponse payResponse;

	/**
	 * Intent extra key for a serializable PayResponse, used both by the caller that opens this
	 * screen and by dispatchPay when it reopens it for UNION_PAY.
	 */
	public static final String EXTRA_PAY_INFO = "pay_info";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_choose);

		initView();

		// Must follow initView, because readPayInfo writes the total into priceView.
		readPayInfo();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	/**
	 * 初始化View
	 */
	private void initView() {
		wxApi = WXAPIFactory.createWXAPI(this, null);
		wxApi.registerApp("YOUR_WECHAT_APP_ID");

		backButton = findViewById(R.id.img_back);
		backButton.setOnClickListener(this);
		titleView = findViewById(R.id.tv_main_title);
		titleView.setText("支付");

		priceView = findViewById(R.id.tv_price);
		balanceView = findViewById(R.id.tv_yue_count);
		payButton = findViewById(R.id.tv_gopay);
		payButton.setOnClickListener(this);

		yueCheckIcon = findViewById(R.id.img_choose_yue);
		weixinCheckIcon = findViewById(R.id.img_choose_weixin);
		zhifubaoCheckIcon = findViewById(R.id.img_choose_zhifubao);

		weixinLayout = findViewById(R.id.layout_weixin);
		weixinLayout.setOnClickListener(this);
		zhifubaoLayout = findViewById(R.id.layout_zhifubao);
		zhifubaoLayout.setOnClickListener(this);
	}


	/**
	 * Without the extra, payResponse stays null and no price is shown; buildPayParams later
	 * returns null, so the pay button then sends nothing.
	 */
	private void readPayInfo() {
		Intent intent = getIntent();
		if (intent.hasExtra(EXTRA_PAY_INFO)) {
			payResponse = (PayResponse) intent.getSerializableExtra(EXTRA_PAY_INFO);
		}
		if (payResponse != null) {
			totalFee = payResponse.getData().getPayModel().getTotalFee();
			priceView.setText("需支付：" + totalFee + "元");
		}
	}

	@Override
	public void onViewClick(View view) {
		super.onViewClick(view);

		// The base class sees the click first; only after that are clicks that ThrottleUtils
		// judges too fast dropped.
		if (ThrottleUtils.isFastClick()) {
			return;
		}
		// Example: tapping the WeChat row with totalFee "12.50" checks only its icon, sets
		// selectedPayType to 1 and labels the button 微信支付12.50元.
		switch (view.getId()) {
			case R.id.layout_weixin: {
				yueCheckIcon.setBackgroundResource(R.drawable.unchecked);
				weixinCheckIcon.setBackgroundResource(R.drawable.checked);
				zhifubaoCheckIcon.setBackgroundResource(R.drawable.unchecked);

				selectedPayType = PAY_TYPE_WEIXIN;
				payButton.setText("微信支付" + totalFee + "元");
			}
			break;
			case R.id.layout_zhifubao: {
				yueCheckIcon.setBackgroundResource(R.drawable.unchecked);
				weixinCheckIcon.setBackgroundResource(R.drawable.unchecked);
				zhifubaoCheckIcon.setBackgroundResource(R.drawable.checked);

				selectedPayType = PAY_TYPE_ZHIFUBAO;
				payButton.setText("支付宝支付" + totalFee + "元");
			}
			break;
			case R.id.tv_gopay: {
				// No method chosen yet: show a toast and send no request.
				if (selectedPayType == 0) {
					ToastUtils.showLongToast("请先选择支付方式");
					return;
				}

				if (selectedPayType == PAY_TYPE_WEIXIN) {
					// 微信
					boolean installed = CommonUtils.isWeChatInstalled();
					if (!installed) {
						ToastUtils.showLongToast("您还没有安装微信客户端");
					} else {
						submitWxPay();
					}
				} else if (selectedPayType == PAY_TYPE_ZHIFUBAO) {
					// 支付宝
					submitAliPay();
				}
			}
			break;
		}
	}


	/**
	 * Both submit methods share buildPayParams and differ only in the paymethod code (30 here, 20
	 * for WeChat) and the payorigin tag; a null map stops them without any message.
	 */
	private void submitAliPay() {
		HashMap<Object, Object> params = buildPayParams();
		if (params == null) {
			return;
		}
		params.put("paymethod", 30);
		params.put("payorigin", "aliApp");
		postPayOrder(params);
	}

	private void submitWxPay() {
		HashMap<Object, Object> params = buildPayParams();
		if (params == null) {
			return;
		}
		params.put("paymethod", 20);
		params.put("payorigin", "wxApp");
		postPayOrder(params);
	}

	@Nullable
	private HashMap<Object, Object> buildPayParams() {
		if (payResponse == null || payResponse.getData() == null || payResponse.getData().getPayModel() == null) {
			return null;
		}
		PayResponse.DataBean.PayModelBean payModel = payResponse.getData().getPayModel();
		HashMap<Object, Object> params = new HashMap<>();
		params.put("cardId", payModel.getCardId());
		params.put("cardType", payModel.getCardType());
		params.put("cartFee", payModel.getCartFee());
		params.put("mainOrderId", payModel.getMainOrderId());
		params.put("orderAmount", payModel.getOrderFee());
		// orderId is added only when tradeType is 1; for any other value the key is absent from
		// the map.
		if (payModel.getTradeType() == 1) {
			params.put("orderId", payModel.getOrderId());
		}
		params.put("payNumber", payModel.getPayNumber());
		params.put("totalFee", payModel.getTotalFee());
		params.put("tradeType", payModel.getTradeType());
		// Reads the global MyApplication.userInfo, which must already hold a parent user by the
		// time a payment is submitted.
		UserInfo.DataBean.ParentUserInfoBean userInfo = MyApplication.userInfo.getParentUserInfo();
		params.put("userId", userInfo.getUserid());
		params.put("userName", userInfo.getUsername());
		params.put("userTrueName", userInfo.getUserTruename());
		params.put("appId", "YOUR_WECHAT_APP_ID");
		return params;
	}

	/**
	 * Posts params as JSON with the stored token. The reply's code picks the path: 0 goes to
	 * handleOrderResponse, 1 goes to handlePayResponse, and any other value shows the code in a
	 * toast.
	 */
	private void postPayOrder(HashMap<Object, Object> params) {
		final String requestUrl = "https://mall.example/wxApp/pub/order/payOrder";
		String jsonParams = params.toString();
		HttpClientManager.getInstance().postJsonWithToken(requestUrl, params, new ApiCallback() {
			@Override
			public void onSuccess(Response response, String result) {
				try {
					JsonObject jsonObject = new JsonParser().parse(result).getAsJsonObject();
					int resultCode = jsonObject.get("code").getAsInt();
					String resultMsg = jsonObject.get("msg").getAsString();
					if (resultCode == 0) {
						handleOrderResponse(result, jsonObject, resultMsg);
					} else if (resultCode == 1) {
						handlePayResponse(result);
					} else {
						ToastUtils.showLongToast("code = " + resultCode + " ");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(String error) {
				// Server errors and network failures only show a toast, so the user stays on this
				// screen and can tap pay again.
				ToastUtils.showLongToast(error);

			}

			@Override
			public void onNetworkFailure(Call call, IOException e) {
				ToastUtils.showLongToast("网络异常，请稍后重试");

			}
		});
	}

	/**
	 * A code 0 reply is handed on as a pay reply only when data is an object holding a non-empty
	 * erordata array. Example: data {erordata:[x]} goes to handlePayResponse, while data
	 * {erordata:[]} or non-object data shows msg.
	 */
	private void handleOrderResponse(String result, JsonObject jsonObject, String resultMsg) {
		JsonObject dataObject = jsonObject.get("data") instanceof JsonObject ? jsonObject.get("data").getAsJsonObject() : null;
		if (dataObject != null && dataObject.has("erordata")) {
			JsonArray errorArray = dataObject.get("erordata").getAsJsonArray();
			if (errorArray != null && errorArray.size() != 0) {
				handlePayResponse(result);
			} else {
				ToastUtils.showLongToast(resultMsg);
			}
		} else {
			ToastUtils.showLongToast(resultMsg);
		}
	}


	/**
	 * Parses the whole reply again into a PayResponse and checks its code: 0 toasts msg, 1
	 * dispatches the payment, and other codes do nothing. Replies passed on by handleOrderResponse
	 * carry code 0, so that path ends in the msg toast.
	 */
	private void handlePayResponse(String result) {
		PayResponse payResponse = JsonUtils.fromJson(result, PayResponse.class);
		if (payResponse != null) {
			int code = payResponse.getCode();
			if (code == 0) {
				ToastUtils.showLongToast(new JsonParser().parse(result).getAsJsonObject().get("msg").getAsString());

			} else if (code == 1) {
				dispatchPay(payResponse);
			}
		} else {
			ToastUtils.showLongToast("PayResponse数据解析错误");
		}
	}

	/**
	 * Picks the channel from data.payEnum. YUE_PAY opens the success screen, WX_PAY sends a
	 * PayReq, ALI_PAY stores the trade number, and UNION_PAY opens this activity again with the
	 * new reply. Any other value does nothing.
	 */
	private void dispatchPay(PayResponse payResponse) {
		String payEnum = payResponse.getData().getPayEnum();
		if ("YUE_PAY".equals(payEnum)) {
			openPaySuccess();
		} else if ("WX_PAY".equals(payEnum)) {
			IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
			wxApi.registerApp("YOUR_WECHAT_APP_ID");
			PayResponse.DataBean.WxAppPayModel wxAppPayModel = payResponse.getData().wxAppPayModel;
			// A WX_PAY reply without wxAppPayModel sends nothing; every PayReq field, including
			// the sign, is copied from the server's model.
			if (wxAppPayModel != null) {
				PayReq payReq = new PayReq();
				payReq.appId = wxAppPayModel.getAppId();
				payReq.partnerId = wxAppPayModel.getPartnerid();
				payReq.prepayId = wxAppPayModel.getPrepayid();
				payReq.packageValue = wxAppPayModel.getPrePayPackage();
				payReq.nonceStr = wxAppPayModel.getNonceStr();
				payReq.timeStamp = wxAppPayModel.getTimeStamp();
				payReq.sign = wxAppPayModel.getPaySign();
				wxApi.sendReq(payReq);
			}
		} else if ("ALI_PAY".equals(payEnum)) {
			aliOutTradeNo = payResponse.getData().aliAppPayModel.getOutTradeNo();
		} else if ("UNION_PAY".equals(payEnum)) {
			// The new instance stacks on top of this one, which stays on the back stack.
			Intent intent = new Intent(this, PayUnionChooseActivity.class);
			intent.putExtra(EXTRA_PAY_INFO, payResponse);
			startActivity(intent);
		}
	}

	private void openPaySuccess() {
		startActivity(new Intent(this, PaySuccessActivity.class));
	}


	/**
	 * Expects msg.obj to be a String-to-String map, which AliPayResult wraps to expose the result
	 * text and the status.
	 */
	private Handler payResultHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
			String resultInfo = payResult.getResult();
			String resultStatus = payResult.getResultStatus();
			// 判断resultStatus 为9000则代表支付成功
			TextUtils.equals(resultStatus, "9000");
			onAliPayResult();
		}
	};

	private void onAliPayResult() {
	}
}
