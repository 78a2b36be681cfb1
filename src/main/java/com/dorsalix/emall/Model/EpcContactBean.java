/*
 * Reply whose data is a list of contacts, each with an int id, a name and a mobile number.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class EpcContactBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String actualName;
        private int id;
        private String mobile;

        public String getActualName() {
            return actualName;
        }

        public int getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
