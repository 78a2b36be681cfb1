/*
 * Builds an after-sale return request for one order and sends it to one of two server endpoints.
 * onCreate reads the order id extra and asks OrderDetailPresenter for the order. The presenter
 * answers through showOrderDetail, which binds the views and then requests the return price, which
 * comes back through showReturnPrice. Picked images return from PictureSelector under request code
 * 188, and their compressed paths are kept in picturePaths. On confirm, each path is uploaded and
 * the returned addresses are joined into questionPicUrls; once every upload has succeeded,
 * submitApply chooses the store or the self-support request by storeId, and a successful answer
 * posts OrderInfo2 on EventBus and closes the screen.
 */
package com.dorsalix.emall.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.Model.Imgs;
import com.dorsalix.emall.Model.OrderDetailInfo;
import com.dorsalix.emall.Model.OrderReturnPrice;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.DensityUtils;
import com.dorsalix.emall.Tools.GlideImageLoader;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.View.order.OrderDetailView;
import com.dorsalix.emall.Widget.MyEditText;

import app.ui.adapter.OrderDetailGoodsAdapter2;
import app.adapter.PickPictureAdapter;
import app.event.OrderInfo2;
import app.order.presenter.OrderDetailPresenter;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 申请售后
 */

public class ApplyForSaleActivity extends DSBaseActivity implements OrderDetailView {

    /**
     * Intent extra key that holds the order id as a long. Without it no order detail is loaded, so
     * every submit path returns early.
     */
    public static final String ORDER_ID_KEY = "order_id";
    private String LOG_TAG = "ApplyForSaleActivity.class";

    private TextView orderNumberText;   //订单编号
    private TextView orderTypeText;     //订单类型
    private TextView makeTimeText;      //下单时间
    private TextView addressInfoText;   //配送地址
    private ImageView deleteIcon;       //删除
    private TextView titleText;
    private ImageView backImage;
    public LinearLayout bottomLayout;  //底部布局

    private MyEditText reasonEdit;     //退货原因
    private RecyclerView pictureRecyclerView;
    private TextView refundWayText;     //退货方式
    private TextView refundMoneyText;   //退款金额
    private TextView refundDetailText;  //退款详情
    private TextView refundNameText;    //客户姓名
    private TextView refundPhoneText;   //手机号码
    private Button confirmButton;       //确认退货
    private LinearLayout mainLayout;    //主布局
    private TextView storeNameText;     //店铺名称
    private TextView type2Text;
    private TextView priceTypeText;     //价格类型
    private TextView priceText;         //金额
    private TextView productCountText;  //商品数量
    private RecyclerView goodsRecyclerView; //商品列表
    private OrderDetailGoodsAdapter2 goodsAdapter;
    private View lineView;
    private PickPictureAdapter pictureAdapter;
    /**
     * Current picks. PictureSelector gets them as its preselection and pictureAdapter displays
     * them; their count is the number of uploads the confirm flow waits for.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private OrderDetailPresenter presenter;
    private long orderId;
    /**
     * Filled by showReturnPrice. submitReturnToStore will not send while it is null, but the
     * self-support request does not need it.
     */
    private OrderReturnPrice.DataBean orderReturnData; //退货金额
    /**
     * Taken from the loaded order in bindOrderDetail and 0 until then; submitApply sends nothing
     * while it is 0 or less.
     */
    private int storeId;    //商家id

    private OrderDetailInfo orderDetailInfo;
    /**
     * Set by bindOrderDetail before the return price is requested, so showReturnPrice can read the
     * payment id from it.
     */
    OrderDetailInfo.DataBean.EmallOrderWithBLOBsBean orderBean;
    OrderReturnPrice.DataBean returnPriceData;

    //禁止输入表情
    InputFilter emojiFilter = new InputFilter() {
        // Matches one character from any of the three ranges; the first two are written as
        // surrogate pairs so they catch characters outside the basic plane.
        Pattern emojiPattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emojiPattern.matcher(source);
            if (emojiMatcher.find()) {
                ToastUtils.showLongToast("不支持输入表情");
                return "";
            }
            return null;
        }
    };

    /**
     * Each successful upload appends its address plus a comma, e.g. "a,b," after two uploads;
     * submitApply cuts the last comma before sending.
     */
    private String questionPicUrls = "";
    /**
     * Finished uploads for the current confirm. It is reset to 0 before the upload loop and
     * compared with selectedMedia.size() after each success.
     */
    private int uploadedCount = 0;
    /**
     * Holds only compressed paths, so it can be shorter than selectedMedia while compression is
     * still pending.
     */
    List<String> picturePaths = new ArrayList(); //路径
    private int lastStatus = -1;                //上一次的状态
    /**
     * Trimmed text of reasonEdit, read on confirm; both request builders send it.
     */
    String questionDesc = "";                   //退货原因

    /**
     * 选择图片
     */
    private void selectPicture() {
        // Opens the gallery for images only, up to 3, with compression on so each result can carry
        // a compressed path. selectionData hands over the current picks, and the request code 188
        // must match the check in onActivityResult.
        PictureSelector.create(ApplyForSaleActivity.this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .imageEngine(GlideImageLoader.getInstance())
            .isWeChatStyle(true)
            .isUseCustomCamera(false)
            .setLanguage(-1)
            .isAutomaticTitleRecyclerTop(false)
            .enableCrop(false)
            .isOriginalImageControl(false)
            .isMaxSelectEnabledMask(false)
            .maxSelectNum(3)
            .minSelectNum(1)
            .minVideoSelectNum(1)
            .maxVideoSelectNum(1)
            .imageSpanCount(4)
            .isReturnEmpty(false)
            .isPageStrategy(true)
            .recordVideoSecond(10)
            .isSingleDirectReturn(false)
            .previewImage(true)
            .enablePreviewAudio(true)
            .isCamera(true)
            .imageFormat(".png")
            .isZoomAnim(true)
            .sizeMultiplier(0.5f)
            .enableCrop(true)
            .setCircleStrokeWidth(3)
            .compress(true)
            .isGif(false)
            .freeStyleCropEnabled(false)
            .circleDimmedLayer(false)
            .showCropFrame(false)
            .showCropGrid(false)
            .openClickSound(false)
            .selectionData(selectedMedia)
            .cutOutQuality(90)
            .minimumCompressSize(100)
            .synOrAsy(true)
            .rotateEnabled(true)
            .scaleEnabled(true)
            .videoMaxSecond(15)
            .videoMinSecond(10)
            .isDragFrame(false)
            .forResult(188);
    }

    private void initOrderViews() {
        mainLayout = findViewById(R.id.main_layout);
        // The cast requires the parent to be a LinearLayout, otherwise it throws
        // ClassCastException; the block then adds a 10dp top margin.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mainLayout.getLayoutParams();
        params.setMargins(0, DensityUtils.dip2px(10.0F), 0, 0);
        mainLayout.setLayoutParams(params);
        mainLayout.setBackgroundResource(R.color.white);
        storeNameText = findViewById(R.id.tv_order_store_name);
        orderTypeText = findViewById(R.id.tv_order_type);
        orderTypeText.setVisibility(View.GONE);
        type2Text = findViewById(R.id.tv_type_2);
        lineView = findViewById(R.id.view_line);
        deleteIcon = findViewById(R.id.iv_delete_icon);
        goodsRecyclerView = findViewById(R.id.recyclerview_order_inner_good_view);
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new OrderDetailGoodsAdapter2(this);
        goodsRecyclerView.setAdapter(goodsAdapter);
        goodsAdapter.notifyDataSetChanged();
        priceText = findViewById(R.id.tv_price);
        priceTypeText = findViewById(R.id.tv_price_type);
        productCountText = findViewById(R.id.tv_prodcut_count);
        bottomLayout = findViewById(R.id.ll_btn_bottom_parent);

        //隐藏不需要的控件
        type2Text.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
        deleteIcon.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
    }

    private void initRefundViews() {
        reasonEdit = findViewById(R.id.edit_reason);
        refundWayText = findViewById(R.id.tv_refund_money_way_text);
        refundMoneyText = findViewById(R.id.tv_refund_money_count);
        refundDetailText = findViewById(R.id.tv_refund_detail_content);
        refundNameText = findViewById(R.id.tv_refund_name_content);
        refundPhoneText = findViewById(R.id.tv_refund_phone_number);
        // Replaces any filters the field already had, so the emoji filter becomes the only one.
        reasonEdit.setFilters(new InputFilter[]{emojiFilter});

        confirmButton = findViewById(R.id.btn_confirm);
        // The click is routed to this activity and handled in onViewClick.
        confirmButton.setOnClickListener(this);
    }

    private void initPictureViews() {
        pictureRecyclerView = findViewById(R.id.recycler_pick_picture);
        // Three columns, which matches the limit of 3 picks set in selectPicture.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        pictureRecyclerView.setLayoutManager(manager);
        pictureAdapter = new PickPictureAdapter(this);
        pictureRecyclerView.setAdapter(pictureAdapter);
    }

    /**
     * 去掉图片地址末尾的逗号，再按商家id提交申请
     */
    private void submitApply() {
        // Drops the trailing comma left by the uploads, so "a,b," becomes "a,b". With no pictures
        // the string stays empty.
        if (questionPicUrls != null && questionPicUrls.length() > 1) {
            questionPicUrls = questionPicUrls.substring(0, questionPicUrls.length() - 1);
        }
        // storeId 1 to 19 goes to the store endpoint and 20 or above to self-support. A value of 0
        // or less sends nothing and shows no message.
        if (storeId > 0) {
            if (storeId < 20) {
                submitReturnToStore();
            } else {
                submitReturnBySelfSupport();
            }
        }
    }

    /**
     * 退还至商家
     */
    private void submitReturnToStore() {
        // Returns without a request while the order detail or the return price has not loaded.
        if (orderDetailInfo == null || orderReturnData == null) return;

        // getData() is used without a check. If any of the three parts checked next is null, the
        // method ends silently.
        OrderDetailInfo.DataBean.EmallOrderWithBLOBsBean emallOrderWithBLOBs = orderDetailInfo.getData().getEmallOrderWithBLOBs();
        OrderDetailInfo.DataBean.EmallOrderAddressBean emallOrderAddress = orderDetailInfo.getData().getEmallOrderAddress();
        List<OrderDetailInfo.DataBean.EmallOrderGoodsListBean> emallOrderGoodsList = orderDetailInfo.getData().getEmallOrderGoodsList();
        if (emallOrderWithBLOBs == null || emallOrderAddress == null || emallOrderGoodsList == null) {
            return;
        }

        Map<Object, Object> jsonParams = new HashMap<>();
        jsonParams.put("userId", UserInfoPrefs.getParentUserId());        //父账号id
        jsonParams.put("address", emallOrderAddress.getAddress());              //详细地址
        jsonParams.put("chose", orderReturnData.getChose());                    //退货方式
        jsonParams.put("orderPayMethon", emallOrderWithBLOBs.getOrderPayMethod());    //支付方式
        jsonParams.put("order_price", emallOrderWithBLOBs.getOrderPrice());           //订单总金额
        jsonParams.put("orderid", emallOrderWithBLOBs.getOrderid());                  //订单编号
        jsonParams.put("ordernnumber", emallOrderWithBLOBs.getOrdernumber());         //总订单编号
        jsonParams.put("outOrderNumber", emallOrderWithBLOBs.getOutOrdernumber());    //第三方订单编号
        // parseDouble throws NumberFormatException on a non-numeric string and
        // NullPointerException on null. Either happens before the loading dialog is shown, so
        // nothing is sent.
        jsonParams.put("signOnlinePrice", Double.parseDouble(orderReturnData.getSignOnlinePrice()));      //在线支付的支付
        jsonParams.put("signOnlinePriceold", emallOrderWithBLOBs.getSignOnlinePrice()); //在线支付原价
        jsonParams.put("signUnderlinePrice", Double.parseDouble(orderReturnData.getSignUnderlinePrice())); //线下支付的支付
        jsonParams.put("signUnderlinePriceold", emallOrderWithBLOBs.getSignUnderlinePrice());//线下支付原价
        //拼接sku
        StringBuilder builder = new StringBuilder();
        // Joins the SKU of each goods line with commas. For example, "S1" and "S2" give "S1,S2,"
        // and the trim below makes it "S1,S2"; an empty list leaves an empty string.
        for (OrderDetailInfo.DataBean.EmallOrderGoodsListBean bean : emallOrderGoodsList) {
            builder.append(bean.getGoodsSku()).append(",");
        }
        if (builder.length() > 1) {
            builder = new StringBuilder(builder.substring(0, builder.length() - 1));
        }
        jsonParams.put("skus", builder.toString());
        jsonParams.put("storeid", emallOrderWithBLOBs.getStoreid());                //商家id
        jsonParams.put("supplierOrderId", emallOrderWithBLOBs.getSupplierOrderid());//供应商的orderId
        // Only stores 1 and 2 get takePartmethod 4; other store ids below 20 are sent without that
        // key.
        if (storeId == 1 || storeId == 2) {
            jsonParams.put("takePartmethod", 4);
        }
        jsonParams.put("pOrdernumber", emallOrderWithBLOBs.getPOrdernumber());          //上级订单编号
        jsonParams.put("paterSupplierOrderId", emallOrderWithBLOBs.getPaterSupplierOrderid());  //上级的供应商orderId
        jsonParams.put("questionDesc", questionDesc);                             //退货理由
        jsonParams.put("questionPic", questionPicUrls);                           //图片

        // Shown just before the request; each of the three callbacks dismisses it.
        loadingDialog.show();
        HttpClientManager.getInstance().postJsonWithToken("https://mall.example/wxApp/pub/orderReturn/applyreturngoods", jsonParams, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                loadingDialog.dismiss();
                try {
                    HttpResBean bean = JsonUtils.fromJson(result, HttpResBean.class);
                    if (bean != null) {
                        // Code 1 means success: show a toast, post OrderInfo2 for subscribers,
                        // then close. Any other code shows the server message and keeps the screen
                        // open so the user can try again.
                        if (bean.getCode() == 1) {
                            ToastUtils.showLongToast("申请退货成功");
                            EventBus.getDefault().post(new OrderInfo2());  //订单列表刷新
                            finish();
                        } else {
                            ToastUtils.showLongToast(bean.getMsg());
                        }
                    } else {
                        ToastUtils.showLongToast("OrderThirdPlatform数据解析错误");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
            }

            @Override
            public void onError(String msg) {
                loadingDialog.dismiss();
            }
        });



    }

    @SuppressLint("SetTextI18n")
    private void bindOrderDetail() {
        if (orderDetailInfo != null) {
            orderBean = orderDetailInfo.getData().getEmallOrderWithBLOBs();
            OrderDetailInfo.DataBean.EmallOrderAddressBean emallOrderAddress = orderDetailInfo.getData().getEmallOrderAddress();
            // storeId is set here, so submitApply can route the request only after this has run.
            storeId = orderBean.getStoreid();
            //根据商家id显示退货方式
            if (storeId > 0) {
                // 20 and above shows self-mailing, 1 and 2 show home pickup, and 3 to 19 keep
                // whatever text the layout has.
                if (storeId >= 20) {
                    refundWayText.setText("退货方式：买家自寄");
                } else if (storeId == 1 || storeId == 2) {
                    refundWayText.setText("退货方式：上门取件");
                }
            }

            //获取退货价格
            if (presenter != null) {
                // orderBean is already set at this point, so showReturnPrice can read it whenever
                // the price arrives.
                presenter.loadReturnPrice(orderBean);
            }
            //显示商品图片和名称
            showGoodsList(orderDetailInfo);
            
            //店铺名
            storeNameText.setText(orderBean.getStorename());
            //退货金额
            refundMoneyText.setText("退款金额：\u00a5"+orderBean.getOrderPrice());
            //退货客户姓名
            refundNameText.setText("客户姓名：" + emallOrderAddress.getRecName());
            //退货手机号码
            refundPhoneText.setText("手机号码：" + emallOrderAddress.getMobPhone());


            //商品数量
            long count = 0;
            // Sums goodsNum over every goods line, so quantities 2 and 3 show "共5件商品". The sum is
            // held in a long.
            for (int i = 0; i < orderDetailInfo.getData().getEmallOrderGoodsList().size(); i++) {
                count = count + orderDetailInfo.getData().getEmallOrderGoodsList().get(i).getGoodsNum();
            }
            productCountText.setText("共" + count + "件商品");
            priceText.setText("\u00a5" + orderBean.getOrderPrice());
            // These three views are found in initView rather than initOrderViews, so initView must
            // run before any detail arrives.
            orderNumberText.setText(orderBean.getOrdernumber());    //订单编号
            makeTimeText.setText(orderBean.getPaymentTime());
            addressInfoText.setText(emallOrderAddress.getAreaInfo());   //地址
        }
    }

    /**
     * Finds the title, back button and order header views, then sets up the three sections.
     * onCreate calls it before the presenter exists, so every view is in place before any
     * callback.
     */
    private void initView() {
        titleText = findViewById(R.id.tv_main_title);
        titleText.setText("申请售后");

        backImage = findViewById(R.id.img_back);   //后退返回事件
        backImage.setOnClickListener(this);

        orderNumberText = findViewById(R.id.tv_order_number);
        makeTimeText = findViewById(R.id.tv_make_time);
        addressInfoText = findViewById(R.id.tv_address_info);

        initOrderViews();
        initPictureViews();
        initRefundViews();
    }

    /**
     * 自营商家退货
     */
    public void submitReturnBySelfSupport() {
        // Unlike the store path, this request does not need the return price.
        if (orderDetailInfo == null) return;
        // Shown before the checks, so the early return below has to dismiss it.
        loadingDialog.show();
        OrderDetailInfo.DataBean.EmallOrderWithBLOBsBean emallOrderWithBLOBs = orderDetailInfo.getData().getEmallOrderWithBLOBs();
        OrderDetailInfo.DataBean.EmallOrderAddressBean emallOrderAddress = orderDetailInfo.getData().getEmallOrderAddress();
        List<OrderDetailInfo.DataBean.EmallOrderGoodsListBean> emallOrderGoodsList = orderDetailInfo.getData().getEmallOrderGoodsList();
        if (emallOrderWithBLOBs == null || emallOrderAddress == null || emallOrderGoodsList == null) {
            loadingDialog.dismiss();
            return;
        }

        // Seven parallel lists with one entry per goods line at the same index, so goodsId.get(i)
        // and goodsNum.get(i) describe the same line. gwPrice is filled from getXyPrice.
        List<Integer> goodsId = new ArrayList<>();
        List<String> goodsImg = new ArrayList<>();
        List<String> goodsName = new ArrayList<>();
        List<Integer> goodsNum = new ArrayList<>();
        List<Double> goodsPrice = new ArrayList<>();
        List<String> goodsSku = new ArrayList<>();
        List<Double> gwPrice = new ArrayList<>();
        for (int i = 0; i < emallOrderGoodsList.size(); i++) {
            OrderDetailInfo.DataBean.EmallOrderGoodsListBean bean = emallOrderGoodsList.get(i);
            goodsId.add(bean.getGoodsId());
            goodsImg.add(bean.getGoodsImg());
            goodsName.add(bean.getGoodsName());
            goodsNum.add(bean.getGoodsNum());
            goodsPrice.add(bean.getGoodsPrice());
            goodsSku.add(bean.getGoodsSku());
            gwPrice.add(bean.getXyPrice());
        }
        Map<Object, Object> jsonParams = new HashMap<>();
        jsonParams.put("userId", UserInfoPrefs.getParentUserId());   //父账号id

        jsonParams.put("goodsId", goodsId);
        jsonParams.put("goodsImg", goodsImg);
        jsonParams.put("goodsName", goodsName);
        jsonParams.put("goodsNum", goodsNum);
        jsonParams.put("goodsPrice", goodsPrice);
        jsonParams.put("goodsSku", goodsSku);
        jsonParams.put("gwPrice", gwPrice);

        jsonParams.put("order_price", emallOrderWithBLOBs.getOrderPrice());
        jsonParams.put("orderid", emallOrderWithBLOBs.getOrderid());
        jsonParams.put("ordernnumber", emallOrderWithBLOBs.getOrdernumber());
        jsonParams.put("phone", emallOrderAddress.getMobPhone());
        jsonParams.put("storeid", emallOrderWithBLOBs.getStoreid());
        jsonParams.put("storename", emallOrderWithBLOBs.getStorename());
        // Every self-support request uses the fixed value 40.
        jsonParams.put("takePartmethod", 40);                //取件方式
        jsonParams.put("questionDesc", this.questionDesc);                     //退货理由
        jsonParams.put("questionPic", questionPicUrls);                    //图片

        //自营供应商退货
        HttpClientManager.getInstance().postJsonWithToken("https://mall.example/wxApp/pub/orderReturn/applyReturnGoodsBySelfSupport", jsonParams, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                loadingDialog.dismiss();
                try {
                    HttpResBean bean = JsonUtils.fromJson(result, HttpResBean.class);
                    if (bean != null) {
                        // Same outcome rules as the store request: code 1 refreshes subscribers
                        // and closes the screen, and any other code shows the server message.
                        if (bean.getCode() == 1) {
                            EventBus.getDefault().post(new OrderInfo2());
                            finish();
                            ToastUtils.showLongToast("申请退货成功");
                        } else {
                            ToastUtils.showLongToast(bean.getMsg());
                        }
                    } else {
                        ToastUtils.showLongToast("OrderThirdPlatform数据解析错误");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
            }

            @Override
            public void onError(String msg) {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request 188 with RESULT_OK; a cancelled pick keeps the previous selection.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            // Replaces the stored picks with the returned list rather than appending to it.
            selectedMedia.clear();
            selectedMedia.addAll(medias);
            pictureAdapter.setMedias(selectedMedia);

            picturePaths.clear();
            for (int i = 0; i < medias.size(); i++) {
                LocalMedia media = medias.get(i);
                // Items not reported as compressed are left out; the confirm check relies on this
                // to tell whether compression has finished.
                if (media.isCompressed()) {
                    picturePaths.add(media.getCompressPath());
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarColorRes(getResources().getColor(R.color.white));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_for_sale);
        initView();

        Intent intent = getIntent();
        // Created whether or not the id extra is present, so onDestroy can always detach it.
        presenter = new OrderDetailPresenter(this);
        if (intent.hasExtra(ORDER_ID_KEY)) {
            // Returns 0 if the extra holds a value that is not a long.
            orderId = intent.getLongExtra(ORDER_ID_KEY, 0L);
            presenter.loadOrderDetail(orderId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.btn_confirm:
                // A tap that ThrottleUtils reports as too fast is ignored, so one burst of taps
                // cannot start two rounds of uploads.
                if (ThrottleUtils.isFastClick()) return; //防止重复点击
                questionDesc = reasonEdit.getText().toString().trim();
                // An empty or whitespace-only reason stops here with a prompt, before any picture
                // is uploaded.
                if (TextUtils.isEmpty(questionDesc)) {
                    ToastUtils.showLongToast("请输入退货原因");
                    return;
                }
                // 上传获得图片地址
                questionPicUrls = "";
                if (picturePaths.size() > 0) {
                    //压缩完成
                    if (picturePaths.size() == selectedMedia.size()) {
                        uploadedCount = 0;
                        for (String path : picturePaths) {
                            uploadPicture(path);
                        }
                    } else {
                        ToastUtils.showLongToast("压缩图片中……");
                    }
                } else {
                    // With no compressed paths, the application is sent with an empty picture
                    // string.
                    submitApply();
                }
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_select_pic:
                selectPicture();
                break;
            case R.id.iv_btn_delete:
                // The delete button carries its LocalMedia as the tag. Removing it from both lists
                // keeps their sizes aligned for the confirm check.
                LocalMedia tag = (LocalMedia) v.getTag();
                if (selectedMedia != null && selectedMedia.contains(tag)) {
                    selectedMedia.remove(tag);
                    picturePaths.remove(tag.getCompressPath());
                    pictureAdapter.setMedias(selectedMedia);
                    pictureAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private void showGoodsList(OrderDetailInfo orderDetailInfo) {
        goodsRecyclerView.setVisibility(View.VISIBLE);
        List<OrderDetailInfo.DataBean.EmallOrderGoodsListBean> emallOrderGoodsList = orderDetailInfo.getData().getEmallOrderGoodsList();
        // Hands the goods lines of the loaded order to the adapter and makes the list visible.
        goodsAdapter.setGoods(emallOrderGoodsList);
    }

    @Override
    public void showOrderDetail(OrderDetailInfo orderDetail) {
        // Stores the detail before binding, because both submit methods read this field later.
        orderDetailInfo = orderDetail;
        bindOrderDetail();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showReturnPrice(OrderReturnPrice orderReturnPrice) {
        orderReturnData = orderReturnPrice.getData();
        // If either value is null the method returns here and the detail line keeps its previous
        // text.
        if (orderReturnData == null | orderBean == null) {
            return;
        }

        // Chooses the detail text by exact string match on the payment id. Each single id shows
        // the whole order price, the two combined ids show the online and balance parts from the
        // return price, and any other value shows a generic paid text.
        String paymentid = orderBean.getPaymentid();
        if ("10".equals(paymentid)) {
            refundDetailText.setText("退款详情：余额支付：￥" + orderBean.getOrderPrice());
        } else if ("20".equals(paymentid)) {
            refundDetailText.setText("退款详情：微信支付：￥" + orderBean.getOrderPrice());
        } else if ("30".equals(paymentid)) {
            refundDetailText.setText("退款详情：支付宝支付：￥" + orderBean.getOrderPrice());
        } else if ("30,10".equals(paymentid)) {
            refundDetailText.setText("退款详情：支付宝：￥" + orderReturnData.getSignOnlinePrice() + " 余额：￥" + orderReturnData.getSignUnderlinePrice());
        } else if ("20,10".equals(paymentid)) {
            refundDetailText.setText("退款详情：微信：￥" + orderReturnData.getSignOnlinePrice() + " 余额：￥" + orderReturnData.getSignUnderlinePrice());
        } else {
            refundDetailText.setText("退款详情：" + "支付成功");
        }
    }

    @Override
    public void showError2(String error) {
        // Presenter errors are shown as a long toast.
        ToastUtils.showLongToast(error);
    }

    /**
     * The synchronized lock covers only the request setup; the callback code below runs outside
     * it.
     */
    private synchronized void uploadPicture(String path) {
        // When logged out, returns without uploading and without a message, so uploadedCount never
        // reaches its target and no application is sent.
        if (!UserInfoPrefs.isLoggedIn()) {
            return;
        }
        // Every upload shows the same dialog. It is dismissed once, when the last upload succeeds,
        // or by any failure.
        loadingDialog.show();
        Map<Object, Object> mMap = new HashMap<>();
        mMap.put("userId", UserInfoPrefs.getParentUserId());
        HttpClientManager.getInstance().uploadFile("https://mall.example/wxApp/pub/orderReturn/uploadAfterSaleImg", mMap, path, new ApiCallback() {

            @Override
            public void onSuccess(Response response, String result) {
                try {
                    Imgs imgs = JsonUtils.fromJson(result, Imgs.class);
                    if (imgs != null && imgs.getCode() == 1) {
                        String value = imgs.getData();
                        // Addresses are appended in the order the success callbacks arrive.
                        questionPicUrls = questionPicUrls + value + ",";
                        uploadedCount++;
                        // Compared with selectedMedia, not picturePaths. With 2 picks, the second
                        // success calls submitApply; a single failure leaves the count short, so
                        // nothing is sent until confirm is pressed again, which resets both the
                        // count and the string.
                        if (uploadedCount == selectedMedia.size()) {
                            loadingDialog.dismiss();
                            submitApply();
                        }
                    } else {
                        loadingDialog.dismiss();
                        ToastUtils.showLongToast("uploadImg数据解析错误");
                    }

                } catch (Exception e) {
                    loadingDialog.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
            }

            @Override
            public void onError(String msg) {
                loadingDialog.dismiss();
            }
        });
    }
}
