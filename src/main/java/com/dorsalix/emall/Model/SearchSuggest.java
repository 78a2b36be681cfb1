/*
 * Holds suggestion entries, each a label string with an int count; a missing count reads as 0.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class SearchSuggest extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String label;
        private int count;

        public String getLabel() {
            return label;
        }

        public int getCount() {
            return count;
        }
    }
}
