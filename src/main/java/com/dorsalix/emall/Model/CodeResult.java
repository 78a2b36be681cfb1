/*
 * Holds a result with msg and status text plus two booleans, obj and success, which are read
 * through is-methods and read false until set; status is a String, not a number.
 */
package com.dorsalix.emall.Model;

public class CodeResult {

    private String msg;
    private boolean obj;
    private String status;
    private boolean success;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isObj() {
        return obj;
    }

    public void setObj(boolean obj) {
        this.obj = obj;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success= success;
    }
}
