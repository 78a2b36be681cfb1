/*
 * Lists company types, each with a name, an int id and a list URL string.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class ProviderListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String companyTypeName;
        /**
         * An int id, so a missing value reads as 0.
         */
        private int companyTypeId;
        /**
         * The URL is kept as given; nothing here builds or checks it.
         */
        private String listUrl;

        public String getCompanyTypeName() {
            return companyTypeName;
        }

        public int getCompanyTypeId() {
            return companyTypeId;
        }

        public String getListUrl() {
            return listUrl;
        }
    }
}
