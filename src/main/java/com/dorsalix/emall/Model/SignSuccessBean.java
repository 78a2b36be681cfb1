/*
 * Holds a String data value and an untyped extra value next to whatever BaseBean supplies, each
 * set and read without checks.
 */
package com.dorsalix.emall.Model;

/**
 * 签到成功返回
 */
public class SignSuccessBean extends BaseBean {

    private String data;
    private Object extra;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }
}
