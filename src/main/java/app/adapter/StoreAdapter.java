package app.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import app.config.AppConfig;

import com.dorsalix.emall.Model.HomeAreaBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ImageLoader;

import e.c.a.c.a.c_2;
import e.c.a.c.a.e_2;

public class StoreAdapter extends c_2<HomeAreaBean.DataBean, e_2> {


  public StoreAdapter() {
    super(R.layout.item_home_store);
  }

  @Override protected void convert(e_2 helper, HomeAreaBean.DataBean item) {
    AppCompatImageView imageView = helper.c(R.id.iv_image);
    String image = item.getMobilePicture();
    // Paths without "http" are prefixed and full URLs pass through. A null picture becomes
    // BASE_URL + "null".
    if (image == null || !image.contains("http")) {
      image = AppConfig.BASE_URL + image;
    }
    ImageLoader.loadImage(imageView.getContext(), image, imageView);
  }
}
