/*
 * Shows either the user agreement or the privacy policy, chosen by the int extra
 * EXTRA_POLICY_TYPE. Type 1 makes the WebView visible and loads a bundled HTML asset. Type 2
 * parses a JSON array from assets into AgreementInfo items and hands them to the RecyclerView
 * adapter. Any other value, including the -1 default for a missing extra, sets no title and loads
 * nothing.
 */
package com.dorsalix.emall.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.AgreementInfo;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.CommonUtils;

import app.adapter.AgreementAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class Activity_Agreement extends DSBaseActivity {
    /**
     * Intent key and its two recognised values; callers put TYPE_USER_AGREEMENT or
     * TYPE_PRIVACY_POLICY under EXTRA_POLICY_TYPE.
     */
    public static final String EXTRA_POLICY_TYPE = "policy_type";
    public static final int TYPE_USER_AGREEMENT = 1;
    public static final int TYPE_PRIVACY_POLICY = 2;

    private ImageView backButton;
    private TextView titleText;
    private WebView webView;
    private RecyclerView recyclerView;
    private AgreementAdapter adapter;
    private List<AgreementInfo> agreements = new ArrayList<>();

    private void loadAgreements(String filename) {
        // The early return stops a second call from appending duplicate entries once the list is
        // filled.
        if (agreements != null && agreements.size() > 0) return;

        InputStream is = null;
        try {
            Gson gson = new Gson();
            is = getAssets().open(filename);
            String jsonString = CommonUtils.readStream(is);
            JsonParser parser = new JsonParser();
            // The file must hold a top-level JSON array, and each element is mapped on its own to
            // AgreementInfo. Malformed JSON throws Gson's runtime parse exception, which the
            // IOException catch does not cover.
            for (JsonElement element : parser.parse(jsonString).getAsJsonArray()) {
                AgreementInfo info = gson.fromJson(element, AgreementInfo.class);
                agreements.add(info);
            }
            // runOnUiThread updates the adapter on the main thread; since this is reached from
            // onCreate, already on that thread, the runnable runs at once.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) adapter.setAgreements(agreements);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the asset stream whether parsing succeeds or throws.
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__agreement);
        // -1 is the fallback when the extra is absent, and it matches neither branch below.
        int type = getIntent().getIntExtra(EXTRA_POLICY_TYPE, -1);

        recyclerView = findViewById(R.id.agree_recycleview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The adapter is created before the type branch so that loadAgreements can push the parsed
        // list into it.
        adapter = new AgreementAdapter();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        titleText = findViewById(R.id.tv_main_title);

        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(this);

        webView = findViewById(R.id.webView);

        if (type == TYPE_USER_AGREEMENT) {
            // 用户协议
            titleText.setText("用户协议");

            webView.setVisibility(View.VISIBLE);

            try {
                webView.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class)
                        .invoke(webView.getSettings(), true);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            webView.loadUrl("file:///android_asset/eShopService.html");
            // With a WebViewClient set and the default result returned, links open inside this
            // WebView rather than being handed to another app.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view,
                                                        WebResourceRequest request) {
                    return super.shouldOverrideUrlLoading(view, request);
                }
            });

        } else if (type == TYPE_PRIVACY_POLICY) {
            // 隐私政策
            loadAgreements("privacy_policy.json");
            titleText.setText("隐私政策");
        }

    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }

}
