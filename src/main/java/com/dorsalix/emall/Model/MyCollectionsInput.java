/*
 * Write-only input for a paged collections query: fill a PagerBean's current and size, then attach
 * it with setPager and a DataCollectBean with setDataCollect.
 */
package com.dorsalix.emall.Model;

public class MyCollectionsInput {

    private DataCollectBean dataCollect;
    private PagerBean pager;

    public void setDataCollect(DataCollectBean dataCollect) {
        this.dataCollect = dataCollect;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    /**
     * Has no fields, so it contributes only an empty object.
     */
    public static class DataCollectBean {
    }

    public static class PagerBean {

        private int current;
        private int size;

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }
}
