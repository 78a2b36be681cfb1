/*
 * Wraps two return-logistics strings inside the nested ReturnGoods, whose name differs from the
 * outer class by one letter.
 */
package com.dorsalix.emall.Model;

public class ReturnsGoods extends BaseBean {

    private ReturnGoods data;

    public ReturnGoods getData() {
        return data;
    }

    public static class ReturnGoods {

        /**
         * Keep these spellings as they stand if JSON keys map by field name.
         */
        private String returnLogisticslcompany;
        private String returnLogisticslnum;

        public String getReturnLogisticslcompany() {
            return returnLogisticslcompany;
        }

        public String getReturnLogisticslnum() {
            return returnLogisticslnum;
        }
    }
}
