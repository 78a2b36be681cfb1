/*
 * Shows a fixed list of two material entries in a vertical RecyclerView through
 * MaterialCodingAdapter, with the title divider hidden. The entries are built in code with only a
 * name set, and no request is made. The submit button just finishes the activity.
 */
package com.dorsalix.emall.Activity.shine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;

import app.adapter.MaterialCodingAdapter;

import java.util.ArrayList;
import java.util.List;

public class MaterialCodingActivity extends DSBaseActivity {

    ////////////////////////原视图控件/////////////////////////
    private RelativeLayout toolbar;
    private ImageView backButton;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;
    private RecyclerView recyclerView;
    /////////////////////////////////////////////////////////

    private AppCompatButton submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_coding);

        initView();

    }

    private void initView() {
        //////////////////////////原控件初始化////////////////////////////////
        toolbar = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        recyclerView = findViewById(R.id.rv_recycler);
        /////////////////////////////////////////////////////////////////

        submitButton = findViewById(R.id.bt_submit);

        backButton.setOnClickListener(v -> finish());

        titleText.setText("添加物料编码");

        // Hiding the divider removes the line under the toolbar on this screen only.
        titleLine.setVisibility(View.GONE);

        //条目设置
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MaterialCodingAdapter adapter = new MaterialCodingAdapter();
        recyclerView.setAdapter(adapter);

        // The list is built locally, and each entry gets a name only, so getSpec returns null for
        // both.
        List<MaterialItem> itemData = new ArrayList<>();
        MaterialItem item1 = new MaterialItem();
        item1.setName("三相组串逆变器25W");
        MaterialItem item2 = new MaterialItem();
        item2.setName("中来D72N型单晶双面双玻组件375w");
        itemData.add(item1);
        itemData.add(item2);

        // The adapter is attached before its items are set, so the list fills in once setItems
        // runs.
        adapter.setItems(itemData);

        //提交按钮设置
        submitButton.setOnClickListener(v -> {
            // Submitting closes the screen without setting a result or passing any data back.
            finish();
        });
    }

    //条目数据实例
    public class MaterialItem {
        /**
         * MaterialItem is a non-static inner class, so each instance holds a reference to its
         * enclosing activity and can only be created from an activity instance, as initView does.
         */
        private String spec;
        private String name;

        public String getSpec() {
            return spec;
        }

        public String getName() {
            return name;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
