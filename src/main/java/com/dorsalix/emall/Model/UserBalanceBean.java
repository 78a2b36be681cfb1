/*
 * Reply whose data is one string; getData returns it unparsed, not as a number.
 */
package com.dorsalix.emall.Model;

public class UserBalanceBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
