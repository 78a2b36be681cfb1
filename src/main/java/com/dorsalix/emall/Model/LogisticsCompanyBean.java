/*
 * Read-only holder of a code, message and string map; without setters, fields stay at their
 * defaults unless set reflectively.
 */
package com.dorsalix.emall.Model;

import java.util.Map;

public class LogisticsCompanyBean {

    private int code;
    private String msg;
    private Map<String, String> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getData() {
        return data;
    }
}
