/*
 * Lets the user pick a demand type from a fixed list into a text field and closes the host
 * activity on release. The picker is built once in initViews and shown on each tap of the field.
 * The release button finishes the activity without reading the field.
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

import java.util.ArrayList;
import java.util.List;

//发布需求
public class SendDemandFragment extends BaseLazyFragment {

    private AppCompatEditText demandTypeInput;

    private AppCompatButton releaseButton;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send_demand_information;
    }

    @Override
    protected void initViews() {
        demandTypeInput = findViewById(R.id.et_demand_type);
        releaseButton = findViewById(R.id.bt_release);

        // Seven fixed labels; the picker's first-column index picks from this list directly, so
        // index 0 is the first entry added.
        final List<String> demandTypes = new ArrayList<>();
        demandTypes.add("全部");
        demandTypes.add("投资地");
        demandTypes.add("找屋顶");
        demandTypes.add("找设计");
        demandTypes.add("找设备");
        demandTypes.add("找施工");
        demandTypes.add("找运维");

        OptionsPickerView demandTypePicker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only options1 is used because the picker was given a single list; the chosen
                // label replaces whatever text the field held.
                demandTypeInput.setText(demandTypes.get(options1));
            }
        }).build();
        demandTypePicker.setPicker(demandTypes);

        demandTypeInput.setOnClickListener(view -> demandTypePicker.show());
        releaseButton.setOnClickListener(view -> getActivity().finish());
    }

}
