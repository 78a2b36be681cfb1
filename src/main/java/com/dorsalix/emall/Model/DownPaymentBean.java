/*
 * Holds one payment record under an int code, a String msg, an untyped extra value and a single
 * DataBean. Each method only returns or assigns one field, so values are stored exactly as passed,
 * unset ints read 0 and references read null. DataBean keeps the amount and time as Strings and
 * the method and status as ints.
 */
package com.dorsalix.emall.Model;

public class DownPaymentBean {
    private int code;
    private String msg;
    /**
     * An Object, so it accepts any value; a reader must check its type with instanceof before
     * casting.
     */
    private Object extra;
    /**
     * Null until setData is called, so getData() must be checked before reading any payment field.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getExtra() {
        return extra;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private int projectId;
        private String projectNo;
        private String projectName;
        private int reservationId;
        private String reservationNo;
        private int paymentUserId;
        private String paymentUserName;
        /**
         * paymentMethod and paymentStatus are ints with no named values in this class, and an
         * unset one reads 0, so a real 0 cannot be told apart from a value that was never set.
         */
        private int paymentMethod;
        /**
         * A String, so "99.50" is kept as text; arithmetic needs parsing, for example with new
         * BigDecimal, which throws NumberFormatException on non-numeric text.
         */
        private String paymentAmount;
        /**
         * paymentOrderNo, projectNo and reservationNo are separate fields, and nothing in this
         * class links them.
         */
        private String paymentOrderNo;
        private String paymentActualName;
        private int paymentStatus;
        /**
         * Kept as text, so ordering by it is string ordering unless it is parsed first.
         */
        private String paymentTime;

        public int getId() {
            return id;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getProjectNo() {
            return projectNo;
        }

        public String getProjectName() {
            return projectName;
        }

        public int getReservationId() {
            return reservationId;
        }

        public String getReservationNo() {
            return reservationNo;
        }

        public int getPaymentUserId() {
            return paymentUserId;
        }

        public String getPaymentUserName() {
            return paymentUserName;
        }

        public int getPaymentMethod() {
            return paymentMethod;
        }

        public String getPaymentAmount() {
            return paymentAmount;
        }

        public String getPaymentOrderNo() {
            return paymentOrderNo;
        }

        public String getPaymentActualName() {
            return paymentActualName;
        }

        public int getPaymentStatus() {
            return paymentStatus;
        }

        public String getPaymentTime() {
            return paymentTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setProjectNo(String projectNo) {
            this.projectNo = projectNo;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setReservationId(int reservationId) {
            this.reservationId = reservationId;
        }

        public void setReservationNo(String reservationNo) {
            this.reservationNo = reservationNo;
        }

        public void setPaymentUserId(int paymentUserId) {
            this.paymentUserId = paymentUserId;
        }

        public void setPaymentUserName(String paymentUserName) {
            this.paymentUserName = paymentUserName;
        }

        public void setPaymentMethod(int paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public void setPaymentAmount(String paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public void setPaymentOrderNo(String paymentOrderNo) {
            this.paymentOrderNo = paymentOrderNo;
        }

        public void setPaymentActualName(String paymentActualName) {
            this.paymentActualName = paymentActualName;
        }

        public void setPaymentStatus(int paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public void setPaymentTime(String paymentTime) {
            this.paymentTime = paymentTime;
        }
    }
}
