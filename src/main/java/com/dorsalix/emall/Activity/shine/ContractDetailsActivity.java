/*
 * Shows the contracts tied to one reservation and the details of the first of them. initData reads
 * the reservation id from the launching intent and calls loadContracts. Its success callback fills
 * the list adapter and then calls loadContractDetails with the first contract's id, which fills
 * the header text views. Tapping a row either previews a signed contract or opens online signing,
 * with a reminder when the row above is still unsigned. A ReloadEvent repeats the list request,
 * and every loading, empty and status view is delegated to PageStateHelper with this activity as
 * the PageStateView.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorsalix.emall.Activity.FilePreviewActivity;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Event.ReloadEvent;
import com.dorsalix.emall.Model.ChooseContractBean;
import com.dorsalix.emall.Model.ContractDetailsBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.Widget.StatusLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import v4.PageStateHelper;
import v4.PageStateView;

public class ContractDetailsActivity extends DSBaseActivity implements PageStateView {

    private RelativeLayout toolbarLayout;
    private ImageView backButton;
    private TextView titleView;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;
    private RecyclerView recyclerView;
    private LinearLayout contentLayout;
    private AppCompatTextView contractNumberText; // 合同编号
    private AppCompatTextView applicantText;// 申请人
    private AppCompatTextView contractObjectText;// 合同主体
    private AppCompatTextView projectText;// 地区项目名称
    private AppCompatTextView addressText;// 安装地址
    private AppCompatTextView onlineModeText;// 上网信息
    private StatusLayout statusLayout;
    /**
     * Holds the contracts in server order. onItemClick relies on that order, because each row's
     * reminder is built from the row directly before it.
     */
    private BaseQuickAdapter<ChooseContractBean.DataBean, BaseViewHolder> adapter;

    /**
     * Set from the "id" extra that start() writes, and -1 when the extra is absent. It is sent
     * unchanged as reservationId on every list request, reloads included.
     */
    private int reservationId;

    /**
     * Requests one contract by id and copies its fields into the header views. Only loadContracts
     * calls it, always with the first listed contract, so the header always describes that
     * contract.
     */
    private void loadContractDetails(int contractId) {
        Map<Object, Object> map = new HashMap<>(1);
        map.put("contractId", contractId);

        HttpClientManager.getInstance().post("https://api.example/contractWeb/farmers/contract/getDetailsById", map, new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onSuccess(Response response, String responseString) {
                ContractDetailsBean contractDetailsBean = JsonUtils.fromJson(responseString, ContractDetailsBean.class);
                try {
                    // Only a successful response touches the views. Otherwise the server message
                    // is shown as a toast and the header keeps whatever it showed before.
                    if (contractDetailsBean.isSuccess()) {
                        ContractDetailsBean.DataBean data = contractDetailsBean.getData();
                        contractNumberText.setText(data.getContractNo());
                        applicantText.setText(data.getFarmersName());
                        contractObjectText.setText(data.getInvestName());

                        projectText.setText(data.getProjectName());

                        String provinceName = data.getFarmersProvince();
                        String cityName = data.getFarmersCity();
                        String areaName = data.getFarmersArea();
                        String townName = data.getFarmersTown();
                        String villageName = data.getFarmersVillage();
                        String farmersAddress = data.getFarmersAddress();
                        // The six parts are joined in order from province down to the street
                        // address, with no separator between them.
                        String address = provinceName + cityName + areaName + townName + villageName + farmersAddress;
                        addressText.setText(address);
                        // Mode 1 and mode 3 each get their own label, and mode 2 clears the field.
                        // Any other value leaves the text as it was.
                        switch (data.getInternetAccessMode()) {
                            case 1:
                                onlineModeText.setText("全额上网");
                                break;
                            case 2:
                                onlineModeText.setText("");
                                break;
                            case 3:
                                onlineModeText.setText("自发自用余电上网");
                                break;
                        }

                    } else {
                        ToastUtils.showToast(contractDetailsBean.getMsg());
                    }
                } catch (NullPointerException e) {

                }
            }

            @Override
            public void onError(String message) {
            }
        });
    }


    /**
     * Shows the loading state, then posts the reservation id. The success callback clears the
     * status view before it chooses between the list and the empty view; a failure replaces the
     * loading state with a retry that requests the list again.
     */
    private void loadContracts() {
        showLoading();
        Map<Object, Object> map = new HashMap<>(1);
        map.put("reservationId", reservationId);

        HttpClientManager.getInstance().post("https://api.example/contractWeb/farmers/contract/getByReservationId", map, new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> showRetry(v -> loadContracts()));
            }

            @Override
            public void onSuccess(Response response, String responseString) {
                hideStatus();
                ChooseContractBean chooseContractBean = JsonUtils.fromJson(responseString, ChooseContractBean.class);
                if (chooseContractBean.isSuccess()) {
                    List<ChooseContractBean.DataBean> data = chooseContractBean.getData();
                    // A non-empty list starts the details request for element 0 and also replaces
                    // the adapter contents. The details request is asynchronous, so the header may
                    // fill in after the list appears.
                    if (data != null && data.size() > 0) {
                        ChooseContractBean.DataBean dataBean = data.get(0);
                        int contractId = dataBean.getContractId();
                        loadContractDetails(contractId);
                        adapter.setList(data);
                    } else {
                        // An empty list and an unsuccessful response both end in the same empty
                        // view with the waiting hint. Only the unsuccessful case also shows the
                        // server message as a toast.
                        showEmptyView(R.mipmap.ic_empty_site, "请耐心等待施工方确认", null);
                    }
                } else {
                    showEmptyView(R.mipmap.ic_empty_site, "请耐心等待施工方确认", null);
                    ToastUtils.showToast(chooseContractBean.getMsg());
                }
            }

            @Override
            public void onError(String message) {
                showRetry(v -> loadContracts());
            }
        });
    }

    /**
     * Must run after initView, because loadContracts and its callbacks use the adapter and header
     * views created there.
     */
    private void initData() {
        Intent intent = getIntent();
        reservationId = intent.getIntExtra("id", -1);
        loadContracts();
    }

    /**
     * Takes the row from this.adapter's data, not from the adapter parameter, so it always reads
     * the list set in initView.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ChooseContractBean.DataBean> data = this.adapter.getData();

        ChooseContractBean.DataBean dataBean = data.get(position);

        // Hint shown when the preceding contract has not been signed yet
        String tip = "";
        // A reminder is built only for rows after the first. Example: with the list [A unsigned,
        // B], tapping B sets tip to A's name, the not-signed text, and A's name again. Tapping A,
        // or tapping B when A is signed, leaves tip empty.
        if (data.size() > 1) {
            if (position > 0) {
                ChooseContractBean.DataBean dataBean1 = data.get(position - 1);
                String signTime = dataBean1.getSignTime();
                // A contract counts as signed only when isStatus() is true and signTime is neither
                // null nor empty. The same rule sets the row label in the adapter and chooses
                // between preview and signing below.
                if (!(dataBean1.isStatus() && (signTime != null && !"".equals(signTime)))) {
                    tip = dataBean1.getContractName() + "尚未签署，请先签署" + dataBean1.getContractName();
                }
            }
        }

        String contractUrl = dataBean.getContractUrl();
        // Rows without a contract URL do nothing on tap, even when a reminder was built.
        if (contractUrl == null) return;

        boolean status = dataBean.isStatus();
        String signTime = dataBean.getSignTime();

        // Signed contracts open in FilePreviewActivity. Anything else goes to SignOnlineActivity
        // with the bean and the reminder, which may be empty.
        if (status && (signTime != null && !"".equals(signTime))) {
            FilePreviewActivity.start(this, contractUrl);
        } else {
            SignOnlineActivity.start(this, dataBean, tip);
        }
    }


    /**
     * Launch entry point. initData reads the id passed here back as reservationId.
     */
    public static void start(Context context, int id) {
        Intent starter = new Intent(context, ContractDetailsActivity.class);
        starter.putExtra("id", id);
        context.startActivity(starter);
    }

    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        recyclerView = findViewById(R.id.rv_recycler);
        contentLayout = findViewById(R.id.ll_content);

        contractNumberText = findViewById(R.id.tv_contract_number);
        applicantText = findViewById(R.id.tv_applicant);
        contractObjectText = findViewById(R.id.tv_contract_object);
        projectText = findViewById(R.id.tv_view_project);
        addressText = findViewById(R.id.tv_installation_address);
        onlineModeText = findViewById(R.id.tv_online_mode);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the contract name and a status label. The label reads signed when
        // isStatus() is true and signTime is non-empty, and pending otherwise.
        adapter = new BaseQuickAdapter<ChooseContractBean.DataBean, BaseViewHolder>(R.layout.item_choose_contract) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, ChooseContractBean.DataBean bean) {
                holder.setText(R.id.tv_title, bean.getContractName());
                boolean status = bean.isStatus();
                String signTime = bean.getSignTime();

                // Boolean.TRUE.equals on a primitive boolean autoboxes it, so this test is the
                // same as checking status directly.
                if (Boolean.TRUE.equals(status) && (signTime != null && !"".equals(signTime))) {
                    holder.setText(R.id.tv_lease_contract, "已签约");
                } else {
                    holder.setText(R.id.tv_lease_contract, "待签约");
                }
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        titleView.setText("签约列表");
        backButton.setOnClickListener(view -> onBackClick(view));
        // statusLayout is assigned last, so getStatusLayout returns null until initView has
        // finished.
        statusLayout = findViewById(R.id.hl_status_hint);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up views. initView must run before initData
        // because the request callbacks write into those views.
        setContentView(R.layout.activity_contract_details);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void hideLoading() {
        PageStateHelper.hideLoading(this);
    }

    @Override
    public void showLoading() {
        PageStateHelper.showLoading(this);
    }

    @Override
    public void showEmptyView(int imageRes, String tips, View.OnClickListener onClickListener) {
        PageStateHelper.showEmptyView(this, imageRes, tips, onClickListener);
    }

    @Override
    public void showEmptyDrawable(Drawable drawable, CharSequence tips, View.OnClickListener onClickListener) {
        PageStateHelper.showEmptyDrawable(this, drawable, tips, onClickListener);
    }

    @Override
    public void showEmptyHtml(int imageRes, Spanned html, View.OnClickListener onClickListener) {
        PageStateHelper.showEmptyHtml(this, imageRes, html, onClickListener);
    }

    @Override
    public void showMessage(int tips) {
        PageStateHelper.showMessage(this, tips);
    }

    @Override
    public void showErrorView(int tips, int imageRes, View.OnClickListener onClickListener) {
        PageStateHelper.showErrorView(this, tips, imageRes, onClickListener);
    }

    /**
     * Runs on the main thread, so loadContracts can show loading and later update views. It
     * requests the list again and, when the list is non-empty, the first contract's details.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReloadEvent reloadEvent) {
        loadContracts();
    }

    @Override
    public void showRetry(View.OnClickListener onClickListener) {
        PageStateHelper.showRetry(this, onClickListener);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void hideStatus() {
        PageStateHelper.hideStatus(this);
    }
}
