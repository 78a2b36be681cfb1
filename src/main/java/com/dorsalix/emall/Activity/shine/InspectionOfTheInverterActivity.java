/*
 * Shows the results of an on-site inverter inspection as read-only text and four horizontal photo
 * strips. A caller opens it with start, which stores the parsed id as an int extra. onCreate first
 * builds the views and adapters, then loadInspection posts that id as a form with a token and,
 * when the reply's code is 1, fills every text view and image strip from the returned data. Any
 * other code, error or network failure dismisses the loading dialog and shows a long toast.
 * Tapping any photo opens a full-screen preview of that strip.
 */
package com.dorsalix.emall.Activity.shine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.ImagePreviewActivity;
import com.dorsalix.emall.Base.DSBaseActivity;
import com.dorsalix.emall.Model.InspectionOfTheInverterBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;

import app.adapter.ImageShowAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * One listener implementation serves all four image adapters, since each adapter passes its own
 * list and index on click.
 */
public class InspectionOfTheInverterActivity extends DSBaseActivity implements ImageShowAdapter.OnImageClickListener {

    ////////////////////////原视图控件/////////////////////////
    private RelativeLayout toolbar;
    private ImageView backButton;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView rightText;
    private ImageView rightImage;
    private View titleLine;
    /////////////////////////////////////////////////////////

    private AppCompatTextView obviouslyDeformedText;
    private AppCompatTextView firmText;
    private AppCompatTextView connectText;
    private AppCompatTextView switchText;
    private AppCompatTextView mainParametersText;
    private AppCompatTextView buttonText;
    private AppCompatTextView nameplateClearText;
    private RecyclerView nameplateRecycler;
    private ImageShowAdapter nameplateAdapter;
    private AppCompatTextView barCodeText;
    private RecyclerView barCodeRecycler;
    private ImageShowAdapter barCodeAdapter;
    private RecyclerView bodyPhotoRecycler;
    private ImageShowAdapter bodyPhotoAdapter;
    private RecyclerView problemRecycler;
    private ImageShowAdapter problemAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_of_the_inverter);

        initView();

        // The request must start after initView, because its success callback writes into the
        // views and adapters created there.
        loadInspection();
    }

    private void initView() {
        //////////////////////////原控件初始化////////////////////////////////
        toolbar = findViewById(R.id.rl_toolbar);
        backButton = findViewById(R.id.img_back);
        titleText = findViewById(R.id.tv_main_title);
        progressBar = findViewById(R.id.progressBar1);
        rightText = findViewById(R.id.tv_right);
        rightImage = findViewById(R.id.img_right);
        titleLine = findViewById(R.id.view_top_title_line);
        /////////////////////////////////////////////////////////////////

        backButton.setOnClickListener(v -> finish());

        titleText.setText("逆变器现场检验");

        obviouslyDeformedText = findViewById(R.id.tv_obviously_deformed);
        firmText = findViewById(R.id.tv_firm);
        connectText = findViewById(R.id.tv_connect);
        switchText = findViewById(R.id.tv_switch);
        mainParametersText = findViewById(R.id.tv_main_parameters);
        buttonText = findViewById(R.id.tv_button);
        nameplateClearText = findViewById(R.id.tv_nameplate_clear);
        barCodeText = findViewById(R.id.tv_bar_code);

        nameplateRecycler = findViewById(R.id.rv_nameplate_clear);
        // Each image strip uses its own horizontal, non-reversed LinearLayoutManager; a
        // RecyclerView cannot share one layout manager between views.
        nameplateRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        nameplateAdapter = new ImageShowAdapter(this);
        nameplateAdapter.setOnImageClickListener(this);
        nameplateRecycler.setAdapter(nameplateAdapter);

        barCodeRecycler = findViewById(R.id.rv_bar_code);
        barCodeRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        barCodeAdapter = new ImageShowAdapter(this);
        barCodeAdapter.setOnImageClickListener(this);
        barCodeRecycler.setAdapter(barCodeAdapter);

        bodyPhotoRecycler = findViewById(R.id.rv_body_inspection_photo);
        bodyPhotoRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        bodyPhotoAdapter = new ImageShowAdapter(this);
        bodyPhotoAdapter.setOnImageClickListener(this);
        bodyPhotoRecycler.setAdapter(bodyPhotoAdapter);

        problemRecycler = findViewById(R.id.rv_other_problems);
        problemRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        problemAdapter = new ImageShowAdapter(this);
        problemAdapter.setOnImageClickListener(this);
        problemRecycler.setAdapter(problemAdapter);
    }

    @Override
    public void onImageClick(List<String> images, int position) {
        ImagePreviewActivity.startPreview(this, images, position);
    }


    //请求网络
    public static final String MAIN_ID = "main_id";

    /**
     * powerId goes through Integer.parseInt, so "42" becomes 42, while a null, empty or
     * non-numeric string throws NumberFormatException before the activity starts.
     */
    public static void start(Context context, String powerId, int userType) {
        Intent intent = new Intent(context, InspectionOfTheInverterActivity.class);
        intent.putExtra(MAIN_ID, Integer.parseInt(powerId));
        context.startActivity(intent);
    }

    private void loadInspection() {
        Intent data = getIntent();
        // Without the extra the id falls back to -1, and the request is still sent with that
        // value.
        int mainId = data.getIntExtra(MAIN_ID, -1);
        Map<Object, Object> mainMsgMap = new HashMap<>();
        // The loading dialog is shown before the request, and every callback branch dismisses it
        // first thing.
        loadingDialog.show();
        mainMsgMap.put("mainId", mainId);

        HttpClientManager.getInstance().postFormWithToken("https://api.example/wxPhotovoltaic/company/buyer/completeCheckFour/getByMainId", mainMsgMap,
                new ApiCallback() {
                    @Override
                    public void onSuccess(Response response, String bodyString) {
                        loadingDialog.dismiss();
                        String msg = "onSuccess: " + bodyString;
                        // The body is parsed into InspectionOfTheInverterBean; only code 1 is
                        // treated as success, and any other value shows the server's msg.
                        InspectionOfTheInverterBean bean = JsonUtils.fromJson(bodyString, InspectionOfTheInverterBean.class);
                        int code = bean.getCode();
                        if (code == 1) {
                            InspectionOfTheInverterBean.DataBean data = bean.getData();
                            // A null data object leaves every view unchanged and shows no message.
                            if (data != null) {
                                nameplateClearText.setText(data.getNameplateIsClear());
                                // Text fields are set from the data directly, while picture fields
                                // are comma-joined path strings expanded by showImages.
                                showImages(data.getNameplatePicture(), nameplateAdapter);
                                barCodeText.setText(data.getBarCode());
                                showImages(data.getBarCodePicture(), barCodeAdapter);
                                showImages(data.getOntologyCheckPicture(), bodyPhotoAdapter);

                                obviouslyDeformedText.setText(data.getDamaged());
                                firmText.setText(data.getInstallIsFirm());
                                connectText.setText(data.getConnectIsFirm());
                                switchText.setText(data.getSwitchIsFirm());
                                mainParametersText.setText(data.getDisplayCorrect());
                                buttonText.setText(data.getOperateCorrect());

                                showImages(data.getProblemPicture(), problemAdapter);
                            }
                        } else {
                            ToastUtils.showLongToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        loadingDialog.dismiss();
                        ToastUtils.showLongToast(message);
                    }

                    @Override
                    public void onNetworkFailure(Call call, IOException e) {
                        loadingDialog.dismiss();
                        // The IOException's message is shown as is, so the toast may have no text
                        // if the exception has none.
                        ToastUtils.showLongToast(e.getMessage());
                    }
                });
    }

    /**
     * A null or empty string leaves the adapter untouched, so it keeps any images it already had.
     * Otherwise the string is split on commas and each piece is prefixed with the same host used
     * for the request. For example "/a.jpg,/b.jpg" gives two URLs. String.split drops trailing
     * empty pieces, so "/a.jpg," yields one URL, but a leading comma keeps an empty piece that
     * becomes the host alone.
     */
    private void showImages(String picture, ImageShowAdapter adapter) {
        if (picture != null && !"".equals(picture)) {
            String[] split = picture.split(",");
            List<String> pictureList = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                pictureList.add("https://api.example" + split[i]);
            }
            adapter.setImages(pictureList);
        }
    }
}
