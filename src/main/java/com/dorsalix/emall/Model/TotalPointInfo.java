/*
 * Response holder with a msg, status and success envelope whose payload obj is a list of Long
 * values. obj is null until set and success defaults to false.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class TotalPointInfo {

    private String msg;
    private String status;
    private boolean success;
    private List<Long> obj;

    public String getMsg() {
        return msg;
    }

    public List<Long> getObj() {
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

    public void setObj(List<Long> obj) {
        this.obj = obj;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
