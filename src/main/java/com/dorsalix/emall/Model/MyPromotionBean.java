/*
 * Wraps a list of entries two levels down, each with actualName, phone and applyTime, all strings
 * read only through getters.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class MyPromotionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataBeans> data;

        public List<DataBeans> getData() {
            return data;
        }

        public static class DataBeans {

            private String actualName;
            private String phone;
            /**
             * The time stays a string; no parsing or ordering is done here, so callers handle
             * sorting themselves.
             */
            private String applyTime;

            public String getActualName() {
                return actualName;
            }

            public String getPhone() {
                return phone;
            }

            public String getApplyTime() {
                return applyTime;
            }
        }
    }
}
