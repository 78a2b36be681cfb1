/*
 * Builds the form for publishing a supply. Three single-column pickers fill supply type, gender
 * and cooperation model. An address dialog fills the resource area, and a date dialog fills the
 * limitation period. Each picker is built once in initViews over its own fixed list and shown when
 * its field is tapped. The two dialogs are built anew on each tap and report back through
 * SupplyAddressListener and SupplyDateListener, which write into this fragment's fields.
 */
package app.acceptance.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.dorsalix.emall.Base.BaseLazyFragment;
import com.dorsalix.emall.R;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import app.ui.dialog.DateDialog;
import app.ui.dialog.DialogUtil;

import java.util.ArrayList;
import java.util.List;

//发布供应
public class SendSupplyFragment extends BaseLazyFragment {

    private AppCompatEditText supplyTypeInput;

    private AppCompatEditText genderInput;

    /**
     * Not private because SupplyAddressListener writes the chosen address into it.
     */
    AppCompatEditText resourceAreaInput;

    private AppCompatEditText cooperationModelInput;

    /**
     * Not private because SupplyDateListener writes the chosen date into it.
     */
    AppCompatEditText limitationPeriodInput;

    private AppCompatButton releaseButton;

    @Override
    protected int getLayoutId() {
        return R.layout.fragement_send_supplyin_formation;
    }

    @Override
    protected void initViews() {
        supplyTypeInput = findViewById(R.id.et_supply_type);
        genderInput = findViewById(R.id.et_gender);
        resourceAreaInput = findViewById(R.id.et_resource_area);
        cooperationModelInput = findViewById(R.id.et_cooperation_model);
        limitationPeriodInput = findViewById(R.id.et_limitation_period);
        releaseButton = findViewById(R.id.bt_release);

        // Four fixed supply types; options1 from the picker indexes this list directly, so 0 gives
        // the first entry and 3 the last.
        final List<String> supplyTypes = new ArrayList<>();
        supplyTypes.add("有土地");
        supplyTypes.add("有屋顶");
        supplyTypes.add("有电站");
        supplyTypes.add("有资金");

        OptionsPickerView supplyTypePicker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                supplyTypeInput.setText(supplyTypes.get(options1));
            }
        }).build();
        supplyTypePicker.setPicker(supplyTypes);

        supplyTypeInput.setOnClickListener(view -> supplyTypePicker.show());

        // Two entries, so the picker can only report options1 as 0 or 1.
        final List<String> genders = new ArrayList<>();
        genders.add("男");
        genders.add("女");

        OptionsPickerView genderPicker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                genderInput.setText(genders.get(options1));
            }
        }).build();
        genderPicker.setPicker(genders);

        genderInput.setOnClickListener(view -> genderPicker.show());

        // Four cooperation models, mapped from options1 to label the same way as the two pickers
        // above.
        final List<String> cooperationModels = new ArrayList<>();
        cooperationModels.add("土地租赁");
        cooperationModels.add("土地转让");
        cooperationModels.add("合作开发");
        cooperationModels.add("其他");

        OptionsPickerView cooperationModelPicker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                cooperationModelInput.setText(cooperationModels.get(options1));
            }
        }).build();
        cooperationModelPicker.setPicker(cooperationModels);

        cooperationModelInput.setOnClickListener(view -> cooperationModelPicker.show());

        // A new dialog and a new listener are made per tap; the listener keeps this fragment so
        // its callback can set resourceAreaInput.
        resourceAreaInput.setOnClickListener(view -> new DialogUtil.DialogBuilder(getActivity())
            .setTitle(getString(R.string.address_title))
            .setListener(new SupplyAddressListener(this))
            .show());

        // Only a selection changes the field; SupplyDateListener does nothing on cancel, so
        // earlier text stays.
        limitationPeriodInput.setOnClickListener(view -> new DateDialog.Builder(getActivity())
            .setTitle(getString(R.string.date_title))
            .setConfirm(getString(R.string.common_confirm))
            .setCancel(getString(R.string.common_cancel))
            .setListener(new SupplyDateListener(this))
            .show());
    }}
