/*
 * Shows the refund-success screen: a fixed title, a back button, and a vertical list of order
 * goods through OrderGoodsAdapter, which is given no data here.
 */
package com.dorsalix.emall.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;

import app.ui.adapter.OrderGoodsAdapter;

/**
 * 退款成功
 */

public class RefundActivity extends DSBaseActivity {

    private TextView titleView;
    private ImageView backButton;


    private RecyclerView goodsList;
    private OrderGoodsAdapter goodsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);

        titleView = findViewById(R.id.tv_main_title);
        titleView.setText("退款成功");

        backButton = findViewById(R.id.img_back);
        // The activity itself is the click listener for the back button.
        backButton.setOnClickListener(this);

        goodsList = findViewById(R.id.recyclerview_refund_good);
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        goodsList.setLayoutManager(mLayoutManager);
        //创建并设置Adapter
        goodsAdapter = new OrderGoodsAdapter(this);
        goodsList.setAdapter(goodsAdapter);
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);

        // Only the back button closes the screen, and the base class handles each click before
        // this check.
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }
}
