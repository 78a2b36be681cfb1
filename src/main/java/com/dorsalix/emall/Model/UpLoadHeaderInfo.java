/*
 * Reply whose data is a single string, returned unchanged by getData.
 */
package com.dorsalix.emall.Model;

public class UpLoadHeaderInfo extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
