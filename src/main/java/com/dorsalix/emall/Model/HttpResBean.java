package com.dorsalix.emall.Model;

/**
 * Generic envelope whose data is a plain string.
 */
public class HttpResBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
