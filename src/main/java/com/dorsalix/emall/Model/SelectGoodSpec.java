/*
 * Read-only pair of a spec string and an int good id; no setters or constructor fill them.
 */
package com.dorsalix.emall.Model;

public class SelectGoodSpec {

    private String spec;
    private int goodId;

    public String getSpec() {
        return spec;
    }

    public int getGoodId() {
        return goodId;
    }
}
