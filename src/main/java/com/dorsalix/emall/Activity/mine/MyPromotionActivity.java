/*
 * Shows the invitation code passed in the intent, lets the user copy it to the clipboard, and
 * lists the entries tied to that code in a RecyclerView. onCreate builds the views first, so the
 * code text and the adapter exist before the code is shown and the list is requested once. Each
 * reply replaces the adapter's list, and every failure path only shows a toast.
 */
package com.dorsalix.emall.Activity.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.MyPromotionBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import app.adapter.MyPromotionAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MyPromotionActivity extends DSBaseActivity {
    /**
     * Intent extra key under which callers pass the invitation code; onCreate reads it once.
     */
    public static final String INVITE_CODE_EXTRA = "invite_code";
    private RelativeLayout rootLayout;
    private ImageView backButton;
    private TextView titleText;
    private AppCompatImageView imageView;
    private AppCompatTextView codeText;
    private RelativeLayout containerLayout;
    private RecyclerView recyclerView;
    private AppCompatButton copyButton;
    private MyPromotionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_promotion);
        setStatusBarColor("");
        initView();
        Intent intent = getIntent();
        String invitationCode = intent.getStringExtra(INVITE_CODE_EXTRA);
        // Runs after initView, because codeText is only found there.
        codeText.setText(invitationCode);
        // Only an exact empty string skips the request.
        if (!"".equals(invitationCode)) {
            loadInviteList(invitationCode);
        }
    }

    private void loadInviteList(String code) {
        Map<Object, Object> params = new HashMap<>();
        params.put("invitationCode", code);
        // Asks for page 1 with the largest int as the page size, so the whole list comes back in
        // one call and this screen does no paging.
        params.put("pageNum", 1);
        params.put("pageSize", Integer.MAX_VALUE);
        HttpClientManager.getInstance().postFormWithToken("https://wxeshop.mall.example/wxPhotovoltaic/pub/farmer/getByReservationPage", params, new ApiCallback() {
            @Override
            public void onNetworkFailure(Call call, IOException e) {
                ToastUtils.showLongToast("网络请求失败");
            }

            @Override
            public void onSuccess(Response call, String response) {
                MyPromotionBean mMyPromotionBean = JsonUtils.fromJson(response, MyPromotionBean.class);
                // A code of 1 replaces the adapter's list with the reply's data, and any other
                // code shows the server message instead.
                if (mMyPromotionBean.getCode() == 1) {
                    List<MyPromotionBean.DataBean.DataBeans> promotions = mMyPromotionBean.getData().getData();
                    adapter.setPromotions(promotions);
                }else{
                    ToastUtils.showLongToast(mMyPromotionBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                ToastUtils.showLongToast(error);
            }
        });
    }

    private void initView() {
        rootLayout = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(view -> finish());
        titleText = findViewById(R.id.tv_main_title);
        imageView = findViewById(R.id.iv_image);
        codeText = findViewById(R.id.tv_invitation_code);
        containerLayout = findViewById(R.id.rl_container);
        recyclerView = findViewById(R.id.rv_recycler);
        titleText.setText("我的推广");
        copyButton = findViewById(R.id.bt_copy);
        copyButton.setOnClickListener(view1 -> {
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Copies whatever the code text shows at click time, which is the value set in
            // onCreate.
            cmb.setPrimaryClip(ClipData.newPlainText("Label", codeText.getText().toString()));
            ToastUtils.showLongToast("复制成功!");
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created before the request is sent, so the reply can always pass its list to it.
        adapter = new MyPromotionAdapter();
        recyclerView.setAdapter(adapter);
    }
}
