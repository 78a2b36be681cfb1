/*
 * Lists the user's saved items page by page, with pull-to-refresh, load-more and per-row selection
 * for adding to cart or deleting. resetPaging returns to page 1, and buildPageRequest serializes a
 * MyCollectionsInput with the pager into a JSON string under the "JSON" key. Both action buttons
 * first call collectSelection, which gathers ids and A001 codes from rows whose isSelect flag is
 * set. Add-to-cart passes the codes, while delete asks for confirmation before passing the ids and
 * showing the loading dialog. onAddSuccess and onDeleteSuccess each toast and reload from page 1.
 */
package com.dorsalix.emall.Activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.BaseReturn;
import com.dorsalix.emall.Model.MyCollectionListInfo;
import com.dorsalix.emall.Model.MyCollectionsInput;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import app.ui.dialog.ConfirmDialog;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Activity_MyCollection extends DSBaseActivity {

    private ImageView backButton;
    private TextView titleText;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    MyCollectionListInfo collectionListInfo;
    private StatusLayoutManager loadingManager;

    /**
     * onLoadMore sets isLoadingMore and advances currentPage only while hasMore is true;
     * resetPaging puts both flags back to a first-page state.
     */
    boolean isLoadingMore = false;
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Comma-joined ids and A001 codes of the selected rows, rebuilt by collectSelection before each
     * action.
     */
    String selectedIds = "";
    String selectedCodes = "";
    TextView deleteButton, addCartButton;

    // 全选
    CheckBox selectAllBox;

    ZLoadingDialog loadingDialog2;
    BaseReturn lastResult;

    private boolean hasMore = true;

    /**
     * Rows of the list; collectSelection reads each row's isSelect flag from here.
     */
    public List<MyCollectionListInfo.ObjBean.RecordsBean> items = new ArrayList<>();


    private OnStatusChildClickListener statusListener = new OnStatusChildClickListener() {
        @Override
        public void onEmptyChildClick(View view) {
            resetPaging();
        }

        @Override
        public void onErrorChildClick(View view) {
            resetPaging();
        }

        @Override
        public void onCustomerChildClick(View view) {

        }
    };

    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {

        @Override
        public void onRefresh(final RefreshLayout refreshlayout) {
            refreshLayout.setNoMoreData(false);    //刷新
            resetPaging();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            isLoadingMore = true;
            if (hasMore) {
                // The page advances before buildPageRequest, so the request carries the new
                // number, going from 1 to 2 on the first load-more.
                currentPage++;

                buildPageRequest();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();  //没有更多数据
            }

        }
    };

    // 添加成功后刷新列表
    private void onAddSuccess() {
        ToastUtils.showLongToast("添加成功");
        resetPaging();
    }

    // 删除成功后刷新列表
    private void onDeleteSuccess() {
        ToastUtils.showLongToast("删除成功");
        // Only selectedIds is cleared, but collectSelection rebuilds both strings before the next
        // button action anyway.
        selectedIds = "";
        resetPaging();
    }

    private void resetPaging() {
        isLoadingMore = false;
        hasMore = true;
        currentPage = 1;
        buildPageRequest();
    }

    private void finishLoading() {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        loadingManager.showErrorLayout();
    }

    void collectSelection() {
        selectedIds = "";
        selectedCodes = "";
        // Ids and codes are gathered in one pass, in list order. For example, selected rows with
        // ids 5 and 9 and codes X and Y give "5,9" and "X,Y". No separator is added before the
        // first value.
        for (MyCollectionListInfo.ObjBean.RecordsBean r:items) {
            if (r.isSelect) {
                if (selectedIds.length() == 0) {
                    selectedIds = r.getId();
                }else {
                    selectedIds = selectedIds + "," + r.getId();
                }
            }

            if (r.isSelect) {
                if(selectedCodes.length() == 0) {
                    selectedCodes = r.getA001();
                }else {
                    selectedCodes = selectedCodes + "," + r.getA001();
                }
            }
        }
    }


    void buildPageRequest() {

        // An empty data-collect object is still attached, so the serialized input carries it
        // alongside the pager.
        MyCollectionsInput input = new MyCollectionsInput();

        MyCollectionsInput.DataCollectBean data = new MyCollectionsInput.DataCollectBean();

        input.setDataCollect(data);

        MyCollectionsInput.PagerBean pager = new MyCollectionsInput.PagerBean();
        pager.setCurrent(currentPage);
        pager.setSize(pageSize);
        input.setPager(pager);

        Gson gson = new Gson();
        // Gson turns the whole input object into one string, which goes under the single "JSON"
        // key rather than as separate fields.
        String jsonInput = gson.toJson(input);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("JSON", jsonInput);

    }

    void initViews() {
        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The loading dialog is created only once, and the delete confirmation shows it after
        // calling deleteCollections.
        if (loadingDialog2 == null) {
            loadingDialog2 = new ZLoadingDialog(this);
            loadingDialog2.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)
                    .setLoadingColor(getResources().getColor(R.color.common_blue_color))
                    .setHintText("Loading...");
        }

        addCartButton = findViewById(R.id.tv_addcart);
        addCartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ThrottleUtils.isFastClick()) return;

                collectSelection();
                // An empty selection stops here with a toast, before addToCart is called.
                if (selectedIds == null || selectedIds.length() == 0) {
                    ToastUtils.showLongToast("请选择要加入的项目");
                    return;
                }

                // Add-to-cart receives the A001 codes, while delete receives the ids.
                addToCart(selectedCodes);
            }
        });

        deleteButton = findViewById(R.id.tv_del);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ThrottleUtils.isFastClick()) return;
                collectSelection();
                if (selectedIds == null || selectedIds.length() == 0) {
                    ToastUtils.showLongToast("请选择要加入的项目");
                    return;
                }
                ConfirmDialog.ConfirmDialogBuilder builder =
                        new ConfirmDialog.ConfirmDialogBuilder(Activity_MyCollection.this);
                builder.setCancelable(false);
                builder.setMessage("确定删除选中的项目？");
                builder.setTitle("删除");
                builder.setPositiveButton("删除",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog,
                                                int which) {

                                try {
                                    // selectedIds holds the value collectSelection built when the
                                    // delete button was tapped. If deleteCollections throws, the
                                    // dialog is still dismissed but the loading dialog is not
                                    // shown.
                                    deleteCollections(selectedIds);
                                    loadingDialog2.show();
                                    dialog.dismiss();
                                } catch (Exception ex) {
                                    dialog.dismiss();
                                }
                            }
                        });
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                // The dialog is created and shown only while the activity is not finishing, since
                // showing a dialog on a closing window can fail.
                if (!isFinishing()) {
                    Dialog dialog = builder.create();
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                }
            }
        });

        titleText = findViewById(R.id.tv_main_title);
        recyclerView = findViewById(R.id.rc_team);
        refreshLayout = findViewById(R.id.sr_team);

        selectAllBox = findViewById(R.id.cb_all);
        selectAllBox.setTag(false);
        selectAllBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
        // StatusLayoutManager wraps refreshLayout so its loading, empty and error views take the
        // list's place; its empty and error clicks call resetPaging.
        loadingManager = new StatusLayoutManager.Builder(refreshLayout)
                .setOnStatusChildClickListener(statusListener).build();
        // Paging is reset before loadingManager.showLoadingLayout() is called.
        resetPaging();
        loadingManager.showLoadingLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        initViews();

        titleText.setText("我的收藏");

    }

    private void initState() {
    }


    public void addToCart(String ids) {
    }

    public void deleteCollections(String ids) {
    }
}
