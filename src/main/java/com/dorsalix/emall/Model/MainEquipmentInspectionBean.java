/*
 * Holds rows of an equipment list, each with material name, specification, unit, quantity,
 * supplier and remark, all kept as strings.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class MainEquipmentInspectionBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String materialName;
        private String specification;
        private String unit;
        /**
         * Quantity is a string, and nothing here guarantees it is numeric, so parse it with care
         * before arithmetic and expect null when absent.
         */
        private String quantity;
        private String supplier;
        private String remark;

        public String getMaterialName() {
            return materialName;
        }

        public String getSpecification() {
            return specification;
        }

        public String getUnit() {
            return unit;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getSupplier() {
            return supplier;
        }

        public String getRemark() {
            return remark;
        }
    }
}
