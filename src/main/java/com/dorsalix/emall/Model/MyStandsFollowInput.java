/*
 * Builds a request body that pairs a DataTrackBean holding one String a000 with a PagerBean
 * holding the current and size ints.
 */
package com.dorsalix.emall.Model;

public class MyStandsFollowInput {

    /**
     * Both parts read null until their setters run.
     */
    private DataTrackBean dataTrack;
    private PagerBean pager;

    public DataTrackBean getDataTrack() {
        return dataTrack;
    }

    public PagerBean getPager() {
        return pager;
    }

    public void setDataTrack(DataTrackBean dataTrack) {
        this.dataTrack = dataTrack;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    public static class DataTrackBean {

        private String a000;

        public String getA000() {
            return a000;
        }

        public void setA000(String a000) {
            this.a000 = a000;
        }
    }

    public static class PagerBean {

        /**
         * current and size default to 0 and are stored as given, with no check against zero or
         * negative values.
         */
        private int current;
        private int size;

        public int getCurrent() {
            return current;
        }

        public int getSize() {
            return size;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }
}
