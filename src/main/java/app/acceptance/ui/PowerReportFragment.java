/*
 * Shows a read-only report for one reservation: two text fields and two horizontal image strips,
 * all filled from a single form POST keyed by the reservation id. newInstance stores the id in the
 * arguments. initViews builds the views and adapters and then calls loadReport, which reads the id
 * back and sends it. On a code-1 response the text fields are set, and bindImages turns each
 * comma-separated path string into a list of absolute image URLs for its adapter. Tapping an image
 * in either strip opens ImagePreviewActivity at that image's position.
 */
package app.acceptance.ui;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.ImagePreviewActivity;
import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.Model.BasicInformationBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;

import app.adapter.ImageShowAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class PowerReportFragment extends BaseLazyFragment {
    /**
     * Argument key for the reservation id that newInstance stores and loadReport reads back.
     */
    public static final String ARG_RESERVATION_ID = "reservation_id";

    private AppCompatTextView prop1View;
    private AppCompatTextView ammeterNumberView;
    private RecyclerView backstageImageList;
    private RecyclerView ammeterPhotoList;
    private ImageShowAdapter backstageImageAdapter;
    private ImageShowAdapter ammeterPhotoAdapter;

    /**
     * Use this factory: loadReport reads the id from the arguments without checking that they
     * exist.
     */
    public static PowerReportFragment newInstance(String reservationId) {
        PowerReportFragment fragment = new PowerReportFragment();
        Bundle args = new Bundle();
        args.putString(ARG_RESERVATION_ID, reservationId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_power_generation_report;
    }

    @Override
    protected void initViews() {
        prop1View = findViewById(R.id.tv_prop1);
        ammeterNumberView = findViewById(R.id.tv_ammeter_number);
        backstageImageList = findViewById(R.id.rv_backstage_data_image);
        ammeterPhotoList = findViewById(R.id.rv_electric_meter_photos);

        // Both strips scroll horizontally and share the same preview-on-click behavior, each
        // through its own adapter.
        backstageImageList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        backstageImageAdapter = new ImageShowAdapter(getActivity());
        backstageImageAdapter.setOnImageClickListener((images, position) -> ImagePreviewActivity.startPreview(getActivity(), images, position));
        backstageImageList.setAdapter(backstageImageAdapter);
        ammeterPhotoList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        ammeterPhotoAdapter = new ImageShowAdapter(getActivity());
        ammeterPhotoAdapter.setOnImageClickListener((images, position) -> ImagePreviewActivity.startPreview(getActivity(), images, position));
        ammeterPhotoList.setAdapter(ammeterPhotoAdapter);
        // Called last so that both adapters exist before the response fills them.
        loadReport();
    }

    private void loadReport() {
        Bundle arguments = getArguments();
        String reservationId = arguments.getString(ARG_RESERVATION_ID);
        Map<Object, Object> params = new HashMap<>();
        // Every callback hides the loading dialog. The error and network-failure callbacks also
        // show a short message.
        loadingDialog.show();
        params.put ("reservationId", reservationId);
        HttpClientManager manager = HttpClientManager.getInstance();
        manager.postFormWithToken("https://store.example/wxPhotovoltaic/company/buyer/completeCheckMain/getByReservationId", params, new ApiCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                loadingDialog.dismiss();
                // Only code 1 fills the views; any other code leaves them as they are and shows no
                // message. A null data block also leaves them untouched.
                BasicInformationBean bean = JsonUtils.fromJson(result, BasicInformationBean.class);
                if (bean.getCode() == 1) {
                    BasicInformationBean.DataBean dataBean = bean.getData();
                    if (dataBean == null) {
                        return;
                    }
                    prop1View.setText(dataBean.getProp1());
                    ammeterNumberView.setText(dataBean.getAmmeterNumber());
                    String backstageImages = dataBean.getBackstageDataImage();
                    bindImages(backstageImages, backstageImageAdapter);
                    bindImages(dataBean.getAmmeterImage(), ammeterPhotoAdapter);
                }
            }

            @Override
            public void onError(String errorMessage) {
                loadingDialog.dismiss();
                // The fragment may be detached by the time the response arrives, so the toast is
                // shown only while an activity is present.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNetworkFailure(Call call, IOException e) {
                loadingDialog.dismiss();
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Splits the comma-separated relative paths, prefixes each with the server base to form
     * absolute URLs, and replaces the adapter's images in order. A null string leaves the adapter
     * unchanged. Example: "/a.jpg,/b.jpg" gives two URLs, ending in /a.jpg and /b.jpg.
     */
    private void bindImages(String images, ImageShowAdapter adapter) {
       if (images != null){
           String[] items = images.split(",");
           List<String> values = new ArrayList<>();
           for (int i = 0; i < items.length; i++){
               values.add("https://store.example" + items[i]);
           }
           adapter.setImages(values);
       }
    }
}
