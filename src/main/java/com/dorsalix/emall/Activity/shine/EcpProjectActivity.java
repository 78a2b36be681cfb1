/*
 * Shows a searchable, index-sorted list of projects and returns the one the user taps. onCreate
 * builds the views and then calls reload, which resets the paging state and calls loadProjects.
 * loadProjects sends the search box text as projectName in a GET request. A successful reply is
 * filtered, ordered through SortHelper and given to the adapter, and the same index list drives
 * both the group headers and the side bar. Pull-to-refresh, the status page buttons, the keyboard
 * search key, the search button and clearing the box all lead back to reload, while tapping a row
 * gives its bean to EventBus.getDefault() and finishes the activity.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.othershe.groupindexlib.helper.SortHelper;
import com.othershe.groupindexlib.weiget.SideBar;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.ProjectInformationBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.othershe.groupindexlib.decoration.GroupHeaderItemDecoration;

import com.othershe.groupindexlib.listener.OnSideBarTouchListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * EPC 项目列表
 */
public class EcpProjectActivity extends DSBaseActivity implements TextWatcher {

    private RelativeLayout toolbar;
    private ImageView backButton;
    private TextView titleView;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SideBar sideBar;
    private TextView tipView;

    /**
     * Kept as a field so the side-bar callback can scroll the list to a chosen row with
     * scrollToPositionWithOffset.
     */
    private LinearLayoutManager layoutManager;
    // 状态页
    private StatusLayoutManager statusLayoutManager;

    // 界面搜索
    private ImageView searchIcon;
    private EditText searchEdit;
    private ImageView clearIcon;
    private TextView searchButton;
    /**
     * Binds each row from item_project_list and shows only the project name. Each successful load
     * replaces its whole list through setNewInstance rather than appending to it.
     */
    private BaseQuickAdapter<ProjectInformationBean.DataBean, BaseViewHolder> adapter;

    // 是否正在加载更多的项目
    boolean loadingMore = false;

    // 当前加载的页码
    private int pageNum = 1;

    // 每页加载的记录数
    private int pageSize = 10;

    // 是否还有更多数据
    private boolean hasMore = true;


    /**
     * Plain launcher that adds no extras, because this activity reads none.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, EcpProjectActivity.class));
    }

    /**
     * 上拉、下拉刷新的监听事件
     */
    private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout layout) {
            // 标记正在加载更多
            loadingMore = true;
            // Branches on hasMore, which reload sets back to true. pageNum is advanced first, so
            // it already names the next page when loadProjects runs.
            if(hasMore){
                pageNum++;
                // 加载下一页
                loadProjects();
            } else {
                // 结束上拉加载
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        @Override
        public void onRefresh(RefreshLayout layout) {
            // The pull-down path goes through reload, which also resets loadingMore, hasMore and
            // pageNum, so a refresh always starts again from page 1 with the current search text.
            refreshLayout.setNoMoreData(false);
            // 重新加载
            reload();

        }
    };

    /**
     * 加载项目列表
     */
    private void loadProjects(){
        // The query holds only the search text as read at call time; an empty box sends an empty
        // projectName.
        Map<Object, Object> params = new HashMap<>(1);
        params.put("projectName",searchEdit.getText().toString());
        HttpClientManager.getInstance().get("https://api.example/formWeb/farmer/entiretyChooseEpc/findProjectList", params, new HttpCallback() {
            @Override
            public void onSuccess(Response response, String value) {

                new StringBuilder().append("onSuccess: ").append(value);
                statusLayoutManager.showSuccessLayout();
                ProjectInformationBean projectBean = JsonUtils.fromJson(value, ProjectInformationBean.class);
                // 结束刷新
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Only a code of 1 updates the screen; any other code leaves the adapter, the
                // decorations and the side bar as they were.
                if(projectBean != null && projectBean.getCode() == 1){
                    // 加载成功，将获取到的数据设置到适配器中
                    CopyOnWriteArrayList<ProjectInformationBean.DataBean> data = projectBean.getData();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    statusLayoutManager.showSuccessLayout();
                    // A null or empty list leaves the adapter's previous rows in place and only
                    // calls the status manager.
                    if(data != null && data.size() > 0){

                        // 移除所有项目名称为空的数据
                        for(int i = 0; i < data.size(); i++){
                            ProjectInformationBean.DataBean info = data.get(i);
                            // Rows with a null or empty name are dropped before sorting, because
                            // the name is both the sort key and the source of the index entries.
                            // For example, with [A, blank, B] the blank at i=1 is removed and i
                            // steps back to 0. The loop's i++ then returns i to 1, which now holds
                            // B, so no row is skipped.
                            if(info.getProjectName() == null || "".equals(info.getProjectName())){
                                data.remove(info);
                                // 删除后下标回退，避免跳过下一条
                                i--;
                            }

                        }

                        // 移除 recyclerView 的所有分组索引
                        int count = recyclerView.getItemDecorationCount();
                        // Each load adds exactly one GroupItemDecoration below. Clearing the old
                        // ones first keeps the headers matched to the current index list instead
                        // of stacking one set per load.
                        for (int i = 0; i < count; ++i){
                            recyclerView.removeItemDecorationAt(i);
                        }

                        // 按项目名称排序并取得索引列表
                        SortHelper<ProjectInformationBean.DataBean> indexHelper = new SortHelper<ProjectInformationBean.DataBean>() {
                            // This override supplies each bean's project name as the key
                            // SortHelper works from.
                            @Override
                            public String sortField(ProjectInformationBean.DataBean bean) {
                                return bean.getProjectName();
                            }
                        };

                        // sortByLetter is called on the list before getTags, and the same list then goes to
                        // setNewInstance, so the rows and the index come from one ordering.
                        indexHelper.sortByLetter(data);

                        List<String> indexPositionList = indexHelper.getTags(data);

                        // The decoration and the side bar are both built from indexPositionList,
                        // which keeps the group headers and the side-bar entries in step.
                        recyclerView.addItemDecoration(new GroupHeaderItemDecoration(EcpProjectActivity.this)
                                .setTags(indexPositionList)
                                .setGroupHeaderHeight(30)
                                .setGroupHeaderLeftPadding(20));


                        adapter.setNewInstance(data);

                        sideBar.setOnSideBarTouchListener(indexPositionList, new OnSideBarTouchListener() {
                            @Override
                            public void onTouch(String letter, int position) {
                                // The tip view shows the current letter while the side bar is in
                                // use; onTouchEnd hides it again.
                                tipView.setVisibility(View.VISIBLE);
                                tipView.setText(letter);

                                // The arrow entry always jumps to the first row. Any other entry
                                // scrolls only when its position is not -1, so an entry with no
                                // matching row leaves the list where it is.
                                if ("↑".equals(letter)) {
                                    layoutManager.scrollToPositionWithOffset(0, 0);
                                } else {
                                    if (position != -1) {
                                        layoutManager.scrollToPositionWithOffset(position, 0);
                                    }
                                }
                            }

                            @Override
                            public void onTouchEnd() {
                                tipView.setVisibility(View.GONE);
                            }
                        });

                    } else {
                        // 显示空数据页面
                        statusLayoutManager.showEmptyLayout();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    statusLayoutManager.showErrorLayout();
                });
            }

            @Override
            public void onCache(String value) {

            }
        });
    }

    /**
     * 数据重新加载时触发
     */
    private void reload(){
        // 不是在加载更多
        loadingMore = false;
        // 标记还有更多的项目
        hasMore = true;
        // 页码重置为第一页
        pageNum = 1;
        // 加载项目
        loadProjects();
    }
    /**
     * 状态页的监听事件
     */
    private OnStatusChildClickListener statusListener = new OnStatusChildClickListener() {
        @Override
        public void onEmptyChildClick(View v) {
        }

        @Override
        public void onErrorChildClick(View v) {
            // Callbacks b and c both retry with a full reload; a does nothing.
            reload();
        }

        @Override
        public void onCustomerChildClick(View v) {
            reload();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecp_project);
        // initView must run before reload, because loadProjects reads searchEdit and uses
        // statusLayoutManager, refreshLayout and recyclerView, which are only assigned there.
        initView();

        statusLayoutManager.showLoadingLayout();

        // 开始加载
        reload();
    }

    private void initView(){
        toolbar = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        refreshLayout = findViewById(R.id.sm_refresh);
        recyclerView = findViewById(R.id.rv_recycler);
        sideBar = findViewById(R.id.side_bar);
        tipView = findViewById(R.id.tip);

        // 标题监听事件
        backButton.setOnClickListener(this::onBackClick);
        titleView.setText("项目选择");
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);


        // 初始化搜索组件
        searchIcon = findViewById(R.id.iv_search_icon);
        searchEdit = findViewById(R.id.et_search);
        clearIcon = findViewById(R.id.iv_clear);
        searchButton = findViewById(R.id.tv_search_btn);

        // 设置上拉、下拉刷新的监听事件
        refreshLayout.setOnRefreshLoadMoreListener(refreshListener);

        // 初始化状态页
        statusLayoutManager = new StatusLayoutManager.Builder(refreshLayout)
                .setDefaultEmptyClickViewVisible(false)
                // 设置状态页监听事件
                .setOnStatusChildClickListener(statusListener)
                .build();

        // 初始化项目列表适配器
        (adapter = new BaseQuickAdapter <ProjectInformationBean.DataBean, BaseViewHolder>(R.layout.item_project_list) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, ProjectInformationBean.DataBean item) {
                holder.setText(R.id.tv_project_name, item.getProjectName());
            }
        }).setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));

        // The item click listener is set before the adapter is attached, so taps on the very first
        // rows loaded are already handled.
        recyclerView.setAdapter(adapter);


        // The activity itself is the TextWatcher, and only afterTextChanged does any work.
        searchEdit.addTextChangedListener(this);
        // 设置键盘的搜索事件
        searchEdit.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));

        // 设置点击搜索按钮的事件
        searchButton.setOnClickListener(this::onSearchClick);

        // 设置清除内容的监听按钮
        clearIcon.setOnClickListener(this::onClearClick);
    }



    /**
     * The position indexes the adapter's current list, which is the same sorted list passed to
     * setNewInstance, so the bean matches the tapped row.
     */
    private void onItemClick(BaseQuickAdapter adapter, View v, int position){
        // 将选中的项目信息发送到事件总线中
        ProjectInformationBean.DataBean data = this.adapter.getData().get(position);

        EventBus.getDefault().post(data);
        // 关闭当前页面
        finish();
    }

    private void onBackClick(View view) {
        this.finish();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event){
        // Search runs only for the keyboard's search action and only when the trimmed text is not
        // blank. Returning false leaves the action unconsumed, so the default editor handling
        // still runs.
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            // 重新加载
            if (!TextUtils.isEmpty(searchEdit.getText().toString().trim())){
                reload();
            }
        }

        return false;
    }

    /**
     * This follows the same rule as the keyboard search: blank or whitespace-only text does
     * nothing, so an unfiltered list is fetched only through the clear path.
     */
    private void onSearchClick(View view){
        // 重新加载
        if (!TextUtils.isEmpty(searchEdit.getText().toString().trim())){
            reload();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // An edit that brings the text down to length 0, including the setText in onClearClick,
        // hides the clear icon and reloads with an empty query. Any non-empty text only shows the
        // icon and waits for an explicit search.
        if(s.length() > 0){
            clearIcon.setVisibility(View.VISIBLE);
        } else {
            clearIcon.setVisibility(View.GONE);
            reload();
        }
    }

    private void onClearClick(View v){
        // setText fires afterTextChanged, which hides the icon and triggers the reload.
        searchEdit.setText("");
    }
}
