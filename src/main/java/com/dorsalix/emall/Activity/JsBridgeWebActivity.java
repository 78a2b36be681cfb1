/*
 * Hosts a WebFragment inside a frame container and loads the url passed through start. initView
 * stores the url under url_key in the Bundle given to WebFragment.newInstance, then adds the
 * fragment by its class name. onKeyDown offers every key press to the fragment first and falls
 * back to normal activity handling when the fragment does not consume it.
 */
package com.dorsalix.emall.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.dorsalix.emall.Fragment.BaseWebFragment;
import com.dorsalix.emall.Fragment.WebFragment;
import com.dorsalix.emall.R;

public class JsBridgeWebActivity extends AppCompatActivity {

    /**
     * 跳转页面
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, JsBridgeWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    private FrameLayout frameContainer;
    private BaseWebFragment webFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vas_sonic);

        initView();
    }


    private void initView() {
        String url = getIntent().getStringExtra("url");
        frameContainer = findViewById(R.id.container_framelayout);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        webFragment = WebFragment.newInstance(bundle);
        transaction.replace(R.id.container_framelayout, webFragment, WebFragment.class.getName());

        // The url is put into the same Bundle object that was passed to newInstance, after that
        // call and before the transaction's commit call.
        bundle.putString("url_key", url);
        transaction.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the fragment returns true the key is consumed here; in all other cases, including a
        // null fragment, default handling applies.
        if (webFragment != null) {
            boolean isProcessed = webFragment.handleKeyDown(keyCode, event);
            if (isProcessed) {
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
