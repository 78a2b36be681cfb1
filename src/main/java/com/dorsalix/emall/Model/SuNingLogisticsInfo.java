/*
 * Logistics reply for one order item: DataBean gives the item id and a list of status entries,
 * each pairing an operation time with an operation state.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class SuNingLogisticsInfo extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String orderItemId;
        private List<OrderLogisticStatusBean> orderLogisticStatus;

        public String getOrderItemId() {
            return orderItemId;
        }

        public List<OrderLogisticStatusBean> getOrderLogisticStatus() {
            return orderLogisticStatus;
        }

        /**
         * One step of the delivery history; both the time and the state stay as text and are not
         * parsed or ordered here.
         */
        public static class OrderLogisticStatusBean {

            private String operateTime;
            private String operateState;

            public String getOperateTime() {
                return operateTime;
            }

            public String getOperateState() {
                return operateState;
            }
        }
    }
}
