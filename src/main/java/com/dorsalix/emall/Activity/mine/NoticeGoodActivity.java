/*
 * Shows the user's followed goods as a paged list with pull-to-refresh and load-more, and lets the
 * user pick items and unfollow them in one batch. Each page request comes from loadNoticeGoods,
 * and its callback rebuilds or extends goodsList, updates hasMorePages and switches the status
 * layout. currentPage, hasMorePages, goodsList and manageMode are shared by the refresh listener,
 * the click handler and the network callbacks. In manage mode the adapter shows selection
 * controls, and the cancel button sends the selected ids to deleteFavorites after a confirm
 * dialog. A successful delete reloads from page 1 and leaves manage mode.
 */
package com.dorsalix.emall.Activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.Model.NoticeGoodInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.DensityUtils;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.PopupHelper;
import com.dorsalix.emall.Tools.TouchDelegateHelper;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.emall.adapter.NoticeGoodAdapter;
import app.ui.dialog.ConfirmDialog;
import app.view.contract.OnToggleListener;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class NoticeGoodActivity extends DSBaseActivity {
    /**
     * Null until the first successful response. On page 1 it is replaced by the response's list,
     * and later pages are appended to it. applySelectAll does nothing while it is null or empty.
     */
    private List<NoticeGoodInfo.DataBean.SelectFavoritesGoodsBean> goodsList;
    private NoticeGoodAdapter goodsAdapter;//适配器
    private StatusLayoutManager stateHelper;
    private TextView titleView;//标题
    private ImageView backButton;//返回
    private TextView manageButton;//管理按钮
    private CheckBox selectAllBox;//是否全选
    private TextView selectAllText;//全选
    private Button cancelButton;//取消关注按钮
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * True while the select-all box, its label and the cancel button are visible. Only
     * enterManageMode and exitManageMode change it.
     */
    private boolean manageMode = false;
    /**
     * 1-based. refreshList resets it to 1, and the load-more path raises it before each request.
     */
    private int currentPage = 1;//当前第几页
    /**
     * Set by each successful response by comparing the server's current page with its page count.
     * For example, page 2 of 3 sets true and page 3 of 3 sets false. onLoadMore reads it before
     * asking for another page.
     */
    private boolean hasMorePages = true;//刷新 -> 是否有下一页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_good);

        // ===============初始化id===============
        titleView = findViewById(R.id.tv_main_title);
        titleView.setText("我的关注");
        refreshLayout = findViewById(R.id.smartrefreshlayout_notice);
        // The returned StatusLayoutManager switches between the empty, success and error layouts.
        // clickListener receives clicks on children of those layouts.
        stateHelper = PopupHelper.buildPopup(refreshLayout, clickListener);
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
        recyclerView = findViewById(R.id.recyclerview_notice);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(this);
        // selectListener lets the adapter push its selection state back into the select-all box.
        goodsAdapter = new NoticeGoodAdapter(this, selectListener);
        recyclerView.setAdapter(goodsAdapter);

        // Edit mode starts off before any data arrives. exitManageMode below sets the same state
        // again along with the manage-mode views.
        goodsAdapter.setEditMode(false);
        goodsAdapter.notifyDataSetChanged();

        manageButton = findViewById(R.id.tv_guanli);
        manageButton.setOnClickListener(this);
        //全选
        selectAllBox = findViewById(R.id.checkbox_all);
        selectAllBox.setOnClickListener(this);
        //扩大点击区域
        TouchDelegateHelper.getInstance().expandTouchArea(selectAllBox, DensityUtils.dp2px(20.0F), DensityUtils.dp2px(20.0F));

        selectAllText = findViewById(R.id.tv_select_all);
        //取消关注
        cancelButton = findViewById(R.id.btn_cancel_notice);
        cancelButton.setOnClickListener(this);

        // ===========初始化状态===========
        exitManageMode();//编辑模式
        // refreshList resets to page 1 and sends the first list request.
        refreshList();//加载数据

    }

    /**
     * The retry taps on the empty and error layouts both reload from page 1. Taps on a custom
     * child are ignored.
     */
    private OnStatusChildClickListener clickListener = new OnStatusChildClickListener() {

        @Override
        public void onEmptyChildClick(View view) {
            refreshList();
        }

        @Override
        public void onErrorChildClick(View view) {
            refreshList();
        }

        @Override
        public void onCustomerChildClick(View view) {

        }
    };

    //=================== 点击事件 ===================
    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_guanli:
                //编辑 管理状态切换
                if (manageMode) exitManageMode();
                else enterManageMode();
                // Redraws every row so the adapter's new edit mode shows or hides the per-item
                // selection controls.
                goodsAdapter.notifyDataSetChanged();
                break;
            case R.id.checkbox_all:
                // CheckBox toggles its checked state before the click listener runs, so
                // applySelectAll reads the state the user just chose.
                applySelectAll();
                break;
            case R.id.btn_cancel_notice:
                // A null or empty string means nothing is selected. Otherwise the string is sent
                // unchanged as the favIds form field.
                String selectedIds = goodsAdapter.getSelectedIds();
                if (selectedIds == null || selectedIds.length() == 0) {
                    ToastUtils.showLongToast("请选择要取消关注的商品");
                } else {
                    ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(this);
                    builder.setMessage("您确定不再关注选中商品吗？");
                    // Not cancelable, so the dialog closes only through one of its two buttons.
                    builder.setCancelable(false);
                    builder.setNegativeButton("我再想想", (dialog, which) -> {
                        dialog.dismiss();
                    });

                    // The delete request runs asynchronously. The dialog is dismissed right away,
                    // and the list changes later in deleteFavorites' callback.
                    builder.setPositiveButton("删除", (dialog, which) -> {
                        deleteFavorites(selectedIds);
                        dialog.dismiss();
                    });
                    builder.create().show();
                }
                break;
        }
    }

    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout layout) {
            // Pull-to-refresh runs refreshLayout.setNoMoreData(false) and then reloads from page 1.
            refreshLayout.setNoMoreData(false);
            refreshList();
        }

        @Override
        public void onLoadMore(RefreshLayout layout) {
            // Load-more asks for the next page only while the last response reported more pages.
            // Otherwise it calls refreshLayout.finishLoadMoreWithNoMoreData() and sends no request.
            if (hasMorePages) {
                currentPage++;
                loadNoticeGoods();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };

    //===================适配器 选择删除===================
    private OnToggleListener selectListener = new OnToggleListener() {
        @Override
        public void onToggle(boolean isSelected) {
            if (isSelected) {
                selectAllBox.setChecked(true);//全选按钮也选中
            } else {
                selectAllBox.setChecked(false);//全选按钮也不选中
            }
        }
    };

    // ================全选===============
    private void applySelectAll() {
        //有数据，才能全选
        if (goodsList != null && goodsList.size() > 0 && goodsAdapter != null) {
            //如果全选框 选中  要求数据源也要全部选中
            if (selectAllBox.isChecked()) {
                for (NoticeGoodInfo.DataBean.SelectFavoritesGoodsBean bean : goodsList) {
                    bean.isSelected = true;
                }
                goodsAdapter.notifyDataSetChanged();
            } else {
                for (NoticeGoodInfo.DataBean.SelectFavoritesGoodsBean bean : goodsList) {
                    bean.isSelected = false;
                }
                goodsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Used for the first load, pull-to-refresh, status-layout retries and the reload after a
     * delete.
     */
    private void refreshList() {
        currentPage = 1;//每次加载 从第一页开始
        loadNoticeGoods();
    }

    // ============================================================
    // 加载商品列表
    // ============================================================
    private void loadNoticeGoods() {

        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        // The page number goes out under the key "currentPage2".
        map.put("currentPage2", String.valueOf(currentPage));
        map.put("userId", String.valueOf(MyApplication.userInfo.getParentUserInfo().getUserid()));
        HttpClientManager.getInstance().postForm("https://mall.example/wxApp/wx/attention/favoritegoodslist", map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                loadingDialog.dismiss();
                // Runs before parsing, so the refresh and load-more spinners stop even when
                // parsing throws.
                finishRefreshing();
                try {
                    NoticeGoodInfo info = JsonUtils.fromJson(result, NoticeGoodInfo.class);
                    if (info != null) {
                        if (info.getCode() == 1) {
                            NoticeGoodInfo.DataBean data = info.getData();

                            // An empty first page shows the stateHelper.showEmptyLayout() state and hides the manage
                            // button. Otherwise the list and the manage button are shown.
                            if (currentPage == 1 && data.getSelectFavoritesGoods().size() <= 0) {
                                stateHelper.showEmptyLayout();
                                manageButton.setVisibility(View.GONE);
                            } else {
                                stateHelper.showSuccessLayout();
                                manageButton.setVisibility(View.VISIBLE);
                            }

                            //是否有下一页
                            if (data.getCurrentPage() < data.getPages()) {
                                hasMorePages = true;
                            } else {
                                hasMorePages = false;
                            }

                            if (goodsList == null) {
                                goodsList = new ArrayList<>();
                            }
                            // Page 1 replaces the list and later pages append to it. For example,
                            // if page 1 and page 2 each hold 10 items, goodsList holds 20 after
                            // the second load.
                            if (currentPage == 1){
                                goodsList.clear();
                                goodsList = data.getSelectFavoritesGoods();
                            }else {
                                goodsList.addAll(data.getSelectFavoritesGoods());
                            }

                            // The adapter gets the same list instance, so the bean changes made in
                            // applySelectAll appear when it is notified.
                            goodsAdapter.setItems(goodsList);

                        }else {
                            ToastUtils.showLongToast(info.getMsg());
                        }
                    } else {
                        ToastUtils.showLongToast("NoticeGoodInfo数据解析错误");
                    }
                } catch (Exception e) {
                    ToastUtils.showLongToast(e.getMessage());
                }
            }

            @Override
            public void onError(String result) {
                loadingDialog.dismiss();
                // Undoes the increment from onLoadMore, so the next load-more asks for the same
                // page again. If loading page 3 fails, currentPage goes back to 2 and the next
                // load-more requests 3. Page 1 stays 1.
                if (currentPage > 1) currentPage--;
                finishRefreshing();
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                if (currentPage > 1) currentPage--;
                // Unlike onError, a network failure switches to the error layout, whose retry tap
                // calls refreshList.
                stateHelper.showErrorLayout();
                finishRefreshing();
            }
        });
    }

    // ============================================================
    // 编辑模式切换
    // ============================================================
    private void enterManageMode() {
        // Setting the text to 完成 marks the manage button as the way to leave this mode.
        manageMode = true;
        manageButton.setText("完成");
        goodsAdapter.setEditMode(true);
        selectAllBox.setVisibility(View.VISIBLE);
        selectAllText.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
    }

    private void exitManageMode() {
        manageMode = false;
        manageButton.setText("管理");
        selectAllBox.setVisibility(View.GONE);
        selectAllText.setVisibility(View.GONE);
        goodsAdapter.setEditMode(false);
        cancelButton.setVisibility(View.GONE);
    }

    // ============================================================
    // 取消关注
    // ============================================================
    private void deleteFavorites(String selectedIds) {

        Map<String, String> map = new HashMap<>();
        map.put("favIds", selectedIds);
        map.put("userId", String.valueOf(MyApplication.userInfo.getParentUserInfo().getUserid()));
        HttpClientManager.getInstance().postForm("https://mall.example/wxApp/wx/attention/batchDeleteFavorite", map, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                try {
                    HttpResBean bean = JsonUtils.fromJson(result, HttpResBean.class);
                    if (bean != null) {
                        if (bean.getCode() == 1) {
                            // The reload resets currentPage to 1, so the first-page rules apply,
                            // including the empty layout when nothing is left.
                            refreshList();
                            exitManageMode();

                        } else {
                            ToastUtils.showLongToast(bean.getMsg());
                        }
                    } else {
                        ToastUtils.showLongToast("cancelNoticeGoods数据解析失败");
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showLongToast(e.getMessage());
                }
            }

            @Override
            public void onError(String result) {

            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * The same callback serves both pull-to-refresh and load-more, so both animations are ended
     * whichever one started the request.
     */
    private void finishRefreshing(){
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }
}
