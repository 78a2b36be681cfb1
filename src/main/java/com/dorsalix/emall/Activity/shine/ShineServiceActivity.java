/*
 * Builds the photovoltaic service home screen: a banner carousel, a flipping notice strip, article
 * column sections, service-provider sections and a short equipment list, each filled from its own
 * form request. onCreate sets the layout, binds the views in initView, shows the base class's
 * loading dialog and calls loadAllData; pull-to-refresh calls loadAllData again. Column and
 * provider responses become inflated sections, and each section then makes its own request to fill
 * its adapter. Guests get equipment goods straight away, but for logged-in users a quotation
 * request runs first and the adapter gets goods and prices together. Tile taps go through
 * onViewClick to the matching screens, and the account helpers choose the next screen from the
 * server's account data, handing data on through sticky EventBus posts.
 */
package com.dorsalix.emall.Activity.shine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorsalix.emall.Activity.good.GoodDetailActivity;
import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.ArticleDataBean;
import com.dorsalix.emall.Model.BankCardAuthenticationBean;
import com.dorsalix.emall.Model.BankCardListBean;
import com.dorsalix.emall.Model.BannerDataBean;
import com.dorsalix.emall.Model.ColumnDataBean;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.Model.NewCartPriceBean;
import com.dorsalix.emall.Model.ProviderInfoBean;
import com.dorsalix.emall.Model.ProviderListBean;
import com.dorsalix.emall.Model.SpecialGoodsBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Widget.ENoticeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;

import app.adapter.NewsAdapter;
import app.adapter.ProviderAdapter;
import app.adapter.SpecialGoodsAdapter;
import app.home.adapter.ItemViewCreator;
import app.ui.dialog.AlertDialogBuilder;
import app.ui.dialog.DialogInterfaceHolder;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：电能光e链首页
 */
public class ShineServiceActivity extends DSBaseActivity {

    private RelativeLayout toolbar;
    private Banner banner;
    private LinearLayoutCompat stationApplication, openAccountOnline, powerStation, photovoltaicContract, accountInformation;
    private LinearLayoutCompat maintenanceApplication, feedBack, incomeCalculation, verified;
    private LinearLayoutCompat energyTrading, projectTransaction, roboAdvisor, commonProblem;
    private LinearLayoutCompat powerStationCase, supplyDemandZone, industryNews, policyInformation, technicalStandard;
    private LinearLayoutCompat equipmentPurchase, equipmentMore;
    private ImageView backButton, rightImage;
    private TextView mainTitle, rightText;
    private ProgressBar progressBar;
    private View topTitleLine;
    /**
     * Holds the inflated article column sections. addColumnSections empties it and adds one child
     * per column, except the 常见问题 column.
     */
    private LinearLayout articleContainer;
    /**
     * Holds the provider sections. addProviderSections clears it and adds one section for each
     * company type that loadProviderTypes returns.
     */
    private LinearLayout serviceProviderContainer;
    /**
     * Shared by loadSpecialGoods and fetchNewPrices: guests get goods through setGoods, and
     * logged-in users get goods with quotations through setGoodsAndPrices. It is created in
     * initView, so the data loads must not start before that method has run.
     */
    private SpecialGoodsAdapter equipmentAdapter;
    /**
     * Its click target is set only when the columns response contains the 常见问题 column; until then
     * this class attaches no listener to it.
     */
    private LinearLayout moreNotice;
    private RecyclerView equipmentPurchaseList;
    private SmartRefreshLayout refreshLayout;
    /**
     * Flipping notice strip. loadNoticeArticles gives it an item creator and then starts the
     * flipping.
     */
    private ENoticeView noticeView;

    /**
     * Asks the server whether the user may open an account, sending an empty form with the login
     * token. Only a response with code 1 is acted on; any other code, an error or a network
     * failure leaves the screen as it is and shows no message.
     */
    private void checkCanOpenAccount() {
        Map<String, String> params = new HashMap<>();
        HttpClientManager.getInstance().postFormWithToken("https://api.example/wxPhotovoltaic/pub/account/checkAccount", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String response_str) {
                HttpResBean base_bean = JsonUtils.fromJson(response_str, HttpResBean.class);
                if (base_bean.getCode() == 1) {
                    Object result = base_bean.getData();
                    // The data field is compared with the string "0" by equals, so the
                    // open-account screen starts for any other value, including null or a
                    // non-string value. Only the exact string "0" shows the sign-first toast.
                    if (!"0".equals(result)) {
                        Intent intent = new Intent(ShineServiceActivity.this, OpenAnAccountOnlineActivity.class);
                        startActivity(intent);
                    } else {
                        ToastUtils.showLongToast("请签约成功后，再来进行开户！");
                    }
                }
            }

            @Override
            public void onError(String error_msg) {

            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Fetches the bank accounts linked to the user and picks the next screen from how many come
     * back: two or more go to the success screen, exactly one goes to card authentication, and
     * none or a null list go to verification. For example, a size of 1 fails the size() > 1 test
     * and takes the else branch.
     */
    private void loadAccounts() {
        HashMap param = new HashMap<String, String>();
        HttpClientManager.getInstance().postFormWithToken("https://api.example/wxPhotovoltaic/pub/account/getEmallFarmersAccountByUserId", param, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String response_str) {
                BankCardListBean base_bean = JsonUtils.fromJson(response_str, BankCardListBean.class);
                // A code other than 1 shows the server's message as a long toast, while errors and
                // network failures do nothing.
                if (base_bean.getCode() == 1) {
                    List<BankCardAuthenticationBean.DataBean> result = base_bean.getData();
                    if (result != null && result.size() > 0) {
                        if (result.size() > 1) {
                            // The whole list is handed to EventBus before the success screen starts.
                            EventBus.getDefault().postSticky(result);
                            // Because the post is sticky, EventBus keeps the value and hands it to
                            // the next screen when that screen registers, even if that happens
                            // after this start call returns.
                            Intent intent = new Intent(ShineServiceActivity.this, SuccessfulOpeningAccountActivity.class);
                            startActivity(intent);
                        } else {
                            BankCardAuthenticationBean.DataBean dataBean = result.get(0);
                            Intent intent = new Intent(ShineServiceActivity.this, BankCardAuthenticationActivity.class);
                            // Only the single entry, not the list, is handed to EventBus in this
                            // branch.
                            EventBus.getDefault().postSticky(dataBean);
                            startActivity(intent);
                        }
                    } else {
                        // A null or empty list sends the user to the verification screen instead
                        // of either account screen.
                        startActivity(new Intent(ShineServiceActivity.this, VerifiedActivity.class));
                    }
                } else {
                    ToastUtils.showLongToast(base_bean.getMsg());
                }
            }

            @Override
            public void onError(String error_msg) {

            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }

        });
    }

    /**
     * Loads the carousel pictures without a token, sending an empty form. A new adapter replaces
     * the old one only when the response succeeds with at least one picture, so an empty, failed
     * or unreachable response leaves the current banner in place.
     */
    private void loadBanners() {
        HttpClientManager.getInstance().postForm("https://api.example/wxPhotovoltaic/administrator/carouselPicture/carouselPictureList", new HashMap<>(0), new ApiCallback() {
            @Override
            public void onSuccess(Response response, String response_str) {
                BannerDataBean dataBean = JsonUtils.fromJson(response_str, BannerDataBean.class);
                if (dataBean.isSuccess()) {
                    List<BannerDataBean.DataBean> banners = dataBean.getData();
                    if (banners != null && banners.size() > 0) {
                        banner.setAdapter(new BannerImageAdapter<BannerDataBean.DataBean>(banners) {
                            @Override
                            public void onBindView(BannerImageHolder boomImageHolder, BannerDataBean.DataBean dataBean, int i, int i1) {
                                // Picture paths are relative, so the site host is put in front of
                                // them. A failed load shows the error_move drawable, and every
                                // image is clipped with rounded corners of 30 px.
                                com.bumptech.glide.Glide.with(boomImageHolder.itemView)
                                        .load("https://api.example" + dataBean.getMobilePicture())
                                        .error(com.bumptech.glide.Glide.with(boomImageHolder.itemView).load(Integer.valueOf(R.drawable.error_move)))
                                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                                        .into(boomImageHolder.imageView);

                                String pageUrl = dataBean.getMobileParameter();
                                // Only pictures with a non-empty mobile parameter get a click
                                // listener, which opens ArticleDetailsActivity with the activity
                                // name as title and that parameter as the page URL.
                                if (pageUrl != null && !"".equals(pageUrl)) {
                                    boomImageHolder.imageView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            com.dorsalix.emall.Activity.shine.ArticleDetailsActivity.startWithUrl(ShineServiceActivity.this, dataBean.getActivityName(), pageUrl);
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(String error_msg) {

            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Loads the article columns and hands them to addColumnSections. It is the only request here
     * that closes the loading dialog shown in onCreate, and it does so on success, error and
     * network failure alike.
     */
    private void loadColumns() {
        HttpClientManager.getInstance().postForm("https://api.example/wxPhotovoltaic/visitor/query/queryColumn", new HashMap<>(), new ApiCallback() {
            @Override
            public void onSuccess(Response response, String response_str) {
                // Dismissing before parsing means the dialog closes even when the body cannot be
                // read into ColumnDataBean.
                loadingDialog.dismiss();
                ColumnDataBean dataBean = JsonUtils.fromJson(response_str, ColumnDataBean.class);
                if (dataBean.isSuccess()) {
                    List<ColumnDataBean.DataBean> columns = dataBean.getData();
                    // Passed even when null, because addColumnSections clears the container first
                    // and then returns on a null or empty list.
                    addColumnSections(columns);
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
            }

            @Override
            public void onError(String error_msg) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Asks for page 1 of special area 89 with a page size of 4, so at most the first four goods
     * are requested for the equipment list.
     */
    private void loadSpecialGoods() {
        Map<String, String> params = new HashMap<>();
        params.put("id", "89");
        params.put("pageNum", "1");
        params.put("pageSize", "4");
        HttpClientManager.getInstance().postForm(
                "https://api.example/WxActivity/specialArea/getSpecialAreaGoodDataByPage", params,
                new ApiCallback() {
                    @Override
                    public void onSuccess(Response response, String response_str) {
                        SpecialGoodsBean bean = JsonUtils.fromJson(response_str, SpecialGoodsBean.class);
                        if (bean.isSuccess()) {
                            SpecialGoodsBean.DataBean dataBean = bean.getData();
                            // The data is unwrapped on two levels, and a null at either level
                            // leaves the equipment list unchanged.
                            if (dataBean != null) {
                                SpecialGoodsBean.DataBean.DataBeanChild dataBeanChild = dataBean.getData();
                                if (dataBeanChild != null) {
                                    List<SpecialGoodsBean.DataBean.DataBeanChild.RecordsBean> goods = dataBeanChild.getRecords();
                                    // Logged-in users see quoted prices. Each record becomes one
                                    // query map holding its store id, SKU and a quantity of 1, and
                                    // the adapter is filled only once the quotation returns. For
                                    // example, four records give a list of four maps sent in a
                                    // single fetchNewPrices call.
                                    if (UserInfoPrefs.isLoggedIn()) {
                                        //登录了就获取报价加载商品
                                        List<Map<String, String>> ps = new ArrayList<>();
                                        for (int i = 0; i < goods.size(); i++) {
                                            SpecialGoodsBean.DataBean.DataBeanChild.RecordsBean bean2 = goods.get(i);
                                            Map<String, String> param = new HashMap<>();
                                            param.put("storeId",String.valueOf(bean2.getStoreId()));
                                            param.put("skuId",bean2.getSku());
                                            param.put("checkNum","1");
                                            ps.add(param);
                                        }
                                        fetchNewPrices(ps,goods);
                                    } else {
                                        equipmentAdapter.setGoods(goods);
                                    }

                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String error_msg) {

                    }

                    @Override
                    public void onNetworkFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Fetches the provider company types. A successful, non-empty list is turned into one section
     * per type by addProviderSections, while an empty list, failed response or network failure
     * keeps the sections already shown.
     */
    private void loadProviderTypes() {
        // 电能光e链生态服务商信息列表
        HttpClientManager.getInstance().postForm("https://api.example/wxPhotovoltaic/company/emallServiceProviderApp/companyTypeList",
                new HashMap<String, String>(), new ApiCallback() {
                    @Override
                    public void onSuccess(Response response, String response_str) {
                        ProviderListBean bean = JsonUtils.fromJson(response_str, ProviderListBean.class);
                        if (bean.isSuccess()) {
                            List<ProviderListBean.DataBean> data = bean.getData();
                            if (data != null && data.size() > 0) {
                                addProviderSections(data);
                            }
                        }
                    }

                    @Override
                    public void onError(String error_msg) {

                    }

                    @Override
                    public void onNetworkFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Starts the four top-level loads used by onCreate and pull-to-refresh. Each one writes to its
     * own views, so none of them needs another's result; the column and provider loads then make
     * one more request for each section they create.
     */
    private void loadAllData() {
        loadBanners();
        loadProviderTypes();
        loadSpecialGoods();
        loadColumns();
    }

    /**
     * Rebuilds the provider area from scratch, so a refresh replaces the sections instead of
     * adding to them. Each type gets an inflated section with its title, a 'more' link that opens
     * the type's list URL, and a grid filled by its own loadProviderList call.
     */
    private void addProviderSections(List<ProviderListBean.DataBean> list) {
        serviceProviderContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (ProviderListBean.DataBean dataBean : list) {
            String title = dataBean.getCompanyTypeName();
            int providerType = dataBean.getCompanyTypeId();
            View sectionView = inflater.inflate(R.layout.list_item_service_provider, serviceProviderContainer, false);
            AppCompatTextView titleView = sectionView.findViewById(R.id.tv_title);
            LinearLayoutCompat more = sectionView.findViewById(R.id.ll_more);
            more.setOnClickListener(v ->
                    ArticleDetailsActivity.startWithId(ShineServiceActivity.this, title, dataBean.getCompanyTypeId(), dataBean.getListUrl()));
            titleView.setText(title);
            RecyclerView recyclerView = sectionView.findViewById(R.id.rv_ecological_service_provider);
            // Three columns, so a full page of 15 providers lays out as five rows of three.
            recyclerView.setLayoutManager(new GridLayoutManager(ShineServiceActivity.this, 3));
            // Tapping a provider opens its details URL with an empty title, keyed by the company
            // id.
            ProviderAdapter adapter = new ProviderAdapter(providerInfo ->
                    ArticleDetailsActivity.startWithId(ShineServiceActivity.this, "", providerInfo.getCompanyId(), providerInfo.getDetailsUrl()));
            recyclerView.setAdapter(adapter);
            // Each section's adapter is passed to its own request, so responses for different
            // types cannot fill the wrong grid.
            loadProviderList(providerType, adapter);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            serviceProviderContainer.addView(sectionView, layoutParams);
        }
    }


    /**
     * Binds the views of activity_shine_service and attaches their listeners. It must run after
     * setContentView and before any load, because the load callbacks write into banner, the
     * containers, noticeView and equipmentAdapter.
     */
    private void initView() {
        backButton = findViewById(R.id.img_back);

        mainTitle = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        topTitleLine = findViewById(R.id.view_top_title_line);


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mainTitle.setText("电能光e链");

        equipmentMore = findViewById(R.id.ll_equipment_more);
        equipmentPurchase = findViewById(R.id.ll_equipment_purchase);

        // The equipment entry and its 'more' link both open the same purchase screen.
        equipmentPurchase.setOnClickListener(v -> {
            startActivity(new Intent(ShineServiceActivity.this, EquipmentPurchaseActivity.class));
        });

        equipmentMore.setOnClickListener(v -> {
            startActivity(new Intent(ShineServiceActivity.this, EquipmentPurchaseActivity.class));
        });


        toolbar = findViewById(R.id.rl_toolbar);

        stationApplication = findViewById(R.id.ll_station_application);
        openAccountOnline = findViewById(R.id.ll_open_account_online);
        powerStation = findViewById(R.id.ll_power_station);
        photovoltaicContract = findViewById(R.id.ll_photovoltaic_contract);
        accountInformation = findViewById(R.id.ll_account_information);
        maintenanceApplication = findViewById(R.id.ll_maintenance_application);
        feedBack = findViewById(R.id.ll_feed_back);
        incomeCalculation = findViewById(R.id.ll_income_calculation);
        verified = findViewById(R.id.ll_verified);
        energyTrading = findViewById(R.id.ll_energy_trading);
        projectTransaction = findViewById(R.id.ll_project_transaction);
        roboAdvisor = findViewById(R.id.ll_robo_advisor);
        commonProblem = findViewById(R.id.ll_common_problem);

        powerStationCase = findViewById(R.id.ll_power_station_case);
        supplyDemandZone = findViewById(R.id.ll_supply_demand_zone);
        industryNews = findViewById(R.id.ll_industry_news);
        policyInformation = findViewById(R.id.ll_policy_information);
        technicalStandard = findViewById(R.id.ll_technical_standard);

        noticeView = findViewById(R.id.notice_view);
        articleContainer = findViewById(R.id.ll_container);
        refreshLayout = findViewById(R.id.sm_refresh);
        banner = findViewById(R.id.banner);
        serviceProviderContainer = findViewById(R.id.ll_service_provider);
        // Selected and normal indicators both get a width of 12 dp, with 4 dp gaps and zero
        // radius, so they are square-cornered bars of the same width.
        banner.setIndicator(new RectangleIndicator(this));
        banner.setIndicatorSelectedWidth(BannerUtils.dp2px(12));
        banner.setIndicatorNormalWidth(BannerUtils.dp2px(12));
        banner.setIndicatorSpace(BannerUtils.dp2px(4));
        banner.setIndicatorRadius(0);
        moreNotice = findViewById(R.id.ll_more_notice);
        equipmentPurchaseList = findViewById(R.id.rv_equipment_purchase);
        equipmentAdapter = new SpecialGoodsAdapter(new SpecialGoodsAdapter.OnGoodsClickListener() {
            @Override
            public void onGoodsClick(int position) {
                Intent intent = new Intent(ShineServiceActivity.this, GoodDetailActivity.class);
                intent.putExtra("good_id", position);
                startActivity(intent);
            }
        });
        equipmentPurchaseList.setAdapter(equipmentAdapter);

        // Load-more is turned off. A pull reloads all four sources, and finishRefresh is called
        // right after they are started, not from their callbacks.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            loadAllData();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // setContentView must come before initView so the views can be found. The dialog is shown
        // before loadAllData and stays up until loadColumns reports back.
        super.onCreate(bundle);
        setContentView(R.layout.activity_shine_service);
        initView();
        loadingDialog.show();
        loadAllData();
    }

    /**
     * Lets the base class handle the click first, then picks the feature screen by view id. Ids
     * that are not listed fall through to default and do nothing.
     */
    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.ll_station_application:
                startActivity(new Intent(ShineServiceActivity.this, SiteApplicationListActivity.class));
                break;
            case R.id.ll_open_account_online:
                startActivity(new Intent(ShineServiceActivity.this, OpenAnAccountOnlineActivity.class));
                break;
            case R.id.ll_power_station:
                startActivity(new Intent(ShineServiceActivity.this, SiteConsultingActivity.class));
                break;
            case R.id.ll_photovoltaic_contract:
                // The contract screen needs a login and a parent account id equal to a fixed
                // value. Other logged-in users get a no-permission dialog whose button handlers
                // are empty, and guests are sent to the login screen.
                if (UserInfoPrefs.isLoggedIn()) {
                    if (UserInfoPrefs.loadUserInfo().getParentUserInfo().getParentId() == 147758) {
                        startActivity(new Intent(ShineServiceActivity.this, PhotovoltaicContractActivity.class));
                    } else {
                        new AlertDialogBuilder.Builder(this)
                                .setMessage("您没有权限访问！")
                                .setConfirmText(getString(R.string.common_confirm))
                                .setTitle(null)
                                .setButtonListener(new AlertDialogBuilder.OnButtonClickListener() {
                                    @Override
                                    public void onConfirm(DialogInterfaceHolder holder) {

                                    }

                                    @Override
                                    public void onCancel(DialogInterfaceHolder holder) {

                                    }
                                })
                                .show();
                    }
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.ll_account_information:
                startActivity(new Intent(ShineServiceActivity.this, BusinessCapitalFlowActivity.class));
                break;
            case R.id.ll_income_calculation:
                startActivity(new Intent(ShineServiceActivity.this, IncomeCalculationActivity.class));
                break;
            case R.id.ll_energy_trading:
                startActivity(new Intent(ShineServiceActivity.this, EnergyTradingActivity.class));
                break;
            case R.id.ll_project_transaction:
                startActivity(new Intent(ShineServiceActivity.this, ProjectTransactionActivity.class));
                break;
            case R.id.ll_robo_advisor:
                startActivity(new Intent(ShineServiceActivity.this, RoboAdvisorActivity.class));
                break;
            case R.id.ll_common_problem:
                startActivity(new Intent(ShineServiceActivity.this, CommonProblemActivity.class));
                break;
            case R.id.ll_power_station_case:
                startActivity(new Intent(ShineServiceActivity.this, PowerStationCaseActivity.class));
                break;
            case R.id.ll_supply_demand_zone:
                startActivity(new Intent(ShineServiceActivity.this, SupplyDemandZoneActivity.class));
                break;
            // The three news tiles open the same ShineNewsActivity and differ only in the type
            // extra, which is 1, 2 or 3, and in the title passed as name.
            case R.id.ll_industry_news:
                //行业动态
                Intent industryNews = new Intent(this, ShineNewsActivity.class);
                industryNews.putExtra("type", "1");
                industryNews.putExtra("name", "行业动态");
                startActivity(industryNews);
                break;
            case R.id.ll_policy_information:
                //政策信息
                Intent policyInformation = new Intent(this, ShineNewsActivity.class);
                policyInformation.putExtra("type", "2");
                policyInformation.putExtra("name", "政策信息");
                startActivity(policyInformation);
                break;
            case R.id.ll_technical_standard:
                //技术标准
                Intent technicalStandard = new Intent(this, ShineNewsActivity.class);
                technicalStandard.putExtra("type", "3");
                technicalStandard.putExtra("name", "技术标准");
                startActivity(technicalStandard);
                break;
            // Three ids share one target. With CLEAR_TOP and SINGLE_TOP, Android reuses a
            // registration screen already in the task: it closes the activities above it and
            // delivers this intent to it instead of stacking a new copy.
            case R.id.ll_r1:
            case R.id.ll_r2:
            case R.id.ll_r3:
                Intent intent = new Intent(ShineServiceActivity.this, CompanyAccountRegistrationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            default:
                break;
        }


    }


    /**
     * Sends the quotation maps as one JSON array, URL-encoded into the json parameter, together
     * with the parent user's id, as a GET request with the token. For example, two goods give an
     * array of two objects, each with storeId, skuId and checkNum 1. Only code 1 with non-null
     * data updates the adapter; any other result leaves the list as it was.
     */
    private void fetchNewPrices(List<Map<String,String>> p, List<SpecialGoodsBean.DataBean.DataBeanChild.RecordsBean> goods) {
        String paramString = JsonUtils.toJson(p);
        Map<String, String> param = new HashMap<>();
        try {
            // Every Java platform must support UTF-8, so the catch branch is not expected to run;
            // if it did, the json parameter would be missing.
            param.put("json", URLEncoder.encode(paramString, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The user id comes from the parent user info held by MyApplication, not from the request
        // maps.
        param.put("userId", String.valueOf(MyApplication.getUserInfo().getParentUserInfo().getUserid()));
        HttpClientManager.getInstance().getWithToken("https://api.example/wxApp/pub/shoppingcart/newsQuotation", param, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String response_str) {
                NewCartPriceBean bean = JsonUtils.fromJson(response_str, NewCartPriceBean.class);
                if (bean.getCode() == 1) {
                    List<NewCartPriceBean.DataBean> priceBeans = bean.getData();
                    if (priceBeans != null) {
                        equipmentAdapter.setGoodsAndPrices(priceBeans,goods);
                    }
                }
            }


            @Override
            public void onError(String error_msg) {

            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * 动态添加电能光e链常用功能文章多个栏目
     *
     * @param sections 添加的栏目信息
     */
    @SuppressLint("SetTextI18n")
    private void addColumnSections(List<ColumnDataBean.DataBean> sections) {
        // Clearing comes before the empty check, so an empty or null column list also removes the
        // sections shown before.
        articleContainer.removeAllViews();
        if (sections == null || sections.size() <= 0) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        for (ColumnDataBean.DataBean section : sections) {
            String title = section.getColumnName();
            int cloumnId = section.getId();
            // The column titled 常见问题 is not added as a section. It feeds the flipping notice strip
            // and sets the more-notice link instead, and because the strip is not cleared here, a
            // refresh whose list lacks this column keeps the old notices.
            if ("常见问题".equals(title)) {
                //这里是常见问题
                moreNotice.setOnClickListener(v -> ArticleDetailsActivity.startWithId(ShineServiceActivity.this, title, section.getId(), section.getExpand1()));
                loadNoticeArticles(cloumnId);
            } else {
                //这里是文章列表
                View sectionView = inflater.inflate(R.layout.list_item_data_column, articleContainer, false);
                TextView titleView = sectionView.findViewById(R.id.tv_title);
                LinearLayout more = sectionView.findViewById(R.id.ll_more);
                RecyclerView recyclerView = sectionView.findViewById(R.id.rv_column);
                titleView.setText(title);
                more.setOnClickListener(v -> ArticleDetailsActivity.startWithId(ShineServiceActivity.this, title, section.getId(), section.getExpand1()));
                recyclerView.setLayoutManager(new LinearLayoutManager(ShineServiceActivity.this));
                // Tapping an article opens its expand1 page with an empty title, keyed by the
                // article id.
                NewsAdapter adapter = new NewsAdapter(article -> ArticleDetailsActivity.startWithId(ShineServiceActivity.this, "", article.getId(), article.getExpand1()));
                recyclerView.setAdapter(adapter);
                loadColumnArticles(cloumnId, title, adapter);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                articleContainer.addView(sectionView, layoutParams);
            }

        }
    }

    /**
     * Asks for page 1 with 15 entries for one company type and puts the result into that section's
     * adapter. Only a successful response updates it; errors and network failures leave the grid
     * as it is.
     */
    private void loadProviderList(int providerType, ProviderAdapter adapter) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", 1);
        params.put("pageSize", 15);
        params.put("companyTypeId", providerType);
        HttpClientManager.getInstance().postForm("https://api.example/wxPhotovoltaic/company/emallServiceProviderApp/pageList", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String response_str) {
                ProviderInfoBean bean = JsonUtils.fromJson(response_str, ProviderInfoBean.class);
                if (bean.isSuccess()) {
                    List<ProviderInfoBean.DataBean.InfoBean> providers = bean.getData().getData();
                    adapter.setProviders(providers);
                }
            }

            @Override
            public void onError(String error_msg) {

            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Loads the articles of one column, sending its id under the key cloumnId, and sets them on
     * that column's adapter when the response succeeds. loadNoticeArticles uses the same endpoint
     * and parameters and differs only in where the result goes.
     */
    private void loadColumnArticles(int cloumnId, String title, NewsAdapter adapter) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("cloumnId", cloumnId);
        HttpClientManager.getInstance().postForm("https://api.example/wxPhotovoltaic/visitor/query/queryArticle", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String response_str) {
                ArticleDataBean base_bean = JsonUtils.fromJson(response_str, ArticleDataBean.class);
                if (base_bean.isSuccess()) {
                    List<ArticleDataBean.DataBean> result = base_bean.getData();
                    adapter.setItems(result);
                }
            }

            @Override
            public void onError(String error_msg) {

            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Loads the 常见问题 column's articles and shows them in the notice strip, one flipping text item
     * per article.
     */
    private void loadNoticeArticles(int cloumnId) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("cloumnId", cloumnId);
        HttpClientManager.getInstance().postForm("https://api.example/wxPhotovoltaic/visitor/query/queryArticle",
                params,
                new ApiCallback() {
                    @Override
                    public void onSuccess(Response response, String response_str) {
                        ArticleDataBean base_bean = JsonUtils.fromJson(response_str, ArticleDataBean.class);
                        if (base_bean.isSuccess()) {
                            List<ArticleDataBean.DataBean> articles = base_bean.getData();
                            // The creator reads the captured articles list: getCount returns its
                            // size, and createView inflates one text row for each position. For
                            // example, three articles give a count of 3 and positions 0 to 2.
                            ItemViewCreator creator = new ItemViewCreator() {
                                @Override
                                public int getCount() {
                                    return articles.size();
                                }

                                @Override
                                public View createView(Context context, int position) {
                                    ArticleDataBean.DataBean article = articles.get(position);
                                    View v = View.inflate(context, R.layout.item_notice_textview, null);
                                    TextView tv = v.findViewById(R.id.tv_notice_content);
                                    // Each row opens its article's expand1 page with an empty
                                    // title, keyed by the article id.
                                    tv.setOnClickListener(v1 -> ArticleDetailsActivity.startWithId(ShineServiceActivity.this, "", article.getId(), article.getExpand1()));
                                    tv.setText(article.getArticleTittle());
                                    return v;
                                }
                            };
                            // The adapter is set before startFlipping, so the strip already has
                            // items when flipping begins.
                            noticeView.setAdapter(creator);
                            noticeView.startFlipping();
                        }
                    }

                    @Override
                    public void onError(String error_msg) {

                    }

                    @Override
                    public void onNetworkFailure(Call call, IOException e) {

                    }
                });
    }
}
