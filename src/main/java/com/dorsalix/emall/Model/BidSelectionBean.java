/*
 * Reply whose data is a list of quotes, each with a row id, an id and a name, and a quote amount
 * kept as a string.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class BidSelectionBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * select is public and has no accessor, so other code reads and writes it directly; the
         * remaining fields are private and read-only.
         */
        public boolean select;
        private int id;
        private int epcId;
        private String epcName;
        private String epcQuoteAmount;

        public int getId() {
            return id;
        }

        public int getEpcId() {
            return epcId;
        }

        public String getEpcName() {
            return epcName;
        }

        public String getEpcQuoteAmount() {
            return epcQuoteAmount;
        }
    }
}
