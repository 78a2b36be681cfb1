/*
 * Carries a security deposit amount string and a nested deposit record whose only field is an int
 * payment status.
 */
package com.dorsalix.emall.Model;

public class PrepaidFeesBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String securityDepositAmount;
        private EmallPhotovoltaicSecurityDepositBean emallPhotovoltaicSecurityDeposit;

        public String getSecurityDepositAmount() {
            return securityDepositAmount;
        }

        public EmallPhotovoltaicSecurityDepositBean getEmallPhotovoltaicSecurityDeposit() {
            return emallPhotovoltaicSecurityDeposit;
        }

        public static class EmallPhotovoltaicSecurityDepositBean {

            /**
             * An int, so a missing status reads as 0; callers cannot tell that from a real 0
             * status.
             */
            private int paymentStatus;

            public int getPaymentStatus() {
                return paymentStatus;
            }
        }
    }
}
