/*
 * Receives the WeChat Pay result sent back by the WeChat app, shows a status toast and label, and
 * routes the app onward based on where the payment started. Both onCreate and onNewIntent pass the
 * incoming intent to the IWXAPI, which calls back onResp on this handler. onResp reads the error
 * code and the extData origin tag, posts EventBus events for other screens, may open a follow-up
 * activity, and then closes this screen without a transition animation.
 */
package com.dorsalix.emall.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dorsalix.emall.Activity.order.MyOrdersActivity;
import com.dorsalix.emall.Activity.pay.PaySuccessActivity;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Event.CancelGroupEvent;
import com.dorsalix.emall.Event.CloseOrderEvent;
import com.dorsalix.emall.Event.PaySuccessEvent;
import com.dorsalix.emall.Model.WxPaySuccess;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.AppStorage;
import com.dorsalix.emall.Tools.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends DSBaseActivity implements IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	private TextView titleText;

	private IWXAPI wxApi;
	private TextView payResultText;
	private String resultMessage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
        titleText = this.findViewById(R.id.tv_main_title);
		titleText.setText("微信支付");
		payResultText = findViewById(R.id.tv_wx_pay_result);

		// onNewIntent reuses this API object, so it is created once here, before the first
		// handleIntent call.
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Storing the new intent keeps getIntent in step when the activity is reused instead of
		// recreated.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	/**
	 * Requests from WeChat are ignored; only responses are handled.
	 */
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			int code = resp.errCode;
			PayResp payResp = (PayResp) resp;
			if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
				// extData tells where the payment was started from
				String orderNo = payResp.extData;
				// This reset means any code other than -1, 0 or -2 leaves the label empty.
				resultMessage = "";
				if (code == -1) {
					resultMessage = "支付失败";
					ToastUtils.showToast("支付失败");

				} else if (code == 0) {
					resultMessage = "支付成功";
					ToastUtils.showToast("支付成功");
					EventBus.getDefault().post(new PaySuccessEvent());
					// Listeners of WxPaySuccess complete voucher and group payments. Any other
					// origin opens PaySuccessActivity instead.
					if(AppStorage.PAY_FROM_VOUCHER.equals(orderNo)){
						WxPaySuccess paySuccess = new WxPaySuccess();
						EventBus.getDefault().post(paySuccess);
					}else if(AppStorage.PAY_FROM_GROUP.equals(orderNo)){
						WxPaySuccess paySuccess = new WxPaySuccess();
						EventBus.getDefault().post(paySuccess);
					}else {
						Intent paySuccess = new Intent(WXPayEntryActivity.this,PaySuccessActivity.class);
						startActivity(paySuccess);
					}
					this.finish();
				}else if(code==-2){
					resultMessage = "取消支付";
					ToastUtils.showToast("取消支付");
					// On cancel, only order and group origins get extra cleanup; other origins
					// just close.
					if(AppStorage.PAY_FROM_ORDER.equals(orderNo)) {
						CloseOrderEvent closeEvent = new CloseOrderEvent();
						closeEvent.closed = true;
						EventBus.getDefault().post(closeEvent);
						startActivity(new Intent(WXPayEntryActivity.this, MyOrdersActivity.class));
					}else if (AppStorage.PAY_FROM_GROUP.equals(orderNo)){
						CancelGroupEvent cancelGroupEvent = new CancelGroupEvent();
						EventBus.getDefault().post(cancelGroupEvent);
					}
					this.finish();
				}
			}

			overridePendingTransition(0, 0);
			payResultText.setText(resultMessage);
			this.finish();
		}

	}
}
