/*
 * Lets the user pick a village from a paged, searchable list and returns it to the caller.
 * refreshList resets paging, and loadVillages posts the project id, page and search text. A fresh
 * load replaces the list and a load-more appends to it; the loadingMore flag, shared with the
 * pull-to-refresh listener, decides which. Tapping a village puts it in the result Intent under
 * EXTRA_VILLAGE_DATA with RESULT_OK and finishes. A search runs only for non-blank text, while
 * emptying the search box reloads the unfiltered first page.
 */
package com.dorsalix.emall.Activity.shine;

import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.VillageBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.adapter.VillageAdapter;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 村庄选择页面
 */
public class VillageActivity extends DSBaseActivity implements TextWatcher {
   private RecyclerView recyclerView;
   private SmartRefreshLayout refreshLayout;
   private StatusLayoutManager statusLayout;
   private RelativeLayout toolbar;
   private ImageView backIcon;
   private TextView titleText;
   private ProgressBar progressBar;
   private TextView rightText;
   private ImageView rightIcon;
   private View topLine;
   private LinearLayout topLayout;
   private RelativeLayout searchContainer;
   private ImageView searchIcon;
   private TextView searchButton;
   private EditText searchEdit;
   private ImageView clearIcon;

   private VillageAdapter villageAdapter;

   /**
    * Paging starts at page 1. refreshList resets it to 1, and load-more increments it before each
    * request.
    */
   private int pageNum = 1;
   /**
    * Records requested per page; loadVillages also compares each page's size against it to decide
    * whether more pages exist.
    */
   private int pageSize = 10;
   /**
    * Set to false when a page comes back empty or short, which stops onLoadMore from requesting
    * more; refreshList sets it back to true.
    */
   private boolean hasMore = true;
   /**
    * Records gathered across pages; created on the first non-empty response and cleared on each
    * fresh load.
    */
   private List<VillageBean.DataBean.RecordsBean> villages;

   public static final int REQUEST_SELECT_VILLAGE = 0x01;
   /**
    * 传递数据的key
    */
   public static final String EXTRA_VILLAGE_DATA = "arg_village_data";

   /**
    * Passes projectId as an int extra, which loadVillages reads back; the chosen village reaches
    * the caller's onActivityResult under request code 2130.
    */
   public static void start(Activity activity, int projectId) {
      activity.startActivityForResult(new Intent(activity, VillageActivity.class).putExtra("projectId", projectId), 2130);
   }

   /**
    * initView must run first because it builds statusLayout. refreshList then loads page 1 with
    * the current search text.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_village);
      initView();
      statusLayout.showLoadingLayout();
      refreshList();
   }


   private void initView() {
      toolbar = findViewById(R.id.rl_toolbar);
      backIcon = findViewById(R.id.img_back);
      titleText = findViewById(R.id.tv_main_title);
      progressBar = findViewById(R.id.progressBar1);
      rightText = findViewById(R.id.tv_right);
      rightIcon = findViewById(R.id.img_right);
      topLine = findViewById(R.id.view_top_title_line);
      topLayout = findViewById(R.id.laytou_main_top);

      searchContainer = findViewById(R.id.ll_search_parent);
      searchIcon = findViewById(R.id.iv_search_icon);
      searchButton = findViewById(R.id.tv_search_btn);
      searchEdit = findViewById(R.id.et_search);
      clearIcon = findViewById(R.id.iv_clear);

      refreshLayout = findViewById(R.id.sm_refresh);
      recyclerView = findViewById(R.id.rv_recycler);
      recyclerView.setLayoutManager(new LinearLayoutManager(this));

      refreshLayout.setOnRefreshLoadMoreListener(refreshListener);
      // The status layout wraps refreshLayout, so the loading, empty, error and success views take
      // the list's place; the empty view's click view is hidden.
      statusLayout = new StatusLayoutManager.Builder(refreshLayout).setDefaultEmptyClickViewVisible(false).setOnStatusChildClickListener(statusListener).build();

      //初始化村庄列表适配器
      villageAdapter = new VillageAdapter(new VillageAdapter.VillageSelectListener() {
         @Override
         public void onVillageSelected(VillageBean.DataBean.RecordsBean agentBean) {
            Intent intent = new Intent();
            // The record travels as an Intent extra, so its type must be Parcelable or
            // Serializable.
            intent.putExtra(EXTRA_VILLAGE_DATA, agentBean);
            setResult(RESULT_OK, intent);
            finish();
         }
      });
      recyclerView.setAdapter(villageAdapter);

      //设置返回
      backIcon.setOnClickListener(v -> finish());
      //设置标题
      titleText.setText("选择村庄");

      searchEdit.addTextChangedListener(this);
      searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
         @Override
         public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
               // Blank or whitespace-only text does not start a search; the text actually sent is
               // the untrimmed field value.
               if (!TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                  refreshList();
               }
               // Returning false leaves the event unconsumed, so the keyboard's default handling
               // still runs.
               return false;
            }
            return false;
         }
      });

      searchButton.setOnClickListener(v -> {
         if (!TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
            refreshList();
         }
      });

      //清除按钮点击事件
      clearIcon.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Setting empty text fires afterTextChanged, which hides this icon and reloads the
            // unfiltered list.
            searchEdit.setText("");
         }
      });
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {

   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {

   }

   @Override
   public void afterTextChanged(Editable s) {
      // Non-empty text only shows the clear icon; new results wait for the search key or the
      // search button.
      if (s.length()>0){
         clearIcon.setVisibility(View.VISIBLE);
      }else {
         clearIcon.setVisibility(View.GONE);
         // Emptying the field, by the clear icon or by deleting text, reloads page 1 with no name
         // filter.
         refreshList();
      }
   }

   //加载分页的标识
   boolean loadingMore = false;
   /**
    * loadingMore, declared just above, is true while a load-more is pending. While it is set,
    * loadVillages appends instead of replacing, and a failure rolls pageNum back.
    */
   private OnRefreshLoadMoreListener refreshListener = new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(RefreshLayout layout) {
         // Pull-to-refresh re-enables load-more after an earlier no-more-data state, then reloads
         // page 1.
         refreshLayout.setNoMoreData(false);
         refreshList();
      }

      @Override
      public void onLoadMore(RefreshLayout layout) {
         //上拉加载分页
         loadingMore = true;
         if (hasMore) {
            // pageNum is raised before the request, and finishFailedLoad lowers it again on
            // failure. For example, a failed request for page 3 sets pageNum back to 2, so the
            // next load-more asks for page 3 again.
            pageNum++;
            loadVillages();
         } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
         }
      }
   };

   private OnStatusChildClickListener statusListener = new OnStatusChildClickListener() {
      @Override
      public void onCustomerChildClick(View view) {

      }

      @Override
      public void onEmptyChildClick(View view) {
         // Both the empty view and the error view reload from page 1 when tapped.
         refreshList();
      }

      @Override
      public void onErrorChildClick(View view) {
         refreshList();
      }
   };

   /**
    * Posts the projectId given to start (11 if none), the current pageNum and pageSize, and the
    * search text. A response changes the list only when its code is 1. Any other code, onError and
    * onNetworkFailure end the refresh or load-more, and a failed fresh load shows the error layout.
    */
   private void loadVillages() {
      Map<String, Object> formData = new HashMap<>();
      //传递封装的数据
      formData.put("projectId", getIntent().getIntExtra("projectId", 11));
      formData.put("pageNum", pageNum);
      formData.put("pageSize", pageSize);
      formData.put("villageName", searchEdit.getText().toString());

      HttpClientManager.getInstance().postFormWithToken("https://mall.example/complex/company/buyer/village/page", formData, new ApiCallback() {
         @Override
         public void onSuccess(Response response, final String responseBody) {
            // The success layout is shown as soon as any response arrives, so a non-1 code leaves
            // the current list on screen rather than the error view.
            statusLayout.showSuccessLayout();
            VillageBean villageBean = JsonUtils.fromJson(responseBody, VillageBean.class);
            if (villageBean.getCode() == 1) {
               List<VillageBean.DataBean.RecordsBean> records = villageBean.getData().getRecords();
               refreshLayout.finishLoadMore();
               refreshLayout.finishRefresh();
               // An empty or null page ends paging. statusLayout gets showEmptyLayout() on a fresh load and showSuccessLayout()
               // on a load-more.
               if (records == null || records.size() == 0) {
                  if (!loadingMore) {
                     statusLayout.showEmptyLayout();
                  } else {
                     statusLayout.showSuccessLayout();
                  }
                  hasMore = false;
                  refreshLayout.finishLoadMoreWithNoMoreData();
                  return;
               }
               if (villages == null) {
                  villages = new ArrayList<>();
               }

               if (!loadingMore) {
                  villages.clear();
               }
               // Reset here after the merge; the empty-page return above leaves the flag as it was
               // until refreshList or finishFailedLoad clears it.
               loadingMore = false;
               villages.addAll(records);
               // Compares the page just received. With pageSize 10, a page of 7 records sets
               // hasMore to false.
               if (records.size() < pageSize) {
                  hasMore = false;
                  refreshLayout.finishLoadMoreWithNoMoreData();
               }

               statusLayout.showSuccessLayout();
               // Passes the whole list built up so far, not just the new page.
               villageAdapter.setVillages(villages);
            } else {
               finishFailedLoad(false);
            }
         }

         @Override
         public void onError(String errorMsg) {
            finishFailedLoad(true);
         }

         @Override
         public void onNetworkFailure(Call call, IOException e) {
            finishFailedLoad(true);
         }
      });

   }

   /**
    * Marks both the refresh and the load-more indicators as failed. After a failed load-more it
    * undoes the pageNum increment and keeps the list. After a failed fresh load it shows the error
    * layout only when showError is true; onError and network failures pass true, while a non-1
    * code passes false.
    */
   private void finishFailedLoad(boolean showError) {
      refreshLayout.finishRefresh(false);
      refreshLayout.finishLoadMore(false);
      if (loadingMore) {
         pageNum--;
      } else if (showError) {
         statusLayout.showErrorLayout();
      }
      loadingMore = false;
   }

   /**
    * Flags and page are reset before loadVillages reads them, so the next response replaces the
    * list rather than appending.
    */
   private void refreshList() {
      loadingMore = false;
      hasMore = true;
      pageNum = 1;
      loadVillages();
   }
}
