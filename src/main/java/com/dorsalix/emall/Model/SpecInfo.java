/*
 * Public-field holder pairing a code and message with a map of string lists.
 */
package com.dorsalix.emall.Model;

import java.util.List;
import java.util.Map;

public class SpecInfo {

    public int code;
    public String msg;
    public Map<String, List<String>> data;

}
