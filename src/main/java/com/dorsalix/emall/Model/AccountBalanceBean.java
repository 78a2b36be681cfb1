/*
 * Extends BaseBean with a read-only data object that carries balance figures as Strings, plus a
 * returnCode, a returnMsg and a success flag.
 */
package com.dorsalix.emall.Model;

public class AccountBalanceBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String accountBalance;
        private String holdBalance;
        private String mediumStatus;
        private String msgId;
        private int returnCode;
        private String returnMsg;
        /**
         * A primitive boolean, so an unset success reads as false. The balances are Strings and
         * must be parsed before they can be compared.
         */
        private boolean success;

        public String getAccountBalance() {
            return accountBalance;
        }

        public String getHoldBalance() {
            return holdBalance;
        }

        public String getMediumStatus() {
            return mediumStatus;
        }

        public String getMsgId() {
            return msgId;
        }

        public int getReturnCode() {
            return returnCode;
        }

        public String getReturnMsg() {
            return returnMsg;
        }

        public boolean isSuccess() {
            return success;
        }

    }
}
