/*
 * Shows the detail of one fund record, whose id arrives as an int extra under FUND_ID. onCreate
 * binds every view and then calls initData, which reads the id and calls loadFundDetail for a
 * positive id. On server code 1 the response is kept in detailInfo and bindDetail fills the
 * screen. bindDetail picks a layout by detail type: consumption, refund, recharge and balance
 * return each relabel the same rows and hide the rows that type does not use. Failures only show a
 * toast and leave the layout defaults in place.
 */
package com.dorsalix.emall.Activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.FundDetailInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.DateUtils;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import app.ui.adapter.OrderGoodsAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CapitalFlowDetailActivity extends DSBaseActivity {

    /**
     * Key of the extra holding the record id. Callers must put an int, because it is read with
     * getIntExtra.
     */
    public static final String FUND_ID = "fund_id";
    private ImageView backImage;
    private TextView titleView;

    /**
     * Label views on the left of each row. bindDetail rewrites their text for refund, recharge and
     * balance return, so the same rows carry other fields.
     */
    private TextView userNameLabel;
    private TextView payOrderLabel;
    private TextView payMoneyLabel;
    private TextView payWayLabel;
    private TextView payTimeLabel;

    private TextView userAccountText;
    private TextView userNameText;
    private TextView payOrderNumText;
    private TextView payMoneyIntroText;
    private TextView payWayText;
    private TextView moneyTypeText;
    private TextView moneyChangeText;
    private TextView payTimeText;
    private TextView createTimeText;
    private TextView remainMoneyText;

    private RecyclerView goodsRecycler;
    private OrderGoodsAdapter goodsAdapter;

    private TextView orderNumText;
    private TextView orderStateText;
    private TextView priceText;
    private TextView priceTotalText;
    private TextView goodCountText;


    /**
     * Set from the extra; only a positive value triggers a request, where it is sent as the id
     * parameter.
     */
    private int fundId;

    /**
     * Dividers and rows that only the recharge and balance return branches hide. The other
     * branches leave them visible as laid out.
     */
    private View dividerView1, dividerView2, dividerView3, dividerView4, dividerView5, dividerView6;
    private LinearLayout moneyLayout, moneyChangeLayout, payTimeLayout, createTimeLayout, remainMoneyLayout;

    /**
     * Holds the successful response. bindDetail reads it from this field rather than taking a
     * parameter.
     */
    private FundDetailInfo detailInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capital_flow_detail);

        titleView = findViewById(R.id.tv_main_title);
        titleView.setText("流水详情");
        backImage = findViewById(R.id.img_back);
        backImage.setOnClickListener(this);

        userAccountText = findViewById(R.id.tv_user_acount_intro);
        userNameText = findViewById(R.id.tv_user_name_intro);
        payOrderNumText = findViewById(R.id.tv_pay_order_num);
        payMoneyIntroText = findViewById(R.id.tv_pay_money_intro);
        payWayText = findViewById(R.id.tv_pay_way_intro);
        moneyTypeText = findViewById(R.id.tv_money_type);
        moneyChangeText = findViewById(R.id.tv_money_change_intro);
        payTimeText = findViewById(R.id.tv_pay_time_intro);
        createTimeText = findViewById(R.id.tv_create_time_intro);
        remainMoneyText = findViewById(R.id.tv_remian_money_count);

        goodsRecycler = findViewById(R.id.recycler_goods);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        goodsRecycler.setLayoutManager(layoutManager);
        goodsAdapter = new OrderGoodsAdapter(this);
        goodsRecycler.setAdapter(goodsAdapter);
        goodsAdapter.notifyDataSetChanged();

        orderNumText = findViewById(R.id.tv_order_num_intro);
        orderStateText = findViewById(R.id.tv_order_state);
        priceText = findViewById(R.id.tv_price);
        priceTotalText = findViewById(R.id.tv_price_total);
        goodCountText = findViewById(R.id.tv_good_count);

        userNameLabel = findViewById(R.id.tv_user_name);
        payOrderLabel = findViewById(R.id.tv_pay_order);
        payMoneyLabel = findViewById(R.id.tv_pay_money);
        payWayLabel = findViewById(R.id.tv_pay_way);
        payTimeLabel = findViewById(R.id.tv_pay_time);

        dividerView1 = findViewById(R.id.view_divider_1);
        dividerView2 = findViewById(R.id.view_divider_2);
        dividerView3 = findViewById(R.id.view_divider_3);
        dividerView4 = findViewById(R.id.view_divider_4);
        dividerView5 = findViewById(R.id.view_divider_5);
        dividerView6 = findViewById(R.id.view_divider_6);

        moneyLayout = findViewById(R.id.ll_money);
        moneyChangeLayout = findViewById(R.id.ll_money_change);
        payTimeLayout = findViewById(R.id.ll_pay_time);
        createTimeLayout = findViewById(R.id.ll_create_time);
        remainMoneyLayout = findViewById(R.id.ll_remian_money);

        // initData runs last because the request callback writes into the views found above.
        initData();
    }

    // 请求流水详情
    private void loadFundDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(fundId));
        // The record is requested for the parent user in MyApplication.userInfo, with fundId as
        // the id parameter.
        params.put("userId", String.valueOf(MyApplication.userInfo.getParentUserInfo().getUserid()));
        HttpClientManager.getInstance().getWithToken("https://eshop.example/wxApp/wx/fund/fundDatil", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                // Any exception while parsing or binding is printed and reported with a toast.
                // The screen then keeps its layout defaults.
                try {
                    FundDetailInfo info = JsonUtils.fromJson(result, FundDetailInfo.class);
                    if (info != null) {
                        // Code 1 stores the response and binds it. Other codes show the server's
                        // msg.
                        if (info.getCode() == 1) {
                            detailInfo = info;
                            bindDetail();
                        } else {
                            ToastUtils.showLongToast(info.getMsg());
                        }
                    } else {
                        ToastUtils.showLongToast("FundDetailInfo数据解析失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showLongToast("流水详情数据解析失败");
                }
            }

            // onError and onNetworkFailure each show a fixed message and make no retry.
            @Override
            public void onError(String error) {
                ToastUtils.showLongToast("流水详情请求失败");
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                ToastUtils.showLongToast("网络连接失败，请稍后重试");
            }
        });
    }

    // 读取传入的流水id，有效时请求详情
    private void initData() {
        Intent intent = getIntent();
        // Without the extra, or with an id of 0 or less, no request is made and the screen keeps
        // its layout defaults.
        if (intent.hasExtra(FUND_ID)) {
            fundId = intent.getIntExtra(FUND_ID, 0);
            if (fundId > 0) {
                loadFundDetail();
            }
        }
    }

    /**
     * Chooses a branch by fundVariationDetailType: 0 is consumption, 1 refund, 2 recharge and 4
     * balance return. Any other value, such as 3, leaves every view as laid out. Relabelled text
     * is never restored, and none of the branches needs that, because this runs once per activity
     * from the single request made in initData.
     */
    private void bindDetail() {
        if (detailInfo != null) {
            FundDetailInfo.DataBean dataBean = detailInfo.getData();
            if (dataBean != null) {
                if (dataBean.getFundVariationDetailType() == 0) {//消费
                    userAccountText.setText(dataBean.getUserName());
                    userNameText.setText(dataBean.getUserTrueName());
                    // tradeType 0 shows the main trade number and 1 the outer trade number. Other
                    // values leave the field unchanged.
                    if (dataBean.getTradeType() == 0) {
                        payOrderNumText.setText(dataBean.getMainTradeNo());
                    } else if (dataBean.getTradeType() == 1) {
                        payOrderNumText.setText(dataBean.getOutTradeNo());
                    }
                    // Amounts are shown as returned with a ¥ prefix; no formatting or rounding
                    // happens here.
                    payMoneyIntroText.setText("¥" + dataBean.getTotalFee());
                    // Platform codes 0 to 4 map to balance, wallet, WeChat, Alipay and UnionPay;
                    // other codes leave the pay way unchanged. In this branch, only a balance
                    // payment (0) fills the remaining balance row.
                    if (dataBean.getFundVariationPlatform() == 0) {
                        payWayText.setText("余额");
                        remainMoneyText.setText("¥" + dataBean.getCardBalance());
                    } else if (dataBean.getFundVariationPlatform() == 1) {
                        payWayText.setText("钱包");
                    } else if (dataBean.getFundVariationPlatform() == 2) {
                        payWayText.setText("微信");
                    } else if (dataBean.getFundVariationPlatform() == 3) {
                        payWayText.setText("支付宝");
                    } else if (dataBean.getFundVariationPlatform() == 4) {
                        payWayText.setText("银联");
                    }
                    // Variation type 0 reads as payment, and every other value reads as income.
                    if (dataBean.getFundVariationType() == 0) {
                        moneyTypeText.setText("支付");
                    } else {
                        moneyTypeText.setText("收入");
                    }

                    moneyChangeText.setText(dataBean.getFundVariationDesc());
                    // Both timestamps go through DateUtils.format with a pattern that runs down to
                    // the second.
                    payTimeText.setText(DateUtils.format(dataBean.getSettlementTime(), "yyyy-MM-dd HH:mm:ss"));
                    createTimeText.setText(DateUtils.format(dataBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
                } else if (dataBean.getFundVariationDetailType() == 1) {//退款
                    userAccountText.setText(dataBean.getUserName());
                    userNameText.setText(dataBean.getUserTrueName());
                    // The refund branch reuses the order, amount, pay way and pay time rows as
                    // refund number, order amount, refund channel and refund time. It shows the
                    // variation fee rather than the total fee, and the money type is fixed to
                    // income.
                    payOrderLabel.setText("退款单号：");
                    payOrderNumText.setText(dataBean.getRefundTradeNo());
                    payMoneyLabel.setText("订单金额：");
                    payMoneyIntroText.setText("¥" + dataBean.getFundVariationFee());
                    payWayLabel.setText("退款渠道：");
                    if (dataBean.getFundVariationPlatform() == 0) {
                        payWayText.setText("余额");
                    } else if (dataBean.getFundVariationPlatform() == 1) {
                        payWayText.setText("钱包");
                    } else if (dataBean.getFundVariationPlatform() == 2) {
                        payWayText.setText("微信");
                    } else if (dataBean.getFundVariationPlatform() == 3) {
                        payWayText.setText("支付宝");
                    } else if (dataBean.getFundVariationPlatform() == 4) {
                        payWayText.setText("银联");
                    }
                    moneyTypeText.setText("收入");
                    moneyChangeText.setText(dataBean.getFundVariationDesc());
                    payTimeLabel.setText("退款时间：");
                    payTimeText.setText(DateUtils.format(dataBean.getSettlementTime(), "yyyy-MM-dd HH:mm:ss"));
                    createTimeText.setText(DateUtils.format(dataBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
                } else if (dataBean.getFundVariationDetailType() == 2) {//充值
                    userAccountText.setText(dataBean.getUserName());
                    userNameText.setText(dataBean.getUserTrueName());
                    // The recharge branch keeps only the account row, the name row and the three
                    // relabelled rows. The pay way row carries the settlement time.
                    payOrderLabel.setText("充值金额：");
                    payOrderNumText.setText(dataBean.getRefundTradeNo());
                    payMoneyLabel.setText("余额类型：");
                    // Card type is compared as a string: "0" is temporary balance and "1"
                    // permanent balance. Other values leave the text unchanged.
                    if ("0".equals(dataBean.getCardType())) {
                        payMoneyIntroText.setText("临时余额");
                    } else if ("1".equals(dataBean.getCardType())) {
                        payMoneyIntroText.setText("永久余额");
                    }
                    payWayLabel.setText("充值时间：");
                    payWayText.setText(DateUtils.format(dataBean.getSettlementTime(), "yyyy-MM-dd HH:mm:ss"));
                    // All six dividers and the five lower rows are hidden, so no layout defaults
                    // show below the recharge time.
                    dividerView1.setVisibility(View.GONE);
                    dividerView2.setVisibility(View.GONE);
                    dividerView3.setVisibility(View.GONE);
                    dividerView4.setVisibility(View.GONE);
                    dividerView5.setVisibility(View.GONE);
                    dividerView6.setVisibility(View.GONE);
                    moneyLayout.setVisibility(View.GONE);
                    moneyChangeLayout.setVisibility(View.GONE);
                    payTimeLayout.setVisibility(View.GONE);
                    createTimeLayout.setVisibility(View.GONE);
                    remainMoneyLayout.setVisibility(View.GONE);
                } else if (dataBean.getFundVariationDetailType() == 4) {//余额返还
                    userAccountText.setText(dataBean.getUserName());
                    // In the balance return branch, the name row shows the direction of the
                    // change: 0 as expense, any other value as income. The order row holds a fixed
                    // type text.
                    userNameLabel.setText("资金变动类型：");
                    if (dataBean.getFundVariationType() == 0) {
                        userNameText.setText("支出");
                    } else {
                        userNameText.setText("收入");
                    }
                    payOrderLabel.setText("支付类型：");
                    payOrderNumText.setText("余额返还");
                    payMoneyLabel.setText("余额类型：");
                    if ("0".equals(dataBean.getCardType())) {
                        payMoneyIntroText.setText("临时余额");
                    } else if ("1".equals(dataBean.getCardType())) {
                        payMoneyIntroText.setText("永久余额");
                    }
                    payWayLabel.setText("消费金额：");
                    payWayText.setText("¥" + dataBean.getFundVariationFee());
                    moneyTypeText.setText("金额变动：");
                    moneyTypeText.setText(dataBean.getFundVariation());
                    moneyChangeText.setText(dataBean.getFundVariationDesc());
                    payTimeLabel.setText("时间：");
                    payTimeText.setText(DateUtils.format(dataBean.getSettlementTime(), "yyyy-MM-dd HH:mm:ss"));
                    // Only the creation time row and its divider are hidden here. The remaining
                    // balance row stays and shows the card balance.
                    createTimeLayout.setVisibility(View.GONE);
                    dividerView6.setVisibility(View.GONE);
                    remainMoneyText.setText("¥" + dataBean.getCardBalance());
                }
            }
        }
    }

    /**
     * Only the back icon is handled, and it closes the detail screen.
     */
    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }

    }
}
