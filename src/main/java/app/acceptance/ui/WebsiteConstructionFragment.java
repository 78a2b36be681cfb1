/*
 * Collects a construction request: an address from the address dialog, a power-station type from a
 * single-column picker, and one of six house-type images as a single choice. initViews binds the
 * views, registers this fragment as click listener for the address input and the six images, and
 * builds the picker once. onViewClick keeps the image choice exclusive. Submit shows the loading
 * dialog and posts WebsiteSubmitTask through the MainThreadHost methods, which all delegate to
 * ActivityHelper; onDestroy clears such pending work before the base teardown.
 */
package app.acceptance.ui;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.R;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import app.ui.dialog.DialogUtil;
import app.handler.ActivityHelper;
import app.handler.MainThreadHost;

import java.util.ArrayList;
import java.util.List;

// 网站建设
public class WebsiteConstructionFragment extends BaseLazyFragment implements MainThreadHost {

    private AppCompatEditText addressInput;

    /**
     * The six house-type images act as one choice through their selected state; after any tap that
     * reaches the switch in onViewClick, at most one of them is selected.
     */
    private AppCompatImageView squareIcon;

    private AppCompatImageView bungalowIcon;

    private AppCompatImageView smallFloorIcon;

    private AppCompatImageView highLevelIcon;

    private AppCompatImageView singleVillaIcon;

    private AppCompatImageView townhouseIcon;

    /**
     * Package-private so WebsiteAddressListener can write the chosen address into it.
     */
    AppCompatTextView addressView;

    private AppCompatTextView powerStationTypeView;

    private AppCompatButton submitButton;

    /**
     * Built once in initViews over powerStationTypes and reused for every tap of
     * powerStationTypeView.
     */
    private OptionsPickerView typePicker;

    /**
     * Filled in initViews; the picker's options1 indexes it directly, so index 6 gives the last of
     * the seven entries.
     */
    private List<String> powerStationTypes = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_website_construction;
    }

    /**
     * Deselects all six images; onViewClick calls it before marking the tapped one, which is what
     * keeps the choice single.
     */
    private void clearImageSelection() {
        squareIcon.setSelected(false);
        bungalowIcon.setSelected(false);
        smallFloorIcon.setSelected(false);
        highLevelIcon.setSelected(false);
        singleVillaIcon.setSelected(false);
        townhouseIcon.setSelected(false);
    }

    @Override
    protected void initViews() {
        addressInput = findViewById(R.id.et_address);
        squareIcon = findViewById(R.id.iv_square);
        bungalowIcon = findViewById(R.id.iv_bungalow);
        smallFloorIcon = findViewById(R.id.iv_small_floor);
        highLevelIcon = findViewById(R.id.iv_high_level);
        singleVillaIcon = findViewById(R.id.iv_single_villa);
        townhouseIcon = findViewById(R.id.iv_townhouse);
        addressView = findViewById(R.id.tv_address);
        powerStationTypeView = findViewById(R.id.tv_power_station_type);
        submitButton = findViewById(R.id.bt_submit);

        // addressInput also sends its taps here, where onViewClick returns early; addressView,
        // powerStationTypeView and submitButton get their own lambdas below instead.
        addressInput.setOnClickListener(this);
        squareIcon.setOnClickListener(this);
        bungalowIcon.setOnClickListener(this);
        smallFloorIcon.setOnClickListener(this);
        highLevelIcon.setOnClickListener(this);
        singleVillaIcon.setOnClickListener(this);
        townhouseIcon.setOnClickListener(this);

        powerStationTypes.add("分布式光伏");
        powerStationTypes.add("集中式光伏");
        powerStationTypes.add("集中式风电");
        powerStationTypes.add("分散式风电");
        powerStationTypes.add("光热发电");
        powerStationTypes.add("生物质能");
        powerStationTypes.add("储能");

        // Only options1 matters because setPicker is given a single list.
        typePicker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                powerStationTypeView.setText(powerStationTypes.get(options1));
            }
        }).build();
        typePicker.setPicker(powerStationTypes);

        addressView.setOnClickListener(view -> new DialogUtil.DialogBuilder(getActivity())
            .setTitle(getString(R.string.address_title))
            .setListener(new WebsiteAddressListener(this))
            .show());

        powerStationTypeView.setOnClickListener(view -> typePicker.show());
        // Loading is shown first. WebsiteSubmitTask dismisses it and calls finish() 2000 ms later,
        // unless onDestroy has removed it.
        submitButton.setOnClickListener(view -> {
            loadingDialog.show();
            postDelayed(new WebsiteSubmitTask(this), 2000L);
        });
    }

    @Override
    public void onViewClick(View view) {
        // Base handling runs first, for every view that reaches this method, including
        // addressInput.
        super.onViewClick(view);
        int id = view.getId();
        // A tap on addressInput also arrives here; it leaves the chosen house type as it is.
        if (id == R.id.et_address) {
            return;
        }
        // only the tapped house type stays selected
        clearImageSelection();
        // Any id other than the six images matches no case, so after the clear above all six stay
        // deselected.
        switch (id) {
            case R.id.iv_square:
                squareIcon.setSelected(true);
                break;
            case R.id.iv_bungalow:
                bungalowIcon.setSelected(true);
                break;
            case R.id.iv_small_floor:
                smallFloorIcon.setSelected(true);
                break;
            case R.id.iv_high_level:
                highLevelIcon.setSelected(true);
                break;
            case R.id.iv_single_villa:
                singleVillaIcon.setSelected(true);
                break;
            case R.id.iv_townhouse:
                townhouseIcon.setSelected(true);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, so a WebsiteSubmitTask still within its 2000 ms cannot
        // dismiss the dialog or finish the activity afterwards.
        removeCallbacks();
        super.onDestroy();
    }

    @Override
    public boolean post(Runnable runnable) {
        return ActivityHelper.post(this, runnable);
    }

    @Override
    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return ActivityHelper.postDelayed(this, runnable, delayMillis);
    }

    @Override
    public void removeCallbacks() {
        ActivityHelper.removeCallbacks(this);
    }

    @Override
    public void removeCallbacks(Runnable runnable) {
        ActivityHelper.removeCallbacks(this, runnable);
    }

    @Override
    public boolean postAtTime(Runnable runnable, long uptimeMillis) {
        return ActivityHelper.postAtTime(this, runnable, uptimeMillis);
    }

    @Override
    public Handler getHandler() {
        return ActivityHelper.getHandler(this);
    }

}
