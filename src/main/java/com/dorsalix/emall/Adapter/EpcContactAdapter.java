/*
 * Binds each contact record to an item_epc_contact row; BaseQuickAdapter calls convert once for
 * every row it shows.
 */
package com.dorsalix.emall.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorsalix.emall.Model.EpcContactBean;
import com.dorsalix.emall.R;

/**
 * Contacts of an EPC company: name and mobile.
 */
public class EpcContactAdapter extends BaseQuickAdapter<EpcContactBean.DataBean, BaseViewHolder> {

    public EpcContactAdapter() {
        super(R.layout.item_epc_contact);
    }

    @Override
    protected void convert(BaseViewHolder helper, EpcContactBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getActualName());
        // String.valueOf turns the mobile value into text before it reaches the phone view.
        helper.setText(R.id.tv_phone, String.valueOf(item.getMobile()));
    }
}
