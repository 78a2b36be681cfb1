/*
 * Holds a named spec and its list of selectable values. Each value carries a public isSelect flag
 * that starts false and is read and flipped directly rather than through accessors.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class GoodSpec {
    private String name;
    private List<SpecValuesBean> specValues;

    public String getName() {
        return name;
    }

    public List<SpecValuesBean> getSpecValues() {
        return specValues;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSpecValues(List<SpecValuesBean> specValues) {
        this.specValues = specValues;
    }

    public static class SpecValuesBean {
        private String name;
        /**
         * Public field with no getter or setter; every new value starts unselected until code
         * assigns it.
         */
        public boolean isSelect = false;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
