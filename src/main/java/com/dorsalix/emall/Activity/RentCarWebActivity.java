/*
 * Hosts one RentCarWebFragment in the container view, built from the url that start() passes in.
 * The fragment is kept in a field so that onKeyDown can offer it each key press before the
 * activity handles it.
 */
package com.dorsalix.emall.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorsalix.emall.App.KeyEventHandler;
import com.dorsalix.emall.Fragment.BaseWebFragment;
import com.dorsalix.emall.Fragment.RentCarWebFragment;
import com.dorsalix.emall.R;

public class RentCarWebActivity extends AppCompatActivity {

    private FrameLayout container;

    private BaseWebFragment fragment;

    /**
     * Callers open the page through here. The url travels as the "url" extra, which initView reads
     * back.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, RentCarWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vas_sonic);
        initView();
    }

    private void initView() {
        String url = getIntent().getStringExtra("url");
        container = findViewById(R.id.container_framelayout);

        FragmentManager fm = getSupportFragmentManager();

        FragmentTransaction transaction = fm.beginTransaction();

        Bundle bundle = new Bundle();
        // The url goes into this bundle only after newInstance has received it. The fragment finds
        // "url_key" only if it keeps this same Bundle object.
        fragment = RentCarWebFragment.newInstance(bundle);
        transaction.replace(R.id.container_framelayout, fragment, RentCarWebFragment.class.getName());
        bundle.putString("url_key", url);
        transaction.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment gets the first claim on every key. If it returns true, the event stops
        // here. Otherwise the activity's default handling runs, as it also does when no fragment
        // exists.
        KeyEventHandler currentFragment = fragment;
        if (currentFragment != null) {
            if (currentFragment.onKeyDown(keyCode, event))
                return true;
            else
                return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
