/*
 * Wraps a reply whose data is a single string, null when absent.
 */
package com.dorsalix.emall.Model;

public class Imgs extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
