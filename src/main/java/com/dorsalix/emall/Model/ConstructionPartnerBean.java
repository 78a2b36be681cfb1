/*
 * Reply whose data is a list of entries that carry only a title.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class ConstructionPartnerBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;

        public String getTitle() {
            return title;
        }
    }
}
