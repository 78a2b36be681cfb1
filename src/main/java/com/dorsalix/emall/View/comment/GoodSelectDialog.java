/*
 * Shows a bottom-sheet dialog where a buyer picks a product's spec and quantity. It then either
 * adds the product to the cart through the hosting GoodDetailActivity or posts a buy-now request
 * and opens OrderConfirmActivity. setGoods reads views, so onCreate must have run first; setGoods
 * loads the product image, starts a price and stock request for the delivery area, and on its
 * first call prepares the spec lists. The store id picks one of two spec paths: below 20, the SPU
 * map from setSpuData drives one list and choices go back through onSpecSelected; 20 and above,
 * spec JSON inside the goods record drives the other list and a match triggers reloadGood. Confirm
 * acts only after a price response with code 1 has been parsed.
 */
package com.dorsalix.emall.View.comment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dorsalix.emall.Activity.good.GoodDetailActivity;
import com.dorsalix.emall.Activity.order.OrderConfirmActivity;
import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Model.BuyNowInfoBean;
import com.dorsalix.emall.Model.GoodInfo;
import com.dorsalix.emall.Model.GoodSpec;
import com.dorsalix.emall.Model.NewCommodityPricesBean;
import com.dorsalix.emall.Model.OrderCartInfo;
import com.dorsalix.emall.Model.SelectGoodInfo;
import com.dorsalix.emall.Model.SelectGoodSpec;
import com.dorsalix.emall.Model.ThirdPlatFormGoodSpu;
import com.dorsalix.emall.Model.UserAddressBean;
import com.dorsalix.emall.Model.UserReceivingAddress;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.ArithmeticUtils;
import com.dorsalix.emall.Tools.DensityUtils;
import com.dorsalix.emall.Tools.ImageLoader;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.Widget.AmountView;
import com.zyao89.view.zloading.ZLoadingDialog;

import app.adapter.SpecParamAdapter;

import java.io.IOException;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The dialog is its own click listener, so close, cancel and confirm share one handler, and
 * loadPrice can reattach this same listener to confirm when stock returns.
 */
public class GoodSelectDialog extends Dialog implements View.OnClickListener {
    /**
     * Cast to GoodDetailActivity for cart, reload and spec callbacks, so the dialog must be built
     * with that activity.
     */
    private Context context;
    /**
     * Shared product record; addToCartBySpu rewrites its goods id to the matched SPU variant,
     * while the goodsId field keeps the id read when setGoods ran.
     */
    private GoodInfo.DataBean.GoodsBean goods;
    private Activity activity;
    // 商品id
    private int goodsId;
    // 所选规格中对应的商品id
    private int selectedGoodId;
    private UserReceivingAddress.DataBean receivingAddress;
    private UserAddressBean.DataBean userAddress;
    /**
     * Decides both the confirm label and whether confirm buys now or adds to the cart.
     */
    private boolean buyNow;
    // 规格
    private List<GoodSpec> specs;
    // 根据规格匹配的商品id+名称
    private List<SelectGoodSpec> selectSpecs;
    // 选中的规格id
    private String selectedSpecName = "";
    /**
     * Set on a spec match to name:value pairs without braces, e.g. Color:Red,Size:L, and shown by
     * setSelectGoodInfo.
     */
    private String selectedSpecValue = "";

    //region 控件
    private ImageView closeButton;
    private RoundedImageView productIcon;
    private TextView stockText;// 库存
    private TextView chosenDescText;// （已选择：）
    private TextView descTipText;// 描述
    private TextView buyPriceText;// 现价
    private TextView discountText;// 折数描述
    private TextView discountRateText;//折数
    private LinearLayout discountRateLayout;// 折数布局
    private TextView oldPriceText;// 原价
    private AmountView amountView;// 数量
    private TextView confirmButton;// 确定
    private TextView cancelButton;// 取消
    private TextView noticeText;// 通知
    /**
     * Spec list for store ids below 20, filled by setSpuData.
     */
    private RecyclerView goodsRecycler;
    private SpecParamAdapter goodsAdapter;
    /**
     * Spec list for store ids 20 and above, filled from the goods JSON in setGoods.
     */
    private RecyclerView localGoodsRecycler;
    private app.adapter2.SpecParamAdapter localGoodsAdapter;
    private LinearLayout rootLayout;
    private RelativeLayout productLayout;
    //end region

    private ZLoadingDialog loadingDialog;

    /**
     * Last parsed price response; onClick needs code 1 and non-null data here before confirm does
     * anything.
     */
    private NewCommodityPricesBean commodityPrices;
    /**
     * Data of the last response with code 1; submitBuyNow reads its prices.
     */
    private NewCommodityPricesBean.DataBean priceData;

    private Map<String, List<ThirdPlatFormGoodSpu.DataBeanX.DataBean.SpuInfoListBean>> spuInfoMap;
    private List<ThirdPlatFormGoodSpu.DataBeanX.SpuGoodsInfoBean> spuGoodsInfos = new ArrayList<>();

    /**
     * -1 turns off the cap in the quantity editor; otherwise typed values at or above it are
     * clamped to it.
     */
    private int stockLimit = -1; // 限购数量 默认不限制

    /**
     * Makes the spec setup in setGoods run once per dialog instance.
     */
    private boolean firstLoad = true;

    /**
     * Non-null after setSelectGoodInfo; from then on, add-to-cart for store ids 20 and above uses
     * selectedGoodId.
     */
    private SelectGoodInfo selectGoodInfo;

    public GoodSelectDialog(@Nullable Context context) {
        super(context);
    }

    /**
     * Every click first passes the shared throttle. Add-to-cart sends a one-item JSON array with a
     * fixed default spec label; with quantity text 2 it is
     * [{"goodsNumber":2,"goodsSpecValueId":1,"specName":"规格:默认规格!"}]. The quantity goes in
     * unquoted, so the array is valid JSON only while the AmountView text is a number.
     */
    @Override
    public void onClick(View view) {
        if (ThrottleUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_cancel:// 取消
                // Resolves the current selection before closing: below store id 20 the activity
                // gets onSpecSelected, above it a matched selection triggers reloadGood.
                matchSelectedSpec();
                dismiss();
                break;
            case R.id.tv_ok:// 确定
                // Confirm does nothing until a successful price response has been parsed.
                if (commodityPrices == null || commodityPrices.getCode() != 1 || commodityPrices.getData() == null) return;
                // priceData is non-null here because it comes from the same response the guard
                // above accepted.
                if (buyNow) {
                    submitBuyNow();
                } else {
                    String price = commodityPrices.getData().getPrice();
                    // Below 20 the product id is goods.getGoodsid(), which addToCartBySpu may
                    // already have replaced with the chosen SPU variant's id.
                    if (goods.getStoreid() < 20) {
                        String s = "[{\"goodsNumber\":" + amountView.getText() + "," + "\"goodsSpecValueId\":1,\"specName\":\"" +
                                "规格:默认规格!" + "\"" + "}]";
                        ((GoodDetailActivity) context).addToCart(goods.getGoodsid(), price, s);
                    } else {
                        // Without a SelectGoodInfo the base product id is sent; once
                        // setSelectGoodInfo has run, selectedGoodId is sent instead.
                        if (selectGoodInfo == null) {
                            String s = "[{\"goodsNumber\":" + amountView.getText() + "," + "\"goodsSpecValueId\":1,\"specName\":\"" +
                                    "规格:默认规格!" + "\"" + "}]";
                            ((GoodDetailActivity) context).addToCart(goods.getGoodsid(), price, s);
                        } else {
                            String s = "[{\"goodsNumber\":" + amountView.getText() + "," + "\"goodsSpecValueId\":1,\"specName\":\"" +
                                    "规格:默认规格!" + "\"" + "}]";
                            ((GoodDetailActivity) context).addToCart(selectedGoodId, price, s);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the sheet and both spec lists. Each list is shown or filled later, by setGoods or
     * setSpuData. The confirm label is set here from the stored flag because setBuyNow may have
     * been called before these views existed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.good_detail_select_view);

        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width, with height at 80% of DensityUtils.screenHeight; a 2000px screen gives
        // 1600px, and the product area below gets 70%, i.e. 1400px.
        params.height = (int) (DensityUtils.screenHeight * 0.8);
        window.setAttributes(params);
        rootLayout = findViewById(R.id.ll_root_view);
        productLayout = findViewById(R.id.rl_product);
        ViewGroup.LayoutParams params2 = productLayout.getLayoutParams();
        params2.height = (int) (DensityUtils.screenHeight * 0.7);
        productLayout.setLayoutParams(params2);
        window.setWindowAnimations(R.style.PickerAnim);
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);
        goodsRecycler = findViewById(R.id.recycerView);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(context);
        goodsRecycler.setLayoutManager(gridLayoutManager);
        // goodsAdapter serves the store-id-below-20 SPU path and localGoodsAdapter the other one;
        // both report changes into matchSelectedSpec.
        goodsAdapter = new SpecParamAdapter(context, goodsAdapterListener);
        goodsRecycler.setAdapter(goodsAdapter);
        localGoodsRecycler = findViewById(R.id.recycerView_local_good);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        localGoodsRecycler.setLayoutManager(layoutManager);
        localGoodsAdapter = new app.adapter2.SpecParamAdapter(context, localAdapterListener);
        localGoodsRecycler.setAdapter(localGoodsAdapter);
        productIcon = findViewById(R.id.iv_product_icon);
        stockText = findViewById(R.id.tv_stock);
        chosenDescText = findViewById(R.id.tv_chosed_desc);
        descTipText = findViewById(R.id.tv_desc_tip);
        buyPriceText = findViewById(R.id.tv_buy_price);
        discountText = findViewById(R.id.tv_discount_text);
        amountView = findViewById(R.id.amount_view);
        amountView.getText();
        // Tapping the quantity field opens showAmountDialog instead of inline editing; that editor
        // inflates from activity, so setActivity must have been called.
        amountView.setEditTextOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAmountDialog();
            }
        });
        confirmButton = findViewById(R.id.tv_ok);
        confirmButton.setOnClickListener(this);

        if (buyNow) {
            confirmButton.setText("立即购买");
        } else {
            confirmButton.setText("加入购物车");
        }

        cancelButton = findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(this);
        discountRateLayout = findViewById(R.id.ll_discount_rate_parent);
        oldPriceText = findViewById(R.id.tv_good_old_price);
        discountRateText = findViewById(R.id.tv_discount);
        noticeText = findViewById(R.id.tv_notice_content);
    }

    /**
     * 根据选中的规格获取规格对应的商品id，
     */
    private void matchSelectedSpec() {
        // For store ids 20 and above, builds a key from each selected value in spec order and
        // looks it up in selectSpecs. With Color=Red and Size=L chosen, the key is
        // {Color:Red},{Size:L}, and it must equal getSpec() exactly, order included. On a match,
        // the variant id and display text are stored, confirm is disabled (only the loadPrice
        // callbacks enable it again) and the activity reloads that variant. No selection or no
        // match changes nothing.
        if (goods == null) {
            return;
        }

        // Store ids below 20 resolve the selection from the SPU map. That path adds to the cart
        // through onSpecSelected. It runs on every spec change and on close or cancel.
        if (goods.getStoreid() < 20) {
            addToCartBySpu();
            return;
        }

        if (selectSpecs == null || specs == null) {
            return;
        }
        StringBuilder select = new StringBuilder();
        String selectSpec = "";
        for (int i = 0; i < specs.size(); i++) {
            GoodSpec goodSpec = specs.get(i);
            for (int j = 0; j < goodSpec.getSpecValues().size(); j++) {
                GoodSpec.SpecValuesBean specValuesBean = goodSpec.getSpecValues().get(j);
                if (specValuesBean.isSelect) {
                    select.append("{");
                    select.append(goodSpec.getName());
                    select.append(":");
                    select.append(specValuesBean.getName());
                    select.append("},");
                }
            }
        }
        if (select.length() == 0) {
            return;
        }

        // Drops the trailing comma the loop appends after every value.
        selectSpec = select.substring(0, select.length() - 1);
        select = new StringBuilder(selectSpec);
        // 获取规格对应的商品id
        for (int i = 0; i < selectSpecs.size(); i++) {
            SelectGoodSpec selectGoodSpec = selectSpecs.get(i);
            if (selectGoodSpec.getSpec().equals(select.toString())) {
                selectedGoodId = selectGoodSpec.getGoodId();
                selectedSpecValue = selectSpec.replace("{", "").replace("}", "");
                confirmButton.setEnabled(false);
                ((GoodDetailActivity) context).reloadGood(selectedGoodId, true);
                return;
            }
        }
    }

    /**
     * Every selection change in either list goes to matchSelectedSpec, which then picks the path
     * by store id.
     */
    private SpecParamAdapter.OnSpecChangedListener goodsAdapterListener = new SpecParamAdapter.OnSpecChangedListener() {
        @Override
        public void onSpecChanged() {
            matchSelectedSpec();
        }
    };

    private app.adapter2.SpecParamAdapter.SpecSelectListener localAdapterListener = new app.adapter2.SpecParamAdapter.SpecSelectListener() {
        @Override
        public void onSelected() {
            matchSelectedSpec();
        }
    };

    /**
     * 无货
     */
    private void showOutOfStock() {
        // Shows the no-stock notice, detaches the confirm listener so taps do nothing, and greys
        // the button. For a logged-out user the notice is hidden and the listener and normal
        // background are restored, so the button stays tappable.
        noticeText.setText("所选地区已无货，非常抱歉");
        noticeText.setVisibility(View.VISIBLE);
        confirmButton.setOnClickListener(null);
        confirmButton.setBackgroundResource(R.drawable.search_history_item_bg);
        if (!UserInfoPrefs.isLoggedIn()) {
            noticeText.setVisibility(View.GONE);
            confirmButton.setOnClickListener(this);
            confirmButton.setBackgroundResource(R.drawable.btn_login_bg);
        }
    }

    /**
     * Does nothing for a logged-out user. Posts the product, the quantity, prices from the last
     * accepted price response and the parent user id. On code 1, the single returned cart entry
     * gets the product's pay method and points count and is wrapped in an OrderCartInfo for
     * OrderConfirmActivity under commit_order_info. Any other code shows the server message, and
     * parse failures show a parse-error toast.
     */
    private void submitBuyNow() {
        if (!UserInfoPrefs.isLoggedIn()) {
            return;
        }
        Map<Object, Object> map = new HashMap<>();
        map.put("goodsid", goods.getGoodsid());
        map.put("goodsnum", amountView.getText());
        map.put("newprice", priceData.getPrice());
        map.put("gwPrice", priceData.getGwPrice());
        map.put("userId", MyApplication.userInfo.getParentUserInfo().getUserid());
        // payPrice carries the same current price as newprice.
        map.put("payPrice", priceData.getPrice());
        HttpClientManager.getInstance().postFormWithToken("https://shop.example/wxApp/pub/shoppingcart/confirmorderlist2", map, new ApiCallback () {
            @Override
            public void onSuccess(Response response, String body) {
                try {
                    BuyNowInfoBean baseInfo = JsonUtils.fromJson(body, BuyNowInfoBean.class);
                    if (baseInfo != null) {
                        if (baseInfo.getCode() == 1) {
                            Intent intent = new Intent();
                            // Launched from the activity given to setActivity, not from the
                            // dialog's own context.
                            intent.setClass(activity, OrderConfirmActivity.class);
                            List<OrderCartInfo.DataBean> list = new ArrayList<>();

                            OrderCartInfo.DataBean data = baseInfo.getData();
                            data.setPayMethod(goods.getPayMethod());
                            data.setIntegralCount(goods.getIntegralCount());

                            list.add(data);
                            OrderCartInfo orderCartInfo = new OrderCartInfo();
                            orderCartInfo.setData(list);
                            intent.putExtra("commit_order_info", orderCartInfo);
                            // Both FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_SINGLE_TOP are set
                            // on the intent.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            activity.startActivity(intent);
                        } else {
                            ToastUtils.showLongToast(baseInfo.getMsg());
                        }
                    } else {
                        ToastUtils.showLongToast("解析错误");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showLongToast("解析错误");
                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.showLongToast(error);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                ToastUtils.showLongToast("网络连接失败");
            }
        });
    }

    /**
     * 根据规格添加商品到购物车
     */
    private void addToCartBySpu() {
        // Gathers the ids and labels of every selected SPU value in the map's iteration order,
        // giving a label such as Color:Red,Size:L. An entry of spuGoodsInfos matches when every
        // selected id appears as a whole number in its specValueId, and its id is written into
        // goods itself; with several matches the last wins, and with no selection goods keeps its
        // id. The activity then gets the id, label and quantity, so the quantity text must parse
        // as an int.
        if (spuInfoMap == null || spuGoodsInfos == null) {
            return;
        }
        List<String> strings = new ArrayList<>();
        StringBuilder select = new StringBuilder();
        String selectSpec = "";
        for (String key : spuInfoMap.keySet()) {
            List<ThirdPlatFormGoodSpu.DataBeanX.DataBean.SpuInfoListBean> beans = spuInfoMap.get(key);
            for (ThirdPlatFormGoodSpu.DataBeanX.DataBean.SpuInfoListBean infoListBean : beans) {
                if (infoListBean.isSelect) {
                    select.append("/").append(infoListBean.getId());
                    selectSpec += infoListBean.getSpecname() + ":" + infoListBean.getSpecvalename() + ",";
                    strings.add(String.valueOf(infoListBean.getId()));
                }
            }
        }
        // Trims only non-empty labels; an empty selection stays an empty label, since substring
        // with an end of -1 would throw.
        if (selectSpec.length() > 0) {
            selectSpec = selectSpec.substring(0, selectSpec.length() - 1);
        }
        // 根据选中的规格id在SpuGoodsInfos中找到对应的商品id
        for (ThirdPlatFormGoodSpu.DataBeanX.SpuGoodsInfoBean infoBean : spuGoodsInfos) {
            String specValueId = infoBean.getSpecValueId();
            int i;
            // The loop stops at the first selected id missing from this entry; reaching the last
            // index means all were present. For specValueId 3,15, selected ids 3 and 15 match, but
            // a selected 1 does not, because the 1 inside 15 is not a whole number.
            for (i = 0; i < strings.size(); i++) {
                if (!containsId(specValueId, strings.get(i))) {
                    break;
                }
                if (i == strings.size() - 1) {
                    goods.setGoodsid(infoBean.getGoodsId());
                }
            }
        }
        GoodDetailActivity context1 = (GoodDetailActivity) context;
        int num = Integer.valueOf(amountView.getText());
        context1.onSpecSelected(goods.getGoodsid(), selectSpec, num);
    }

    /**
     * Finds id only where no digit touches it on either side, and quotes it so it matches
     * literally. In 12,345, the id 345 matches while 34 and 2 do not.
     */
    private static boolean containsId(String ids, String id) {
        return Pattern.compile("(?<!\\d)" + Pattern.quote(id) + "(?!\\d)").matcher(ids).find();
    }

    /**
     * 手动输入价格弹框
     */
    private void showAmountDialog() {
        // Opens a small quantity editor seeded with the AmountView text, all selected so typing
        // replaces it. Plus and minus step the value, turn empty input into 1 and never go below
        // 1; cancel closes without any change.
        View view = LayoutInflater.from(activity).inflate(R.layout.view_pop_price_choose, null, false);
        Dialog dialog = new Dialog(activity, R.style.showInput);
        EditText etAmount = view.findViewById(R.id.etAmount);
        etAmount.requestFocus();
        Button btnIncrease = view.findViewById(R.id.btnIncrease);
        Button btnDecrease = view.findViewById(R.id.btnDecrease);
        Button btnCancle = view.findViewById(R.id.btn_price_cancel);
        Button btnConfirm = view.findViewById(R.id.btn_price_confirm);
        etAmount.setText(amountView.getText());
        etAmount.setSelection(0, etAmount.getText().length());
        View.OnClickListener onClickListener = view1 -> {
            switch (view1.getId()) {
                case R.id.btnIncrease://+
                    if (TextUtils.isEmpty(etAmount.getText().toString())) {
                        etAmount.setText("1");
                    } else {
                        // Integer.valueOf throws on non-numeric text, so this step needs digits in
                        // the field.
                        int i = Integer.valueOf(etAmount.getText().toString()) + 1;
                        etAmount.setText(String.valueOf(i));
                    }
                    break;
                case R.id.btnDecrease:
                    //-
                    if (TextUtils.isEmpty(etAmount.getText().toString())) {
                        etAmount.setText("1");
                    } else {
                        int collNum = Integer.valueOf(etAmount.getText().toString());
                        // Values of 1 or less, 0 included, are reset to 1 with a toast.
                        if (collNum <= 1) {
                            ToastUtils.showLongToast("最低购买数量不可低于1");
                            etAmount.setText("1");
                        } else {
                            int i = collNum - 1;
                            etAmount.setText(String.valueOf(i));
                        }
                    }
                    break;
                case R.id.btn_price_cancel:
                    dialog.dismiss();
                    break;
                case R.id.btn_price_confirm: {
                    if (!"".equals(etAmount.getText().toString())) {
                        int value = Integer.valueOf(etAmount.getText().toString());
                        // A value at or above a real cap sets AmountView to the cap, shows a toast
                        // and keeps this editor open; with the default -1 every value passes.
                        if (value >= stockLimit && stockLimit != -1) {
                            amountView.setText(String.valueOf(stockLimit));
                            ToastUtils.showLongToast("加入购物车数量不能大于库存!");
                            return;
                        }
                    }
                    // The typed text is copied first and then corrected, so empty or 0 ends as 1,
                    // while a value like 7 is copied as typed.
                    amountView.setText(etAmount.getText().toString());
                    boolean equals = TextUtils.isEmpty(etAmount.getText().toString());
                    boolean equals1 = "0".equals(etAmount.getText().toString());
                    // 为0设置为1
                    boolean b = equals | equals1;
                    if (b) {
                        amountView.setText("1");
                    }
                    dialog.dismiss();
                    break;
                }
            }
        };
        etAmount.setOnClickListener(onClickListener);
        btnDecrease.setOnClickListener(onClickListener);
        btnIncrease.setOnClickListener(onClickListener);
        btnCancle.setOnClickListener(onClickListener);
        btnConfirm.setOnClickListener(onClickListener);
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the cursor at the end whenever the field has text.
                if (s.length() > 0) {
                    etAmount.setSelection(etAmount.getText().length());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reaching exactly three characters replaces the text with 99, so typing 100 gives
                // 99; that setText runs the watcher again, but two characters do not trigger the
                // reset.
                if (s.length() == 3) {
                    etAmount.setText("99");
                }
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Needed before buy now or the quantity editor: submitBuyNow launches from this activity and
     * showAmountDialog inflates with it.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * loadPrice uses an address only when the user is logged in and this is set; otherwise it
     * sends a fixed default area.
     */
    public void setReceivingAddress(UserReceivingAddress.DataBean receivingAddress) {
        this.receivingAddress = receivingAddress;
    }

    /**
     * When set alongside receivingAddress, these ids take precedence in loadPrice's area string.
     */
    public void setUserAddress(UserAddressBean.DataBean userAddress) {
        this.userAddress = userAddress;
    }

    /**
     * Works before or after onCreate: before, onCreate reads the stored flag for the label; after,
     * the label is updated here.
     */
    public void setBuyNow(boolean buyNow) {
        this.buyNow = buyNow;
        if (confirmButton != null) {
            if (buyNow) {
                confirmButton.setText("立即购买");
            } else {
                confirmButton.setText("加入购物车");
            }
        }
    }

    /**
     * Keeps context because onClick, matchSelectedSpec and addToCartBySpu cast it to
     * GoodDetailActivity.
     */
    public GoodSelectDialog(@Nullable Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Same context rule as the themed constructor above.
     */
    protected GoodSelectDialog(@Nullable Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Serves the store-id-below-20 path and needs onCreate to have run. The map given to
     * goodsAdapter is also kept in spuInfoMap, so addToCartBySpu reads isSelect on the same bean
     * objects the list shows; spuGoods supplies the variant ids that containsId matches.
     */
    public void setSpuData(
            Map<String, List<ThirdPlatFormGoodSpu.DataBeanX.DataBean.SpuInfoListBean>> specs,
            List<ThirdPlatFormGoodSpu.DataBeanX.SpuGoodsInfoBean> spuGoods
    ) {
        spuGoodsInfos = spuGoods;
        goodsRecycler.setVisibility(View.VISIBLE);
        goodsAdapter.setSpecs(specs);
        spuInfoMap = specs;
    }

    // 获取当前地区的商品详情
    private void loadPrice(String skuId, int storeId) {
        // Requests price, stock and listing state for one SKU in one delivery area. The area is
        // province, city, area and fourth-level ids joined by underscores. Every callback
        // dismisses loadingDialog and enables confirm, so setGoods must be given a non-null
        // loading dialog.
        String area;
        if (UserInfoPrefs.isLoggedIn() && receivingAddress != null) { // 用户已登录
            if (userAddress == null) {
                area = receivingAddress.getProvinceid() + "_" + receivingAddress.getCityid() + "_" +
                        receivingAddress.getAreaid() + "_" + receivingAddress.getFouridJd();
            } else {
                area = userAddress.getProvinceid() + "_" + userAddress.getCityid() + "_" +
                        userAddress.getAreaid() + "_" + userAddress.getFouridJd();
            }
        } else {
            area = "1_" + 72 + "_" + 2799 + "_" + 0;
        }
        Map<String, String> map = new HashMap<>(4);
        map.put("skuId", skuId + "");
        map.put("storeId", storeId + "");
        map.put("checkNum", "1");
        map.put("area", area);
        HttpClientManager.getInstance().getWithToken("https://shop.example/wxApp/visitor/goodsBuyer/getGoodsNewestList", map, new ApiCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Response response, String result1) {
                loadingDialog.dismiss();
                confirmButton.setEnabled(true);
                // Parse or number-format failures land in the empty catch, which leaves the views
                // as far as they got; confirm is already enabled by then.
                try {
                    // Stored before its code is checked; since onClick rejects any code other than
                    // 1, a failed response also blocks confirm.
                    commodityPrices = JsonUtils.fromJson(result1, NewCommodityPricesBean.class);
                    if (commodityPrices != null) {
                        if (commodityPrices.getCode() == 1) {
                            priceData = commodityPrices.getData();
                            String payMethod = goods.getPayMethod();
                            String integralCount = goods.getIntegralCount();
                            // Whatever the split finds, the text is ¥ plus the price, with +N积分
                            // added when payMethod is 2; price 12.50 with integralCount 100 shows
                            // ¥12.50+100积分.
                            String[] priceGroup = priceData.getPrice().split("\\.");
                            if (priceGroup.length == 2) {
                                if (priceGroup[1] != null && priceGroup[1].length() == 2) {
                                    if ("2".equals(payMethod)) {
                                        buyPriceText.setText("¥" + priceData.getPrice() + "+" + integralCount + "积分");
                                    } else {
                                        buyPriceText.setText("¥" + priceData.getPrice());
                                    }
                                } else {
                                    if ("2".equals(payMethod)) {
                                        buyPriceText.setText("¥" + priceData.getPrice() + "+" + integralCount + "积分");
                                    } else {
                                        buyPriceText.setText("¥" + priceData.getPrice());
                                    }
                                }
                            } else {
                                if ("2".equals(payMethod)) {
                                    buyPriceText.setText("¥" + priceData.getPrice() + "+" + integralCount + "积分");
                                } else {
                                    buyPriceText.setText("¥" + priceData.getPrice());
                                }
                            }
                            oldPriceText.setText("官网价：¥" + priceData.getGwPrice());
                            // Stock 1 reattaches this dialog as confirm listener, undoing an
                            // earlier out-of-stock state; stock 0 detaches it through
                            // showOutOfStock, which hands it back to logged-out users. Other stock
                            // values leave the button as it was.
                            if ("1".equals(priceData.getStock())) {
                                noticeText.setVisibility(View.GONE);
                                confirmButton.setOnClickListener(GoodSelectDialog.this);
                                confirmButton.setBackgroundResource(R.drawable.btn_login_bg);
                            } else if ("0".equals(priceData.getStock())) {
                                noticeText.setText("所选地区已无货，非常抱歉");
                                noticeText.setVisibility(View.VISIBLE);
                                confirmButton.setOnClickListener(null);
                                confirmButton.setBackgroundResource(R.drawable.search_history_item_bg);
                                showOutOfStock();
                            }

                            if ("1".equals(priceData.getState())) {
                                discountRateLayout.setVisibility(View.VISIBLE);
                                // The discount is a two-place FLOOR division of price by gwPrice,
                                // times ten. Price 85 over 100 gives 0.85, shown as 8.5 with 折;
                                // price 100 over 100 gives 10.0, above 9.99, so the badge is
                                // hidden; a ratio under 0.01 floors to 0 and shows 热销中.
                                double v = ArithmeticUtils.divideScaled(Double.valueOf(priceData.getPrice()), Double.valueOf(priceData.getGwPrice()), 2, RoundingMode.FLOOR);
                                double multiply = ArithmeticUtils.multiply(10.0, v);
                                if (multiply > 9.99) {//判断折扣或
                                    discountRateLayout.setVisibility(View.GONE);
                                } else {
                                    discountRateLayout.setVisibility(View.VISIBLE);
                                }
                                if (multiply == 0) {
                                    discountText.setText("热销中");
                                    discountRateText.setText("");
                                } else {
                                    discountText.setText("折");
                                    discountRateText.setText(String.valueOf(multiply));
                                }
                            } else if ("0".equals(priceData.getState())) {
                                // State 0 blanks both prices, hides the discount badge, shows the
                                // delisted notice and detaches confirm.
                                buyPriceText.setText("¥");
                                oldPriceText.setText("官网价：¥");
                                discountRateLayout.setVisibility(View.GONE);
                                noticeText.setText("该商品已下架");
                                noticeText.setVisibility(View.VISIBLE);
                                confirmButton.setOnClickListener(null);
                                confirmButton.setBackgroundResource(R.drawable.search_history_item_bg);
                            }
                        } else {
                            ToastUtils.showLongToast(commodityPrices.getMsg());
                        }
                    }
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onError(String error) {
                loadingDialog.dismiss();
                confirmButton.setEnabled(true);
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                confirmButton.setEnabled(true);
            }
        });
    }

    /**
     * Needs onCreate to have run. Every call refreshes the icon and restarts the price request,
     * while only the first call prepares specs, so later calls keep the current selection state.
     */
    public void setGoods(GoodInfo.DataBean.GoodsBean goods, ZLoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
        this.goods = goods;
        if (this.goods == null) return;
        goodsId = goods.getGoodsid();

        // Shows the first entry of the comma-separated goodsImgMore list; without that list it
        // falls back to goodsImage, which gets the shop host prefix unless it contains http.
        if (this.goods.getGoodsImgMore() != null && this.goods.getGoodsImgMore().length() > 0) {
            String[] split = this.goods.getGoodsImgMore().split(",");
            List<String> bannerUrls = new ArrayList<>();
            for (String s : split) {
                // Only store ids of 20 and above get the host prefix. Only the first image is shown.
                if (goods.getStoreid() >= 20) {
                    bannerUrls.add("https://shop.example" + s);
                } else {
                    bannerUrls.add(s);
                }
            }
            if (bannerUrls.size() > 0) {
                ImageLoader.loadImageWithThumbnail(getContext(), bannerUrls.get(0), productIcon);
            }
        } else {
            String url = this.goods.getGoodsImage();
            List<String> bannerUrls = new ArrayList<>();
            if (url != null) {
                if (url.contains("http")) {
                    bannerUrls.add(url);
                } else {
                    bannerUrls.add("https://shop.example" + url);
                }
                ImageLoader.loadImageWithThumbnail(getContext(), bannerUrls.get(0), productIcon);
            }
        }

        loadPrice(this.goods.getGoodsSku(), this.goods.getStoreid());

        if (!firstLoad) return;
        firstLoad = false;
        if (this.goods.getStoreid() < 20) {
            // Below 20 only the SPU list is shown; its data arrives later through setSpuData.
            goodsRecycler.setVisibility(View.VISIBLE);
        } else {
            // 初始化数据
            amountView.setGoodsInventory(goods.getGoodsInventory());
            // 初始化规格
            try {
                goodsRecycler.setVisibility(View.GONE);
                String spuAttribute = goods.getSpuAttribute();
                String goodsParam = goods.getGoodsParam1();
                // 所有规格
                specs = JsonUtils.parseArray(spuAttribute, GoodSpec[].class);
                // 所有规格对应商品id
                selectSpecs = JsonUtils.parseArray(goodsParam, SelectGoodSpec[].class);
                // mainAttribute lists default choices as comma-separated {name:value} items, and
                // each spec value whose built string equals one is preselected; with
                // {Color:Red},{Size:L}, the value Red under Color gets isSelect true.
                String mainAttribute = goods.getMainAttribute();
                if (mainAttribute != null && mainAttribute.length() > 0) {
                    if (specs != null && selectSpecs != null) {
                        String[] split = mainAttribute.split(",");
                        if (split != null && split.length > 0) {
                            for (int i = 0; i < specs.size(); i++) {
                                GoodSpec goodSpec = specs.get(i);
                                for (int j = 0; j < goodSpec.getSpecValues().size(); j++) {
                                    GoodSpec.SpecValuesBean specValuesBean = goodSpec.getSpecValues().get(j);
                                    String select = "{" + goodSpec.getName() + ":" + specValuesBean.getName() + "}";
                                    for (String attribute : split) {
                                        if (select.equals(attribute)) {
                                            specValuesBean.isSelect = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when parsing and preselection raise no exception; otherwise the
                // error is printed and the local list stays unfilled.
                localGoodsAdapter.setSpecs(specs);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Needs setGoods and onCreate first, because it reads goods and the price view. It shows the
     * ebuy price and replaces selectedGoodId with the id from the info. For store ids 20 and above
     * it also shows the spec text that matchSelectedSpec stored.
     */
    public void setSelectGoodInfo(SelectGoodInfo selectGoodInfo) {
        this.selectGoodInfo = selectGoodInfo;
        SelectGoodInfo.DataBean info = selectGoodInfo.getData();
        buyPriceText.setText("¥" + info.getEbuyPrice());
        selectedGoodId = info.getGoodsId();
        if (goods.getStoreid() >= 20) {
            descTipText.setText("已选择" + this.selectedSpecName + this.selectedSpecValue);
        }
    }
}
