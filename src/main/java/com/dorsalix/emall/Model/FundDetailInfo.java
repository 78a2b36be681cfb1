/*
 * Holds the detail of one fund movement from a reply: DataBean carries trade numbers, user names,
 * amounts, type codes and two timestamps, and the outer class exposes it only through getData().
 * Nothing in either class writes a field, so every value keeps its Java default (null, 0 or 0L)
 * unless a reflective parser fills it.
 */
package com.dorsalix.emall.Model;

public class FundDetailInfo extends BaseBean {

    /**
     * Null when the reply has no data object, so check it before calling any DataBean getter.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int fundVariationDetailType;
        private String userName;
        private String userTrueName;
        private int tradeType;
        private String mainTradeNo;
        private String outTradeNo;
        /**
         * Amounts such as totalFee, cardBalance and fundVariationFee are strings, so callers must
         * parse them before any arithmetic; a missing amount is null, not zero.
         */
        private String totalFee;
        private int fundVariationPlatform;
        private String cardBalance;
        private int fundVariationType;
        private String fundVariationDesc;
        /**
         * Both times are plain long numbers, and an absent value reads as 0, which cannot be told
         * apart from a real zero.
         */
        private long settlementTime;
        private long createTime;
        private String refundTradeNo;
        private String fundVariationFee;
        private String cardType;
        private String fundVariation;

        public int getFundVariationDetailType() {
            return fundVariationDetailType;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserTrueName() {
            return userTrueName;
        }

        public int getTradeType() {
            return tradeType;
        }

        public String getMainTradeNo() {
            return mainTradeNo;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public int getFundVariationPlatform() {
            return fundVariationPlatform;
        }

        public String getCardBalance() {
            return cardBalance;
        }

        public int getFundVariationType() {
            return fundVariationType;
        }

        public String getFundVariationDesc() {
            return fundVariationDesc;
        }

        public long getSettlementTime() {
            return settlementTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getRefundTradeNo() {
            return refundTradeNo;
        }

        public String getFundVariationFee() {
            return fundVariationFee;
        }

        public String getCardType() {
            return cardType;
        }

        public String getFundVariation() {
            return fundVariation;
        }
    }
}
