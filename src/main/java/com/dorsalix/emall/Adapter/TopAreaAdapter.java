/*
 * BaseQuickAdapter inflates item_home_special for each area record and calls convert. convert sets
 * the area name and loads the mobile picture through ImageLoader. ZoneAreaAdapter reuses all of
 * this unchanged.
 */
package com.dorsalix.emall.Adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorsalix.emall.Model.HomeAreaBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ImageLoader;

import app.config.AppConfig;

/**
 * Points-mall area entries: the area's picture and name.
 */
public class TopAreaAdapter extends BaseQuickAdapter<HomeAreaBean.DataBean, BaseViewHolder> {

    public TopAreaAdapter() {
        super(R.layout.item_home_special);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeAreaBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getSpecialAreaName());
        AppCompatImageView imageView = helper.getView(R.id.iv_image);
        String image = item.getMobilePicture();
        // Server paths are relative to the shop's host; full URLs pass through.
        if (image == null || !image.contains("http")) {
            image = AppConfig.BASE_URL + image;
        }
        // The image view's own context is used, so the adapter needs none of its own.
        ImageLoader.loadImage(imageView.getContext(), image, imageView);
    }
}
