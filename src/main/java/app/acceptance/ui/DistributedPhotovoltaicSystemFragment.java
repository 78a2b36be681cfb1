/*
 * Displays the grid-connection application documents recorded for one reservation: a meter number,
 * four horizontally scrolling image lists and four single identity images. newInstance puts the
 * reservation id into the arguments. initViews builds each RecyclerView with its own
 * ImageShowAdapter, using this fragment as the click listener, then posts the id to the server
 * only if arguments exist. The success callback takes the first record returned and hands its
 * comma-separated path strings to showImages and its single paths to showImage, which turn
 * relative server paths into absolute URLs. Taps on list images come back through onImageClick,
 * while single images get their own click handlers set in showImage.
 */
package app.acceptance.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.ImagePreviewActivity;
import com.dorsalix.emall.Activity.shine.ShowDetailsPdfActivity;
import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.Model.DistributedPhotovoltaicSystemBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.ImageLoader;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import app.adapter.ImageShowAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class DistributedPhotovoltaicSystemFragment extends BaseLazyFragment implements ImageShowAdapter.OnImageClickListener {
    private AppCompatTextView accountNumbersText;
    private AppCompatImageView managerCardImage;
    private AppCompatImageView managerNegativeImage;
    private AppCompatImageView installerCardImage;
    private AppCompatImageView installerNegativeImage;

    /**
     * Set only from the arguments; the request in initViews is skipped entirely when there are
     * none.
     */
    private String reservationId;

    private RecyclerView applicationFormList;
    private RecyclerView powerOfAttorneyList;
    private RecyclerView accountPageList;
    private RecyclerView landUseCertificateList;

    /**
     * Created in initViews before the request is sent, because the response callback calls
     * setImages on them.
     */
    private ImageShowAdapter applicationFormAdapter;
    private ImageShowAdapter powerOfAttorneyAdapter;
    private ImageShowAdapter accountPageAdapter;
    private ImageShowAdapter landUseCertificateAdapter;


    public static final String RESERVATION_ID = "reservation_id";

    public static DistributedPhotovoltaicSystemFragment newInstance(String reservationId) {
        DistributedPhotovoltaicSystemFragment fragment = new DistributedPhotovoltaicSystemFragment();
        Bundle args = new Bundle();
        args.putString(RESERVATION_ID, reservationId);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Posts the reservation id as a form field; each of the three callback paths dismisses the
     * loading dialog opened here.
     */
    private void loadPhotovoltaicData() {
        Map<Object, Object> params = new HashMap<>();
        loadingDialog.show();
        params.put("reservationId", reservationId);
        HttpClientManager.getInstance().postFormWithToken(
                "https://portal.example/wxPhotovoltaic/company/buyer/netapply/findemallParallelNetApplyList",
                params,
                new ApiCallback() {
                    @Override
                    public void onSuccess(Response response, final String responseString) {
                        loadingDialog.dismiss();
                        DistributedPhotovoltaicSystemBean bean = JsonUtils.fromJson(responseString, DistributedPhotovoltaicSystemBean.class);
                        if (bean.getCode() == 1) {
                            List<DistributedPhotovoltaicSystemBean.DataBean> data = bean.getData();
                            // Only the first record of the returned list is shown. An empty or
                            // missing list leaves every view as it was set up, and no message
                            // appears.
                            if (data != null && data.size() > 0) {
                                DistributedPhotovoltaicSystemBean.DataBean dataBean = data.get(0);
                                accountNumbersText.setText(dataBean.getAmmeterNo());
                                showImages(dataBean.getPowerApply(), applicationFormAdapter);
                                showImages(dataBean.getEntrustWord(), powerOfAttorneyAdapter);
                                showImage(dataBean.getHandleUserIdentity(), managerCardImage);
                                showImage(dataBean.getHandleUserIdentityReverse(), managerNegativeImage);
                                showImages(dataBean.getAccountBooklet(), accountPageAdapter);
                                showImage(dataBean.getUserIdentity(), installerCardImage);
                                showImage(dataBean.getUserIdentityReverse(), installerNegativeImage);
                                showImages(dataBean.getLandBooklet(), landUseCertificateAdapter);
                            }
                        } else {
                            ToastUtils.showLongToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onNetworkFailure(Call call, IOException e) {
                        loadingDialog.dismiss();
                        // Shows a fixed network-error message.
                        ToastUtils.showLongToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onError(String errorMessage) {
                        loadingDialog.dismiss();
                        ToastUtils.showLongToast(errorMessage);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_distributed_photovoltaic_system;
    }


    @Override
    protected void initViews() {
        accountNumbersText = findViewById(R.id.tv_account_numbers);
        managerCardImage = findViewById(R.id.iv_manager_card);
        managerNegativeImage = findViewById(R.id.iv_manager_negative);
        installerNegativeImage = findViewById(R.id.iv_installer_negative);
        installerCardImage = findViewById(R.id.iv_installer_card);

        applicationFormList = findViewById(R.id.rv_application_form);
        // Each list scrolls horizontally and reports image taps to onImageClick through the
        // listener set on its adapter.
        applicationFormList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        applicationFormAdapter = new ImageShowAdapter(getActivity());
        applicationFormAdapter.setOnImageClickListener(this);
        applicationFormList.setAdapter(applicationFormAdapter);

        powerOfAttorneyList = findViewById(R.id.rv_power_of_attorney);
        powerOfAttorneyList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        powerOfAttorneyAdapter = new ImageShowAdapter(getActivity());
        powerOfAttorneyAdapter.setOnImageClickListener(this);
        powerOfAttorneyList.setAdapter(powerOfAttorneyAdapter);

        accountPageList = findViewById(R.id.rv_account_page);
        accountPageList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        accountPageAdapter = new ImageShowAdapter(getActivity());
        accountPageAdapter.setOnImageClickListener(this);
        accountPageList.setAdapter(accountPageAdapter);

        landUseCertificateList = findViewById(R.id.rv_land_use_certificate);
        landUseCertificateList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        landUseCertificateAdapter = new ImageShowAdapter(getActivity());
        landUseCertificateAdapter.setOnImageClickListener(this);
        landUseCertificateList.setAdapter(landUseCertificateAdapter);

        // The data load happens only when the arguments are present.
        Bundle bundle = getArguments();
        if (bundle != null) {
            reservationId = bundle.getString(RESERVATION_ID);
            loadPhotovoltaicData();
        }
    }

    /**
     * Splits the value on commas and prefixes each part with the server's base URL, so
     * "/a.jpg,/b.jpg" becomes two absolute URLs in that order. A null or empty value returns
     * before setImages, so the adapter keeps whatever it already held. String.split drops trailing
     * empty strings, so a trailing comma adds no entry, but an empty part between two commas
     * becomes the bare base URL.
     */
    private void showImages(String images, ImageShowAdapter imageAdapter) {
        if (images != null && !"".equals(images)) {
            // comma-separated relative paths on the server
            String[] split = images.split(",");
            List<String> imageList = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                imageList.add("https://portal.example" + split[i]);
            }
            imageAdapter.setImages(imageList);
        }
    }

    /**
     * Makes the view visible only when a path is given, and picks a click action by file type. A
     * null or empty path leaves the view's visibility and listener untouched.
     */
    private void showImage(String image, AppCompatImageView imageView) {
        if (image != null && !"".equals(image)) {
            imageView.setVisibility(View.VISIBLE);
            // Any value containing "http" anywhere is treated as already absolute; all others get
            // the base URL prefixed.
            if (!image.contains("http")) {
                image = "https://portal.example" + image;
            }
            // The suffix check is case-sensitive, so a path ending in ".PDF" goes down the image
            // branch.
            if (image.endsWith(".pdf")) {
                // A PDF shows a fixed drawable as the background instead of loading the file, and
                // a tap opens a PDF viewer with the full URL passed as "file_path".
                imageView.setBackgroundResource(R.drawable.pdf);
                // The copy is needed because the lambda can only capture an effectively final
                // local, and image may have been reassigned above.
                String finalImage = image;
                imageView.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), ShowDetailsPdfActivity.class);
                    intent.putExtra("file_path", finalImage);
                    startActivity(intent);
                });
            } else {
                String finalImage = image;
                imageView.setOnClickListener(v -> {
                    ImagePreviewActivity.startPreview(getActivity(), finalImage);
                });
                // Any other file is loaded into the view, and a tap opens a single-image preview.
                ImageLoader.loadImage(imageView.getContext(), image, imageView);
            }
        }
    }

    @Override
    public void onImageClick(List<String> imageUrls, int position) {
        ImagePreviewActivity.startPreview(getActivity(), imageUrls, position);
    }
}
