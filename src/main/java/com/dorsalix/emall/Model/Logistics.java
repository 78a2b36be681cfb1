/*
 * Wraps reply data as a string-to-string map whose keys come straight from the payload.
 */
package com.dorsalix.emall.Model;

import java.util.Map;

public class Logistics extends BaseBean {

    private Map<String, String> data;

    public Map<String, String> getData() {
        return data;
    }
}
