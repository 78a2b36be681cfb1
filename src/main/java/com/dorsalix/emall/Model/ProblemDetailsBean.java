/*
 * Holds one detail entry: title, context, sources and creation time, all strings read only through
 * getters.
 */
package com.dorsalix.emall.Model;

public class ProblemDetailsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String context;
        private String sources;
        /**
         * createTime is a string, not a number, so parse it before formatting or comparing.
         */
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getContext() {
            return context;
        }

        public String getSources() {
            return sources;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
