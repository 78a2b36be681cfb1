/*
 * Outcome holder with msg, status and success plus a boolean obj. Neither boolean is checked, and
 * both read false until set.
 */
package com.dorsalix.emall.Model;

public class UpdateResult {

    private String msg;
    private boolean obj;
    private String status;
    private boolean success;

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public boolean isObj() {
        return obj;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(boolean obj) {
        this.obj = obj;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
