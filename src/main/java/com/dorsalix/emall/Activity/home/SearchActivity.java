/*
 * Drives a search screen with live suggestions, hot-word tags and a stored search history.
 * onCreate reads the comma-joined history string from the "setting" preferences, then runs
 * initView, initHistory, initHotSearch and initResultList in that order before fetching hot words.
 * Typing calls loadSuggestions, which swaps the history area for the suggestion list. A search can
 * be submitted from the keyboard, the search button, a hot tag or a suggestion row; each path goes
 * through addSearchHistory, which records new keywords and then opens results. The searchHistory
 * string and historyList are shared state that the add, remove and clear paths keep updating
 * together, and openSearchResult picks between store search and the general goods list.
 */
package com.dorsalix.emall.Activity.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.good.GoodListActivity;
import com.dorsalix.emall.Activity.good.GoodStoreActivity;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.SearchSuggest;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.View.FlowTagLayout;
import com.dorsalix.emall.View.OnTagClickListener;
import com.dorsalix.emall.View.OnTagSelectListener;

import app.adapter.GenericListAdapter;
import app.home.adapter.SearchResultAdapter;
import app.ui.dialog.ConfirmDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SearchActivity extends DSBaseActivity {

    /**
     * Int extra holding a store id; when present, results open in GoodStoreActivity instead of
     * GoodListActivity.
     */
    public static final String ARG_STORE_SEARCH = "arg_store_search";
    ImageView backButton;
    ImageView emptyButton;
    /**
     * 搜索
     */
    private EditText searchEdit;

    /**
     * 搜索热点
     */
    private GenericListAdapter<String> hotTagAdapter;

    private TextView changeText;
    private CheckBox hotCheckBox;
    private FlowTagLayout hotTagLayout;


    /**
     * 搜索历史
     */
    private FlowTagLayout historyTagLayout;
    /**
     * History loaded into memory is limited to the first 10 stored entries. It stays null until
     * initHistory runs, so updateHistoryVisibility and addSearchHistory depend on that call.
     */
    private List<String> historyList = null;
    private GenericListAdapter<String> historyAdapter;

    /**
     * 提示信息
     */
    private TextView promptText;

    private TextView searchButton;
    private TextView clearHistoryText;
    private ImageView clearHistoryButton;
    private LinearLayout historyRootLayout;

    private RelativeLayout searchRelative;
    private LinearLayout resultLayout;

    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;

    /**
     * Comma-joined history persisted under "strSearchHistory", newest first because new keywords
     * are prepended; searching "a" and then "b" gives "b,a".
     */
    private String searchHistory;

    /**
     *
     * 搜索热词
     */
    private void loadHotWords() {
        // Code 1 in the parsed SearchSuggest fills the hot-tag adapter, and any other code shows
        // its msg; parse exceptions, error callbacks and network failures are silently ignored.
        HttpClientManager.getInstance().getUrl("https://search.example/wxSolr/visitor/solr/hot",new ApiCallback() {
            @Override
            public void onSuccess(final Response response ,final String result) {
                try {
                    SearchSuggest hotSearch = JsonUtils.fromJson(result, SearchSuggest.class);
                    if (hotSearch != null) {
                        if (hotSearch.getCode() == 1) {
                            hotTagAdapter.setSuggestions(hotSearch.getData());
                        } else {
                            ToastUtils.showLongToast(hotSearch.getMsg());
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(final String error) {
            }

            @Override
            public void onNetworkFailure(final Call call, final IOException e) {
            }
        });
    }

    /**
     * 点击热点搜索
     */
    private void initHotSearch() {
        // hotTagAdapter is created here, so loadHotWords must run after initHotSearch, as it does
        // in onCreate.
        hotTagAdapter = new GenericListAdapter<String>(this);

        hotTagLayout.setAdapter(hotTagAdapter);


        hotTagLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, final View view, final int position) {
                if (ThrottleUtils.isFastClick()) {
                    return;
                }

                // The position indexes the adapter's own items, and the chosen word is recorded as
                // history before results open.
                String hot = hotTagAdapter.getItems().get(position);
                addSearchHistory(hot);
            }
        });
    }

    /**
     * 搜索历史
     *
     * @param keyword
     */
    private void addSearchHistory(final String keyword) {
        boolean blSame = false;
        // Duplicates are found by exact match against every piece of the stored string, not
        // against the in-memory list.
        String[] historyList = searchHistory.split(",");
        for (String history : historyList) {
            if (history.equals(keyword)) {
                blSame = true;
            }
        }

        if (blSame == false) {
            // New keywords go to the front of the stored string and are saved at once with commit.
            searchHistory = keyword + "," + searchHistory;
            preferencesEditor.putString("strSearchHistory", searchHistory);
            preferencesEditor.commit();

            // In memory the keyword is appended at the end, and the adapter is refilled from the
            // whole list through addAllReversed.
            SearchActivity.this.historyList.add(keyword);

            // Trims the list back to 10 entries; with 11, i = 0 gives 0 + 10 < 11, so index 0 is
            // removed and the list ends with 10.
            if (SearchActivity.this.historyList.size() > 10) {
                for (int i = 0; i < SearchActivity.this.historyList.size(); i++) {
                    if ((i + 10) < SearchActivity.this.historyList.size()) {
                        SearchActivity.this.historyList.remove(i);
                    }
                }
            }

            historyAdapter.addAllReversed(SearchActivity.this.historyList);
        }

        // Visibility is refreshed and results are opened even when the keyword was already in
        // history.
        updateHistoryVisibility();

        openSearchResult(keyword);
    }

    /**
     * 请求建议
     */
    private void loadSuggestions(final String query) {
        // An empty query sends nothing; afterTextChanged maps "*" to "", so typing "*" never
        // requests suggestions.
        if (query == null || query.length() == 0) {
            return;
        }
        Map<String, String> headers = new HashMap<>();
        // The query travels as a header named "query" rather than in the URL.
        headers.put("query", query);

        HttpClientManager.getInstance().get("https://search.example/wxSolr/visitor/solr/suggest", headers, new ApiCallback() {
            @Override
            public void onSuccess(final Response response, final String result) {
                // On any success the history area is hidden and the result area shown, before the
                // body is parsed.
                historyRootLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);

                try {
                    SearchSuggest searchSuggestObj = JsonUtils.fromJson(result, SearchSuggest.class);
                    if (searchSuggestObj != null) {
                        if (searchSuggestObj.getCode() == 1)  {
                            // The typed query is passed along with the results, and a code other
                            // than 1 shows the server message.
                            searchResultAdapter.setResults(searchSuggestObj.getData(),query);
                        } else {
                            ToastUtils.showLongToast(searchSuggestObj.getMsg());
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(final String error) {
            }

            @Override
            public void onNetworkFailure(final Call call, final IOException e) {

            }
        });
    }

    /**
     * 打开搜索结果
     * @param keyword
     */
    private void openSearchResult(String keyword) {
        // storeId is -1 unless the store extra was supplied.
        if (storeId != -1) {
            Intent intent = new Intent(this, GoodStoreActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("store_id", storeId);
            intent.putExtra("arg_search_info", keyword);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, GoodListActivity.class);
            intent.putExtra("search_info", keyword);
            startActivity(intent);
        }
    }

    /**
     * 有搜索历史时显示历史区域，否则隐藏
     */
    public void updateHistoryVisibility() {
        // Needs historyList to be non-null, so initHistory must have run first.
        if (historyList.size() > 0) {
            searchRelative.setVisibility(View.VISIBLE);
        } else {
            searchRelative.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化视图
     */
    void initView() {
        historyTagLayout = findViewById(R.id.flowlayout_history);
        backButton = findViewById(R.id.search_back);
        emptyButton = findViewById(R.id.search_empty);
        backButton.setOnClickListener(this);
        emptyButton.setOnClickListener(this);

        searchEdit = findViewById(R.id.edit_search);

        changeText = findViewById(R.id.tv_change);
        hotCheckBox = findViewById(R.id.cb_show_hot);
        promptText = findViewById(R.id.tv_prompt_words);
        // The checkbox switches between the hot tags and the prompt text.
        hotCheckBox.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            if (isChecked) {
                hotTagLayout.setVisibility(View.VISIBLE);
                promptText.setVisibility(View.GONE);
            } else {
                hotTagLayout.setVisibility(View.GONE);
                promptText.setVisibility(View.VISIBLE);
            }
        });

        changeText.setOnClickListener(this);

        // Only the unspecified and search IME actions are handled; returning true consumes them
        // even when throttled or empty, and other actions fall through with false.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Acts on the action whether or not a KeyEvent accompanies it.
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                    || actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (ThrottleUtils.isFastClick()) {
                    return true;
                }
                String searchKey = searchEdit.getText().toString().trim();
                if (searchKey == null || searchKey.length() == 0) {
                    ToastUtils.showLongToast("请输入搜索的内容");
                    return true;
                }

                addSearchHistory(searchKey);

                return true;
            }
            return false;
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String searchKey = searchEdit.getText().toString().trim();
                // The keyword label mirrors the trimmed text on every edit.
                keywordText.setText(searchKey);
                // Clearing the box brings the history area back, hides the results and hides the
                // clear button.
                if (TextUtils.isEmpty(searchKey)) {
                    historyRootLayout.setVisibility(View.VISIBLE);
                    resultLayout.setVisibility(View.GONE);
                    emptyButton.setVisibility(View.GONE);
                } else {
                    emptyButton.setVisibility(View.VISIBLE);

                    String text = searchKey.equals("*") ? "" : searchKey;
                    loadSuggestions(text);
                }
            }
        });

        searchButton = findViewById(R.id.tv_search_btn);
        searchButton.setOnClickListener(this);

        clearHistoryText = findViewById(R.id.tv_clear_history);
        clearHistoryText.setOnClickListener(this);

        clearHistoryButton = findViewById(R.id.iv_clear_history);
        clearHistoryButton.setOnClickListener(this);

        hotTagLayout = findViewById(R.id.flowlayout_hot_search);
        historyRootLayout = findViewById(R.id.ll_search_history_root);

        searchRelative = findViewById(R.id.search_relative);

        resultLayout =findViewById(R.id.ll_search_result);
        // Results stay hidden until the first successful suggestion response.
        resultLayout.setVisibility(View.GONE);
        keywordText=findViewById(R.id.tv_guanjianzi);
    }

    /**
     * -1 means no store was given and searches go to the general goods list.
     */
    private int storeId = -1;

    private TextView keywordText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor("");
        setContentView(R.layout.activity_search);

        // History lives in the private "setting" preferences file, and one editor is kept for
        // every later write.
        preferences = getSharedPreferences("setting", MODE_PRIVATE);
        preferencesEditor = preferences.edit();

        searchHistory = preferences.getString("strSearchHistory", "");

        Intent intent=getIntent();
        if (intent.hasExtra(ARG_STORE_SEARCH)) {
            storeId = intent.getIntExtra(ARG_STORE_SEARCH, -1);
        }

        // initView must find the views before the next calls attach adapters to them, and
        // loadHotWords needs the adapter created in initHotSearch.
        initView();
        initHistory();
        initHotSearch();
        initResultList();
        loadHotWords();
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            // Both clear controls share one confirm dialog; confirming wipes the stored string,
            // the in-memory list and the tag adapter together.
            case R.id.iv_clear_history:
            case R.id.tv_clear_history:
                ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(this);
                builder.setTitle("是否清空历史记录？");
                builder.setCancelable(false);
                builder.setLeftButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.setRightButton("是", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        searchHistory = "";
                        preferencesEditor.putString("strSearchHistory", "");
                        preferencesEditor.commit();

                        SearchActivity.this.historyList.clear();
                        historyAdapter.clearItems();

                        updateHistoryVisibility();
                        dialog.dismiss();
                    }
                });

                builder.create().show();
                break;
            case R.id.tv_search_btn:
                String searchKey = searchEdit.getText().toString().trim();
                if (searchKey == null || searchKey.length() == 0) {
                    ToastUtils.showLongToast("请输入搜索的内容");
                    break;
                }

                addSearchHistory(searchKey);
                break;
            // Suggestion rows carry their SearchSuggest.DataBean as the view tag, and its label
            // becomes the searched keyword.
            case R.id.rl_search_item_root:

                SearchSuggest.DataBean dataBean=(SearchSuggest.DataBean)view.getTag();
                addSearchHistory(dataBean.getLabel());
                break;
            case R.id.search_back:
                finish();
                break;
            case R.id.search_empty:
                // Setting empty text fires afterTextChanged, which restores the history view.
                searchEdit.setText("");
                searchEdit.setHint("请输入商品名称");
                break;
        }
    }

    /**
     * The left button confirms deletion; the right one cancels and reverses historyList back,
     * undoing the reversal the long-press listener made before opening this dialog.
     */
    private void showDeleteDialog(final String text, final int index) {
        ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder(this);
        builder.setTitle("确认删除？");
        builder.setMessage("是否删除：" + text);
        builder.setCancelable(false);
        builder.setLeftButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                removeSearchHistory(text, index);
            }
        });

        builder.setRightButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Collections.reverse(historyList);
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * 删除搜索历史
     *
     * @param text 要删除的搜索历史
     */
    private void removeSearchHistory(String text, int index) {
        // The entry is removed only when the text matches a piece of the stored string.
        boolean bl = false;
        String[] historyArray = searchHistory.split(",");
        for (String history : historyArray) {
            if (history.equals(text)) {
                bl = true;
            }

        }

        if (bl == true) {
            // The index refers to historyList in the reversed order left by the long-press
            // listener.
            historyList.remove(index);
            // A leading comma lets the first entry match too and is then stripped; removing "b"
            // from "c,b,a" gives ",c,b,a", then ",c,a", then "c,a".
            searchHistory = ("," + searchHistory).replace("," + text + ",", ",").substring(1);
            preferencesEditor.putString("strSearchHistory", searchHistory);
            preferencesEditor.commit();

            // The list is flipped back to its earlier order before the adapter is refilled from
            // it.
            Collections.reverse(historyList);
            historyAdapter.addAllReversed(SearchActivity.this.historyList);
        }

        updateHistoryVisibility();
    }

    private SearchResultAdapter searchResultAdapter;
    private RecyclerView resultRecycler;

    /**
     * 初始化List列表
     */

    private void initResultList() {
        resultRecycler = findViewById(R.id.recycler_search_result_list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        resultRecycler.setLayoutManager(layoutManager);
        searchResultAdapter=new SearchResultAdapter(this);
        resultRecycler.setAdapter(searchResultAdapter);
    }

    /**
     * 搜索历史
     */
    private void initHistory() {

        // History tags hide the hot icon and start with no selected position.
        historyAdapter = new GenericListAdapter<String>(this);
        historyAdapter.setHideHotIcon(true);
        historyAdapter.setSelectedPosition(-1);
        historyTagLayout.setAdapter(historyAdapter);

        historyList = new ArrayList<String>();
        List<String> items = new ArrayList<String>();
        try {
            // An empty stored string leaves items empty, so history starts blank.
            if (searchHistory != null && searchHistory.length() > 0) {
                items = Arrays.asList(searchHistory.split(","));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Only the first ten split positions are kept, and empty pieces are skipped but still
        // count; "a,,b" keeps "a" and "b".
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).length() > 0) {
                if (i < 10) {
                    historyList.add(items.get(i));
                }
            }
        }

        historyTagLayout.setTagCheckedMode(0);
        historyTagLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                if (ThrottleUtils.isFastClick()) {
                    return;
                }

                // Tapping a history tag opens results directly without changing the stored
                // history.
                String keyword = historyAdapter.getItems().get(position);
                openSearchResult(keyword);
            }
        });

        historyTagLayout.setOnTagLongClickListener(new OnTagSelectListener() {
            @Override
            public void onItemSelected(FlowTagLayout parent, final View view, final int position) {
                // historyList is reversed before the position is read, so the index is counted
                // from the other end of the list; cancelling the dialog reverses it back.
                Collections.reverse(SearchActivity.this.historyList);
                String content = historyList.get(position);
                showDeleteDialog(content, position);
            }
        });

        // historyList is reversed before it is handed to addAllReversed.
        Collections.reverse(historyList);
        historyAdapter.addAllReversed(historyList);

        updateHistoryVisibility();
    }
}
