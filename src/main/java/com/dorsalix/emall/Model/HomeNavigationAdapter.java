package com.dorsalix.emall.Model;

import com.dorsalix.emall.R;

import e.c.a.c.a.c_2;
import e.c.a.c.a.e_2;

/**
 * 功能：首页菜单导航
 */
public class HomeNavigationAdapter extends c_2<HomeAreaBean.DataBean, e_2> {
    /**
     * Every row uses the list_item_hot_top layout.
     */
    public HomeNavigationAdapter() {
        super(R.layout.list_item_hot_top);
    }

    @Override
    protected void convert(e_2 helper, final HomeAreaBean.DataBean item) {
        // Only specialAreaName is used, and no other area field reaches the row.
        helper.a(R.id.tv_hot_name,item.getSpecialAreaName());
    }

}
