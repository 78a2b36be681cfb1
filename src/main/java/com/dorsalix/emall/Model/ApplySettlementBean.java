/*
 * Extends BaseBean with a read-only data object holding three Strings, including the settlement
 * amount.
 */
package com.dorsalix.emall.Model;

public class ApplySettlementBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Non-static inner class, so plain Java code needs an outer instance to create one.
     */
    public class DataBean {

        private String remark;
        private String settlementAmount;
        private String electricityStationPower;

        public String getRemark() {
            return remark;
        }

        public String getSettlementAmount() {
            return settlementAmount;
        }

        public String getElectricityStationPower() {
            return electricityStationPower;
        }


    }
}
