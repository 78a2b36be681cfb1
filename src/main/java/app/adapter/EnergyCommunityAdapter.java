/*
 * Binds each column entry's name into the title view and loads its banner image. BaseQuickAdapter
 * inflates the layout passed to the constructor and calls convert once per bound row.
 */
package app.adapter;

import android.widget.ImageView;

import com.dorsalix.emall.Model.ColumnDataBean;
import com.dorsalix.emall.R;
import com.dorsalix.emall.Tools.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class EnergyCommunityAdapter extends BaseQuickAdapter<ColumnDataBean.DataBean, BaseViewHolder> {


    public EnergyCommunityAdapter() {
        super(R.layout.item_energy_community);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColumnDataBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getColumnName());
        ImageView imageView = (ImageView) helper.getView(R.id.iv_iamge);
        // The banner value is always appended to the fixed host prefix, with no check for a full
        // URL.
        ImageLoader.loadImage(imageView.getContext(), "https://mall.example" + item.getColumnBannner(), imageView);
    }
}
