/*
 * Reply whose data is a single string rather than an object.
 */
package com.dorsalix.emall.Model;

public class ChangeBindingCardBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
