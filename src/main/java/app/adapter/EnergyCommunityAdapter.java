package app.adapter;

import android.widget.ImageView;

import com.dorsalix.emall.Model.ColumnDataBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ImageLoader;

import e.c.a.c.a.c_2;
import e.c.a.c.a.e_2;

/**
 * Community columns in the item_energy_community layout. The base class is given the layout, and
 * convert fills each row.
 */
public class EnergyCommunityAdapter extends c_2<ColumnDataBean.DataBean, e_2> {


    public EnergyCommunityAdapter() {
        super(R.layout.item_energy_community);
    }

    @Override
    protected void convert(e_2 helper, ColumnDataBean.DataBean item) {
        helper.a(R.id.tv_title, item.getColumnName());
        ImageView imageView = (ImageView) helper.c(R.id.iv_iamge);
        // The banner path is relative, so the shop host is put in front of it before loading.
        ImageLoader.loadImage(imageView.getContext(), "https://mall.example" + item.getColumnBannner(), imageView);
    }
}
