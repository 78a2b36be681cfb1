/*
 * Holds a payment-order reply made of a message, a status string, a success flag and a nested
 * ObjBean with out_trade_no and response strings. status is a String and success a separate
 * boolean, and no code here ties the two together. success reads false until it is set.
 */
package com.dorsalix.emall.Model;

public class ZhifubaoOrderReturn {

    private String msg;
    private ObjBean obj;
    private String status;
    private boolean success;

    public String getMsg() {
        return msg;
    }

    public ObjBean getObj() {
        return obj;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested, so it can be created without an enclosing ZhifubaoOrderReturn. Both of its
     * strings stay null until set.
     */
    public static class ObjBean {

        private String out_trade_no;
        private String response;

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getResponse() {
            return response;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public void setResponse(String response) {
            this.response = response;
        }
    }
}
