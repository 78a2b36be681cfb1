/*
 * Lists equipment records with a checkbox, picture, spec, price, stock and a quantity control, and
 * tracks which records the user selects. Selection is kept in two places that the checkbox handler
 * updates together: the record's isSlected flag, which sets the checkbox on each bind, and the
 * selectedItems list returned by getSelectedItems. The chosen quantity is written into the record
 * through setGoodsCount. This happens either from the AmountView's own click or from a dialog
 * opened by tapping its text field, where input is kept between 1 and the record's stock. Records
 * with zero stock cannot be selected, and their quantity control is disabled.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsalix.emall.Model.SiteConstructionEquipmentBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.ImageLoader;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Widget.AmountView;

import java.util.ArrayList;
import java.util.List;

public class EquipmentAdapter extends RecyclerView.Adapter<EquipmentAdapter.EquipmentViewHolder>{

    /**
     * These are the rows shown. setItems replaces them all at once, and null means no rows.
     */
    List<SiteConstructionEquipmentBean.DataBean.RecordsBean> items;
    /**
     * Starts empty. setSelectedItems swaps in the caller's list, which the checkbox handler then
     * edits directly.
     */
    List<SiteConstructionEquipmentBean.DataBean.RecordsBean> selectedItems;
    private Context context;
    public EquipmentAdapter(Context context) {
        this.context = context;
        selectedItems = new ArrayList<>();
    }

    public void setSelectedItems(List<SiteConstructionEquipmentBean.DataBean.RecordsBean> selectedItems) {
        this.selectedItems = selectedItems;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<SiteConstructionEquipmentBean.DataBean.RecordsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<SiteConstructionEquipmentBean.DataBean.RecordsBean> getSelectedItems() {
        return selectedItems;
    }

    @NonNull
    @Override
    public EquipmentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new EquipmentViewHolder(LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.item_site_construction_equipment, viewGroup, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull EquipmentViewHolder holder, int i) {
        SiteConstructionEquipmentBean.DataBean.RecordsBean bean = items.get(i);
        holder.nameView.setText(bean.getGoodsName());
        String money = CommonUtils.formatMoney(Double.valueOf(bean.getGoodsPrice()));
        // Every brace is removed from the spec text, so "{a:1}" is shown as "a:1".
        String sb = bean.getGoodsSpec()
                .replace("{", "")
                .replace("}", "");
        holder.introView.setText("商品规格：" + sb);
        holder.quantityView.setText("可领用数量：" + bean.getGoodsTotalCount());
        holder.priceView.setText("¥" + money);
        String imageUrl = bean.getGoodsMainPicture();
        // Any URL without "http" gets the static host prepended, including a null one, which then
        // ends in the text "null".
        if(imageUrl == null || !imageUrl.contains("http")){
            imageUrl = "https://static.example" + imageUrl;
        }

        // The same record as bean, captured by the listeners below so that each click acts on the
        // record bound at this moment.
        SiteConstructionEquipmentBean.DataBean.RecordsBean item = bean;

        // The checkbox is restored from the record flag on every bind, because holders are reused
        // across rows.
        holder.checkBox.setChecked(item.isSlected);
        ImageLoader.loadImageWithThumbnail(holder.imageView.getContext(), imageUrl, holder.imageView);
        // A new listener replaces the old one on every bind, so a recycled holder does not act on
        // its earlier record.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With zero stock: warn, undo the tick this click just made, and leave both the
                // flag and the list unchanged.
                if(item.getGoodsTotalCount() == 0){
                    ToastUtils.showLongToast("暂无可领用设备");
                    holder.checkBox.setChecked(false);
                    return;
                }
                // Flip the flag and mirror it in selectedItems; the contains check keeps a record
                // from being added twice.
                if(item.isSlected){
                    item.isSlected = false;
                    if(selectedItems.contains(item))
                        selectedItems.remove(bean);
                }else {
                    item.isSlected = true;
                    if(!selectedItems.contains(item)){
                        selectedItems.add(bean);
                    }
                }
                // A full refresh makes every bound row re-read its flag.
                notifyDataSetChanged();
            }
        });

        // With no stock, the edit-text click is replaced by a no-op, so the quantity dialog cannot
        // open.
        if(item.getGoodsTotalCount() == 0){
            holder.amountView.setEnabled(false);
            holder.amountView.setEditTextOnclick(view -> {
            });
        }else {
            holder.amountView.setEditTextOnclick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                // A new dialog is built on each tap, starting with the current quantity fully
                // selected.
                View inflate = LayoutInflater.from(context).inflate(R.layout.view_pop_price_choose, null, false);
                Dialog dialog = new Dialog(context, R.style.showInput);

                    EditText et_amount = inflate.findViewById(R.id.etAmount);

                    et_amount.requestFocus();

                    Button btn_increase = inflate.findViewById(R.id.btnIncrease);
                    Button btn_decrease = inflate.findViewById(R.id.btnDecrease);
                    Button btn_price_cancel = inflate.findViewById(R.id.btn_price_cancel);
                    Button btn_price_confirm = inflate.findViewById(R.id.btn_price_confirm);

                    et_amount.setText(holder.amountView.getText());
                    et_amount.setSelection(0, et_amount.getText().length());
                    // One listener serves all four buttons and the text field by switching on the
                    // view id; a tap on the field matches no case and does nothing.
                    View.OnClickListener listener = view -> {
                        switch (view.getId()) {
                            // Decrease never goes below 1: empty text or a value of 1 or less
                            // becomes 1, and 3 becomes 2.
                            case R.id.btnDecrease:
                                if (TextUtils.isEmpty(et_amount.getText().toString())) {
                                    et_amount.setText("1");
                                }else {
                                    int amount = Integer.parseInt(et_amount.getText().toString());
                                    if (amount <= 1) {
                                        et_amount.setText("1");
                                    } else {
                                        amount--;
                                        et_amount.setText(String
                                                .valueOf(amount));
                                    }

                                }
                                break;
                            // Increase has no bound here. Only the text watcher caps the value
                            // at the stock.
                            case R.id.btnIncrease:
                                if (TextUtils.isEmpty(et_amount.getText().toString()))
                                    et_amount.setText("1");
                                else {
                                    int amount = Integer
                                            .parseInt(et_amount
                                                    .getText().toString());
                                    amount++;
                                    et_amount.setText(String
                                            .valueOf(amount));
                                }
                                break;
                            case R.id.btn_price_cancel:
                                dialog.dismiss();
                                break;
                            // Confirm copies the field into the AmountView, falls back to 1 when
                            // the field is empty or exactly "0", and then stores that number on
                            // the record.
                            case R.id.btn_price_confirm:
                                holder.amountView.setText(et_amount.getText()
                                        .toString());
                                boolean isEmpty = TextUtils.isEmpty(et_amount.getText().toString());

                                boolean isZero = "0".equals(et_amount.getText().toString());
                                if (isEmpty | isZero) {
                                    holder.amountView.setText("1");
                                }
                                item.setGoodsCount(Integer.parseInt(holder.amountView.getText()));
                                dialog.dismiss();
                                break;
                        }
                    };
                    et_amount.setOnClickListener(listener);
                    btn_decrease.setOnClickListener(listener);
                    btn_increase.setOnClickListener(listener);
                    btn_price_cancel.setOnClickListener(listener);
                    btn_price_confirm.setOnClickListener(listener);

                    // setText calls inside this watcher fire it again, and it repeats until the
                    // text needs no further change.
                    et_amount.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s,
                                                      int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s,
                                                  int start, int before, int count) {
                            // Keeps the cursor at the end after each change.
                            if (s.length() > 0) {
                                et_amount.setSelection(et_amount.getText()
                                        .length());
                            }
                        }

                        @SuppressLint("SetTextI18n")
                        @Override
                        public void afterTextChanged(Editable s) {
                            // Empty text or a value below 1 becomes 1, so deleting the last digit
                            // leaves "1".
                            if (!TextUtils.isEmpty(et_amount.getText())) {
                                int num = Integer.parseInt(et_amount
                                        .getText().toString());
                                if (num < 1) {
                                    et_amount.setText("1");
                                }
                            } else {
                                et_amount.setText("1");
                            }
                            // Input is capped by its value. With stock 25, typing "100"
                            // becomes "25". With stock 8, typing "12" becomes "8".
                            int goodsTotalCount = item.getGoodsTotalCount();
                            if(!TextUtils.isEmpty(et_amount.getText())
                                    && Integer.parseInt(et_amount.getText().toString()) > goodsTotalCount){
                                et_amount.setText(""+ goodsTotalCount);
                            }
                        }
                    });

                    dialog.setContentView(inflate);
                    dialog.show();
                }
            });
            // Re-enabled explicitly, because a recycled holder may have been disabled by a
            // zero-stock record.
            holder.amountView.setEnabled(true);
        }

        // Both the control and the claimed label show the record's stored count, so a quantity
        // confirmed earlier survives rebinding; the stock is passed to the AmountView as its
        // inventory.
        holder.amountView.setText(""+item.getGoodsCount());
        holder.claimedView.setText("已领用："+item.getGoodsCount());
        holder.amountView.setGoodsInventory(item.getGoodsTotalCount());
        // Copies whatever the AmountView shows back into the record; parseInt needs that text to
        // be a whole number.
        holder.amountView.setLocalOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                item.setGoodsCount(Integer.parseInt(holder.amountView.getText()));
            }
        });
    }

    /**
     * Looks up the row's child views once, when the holder is created, so binding only sets their
     * content.
     */
    public class EquipmentViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rootView;
        private CheckBox checkBox;
        private ImageView imageView;
        private TextView nameView;
        private TextView introView;
        private TextView priceLabelView;
        private TextView priceView;
        private AppCompatTextView quantityView;
        private AmountView amountView;
        private TextView claimedView;

        public EquipmentViewHolder(@NonNull View view) {
            super(view);
            rootView = view.findViewById(R.id.rl_good_root_view);
            checkBox = view.findViewById(R.id.checkbox_good_item);
            imageView = view.findViewById(R.id.iv_good_view);
            nameView = view.findViewById(R.id.tv_good_name);
            introView = view.findViewById(R.id.tv_good_intro);
            priceLabelView = view.findViewById(R.id.tv_price_text);
            priceView = view.findViewById(R.id.tv_good_price);
            quantityView = view.findViewById(R.id.tv_available_quantity);
            amountView = view.findViewById(R.id.amount_view);
            claimedView = view.findViewById(R.id.tv_ling_yong);
        }
    }
}
