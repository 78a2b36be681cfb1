/*
 * Holds a list of records under an int code and a String msg; data is a List of DataBean, each
 * carrying one record's ids, text fields and numbers. Every method is a direct getter or setter,
 * so values, including null, pass through unchanged and nothing is shared between instances.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class DistributedPhotovoltaicSystemBean {

    private int code;
    private String msg;
    /**
     * Null until setData is called, and getData returns exactly what was stored, so callers must
     * treat null and an empty list as separate cases.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class for one list entry; its int and long fields read 0 and its Strings read
     * null until set.
     */
    public static class DataBean {
        private int id;
        private String accountBooklet;
        private String ammeterNo;
        /**
         * A long, so it holds values beyond the int range; nothing here converts it to a date.
         */
        private long createTime;
        private String entrustWord;
        private String handleUserIdentity;
        private String handleUserIdentityReverse;
        private String landBooklet;
        /**
         * An int that reads 0 when unset, with no values defined for it in this class.
         */
        private int parallelStatic;
        private String powerApply;
        /**
         * reservationId and reservationNo are stored separately, so updating one leaves the other
         * unchanged.
         */
        private int reservationId;
        private String reservationNo;
        /**
         * userIdentity and userIdentityReverse, like the handleUserIdentity pair above, are
         * independent Strings; setting one side never fills the other.
         */
        private String userIdentity;
        private String userIdentityReverse;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAccountBooklet() {
            return accountBooklet;
        }

        public void setAccountBooklet(String accountBooklet) {
            this.accountBooklet = accountBooklet;
        }

        public String getAmmeterNo() {
            return ammeterNo;
        }

        public void setAmmeterNo(String ammeterNo) {
            this.ammeterNo = ammeterNo;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getEntrustWord() {
            return entrustWord;
        }

        public void setEntrustWord(String entrustWord) {
            this.entrustWord = entrustWord;
        }

        public String getHandleUserIdentity() {
            return handleUserIdentity;
        }

        public void setHandleUserIdentity(String handleUserIdentity) {
            this.handleUserIdentity = handleUserIdentity;
        }

        public String getHandleUserIdentityReverse() {
            return handleUserIdentityReverse;
        }

        public void setHandleUserIdentityReverse(String handleUserIdentityReverse) {
            this.handleUserIdentityReverse = handleUserIdentityReverse;
        }

        public String getLandBooklet() {
            return landBooklet;
        }

        public void setLandBooklet(String landBooklet) {
            this.landBooklet = landBooklet;
        }

        public int getParallelStatic() {
            return parallelStatic;
        }

        public void setParallelStatic(int parallelStatic) {
            this.parallelStatic = parallelStatic;
        }

        public String getPowerApply() {
            return powerApply;
        }

        public void setPowerApply(String powerApply) {
            this.powerApply = powerApply;
        }

        public int getReservationId() {
            return reservationId;
        }

        public void setReservationId(int reservationId) {
            this.reservationId = reservationId;
        }

        public String getReservationNo() {
            return reservationNo;
        }

        public void setReservationNo(String reservationNo) {
            this.reservationNo = reservationNo;
        }

        public String getUserIdentity() {
            return userIdentity;
        }

        public void setUserIdentity(String userIdentity) {
            this.userIdentity = userIdentity;
        }

        public String getUserIdentityReverse() {
            return userIdentityReverse;
        }

        public void setUserIdentityReverse(String userIdentityReverse) {
            this.userIdentityReverse = userIdentityReverse;
        }
    }
}
