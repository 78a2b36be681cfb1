/*
 * Builds a product filter panel with address, price range, recommended services, brands,
 * categories and any number of extra spec groups. The constructor inflates the layout and wires
 * the fixed sections; the host then calls bindCategory, bindSpecs and setAddress or setAddressText
 * to fill them. Each option list starts collapsed to at most nine entries, and its arrow CheckBox
 * toggles between that and the full list through a Boolean view tag. Confirm hands the prices,
 * service states, chosen category and filter adapters to OnScreenActionListener, and reset clears
 * those choices.
 */
package com.dorsalix.emall.View;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.LoginActivity;
import com.dorsalix.emall.Activity.address.AddressListActivity;
import com.dorsalix.emall.Model.SpecCategory;
import com.dorsalix.emall.Model.SpecInfo;
import com.dorsalix.emall.Model.UserReceivingAddress;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.UserInfoPrefs;

import app.adapter2.FilterAdapter;
import app.adapter2.SortFilterAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ScreenFilterPopup implements View.OnClickListener {

    /**
     * The host activity, also used to start the address and login screens.
     */
    private AppCompatActivity context;
    private View rootView;
    private TextView addressText, minPriceView, maxPriceView, cancelText, sureText;
    private RecyclerView serviceRecycler, brandRecycler, categoryRecycler;//推荐服务，品牌，商品分类
    private SortFilterAdapter serviceAdapter;
    private FilterAdapter brandAdapter, categoryAdapter;
    private List<String> brandList, categoryList;
    /**
     * Every adapter created by bindSpecs, one per spec group, in creation order.
     */
    private List<FilterAdapter> adapters;
    private CheckBox iv_brand_right, iv_good_category_right;
    private LinearLayout containerLayout, serviceLayout, brandLayout, categoryLayout;
    private RelativeLayout rl_choose_address;
    private com.dorsalix.emall.Model.UserReceivingAddress.DataBean addressData;
    private Button btn_reset;
    /**
     * Adapters passed to onSure and cleared on reset: the brand adapter plus one per spec group;
     * the category adapter is kept apart.
     */
    private List<FilterAdapter> selectedItems = new ArrayList<>();
    /**
     * Text from setAddressText; once set, it takes precedence over the address built in
     * setAddressData.
     */
    private String selectedAddress;
    private Boolean isServiceAvailable;
    private OnScreenActionListener listener;
    /**
     * States from the service adapter; null until the service adapter reports a change, so onSure
     * can receive null.
     */
    private List<Boolean> selectedServices;
    /**
     * Option picked in the category adapter; null until one is chosen and again after reset.
     */
    private String selectedCategory;
    /**
     * Collapsed lists show at most this many options, which is three rows in the three-column
     * grids.
     */
    private static final int MAX_VISIBLE_ITEMS = 9;

    public ScreenFilterPopup(AppCompatActivity context, OnScreenActionListener listener,
                             Boolean isServiceAvailable) {
        this.context = context;
        this.isServiceAvailable = isServiceAvailable;
        this.listener = listener;
        // initViews must run here, because every other method relies on the views and adapters it
        // creates.
        initViews();
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * 取消和确认实现的回调接口
     */
    public interface OnScreenActionListener {
        void onCancel();

        void onSure(String minPrice, String maxPrice, List<Boolean> selectedServices,
                    String selectedCategory, List<FilterAdapter> selectedItems);
    }

    /**
     * 绑定分类和品牌
     *
     * @param specCate
     */
    public void bindCategory(com.dorsalix.emall.Model.SpecCategory specCate) {
        // With no data nothing changes, so the brand and category grids keep what they showed
        // before.
        if (null == specCate || null == specCate.getData()) return;
        brandList = specCate.getData().getBrand();
        categoryList = specCate.getData().getCategory();
        //绑定品牌
        if (brandList == null || brandList.size() <= 0) {
            brandLayout.setVisibility(View.GONE);
        }
        // Example: 12 brands start collapsed to the first 9, and the arrow reveals all 12. subList
        // is a view of brandList, not a copy.
        if (brandList != null && brandList.size() > MAX_VISIBLE_ITEMS) {
            brandAdapter.setOptions(brandList.subList(0, MAX_VISIBLE_ITEMS));
        } else {
            brandAdapter.setOptions(brandList);
        }
        //绑定分类
        if (categoryList != null && categoryList.size() > MAX_VISIBLE_ITEMS) {
            categoryAdapter.setOptions(categoryList.subList(0, MAX_VISIBLE_ITEMS));
        } else {
            categoryAdapter.setOptions(categoryList);
        }
        // Hiding is decided after binding, so an empty or null list is still passed to the
        // adapter.
        if (categoryList == null || categoryList.size() <= 0) {
            categoryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 设置默认地址
     *
     * @param address
     */
    public void setAddress(com.dorsalix.emall.Model.UserReceivingAddress address) {
        // address must not be null; only its data bean is used.
        setAddressData(address.getData());
    }

    /**
     * 设置默认地址字符
     *
     * @param addressData
     */
    public void setAddressData(com.dorsalix.emall.Model.UserReceivingAddress.DataBean addressData) {
        this.addressData = addressData;
        String selectAddress;
        // A four-level name that is null or the literal text "null" is left out, e.g. province P,
        // city C, area A and detail D give PCAD.
        if (null == this.addressData.getFourName() ||
                "null".equals(this.addressData.getFourName())) {//街道四级为空
            selectAddress = this.addressData.getProvincename() + this.addressData.getCityname() +
                    this.addressData.getAreaname();
        } else {
            selectAddress = this.addressData.getProvincename() + this.addressData.getCityname() +
                    this.addressData.getAreaname() + this.addressData.getFourName();
        }
        selectAddress = selectAddress + this.addressData.getAddressInfo();
        // Text already set through setAddressText wins, so the built address is kept in
        // addressData but not shown.
        if (null != selectedAddress) {
            addressText.setText(selectedAddress);
        } else {
            addressText.setText(selectAddress);
        }
        addressText.setVisibility(View.VISIBLE);
    }

    public void setAddressText(String address) {
        // Empty or null text is ignored and leaves the current address in place.
        if (!TextUtils.isEmpty(address)) {
            this.selectedAddress = address;
            addressText.setText(address);
            addressText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 绑定代码筛选
     * 动态加入View
     */
    public void bindSpecs(SpecInfo resultInfo) {
        // resultInfo itself must not be null; only missing data returns early.
        if (null == resultInfo.data) return;
        // Each key of the spec map becomes one inflated section with a title, an arrow CheckBox
        // and a three-column grid.
        for (String key : resultInfo.data.keySet()) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_screen_list, null);
            // The row is inflated without a parent, so it gets explicit full-width, wrap-height
            // params when added.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            containerLayout.addView(view, layoutParams);
            TextView tvTitle = view.findViewById(R.id.tv_item_top_title);
            CheckBox ivTop = view.findViewById(R.id.iv_item_right);
            RecyclerView rvOptions = view.findViewById(R.id.recyclerview_item);
            tvTitle.setText(key);
            List<String> allOptions = resultInfo.data.get(key);
            // The arrow keeps the full list as its plain tag, and its expanded state and its
            // adapter under keyed tags.
            ivTop.setTag(allOptions);
            ivTop.setTag(R.id.screen_item_expand, false);
            //创建适配器并且添加RecyclerView
            FilterAdapter adapter = new FilterAdapter(context, false, key, selected -> {
            });
            if (!selectedItems.contains(adapter)) {
                selectedItems.add(adapter);
            }
            // Toggles between the first nine options and the full list, reading the adapter back
            // from the keyed tag set further down; that tag is in place before any click can
            // arrive.
            ivTop.setOnClickListener(v -> {
                Boolean tag = (Boolean) v.getTag(R.id.screen_item_expand);
                FilterAdapter tagAdapter = (FilterAdapter) v.getTag(R.id.screen_item_adapter);
                if (tag) {
                    ivTop.setTag(R.id.screen_item_expand, false);
                    if (allOptions != null && allOptions.size() > MAX_VISIBLE_ITEMS) {
                        tagAdapter.setOptions(allOptions.subList(0, MAX_VISIBLE_ITEMS));
                    } else {
                        tagAdapter.setOptions(allOptions);
                    }
                } else {
                    tagAdapter.setOptions(allOptions);
                    ivTop.setTag(R.id.screen_item_expand, true);
                }
            });
            GridLayoutManager manager = new GridLayoutManager(context, 3);
            ivTop.setTag(R.id.screen_item_adapter, adapter);
            rvOptions.setLayoutManager(manager);
            rvOptions.setAdapter(adapter);
            if (allOptions != null && allOptions.size() > MAX_VISIBLE_ITEMS) {
                adapter.setOptions(allOptions.subList(0, MAX_VISIBLE_ITEMS));
            } else {
                adapter.setOptions(allOptions);
            }
            // Created lazily for the first spec group.
            if (null == adapters) {
                adapters = new ArrayList<>();
            }
            adapters.add(adapter);
        }
    }

    /**
     * 初始化推荐服务
     */
    private void initServiceFilter() {
        // Unboxes isServiceAvailable, so it must not be null; false hides the service section, but
        // the adapter is still built.
        if (!isServiceAvailable) {
            serviceLayout.setVisibility(View.GONE);
        }
        serviceAdapter = new SortFilterAdapter(context, false, new SortFilterAdapter.SelectionListener() {
            @Override
            public void onSelectionChanged(List<Boolean> selectedStates) {
                // This callback is the only place in this class that sets selectedServices.
                selectedServices = selectedStates;
            }
        });
        // 展开推荐服务筛选数据
        serviceAdapter.setExpanded(isServiceAvailable);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        serviceRecycler.setLayoutManager(manager);
        serviceRecycler.setAdapter(serviceAdapter);
        serviceAdapter.notifyDataSetChanged();
    }

    /**
     * 商品品牌
     */
    private void initBrandFilter() {
        iv_brand_right = rootView.findViewById(R.id.iv_brand_right);
        iv_brand_right.setOnClickListener(this);
        brandAdapter = new FilterAdapter(context, false, "品牌", selected -> {
        });
        // Brand picks travel to the host through selectedItems, like the spec groups.
        selectedItems.add(brandAdapter);
        GridLayoutManager grid_manager = new GridLayoutManager(context, 3);
        brandRecycler.setLayoutManager(grid_manager);
        brandRecycler.setAdapter(brandAdapter);
        brandAdapter.notifyDataSetChanged();
    }

    /**
     * 商品分类
     */
    private void initCategoryFilter() {
        iv_good_category_right = rootView.findViewById(R.id.iv_good_category_right);
        iv_good_category_right.setOnClickListener(this);
        // Unlike the brand and spec adapters this one is not in selectedItems; its pick reaches
        // the host as selectedCategory.
        categoryAdapter = new FilterAdapter(context, true, null, new FilterAdapter.OnOptionSelectedListener() {
            @Override
            public void onSelected(String option) {
                selectedCategory = option;
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        categoryRecycler.setLayoutManager(layoutManager);
        categoryRecycler.setAdapter(categoryAdapter);
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.good_screen_view, null);
        addressText = rootView.findViewById(R.id.tv_address);
        minPriceView = rootView.findViewById(R.id.et_min_price);
        maxPriceView = rootView.findViewById(R.id.et_max_price);
        serviceRecycler = rootView.findViewById(R.id.recyclerview_service);
        brandRecycler = rootView.findViewById(R.id.recyclerview_brand);
        categoryRecycler = rootView.findViewById(R.id.recyclerview_fenlei);
        btn_reset = rootView.findViewById(R.id.btn_reset);
        cancelText = rootView.findViewById(R.id.tv_cancel);
        sureText = rootView.findViewById(R.id.tv_sure);
        containerLayout = rootView.findViewById(R.id.ll_containor);
        rl_choose_address = rootView.findViewById(R.id.rl_choose_address);
        rl_choose_address.setOnClickListener(this);
        serviceLayout = rootView.findViewById(R.id.ll_service);
        brandLayout = rootView.findViewById(R.id.ll_brand);
        categoryLayout = rootView.findViewById(R.id.ll_category);
        btn_reset.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        sureText.setOnClickListener(this);
        containerLayout.setOnClickListener(this);
        // The three sections are set up only after all views are found, since they use the
        // recyclers and layouts above.
        initServiceFilter();//初始化服务控件
        initBrandFilter();//初始化品牌控件
        initCategoryFilter();//初始化分类
        // Expanded tags start false here; onClick unboxes them, so they must be set before the
        // arrows can be tapped.
        iv_brand_right.setTag(R.id.screen_item_expand, false);
        iv_good_category_right.setTag(R.id.screen_item_expand, false);
    }

    @Override
    public void onClick(View view) {
        boolean isExpanded;
        switch (view.getId()) {
            case R.id.iv_brand_right:
                // Same collapse and expand toggle as the spec groups, using brandList from
                // bindCategory.
                isExpanded = (Boolean) view.getTag(R.id.screen_item_expand);
                if (isExpanded) {
                    iv_brand_right.setTag(R.id.screen_item_expand, false);
                    if (brandList != null && brandList.size() > MAX_VISIBLE_ITEMS) {
                        brandAdapter.setOptions(brandList.subList(0, MAX_VISIBLE_ITEMS));
                    } else {
                        brandAdapter.setOptions(brandList);
                    }
                } else {
                    brandAdapter.setOptions(brandList);
                    iv_brand_right.setTag(R.id.screen_item_expand, true);
                }
                break;
            case R.id.iv_good_category_right:
                // Mirrors the brand branch for categoryList.
                isExpanded = (Boolean) view.getTag(R.id.screen_item_expand);
                if (isExpanded) {
                    iv_good_category_right.setTag(R.id.screen_item_expand, false);
                    if (categoryList != null && categoryList.size() > MAX_VISIBLE_ITEMS) {
                        categoryAdapter.setOptions(categoryList.subList(0, MAX_VISIBLE_ITEMS));
                    } else {
                        categoryAdapter.setOptions(categoryList);
                    }
                } else {
                    categoryAdapter.setOptions(categoryList);
                    iv_good_category_right.setTag(R.id.screen_item_expand, true);
                }
                break;
            case R.id.rl_choose_address:
                // A logged-in user picks an address from the list screen, and the result returns
                // to the host activity's onActivityResult with request code 100. Otherwise the
                // login screen opens and no result is awaited.
                if (UserInfoPrefs.isLoggedIn()) {
                    Intent intent = new Intent(context, AddressListActivity.class);
                    intent.putExtra("from", 110);
                    intent.putExtra("choose_other_address", true);
                    context.startActivityForResult(intent, 100);
                } else {
                    Intent loginIntent = new Intent(context, LoginActivity.class);
                    context.startActivity(loginIntent);
                }
                break;
            case R.id.btn_reset:
                // Clears the prices and every picked option; the host hears of it on the next
                // confirm. The address stays.
                minPriceView.setText("");
                maxPriceView.setText("");
                // Category is cleared separately because its adapter is not in selectedItems.
                selectedCategory = null;
                categoryAdapter.clearSelection();
                for (FilterAdapter adapter : selectedItems) {
                    adapter.clearSelection();
                }
                serviceAdapter.clearSelection();
                break;
            case R.id.tv_cancel:
                if (null != listener) {
                    listener.onCancel();
                }
                break;
            case R.id.tv_sure:
                if (null != listener) {
                    // The listener gets the prices exactly as typed, before any swap below.
                    listener.onSure(minPriceView.getText().toString(), maxPriceView.getText().toString(),
                            selectedServices, selectedCategory, selectedItems);

                    // 检查最小价格和最大价格是否都不为空
                    if (!"".equals(minPriceView.getText().toString()) && !"".equals(maxPriceView.getText().toString())) {
                        double minPrice = Double.parseDouble(minPriceView.getText().toString());
                        double maxPrice = Double.parseDouble(maxPriceView.getText().toString());

                        // 如果最小价格大于最大价格，则交换它们的值
                        if (minPrice > maxPrice) {
                            String swapMax = maxPriceView.getText().toString();
                            String swapMin = minPriceView.getText().toString();
                            minPriceView.setText(swapMax);
                            maxPriceView.setText(swapMin);
                        }
                    }


                }
        }
    }

}
