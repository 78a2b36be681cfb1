/*
 * Reply whose data is a list of areas, each with a name, a code and a boolean status.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class AddressBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String areaName;
        private String areaCode;
        private boolean status;

        public String getAreaName() {
            return areaName;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public boolean getStatus() {
            return status;
        }

        /**
         * status is the only field with a setter, so a row's status can be changed after parsing
         * while its name and code stay as received.
         */
        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
