/*
 * Holds a response whose data is a raw String, alongside code and msg. It also declares a DataBean
 * whose fields Gson binds through SerializedName keys. getData returns the text as stored, so
 * turning it into a DataBean is left to the caller.
 */
package com.dorsalix.emall.Model;

import com.google.gson.annotations.SerializedName;

public class AccountResultQueryBean {

    /**
     * A String, not a DataBean. code is a primitive int and reads as 0 when unset.
     */
    private String data;
    private int code;
    private String msg;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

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

    /**
     * Non-static inner class, so plain Java code can only create an instance through an enclosing
     * AccountResultQueryBean, as outer.new DataBean().
     */
    public class DataBean {

        /**
         * Each key contains a dot, such as "Head.ResCode". Gson matches the whole string as one
         * flat key name, not as a path into nested objects.
         */
        @SerializedName("Body.AcNo")
        private String acNo;
        @SerializedName("Body.CifClientId")
        private String cifClientId;
        @SerializedName("Head.ReqJnlNo")
        private String reqJnlNo;
        @SerializedName("Head.ResCode")
        private String resCode;
        @SerializedName("Head.ResJnlNo")
        private String resJnlNo;
        @SerializedName("Head.ResMsg")
        private String resMsg;
        @SerializedName("Head.ResTime")
        private String resTime;

        public String getAcNo() {
            return acNo;
        }

        public void setAcNo(String acNo) {
            this.acNo = acNo;
        }

        /**
         * The name GsonFormat gave the "Body.AcNo" key; the account screens call it by this name.
         */
        public String get_$BodyAcNo77() {
            return acNo;
        }

        public String getCifClientId() {
            return cifClientId;
        }

        public void setCifClientId(String cifClientId) {
            this.cifClientId = cifClientId;
        }

        public String getReqJnlNo() {
            return reqJnlNo;
        }

        public void setReqJnlNo(String reqJnlNo) {
            this.reqJnlNo = reqJnlNo;
        }

        public String getResCode() {
            return resCode;
        }

        public void setResCode(String resCode) {
            this.resCode = resCode;
        }

        public String getResJnlNo() {
            return resJnlNo;
        }

        public void setResJnlNo(String resJnlNo) {
            this.resJnlNo = resJnlNo;
        }

        public String getResMsg() {
            return resMsg;
        }

        public void setResMsg(String resMsg) {
            this.resMsg = resMsg;
        }

        public String getResTime() {
            return resTime;
        }

        public void setResTime(String resTime) {
            this.resTime = resTime;
        }
    }
}
