/*
 * Wraps a list two levels down whose element type is CeneratePreviewContractBean.DataBean, so
 * changing that class changes this reply's shape too.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class MySignDataBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CeneratePreviewContractBean.DataBean> data;

        public List<CeneratePreviewContractBean.DataBean> getData() {
            return data;
        }
    }
}
