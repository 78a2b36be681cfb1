/*
 * Reply whose DataBean holds nine string fields for a contract-amount step, from a withhold
 * agreement url through the inverter and component counts to the unit and total product price.
 */
package com.dorsalix.emall.Model;

public class WholeCountyConfirmConstructionContractAmountBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String withholdAgreementUrl;
        private String parallelDate;
        private String inverterNumber;
        private String isBeingMonitored;
        /**
         * Quantities, capacity and prices all arrive as strings; any arithmetic on them must parse
         * first, and the caller has to cope with a null or non-numeric value.
         */
        private String componentQuantity;
        private String packageSpecification;
        private String installedCapacity;
        private String productUnitPrice;
        /**
         * productSumPrice is its own field, taken as the reply gives it, and is not computed here
         * from unit price and quantity.
         */
        private String productSumPrice;

        public String getWithholdAgreementUrl() {
            return withholdAgreementUrl;
        }

        public String getParallelDate() {
            return parallelDate;
        }

        public String getInverterNumber() {
            return inverterNumber;
        }

        public String getIsBeingMonitored() {
            return isBeingMonitored;
        }

        public String getComponentQuantity() {
            return componentQuantity;
        }

        public String getPackageSpecification() {
            return packageSpecification;
        }

        public String getInstalledCapacity() {
            return installedCapacity;
        }

        public String getProductUnitPrice() {
            return productUnitPrice;
        }

        public String getProductSumPrice() {
            return productSumPrice;
        }
    }
}
