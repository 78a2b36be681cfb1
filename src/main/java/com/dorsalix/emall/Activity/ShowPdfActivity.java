/*
 * Displays a contract PDF inside a WebView. onCreate configures the WebView and reads a
 * PhotovoltaicContractBean from the "pdf_data" extra. A bean with a file name is shown from the
 * bundled assets through index.html. Otherwise downloadContract fetches the file by contract
 * number and file type into external storage and shows it through mypdf.html. pdfPath stays null
 * until that download succeeds, and the download icon only reacts after that. execute offers
 * another route: it saves a base64 response body to the cache directory and opens it in the
 * bundled pdf.js viewer.
 */
package com.dorsalix.emall.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.PhotovoltaicContractBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.Constants;
import com.dorsalix.emall.Tools.FileDownloader;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ShowPdfActivity extends DSBaseActivity {

    private ImageView img_back;
    private TextView tv_main_title;
    private ImageView img_right;
    private WebView webView;
    /**
     * Read once in onCreate; downloadContract reads its contract number, so it must be set before
     * any download starts.
     */
    private PhotovoltaicContractBean pdf;
    /**
     * Assigned only in the download success callback; until then the download icon's click returns
     * early.
     */
    private String pdfPath;
    /**
     * Intent key whose value must be a Serializable PhotovoltaicContractBean.
     */
    public static final String EXTRA_PDF_DATA = "pdf_data";

    /**
     * Posts with a token and treats the whole response body as base64 PDF data. The data is
     * written to "合同.pdf" in the cache directory and then displayed. Errors and network failures
     * are ignored.
     */
    private void execute() {
        HttpClientManager.getInstance().postFormWithToken(
                "https://mall.example/wxPhotovoltaic/pub/contract/examinePdfBase",
                new HashMap<>(), new ApiCallback() {
                    @Override
                    public void onError(String errorMessage) {

                    }

                    @Override
                    public void onSuccess(Response response, String s) {
                        String fileName = getCacheDir() + "/合同.pdf";
                        saveBase64Pdf(s, fileName);
                    }

                    @Override
                    public void onNetworkFailure(Call call, IOException e) {

                    }

                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**
         * 设置沉浸式 状态栏颜色
         */
        setStatusBarColor("#FFFFFF");
        // loadingDialog comes from the base class; its text is set here, before any download shows
        // it.
        loadingDialog.setHintTextSize(14.0F);
        loadingDialog.setHintText("合同预览中...");


        setContentView(R.layout.activity_show_pdf);
        Intent intent = getIntent();
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(view -> finish());
        tv_main_title = findViewById(R.id.tv_main_title);
        img_right = findViewById(R.id.img_right);
        img_right.setImageResource(R.drawable.ic_down_load);
        img_right.setOnClickListener((v) -> {
            if (null == pdfPath) {
                return;
            }
            ToastUtils.showLongToast("请在手机文件管理进行查看！");
        });
        webView = findViewById(R.id.webView);
        //设置支持javascript
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 允许加载本地文件
        webSettings.setAllowFileAccess(true);
        // 启用 DOM 存储
        webSettings.setDomStorageEnabled(true);
        // 允许 file URL 中的脚本访问其他文件
        webSettings.setAllowFileAccessFromFileURLs(true);
        // Scripts in file pages may read other file URLs, but universal access stays off, so they
        // get no access to content from other origins.
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // 设置 WebView 支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true); // 启用内置缩放
        webSettings.setDisplayZoomControls(false); // 隐藏默认的缩放控件
        pdf = (PhotovoltaicContractBean) intent.getSerializableExtra(EXTRA_PDF_DATA);
        // A missing extra leaves the title unset and the WebView blank.
        if (null != pdf) {
            tv_main_title.setText(pdf.getTrueName());
            String message = pdf.getFileName();
            if (null != message && !"".equals(message)) {
                String pdfUrl = "file:///android_asset/" + message + ".pdf";

                // 加载 assets 中的 PDF 文件
                webView.loadUrl("file:///android_asset/index.html?" + pdfUrl);
            } else {
                // The download icon is made visible only on this branch, because only a downloaded
                // contract has a file on the device.
                img_right.setVisibility(View.VISIBLE);
                downloadContract("https://mall.example/wxPhotovoltaic/pub/contract/examinePdf", Constants.EXTERNAL_STORAGE_PATH + "/签约合同" + pdf.getContractNumber() + ".pdf", pdf.getFileType(), pdf.isLease());

            }

        }


    }

    /**
     * Decodes the base64 text, then copies the bytes to outputPath in 1024-byte chunks. After a
     * flush it opens the pdf.js viewer with that path as the file parameter. The viewer load goes
     * through runOnUiThread because this method can run inside a network callback. An IOException
     * is printed, and in that case the viewer is not loaded.
     */
    public void saveBase64Pdf(String base64Data, String outputPath) {
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        try {
            // 解码 Base64 字符串为字节数组
            byte[] pdfBytes = android.util.Base64.decode(base64Data, android.util.Base64.DEFAULT);
            // 创建字节数组输入流
            ByteArrayInputStream bais = new ByteArrayInputStream(pdfBytes);
            bis = new BufferedInputStream(bais);
            // 创建文件输出流
            File file = new File(outputPath);
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            // 将数据写入文件
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = bis.read(buffer)) != -1) {
                bos.write(buffer, 0, bytesRead);
            }
            bos.flush();
            // The viewer is loaded only after the flush, so it reads a complete file.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + outputPath);
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // 关闭流
            try {
                if (bis != null) bis.close();
                // bos was already flushed above, so closing fos before bos loses no data.
                if (fos != null) fos.close();
                if (bos != null) bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the loading dialog and posts the contract number and file type to the download
     * endpoint, saving the file to SavePath. Both outcomes switch to the UI thread before they
     * touch the dialog or the WebView.
     */
    private void downloadContract(String url, String SavePath, String type, boolean isLease) {

        loadingDialog.show();
        Map params = new HashMap<>();
        params.put("contractNumber", pdf.getContractNumber());

        // 出租合同特殊处理
        if (isLease) {
            // For a lease, type "30" or "40" is requested as "20", and any other type is sent
            // unchanged. For example, lease=true with "40" sends "20", while lease=false with "40"
            // sends "40".
            if ("30".equals(type) || "40".equals(type)) {
                params.put("filetype", "20");
            } else {
                params.put("filetype", type);
            }
        } else {
            params.put("filetype", type);
        }

        FileDownloader.downloadFileWithParams(url, params, SavePath, new FileDownloader.DownloadListener() {
            @Override
            public void onSuccess(String filePath) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Setting pdfPath here is what turns on the download icon's toast.
                        pdfPath = filePath;
                        loadingDialog.dismiss();
                        // mypdf.html receives the saved file's path in its pdfpath query
                        // parameter.
                        webView.loadUrl("file:///android_asset/mypdf.html?pdfpath=" + filePath);
                    }
                });

            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onError(String errorMessage) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        ToastUtils.showLongToast("合同下载失败");
                    }
                });
            }
        });
    }
}
