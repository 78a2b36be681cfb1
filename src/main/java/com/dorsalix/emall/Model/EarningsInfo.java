/*
 * Holds three String values with one getter and one setter each; nothing is parsed or checked, so
 * unset fields read null.
 */
package com.dorsalix.emall.Model;

public class EarningsInfo {
    /**
     * The underscores carry into the accessor names, such as getD_nian and setD_nian.
     */
    private String d_nian;
    private String d_price;
    private String s_price;

    public String getD_nian() {
        return d_nian;
    }

    public void setD_nian(String d_nian) {
        this.d_nian = d_nian;
    }

    public String getD_price() {
        return d_price;
    }

    public void setD_price(String d_price) {
        this.d_price = d_price;
    }

    public String getS_price() {
        return s_price;
    }

    public void setS_price(String s_price) {
        this.s_price = s_price;
    }
}
