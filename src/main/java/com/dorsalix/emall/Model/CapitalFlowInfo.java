/*
 * Holds a paged result envelope: a code and message wrap a DataBeanX page, which carries paging
 * counters and a list of DataBean rows of card, trade and fee fields. Data is reached through
 * plain accessors from envelope to page to rows, and each level is returned by reference. Every
 * field is stored exactly as set, and no member computes or checks anything. As a result, the
 * counters and the row list can disagree, and amounts are never reconciled here.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class CapitalFlowInfo {

    private int code;
    private String msg;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Page level: four int counters beside the row list. Nothing here derives one counter from
     * another. For example, setting totalElements to 45 and pageSize to 20 leaves totalPage at
     * whatever was last set, not the 3 that ceiling division would give.
     */
    public static class DataBeanX {

        private int pageSize;
        private int totalPage;
        private int totalElements;
        private int currentPage;
        /**
         * The row list is held by reference and is null until set. pageSize does not limit or pad
         * it, so data.size() can differ from pageSize.
         */
        private List<DataBean> data;

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalElements() {
            return totalElements;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        /**
         * Returns null when no rows were set, so callers must guard before iterating. An empty
         * list instead means a page with no rows.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Each row pairs identifiers and trade number strings with amounts and type codes, all
         * stored as given. There is no cross-check that, for example, cardBalance follows from
         * totalFee or fundVariationFee.
         */
        public static class DataBean {

            private int id;
            private int userId;
            private String userTrueName;
            private int cardId;
            private String cardNo;
            private String outTradeNo;
            private String mainTradeNo;
            private int cardType;
            private String tradeNo;
            /**
             * Amounts are double and so carry binary rounding: adding 0.1 and 0.2 as doubles gives
             * 0.30000000000000004. This matters when rows are summed or compared for equality.
             */
            private double totalFee;
            private double cardBalance;
            private double fundVariationFee;
            private double refundFee;
            /**
             * invoicedFee and refundState are Object, unlike the double and int fields around
             * them. A reader must check the runtime type and handle null before treating either as
             * a number or a state.
             */
            private Object invoicedFee;
            private Object refundState;
            /**
             * tradeType, fundVariationType, fundVariationDetailType and fundVariationPlatform are
             * bare ints. This class defines no constants or ranges for them, and each defaults to
             * 0 when unset.
             */
            private int tradeType;
            private int fundVariationType;
            private int fundVariationDetailType;
            private String fundVariationDesc;
            private Object noteInfo;
            /**
             * createTime, updateTime and settlementTime are long and default to 0. Nothing orders
             * them, so settlementTime can precede createTime if supplied that way.
             */
            private long createTime;
            private long updateTime;
            private long settlementTime;
            /**
             * fundVariation is a String kept separately from the numeric fundVariationFee; setting
             * one never updates the other.
             */
            private String fundVariation;
            private Object parentId;
            private Object parentName;
            private Object refundTradeNo;
            private int fundVariationPlatform;
            /**
             * extend1 to extend3 are Object slots with no type fixed here, so their content
             * depends entirely on what the caller stores.
             */
            private Object extend1;
            private Object extend2;
            private Object extend3;
            private String userName;
            private Object rechargeRecordId;

            public int getId() {
                return id;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserTrueName() {
                return userTrueName;
            }

            public int getCardId() {
                return cardId;
            }

            public String getCardNo() {
                return cardNo;
            }

            public String getOutTradeNo() {
                return outTradeNo;
            }

            public String getMainTradeNo() {
                return mainTradeNo;
            }

            public int getCardType() {
                return cardType;
            }

            public String getTradeNo() {
                return tradeNo;
            }

            public double getTotalFee() {
                return totalFee;
            }

            public double getCardBalance() {
                return cardBalance;
            }

            public double getFundVariationFee() {
                return fundVariationFee;
            }

            public double getRefundFee() {
                return refundFee;
            }

            public Object getInvoicedFee() {
                return invoicedFee;
            }

            public Object getRefundState() {
                return refundState;
            }

            public int getTradeType() {
                return tradeType;
            }

            public int getFundVariationType() {
                return fundVariationType;
            }

            public int getFundVariationDetailType() {
                return fundVariationDetailType;
            }

            public String getFundVariationDesc() {
                return fundVariationDesc;
            }

            public Object getNoteInfo() {
                return noteInfo;
            }

            public long getCreateTime() {
                return createTime;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public long getSettlementTime() {
                return settlementTime;
            }

            public String getFundVariation() {
                return fundVariation;
            }

            public Object getParentId() {
                return parentId;
            }

            public Object getParentName() {
                return parentName;
            }

            public Object getRefundTradeNo() {
                return refundTradeNo;
            }

            public int getFundVariationPlatform() {
                return fundVariationPlatform;
            }

            public Object getExtend1() {
                return extend1;
            }

            public Object getExtend2() {
                return extend2;
            }

            public Object getExtend3() {
                return extend3;
            }

            public String getUserName() {
                return userName;
            }

            public Object getRechargeRecordId() {
                return rechargeRecordId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserTrueName(String userTrueName) {
                this.userTrueName = userTrueName;
            }

            public void setCardId(int cardId) {
                this.cardId = cardId;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }

            public void setOutTradeNo(String outTradeNo) {
                this.outTradeNo = outTradeNo;
            }

            public void setMainTradeNo(String mainTradeNo) {
                this.mainTradeNo = mainTradeNo;
            }

            public void setCardType(int cardType) {
                this.cardType = cardType;
            }

            public void setTradeNo(String tradeNo) {
                this.tradeNo = tradeNo;
            }

            public void setTotalFee(double totalFee) {
                this.totalFee = totalFee;
            }

            public void setCardBalance(double cardBalance) {
                this.cardBalance = cardBalance;
            }

            public void setFundVariationFee(double fundVariationFee) {
                this.fundVariationFee = fundVariationFee;
            }

            /**
             * Accepts any double, including negative, NaN or infinite values, and is not checked
             * against totalFee.
             */
            public void setRefundFee(double refundFee) {
                this.refundFee = refundFee;
            }

            public void setInvoicedFee(Object invoicedFee) {
                this.invoicedFee = invoicedFee;
            }

            public void setRefundState(Object refundState) {
                this.refundState = refundState;
            }

            public void setTradeType(int tradeType) {
                this.tradeType = tradeType;
            }

            public void setFundVariationType(int fundVariationType) {
                this.fundVariationType = fundVariationType;
            }

            public void setFundVariationDetailType(int fundVariationDetailType) {
                this.fundVariationDetailType = fundVariationDetailType;
            }

            public void setFundVariationDesc(String fundVariationDesc) {
                this.fundVariationDesc = fundVariationDesc;
            }

            public void setNoteInfo(Object noteInfo) {
                this.noteInfo = noteInfo;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setSettlementTime(long settlementTime) {
                this.settlementTime = settlementTime;
            }

            public void setFundVariation(String fundVariation) {
                this.fundVariation = fundVariation;
            }

            public void setParentId(Object parentId) {
                this.parentId = parentId;
            }

            public void setParentName(Object parentName) {
                this.parentName = parentName;
            }

            public void setRefundTradeNo(Object refundTradeNo) {
                this.refundTradeNo = refundTradeNo;
            }

            public void setFundVariationPlatform(int fundVariationPlatform) {
                this.fundVariationPlatform = fundVariationPlatform;
            }

            public void setExtend1(Object extend1) {
                this.extend1 = extend1;
            }

            public void setExtend2(Object extend2) {
                this.extend2 = extend2;
            }

            public void setExtend3(Object extend3) {
                this.extend3 = extend3;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            /**
             * Takes Object, so a number, a string or null are all stored as given, and readers
             * decide how to interpret the value.
             */
            public void setRechargeRecordId(Object rechargeRecordId) {
                this.rechargeRecordId = rechargeRecordId;
            }
        }
    }
}
