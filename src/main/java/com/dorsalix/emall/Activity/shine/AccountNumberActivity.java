/*
 * Lists the user's account numbers, each with a copy button that puts the number on the system
 * clipboard. The list is not fetched here. onEvent, a sticky main-thread EventBus subscriber,
 * stores whatever list it receives. refreshList then shows that list or, if none has arrived, the
 * loading state. The activity also implements PageStateView by passing each page-state call to
 * PageStateHelper with itself, and the helper reaches the StatusLayout through getStatusLayout.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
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
import com.dorsalix.emall.Model.AccountNumberBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Widget.StatusLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import v4.PageStateHelper;
import v4.PageStateView;

/**
 * 户号列表
 */
public class AccountNumberActivity extends DSBaseActivity implements PageStateView {
    private RelativeLayout toolbar;
    private ImageView backButton;
    private TextView titleView;
    private ProgressBar progressBar;
    private TextView rightTextView;
    private ImageView rightImageView;
    private View titleLine;
    private RecyclerView recyclerView;
    /**
     * Anonymous adapter whose rows bind only the account number into tv_number.
     */
    private BaseQuickAdapter<AccountNumberBean.DataBean.SettlementHouseRecordsBean, BaseViewHolder> adapter;
    private StatusLayout statusLayout;

    /**
     * Set only by onEvent; null means no list has been received yet.
     */
    private List<AccountNumberBean.DataBean.SettlementHouseRecordsBean> accountList;

    /**
     * Reads accountList at call time. It runs from onCreate, and onEvent calls it after storing
     * the list, so a list stored later is shown as soon as it arrives.
     */
    private void refreshList() {
        if (accountList != null) {
            showContent();
            adapter.setList(accountList);
        } else {
            showLoading();
        }
    }

    //复制点击
    private void onCopyClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is looked up before the id check, so any registered child click reads the item
        // at position.
        AccountNumberBean.DataBean.SettlementHouseRecordsBean item = this.adapter.getData().get(position);
        if (view.getId() == R.id.iv_copy) {
            // The clip label is descriptive only; the copied text is the row's account number.
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cmb.setPrimaryClip(ClipData.newPlainText("simple text copy", item.getAccountNo()));
            ToastUtils.show("已复制在剪贴板!");
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountNumberActivity.class);
        context.startActivity(intent);
    }

    private void initView() {
        toolbar = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightTextView = findViewById(R.id.tv_right);
        rightImageView = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        recyclerView = findViewById(R.id.rv_recycler);
        statusLayout = findViewById(R.id.hl_status_hint);
        titleView.setText("户号列表");

        backButton.setOnClickListener(this::onBackClick);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<AccountNumberBean.DataBean.SettlementHouseRecordsBean, BaseViewHolder>(R.layout.item_account_number) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, AccountNumberBean.DataBean.SettlementHouseRecordsBean bean) {
                helper.setText(R.id.tv_number, bean.getAccountNo());
            }
        };
        // Only iv_copy is registered as a clickable child, so onCopyClick receives just those
        // taps.
        adapter.addChildClickViewIds(R.id.iv_copy);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            onCopyClick(adapter1, view, position);
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_number);
        initView();
        EventBus.getDefault().register(this);
        refreshList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Every PageStateView method below hands the call to PageStateHelper, passing this activity so
     * the helper can work on the layout returned by getStatusLayout.
     */
    @Override
    public void showLoading() {
        PageStateHelper.showLoading(this);
    }

    @Override
    public void showNetworkError() {
        PageStateHelper.showNetworkError(this);
    }

    @Override
    public void showErrorMessage(int recourse, String message, View.OnClickListener listener) {
        PageStateHelper.showErrorMessage(this, recourse, message, listener);
    }

    @Override
    public void showErrorMessage(Drawable image, CharSequence text, View.OnClickListener listener) {
        PageStateHelper.showErrorMessage(this, image, text, listener);
    }

    @Override
    public void showErrorMessage(int recourse, Spanned spanned, View.OnClickListener listener) {
        PageStateHelper.showErrorMessage(this, recourse, spanned, listener);
    }

    @Override
    public void showEmptyIcon(int recourse) {
        PageStateHelper.showEmptyIcon(this, recourse);
    }

    @Override
    public void showErrorMessage(int recourse, int stringRes, View.OnClickListener listener) {
        PageStateHelper.showErrorMessage(this, recourse, stringRes, listener);
    }

    @Override
    public void setRetryListener(View.OnClickListener listener) {
        PageStateHelper.setRetryListener(this, listener);
    }

    /**
     * Stays null until initView has run.
     */
    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void showContent() {
        PageStateHelper.showContent(this);
    }

    /**
     * Because the subscription is sticky, a list published before this screen opens is still
     * delivered. It runs on the main thread, replaces the stored reference and refreshes the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(List<AccountNumberBean.DataBean.SettlementHouseRecordsBean> data) {
        accountList = data;
        refreshList();
    }
}
