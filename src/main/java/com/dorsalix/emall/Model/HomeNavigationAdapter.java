/*
 * Adapter that shows each HomeAreaBean.DataBean as one list_item_hot_top row, setting tv_hot_name
 * to the area name; no other field is bound.
 */
package com.dorsalix.emall.Model;

import com.dorsalix.emall.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 功能：首页菜单导航
 */
public class HomeNavigationAdapter extends BaseQuickAdapter<HomeAreaBean.DataBean, BaseViewHolder> {
    public HomeNavigationAdapter() {
        super(R.layout.list_item_hot_top);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeAreaBean.DataBean item) {
        helper.setText(R.id.tv_hot_name,item.getSpecialAreaName());
    }

}
