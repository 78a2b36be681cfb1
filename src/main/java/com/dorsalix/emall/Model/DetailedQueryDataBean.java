/*
 * One row of title, money, balance and data strings; unlike most beans it does not extend
 * BaseBean, so it has no code or msg.
 */
package com.dorsalix.emall.Model;

public class DetailedQueryDataBean {

    private String title;
    private String money;
    private String balance;
    private String data;

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public String getBalance() {
        return balance;
    }

    public String getData() {
        return data;
    }
}
