/*
 * Models a paged list of cash-out records as mutable beans. CashInfo is a code and message
 * envelope whose data field is a DataBeanX. DataBeanX carries paging numbers next to a list of
 * DataBean records. Each DataBean is one cash-out entry with account, amount, audit and status
 * fields. Only that innermost record implements Serializable, and no method here computes or
 * checks any value.
 */
package com.dorsalix.emall.Model;

import java.io.Serializable;
import java.util.List;

public class CashInfo {

    /**
     * Stored as given and never interpreted here; 0 until set.
     */
    private int code;
    /**
     * Null until setData is called, so the page and its records cannot be reached before then.
     */
    private DataBeanX data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Holds one page of results; none of the fields below are checked against one another.
     */
    public static class DataBeanX {

        /**
         * Stored as given; nothing here says whether counting starts at 0 or 1.
         */
        private int currentPage;
        private int pageSize;
        /**
         * Kept as supplied, not derived: 45 elements at pageSize 10 would fill 5 pages, but a
         * totalPage that disagrees is stored unchanged.
         */
        private int totalElements;
        private int totalPage;
        /**
         * Null until set; the getter returns this same list reference, and its size need not equal
         * pageSize.
         */
        private List<DataBean> data;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalElements() {
            return totalElements;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Implements Serializable so a single record can go through Java serialization, and all
         * its fields are Strings or primitives. The enclosing DataBeanX and CashInfo do not
         * implement it, so serializing those throws NotSerializableException.
         */
        public static class DataBean implements Serializable {

            private String alipayRealName;
            private String auditDesc;
            /**
             * Times here, like crtime, are plain Strings with no parsing or format check.
             */
            private String auditTime;
            private int auditUserId;
            private String auditUserName;
            private String cashAccount;
            /**
             * Kept as a String, so any leading zeros and letters are preserved exactly.
             */
            private String cashOrdernumber;
            /**
             * Two separate int codes with no constants here; each accepts any value.
             */
            private int cashOutType;
            private int cashStatus;
            private String crtime;
            private int id;
            private String moneyDesc;
            /**
             * A double, so totals over many records carry binary rounding error, for example 0.1 +
             * 0.2 gives 0.30000000000000004.
             */
            private double moneyValue;
            private int payType;
            /**
             * Two String fields under these names, stored and returned unchanged.
             */
            private String prop1;
            private String prop2;
            /**
             * Independent of cashStatus and of statusZh; setting one does not update the others,
             * so they can disagree.
             */
            private int status;
            private String statusZh;
            private int userId;
            private String userName;

            public String getAlipayRealName() {
                return alipayRealName;
            }

            public String getAuditDesc() {
                return auditDesc;
            }

            public String getAuditTime() {
                return auditTime;
            }

            public int getAuditUserId() {
                return auditUserId;
            }

            public String getAuditUserName() {
                return auditUserName;
            }

            public String getCashAccount() {
                return cashAccount;
            }

            public String getCashOrdernumber() {
                return cashOrdernumber;
            }

            public int getCashOutType() {
                return cashOutType;
            }

            public int getCashStatus() {
                return cashStatus;
            }

            public String getCrtime() {
                return crtime;
            }

            public int getId() {
                return id;
            }

            public String getMoneyDesc() {
                return moneyDesc;
            }

            public double getMoneyValue() {
                return moneyValue;
            }

            public int getPayType() {
                return payType;
            }

            public String getProp1() {
                return prop1;
            }

            public String getProp2() {
                return prop2;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusZh() {
                return statusZh;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setAlipayRealName(String alipayRealName) {
                this.alipayRealName = alipayRealName;
            }

            public void setAuditDesc(String auditDesc) {
                this.auditDesc = auditDesc;
            }

            public void setAuditTime(String auditTime) {
                this.auditTime = auditTime;
            }

            public void setAuditUserId(int auditUserId) {
                this.auditUserId = auditUserId;
            }

            public void setAuditUserName(String auditUserName) {
                this.auditUserName = auditUserName;
            }

            public void setCashAccount(String cashAccount) {
                this.cashAccount = cashAccount;
            }

            public void setCashOrdernumber(String cashOrdernumber) {
                this.cashOrdernumber = cashOrdernumber;
            }

            public void setCashOutType(int cashOutType) {
                this.cashOutType = cashOutType;
            }

            public void setCashStatus(int cashStatus) {
                this.cashStatus = cashStatus;
            }

            public void setCrtime(String crtime) {
                this.crtime = crtime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMoneyDesc(String moneyDesc) {
                this.moneyDesc = moneyDesc;
            }

            public void setMoneyValue(double moneyValue) {
                this.moneyValue = moneyValue;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public void setProp1(String prop1) {
                this.prop1 = prop1;
            }

            public void setProp2(String prop2) {
                this.prop2 = prop2;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatusZh(String statusZh) {
                this.statusZh = statusZh;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
