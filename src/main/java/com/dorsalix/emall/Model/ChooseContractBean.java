/*
 * Reply whose data is a list of contracts, each with an int id, a sign time, a name, a URL, a
 * number, a contractStatic string and a phone.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class ChooseContractBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int contractId;
        private String signTime;
        /**
         * Two separate fields carry state: status is a boolean read with isStatus, while
         * contractStatic is a string; neither is derived from the other.
         */
        private boolean status;
        private String contractName;
        private String contractUrl;
        private String contractNumber;
        private String contractStatic;
        private String ownerIphone;

        /**
         * contractId is the only numeric field; every other value except status arrives as a
         * string.
         */
        public int getContractId() {
            return contractId;
        }

        public String getSignTime() {
            return signTime;
        }

        public boolean isStatus() {
            return status;
        }

        public String getContractName() {
            return contractName;
        }

        public String getContractUrl() {
            return contractUrl;
        }

        public String getContractNumber() {
            return contractNumber;
        }

        public String getContractStatic() {
            return contractStatic;
        }

        public String getOwnerIphone() {
            return ownerIphone;
        }
    }
}
