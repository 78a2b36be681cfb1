package com.dorsalix.emall.Model;

/**
 * Envelope read by ApiCallback to find the session codes.
 */
public class BaseWebBean {

    private int code;

    public int getCode() {
        return code;
    }
}
