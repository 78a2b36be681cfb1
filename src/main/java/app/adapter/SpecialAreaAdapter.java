package app.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import app.config.AppConfig;

import com.dorsalix.emall.Model.HomeAreaBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ImageLoader;

import e.c.a.c.a.c_2;
import e.c.a.c.a.e_2;

public class SpecialAreaAdapter extends c_2<HomeAreaBean.DataBean, e_2> {


  public SpecialAreaAdapter() {
    super(R.layout.item_home_special);
  }

  @Override protected void convert(e_2 helper, HomeAreaBean.DataBean item) {
    helper.a(R.id.tv_title, item.getSpecialAreaName());
    AppCompatImageView imageView = helper.c(R.id.iv_image);
    ImageLoader.loadImage(imageView.getContext(), AppConfig.BASE_URL + item.getMobilePicture(), imageView);
  }
}
