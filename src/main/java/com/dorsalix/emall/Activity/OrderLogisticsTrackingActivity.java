/*
 * Shows the shipping history of one order passed in through the intent extra named by M. onCreate
 * binds the views and, if an order arrived, calls loadLogistics. That method posts store-specific
 * form fields to the tracking endpoint and routes the reply by store id to one of three show
 * methods, which fill the shared InnerLogisticsAdapter and toggle the no-track text.
 * loadLogisticsCompany runs regardless and fills the company label from a separately fetched
 * name-to-id map. Both requests write companyText, so for store 1 whichever reply arrives last
 * decides the label. The status view's empty and error clicks rerun loadLogistics.
 */
package com.dorsalix.emall.Activity;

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
import com.dorsalix.emall.Model.OrderInfo;
import com.dorsalix.emall.Model.OrderVipBean;
import com.dorsalix.emall.Model.SuNingLogisticsInfo;
import com.dorsalix.emall.Model.ZiYingLogisticsInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.PopupHelper;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.adapter.InnerLogisticsAdapter;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class OrderLogisticsTrackingActivity extends DSBaseActivity {
    /**
     * Intent extra key under which callers put the Serializable order.
     */
    public static final String M = "order_info";
    private ImageView backImage;
    private TextView titleView;
    private OrderInfo.DataBean.ResultBean order;
    private InnerLogisticsAdapter logisticsAdapter;
    private RecyclerView logisticsList;
    private TextView courierNameText;
    private TextView orderIdText;
    private SmartRefreshLayout refreshLayout;
    private TextView companyText;
    TextView noTrackText;
    private StatusLayoutManager refreshHelper;
    /**
     * Company name to company id, as returned by the company endpoint; it is searched by value,
     * not by key.
     */
    private Map<String, String> shipCompanyMap;
    private LinearLayout companyLayout;
    private OrderVipBean.DataBeanX.DataBean.EmallServerPaymentRecordBean paymentRecord;

    /**
     * Requires order and the views from initView; it shows the order number at once, then fires
     * the request, whose reply is handled asynchronously in the callback.
     */
    private void loadLogistics() {
        OrderInfo.DataBean.ResultBean.EmallOrderWithBLOBsBean emallOrderWithBLOBsBean = order.getEmallOrderWithBLOBs();
        orderIdText.setText(emallOrderWithBLOBsBean.getOrdernumber() + "");
        // The company row is hidden when the order has a null or empty ship company id; nothing in
        // this screen shows it again.
        if (emallOrderWithBLOBsBean.getShipCompanyId() == null | "".equals(emallOrderWithBLOBsBean.getShipCompanyId())) {
            companyLayout.setVisibility(View.GONE);
        }

        final int storeId = emallOrderWithBLOBsBean.getStoreid();
        // Every request carries storeid and userId, and the other fields depend on storeId. For
        // example, storeId 2 adds goodssku (when the order has goods), paterSupplierOrderid and
        // supplierOrderid. storeId 3 adds packageId, orderNumber and supplierOrderid, while
        // storeId 25 adds only shipCompanyId and shipNumber.
        Map<Object, Object> params = new HashMap<>();
        params.put("storeid", storeId);
        params.put("userId", UserInfoPrefs.getParentUserId());
        if (storeId == 2) {
            List<OrderInfo.DataBean.ResultBean.EmallOrderGoodsListBean> emallOrderGoodsList = order.getEmallOrderGoodsList();
            if (emallOrderGoodsList != null && emallOrderGoodsList.size() > 0) {
                // Only the first goods line's SKU is sent, even when the order holds several
                // items.
                OrderInfo.DataBean.ResultBean.EmallOrderGoodsListBean emallOrderGoodsListBean = emallOrderGoodsList.get(0);
                String goodsSku = emallOrderGoodsListBean.getGoodsSku();
                params.put("goodssku", goodsSku);
            }
            String paterSupplierOrderid = emallOrderWithBLOBsBean.getPaterSupplierOrderid();
            params.put("paterSupplierOrderid", paterSupplierOrderid);
        } else if (storeId == 3) {
            // The order's ship remark is sent as the package id.
            params.put("packageId", emallOrderWithBLOBsBean.getShipRemark());
            params.put("orderNumber", emallOrderWithBLOBsBean.getOrdernumber());
        }
        // The >= 20 and < 20 checks split all store ids into two exclusive groups, so exactly one
        // of these two blocks runs for any order.
        if (storeId >= 20) {
            String shipCompanyId = emallOrderWithBLOBsBean.getShipCompanyId();
            String shipNumber = emallOrderWithBLOBsBean.getShipNumber();
            params.put("shipCompanyId", shipCompanyId);
            params.put("shipNumber", shipNumber);
        }
        if (storeId < 20) {
            String supplierOrderid = emallOrderWithBLOBsBean.getSupplierOrderid();
            params.put("supplierOrderid", supplierOrderid);
        }
        HttpClientManager httpClientManager = HttpClientManager.getInstance();
        String url = "https://mall.example/wxApp/pub/order/orderLogisticsNew";
        httpClientManager.postFormWithToken(url, params, new ApiCallback() {
            @Override
            public void onSuccess(okhttp3.Response response, String jsonString) {
                try {
                    // Stores 1 and 2 have their own reply formats; every other store's reply is
                    // parsed as an orderTrack list.
                    if (storeId == 1) {
                        JDLogisticsInfo jdLogisticsInfo = JsonUtils.fromJson(jsonString, JDLogisticsInfo.class);
                        showJdLogistics(jdLogisticsInfo);
                    } else if (storeId == 2) {
                        SuNingLogisticsInfo suNingLogisticsInfo = JsonUtils.fromJson(jsonString, SuNingLogisticsInfo.class);
                        showSuNingLogistics(suNingLogisticsInfo);
                    } else {
                        ZiYingLogisticsInfo ziYingLogisticsInfo = JsonUtils.fromJson(jsonString, ZiYingLogisticsInfo.class);
                        showZiYingLogistics(ziYingLogisticsInfo);
                    }
                } catch (Exception e) {
                    // Parse or display failures are only printed; the list and the no-track text
                    // keep their previous state.
                    e.printStackTrace();
                }
            }

            // Server errors and network failures are ignored here, leaving the screen as it was.
            @Override
            public void onError(String jsonString) {

            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }
        });
    }

    private void initView() {
        backImage = findViewById(R.id.img_back);
        backImage.setOnClickListener(this);
        titleView = findViewById(R.id.tv_main_title);
        refreshLayout = findViewById(R.id.smartrefresh_order);
        courierNameText = findViewById(R.id.tv_courier_name);
        companyText = findViewById(R.id.tv_order_company);
        companyLayout = findViewById(R.id.ll_order_company);
        // refreshListener is a field initializer, so it is already set when initView runs inside
        // onCreate.
        refreshHelper = PopupHelper.buildPopup(refreshLayout, refreshListener);
        titleView.setText("物流跟踪");

        logisticsList = findViewById(R.id.recycler_logistics);
        logisticsList.setLayoutManager(new LinearLayoutManager(this));
        logisticsAdapter = new InnerLogisticsAdapter(this);
        logisticsList.setAdapter(logisticsAdapter);
        logisticsAdapter.notifyDataSetChanged();

        orderIdText = findViewById(R.id.tv_order_id);
        noTrackText = findViewById(R.id.tv_wuliu);
    }

    // Reloads the tracking info when the status view is clicked
    private OnStatusChildClickListener refreshListener = new OnStatusChildClickListener() {
        // Both empty and error clicks retry only when an order was received; the custom-child
        // click does nothing.
        @Override
        public void onEmptyChildClick(View view) {
            if (order != null) {
                loadLogistics();
            }
        }

        @Override
        public void onErrorChildClick(View view) {
            if (order != null) {
                loadLogistics();
            }
        }

        @Override
        public void onCustomerChildClick(View view) {

        }
    };

    /**
     * Loads the shipping companies and shows the name of the order's company.
     */
    public void loadLogisticsCompany() {
        // The request sends no form fields; the whole company table comes back in one reply.
        Map<Object, Object> params = new HashMap<>();
        HttpClientManager httpClientManager = HttpClientManager.getInstance();
        String url = "https://mall.example/wxApp/visitor/store/getLogisticsCompany";
        httpClientManager.postFormWithToken(url, params, new ApiCallback() {
            @Override
            public void onSuccess(okhttp3.Response response, String jsonString) {
                try {
                    Logistics logistics = JsonUtils.fromJson(jsonString, Logistics.class);
                    if (logistics == null) {
                        ToastUtils.showLongToast("Logistics数据解析错误");
                        return;
                    }
                    if (logistics.getCode() == 1) {
                        // Each map value is compared with the order's ship company id, and the
                        // matching entry's key is shown. If several values match, the last one
                        // visited in the map's iteration order wins.
                        shipCompanyMap = logistics.getData();
                        for (Map.Entry<String, String> item : shipCompanyMap.entrySet()) {
                            String itemValue = item.getValue();
                            if (itemValue.equals(order.getEmallOrderWithBLOBs().getShipCompanyId())) {
                                String itemKey = item.getKey();
                                companyText.setText(itemKey);
                            }
                        }
                    } else {
                        // A code other than 1 is treated as failure and its message is shown as a
                        // toast.
                        ToastUtils.showLongToast(logistics.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String jsonString) {

            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarColorRes(getResources().getColor(R.color.white));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_logistics_tracking);
        initView();

        Intent intent = getIntent();
        // Without the extra, order stays null: no tracking request is made and the retry clicks do
        // nothing.
        if (intent.hasExtra(M)) {
            order = ((OrderInfo.DataBean.ResultBean) intent.getSerializableExtra(M));
        }
        if (order != null) {
            loadLogistics();
        }
        // Runs independently of the tracking request, so the two replies may arrive in either
        // order.
        loadLogisticsCompany();
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // The back image was registered in initView with the activity as its listener; this is the
        // only view handled here beyond the base class.
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }

    /**
     * Code 1 means success: the track list is reversed in place before the adapter gets it, and
     * the no-track text is hidden only when at least one entry exists. Any other code shows the
     * server message, and a null info means the JSON could not be parsed.
     */
    private void showJdLogistics(JDLogisticsInfo info) {
        if (info != null) {
            if (info.getCode() == 1) {
                if (info.getData() != null) {
                    // This fixed label overrides anything loadLogisticsCompany wrote to the same
                    // view earlier.
                    companyText.setText("京东物流");
                    List<JDLogisticsInfo.DataBean.OrderTrackBean> jdTracks = info.getData().getOrderTrack();
                    Collections.reverse(jdTracks);
                    logisticsAdapter.setJdTracks(jdTracks);

                    if (jdTracks.size() > 0) {
                        noTrackText.setVisibility(View.GONE);
                    } else {
                        noTrackText.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                noTrackText.setVisibility(View.VISIBLE);
                ToastUtils.showLongToast(info.getMsg());
            }
        } else {
            ToastUtils.showLongToast("JDLogisticsInfo解析数据失败");
        }
    }

    /**
     * Same flow as showJdLogistics, but it leaves the company label alone, and a code 1 reply with
     * no data keeps the no-track text's current visibility.
     */
    private void showZiYingLogistics(ZiYingLogisticsInfo info) {
        if (info != null) {
            if (info.getCode() == 1) {
                if (info.getData() != null) {

                    List<ZiYingLogisticsInfo.DataBean.OrderTrackBean> orderTrack = info.getData().getOrderTrack();
                    Collections.reverse(orderTrack);
                    logisticsAdapter.setZiYingTracks(orderTrack);
                    if (info.getData().getOrderTrack().size() > 0) {
                        noTrackText.setVisibility(View.GONE);
                    } else {
                        noTrackText.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                noTrackText.setVisibility(View.VISIBLE);
                ToastUtils.showLongToast(info.getMsg());
            }
        } else {
            ToastUtils.showLongToast("ZiYingLogisticsInfo解析数据失败");
        }
    }

    /**
     * Unlike the other two show methods, a code 1 reply with no data also shows the no-track text.
     */
    private void showSuNingLogistics(SuNingLogisticsInfo info) {
        if (info != null) {
            if (info.getCode() == 1) {
                if (info.getData() != null) {

                    List<SuNingLogisticsInfo.DataBean.OrderLogisticStatusBean> orderLogisticStatus = info.getData().getOrderLogisticStatus();
                    // Reversed in place, so the list held by info is the same one the adapter
                    // displays.
                    Collections.reverse(orderLogisticStatus);

                    logisticsAdapter.setSuNingTracks(orderLogisticStatus);
                    if (info.getData().getOrderLogisticStatus().size() > 0) {
                        noTrackText.setVisibility(View.GONE);
                    } else {
                        noTrackText.setVisibility(View.VISIBLE);
                    }
                } else {
                    noTrackText.setVisibility(View.VISIBLE);
                }
            } else {
                noTrackText.setVisibility(View.VISIBLE);
                ToastUtils.showLongToast(info.getMsg());
            }
        } else {
            ToastUtils.showLongToast("SuNingLogisticsInfo解析数据失败");
        }
    }
}
