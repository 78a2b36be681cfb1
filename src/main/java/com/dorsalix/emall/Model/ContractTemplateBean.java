/*
 * Extends BaseBean with a list of template records, each holding an int id, a name and two URL
 * strings, all reached through plain getters and setters. Whatever BaseBean declares is inherited
 * unchanged; this class adds only the data list.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class ContractTemplateBean extends BaseBean {

    /**
     * Stored by reference with no copy, and null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        /**
         * leaseUrl and repairUrl are plain Strings; nothing here parses or checks them.
         */
        private String leaseUrl;
        private String modeName;
        private String repairUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLeaseUrl() {
            return leaseUrl;
        }

        public void setLeaseUrl(String leaseUrl) {
            this.leaseUrl = leaseUrl;
        }

        public String getModeName() {
            return modeName;
        }

        public void setModeName(String modeName) {
            this.modeName = modeName;
        }

        public String getRepairUrl() {
            return repairUrl;
        }

        public void setRepairUrl(String repairUrl) {
            this.repairUrl = repairUrl;
        }
    }
}
