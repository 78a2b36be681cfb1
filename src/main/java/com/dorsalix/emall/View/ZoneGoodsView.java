/*
 * Presenter contract that receives a list of zone goods or an error message.
 */
package com.dorsalix.emall.View;

import com.dorsalix.emall.Model.ZoneGoodInfo;

import app.view.contract.BaseView;

import java.util.List;

public interface ZoneGoodsView extends BaseView {
    void showZoneGoods(List<ZoneGoodInfo.DataBean> list);

    void showErrorMsg(String msg);
}
