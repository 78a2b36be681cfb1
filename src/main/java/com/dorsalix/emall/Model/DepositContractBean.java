/*
 * Reply whose data pairs two objects. One is a deposit contract, holding earnest money, an ID
 * number, a contract status string, a contract number and a phone. The other is a payment record,
 * holding a payment status, order number, time and method.
 */
package com.dorsalix.emall.Model;

import java.io.Serializable;

public class DepositContractBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private EmallDepositContractBean emallDepositContract;
        private EmallPhotovoltaicSecurityDepositBean emallPhotovoltaicSecurityDeposit;

        public EmallDepositContractBean getEmallDepositContract() {
            return emallDepositContract;
        }

        public EmallPhotovoltaicSecurityDepositBean getEmallPhotovoltaicSecurityDeposit() {
            return emallPhotovoltaicSecurityDeposit;
        }

        /**
         * Only the contract part is Serializable; the payment record is not, so only the contract
         * object can go into a Bundle with putSerializable.
         */
        public static class EmallDepositContractBean implements Serializable {

            /**
             * earnestMoney is a string, so the amount is passed on as received, without parsing.
             */
            private String earnestMoney;
            private String idNumber;
            private String contractStatic;
            private String contractNumber;
            private String ownerIphone;

            public String getEarnestMoney() {
                return earnestMoney;
            }

            public String getIdNumber() {
                return idNumber;
            }

            public String getContractStatic() {
                return contractStatic;
            }

            public String getContractNumber() {
                return contractNumber;
            }

            public String getOwnerIphone() {
                return ownerIphone;
            }
        }

        public static class EmallPhotovoltaicSecurityDepositBean {

            /**
             * paymentStatus and paymentMethod are int codes set by the server; this class gives
             * them no names.
             */
            private int paymentStatus;
            private String paymentOrderNo;
            private String paymentTime;
            private int paymentMethod;

            public int getPaymentStatus() {
                return paymentStatus;
            }

            public String getPaymentOrderNo() {
                return paymentOrderNo;
            }

            public String getPaymentTime() {
                return paymentTime;
            }

            public int getPaymentMethod() {
                return paymentMethod;
            }
        }
    }
}
