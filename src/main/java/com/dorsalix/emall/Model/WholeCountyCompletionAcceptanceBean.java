/*
 * Reply whose DataBean holds four strings for an acceptance record: who accepted, when, the
 * remarks and the form field; getters return them unchanged.
 */
package com.dorsalix.emall.Model;

public class WholeCountyCompletionAcceptanceBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String acceptedBy;
        /**
         * Kept as text and not parsed to a date here.
         */
        private String acceptanceTime;
        private String acceptanceRemarks;
        private String completionAcceptanceForm;

        public String getAcceptedBy() {
            return acceptedBy;
        }

        public String getAcceptanceTime() {
            return acceptanceTime;
        }

        public String getAcceptanceRemarks() {
            return acceptanceRemarks;
        }

        public String getCompletionAcceptanceForm() {
            return completionAcceptanceForm;
        }
    }
}
