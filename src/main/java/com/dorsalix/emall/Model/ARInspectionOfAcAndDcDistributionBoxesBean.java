/*
 * Reply envelope whose data holds two inspection answers as strings, damaged and boxIsClear; there
 * are no setters, so only reflection can fill them.
 */
package com.dorsalix.emall.Model;

public class ARInspectionOfAcAndDcDistributionBoxesBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String damaged;
        private String boxIsClear;

        public String getDamaged() {
            return damaged;
        }

        public String getBoxIsClear() {
            return boxIsClear;
        }
    }
}
