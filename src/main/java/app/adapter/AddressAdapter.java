/*
 * Lists the user's saved addresses and wires up each row's actions. setAddresses swaps in the list
 * and redraws it. onBindViewHolder builds the full address text and shows either the set-default
 * label or the already-default label. It hands the default checkbox and delete icon clicks to the
 * host context, with the address stored as the view's tag. The edit button opens
 * AddAddressActivity for that address. A row tap posts the address on the EventBus and finishes
 * the host unless select mode is on. The context must therefore be an Activity that also
 * implements View.OnClickListener.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Activity.address.AddAddressActivity;
import com.dorsalix.emall.Model.UserAddressBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.DensityUtils;
import com.dorsalix.emall.Tools.ThrottleUtils;
import com.dorsalix.emall.Tools.TouchDelegateHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {

  private Context context;
  private List<UserAddressBean.DataBean> addresses;
  /**
   * When false (the default), a row tap returns the address to EventBus listeners and closes the
   * activity. When true, a row tap does nothing. The click handler reads this field at click time,
   * so changing it needs no refresh.
   */
  private boolean selectMode = false;

  public AddressAdapter(Context context) {
    this.context = context;
  }

  @Override public int getItemCount() {
    return addresses == null ? 0 : addresses.size();
  }

  public void setSelectMode(boolean selectMode) {
    this.selectMode = selectMode;
  }

  @Override public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View view = LayoutInflater.from(context).inflate(R.layout.address_item, parent, false);
    return new AddressViewHolder(view);
  }

  public void setAddresses(List<UserAddressBean.DataBean> addresses) {
    this.addresses = addresses;
    notifyDataSetChanged();
  }

  @Override public void onBindViewHolder(AddressViewHolder holder, int position) {
    final UserAddressBean.DataBean address = addresses.get(position);
    holder.phoneText.setText(address.getMobPhone());
    // The fourth-level name is appended only when it is neither null nor the literal text "null".
    // For example, province A, city B, area C and fourName D give "ABCD", while fourName "null"
    // gives "ABC".
    String addressDetailInfo = address.getFourName() == null || "null".equals(address.getFourName()) ? address.getProvincename()
                               + address.getCityname() + address.getAreaname()
        : address.getProvincename()
            + address.getCityname()
            + address.getAreaname()
            + address.getFourName();
    final String hadDetailInfo = addressDetailInfo + address.getAddressInfo();
    holder.addressText.setText("地址：" + hadDetailInfo);
    holder.nameText.setText(address.getAddressName());

    // Only the exact string "1" counts as default. Any other value, including null, shows the
    // unchecked box and the set-default label.
    if ("1".equals(address.getIsDefault())) {
      holder.defaultCheckBox.setChecked(true);
      holder.setDefaultText.setVisibility(View.GONE);
      holder.hadSetDefaultText.setVisibility(View.VISIBLE);
    } else {
      holder.defaultCheckBox.setChecked(false);
      holder.setDefaultText.setVisibility(View.VISIBLE);
      holder.hadSetDefaultText.setVisibility(View.GONE);
    }

    // The tag lets the host's shared click listener tell which address the checkbox or delete icon
    // belongs to.
    holder.defaultCheckBox.setTag(address);
    holder.defaultCheckBox.setOnClickListener((View.OnClickListener) context);
    holder.editAddressButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (ThrottleUtils.isFastClick()) {
          return;
        }
        Intent intent = new Intent();
        intent.setClass(context, AddAddressActivity.class);
        // These extras open AddAddressActivity in edit mode with this address. Passing the bean
        // through putExtra requires it to be Serializable or Parcelable.
        intent.putExtra("edit", "1");
        intent.putExtra("addressInfo", address);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
      }
    });
    holder.deleteButton.setTag(address);
    // Both expandTouchArea arguments are 20 dp converted to pixels, which enlarges the small
    // delete icon's hit area.
    int wh = DensityUtils.dpToPx(20.0F);
    TouchDelegateHelper.getInstance().expandTouchArea(holder.deleteButton, wh, wh);
    holder.deleteButton.setOnClickListener((View.OnClickListener) context);
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (!selectMode) {
          EventBus.getDefault().post(address);
          ((Activity) context).finish();
        }
      }
    });
  }

  public class AddressViewHolder extends RecyclerView.ViewHolder {

    public TextView editAddressButton;
    public ImageView deleteButton;
    public TextView nameText;
    public TextView phoneText;
    public TextView defaultText;
    public TextView addressText;
    private CheckBox defaultCheckBox;

    private TextView setDefaultText;
    private TextView hadSetDefaultText;

    public AddressViewHolder(View itemView) {
      super(itemView);
      editAddressButton = itemView.findViewById(R.id.tv_edit_address);
      deleteButton = itemView.findViewById(R.id.img_del);
      nameText = itemView.findViewById(R.id.tv_name);
      phoneText = itemView.findViewById(R.id.tv_phone);
      defaultText = itemView.findViewById(R.id.tv_default);
      addressText = itemView.findViewById(R.id.tv_address);
      defaultCheckBox = itemView.findViewById(R.id.check_default_address);

      setDefaultText = itemView.findViewById(R.id.tv_set_default);
      hadSetDefaultText = itemView.findViewById(R.id.tv_had_set_default);
    }
  }
}
