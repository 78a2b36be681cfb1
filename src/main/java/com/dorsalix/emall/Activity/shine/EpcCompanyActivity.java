/*
 * Lists EPC companies linked to a customer's ID card and project, and returns the one the user
 * taps to the previous screen through EventBus. Each load sends the intent's customer fields
 * together with the current search text, then turns every company into an expandable root node
 * with a single detail child. The page states (loading, empty and others) are drawn by
 * PageStateHelper on the StatusLayout this class exposes, so initView must run before the first
 * load. Searching, pressing the search key or emptying the search box all go through reloadData,
 * which re-reads the extras and fetches again.
 */
package com.dorsalix.emall.Activity.shine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spanned;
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorsalix.emall.Adapter.node.section.SectionNodeAdapter;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.BankAndEpcBean;
import com.dorsalix.emall.Model.section.EPCItemNode;
import com.dorsalix.emall.Model.section.EPCRootNode;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.Widget.StatusLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import v4.PageStateHelper;
import v4.PageStateView;

/**
 * @description 企业信息列表
 */
public class EpcCompanyActivity extends DSBaseActivity implements PageStateView {

    private ProgressBar progressBar;
    private TextView titleView, rightTextView;
    private ImageView backButton, rightImageView;
    private View titleLine;
    private RecyclerView recyclerView;
    private SectionNodeAdapter companyAdapter;
    private RelativeLayout toolbarLayout;
    private StatusLayout statusLayout;

    private LinearLayout topLayout;
    private RelativeLayout searchLayout;
    private EditText searchEdit;
    private ImageView clearImage;
    private AppCompatImageView searchImage;
    private String customerName;
    private String idCardNumber;
    /**
     * Read from the "PROJECT_ID" extra on every reload, or -1 when the extra is absent.
     */
    private int projectId;

    /**
     * Extra keys must match those in reloadData; the ID card number travels under
     * "IDENTITY_NUMBER" and the project under "PROJECT_ID".
     */
    public static void start(Context context, String name, String idCardNumber, int projectId) {
        Intent intent = new Intent(context, EpcCompanyActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("IDENTITY_NUMBER", idCardNumber);
        intent.putExtra("PROJECT_ID", projectId);
        context.startActivity(intent);
    }

    /**
     * Maps each company to a root node titled with its name and carrying its EPC id, whose only
     * child holds the principal's name, phone, registration time and address.
     */
    private List<BaseNode> buildEpcNodes(List<BankAndEpcBean.DataBean.EpcListBean> epcList) {
        List<BaseNode> nodeList = new ArrayList<>();
        for (int i = 0; i < epcList.size(); i++) {
            BankAndEpcBean.DataBean.EpcListBean epcListBean = epcList.get(i);


            EPCItemNode epcItemNode = new EPCItemNode();
            epcItemNode.setName(epcListBean.getEpcPrincipalName());
            epcItemNode.setPhone(epcListBean.getEpcCompanyPhone());
            epcItemNode.setTime(epcListBean.getEpcRegisterTime());
            epcItemNode.setAddress(epcListBean.getEpcCompanyAddress());

            List<BaseNode> epcNodes = new ArrayList<>();
            epcNodes.add(epcItemNode);


            BaseExpandNode rootNode = new EPCRootNode(epcNodes, epcListBean.getEpcCompanyName(),epcListBean.getEpcId());
            // Only the first company starts expanded. For example, three companies give three
            // roots; only root 0 shows its child, so the adapter rows are root 0, its child, root
            // 1 and root 2.
            rootNode.setExpanded(i == 0);
            nodeList.add(rootNode);

        }
        return nodeList;
    }

    /**
     * Shows the loading state, then queries by customer name, ID card, project and the current
     * search text, which is sent even when empty. A failure replaces the loading state with a
     * retry that queries again.
     */
    private void loadEpcInfo() {
        showLoading();

        Map<Object, Object> params = new HashMap<>(4);
        params.put("custName", customerName);
        params.put("idCard", idCardNumber);
        params.put("epcCompanyName", searchEdit.getText().toString());
        params.put("projectId", projectId);
        HttpClientManager.getInstance().get("https://app.service.example/formWeb/farmer/entiretyChooseEpc/findInfoByIdCard", params, new HttpCallback() {
            @Override
            public void onSuccess(Response response, String data) {
                hideLoading();
                StringBuilder logBuilder = new StringBuilder();
                logBuilder.append("onSuccess: ").append(data);
                try {
                    BankAndEpcBean baseBean = JsonUtils.fromJson(data, BankAndEpcBean.class);
                    // A code of 1 counts as success; any other code shows the server message while
                    // the previous list stays in place.
                    if (baseBean.getCode() == 1) {
                        BankAndEpcBean.DataBean dataBeans = baseBean.getData();
                        if (dataBeans != null) {
                            List<BankAndEpcBean.DataBean.EpcListBean> epcList = dataBeans.getEpcList();
                            // A missing or empty company list shows the empty state instead of
                            // clearing the adapter, so the empty view covers whatever rows were
                            // there before.
                            if (epcList != null && epcList.size() > 0) {
                                hideLoading();
                                List<BaseNode> nodeList = buildEpcNodes(epcList);
                                companyAdapter.setList(nodeList);
                            } else {
                                showEmpty(R.mipmap.ic_empty_site, "没有查询到企业信息~", null);
                            }
                        }
                    } else {
                        ToastUtils.show(baseBean.getMsg());
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                showNetworkError(v -> loadEpcInfo());
            }

            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> showNetworkError(v -> loadEpcInfo()));
            }
        });

    }

    /**
     * Re-reads the customer fields from the intent before every request, so a reload always uses
     * the launch values plus whatever the search box now holds.
     */
    private void reloadData() {
        Intent intent = getIntent();
        customerName = intent.getStringExtra("name");
        idCardNumber = intent.getStringExtra("IDENTITY_NUMBER");
        projectId = intent.getIntExtra("PROJECT_ID", -1);
        loadEpcInfo();
    }

    /**
     * Position indexes the adapter's flattened list, which includes expanded children. Only a root
     * row counts as a choice: the root node itself is posted on EventBus and the screen closes,
     * while taps on detail rows do nothing.
     */
    private void onEpcItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        List<BaseNode> data = companyAdapter.getData();
        BaseNode treeNode = data.get(position);


        if (treeNode instanceof EPCRootNode) {
            EPCRootNode rootNode = (EPCRootNode) treeNode;
            //选择epc
            EventBus.getDefault().post(rootNode);
            finish();
        }
    }

    /**
     * Only the arrow image toggles a section, since it is the one view registered for child
     * clicks; taps elsewhere on a root row go to onEpcItemClick and pick that company.
     */
    private void onExpandClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (view.getId() == R.id.iv_image) {
            companyAdapter.toggleExpand(position);
        }
    }

    /**
     * The search key reloads only when the box holds non-blank text; returning false lets the
     * keyboard carry on with its default handling.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
            reloadData();
        }
        return false;
    }

    /**
     * Blank or whitespace-only text is ignored; clearing the box reloads through the text watcher
     * instead.
     */
    private void onSearchClick(View v) {
        if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
            return;
        }
        reloadData();
    }

    /**
     * Binds views and wires the adapter and search box; statusLayout must be bound here before
     * reloadData first calls showLoading.
     */
    @SuppressLint("SetTextI18n")
    private void initView() {
        statusLayout = findViewById(R.id.hl_status_hint);
        toolbarLayout = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        titleView = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightTextView = findViewById(R.id.tv_right);
        rightImageView = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        recyclerView = findViewById(R.id.rv_list);

        titleView.setText("EPC");

        backButton.setOnClickListener(this::onBackClick);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        companyAdapter = new SectionNodeAdapter();
        // Registers the arrow image so its taps reach the child-click listener rather than
        // selecting the row.
        companyAdapter.addChildClickViewIds(R.id.iv_image);
        companyAdapter.setOnItemClickListener((adapter, view, position) -> EpcCompanyActivity.this.onEpcItemClick(adapter, view, position));

        companyAdapter.setOnItemChildClickListener((adapter, view, position) -> EpcCompanyActivity.this.onExpandClick(adapter, view, position));
        recyclerView.setAdapter(companyAdapter);


        topLayout = findViewById(R.id.laytou_main_top);
        searchLayout = findViewById(R.id.ll_search_parent);
        searchEdit = findViewById(R.id.et_search);
        clearImage = findViewById(R.id.iv_clear);
        searchImage = findViewById(R.id.iv_search);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The clear icon is shown only while there is text. When the box becomes empty,
            // whether by deleting or by the clear icon, the unfiltered list is fetched again.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    clearImage.setVisibility(View.VISIBLE);
                } else {
                    clearImage.setVisibility(View.GONE);
                    reloadData();
                }
            }
        });

        searchEdit.setOnEditorActionListener((v, actionId, event) -> EpcCompanyActivity.this.onSearchAction(v, actionId, event));

        searchImage.setOnClickListener(this::onSearchClick);

        clearImage.setOnClickListener(this::onClearClick);
    }


    /**
     * initView must come before reloadData, because the load needs searchEdit, the adapter and the
     * status layout to exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epc_company);
        initView();
        reloadData();
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Setting empty text fires afterTextChanged, which hides this icon and reloads the unfiltered
     * list, so no separate reload is made here.
     */
    private void onClearClick(View v) {
        searchEdit.setText("");
    }

    /**
     * Every page-state method passes this screen to PageStateHelper, which draws on the
     * StatusLayout returned by getStatusLayout.
     */
    @Override
    public void showContent() {
        PageStateHelper.showContent(this);
    }

    @Override
    public void showLoading() {
        PageStateHelper.showLoading(this);
    }

    @Override
    public void showEmpty(int iconId, String text, View.OnClickListener onClickListener) {
        PageStateHelper.showEmpty(this, iconId, text, onClickListener);
    }

    @Override
    public void showError(Drawable icon, CharSequence text, View.OnClickListener onClickListener) {
        PageStateHelper.showError(this, icon, text, onClickListener);
    }

    @Override
    public void showMessage(int retryId, Spanned text, View.OnClickListener onClickListener) {
        PageStateHelper.showMessage(this, retryId, text, onClickListener);
    }

    @Override
    public void showPlaceholder(int duration) {
        PageStateHelper.showPlaceholder(this, duration);
    }

    @Override
    public void showRetry(int text, int duration, View.OnClickListener onClickListener) {
        PageStateHelper.showRetry(this, text, duration, onClickListener);
    }

    @Override
    public void showNetworkError(View.OnClickListener onClickListener) {
        PageStateHelper.showNetworkError(this, onClickListener);
    }

    /**
     * Supplies the layout the page-state helpers draw into; it is null until initView has run.
     */
    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void hideLoading() {
        PageStateHelper.hideLoading(this);
    }
}
