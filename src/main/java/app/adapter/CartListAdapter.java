/*
 * Binds a shopping-cart list in which row i combines entry i of three parallel lists passed to
 * setData: store names, goods beans and price beans. Each row shows the item's price, official
 * price, discount and a price-change banner. Its checkbox adds or removes the row's goods and
 * price beans in two selection lists, which callers read or replace through the getters and
 * setters. After each toggle, refreshSelectAll tells the select-all listener whether every goods
 * entry is selected. Tapping the quantity opens a dialog. Its confirm button writes the new count
 * into the goods bean, sends it with updateGoodsNum and calls CartActionListener.onCartChanged.
 * Delete taps go from the view holder to onItemDelete.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.good.GoodDetailActivity;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.Model.NewCartListBean;
import com.dorsalix.emall.Model.NewCartPriceBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.ArithmeticUtils;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.DensityUtils;
import com.dorsalix.emall.Tools.ImageLoader;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.TouchDelegateHelper;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.Widget.AmountView;

import app.view.contract.OnToggleListener;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CartListAdapter extends RecyclerView.Adapter<CartListAdapter.CartViewHolder> {

    /**
     * Used to inflate rows and the quantity dialog, to load images and to start the goods detail
     * screen.
     */
    private Context context;
    private OnToggleListener selectAllListener;
    private View.OnClickListener itemClickListener;
    /**
     * The three lists are read by position, so entry i of each belongs to row i; only storeNames
     * may be shorter, in which case the store label is left unchanged.
     */
    private List<String> storeNames;
    private List<NewCartListBean.DataBean> goodsList;
    private List<NewCartPriceBean.DataBean> priceList;
    /**
     * Both selection lists start empty. Checkbox clicks change them in place, and the setters
     * replace them.
     */
    private List<NewCartPriceBean.DataBean> selectedPrices;
    private List<NewCartListBean.DataBean> selectedGoods;
    private CartActionListener actionListener;

    public CartListAdapter(Context context, View.OnClickListener itemClickListener, CartActionListener actionListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        selectedGoods = new ArrayList<>();
        selectedPrices = new ArrayList<>();
        this.actionListener = actionListener;
    }

    @Override
    public int getItemCount() {
        // Before setData is called the list is empty. The count follows priceList alone, so
        // goodsList must hold at least as many entries or binding fails on get.
        if (priceList == null) {
            return 0;
        }
        return priceList.size();
    }

    /**
     * Returns without notifying when there are no goods. Otherwise it stops at the first
     * unselected bean. For example, three goods with only the second one unchecked report false.
     */
    public void refreshSelectAll() {
        if (goodsList == null || goodsList.size() <= 0) {
            return;
        }
        boolean isSelectAll = true;
        for (NewCartListBean.DataBean good : goodsList) {
            if (!good.isSlected) {
                isSelectAll = false;
                break;
            }
        }
        if (selectAllListener != null) {
            selectAllListener.onToggle(isSelectAll);
        }
    }

    public List<NewCartListBean.DataBean> getSelectedItems() {
        // Returns the adapter's own list object, so later checkbox clicks change what the caller
        // holds.
        return selectedGoods;
    }

    public List<NewCartPriceBean.DataBean> getSelectedPrices() {
        return selectedPrices;
    }

    @NotNull
    @Override
    public CartViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.cartlist_item, viewGroup, false);
        return new CartViewHolder(itemView);
    }

    public void setSelectAllListener(OnToggleListener selectAllListener) {
        this.selectAllListener = selectAllListener;
    }

    /**
     * Stores the given list references as they are and redraws every row.
     */
    public void setData(List<String> storeName, List<NewCartListBean.DataBean> good, List<NewCartPriceBean.DataBean> priceBeans) {
        this.storeNames = storeName;
        this.goodsList = good;
        this.priceList = priceBeans;
        notifyDataSetChanged();
    }

    /**
     * Replaces only the list that checkbox clicks edit. The isSlected flags on the beans, which
     * set each checkbox's state, are not changed here.
     */
    public void setSelectedItems(List<NewCartListBean.DataBean> selectedGoods) {
        this.selectedGoods = selectedGoods;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NotNull CartViewHolder holder, int position) {
        if (storeNames != null && storeNames.size() > position) {
            String storeName = storeNames.get(position);
            holder.storeName.setText(storeName);
        }
        final NewCartListBean.DataBean goodsBean = goodsList.get(position);
        final NewCartPriceBean.DataBean priceBean = priceList.get(position);

        int minCount = goodsBean.getMinCount();

        // On every bind, the row's price string is written into the goods bean through this
        // setter.
        goodsBean.setGoodsServiceRelevance(priceBean.getPrice());
        holder.goodsName.setText(goodsBean.getGoodsName());

        String priceStr;
        try {
            // The discount ratio is price divided by official price, kept to two decimals and
            // rounded down. For example, 85 / 100 gives 0.85. A price string that Double.valueOf
            // cannot parse throws into the catch, and the remaining price views keep whatever an
            // earlier bind set on the recycled holder.
            double discountRate = ArithmeticUtils.divideScaled(Double.valueOf(priceBean.getPrice()), Double.valueOf(priceBean.getGwPrice()), 2, RoundingMode.FLOOR);

            priceStr = CommonUtils.formatMoney(Double.valueOf(priceBean.getPrice()));
            String gwPrice = CommonUtils.formatMoney(Double.valueOf(priceBean.getGwPrice()));
            holder.goodsPrice.setText("¥" + priceStr);
            holder.officialPrice.setText("¥" + gwPrice);

            // The change banner needs a positive pay price that differs from the price. The
            // comparison is numeric, so a pay price of 85 and a price string of "85.00" count as
            // equal.
            if (goodsBean.getPayPrice() > 0 && Double.compare(goodsBean.getPayPrice(), Double.valueOf(priceBean.getPrice())) != 0) {
                double price = Double.valueOf(priceBean.getPrice());

                // A price above the pay price shows a rise label, and a lower one shows a fall
                // label, each with the absolute gap. For example, price 90 and pay price 85 shows
                // a rise with formatMoney(5.0).
                if (price > goodsBean.getPayPrice()) {
                    String priceShow = CommonUtils.formatMoney(Double.valueOf(price - goodsBean.getPayPrice()));
                    holder.introText.setText("上涨" + priceShow);
                } else {
                    String priceShow = CommonUtils.formatMoney(Double.valueOf(goodsBean.getPayPrice() - price));
                    holder.introText.setText("下降" + priceShow);
                }
                holder.fallingLayout.setVisibility(View.VISIBLE);
            } else {
                holder.fallingLayout.setVisibility(View.GONE);
            }

            // The ratio becomes a rating out of ten: 0.85 becomes 8.5. Anything above 9.999, such
            // as a price equal to or above the official price (10.0), hides the discount block.
            double rate = ArithmeticUtils.multiply(10.0, discountRate);
            if (rate > 9.999) {
                holder.discountRateParent.setVisibility(View.GONE);
            } else {
                holder.discountRateParent.setVisibility(View.VISIBLE);
            }

            // A rating of zero happens when the ratio floors below 0.01, for example price 0.5 and
            // official price 100 (0.005 becomes 0.00). It shows a different label instead of a
            // number.
            if (rate == 0) {
                holder.discountText.setText("热销中");
                holder.discountRate.setText("");
            } else {
                holder.discountText.setText("折");
                holder.discountRate.setText(String.valueOf(rate));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String imgUrl;
        // Any image value that does not contain "http" is treated as a path on the shop host and
        // gets the host prefix.
        if (goodsBean.getGoodsImages() != null && goodsBean.getGoodsImages().contains("http")) {
            imgUrl = goodsBean.getGoodsImages();
        } else {
            imgUrl = "https://eshop.example" + goodsBean.getGoodsImages();
        }

        ImageLoader.loadImageWithThumbnail(context, imgUrl, holder.goodsImage);
        holder.amountView.setText(String.valueOf(goodsBean.getGoodsNumber()));

        // The points label is filled when getProp1() is 2 and cleared otherwise.
        if (goodsBean.getProp1() == 2) {
            int integralNum = goodsBean.getProp2();
            holder.integralText.setText("+" + integralNum + "积分");
        } else {
            holder.integralText.setText("");
        }

        holder.checkBox.setChecked(goodsBean.isSlected);

        // Enlarges the checkbox's touch area on every bind so the small box is easier to hit.
        TouchDelegateHelper.getInstance().expandTouchArea(holder.checkBox, DensityUtils.dpToPx(10.0F), DensityUtils.dpToPx(20.0F));

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the bean's flag and keeps both selection lists in step with it. The
                // contains checks stop the same bean from being added twice. Rebinding all rows
                // then updates the checkboxes, and refreshSelectAll updates the select-all
                // control.
                if (goodsBean.isSlected) {
                    goodsBean.isSlected = false;
                    if (selectedGoods.contains(goodsBean)) {
                        selectedGoods.remove(goodsBean);
                    }
                    if (selectedPrices.contains(priceBean)) {
                        selectedPrices.remove(priceBean);
                    }
                } else {
                    goodsBean.isSlected = true;
                    if (!selectedGoods.contains(goodsBean)) {
                        selectedGoods.add(goodsBean);
                    }
                    if (!selectedPrices.contains(priceBean)) {
                        selectedPrices.add(priceBean);
                    }
                }
                notifyDataSetChanged();
                refreshSelectAll();
            }
        });
        // The tag gives the shared item click listener the goods bean for this row.
        holder.amountView.setTag(goodsBean);
        holder.amountView.setLocalOnClickListener(itemClickListener);
        holder.deleteIcon.setTag(goodsBean);
        holder.deleteIcon.setOnClickListener(itemClickListener);

        // A state of "0" dims the row, shows the state label and makes the checkbox unclickable.
        // The else branch restores all three, because holders are recycled from rows that may have
        // been dimmed.
        if ("0".equals(priceBean.getState())) {
            holder.container.setAlpha(0.7f);
            holder.stateText.setVisibility(View.VISIBLE);
            holder.checkBox.setClickable(false);
        } else {
            holder.container.setAlpha(1.0f);
            holder.stateText.setVisibility(View.GONE);
            holder.checkBox.setClickable(true);
        }
        // The state is checked again at click time. An item with state "0" shows a toast instead
        // of opening the detail screen with its goods id.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equals(priceBean.getState())) {
                    ToastUtils.showLongToast("该商品已下架！");
                } else {
                    Intent intent = new Intent(context, GoodDetailActivity.class);
                    intent.putExtra("good_id", goodsBean.getGoodsId());
                    context.startActivity(intent);
                }

            }
        });

        holder.amountView.setEditTextOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog and a new set of listeners are built on every tap. They share
                // minCount, goodsBean and holder from this bind.
                View view = LayoutInflater.from(context).inflate(R.layout.view_pop_price_choose, null, false);
                Dialog dialog = new Dialog(context, R.style.showInput);
                EditText mEtAmount = view.findViewById(R.id.etAmount);
                mEtAmount.requestFocus();
                Button btnIncrease = view.findViewById(R.id.btnIncrease);
                Button btnDecrease = view.findViewById(R.id.btnDecrease);
                Button btnCancel = view.findViewById(R.id.btn_price_cancel);
                Button btnConfirm = view.findViewById(R.id.btn_price_confirm);

                // The field starts with the row's current count, fully selected, so typing
                // replaces it.
                mEtAmount.setText(holder.amountView.getText());
                mEtAmount.setSelection(0, mEtAmount.getText().length());
                View.OnClickListener onClickListener = v1 -> {
                    switch (v1.getId()) {
                        case R.id.etAmount:
                            break;
                        // Empty text becomes "1". Reaching minCount stops with a toast, and values
                        // of 1 or less reset to "1"; otherwise the count drops by one. For
                        // example, with minCount 5, a count of 6 becomes 5, and a count of 5 shows
                        // the toast.
                        case R.id.btnDecrease:
                            if (TextUtils.isEmpty(mEtAmount.getText().toString())) {
                                mEtAmount.setText("1");
                            } else {
                                int amount = Integer.valueOf(mEtAmount.getText().toString());
                                if (minCount == amount) {
                                    ToastUtils.showLongToast("该商品购买数量不得小于起订量:" + minCount);
                                    return;
                                }
                                if (amount <= 1) {
                                    ToastUtils.showLongToast("最低购买数量不可低于1");
                                    mEtAmount.setText("1");
                                } else {
                                    amount -= 1;
                                    mEtAmount.setText(String.valueOf(amount));
                                }
                            }
                            break;
                        // Empty text becomes "1"; otherwise the count rises by one.
                        case R.id.btnIncrease:
                            if (TextUtils.isEmpty(mEtAmount.getText().toString())) {
                                mEtAmount.setText("1");
                            } else {
                                mEtAmount.setText((Integer.valueOf(mEtAmount.getText().toString()) + 1) + "");
                            }
                            break;
                        case R.id.btn_price_cancel:
                            dialog.dismiss();
                            break;
                        // Empty or "0" input is stored as "1". The bean is updated before the
                        // server call and before onCartChanged, so the listener sees the new
                        // count.
                        case R.id.btn_price_confirm:
                            holder.amountView.setText(mEtAmount.getText().toString());
                            boolean etStatus = TextUtils.isEmpty(mEtAmount.getText().toString()) | "0".equals(mEtAmount.getText().toString());
                            if (etStatus) {
                                holder.amountView.setText("1");
                            }
                            goodsBean.setGoodsNumber(Integer.valueOf(holder.amountView.getText()));
                            //同步修改后台数量
                            updateGoodsNum(String.valueOf(goodsBean.getCartId()), goodsBean.getGoodsId() + "", holder.amountView.getText());
                            actionListener.onCartChanged();
                            dialog.dismiss();
                            break;
                    }
                };
                mEtAmount.setOnClickListener(onClickListener);
                btnDecrease.setOnClickListener(onClickListener);
                btnIncrease.setOnClickListener(onClickListener);
                btnCancel.setOnClickListener(onClickListener);
                btnConfirm.setOnClickListener(onClickListener);
                // The cursor is kept at the end after each change.
                mEtAmount.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (s.length() > 0)
                            mEtAmount.setSelection(mEtAmount.getText().length());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!TextUtils.isEmpty(mEtAmount.getText())) {
                            if (Integer.parseInt(mEtAmount.getText().toString()) < minCount) {
                                mEtAmount.setText(minCount + "");
                            }
                        } else {
                            mEtAmount.setText("" + minCount);
                        }
                        if (s.length() == 3) {
                            mEtAmount.setText("99");
                        }
                    }
                });
                dialog.setContentView(view);
                dialog.show();
            }
        });
        // Unlike the other tags, which hold the goods bean, this tag holds the goods id as an
        // Integer.
        holder.collectText.setTag(Integer.valueOf(goodsBean.getGoodsId()));
        holder.collectText.setOnClickListener(itemClickListener);
        // Read by the delete listener set up in the view holder's constructor.
        holder.deleteText.setTag(goodsBean);
    }

    /**
     * Sends a GET with token carrying cart id, goods id, new count and parent user id. The only
     * reaction is a toast with the server message when the response code is not 1. Errors and
     * network failures do nothing, and the local bean keeps the new count either way.
     */
    private void updateGoodsNum(String id, String goodsId, String num) {
        Map<String, String> params = new HashMap<>(4);
        params.put("id", id);
        params.put("goodsId", goodsId);
        params.put("num", num);
        params.put("userId", UserInfoPrefs.getParentUserId());
        String url = "https://eshop.example/wxApp//pub/shoppingcart/goodsNum";
        HttpClientManager.getInstance().getWithToken(url, params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String resp) {
                try {
                    HttpResBean resBean = JsonUtils.fromJson(resp, HttpResBean.class);
                    if (resBean != null && resBean.getCode() != 1) {
                        ToastUtils.showLongToast(resBean.getMsg());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String error) {
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
            }
        });
    }

    public void setSelectedPrices(List<NewCartPriceBean.DataBean> selectedPrices) {
        this.selectedPrices = selectedPrices;
    }

    /**
     * Looks up each row's views once. The delete listener created in the constructor serves every
     * later bind, because it reads the current goods bean from the tag set in onBindViewHolder.
     */
    public class CartViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rootView;
        TextView storeName;
        ImageView goodsImage;
        private TextView goodsName;
        private TextView goodsPrice;
        private TextView officialPrice;
        private TextView discountRate;
        private TextView discountText;
        CheckBox checkBox;
        private AmountView amountView;
        private ImageView deleteIcon;
        private LinearLayout discountRateParent;
        TextView collectText;
        TextView deleteText;
        TextView introText;
        LinearLayout fallingLayout;
        LinearLayout container;
        private ImageView storeIcon;
        private TextView integralText;
        private TextView stateText;

        CartViewHolder(View itemView) {
            super(itemView);
            storeName = itemView.findViewById(R.id.tv_cart_store_name);
            goodsName = itemView.findViewById(R.id.tv_good_name);
            checkBox = itemView.findViewById(R.id.checkbox_good_item);
            discountText = itemView.findViewById(R.id.tv_discount_text);
            goodsImage = itemView.findViewById(R.id.iv_good_view);
            amountView = itemView.findViewById(R.id.amount_view);
            goodsPrice = itemView.findViewById(R.id.tv_good_price);
            stateText = itemView.findViewById(R.id.tv_state);

            officialPrice = itemView.findViewById(R.id.tv_official_price);
            discountRate = itemView.findViewById(R.id.tv_discount);
            deleteIcon = itemView.findViewById(R.id.iv_delete_icon);
            discountRateParent = itemView.findViewById(R.id.ll_discount_rate_parent);
            rootView = itemView.findViewById(R.id.rl_good_root_view);
            collectText = itemView.findViewById(R.id.cart_item_collect);
            deleteText = itemView.findViewById(R.id.cart_item_delete);
            introText = itemView.findViewById(R.id.tv_intro_change);
            fallingLayout = itemView.findViewById(R.id.ll_falling);
            container = itemView.findViewById(R.id.ll_container);
            storeIcon = itemView.findViewById(R.id.iv_store_icon);
            integralText = itemView.findViewById(R.id.tv_integral);

            View.OnClickListener deleteClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Does nothing without an action listener or without a goods-bean tag on the
                    // clicked view.
                    if(actionListener==null){
                        return;
                    }
                    Object tag = v.getTag();
                    if (tag == null) {
                        return;
                    }
                    if (!(tag instanceof NewCartListBean.DataBean)) {
                        return;
                    }
                    NewCartListBean.DataBean cartBean = (NewCartListBean.DataBean) v.getTag();
                    // Passes the goods id first and the cart id second, both as strings.
                    actionListener.onItemDelete(String.valueOf(cartBean.getGoodsId()),String.valueOf(cartBean.getCartId()));
                }
            };

            //删除事件
            deleteText.setOnClickListener(deleteClick);
        }
    }

    /**
     * Callbacks to the screen that owns the cart list. onCartChanged runs after a quantity is
     * confirmed, and onItemDelete runs when the delete text is tapped.
     */
    public interface CartActionListener{
        void onCartChanged();

        void onItemDelete(String goodsId,String cartId);
    }
}
