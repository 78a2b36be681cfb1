/*
 * Lets the user search clues with a typed term and pick one from the results. The keyboard search
 * action or the search button runs searchClues, but only when the trimmed text is non-empty.
 * Results fill a BaseQuickAdapter, and a missing, empty or unsuccessful result switches the status
 * layout to its empty state. Tapping a row hands that row's DataBean to EventBus.getDefault().o
 * and closes the screen. The PageStateView methods all forward to PageStateHelper with this
 * activity, and getStatusLayout exposes the layout found in initView.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.ClueListBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.Widget.StatusLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import v4.PageStateHelper;
import v4.PageStateView;

public class ClueListActivity extends DSBaseActivity implements PageStateView {

    private RelativeLayout rl_toolbar;
    private ImageView img_back;
    private TextView tv_main_title;
    private ProgressBar progressBar1;
    private TextView tv_right;
    private ImageView img_right;
    private View view_top_title_line;
    private ImageView iv_search_icon;
    private EditText et_search;
    private ImageView iv_clear;
    private TextView tv_search_btn;
    private RecyclerView rv_list;
    /**
     * Holds the rows currently displayed. onItemClick indexes into this adapter's data, so a
     * tapped position always maps to the row shown there.
     */
    private BaseQuickAdapter<ClueListBean.DataBean, BaseViewHolder> clueAdapter;
    private StatusLayout statusLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clue_list);
        initView();
    }

    /**
     * 查询线索列表数据
     */
    private void searchClues() {
        // Shows the loading state before the request and showComplete on any response. The text
        // goes under "requestParams" exactly as typed, because callers only test its trimmed form
        // for emptiness. Transport failures and errors show their message as a toast and call
        // showComplete.
        showLoading();
        Map<Object, Object> map = new HashMap<>(1);
        map.put("requestParams", et_search.getText().toString());
        HttpClientManager.getInstance().post("https://mall.example/formWeb/farmer/entiretyChooseEpc/findPurchase", map, new HttpCallback() {
            @Override
            public void onSuccess(Response call, String response) {
                new StringBuilder().append("initData: ").append(response);
                showComplete();
                ClueListBean clueListBean = JsonUtils.fromJson(response, ClueListBean.class);
                if (clueListBean.isSuccess()) {
                    List<ClueListBean.DataBean> data = clueListBean.getData();
                    // A null list and a zero-length list both lead to the empty state. Otherwise
                    // setNewInstance replaces the whole list rather than appending to it.
                    if (data != null && data.size() > 0) {
                        clueAdapter.setNewInstance(data);
                    } else {
                        //数据为空
                        showEmpty();
                    }
                } else {
                    //请求失败
                    showEmpty();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(ClueListActivity.this::showComplete);
                ToastUtils.showMessage(e.getMessage());
            }

            @Override
            public void onError(String message) {
                showComplete();
                ToastUtils.showMessage(message);
            }
        });
    }

    private void initView() {
        rl_toolbar = findViewById(R.id.rl_toolbar);
        img_back = findViewById(R.id.img_back);
        tv_main_title = findViewById(R.id.tv_main_title);
        progressBar1 = findViewById(R.id.progressBar1);
        tv_right = findViewById(R.id.tv_right);
        img_right = findViewById(R.id.img_right);
        view_top_title_line = findViewById(R.id.view_top_title_line);
        iv_search_icon = findViewById(R.id.iv_search_icon);
        et_search = findViewById(R.id.et_search);
        iv_clear = findViewById(R.id.iv_clear);
        tv_search_btn = findViewById(R.id.tv_search_btn);
        rv_list = findViewById(R.id.rv_list);

        tv_main_title.setText("查询线索");
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return ClueListActivity.this.onEditorAction(v, actionId, event);
            }
        });
        tv_search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchClick(v);
            }
        });
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClearClick(v);
            }
        });
        statusLayout = findViewById(R.id.hl_status_hint);
        // Builds the address from areaNames with every underscore removed, then the village name
        // if it is non-empty, then the detail address. For example, "A_B_C", "V" and "D" give
        // "ABCVD", and with an empty village they give "ABCD". tv_address is cleared when
        // areaNames is null.
        clueAdapter = new BaseQuickAdapter<ClueListBean.DataBean, BaseViewHolder>(R.layout.item_clue_list) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, ClueListBean.DataBean item) {
                helper.setText(R.id.tv_name, item.getActualName());
                helper.setText(R.id.tv_phone, item.getMobile());
                String farmersVillageName = item.getFarmersVillageName();
                String areaNames = item.getAreaNames();
                if (areaNames != null) {
                    String replace = areaNames.replaceAll("_", "");
                    if (farmersVillageName != null && !"".equals(farmersVillageName)) {
                        helper.setText(R.id.tv_address, replace + farmersVillageName + item.getDetailAddress());
                    } else {
                        helper.setText(R.id.tv_address, replace + item.getDetailAddress());
                    }
                } else {
                    helper.setText(R.id.tv_address, "");
                }
                helper.setText(R.id.tv_time, item.getCreateTime());
                helper.setText(R.id.tv_epc, item.getEpcName());
            }
        };
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(clueAdapter);
        clueAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Only empties the field; the results already shown stay in the list.
     */
    private void onClearClick(View v) {
        et_search.setText("");
    }

    /**
     * Only IME_ACTION_SEARCH triggers a search, and text that is whitespace only is ignored. The
     * method returns false on every path, so the editor action is never reported as handled.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
                return false;
            }
            searchClues();
        }
        return false;
    }

    /**
     * Same trimmed-emptiness guard as the keyboard path, so both entry points search under
     * identical conditions.
     */
    private void onSearchClick(View v) {
        if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
            return;
        }
        searchClues();
    }

    /**
     * position indexes the adapter's current data. The chosen DataBean goes to
     * EventBus.getDefault().o before finish(), so it is handed over before this screen closes.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ClueListBean.DataBean dataBean = clueAdapter.getData().get(position);
        EventBus.getDefault().post(dataBean);
        finish();
    }

    /**
     * Starts the screen with no extras, so the list begins empty until the first search.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ClueListActivity.class);
        context.startActivity(intent);
    }

    /**
     * This and the following PageStateView overrides each call the PageStateHelper method of the
     * same name, passing this activity and their own arguments unchanged.
     */
    @Override
    public void showError(View.OnClickListener cc) {
        PageStateHelper.showError(this, cc);
    }

    @Override
    public void showEmpty() {
        PageStateHelper.showEmpty(this);
    }

    @Override
    public void showHint(int error, String errorHint, View.OnClickListener cc) {
        PageStateHelper.showHint(this, error, errorHint, cc);
    }

    @Override
    public void showLayout(int imageResId, int messageResId, View.OnClickListener cc) {
        PageStateHelper.showLayout(this, imageResId, messageResId, cc);
    }

    @Override
    public void showSpannedLayout(int imageResId, Spanned message, View.OnClickListener cc) {
        PageStateHelper.showSpannedLayout(this, imageResId, message, cc);
    }

    @Override
    public void showDrawableLayout(Drawable imageDrawable, CharSequence message, View.OnClickListener cc) {
        PageStateHelper.showDrawableLayout(this, imageDrawable, message, cc);
    }

    @Override
    public void showLoading() {
        PageStateHelper.showLoading(this);
    }

    @Override
    public void showState(int stateType) {
        PageStateHelper.showState(this, stateType);
    }

    @Override
    public void showComplete() {
        PageStateHelper.showComplete(this);
    }

    /**
     * Returns the view found as hl_status_hint in initView. It is null if called before initView
     * has run.
     */
    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }
}
