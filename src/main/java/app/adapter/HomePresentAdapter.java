/*
 * Binds home-page goods cards through BaseQuickAdapter. An item without an image is drawn as a
 * placeholder background; any other item shows its prices and its image.
 */
package app.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import app.config.AppConfig;

import com.dorsalix.emall.Model.HomeGoodsBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ImageLoader;
import com.dorsalix.emall.Tools.UserInfoPrefs;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HomePresentAdapter extends BaseQuickAdapter<HomeGoodsBean.DataBean, BaseViewHolder> {


  public HomePresentAdapter() {
    super(R.layout.item_home_present);
  }

  @Override
  protected void convert(BaseViewHolder helper, HomeGoodsBean.DataBean item) {
    if (item.getGoodsImage() == null) {
      helper.setBackgroundResource(R.id.ll_container, R.drawable.ic_recommend_month);
    } else {
      // A logged-in user sees the ebuy price plus the gw price, with rl_content visible. Anyone
      // else sees only the gw price in tv_price, and rl_content is hidden.
      if (UserInfoPrefs.isLoggedIn()) {
        helper.setText(R.id.tv_price, "￥" + item.getEbuyPrice());
        helper.setText(R.id.tv_gw_price, "￥" + item.getGwPrice());
        helper.setGone(R.id.rl_content, false);
      } else {
        helper.setText(R.id.tv_price, "￥" + item.getGwPrice());
        helper.setGone(R.id.rl_content, true);
      }
      String imageUrl = item.getGoodsImage();
      AppCompatImageView imageView = helper.getView(R.id.iv_goods_image);
      // A value containing "http" is loaded unchanged. Any other value is treated as a path and
      // prefixed with BASE_URL.
      if (imageUrl.contains("http")) {
        ImageLoader.loadImage(imageView.getContext(), imageUrl, imageView);
      } else {
        ImageLoader.loadImage(imageView.getContext(), AppConfig.BASE_URL + imageUrl, imageView);
      }
    }
  }
}
