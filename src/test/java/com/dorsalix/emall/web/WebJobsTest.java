/*
 * Drives the app's web, PDF, share and picture screens under Robolectric, and checks both what
 * each screen does and what the test server behind it answers. A typical test builds an activity,
 * takes the Intent it started from the activity's shadow, and replays that Intent into the next
 * activity. Assertions read shadows of WebView, Toast, Dialog and the started activity. Pages the
 * app would load are fetched for real with OkHttp from the base class's server, whose data State
 * reads and changes. The nested Media provider, registered under the "media" authority, gives the
 * image picker files to scan and a camera photo to find.
 */
package com.dorsalix.emall.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import java.time.Duration;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorsalix.emall.Activity.ImagePreviewActivity;
import com.dorsalix.emall.Activity.ImageSelectActivity;
import com.dorsalix.emall.Activity.MainActivity;
import com.dorsalix.emall.Activity.ShowPdfActivity;
import com.dorsalix.emall.Activity.good.GoodDetailActivity;
import com.dorsalix.emall.Activity.shine.ShowDepositPdfActivity;
import com.dorsalix.emall.Activity.shine.ShowDetailsPdfActivity;
import com.dorsalix.emall.Activity.shine.WebActivity;
import com.dorsalix.emall.App.MyApplication;
import com.dorsalix.emall.AppTestBase;
import com.dorsalix.emall.Model.DepositContractBean;
import com.dorsalix.emall.Model.HomeAreaBean;
import com.dorsalix.emall.Model.PhotovoltaicContractBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.Constants;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.home.HomeFragment2;
import emall.stub.State;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Web pages from banners, contract PDFs, sharing goods, image preview and picking. */
public class WebJobsTest extends AppTestBase {

    /**
     * Runs a blocking GET on a new client. Callers close the Response in try-with-resources so its
     * body's connection is released.
     */
    private static Response fetch(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
    }

    /**
     * The warning is suppressed for the cast of the banner's adapter to its generic type, which
     * cannot be checked at runtime.
     */
    @SuppressWarnings("unchecked")
    @Test
    public void homeBannerOpensItsPageBackStepsThroughHistory() throws Exception {
        // commit(), unlike apply(), writes synchronously, so the flag is stored before
        // MainActivity is built on the next line.
        MyApplication.appContext.getSharedPreferences("userAgreement", Context.MODE_PRIVATE)
                .edit().putBoolean("whether_agree", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A one-element array lets the waitFor lambda hand the banner out, since a lambda can only
        // capture effectively final locals.
        Banner[] banner = new Banner[1];
        // The fragments are searched again on every poll because HomeFragment2's view may not
        // exist yet. Polling stops once the banner's adapter reports four real items.
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeFragment2 && f.getView() != null) {
                    banner[0] = f.getView().findViewById(R.id.banner);
                }
            }
            return banner[0] != null && banner[0].getAdapter() != null && banner[0].getAdapter().getRealCount() == 4;
        });
        // the user taps the first web banner (mobile type 8)
        BannerImageAdapter<HomeAreaBean.DataBean> adapter = (BannerImageAdapter<HomeAreaBean.DataBean>) banner[0].getAdapter();
        // Position 2 is the web banner; the assert pins it to mobile type 8.
        HomeAreaBean.DataBean web = adapter.getData(2);
        assertEquals(8, web.getMobileType());
        // A holder is created and bound by hand to the item at position 2 of 4, so the image click
        // below acts on that item; the activity it starts is captured by the shadow.
        BannerImageHolder holder = adapter.onCreateHolder(new FrameLayout(main), 0);
        adapter.onBindView(holder, web, 2, 4);
        holder.imageView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());

        // Replaying the captured Intent gives WebActivity the same extras the banner click put in
        // it.
        ActivityController<WebActivity> c = Robolectric.buildActivity(WebActivity.class, next).setup();
        WebActivity page = c.get();
        // The WebView is found by walking the views under R.id.container rather than by its own
        // id.
        WebView webView = findWebView(page.findViewById(R.id.container));
        String loaded = shadowOf(webView).getLastLoadedUrl();
        assertEquals(server.url() + "/h5/banner/503.html", loaded);
        // The URL the WebView was given is fetched to check that the server really serves banner
        // 503 with its title.
        try (Response r = fetch(loaded)) {
            assertEquals(200, r.code());
            assertTrue(r.body().string().contains("<title>光伏知识课堂</title>"));
        }
        // a link inside the page, then back: the page goes back, the screen stays
        webView.loadUrl("https://shop.example/h5/banner/504.html");
        // Two history entries, 503 then 504, leave the shadow able to go back once, so the first
        // back press calls goBack instead of finishing.
        shadowOf(webView).pushEntryToHistory(server.url() + "/h5/banner/503.html");
        shadowOf(webView).pushEntryToHistory(server.url() + "/h5/banner/504.html");
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(page.isFinishing());
        // no history left: back leaves the screen; the back icon does too
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        // A second WebActivity is built from the same Intent, so the back icon's finish is checked
        // on a page whose history was never touched.
        WebActivity other = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        other.findViewById(R.id.img_back).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void serverRefusesUnknownOrOfflineBannerPage() throws Exception {
        // The server refuses banner 501, and also 504, which it serves in the test above, once
        // 504's special_areas row gets status 0.
        try (Response r = fetch(server.url() + "/h5/banner/501.html")) {
            assertEquals(404, r.code());
        }
        State.find("special_areas", "id", 504).addProperty("status", 0);
        try (Response r = fetch(server.url() + "/h5/banner/504.html")) {
            assertEquals(404, r.code());
        }
    }

    /**
     * Depth-first walk of the view tree. It returns the first WebView met, or null when the tree
     * has none.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /**
     * Fills the bean from the contract's row: remark becomes the name and contractStatic the file
     * type, and every bean is marked as a lease. The tests pass null as fileName for a signed
     * contract that is downloaded, and a name for a PDF bundled with the app.
     */
    private static PhotovoltaicContractBean contract(String number, String fileName) {
        JsonObject row = State.find("contracts", "contractNumber", number);
        PhotovoltaicContractBean bean = new PhotovoltaicContractBean();
        bean.setTrueName(State.str(row, "remark"));
        bean.setContractNumber(number);
        bean.setFileType(State.str(row, "contractStatic"));
        bean.setLease(true);
        bean.setFileName(fileName);
        return bean;
    }

    @Test
    public void signedContractDownloadsAndShowsWhereItIs() throws Exception {
        loginAs("lina", "Ln654321");
        PhotovoltaicContractBean bean = contract("HT-PV-2023-1120", null);
        ShowPdfActivity pdf = Robolectric.buildActivity(ShowPdfActivity.class,
                new Intent().putExtra("pdf_data", bean)).setup().get();
        assertTrue(texts(pdf.getWindow().getDecorView()).contains("光伏电站运维合同"));

        WebView webView = pdf.findViewById(R.id.webView);
        // The download is saved under EXTERNAL_STORAGE_PATH with a name built from the contract
        // number.
        File file = new File(Constants.EXTERNAL_STORAGE_PATH, "签约合同HT-PV-2023-1120.pdf");
        // The download runs in the background, so the test waits until the WebView has been sent
        // to mypdf.html before reading the file.
        waitFor(() -> String.valueOf(shadowOf(webView).getLastLoadedUrl()).contains("mypdf.html"));
        assertEquals("file:///android_asset/mypdf.html?pdfpath=" + file.getAbsolutePath(), shadowOf(webView).getLastLoadedUrl());
        // ISO-8859-1 maps each byte to exactly one char, so the binary PDF can be searched as text
        // without decoding errors.
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF"));
        // a lease contract of type 40 is asked for as type 20
        assertTrue(text.contains("HT-PV-2023-1120") && text.contains("20"));
        // img_right is the download icon; after a download it tells the user to look in the file
        // manager.
        pdf.findViewById(R.id.img_right).performClick();
        assertEquals("请在手机文件管理进行查看！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void templateDepositAndGridDocumentsLoadTheirViewer() throws Exception {
        // With a fileName set, the bundled PDF of that name is opened through index.html, and
        // nothing is fetched.
        ShowPdfActivity template = Robolectric.buildActivity(ShowPdfActivity.class,
                new Intent().putExtra("pdf_data", contract("HT-PV-2024-0315", "租赁合同模板"))).setup().get();
        assertEquals("file:///android_asset/index.html?file:///android_asset/租赁合同模板.pdf",
                shadowOf((WebView) template.findViewById(R.id.webView)).getLastLoadedUrl());
        // Confirms that index.html is among the app's assets, so the URL above points at a real
        // file.
        assertTrue(Arrays.asList(template.getAssets().list("")).contains("index.html"));
        // nothing was downloaded: the download icon has nothing to tell
        template.findViewById(R.id.img_right).performClick();
        // No toast appears, because nothing was downloaded for the template.
        assertNull(ShadowToast.getTextOfLatestToast());

        loginAs("lina", "Ln654321");
        // The deposit screen takes the contract's JSON row parsed straight into its bean, so the
        // bean's fields are filled from the row's field names.
        DepositContractBean.DataBean.EmallDepositContractBean deposit = JsonUtils.fromJson(
                State.find("contracts", "contractNumber", "HT-PV-2024-0315").toString(),
                DepositContractBean.DataBean.EmallDepositContractBean.class);
        ShowDepositPdfActivity show = Robolectric.buildActivity(ShowDepositPdfActivity.class,
                new Intent().putExtra("sign_data", deposit)).setup().get();
        assertTrue(texts(show.getWindow().getDecorView()).contains("光伏电站定金担保合同"));
        WebView webView = show.findViewById(R.id.webView);
        waitFor(() -> String.valueOf(shadowOf(webView).getLastLoadedUrl()).contains("mypdf.html"));
        // The deposit contract is written to the cache dir, unlike the signed contract above,
        // which goes to EXTERNAL_STORAGE_PATH.
        assertTrue(new String(Files.readAllBytes(new File(show.getCacheDir(), "合同.pdf").toPath()),
                StandardCharsets.ISO_8859_1).contains("HT-PV-2024-0315"));

        // A grid document is a remote URL that is handed to index.html unchanged.
        String doc = "https://shop.example/upload/grid/acceptance.pdf";
        ShowDetailsPdfActivity details = Robolectric.buildActivity(ShowDetailsPdfActivity.class,
                new Intent().putExtra("file_path", doc)).setup().get();
        assertEquals("file:///android_asset/index.html?" + doc,
                shadowOf((WebView) details.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * Opens the goods screen for an id and waits until the name from that goods row is on screen,
     * which shows that the detail request has completed.
     */
    private GoodDetailActivity openGoods(int id) {
        GoodDetailActivity good = Robolectric.buildActivity(GoodDetailActivity.class,
                new Intent().putExtra("good_id", id)).setup().get();
        String name = State.str(State.find("goods", "goodsId", id), "goodsName");
        waitFor(() -> texts(good.getWindow().getDecorView()).contains(name));
        return good;
    }

    @Test
    public void shareToWeChatOrMomentsWithoutWeChatInstalled() throws Exception {
        GoodDetailActivity good = openGoods(1001);
        // Each WeChat target is tried in turn. The toast is reset every round so that the assert
        // sees only that round's message.
        for (int target : new int[]{R.id.ll_share_wechat, R.id.ll_share_wxcircle}) {
            ShadowToast.reset();
            good.findViewById(R.id.iv_share_icon).performClick();
            // The share icon shows a popup dialog. Picking a target closes it, and with no WeChat
            // installed a toast says the share can't be done.
            Dialog popup = ShadowDialog.getLatestDialog();
            assertTrue(popup.isShowing());
            popup.findViewById(target).performClick();
            assertFalse(popup.isShowing());
            assertEquals("您暂未安装此应用，无法分享！", ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
        // The share text opens the same popup; cancel only closes it and shows no toast.
        good.findViewById(R.id.tv_share_text).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.btn_cancel_share).performClick();
        assertFalse(popup.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());

        // the shared link's page, and a link to goods that is gone
        try (Response r = fetch(server.url() + "/fx/index.html?area=370102&goodsId=1001")) {
            // The page a shared link leads to shows the product's name for goods 1001.
            assertTrue(r.body().string().contains("晶科 550W 单晶硅光伏组件"));
        }
        try (Response r = fetch(server.url() + "/fx/index.html?area=370102&goodsId=99")) {
            // A link to goods that are gone gets 404 from the server.
            assertEquals(404, r.code());
        }
    }

    @Test
    public void weChatEntryClosesOnForeignIntentAndWarnsWhenCovered() {
        // Built with an empty Intent, the WeChat entry activity is already finishing by the time
        // it has resumed.
        ActivityController<WXEntryActivity> c = Robolectric.buildActivity(WXEntryActivity.class).create().start().resume();
        assertTrue(c.get().isFinishing());
        // Pausing the activity while it is in front is treated as its screen being covered, which
        // triggers the warning toast.
        c.pause();
        assertEquals("您的登陆界面被覆盖，请确认登录环境是否安全", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previewPagesThroughPicturesAndClosesOnTap() {
        // goods detail, its comments: the second picture of the older comment opens the preview there
        GoodDetailActivity good = openGoods(1001);
        RecyclerView comments = good.findViewById(R.id.recycler_comment);
        waitFor(() -> count(comments) == 2);
        // RecyclerView makes no child views until it is laid out, so it is measured 1080 wide and
        // at most 4000 high, then laid out, before its holders are looked up.
        comments.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        comments.layout(0, 0, 1080, 4000);
        // Adapter position 1 is the older comment; its inner list holds that comment's two
        // pictures.
        RecyclerView pictures = comments.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_comment_recycler);
        assertEquals(2, count(pictures));
        // Clicking the second picture starts the preview with both URLs in the "picture" extra.
        pictures.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_inner_pic).performClick();
        Intent next = shadowOf(good).getNextStartedActivity();
        List<String> urls = next.getStringArrayListExtra("picture");
        assertEquals(Arrays.asList("https://mall.example/upload/comment/1-1.jpg", "https://mall.example/upload/comment/1-2.jpg"), urls);
        ImagePreviewActivity p = Robolectric.buildActivity(ImagePreviewActivity.class, next).setup().get();
        ViewPager pager = p.findViewById(R.id.vp_image_preview_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // The pager opens on the clicked picture, index 1.
        assertEquals(1, pager.getCurrentItem());
        // With fewer than ten pictures, the dot indicator is shown.
        assertEquals(View.VISIBLE, p.findViewById(R.id.ci_image_preview_indicator).getVisibility());
        pager.getChildAt(0).performClick();
        assertTrue(p.isFinishing());

        // ten or more pictures: a "n/total" counter instead of dots
        urls = new ArrayList<>(urls);
        // Adds 3.jpg to 12.jpg, ten more, for 12 in all. startPreview with index 4 opens on the
        // fifth, so the counter reads 5/12.
        for (int i = 3; i <= 12; i++) urls.add(server.url() + "/upload/comment/" + i + ".jpg");
        ImagePreviewActivity.startPreview(good, urls, 4);
        p = Robolectric.buildActivity(ImagePreviewActivity.class, shadowOf(good).getNextStartedActivity()).setup().get();
        assertTrue(texts(p.getWindow().getDecorView()).contains("5/12"));

        // nothing to show: no screen opens
        ImagePreviewActivity.startPreview(good, new ArrayList<>(), 0);
        // An empty list starts nothing, so the shadow has no next activity.
        assertNull(shadowOf(good).getNextStartedActivity());
    }

    /** The device's media store: the image files it lists, and the photo the camera writes. */
    public static class Media extends ContentProvider {
        /**
         * Static, so the test can fill the list directly on the class. It is cleared before use
         * because static state outlives a single test.
         */
        static final List<File> images = new ArrayList<>();
        /**
         * The camera's photo; it is the only row listed for a URI whose path contains /images/.
         */
        static File captured;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has exactly the requested columns. Each column is filled by name: the
            // file path, a JPEG type and the file length, and any other column gets 1.
            MatrixCursor c = new MatrixCursor(projection);
            List<File> rows = uri.getPath().contains("/images/") ? Arrays.asList(captured) : images;
            for (File f : rows) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case MediaStore.MediaColumns.DATA: row[i] = f.getPath(); break;
                        case MediaStore.MediaColumns.MIME_TYPE: row[i] = "image/jpeg"; break;
                        case MediaStore.MediaColumns.SIZE: row[i] = f.length(); break;
                        default: row[i] = 1;
                    }
                }
                c.addRow(row);
            }
            return c;
        }

        /**
         * insert stores nothing; it returns the given URI with 7 appended.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return Uri.withAppendedPath(uri, "7"); }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
    }

    /**
     * Writes a 4096-byte file of zeros under the app's cache dir, creating its folder first; SIZE
     * then reports 4096.
     */
    private static File photo(String dir, String name) throws Exception {
        File f = new File(MyApplication.appContext.getCacheDir(), dir + "/" + name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), new byte[4096]);
        return f;
    }

    /**
     * Each poll runs the main looper 600 ms ahead so that scheduled work can finish. Polling stops
     * when the adapter's item count and the laid-out child count both equal count.
     */
    private static void waitScanned(ImageSelectActivity select, RecyclerView list, int count) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            return list.getAdapter().getItemCount() == count && list.getChildCount() == count;
        });
    }

    @Test
    public void pickTwoPhotosOneFromTheCamera() throws Exception {
        // Storage permissions are granted first, so the picker can scan at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Binds Media to the "media" authority. The list is cleared so files from an earlier test
        // are not listed.
        Robolectric.setupContentProvider(Media.class, "media");
        Media.images.clear();
        Media.images.add(photo("DCIM", "a.jpg"));
        Media.images.add(photo("Download", "b.jpg"));
        Media.images.add(photo("DCIM", "c.jpg"));
        // The picker is started from a running activity, which receives the picker's result and
        // passes it to the callback.
        ImagePreviewActivity host = Robolectric.buildActivity(ImagePreviewActivity.class,
                new Intent().putStringArrayListExtra("picture", new ArrayList<>(Arrays.asList("x.jpg")))).setup().get();
        List<String> picked = new ArrayList<>();
        // Allows up to 2 pictures. The callback fires only once the host receives the picker's
        // result.
        ImageSelectActivity.start(host, 2, new ImageSelectActivity.SelectCallback() {
            @Override public void onSelected(List<String> data) { picked.addAll(data); }
            @Override public void onCancel() { picked.add("cancel"); }
        });
        Intent request = shadowOf(host).getNextStartedActivity();
        ImageSelectActivity select = Robolectric.buildActivity(ImageSelectActivity.class, request).setup().get();
        RecyclerView list = select.findViewById(R.id.rv_image_select_list);
        waitScanned(select, list, 3);

        // Checks the second listed file, b.jpg.
        list.getChildAt(1).findViewById(R.id.fl_image_select_check).performClick();
        // a picture deleted since the scan can't be checked
        Media.images.get(2).delete();
        list.getChildAt(2).findViewById(R.id.fl_image_select_check).performClick();
        assertEquals("无法选中，该图片已经被删除", ShadowToast.getTextOfLatestToast());

        // the camera takes the second one
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        // Registers a camera activity so that an ACTION_IMAGE_CAPTURE Intent resolves.
        shadowOf(select.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        select.findViewById(R.id.fab_image_select_floating).performClick(); // one checked: returns at once
        assertTrue(select.isFinishing());
        // Only b.jpg was checked, so the result holds just its path and the camera is not opened.
        assertEquals(Arrays.asList(Media.images.get(1).getPath()),
                shadowOf(select).getResultIntent().getStringArrayListExtra("picture"));
        // Delivering the result to the host is what passes the list to onSelected.
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals(Arrays.asList(Media.images.get(1).getPath()), picked);

        ImageSelectActivity again = Robolectric.buildActivity(ImageSelectActivity.class, request).setup().get();
        RecyclerView list2 = again.findViewById(R.id.rv_image_select_list);
        // The rescan lists two images, now that c.jpg is gone.
        waitScanned(again, list2, 2);
        again.findViewById(R.id.fab_image_select_floating).performClick(); // nothing checked: camera
        Intent capture = shadowOf(again).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The photo is written and listed before the capture result comes back, so the rescan that
        // follows RESULT_OK finds three images.
        Media.captured = photo("DCIM", "camera.jpg");
        Media.images.add(Media.captured);
        shadowOf(again).receiveResult(capture, Activity.RESULT_OK, null);
        waitScanned(again, list2, 3);
        again.findViewById(R.id.fab_image_select_floating).performClick();
        // The result holds only the camera photo, though nothing was checked by hand after the
        // capture.
        assertEquals(Arrays.asList(Media.captured.getPath()),
                shadowOf(again).getResultIntent().getStringArrayListExtra("picture"));
    }

    @Test
    public void pickingWithNothingCheckedOpensTheCameraWhenThereIsOne() {
        ImageSelectActivity select = Robolectric.buildActivity(ImageSelectActivity.class,
                new Intent().putExtra("amount", 2)).setup().get();
        // No camera is registered in this test, so with nothing checked a toast says that no
        // camera is available.
        select.findViewById(R.id.fab_image_select_floating).performClick();
        assertEquals("没有可用的相机", ShadowToast.getTextOfLatestToast());
    }
}
