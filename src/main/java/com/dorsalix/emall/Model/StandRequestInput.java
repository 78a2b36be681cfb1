/*
 * Holds the inputs for a standards query as a mutable bean: a category string, a types string and
 * a nested pager that carries only a page size.
 */
package com.dorsalix.emall.Model;

public class StandRequestInput {

    private String ccsCategory;
    /**
     * Stays null until setPager is called, so a caller reading getPager().getSize() must check for
     * null first; an unset size reads as 0.
     */
    private PagerBean pager;
    private String types;

    public String getCcsCategory() {
        return ccsCategory;
    }

    public PagerBean getPager() {
        return pager;
    }

    public String getTypes() {
        return types;
    }

    public void setCcsCategory(String ccsCategory) {
        this.ccsCategory = ccsCategory;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public static class PagerBean {

        private int size;

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }
}
