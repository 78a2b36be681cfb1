/*
 * Holds four amount values in one DataBean, all kept as Strings exactly as they were set. None are
 * summed or compared here, so any arithmetic needs parsing first, which fails on null or
 * non-numeric text.
 */
package com.dorsalix.emall.Model;

public class IncomeStatisticsBean extends BaseBean {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Strings keep the exact text, including every decimal place, so no floating-point
         * rounding happens until a caller parses them.
         */
        private String allPay;
        private String electricityRevenue;
        private String yesterDaysAllPay;
        private String yesterDaysEarnings;

        public String getAllPay() {
            return allPay;
        }

        public void setAllPay(String allPay) {
            this.allPay = allPay;
        }

        public String getElectricityRevenue() {
            return electricityRevenue;
        }

        public void setElectricityRevenue(String electricityRevenue) {
            this.electricityRevenue = electricityRevenue;
        }

        public String getYesterDaysAllPay() {
            return yesterDaysAllPay;
        }

        public void setYesterDaysAllPay(String yesterDaysAllPay) {
            this.yesterDaysAllPay = yesterDaysAllPay;
        }

        public String getYesterDaysEarnings() {
            return yesterDaysEarnings;
        }

        public void setYesterDaysEarnings(String yesterDaysEarnings) {
            this.yesterDaysEarnings = yesterDaysEarnings;
        }
    }
}
