/*
 * Binds the home-page recommended goods grid through BaseQuickAdapter and shows at most eight
 * cards. Each card is either a placeholder or a priced product with an image, and login state
 * decides which prices appear.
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

public class HomeRecommendAdapter extends BaseQuickAdapter<HomeGoodsBean.DataBean, BaseViewHolder> {


  public HomeRecommendAdapter() {
    super(R.layout.item_home_recommend);
  }

  @Override protected void convert(BaseViewHolder helper, HomeGoodsBean.DataBean item) {
    // A null or empty image marks a placeholder entry: ll_container gets the placeholder
    // background, and the price and image views are cleared.
    if (item.getGoodsImage() == null || "".equals(item.getGoodsImage())) {
      helper.setBackgroundResource(R.id.ll_container, R.drawable.ic_recommend_month);
      helper.setText(R.id.tv_price, "");
      helper.setText(R.id.tv_gw_price, "");
      helper.setGone(R.id.rl_content, true);
      helper.setImageDrawable(R.id.iv_goods_image, null);
    } else {
      // Resource 0 removes any placeholder background that a recycled holder may still carry from
      // an earlier placeholder item.
      helper.setBackgroundResource(R.id.ll_container, 0);
      // When logged in, both prices are shown and rl_content is visible. When logged out, tv_price
      // holds the gw price and rl_content is hidden.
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
      // A value containing "http" is a full URL. Anything else is joined to BASE_URL; for example,
      // "/img/a.png" becomes BASE_URL + "/img/a.png".
      if (imageUrl.contains("http")) {
        ImageLoader.loadImage(imageView.getContext(), imageUrl, imageView);
      } else {
        ImageLoader.loadImage(imageView.getContext(), AppConfig.BASE_URL + imageUrl, imageView);
      }
    }
  }

  /**
   * Caps the list at 8 rows; for example, 12 entries in getData() still show 8.
   */
  @Override public int getItemCount() {
    if (getData().size() > 8) {
      return 8;
    }
    return getData().size();
  }
}
