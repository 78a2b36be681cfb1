/*
 * Binds home-page store tiles, where each tile shows only a picture.
 */
package app.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import app.config.AppConfig;

import com.dorsalix.emall.Model.HomeAreaBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StoreAdapter extends BaseQuickAdapter<HomeAreaBean.DataBean, BaseViewHolder> {


  public StoreAdapter() {
    super(R.layout.item_home_store);
  }

  @Override protected void convert(BaseViewHolder helper, HomeAreaBean.DataBean item) {
    AppCompatImageView imageView = helper.getView(R.id.iv_image);
    String image = item.getMobilePicture();
    // A value without "http" is treated as a server path and prefixed with BASE_URL; for example,
    // "/s/1.jpg" becomes BASE_URL + "/s/1.jpg". A full http URL is used unchanged.
    if (image == null || !image.contains("http")) {
      image = AppConfig.BASE_URL + image;
    }
    ImageLoader.loadImage(imageView.getContext(), image, imageView);
  }
}
