/*
 * Binds rural support entries in a BaseQuickAdapter list, where each row shows only an image.
 */
package app.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import app.config.AppConfig;

import com.dorsalix.emall.Model.HomeAreaBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RuralSupportAdapter extends BaseQuickAdapter<HomeAreaBean.DataBean, BaseViewHolder> {


  public RuralSupportAdapter() {
    super(R.layout.item_rural_support);
  }

  @Override
  protected void convert(BaseViewHolder helper, HomeAreaBean.DataBean item) {
    AppCompatImageView imageView = helper.getView(R.id.iv_image);
    // A non-null picture path is always joined to BASE_URL. A null path falls back to the bundled
    // ic_city_more drawable, so entries without a picture still show an image.
    if (item.getMobilePicture() != null) {
      ImageLoader.loadImage(imageView.getContext(), AppConfig.BASE_URL + item.getMobilePicture(), imageView);
    } else {
      imageView.setImageResource(R.drawable.ic_city_more);
    }
  }
}
