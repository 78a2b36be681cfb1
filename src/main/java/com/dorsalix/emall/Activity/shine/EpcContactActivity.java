/*
 * Shows the contacts of one EPC as a list grouped by index strings built from each contact's
 * actual name, and lets the user pick one. The id comes from the "id" extra. onCreate builds the
 * views and the status manager in initView, then loadContacts posts that id. When the reply code
 * is 1, one contact list feeds the index helper, the item decoration, the adapter and the side
 * bar. Side-bar touches scroll the shared LinearLayoutManager, and tapping a row hands that
 * contact to the eventbus call and closes the screen. The refresh and status retry callbacks both
 * just call loadContacts again.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.othershe.groupindexlib.weiget.SideBar;
import com.dorsalix.emall.Adapter.EpcContactAdapter;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.EpcContactBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Call;
import okhttp3.Response;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class EpcContactActivity extends DSBaseActivity {


    boolean loading = false;

    private RelativeLayout toolbarLayout;
    private ImageView backButton;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;


    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SideBar sideBar;
    private TextView tipText;

    private StatusLayoutManager statusLayoutManager;
    private LinearLayoutManager layoutManager;

    private int epcId;

    private EpcContactAdapter adapter;

    /**
     * The id goes under the "id" key, which onCreate reads back with -1 as the default.
     */
    public static void start(Context context, int epcId) {
        Intent intent = new Intent(context, EpcContactActivity.class);
        intent.putExtra("id", epcId);
        context.startActivity(intent);
    }


    private int pageNum = 1;
    private int pageSize = 10;
    //是否可以继续加载数据
    private boolean hasMore = true;

    /**
     * 刷新|加载更多监听
     */
    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        // There is no paging here, so a pull-to-refresh simply repeats the single full request.
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            //刷新数据
            EpcContactActivity.this.refreshLayout.setNoMoreData(false);
            loadContacts();
        }

        // Load-more calls only finishLoadMoreWithNoMoreData() on the layout and never requests data, because loadContacts
        // sends no page parameters.
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            //有无更多数据
            EpcContactActivity.this.refreshLayout.finishLoadMoreWithNoMoreData();

        }
    };

    /**
     * 加载页面监听
     */
    private OnStatusChildClickListener statusListener = new OnStatusChildClickListener() {
        // The status callbacks b and c both retry the same request; a does nothing.
        @Override
        public void onErrorChildClick(View view) {
            loadContacts();
        }

        @Override
        public void onCustomerChildClick(View view) {
            loadContacts();
        }

        @Override
        public void onEmptyChildClick(View view) {
        }
    };

    /**
     * Sends only epcId, so -1 from a missing extra is still posted. The callback uses
     * recyclerView, adapter, sideBar, layoutManager and statusLayoutManager, so initView must have
     * run first.
     */
    private void loadContacts() {
        Map<Object, Object> parmas = new HashMap<>(1);
        parmas.put("epcId", epcId);
        HttpClientManager.getInstance().postRequest("https://api.example/formWeb/farmer/entiretyChooseEpc/getFarmerEpcContactByEpcId", parmas, new HttpCallback() {

            @Override
            public void onSuccess(Response response, String result) {
                statusLayoutManager.showSuccessLayout();
                refreshLayout.finishRefresh();
                EpcContactBean bean = JsonUtils.fromJson(result, EpcContactBean.class);
                // Any code other than 1 leaves the current rows, decorations and status untouched.
                if (bean.getCode() == 1) {

                    List<EpcContactBean.DataBean> contactList = bean.getData();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();

                    statusLayoutManager.showSuccessLayout();


                    // A null or empty list skips the whole rebuild below, so the adapter data and
                    // decorations from an earlier load stay in place.
                    if (contactList != null && contactList.size() > 0) {
                        // Existing decorations are removed before a new one is added, so repeated
                        // loads do not keep piling decorations onto the list.
                        int itemCount = recyclerView.getItemDecorationCount();
                        for (int i = 0; i < itemCount; i++) {
                            recyclerView.removeItemDecorationAt(i);
                        }
                        // The helper's sortField hook gives it each contact's actual name as the text it
                        // works with.
                        com.othershe.groupindexlib.helper.SortHelper<EpcContactBean.DataBean> helper = new com.othershe.groupindexlib.helper.SortHelper<EpcContactBean.DataBean>() {
                            @Override
                            public String sortField(EpcContactBean.DataBean o) {
                                return o.getActualName();
                            }
                        };
                        // helper.sortByLetter is called on the list before helper.getTags derives indexList from
                        // it. The adapter and the side bar then use that same list object and
                        // index list, so the positions the bar reports refer to the adapter's
                        // rows.
                        helper.sortByLetter(contactList);
                        List<String> indexList = helper.getTags(contactList);
                        recyclerView.addItemDecoration(new com.othershe.groupindexlib.decoration.GroupHeaderItemDecoration(EpcContactActivity.this)
                                .setTags(indexList)
                                .setGroupHeaderHeight(30)
                                .setGroupHeaderLeftPadding(20));
                        adapter.setNewInstance(contactList);

                        // A touch shows the chosen index text in tipText. "↑" jumps to row 0. Any
                        // other entry scrolls its position to the top edge with offset 0, and a
                        // position of -1 is ignored, so the list stays where it is. onTouchEnd hides the
                        // tip again.
                        sideBar.setOnSideBarTouchListener(indexList, new com.othershe.groupindexlib.listener.OnSideBarTouchListener() {
                            @Override
                            public void onTouch(String s, int position) {
                                tipText.setVisibility(View.VISIBLE);
                                tipText.setText(s);
                                if ("↑".equals(s)) {
                                    layoutManager.scrollToPositionWithOffset(0, 0);
                                } else {
                                    if (position != -1) {
                                        layoutManager.scrollToPositionWithOffset(position, 0);
                                    }

                                }
                            }

                            @Override
                            public void onTouchEnd() {
                                tipText.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        statusLayoutManager.showEmptyLayout();
                    }
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    refreshLayout.finishRefresh();
                    statusLayoutManager.showErrorLayout();
                });
            }

            @Override
            public void onCache(String result) {

            }

        });
    }

    /**
     * The lambda's adapter parameter is not used; the row is read from this activity's adapter
     * field and cast to DataBean. Nothing is set as an activity result, so the choice leaves this
     * screen only through the eventbus call before finish.
     */
    private void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        EpcContactBean.DataBean dataBean = EpcContactActivity.this.adapter.getData().get(position);
        org.greenrobot.eventbus.EventBus.getDefault().post(dataBean);
        finish();

    }

    /**
     * 初始化控件
     */
    private void initView() {
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        refreshLayout = findViewById(R.id.sm_refresh);
        recyclerView = findViewById(R.id.rv_recycler);
        sideBar = findViewById(R.id.side_bar);
        tipText = findViewById(R.id.tip);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
        // The status manager wraps refreshLayout and uses statusListener for its retry callbacks;
        // it must exist before onCreate calls showLoadingLayout() on it.
        statusLayoutManager = new StatusLayoutManager.Builder(refreshLayout).setDefaultEmptyClickViewVisible(false).setOnStatusChildClickListener(statusListener).build();


        adapter = new EpcContactAdapter();
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        recyclerView.setAdapter(adapter);

        backButton.setOnClickListener(v -> {
            onBackClick(v);
        });
        titleText.setText("联系人");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epc_contact);
        // -1 is used when the extra is missing.
        epcId = getIntent().getIntExtra("id", -1);

        initView();
        // showLoadingLayout() runs before the request, and onSuccess calls showSuccessLayout() once a reply arrives.
        statusLayoutManager.showLoadingLayout();
        loadContacts();
    }

    private void onBackClick(View v) {
        finish();
    }
}
