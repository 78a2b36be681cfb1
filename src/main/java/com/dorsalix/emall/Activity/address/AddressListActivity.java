/*
 * Shows the user's saved delivery addresses in a pull-to-refresh list and lets the user delete an
 * address or make one the default, reloading the list after each change. loadAddresses fetches the
 * list on every onResume and drives both the refresh layout and a status layout with loading,
 * empty, error and success states. Launch extras set the mode: from equal to 100 turns on select
 * mode in the adapter, and aid marks the matching address. choose_other_address swaps the
 * add-address row for a button that opens an area picker and returns the chosen region codes and
 * names as the activity result. Delete and default clicks on rows arrive in onViewClick with the
 * row's address bean as the view tag.
 */
package com.dorsalix.emall.Activity.address;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.AddressBean;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.Model.UserAddressBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.PopupHelper;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.UserInfoPrefs;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.View.AreaPickerDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.AddressAdapter;
import app.ui.dialog.ConfirmDialog;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AddressListActivity extends DSBaseActivity {

    /**
     * Int extra; 100 means the screen was opened from an order, and rows become selectable.
     */
    public static final String EXTRA_FROM = "from";
    /**
     * Boolean extra; true replaces the add row with the region-choice button.
     */
    public static final String EXTRA_CHOOSE_OTHER_ADDRESS = "choose_other_address";
    private ImageView backImage;
    private TextView titleText;
    private RecyclerView addressRecycler;
    private TextView countText;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout addAddressLayout;
    private Button chooseButton;
    private AddressAdapter adapter;
    private StatusLayoutManager statusLayout;
    private boolean isFromOrder = false;
    /**
     * Address id from the aid extra; -1 means none, which skips markSelectedAddress.
     */
    private int selectedAddressId = -1;
    private boolean chooseOtherAddress;
    private AreaPickerDialog areaPicker;
    private int[] areaIndexes;
    private List<AddressBean.DataBean> selectedAreas = null;

    /**
     * The empty view and the error view both retry by reloading the list; a click on the custom
     * view does nothing.
     */
    private OnStatusChildClickListener emptyViewListener = new OnStatusChildClickListener() {
        @Override
        public void onEmptyChildClick(View view) {
            loadAddresses();
        }

        @Override
        public void onErrorChildClick(View view) {
            loadAddresses();
        }

        @Override
        public void onCustomerChildClick(View view) {

        }
    };

    /**
     * Only onRefresh is wired, in onCreate through a cast to OnRefreshListener. Load more is
     * disabled there, and onLoadMore ends paging at once because the list arrives in one response.
     */
    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {

            loadAddresses();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            AddressListActivity.this.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    };

    /**
     * Runs on request failure: it ends both refresh animations and shows the error layout, whose
     * retry click calls loadAddresses again.
     */
    private void stopLoading() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        statusLayout.showErrorLayout();
    }

    /**
     * The picker is built once; unlike the form screen, a pick here sets the activity result and
     * closes the screen instead of filling a field.
     */
    private void showAreaPicker() {
        if(areaPicker == null) {
            areaPicker = new AreaPickerDialog(this, R.style.PickAddressDialog);
            areaPicker.setAreaListener(new AreaPickerDialog.OnAreaSelectedListener() {
                @Override
                public void onAreaSelected(int... selections) {
                    areaIndexes = selections;
                    selectedAreas = areaPicker.getSelectedAreas(areaIndexes);
                    if (selectedAreas != null) {
                        StringBuilder stringBuilder = new StringBuilder();
                        StringBuilder nameBuilder = new StringBuilder();
                        for(int i = 0;i<selectedAreas.size();i++){
                            // Each code is followed by an underscore. With three levels a 0 is
                            // appended as the fourth part, so codes p, c, a give p_c_a_0;
                            // otherwise the final underscore is cut, so p, c, a, f give p_c_a_f.
                            stringBuilder.append(selectedAreas.get(i).getAreaCode()+"_");
                            nameBuilder.append(selectedAreas.get(i).getAreaName());
                        }
                        if(selectedAreas.size() == 3 ){
                            stringBuilder.append("0");
                        }else {
                            stringBuilder = new StringBuilder(stringBuilder.substring(0, stringBuilder.length() - 1));//截去字符串最后一位
                        }
                        Intent intent = new Intent();
                        intent.putExtra("addressId",String.valueOf(stringBuilder));
                        intent.putExtra("addressName",String.valueOf(nameBuilder));
                        // The caller receives addressId as the joined codes and addressName as the
                        // names joined with no separator.
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            });
        }
        // Restores the last indexes, which are null before the first pick.
        areaPicker.restoreSelection(areaIndexes);
        areaPicker.show();
    }

    /**
     * Posts the tapped id as the new default and reloads the list on success. On every failure
     * path the adapter is notified, so rows are rebound from the unchanged list.
     */
    private void setDefaultAddress(String addressId) {
        Map<Object, Object> params = new HashMap<>();
        params.put("userId", UserInfoPrefs.getParentUserId());
        params.put("addressId", addressId);
        HttpClientManager.getInstance().postFormWithToken("https://mall.example/wxApp/wx/address/setAddressAllDefaultById", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    HttpResBean httpResponse = JsonUtils.fromJson(result, HttpResBean.class);
                    if (httpResponse != null) {
                        if (httpResponse.getCode() == 1) {
                            loadAddresses();
                        } else{
                            ToastUtils.showLongToast(httpResponse.getMsg());
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showLongToast("设置为默认地址返回结果错误");
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    ToastUtils.showLongToast(e.getMessage());
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String errorMessage) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                adapter.notifyDataSetChanged();
            }
        });

    }

    void loadAddresses() {
        // Returns at once when logged out, so the status layout keeps its current state, which is
        // loading on first open.
        if (!UserInfoPrefs.isLoggedIn()) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserInfoPrefs.getParentUserId());
        HttpClientManager.getInstance().getWithToken("https://mall.example/wxApp/wx/address/addresslist", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                // Both refresh states are ended before parsing, so the spinner stops whatever the
                // body holds.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
                statusLayout.showSuccessLayout();
                try {
                    UserAddressBean userAddressResponse = JsonUtils.fromJson(result, UserAddressBean.class);
                    if (userAddressResponse != null) {
                        if (userAddressResponse.getCode() == 1) {
                            // Marking happens before the list reaches the adapter, so the flag is
                            // already set when rows bind.
                            if (selectedAddressId >= 0) {
                                markSelectedAddress(userAddressResponse.getData());
                            }
                            adapter.setAddresses(userAddressResponse.getData());
                            // The count label is set from the list size; an empty list also
                            // switches the status layout through showEmptyLayout().
                            countText.setText(userAddressResponse.getData().size() + "");
                            if (userAddressResponse.getData().size() <= 0) {
                                statusLayout.showEmptyLayout();
                            } else {
                                statusLayout.showSuccessLayout();
                            }
                        } else{
                            // A non-success code keeps the previous list on screen behind the
                            // success layout.
                            ToastUtils.showLongToast(userAddressResponse.getMsg());
                        }
                    } else {
                        // Parse exceptions are printed and shown as a toast, like the null-result
                        // case.
                        ToastUtils.showLongToast("UserReceivingAddress数据解析失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showLongToast("UserReceivingAddress数据解析失败");
                }
            }

            @Override
            public void onError(String errorMessage) {
                stopLoading();
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                stopLoading();
            }
        });

    }

    /**
     * Must run after onCreate looks up addAddressLayout, because it sets that view's listener.
     */
    void initTitleBar() {
        backImage = findViewById(R.id.img_back);
        backImage.setOnClickListener(view -> finish());
        titleText = findViewById(R.id.tv_main_title);

        addAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ThrottleUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(AddressListActivity.this, AddAddressActivity.class);
                // If an AddAddressActivity is already in the task, the activities above it are
                // cleared and that instance is reused; with no edit extra the form opens in add
                // mode.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarColorRes(getResources().getColor(R.color.white));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        Intent intent = getIntent();
        int from = 0;
        if (intent.hasExtra(EXTRA_FROM)) {
            from = intent.getIntExtra(EXTRA_FROM, 0);
        }
        addAddressLayout = findViewById(R.id.ll_goto_add_address);
        chooseButton = findViewById(R.id.tv_choose_address);
        // The add row is hidden only when the extra is present and true.
        if(intent.hasExtra(EXTRA_CHOOSE_OTHER_ADDRESS)){
            chooseOtherAddress = intent.getBooleanExtra(EXTRA_CHOOSE_OTHER_ADDRESS,false);
            if(chooseOtherAddress == true){
                addAddressLayout.setVisibility(View.GONE);
                chooseButton.setVisibility(View.VISIBLE);
            }
        }
        chooseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAreaPicker();
            }
        });
        // Only from equal to 100 turns on select mode; a missing extra leaves from at 0.
        isFromOrder = (from == 100);
        if (intent.hasExtra("aid")) {
            // A present aid extra that holds no int is read as 0, which still passes the >= 0
            // check in loadAddresses.
            selectedAddressId = intent.getIntExtra("aid", 0);
        }
        initTitleBar();
        titleText.setText("我的收货地址");
        countText = findViewById(R.id.tv_make_count);
        addressRecycler = findViewById(R.id.recycler_address_list);
        refreshLayout = findViewById(R.id.smartrefreshlayout_address);
        refreshLayout.setEnableLoadMore(false);
        addressRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressAdapter(this);
        adapter.setSelectMode(isFromOrder);
        addressRecycler.setAdapter(adapter);
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshListener);
        // The status layout wraps the refresh layout and shows loading until the first load
        // started in onResume returns.
        statusLayout = PopupHelper.buildPopup(refreshLayout, emptyViewListener);
        statusLayout.showLoadingLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also picks up addresses added or edited in AddAddressActivity.
        loadAddresses();
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.img_del:
                // The clicked view's tag holds the address bean of its row.
                final UserAddressBean.DataBean address = (UserAddressBean.DataBean) v.getTag();
                ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(AddressListActivity.this);
                builder.setTitle("确认删除？");
                builder.setMessage("是否删除该地址");
                // Not cancelable, so the dialog closes only through one of its two buttons.
                builder.setCancelable(false);
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // A view without a tag dismisses the dialog and sends nothing.
                        if (address != null) {
                            deleteAddress(String.valueOf(address.getAddressid()));
                        }
                    }
                });
                builder.build().show();
                break;

            case R.id.check_default_address:
                final UserAddressBean.DataBean checkBoxAddress = (UserAddressBean.DataBean) v.getTag();
                // No confirmation here; every tap sends a request, and setDefaultAddress handles
                // the result.
                setDefaultAddress(String.valueOf(checkBoxAddress.getAddressid()));
                break;
            default:
                break;
        }
    }
    /**
     * 标记与传入的地址 id 相同的地址.
     */
    private void markSelectedAddress(List<UserAddressBean.DataBean> addressList) {
        // Flags every row whose id equals selectedAddressId; if no id matches, the list is left
        // unchanged.
        for (int i = 0; i < addressList.size(); i++) {
            if (addressList.get(i).getAddressid() == selectedAddressId) {
                addressList.get(i).isjudge=true;
            }
        }
    }

    /**
     * Sent as a GET with the id as a query parameter, while setDefaultAddress posts a form.
     */
    private void deleteAddress(String addressId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", UserInfoPrefs.getParentUserId());
        params.put("addressId", addressId);
        HttpClientManager.getInstance().getWithToken("https://mall.example/wxApp/wx/address/delete", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    HttpResBean httpResponse = JsonUtils.fromJson(result, HttpResBean.class);

                    if (httpResponse != null) {
                        if (httpResponse.getCode() == 1) {
                            // The reload starts before the toast; the deleted row disappears only
                            // when the new list arrives.
                            loadAddresses();
                            ToastUtils.showLongToast("删除成功");
                        } else {
                            ToastUtils.showLongToast(httpResponse.getMsg());
                        }
                    } else {
                        ToastUtils.showLongToast("删除地址返回结果错误");
                    }
                } catch (Exception e) {
                    // Parse errors are only printed, and no toast is shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils.showLongToast("删除地址失败");
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                ToastUtils.showLongToast("删除地址失败");
            }
        });

    }
}
