/*
 * For each record BaseQuickAdapter passes to convert, fills the item_my_group row. The row gets
 * the goods name, the price formatted with a yen sign, the joined-over-needed count and a picture
 * loaded by ImageLoader.
 */
package com.dorsalix.emall.Adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorsalix.emall.Model.MyGroupDataBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.ImageLoader;

import app.config.AppConfig;

/**
 * The user's group-buys: picture, goods name, group price, how many joined out of how many are
 * needed, and the invite button (tv_invite_friends).
 */
public class MyGroupAdapter extends BaseQuickAdapter<MyGroupDataBean.DataBean.RecordsBean, BaseViewHolder> {

    public MyGroupAdapter() {
        super(R.layout.item_my_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGroupDataBean.DataBean.RecordsBean item) {
        // The goods name, not a group name, fills tv_group_name.
        helper.setText(R.id.tv_group_name, item.getGoodsName());
        helper.setText(R.id.tv_group_price, "¥" + CommonUtils.formatMoney(item.getGoodsGroupPrice()));
        // For example, 2 joined of 4 needed shows as "2/4人".
        helper.setText(R.id.tv_group_num, item.getCountPerson() + "/" + item.getGroupNum() + "人");
        ImageView imageView = helper.getView(R.id.iv_group_image);
        String image = item.getGroupImage();
        // Paths without "http" are made absolute with BASE_URL before loading.
        if (image == null || !image.contains("http")) {
            image = AppConfig.BASE_URL + image;
        }
        ImageLoader.loadImage(imageView.getContext(), image, imageView);
    }
}
