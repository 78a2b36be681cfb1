/*
 * Takes a keyword and opens the points-goods list with it. The keyboard's search action and the
 * search button both go through search(), which throttles repeats, rejects an empty trimmed
 * keyword and passes it as an Intent extra under GoodIntegralListActivity.searchInfoKey; back
 * finishes the screen.
 */
package com.dorsalix.emall.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsalix.emall.Activity.good.GoodIntegralListActivity;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.ToastUtils;

/**
 * 积分商品搜索: 输入关键字后打开积分商品列表
 */
public class SearchIntegralActivity extends DSBaseActivity {

    private ImageView backButton;
    private EditText searchEdit;
    private TextView searchButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor("");
        setContentView(R.layout.activity_search_integral);
        initView();
    }

    private void initView() {
        backButton = findViewById(R.id.search_back);
        backButton.setOnClickListener(this);
        searchEdit = findViewById(R.id.edit_search);
        // Returning true consumes the IME search action; other actions return false so their
        // default handling still runs.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        searchButton = findViewById(R.id.tv_search_btn);
        searchButton.setOnClickListener(this);
    }

    private void search() {
        // The throttle sits here rather than in onViewClick, so it also covers the keyboard's
        // search action.
        if (ThrottleUtils.isFastClick()) {
            return;
        }
        // Trimmed first, so a keyword of only spaces counts as empty and gets the toast.
        String searchKey = searchEdit.getText().toString().trim();
        if (searchKey.length() == 0) {
            ToastUtils.showLongToast("请输入搜索的内容");
            return;
        }
        Intent intent = new Intent(this, GoodIntegralListActivity.class);
        intent.putExtra(GoodIntegralListActivity.searchInfoKey, searchKey);
        startActivity(intent);
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.tv_search_btn:
                search();
                break;
            case R.id.search_back:
                finish();
                break;
        }
    }
}
