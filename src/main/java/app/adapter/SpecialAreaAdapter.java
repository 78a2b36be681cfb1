/*
 * Binds special-area tiles, each showing its name in tv_title and its picture in iv_image.
 */
package app.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import app.config.AppConfig;

import com.dorsalix.emall.Model.HomeAreaBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SpecialAreaAdapter extends BaseQuickAdapter<HomeAreaBean.DataBean, BaseViewHolder> {


  public SpecialAreaAdapter() {
    super(R.layout.item_home_special);
  }

  @Override protected void convert(BaseViewHolder helper, HomeAreaBean.DataBean item) {
    helper.setText(R.id.tv_title, item.getSpecialAreaName());
    AppCompatImageView imageView = helper.getView(R.id.iv_image);
    // The picture value is always joined to BASE_URL, so it must be a server-relative path and not
    // a full URL.
    ImageLoader.loadImage(imageView.getContext(), AppConfig.BASE_URL + item.getMobilePicture(), imageView);
  }
}
