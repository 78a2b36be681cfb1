/*
 * Shows the shipping track for one order, chosen from whichever of three serializable intent
 * extras is present. onCreate fills at most one of orderRecord, vipPaymentRecord and
 * childOrderNode, may show the loading dialog and call loadLogisticsInfo, and also calls
 * loadLogisticsCompanies, which stores a code map in companyCodes. A StatusLayoutManager built
 * over the refresh layout switches between success, empty and error views, and its retry listener
 * calls loadLogisticsInfo again. The show*Logistics methods turn three differently shaped track
 * replies into header texts, adapter data and a status view.
 */
package com.dorsalix.emall.Activity.shine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.JDLogisticsInfo;
import com.dorsalix.emall.Model.Logistics;
import com.dorsalix.emall.Model.OrderVipBean;
import com.dorsalix.emall.Model.OwnerOrderBean;
import com.dorsalix.emall.Model.OwnerOrderDetailInfo;
import com.dorsalix.emall.Model.SuNingLogisticsInfo;
import com.dorsalix.emall.Model.ZiYingLogisticsInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.PopupHelper;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.adapter.InnerLogisticsAdapter;

import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;
import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class OwnerOrderLogisticsActivity extends DSBaseActivity {


    /**
     * Intent extra keys. onCreate checks them in the order order_info, order_vip_info,
     * order_details_info and keeps only the first one present.
     */
    public static final String EXTRA_ORDER_INFO = "order_info";
    public static final String EXTRA_ORDER_DETAILS_INFO = "order_details_info";
    public static final String EXTRA_ORDER_VIP_INFO = "order_vip_info";

    private ImageView backImage;
    private TextView titleText;
    private SmartRefreshLayout refreshLayout;
    private TextView courierNameText;
    private TextView companyText;
    private LinearLayout companyLayout;
    private RecyclerView logisticsList;
    private InnerLogisticsAdapter trackAdapter;
    /**
     * String-to-String map from loadLogisticsCompanies; it stays null until that reply arrives
     * with code 1.
     */
    private Map<String, String> companyCodes;
    /**
     * At most one of these three is non-null, and each is set once in onCreate. loadLogisticsInfo
     * needs childOrderNode, while the retry listener checks orderRecord.
     */
    private OwnerOrderBean.DataBean.RecordsBean orderRecord;
    private OrderVipBean.DataBeanX.DataBean.EmallServerPaymentRecordBean vipPaymentRecord;
    private OwnerOrderDetailInfo.DataBean.ChildrenOrderNodeDOBean childOrderNode;

    /**
     * Wraps refreshLayout so its content can be swapped for empty, error or success views.
     */
    private StatusLayoutManager stateView;
    private TextView orderIdText;

    /**
     * Reads childOrderNode for both the header texts and the form. Without it (an order record
     * carries no shipping company or number) the empty state is shown and nothing is requested.
     * The success callback only dismisses the loading dialog opened by onCreate.
     */
    private void loadLogisticsInfo() {
        if (childOrderNode == null) {
            loadingDialog.dismiss();
            stateView.showEmptyLayout();
            return;
        }
        // The header is filled from the node before the request, so the ship company number and
        // name show even if the request fails.
        orderIdText.setText(childOrderNode.getShipCompanyNo());
        companyText.setText(childOrderNode.getShipCompanyName());
        String url = "https://shop.example/complex/company/farmer/order/getLogisticsInfo";
        Map<String, Object> map = new HashMap<>();

        // The request form carries only these two node values.
        map.put("shipCompanyCode", childOrderNode.getShipCompanyCode());
        map.put("shipCompanyNo", childOrderNode.getShipCompanyNo());
        HttpClientManager.getInstance().postFormWithToken(url, map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                loadingDialog.dismiss();
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(e.getMessage());
            }

            @Override
            public void onError(String errorMessage) {
                loadingDialog.dismiss();
                ToastUtils.showLongToast(errorMessage);
            }
        });
    }

    /**
     * Retry handler for the empty and error views. Only the orderRecord path calls
     * loadLogisticsInfo again; a VIP record does nothing.
     */
    private OnStatusChildClickListener clickListener = new OnStatusChildClickListener() {
        @Override
        public void onEmptyChildClick(View view) {
            if (orderRecord != null) {
                loadLogisticsInfo();
            } else if (vipPaymentRecord != null) {

            }
        }

        @Override
        public void onErrorChildClick(View view) {
            if (orderRecord != null) {
                loadLogisticsInfo();
            } else if (vipPaymentRecord != null) {

            }
        }

        @Override
        public void onCustomerChildClick(View view) {

        }
    };

    /**
     * Finds the views, builds stateView with the retry listener and attaches an empty track
     * adapter. It must run after setContentView and before anything that uses stateView,
     * trackAdapter or the header texts.
     */
    private void initView() {
        backImage = findViewById(R.id.img_back);
        // The activity itself is passed as the click listener; onViewClick below finishes on
        // img_back.
        backImage.setOnClickListener(this);
        titleText = findViewById(R.id.tv_main_title);
        refreshLayout = findViewById(R.id.smartrefresh_order);
        courierNameText = findViewById(R.id.tv_courier_name);
        companyText = findViewById(R.id.tv_order_company);
        companyLayout = findViewById(R.id.ll_order_company);
        stateView = PopupHelper.buildPopup(refreshLayout, clickListener);
        titleText.setText("查看物流");
        // Load-more is switched off because nothing here pages the track list.
        refreshLayout.setEnableLoadMore(false);
        logisticsList = findViewById(R.id.recycler_logistics);
        logisticsList.setLayoutManager(new LinearLayoutManager(this));
        trackAdapter = new InnerLogisticsAdapter(this);
        logisticsList.setAdapter(trackAdapter);
        trackAdapter.notifyDataSetChanged();

        // loadLogisticsInfo writes this view, which works only because onCreate runs initView
        // before calling that method.
        orderIdText = findViewById(R.id.tv_order_id);
    }

    /**
     * Fetches the company code map with an empty form. Parsing runs inside try, so a malformed
     * reply is printed instead of escaping the callback. A null parse result and a non-1 code each
     * show a toast, while network failures and errors are ignored silently.
     */
    public void loadLogisticsCompanies() {
        String url = "https://shop.example/wxApp/visitor/store/getLogisticsCompany";
        Map<String, Object> map = new HashMap<>();
        HttpClientManager.getInstance().postFormWithToken(url, map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    Logistics farmerOrderBean = JsonUtils.fromJson(result, Logistics.class);
                    if (farmerOrderBean != null) {
                        if (farmerOrderBean.getCode() == 1) {
                            companyCodes = farmerOrderBean.getData();
                        } else {
                            ToastUtils.showLongToast(farmerOrderBean.getMsg());
                        }
                    } else {
                        ToastUtils.showLongToast("Logistics数据解析错误");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }

            @Override
            public void onError(String errorMessage) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarColor("#ED5326");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_order_logistics);
        initView();
        Intent intent = getIntent();
        // If no key is present, all three fields stay null, no loading dialog appears and only the
        // company list is requested.
        if (intent.hasExtra(EXTRA_ORDER_INFO)) {
            orderRecord = (OwnerOrderBean.DataBean.RecordsBean) intent.getSerializableExtra(EXTRA_ORDER_INFO);
        } else if (intent.hasExtra(EXTRA_ORDER_VIP_INFO)) {
            vipPaymentRecord = (OrderVipBean.DataBeanX.DataBean.EmallServerPaymentRecordBean) intent.getSerializableExtra(EXTRA_ORDER_VIP_INFO);
        } else if (intent.hasExtra(EXTRA_ORDER_DETAILS_INFO)) {
            childOrderNode = (OwnerOrderDetailInfo.DataBean.ChildrenOrderNodeDOBean) intent.getSerializableExtra(EXTRA_ORDER_DETAILS_INFO);
        }

        // The loading dialog and loadLogisticsInfo start only for an order record or a child order
        // node, and only the node lets the track be requested. A VIP record shows no loading
        // dialog, and the company list below is requested in every case.
        if (orderRecord != null) {
            // For an order record, loadLogisticsInfo finds childOrderNode null, so it dismisses
            // this dialog again and shows the empty view.
            loadingDialog.show();
            loadLogisticsInfo();
        } else if (vipPaymentRecord == null && childOrderNode != null) {
            loadingDialog.show();
            loadLogisticsInfo();
        }
        loadLogisticsCompanies();
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        }
    }

    /**
     * Renders a JDLogisticsInfo reply. On code 1 with data, it sets the header to fixed texts and
     * the reply's order id, reverses the track list, hands it to the adapter, then shows success
     * for a non-empty list or the empty view otherwise. A non-1 code shows the empty view and the
     * msg, while a null reply only shows a toast and leaves the status view as it was.
     */
    @SuppressLint("SetTextI18n")
    private void showJdLogistics(JDLogisticsInfo info) {
        if (info != null) {
            if (info.getCode() == 1) {
                if (info.getData() != null) {
                    companyText.setText("京东物流");
                    courierNameText.setText("第三方订单号：");
                    // Prefixing "" turns the id into text whatever its type, so a number 12345
                    // becomes "12345".
                    orderIdText.setText("" + info.getData().getJdOrderId());
                    List<JDLogisticsInfo.DataBean.OrderTrackBean> orderTrackBeanList = info.getData().getOrderTrack();
                    // Collections.reverse works in place on the reply's own list, so [a, b, c]
                    // reaches the adapter as [c, b, a]. The size check below reads that same list,
                    // so its count is unchanged.
                    Collections.reverse(orderTrackBeanList);
                    trackAdapter.setJdTracks(orderTrackBeanList);
                    if (info.getData().getOrderTrack().size() > 0) {
                        stateView.showSuccessLayout();
                    } else {
                        stateView.showEmptyLayout();
                    }
                }
            } else {
                stateView.showEmptyLayout();
                ToastUtils.showLongToast(info.getMsg());
            }
        } else {
            ToastUtils.showLongToast("JDLogisticsInfo解析数据失败");
        }
    }

    /**
     * Follows the same flow as showJdLogistics for a ZiYingLogisticsInfo reply. It differs in two
     * ways: it leaves the header texts untouched, and a code-1 reply without data changes nothing
     * on screen.
     */
    private void showZiYingLogistics(ZiYingLogisticsInfo info) {
        if (info != null) {
            if (info.getCode() == 1) {
                ZiYingLogisticsInfo.DataBean dataBean = info.getData();
                if (dataBean != null) {
                    List<ZiYingLogisticsInfo.DataBean.OrderTrackBean> orderTrackBeanList = dataBean.getOrderTrack();
                    Collections.reverse(orderTrackBeanList);
                    trackAdapter.setZiYingTracks(orderTrackBeanList);
                    if (dataBean.getOrderTrack().size() > 0) {
                        stateView.showSuccessLayout();
                    } else {
                        stateView.showEmptyLayout();
                    }
                }
            } else {
                stateView.showEmptyLayout();
                ToastUtils.showLongToast(info.getMsg());
            }
        } else {
            ToastUtils.showLongToast("ZiYingLogisticsInfo解析数据失败");
        }
    }

    /**
     * Follows the same flow for a SuNingLogisticsInfo reply and shows the order item id. Unlike
     * the other two methods, a code-1 reply without data shows the empty view.
     */
    private void showSuNingLogistics(SuNingLogisticsInfo info) {
        if (info != null) {
            if (info.getCode() == 1) {
                if (info.getData() != null) {
                    companyText.setText("苏宁物流");
                    courierNameText.setText("第三方订单号：");

                    orderIdText.setText("" + info.getData().getOrderItemId());

                    // This list is reversed in place, like the other track lists, before it
                    // reaches setSuNingTracks.
                    List<SuNingLogisticsInfo.DataBean.OrderLogisticStatusBean> orderTrackBeanList = info.getData().getOrderLogisticStatus();
                    Collections.reverse(orderTrackBeanList);
                    trackAdapter.setSuNingTracks(orderTrackBeanList);
                    if (info.getData().getOrderLogisticStatus().size() > 0) {
                        stateView.showSuccessLayout();
                    } else {
                        stateView.showEmptyLayout();
                    }
                } else {
                    stateView.showEmptyLayout();
                }
            } else {
                stateView.showEmptyLayout();
                ToastUtils.showLongToast(info.getMsg());
            }
        } else {
            ToastUtils.showLongToast("SuNingLogisticsInfo解析数据失败");
        }
    }

}
