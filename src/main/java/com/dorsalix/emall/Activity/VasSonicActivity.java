/*
 * Opens a VasSonicFragment in the container view. It passes the fragment the url and title given
 * to start(), plus a click time taken from the launching intent.
 */
package com.dorsalix.emall.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorsalix.emall.Fragment.BaseWebFragment;
import com.dorsalix.emall.Fragment.VasSonicFragment;
import com.dorsalix.emall.R;

public class VasSonicActivity extends AppCompatActivity {

    private FrameLayout container;

    private BaseWebFragment fragment;


    /**
     * The url and title go into extras that initView reads back under the same keys.
     */
    public static void start(Context context,String url,String title) {
        Intent intent = new Intent(context, VasSonicActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vas_sonic);
        initView();
    }

    private void initView() {
        Intent intent=getIntent();
        String url=intent.getStringExtra("url");
        String title=intent.getStringExtra("title");
        container = findViewById(R.id.container_framelayout);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Bundle bundle = new Bundle();
        fragment = VasSonicFragment.newInstance(bundle);
        // The fragment is tagged with the BaseWebFragment class name, not VasSonicFragment's, so
        // any lookup by tag must use that name.
        transaction.replace(R.id.container_framelayout, fragment,  BaseWebFragment.class.getName());
        // start() never sets "clickTime", so launches through it pass the -1 default. Like the
        // other values, it is added after newInstance already holds the bundle.
        bundle.putLong("clickTime", this.getIntent().getLongExtra("clickTime", -1));
        bundle.putString("url_key", url);
        bundle.putString("title", title);
        transaction.commit();
    }
}
