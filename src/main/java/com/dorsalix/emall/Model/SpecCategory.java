/*
 * Holds a reply whose data carries two string lists, brand and category; each getter returns its
 * list as stored, which is null when the reply left it out.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class SpecCategory extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> brand;
        private List<String> category;

        public List<String> getBrand() {
            return brand;
        }

        public List<String> getCategory() {
            return category;
        }
    }
}
