package com.dorsalix.emall.Adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorsalix.emall.Model.BidSelectionBean;
import com.dorsalix.emall.R;

/**
 * EPC quotes of a bid: company, quoted amount and a check box marking the chosen quote.
 */
public class BidSelectionAdapter extends BaseQuickAdapter<BidSelectionBean.DataBean, BaseViewHolder> {

    private boolean selectable = true;

    public BidSelectionAdapter() {
        super(R.layout.item_bid_selection);
    }

    /**
     * Without selection the check boxes are hidden.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BidSelectionBean.DataBean item) {
        helper.setText(R.id.tv_epc_name, item.getEpcName());
        helper.setText(R.id.tv_quote_amount, item.getEpcQuoteAmount());
        CheckBox checkBox = helper.getView(R.id.checkbox_good_item);
        checkBox.setChecked(item.select);
        checkBox.setVisibility(selectable ? View.VISIBLE : View.GONE);
    }
}
