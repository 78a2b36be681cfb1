/*
 * Entry screen for buying equipment. initView binds the toolbar and fills a banner with three
 * bundled pictures, and onViewClick sends taps on category rows to the goods list or opens the
 * partner and supplier screens. The banner is started in onStart, stopped in onStop and destroyed
 * in onDestroy, so it only cycles while the screen is visible. Clicks reach onViewClick through
 * the base class, which is called first.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorsalix.emall.Activity.good.GoodListActivity;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备采购
 */
public class EquipmentPurchaseActivity extends DSBaseActivity {

    private ImageView backImage;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View topTitleLine;

    /**
     * banner
     */
    private Banner banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment_purchase);
        initView();
    }

    private void initView() {
        backImage = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        topTitleLine = findViewById(R.id.view_top_title_line);

        banner = findViewById(R.id.banner);

        backImage.setOnClickListener(v -> finish());

        //  标题
        titleText.setText("设备采购");
        topTitleLine.setVisibility(View.GONE);

        // Banner items are drawable resource ids, not URLs; onBindView hands each one straight to
        // setImageResource, so a new picture only needs its id added here.
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.ic_shine_service_bg1);
        list.add(R.drawable.ic_shine_service_bg2);
        list.add(R.drawable.ic_shine_sevice_bg);
        setupBanner(list);
    }

    public void setupBanner(List<Integer> datas) {
        // The adapter keeps the list it is given; position and size are not used when binding.
        banner.setAdapter(new BannerImageAdapter<Integer>(datas) {

            @Override
            public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                holder.imageView.setImageResource(data);
            }
        })
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy runs after super so the banner's resources are released when the screen goes
        // away.
        banner.destroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Autoplay resumes each time the screen becomes visible again; onStop pauses it, so it
        // does not cycle in the background.
        banner.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        banner.stop();
    }

    @Override
    public void onViewClick(View view) {
        // The base class handles its own clicks first; only the ids below are handled here, and
        // any other id falls to default and does nothing.
        super.onViewClick(view);
        switch (view.getId()) {

            case R.id.ll_component://组件
                // Each category row passes a fixed category id string; these ids are sent to the
                // goods list exactly as written.
                openGoodList("50156");
                break;

            case R.id.ll_inverter://逆变器
                openGoodList("50157");
                break;

            case R.id.ll_bracket://支架
                openGoodList("50158");
                break;

            case R.id.ll_cable://电缆
                openGoodList("50159");
                break;

            case R.id.ll_charging_equipment://充电设备
                openGoodList("50166");
                break;

            case R.id.ll_equipment://基建搭档
                // The partner and supplier rows open their screens with no extras.
                Intent intent3 = new Intent(this, ConstructionPartnerActivity.class);
                startActivity(intent3);
                break;

            case R.id.ll_service_business://设备供应商
                startActivity(new Intent(this, EquipmentSupplierActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 打开商品列表
     *
     * @param categoryId 商品类目ID
     */
    private void openGoodList(String categoryId) {
        Intent intent = new Intent(this, GoodListActivity.class);
        // Both extra keys are plain strings, so they must match the keys GoodListActivity reads.
        intent.putExtra("category_id", categoryId);//商品类目ID
        // openGoodList always sets this flag to true, so every goods list opened from here is
        // marked as an equipment list.
        intent.putExtra("is_equipment", true);//是否是设备采购
        startActivity(intent);
    }
}
