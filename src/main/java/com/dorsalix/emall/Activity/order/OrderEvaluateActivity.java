/*
 * Lets a buyer rate one ordered item on goods, delivery and service, write a text review, attach
 * up to three pictures and submit it through SaveEvaluatePresenter. The order item arrives as a
 * serializable extra and fills the header. The confirm click validates the text and all three
 * scores, then either submits at once or first uploads every selected picture. Upload results come
 * back one by one through showOrderError, which joins them into a comma list and submits when all
 * have arrived. A successful save posts a RefreshEvent and closes the screen.
 */
package com.dorsalix.emall.Activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.Evaluation;
import com.dorsalix.emall.Model.HttpResBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.ImageCompressor;
import com.dorsalix.emall.Tools.ImageLoader;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.GlideImageLoader;
import com.dorsalix.emall.Tools.UserInfoPrefs;

import app.adapter.PickPictureAdapter;
import app.event.RefreshEvent;
import app.view.contract.order.OrderDetailView;
import app.order.presenter.SaveEvaluatePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.greenrobot.eventbus.EventBus;

public class OrderEvaluateActivity extends DSBaseActivity implements OrderDetailView {

    public static final String EXTRA_ORDER_ID = "order_id";
    private MaterialRatingBar ratingGoods;
    private MaterialRatingBar ratingLogistics;
    private MaterialRatingBar ratingService;
    private TextView btnConfirm;
    private String TAG = "OrderEvaluateActivity.class";
    /**
     * Current picture selection, shared with the picker (passed back as preselection), the grid
     * adapter, the upload loop and the upload count check.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    PickPictureAdapter pictureAdapter;
    ImageView goodsImage;
    private Switch anonymousSwitch;
    TextView goodsTitle;
    TextView goodsSpec;
    TextView goodsPriceView;
    TextView goodsNumberView;
    private TextView titleView;
    private ImageView backButton;
    private TextView storeName;
    private EditText contentEdit;
    RecyclerView pictureRecycler;
    /**
     * Anonymous flag sent as a string. It starts as "0", the switch writes "0" when checked and
     * "1" when unchecked.
     */
    String evaluateIsAnonymous = "0";

    /**
     * Order item read from the intent in initView. While it is null the header stays empty and
     * submitEvaluate sends nothing.
     */
    Evaluation.DataBeanX.DataBean orderData = null;

    /**
     * Rejects any typed or pasted chunk whose text matches one of the listed character ranges. The
     * matcher scans the whole incoming sequence, so one matching character drops the entire paste.
     */
    InputFilter emojiFilter = new InputFilter() {
        Pattern pattern = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence charSequence, int start, int end,
                                   Spanned spanned, int dstart, int dend) {
            Matcher matcher = pattern.matcher(charSequence);
            if (matcher.find()) {
                ToastUtils.showShortToast("不支持输入表情");
                // Returning an empty string discards the inserted text, and returning null below
                // keeps it unchanged.
                return "";
            }
            return null;
        }
    };

    /**
     * Scores stay 0 until their rating bar changes. The confirm handler treats 0 as not rated.
     */
    int goodsScore = 0;
    int logisticsScore = 0;
    int serviceScore = 0;
    String evaluateContent = null;
    /**
     * Comma-separated upload results, built in showOrderError and reset before each upload round.
     */
    private String uploadedImageIds = "";

    SaveEvaluatePresenter presenter;
    List<String> uploadedUrls = new ArrayList<>();

    /**
     * Opens the gallery for images only, with at most three and at least one picture. The current
     * selection is shown as already picked. The result returns to onActivityResult under request
     * code 188.
     */
    private void openPicturePicker() {
        PictureSelector.create(this)
                .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
                .imageEngine(GlideImageLoader.getInstance())
                .isWeChatStyle(true)
                .isUseCustomCamera(false)
                .setLanguage(-1)
                .isAutomaticTitleRecyclerTop(false)
                .enableCrop(false)
                .isOriginalImageControl(false)
                .isMaxSelectEnabledMask(false)
                .maxSelectNum(3)
                .minSelectNum(1)
                .minVideoSelectNum(1)
                .maxVideoSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .isPageStrategy(true)
                .recordVideoSecond(10)
                .isSingleDirectReturn(false)
                .previewImage(true)
                .enablePreviewAudio(true)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(true)
                .setCircleStrokeWidth(3)
                .compress(true)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionData(selectedMedia)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .videoMaxSecond(15)
                .videoMinSecond(10)
                .isDragFrame(false)
                .forResult(188);
    }

    private void fillOrderHeader() {
        if (this.orderData != null) {
            this.storeName.setText("订单号：" + this.orderData.getOrderNumber());
            // Image paths that do not contain "http" are treated as relative and get the host
            // prefix; full URLs are used as they are.
            if (this.orderData.getGoodsImg().contains("http")) {
                ImageLoader.loadRoundedCornerImage(this, this.orderData.getGoodsImg(), this.goodsImage, 5);
            } else {
                ImageLoader.loadRoundedCornerImage(this, "https://images.example" + this.orderData.getGoodsImg(), this.goodsImage, 5);
            }

            this.goodsTitle.setText(this.orderData.getGoodsName());
            this.goodsSpec.setText(this.orderData.getSpecInfo());
            this.goodsPriceView.setText("￥" + CommonUtils.formatMoney(Double.valueOf(this.orderData.getGoodsPrice())));
            this.goodsNumberView.setText("x" + this.orderData.getGoodsNum());
        }
    }

    private void bindRatingListeners() {
        this.anonymousSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    OrderEvaluateActivity.this.evaluateIsAnonymous = "0";
                } else {
                    OrderEvaluateActivity.this.evaluateIsAnonymous = "1";
                }

            }
        });

        this.ratingGoods.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                // The cast truncates the float rating, for example 3.5 becomes 3 and 0.5 becomes
                // 0, and 0 then fails the confirm check.
                OrderEvaluateActivity.this.goodsScore = (int) rating;
            }
        });

        this.ratingLogistics.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                OrderEvaluateActivity.this.logisticsScore = (int) rating;
            }
        });

        this.ratingService.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                OrderEvaluateActivity.this.serviceScore = (int) rating;
            }
        });
    }

    private void initPictureList() {
        pictureRecycler = findViewById(R.id.order_evaluate_picture);
        // Three columns, matching the three-picture limit of the picker.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        pictureRecycler.setLayoutManager(manager);
        pictureAdapter = new PickPictureAdapter(this);
        pictureRecycler.setAdapter(pictureAdapter);
    }


    /**
     * Builds the request body from the order item, the current scores, anonymity flag and trimmed
     * text, and the joined upload results. Scores go in as ints and the rest mostly as the item's
     * own values. With no pictures the image field is the empty string.
     */
    private void submitEvaluate() {
        if (this.orderData != null) {
            Map<Object, Object> map = new HashMap<>();
            map.put("evaluateParm2", uploadedImageIds);
            map.put("goodsImg", this.orderData.getGoodsImg());
            map.put("goodsPrice", this.orderData.getGoodsPrice());
            map.put("orderNum", this.orderData.getOrderNumber());
            map.put("orderGoodsid", this.orderData.getOrderGoodsId());
            map.put("goodsId", this.orderData.getGoodsId());
            map.put("goodsSku", this.orderData.getGoodsSku());
            map.put("goodsName", this.orderData.getGoodsName());
            map.put("evaluateIsanonymous", this.evaluateIsAnonymous);
            map.put("evaluateScoreDesc", this.goodsScore);
            map.put("evaluateScoreDelivery", this.logisticsScore);
            map.put("evaluateScoreService", this.serviceScore);
            map.put("orderid", this.orderData.getOrderId());
            map.put("storeid", this.orderData.getStoreId());
            map.put("storeName", this.orderData.getStorename());
            // The user id comes from stored preferences, not from the order item.
            map.put("userId", UserInfoPrefs.getParentUserId());
            map.put("evaluateContent", this.evaluateContent);
            map.put("goodsNum", this.orderData.getGoodsNum());
            map.put("goodsSpecinfo", this.orderData.getSpecInfo());
            if (this.presenter != null) {
                this.presenter.saveEvaluate(map);
            }

        }
    }

    private void initView() {
        this.backButton = findViewById(R.id.img_back);
        // The activity itself is the click listener; clicks are handled in onViewClick.
        this.backButton.setOnClickListener(this);
        this.titleView = findViewById(R.id.tv_main_title);
        this.titleView.setText("发表评价");
        this.storeName = findViewById(R.id.order_evaluate_store_name);
        this.goodsImage = findViewById(R.id.order_evaluate_img);
        this.goodsTitle = findViewById(R.id.order_evaluate_title);
        this.goodsSpec = findViewById(R.id.order_evaluate_type);
        this.goodsPriceView = findViewById(R.id.order_evaluate_price);
        this.goodsNumberView = findViewById(R.id.order_evaluate_number);
        this.contentEdit = findViewById(R.id.edit_evaluate);
        // Replaces any filters the EditText had with the single emoji filter.
        this.contentEdit.setFilters(new InputFilter[]{this.emojiFilter});
        this.anonymousSwitch = findViewById(R.id.swicth);
        initPictureList();
        this.btnConfirm = findViewById(R.id.btn_confirm);
        this.btnConfirm.setOnClickListener(this);
        this.ratingGoods = findViewById(R.id.ratingbar_goods);
        this.ratingLogistics = findViewById(R.id.ratingbar_wuliu);
        this.ratingService = findViewById(R.id.ratingbar_service);
        Intent intent = getIntent();
        // The extra named order_id holds the whole serialized item, not just an id. Without it
        // orderData stays null.
        if (intent.hasExtra(EXTRA_ORDER_ID)) {
            this.orderData = (Evaluation.DataBeanX.DataBean) intent.getSerializableExtra(EXTRA_ORDER_ID);
        }

        // The presenter is created before the header is filled and listeners are bound, so confirm
        // clicks always find it set.
        this.presenter = new SaveEvaluatePresenter(this);
        bindRatingListeners();
        // Must run after orderData is read from the intent, otherwise the header stays blank.
        fillOrderHeader();
    }

    @Override
    public void showOrderResult(HttpResBean object) {
        ToastUtils.showShortToast("发布评论成功");
        // Subscribers to RefreshEvent are told to reload before this screen finishes.
        EventBus.getDefault().post(new RefreshEvent());
        this.finish();
    }

    @Override
    public void showActionError(String s) {
        // The same handling as showCancelError: hide the progress dialog shown by the confirm
        // click, then show the message.
        this.loadingDialog.dismiss();
        ToastUtils.showShortToast(s);
    }

    @Override
    public void showCancelError(String s) {
        this.loadingDialog.dismiss();
        ToastUtils.showShortToast(s);
    }

    /**
     * Each call records one upload result. When the number of results equals the number of
     * selected pictures, the trailing comma is cut, for example "a,b," becomes "a,b", and the
     * review is submitted.
     */
    @Override
    public void showOrderError(String s) {
        uploadedUrls.add(s);
        this.uploadedImageIds = this.uploadedImageIds + s + ",";
        // submit once every selected picture has been uploaded
        if (uploadedUrls.size() == selectedMedia.size()) {
            this.uploadedImageIds = this.uploadedImageIds.substring(0, this.uploadedImageIds.length() - 1);
            this.loadingDialog.dismiss();
            this.submitEvaluate();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 matches the forResult code in openPicturePicker. Cancelled picks leave the selection
        // untouched.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            // The picker result replaces the list rather than adding to it, because the old
            // selection was passed in as preselection.
            selectedMedia.clear();
            selectedMedia.addAll(medias);
            pictureAdapter.setMedias(selectedMedia);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_evaluate);
        initView();
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Repeated taps within the throttle window are ignored, so a double tap does not
                // start two uploads.
                if (ThrottleUtils.isFastClick()) {
                    return;
                }
                this.evaluateContent = this.contentEdit.getText().toString().trim();
                if (TextUtils.isEmpty(this.evaluateContent)) {
                    ToastUtils.showLongToast("请输入评论内容");
                } else {
                    // Checks run in a fixed order (goods, then delivery, then service), and only
                    // the first missing score is reported.
                    if (this.goodsScore <= 0) {
                        ToastUtils.showLongToast("请对店铺进行评分");
                        return;
                    }
                    if (this.logisticsScore <= 0) {
                        ToastUtils.showLongToast("请对物流服务进行评分");
                        return;
                    }
                    if (this.serviceScore <= 0) {
                        ToastUtils.showLongToast("请对服务态度进行评分");
                        return;
                    }
                    // The dialog stays up until showOrderError has collected every upload or an
                    // error callback dismisses it.
                    this.loadingDialog.show();
                    if (this.selectedMedia.size() > 0) {
                        // Clearing the counters first means a second confirm after a failed round
                        // starts counting from zero.
                        uploadedUrls.clear();
                        this.uploadedImageIds = "";
                        for (LocalMedia media : selectedMedia) {
                            // The compressed file is preferred when the picker produced one;
                            // otherwise the original path is uploaded.
                            if (media.isCompressed()) {
                                presenter.uploadImg(media.getCompressPath());
                            } else {
                                presenter.uploadImg(media.getPath());
                            }
                        }
                    } else {
                        this.submitEvaluate();
                    }
                }
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_select_pic:
                openPicturePicker();
                break;
            case R.id.iv_btn_delete:
                // The delete button's tag carries the LocalMedia it belongs to. The selection is
                // rebuilt only when that item is still present.
                LocalMedia picked = (LocalMedia) v.getTag();
                if (selectedMedia != null && selectedMedia.contains(picked)) {
                    selectedMedia.remove(picked);
                    pictureAdapter.setMedias(selectedMedia);
                    pictureAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Compresses the image, then uploads the compressed file through the presenter. On failure
     * only a toast is shown and nothing is uploaded for that picture.
     */
    private synchronized void compressAndUploadImage(String imagePath) {
        ImageCompressor.compressImage(this, imagePath, new ImageCompressor.CompressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                // 压缩成功后上传图片
                presenter.uploadImg(result.getPath());
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShortToast("图片压缩失败");
            }
        });
    }
}
