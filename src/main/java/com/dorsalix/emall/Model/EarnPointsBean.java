/*
 * Reply whose data is one int; it is 0 when never set.
 */
package com.dorsalix.emall.Model;

public class EarnPointsBean extends BaseBean {

    private int data;

    public int getData() {
        return data;
    }
}
