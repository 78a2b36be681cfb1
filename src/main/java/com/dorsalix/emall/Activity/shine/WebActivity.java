/*
 * Shows one web page in an AgentWeb view placed inside the container layout, loading the URL
 * passed under EXTRA_WEB_URL. The activity forwards its pause, resume and destroy callbacks, and
 * its key presses, to AgentWeb, so the web view follows the activity's lifecycle and can handle
 * keys first. An exit confirmation dialog is built on first use and reused; its confirm button
 * finishes the activity.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Widget.CustomWebLayout;

/**
 * 网页
 */
public class WebActivity extends DSBaseActivity {

   /**
    * Built in onCreate and used by every lifecycle and key method, so those methods rely on
    * onCreate having completed.
    */
   protected AgentWeb agentWeb;

   public static final String EXTRA_WEB_URL = "web_url";

   private LinearLayout container;
   private ImageView backIcon;

   private AlertDialog exitDialog;

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_webbase);
      container = findViewById(R.id.container);
      backIcon = findViewById(R.id.img_back);
      // The toolbar's back icon closes the page outright instead of going back in the web history.
      backIcon.setOnClickListener(v -> finish());
      if (getSupportActionBar() != null) {
         getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      }
      String url = getIntent().getStringExtra(EXTRA_WEB_URL);

      // MATCH_PARENT for both sizes, so the web view fills the container.
      agentWeb = AgentWeb.with(WebActivity.this)
         .setAgentWebParent(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
         .useDefaultIndicator()
         .setWebViewClient(webViewClient)
         .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
         .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
         .setWebLayout(new CustomWebLayout(this))
         .interceptUnkownUrl()
         .createAgentWeb()
         .ready()
         .go(url);
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // The web view is torn down after the superclass onDestroy has run.
      agentWeb.getWebLifeCycle().onDestroy();
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // AgentWeb gets the key first. When it reports the key handled, such as back while the page
      // has history to return to, the activity's default handling is skipped.
      if (agentWeb.handleKeyEvent(keyCode, event)) {
         return true;
      }
      return super.onKeyDown(keyCode, event);
   }

   @Override
   protected void onPause() {
      // The web view is paused before the superclass onPause runs.
      agentWeb.getWebLifeCycle().onPause();
      super.onPause();
   }

   @Override
   protected void onResume() {
      // Resumed before the superclass onResume, in the same order as onPause.
      agentWeb.getWebLifeCycle().onResume();
      super.onResume();
   }


   /**
    * 退出确认框
    */
   private void showExitDialog() {
      // The dialog is created on the first call only and kept in exitDialog, so later calls show
      // the same instance.
      if (exitDialog == null) {
         exitDialog = new AlertDialog.Builder(this)
            .setMessage("您确定要关闭该页面吗?")
            .setNegativeButton("再逛逛", new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog, int which) {
                  if (exitDialog != null) {
                     exitDialog.dismiss();
                  }
               }
            })
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog, int which) {
                  if (exitDialog != null) {
                     exitDialog.dismiss();
                  }

                  // finish comes after dismiss so the dialog is closed before the activity goes
                  // away.
                  finish();
               }
            })
            .create();
      }
      exitDialog.show();
   }


   protected String killIfDebugged() {
      return "";
   }

   public String hideKeyboard() {
      return "";
   }

   //跳转网页
   public static void start(Context context, String article_id) {
      // The value passed as article_id is stored under EXTRA_WEB_URL, and onCreate loads it as the
      // page address.
      Intent intent = new Intent(context, WebActivity.class);
      intent.putExtra(EXTRA_WEB_URL, article_id);
      context.startActivity(intent);
   }

   /**
    * WebViewClient主要帮助WebView处理各种通知、请求事件的
    */
   private WebViewClient webViewClient = new WebViewClient() {
      /**
       * 控制链接是否拦截
       */
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

         //目前不做拦截
         return super.shouldOverrideUrlLoading(view, request);
      }

      @Override
      public void onLoadResource(WebView view, String url) {
         super.onLoadResource(view, url);
      }

      // Overridden with an empty body, so page-start events get no handling here.
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
      }

   };

   private WebChromeClient webChromeClient = new WebChromeClient() {
      @Override
      public void onReceivedTitle(WebView view, String title) {
         super.onReceivedTitle(view, title);
      }
   };

}
