/*
 * Binds announcement rows for a BaseQuickAdapter list: each row inflates item_shine_news, and
 * convert copies title, publisher and release time into it.
 */
package com.dorsalix.emall.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorsalix.emall.Model.HomeAnnouncementBean;
import com.dorsalix.emall.R;

/**
 * Announcement rows: title, publisher and release time.
 */
public class AnnouncementAdapter extends BaseQuickAdapter<HomeAnnouncementBean.DataBean, BaseViewHolder> {

    public AnnouncementAdapter() {
        super(R.layout.item_shine_news);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeAnnouncementBean.DataBean item) {
        // Values are set exactly as returned, with no formatting of the time.
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_newsletter, item.getPublisher());
        helper.setText(R.id.tv_time, item.getReleaseTime());
    }
}
