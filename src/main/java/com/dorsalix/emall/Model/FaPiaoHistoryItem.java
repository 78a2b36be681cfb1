/*
 * Does not extend BaseBean and keeps its list under obj.records rather than data. Each record
 * holds its invoice fields as strings, including the id and the amount.
 */
package com.dorsalix.emall.Model;

import java.io.Serializable;
import java.util.List;

public class FaPiaoHistoryItem {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Records are Serializable, and every field is a String, so a record can be placed in a
         * Bundle with putSerializable.
         */
        public static class RecordsBean implements Serializable {

            private String createTime;
            private String amount;
            private String cellphone;
            private String invoiceType;
            private String socialCode;
            private String address;
            private String invoiceDate;
            private String id;

            public String getCreateTime() {
                return createTime;
            }

            public String getAmount() {
                return amount;
            }

            public String getCellphone() {
                return cellphone;
            }

            public String getInvoiceType() {
                return invoiceType;
            }

            public String getSocialCode() {
                return socialCode;
            }

            public String getAddress() {
                return address;
            }

            public String getInvoiceDate() {
                return invoiceDate;
            }

            public String getId() {
                return id;
            }
        }
    }
}
