package com.dorsalix.emall.Adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorsalix.emall.Model.HomeGoodsBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.CommonUtils;
import com.dorsalix.emall.Tools.ImageLoader;

import app.config.AppConfig;

/**
 * Points-mall goods: picture, name, price (plus points when the goods cost points) and the
 * official price.
 */
public class IntegralGoodsAdapter extends BaseQuickAdapter<HomeGoodsBean.DataBean, BaseViewHolder> {

    public IntegralGoodsAdapter() {
        super(R.layout.item_special_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGoodsBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getGoodsName());
        String price = "¥" + CommonUtils.formatMoney(item.getEbuyPrice());
        if (item.getIntegralCount() > 0) {
            price = price + "+" + item.getIntegralCount() + "积分";
        }
        helper.setText(R.id.tv_price, price);
        helper.setText(R.id.tv_gw_price, "¥" + CommonUtils.formatMoney(item.getGwPrice()));
        AppCompatImageView imageView = helper.getView(R.id.iv_goods_image);
        String image = item.getGoodsImage();
        if (image == null || !image.contains("http")) {
            image = AppConfig.BASE_URL + image;
        }
        ImageLoader.loadImage(imageView.getContext(), image, imageView);
    }
}
