/*
 * Holds one page of detail rows: the class adds a single DataBean to whatever it inherits from
 * BaseBean, and DataBean carries paging and result fields plus a list of OrderDetailBean rows.
 * Each method reads or writes exactly one field, so the only state is the instance's own fields
 * and no call order is required. When unset, int fields read 0, success reads false, and Strings
 * and lists read null. Every row field is a String, kept exactly as supplied, so any numeric or
 * date handling happens outside this class.
 */
package com.dorsalix.emall.Model;

import java.util.List;

/**
 * Extends BaseBean, so members declared there are inherited; this class itself declares only the
 * data field and its accessors.
 */
public class DetailedListBean extends BaseBean {

    /**
     * Null until setData is called; getData returns the stored reference itself.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class for one page of results. page, recordNum and the orderDetail list are
     * each stored independently, so nothing checks that recordNum equals orderDetail.size().
     */
    public static class DataBean {
        private String msgId;
        private int page;
        /**
         * An int rather than a boolean; this code gives no meaning to any of its values, so
         * callers decide how to test it.
         */
        private int nextpageFlag;
        private String secretKey;
        private int recordNum;
        /**
         * returnCode and success are separate fields: setting returnCode leaves success at its
         * previous value, false by default, so a caller reading isSuccess must make sure it was
         * actually set.
         */
        private int returnCode;
        private String returnMsg;
        private boolean success;
        private List<OrderDetailBean> orderDetail;

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getNextpageFlag() {
            return nextpageFlag;
        }

        public void setNextpageFlag(int nextpageFlag) {
            this.nextpageFlag = nextpageFlag;
        }

        public String getSecretKey() {
            return secretKey;
        }

        public void setSecretKey(String secretKey) {
            this.secretKey = secretKey;
        }

        public int getRecordNum() {
            return recordNum;
        }

        public void setRecordNum(int recordNum) {
            this.recordNum = recordNum;
        }

        public int getReturnCode() {
            return returnCode;
        }

        public void setReturnCode(int returnCode) {
            this.returnCode = returnCode;
        }

        public String getReturnMsg() {
            return returnMsg;
        }

        public void setReturnMsg(String returnMsg) {
            this.returnMsg = returnMsg;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public List<OrderDetailBean> getOrderDetail() {
            return orderDetail;
        }

        /**
         * Stores the caller's list reference, so later changes to that list show through
         * getOrderDetail; null is accepted and stays distinct from an empty list.
         */
        public void setOrderDetail(List<OrderDetailBean> orderDetail) {
            this.orderDetail = orderDetail;
        }

        /**
         * One detail row. Each getter and setter only copies a String reference, so null, empty
         * text and malformed numbers all pass through unchanged.
         */
        public static class OrderDetailBean {
            private String rowRecord;
            private String acSerno;
            /**
             * trxDate, busidate and busitime are Strings, so ordering by them is text ordering
             * unless they are parsed first; as text, "9" sorts after "10".
             */
            private String trxDate;
            /**
             * trxAmount, balance and amount are three independent Strings, and none is derived
             * from another: setting trxAmount to "100.00" leaves balance untouched.
             */
            private String trxAmount;
            private String trxCcy;
            private String mediumId;
            private String zoneno;
            private String brno;
            private String balance;
            private String serialno;
            private String remarks;
            private String cpMediumId;
            private String resavName;
            private String busidate;
            /**
             * The underscore carries into the accessor names getTrx_cite and setTrx_cite, so code
             * that matches accessors by name must use that exact spelling.
             */
            private String trx_cite;
            private String amount;
            private String drcrf;
            private String cashexf;
            private String busitime;
            private String ccy;

            public String getRowRecord() {
                return rowRecord;
            }

            public void setRowRecord(String rowRecord) {
                this.rowRecord = rowRecord;
            }

            public String getAcSerno() {
                return acSerno;
            }

            public void setAcSerno(String acSerno) {
                this.acSerno = acSerno;
            }

            public String getTrxDate() {
                return trxDate;
            }

            public void setTrxDate(String trxDate) {
                this.trxDate = trxDate;
            }

            public String getTrxAmount() {
                return trxAmount;
            }

            public void setTrxAmount(String trxAmount) {
                this.trxAmount = trxAmount;
            }

            public String getTrxCcy() {
                return trxCcy;
            }

            public void setTrxCcy(String trxCcy) {
                this.trxCcy = trxCcy;
            }

            public String getMediumId() {
                return mediumId;
            }

            public void setMediumId(String mediumId) {
                this.mediumId = mediumId;
            }

            public String getZoneno() {
                return zoneno;
            }

            public void setZoneno(String zoneno) {
                this.zoneno = zoneno;
            }

            public String getBrno() {
                return brno;
            }

            public void setBrno(String brno) {
                this.brno = brno;
            }

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public String getSerialno() {
                return serialno;
            }

            public void setSerialno(String serialno) {
                this.serialno = serialno;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getCpMediumId() {
                return cpMediumId;
            }

            public void setCpMediumId(String cpMediumId) {
                this.cpMediumId = cpMediumId;
            }

            public String getResavName() {
                return resavName;
            }

            public void setResavName(String resavName) {
                this.resavName = resavName;
            }

            public String getBusidate() {
                return busidate;
            }

            public void setBusidate(String busidate) {
                this.busidate = busidate;
            }

            public String getTrx_cite() {
                return trx_cite;
            }

            public void setTrx_cite(String trx_cite) {
                this.trx_cite = trx_cite;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getDrcrf() {
                return drcrf;
            }

            public void setDrcrf(String drcrf) {
                this.drcrf = drcrf;
            }

            public String getCashexf() {
                return cashexf;
            }

            public void setCashexf(String cashexf) {
                this.cashexf = cashexf;
            }

            public String getBusitime() {
                return busitime;
            }

            public void setBusitime(String busitime) {
                this.busitime = busitime;
            }

            public String getCcy() {
                return ccy;
            }

            public void setCcy(String ccy) {
                this.ccy = ccy;
            }
        }
    }
}
