/*
 * Wraps a single EpcListBean RecordsBean row as data, alongside whatever BaseBean declares.
 */
package com.dorsalix.emall.Model;

public class EpcSelectionDataBean extends BaseBean {
    private EpcListBean.DataBean.RecordsBean data;

    public EpcListBean.DataBean.RecordsBean getData() {
        return data;
    }

    public void setData(EpcListBean.DataBean.RecordsBean data) {
        this.data = data;
    }
}
