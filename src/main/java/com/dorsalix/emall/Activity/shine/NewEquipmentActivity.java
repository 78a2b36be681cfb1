/*
 * Builds the equipment purchase screen from five fixed categories. Each category gets an inflated
 * section with a title, a "more" link and a two-column goods grid. Each grid has its own adapter,
 * filled by a search request for the first page of that category. A grid shows at most four items,
 * and "more" opens the full goods list for that category.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.good.GoodListActivity;
import app.adapter2.GoodListAdapter;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.GoodListInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.HttpCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

//设备采购
public class NewEquipmentActivity extends DSBaseActivity {

    private RelativeLayout toolbarLayout;
    private ImageView backButton;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;
    /**
     * Holds one inflated section per category, in the order addCategory is called.
     */
    private LinearLayout container;

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Sends a GET with the category id, page "1" and sort "0". A null reply, a code other than 1 or
     * an empty category (the reply then has no goods list) leaves the grid empty.
     */
    private void loadGoods(final GoodListAdapter adapter, final String categoryId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cid", categoryId);
        params.put("page", "1");
        params.put("sort", "0");
        HttpClientManager.getInstance().get("https://search.example/wxSolr/visitor/solr/pageListJson", params, new HttpCallback() {

            @Override
            public void onSuccess(final Response response, final String responseBody) {
                final GoodListInfo info = JsonUtils.fromJson(responseBody, GoodListInfo.class);
                if (info != null && info.getCode() == 1 && info.getData().getData() != null) {
                    List<GoodListInfo.DataBeanX.DataBean> data = info.getData().getData();

                    // Caps the grid at four items. Ten results show the first four through
                    // subList(0, 4); three results are shown whole.
                    if (data.size() > 3) {
                        List<GoodListInfo.DataBeanX.DataBean> d2 = data.subList(0, 4);
                        adapter.setGoods(d2);
                    } else {
                        adapter.setGoods(data);
                    }
                }
            }


            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * Inflates with the container as parent but does not attach, so the section is added
     * explicitly with full width and wrapped height. Each section owns its adapter, so replies
     * land in the right grid in any order.
     */
    private void addCategory(final String title, final String categoryId) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.list_item_new_equipment, container, false);
        AppCompatTextView titleView = inflate.findViewById(R.id.tv_title);
        LinearLayout more = inflate.findViewById(R.id.ll_more);
        RecyclerView goodsList = inflate.findViewById(R.id.rv_recycler);
        titleView.setText(title);
        // The lambda captures this section's category id.
        more.setOnClickListener(v -> openCategory(categoryId, v));
        goodsList.setLayoutManager(new GridLayoutManager(this, 2));
        GoodListAdapter adapter = new GoodListAdapter(this);
        goodsList.setAdapter(adapter);
        loadGoods(adapter, categoryId);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        container.addView(inflate, params);
    }

    /**
     * Marks the list as equipment with the "is_equipment" extra, alongside the category id.
     */
    private void openCategory(final String categoryId, final View v) {
        Intent intent = new Intent(this, GoodListActivity.class);
        intent.putExtra("category_id", categoryId);
        intent.putExtra("is_equipment", true);
        startActivity(intent);
    }

    private void initView() {
        this.toolbarLayout = findViewById(R.id.rl_toolbar);
        this.backButton = findViewById(R.id.img_back);
        this.titleText = findViewById(R.id.tv_main_title);
        this.progressBar = findViewById(R.id.progressBar1);
        this.rightText = findViewById(R.id.tv_right);
        this.rightImage = findViewById(R.id.img_right);
        this.titleLine = findViewById(R.id.view_top_title_line);
        container = findViewById(R.id.ll_container);
        this.titleText.setText("设备采购");
        this.backButton.setOnClickListener(this::onBackClick);
        // Removing children from the layout first means the container holds only the sections
        // added below.
        container.removeAllViews();
        // The call order sets the on-screen section order. Each call starts its own request.
        addCategory("组件", "50156");
        addCategory("逆变器", "50157");
        addCategory("支架", "50158");
        addCategory("电缆", "50159");
        addCategory("充电设备", "50166");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_equipment);
        initView();
    }
}
