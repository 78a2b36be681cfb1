/*
 * Renders a product's introduction as HTML in a WebView and registers its root view as page 0 of a
 * CustomViewpager. Content arrives through one of three loaders. setContent rewrites
 * protocol-relative links to https, setStoreContent points relative image paths at a fixed host,
 * and setImageList builds one image per paragraph. All three wrap the result in a minimal page and
 * load it with no base URL, so relative links have nothing to resolve against. Each loader needs
 * initViews to have run, because that is where the WebView is found and configured.
 */
package app.good.detail;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Widget.CustomViewpager;

import java.util.List;

/**
 * 商品介绍，用WebView展示
 */
public class GoodIntroFragment extends BaseLazyFragment {

    public static final String CONTENT_KEY = "good_intro_content";
    private WebView webView;
    private View rootView;
    private CustomViewpager viewPager;

    /**
     * Adds a device-width viewport and zeroes all margins and padding so the content fills the
     * width. The markup is inserted as is, with no escaping.
     */
    private String wrapHtml(String html) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width\"> <style>*{margin:0;padding:0;}</style></head><body>" + html + "</body></html>";
    }

    /**
     * 处理可能缺少协议的链接
     */
    public static String fixProtocolRelativeUrls(String htmlString) {
        // Null becomes an empty string, so wrapping still produces a valid empty page.
        if (htmlString == null) {
            return "";
        }

        return htmlString.replaceAll("cssurl='//", "cssurl='https://")
                .replaceAll("src='//", "src='https://")
                .replaceAll("href='//", "href='https://")
                .replaceAll("src=\"//", "src=\"https://");
    }

    /**
     * 为相对路径请求的图片做补充
     */
    public static String prependImageHost(String htmlString) {

        if (htmlString == null) {
            return "";
        }

        return htmlString.replaceAll("src=\"/", "src=\"https://mall.example/");
    }

    /**
     * WebView配置
     */
    private void setupWebSettings() {
        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Every request from this WebView reports a desktop Firefox user agent.
        settings.setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:54.0) Gecko/20100101 Firefox/54.0");

        webView.setWebChromeClient(new WebChromeClient());
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
    }

    public void setContent(String html) {
        String processedHtml = fixProtocolRelativeUrls(html);
        processedHtml = wrapHtml(processedHtml);
        // 加载HTML内容到WebView
        webView.loadDataWithBaseURL(null, processedHtml, "text/html", "utf-8", null);
    }

    /**
     * 加载商品详情内容
     */
    public void setStoreContent(String html) {

        String processedHtml = prependImageHost(html);
        processedHtml = wrapHtml(processedHtml);
        if (!processedHtml.contains("http")) {
            processedHtml = processedHtml.replaceAll("src=\"", "src=\"https://mall.example/");
        }

        // 加载HTML内容到WebView
        webView.loadDataWithBaseURL(null, processedHtml, "text/html", "utf-8", null);
    }

    @Override
    protected void initViews() {
        webView = findViewById(R.id.webView);
        setupWebSettings();
    }

    /**
     * Registers at index 0; if this runs before onCreateView, rootView is still null and
     * onCreateView registers again.
     */
    public void setViewPager(CustomViewpager viewPager) {
        this.viewPager = viewPager;

        if (viewPager != null) {
            viewPager.addPageView(rootView, 0);
        }
    }

    /**
     * Each URL goes unescaped into its own paragraph, and an empty list loads a blank page. URLs
     * must be absolute, because no base URL is given.
     */
    public void setImageList(List<String> imageList) {
        String imageContent = "";
        for (int i = 0; i < imageList.size(); i++) {
            imageContent += "<p><img src=\"" + imageList.get(i) + "\"/></p>";
        }
        imageContent = wrapHtml(imageContent);
        webView.loadDataWithBaseURL(null, imageContent, "text/html", "utf-8", null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The WebView is detached from its parent before destroy, after loading, scripts and
            // history have been stopped or cleared.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.loadUrl("");
            webView.removeAllViews();

            // Any failure in destroy is printed and swallowed so the rest of the fragment teardown
            // still runs.
            try {
                webView.destroy();
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registers the newly inflated view at index 0 when the pager was set earlier.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (viewPager != null) {
            viewPager.addPageView(rootView, 0);
        }

        return rootView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.good_intro_view;
    }

}
