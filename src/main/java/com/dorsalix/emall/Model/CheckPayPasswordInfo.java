/*
 * Reply whose data is one boolean read with isData; it is false when never set.
 */
package com.dorsalix.emall.Model;

public class CheckPayPasswordInfo extends BaseBean {

    private boolean data;

    public boolean isData() {
        return data;
    }
}
