package app.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import app.config.AppConfig;

import com.dorsalix.emall.Model.HomeGoodsBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ImageLoader;
import com.dorsalix.emall.Tools.UserInfoPrefs;

import e.c.a.c.a.c_2;
import e.c.a.c.a.e_2;

public class HomeRecommendAdapter extends c_2<HomeGoodsBean.DataBean, e_2> {


  public HomeRecommendAdapter() {
    super(R.layout.item_home_recommend);
  }

  @Override protected void convert(e_2 helper, HomeGoodsBean.DataBean item) {
    // A null or empty image marks a placeholder entry: only ll_container is set, and no price or
    // image is bound.
    if (item.getGoodsImage() == null || "".equals(item.getGoodsImage())) {
      helper.b(R.id.ll_container, R.drawable.ic_recommend_month);
    } else {
      if (UserInfoPrefs.isLoggedIn()) {
        helper.a(R.id.tv_price, "￥" + item.getEbuyPrice());
        helper.a(R.id.tv_gw_price, "￥" + item.getGwPrice());
        helper.b(R.id.rl_content, true);
      } else {
        helper.a(R.id.tv_price, "￥" + item.getGwPrice());
        helper.b(R.id.rl_content, false);
      }
      String imageUrl = item.getGoodsImage();
      AppCompatImageView imageView = helper.c(R.id.iv_goods_image);
      if (imageUrl.contains("http")) {
        ImageLoader.loadImage(imageView.getContext(), imageUrl, imageView);
      } else {
        ImageLoader.loadImage(imageView.getContext(), AppConfig.BASE_URL + imageUrl, imageView);
      }
    }
  }

  /**
   * Caps the list at 8 rows; for example, 12 entries in mData still show 8.
   */
  @Override public int getItemCount() {
    if (mData.size() > 8) {
      return 8;
    }
    return mData.size();
  }
}
