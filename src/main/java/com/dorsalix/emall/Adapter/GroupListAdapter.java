/*
 * BaseQuickAdapter inflates item_group_list for each group-buy record and calls convert, which
 * fills the name, price, count and end time and then hands the leader's picture to ImageLoader.
 * Before loading, a server path is turned into a full URL on AppConfig.BASE_URL.
 */
package com.dorsalix.emall.Adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorsalix.emall.Model.GroupListBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.ImageLoader;

import app.config.AppConfig;

/**
 * Open group-buys of a goods: leader's picture, group name, group price, how many joined out of
 * how many are needed, and the end time.
 */
public class GroupListAdapter extends BaseQuickAdapter<GroupListBean.DataBean.RecordsBean, BaseViewHolder> {

    public GroupListAdapter() {
        super(R.layout.item_group_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupListBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_group_name, item.getGroupName());
        // formatMoney shapes the price before the yen sign is put in front.
        helper.setText(R.id.tv_group_price, "¥" + CommonUtils.formatMoney(item.getGoodsGroupPrice()));
        // Joined over needed: countPerson 3 and groupNum 5 show as "3/5人".
        helper.setText(R.id.tv_group_num, item.getCountPerson() + "/" + item.getGroupNum() + "人");
        helper.setText(R.id.tv_end_time, item.getEndTime());
        ImageView imageView = helper.getView(R.id.iv_group_image);
        String image = item.getGroupImage();
        // Any value without "http" is taken as a path on the shop's host and gets BASE_URL in
        // front; full URLs load as given.
        if (image == null || !image.contains("http")) {
            image = AppConfig.BASE_URL + image;
        }
        ImageLoader.loadImage(imageView.getContext(), image, imageView);
    }
}
