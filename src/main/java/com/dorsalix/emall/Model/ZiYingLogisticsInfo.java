/*
 * Logistics reply whose data holds an order track: a list of entries, each a content text and a
 * message time, both strings.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class ZiYingLogisticsInfo extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the reply has no orderTrack entry.
         */
        private List<OrderTrackBean> orderTrack;

        public List<OrderTrackBean> getOrderTrack() {
            return orderTrack;
        }

        public static class OrderTrackBean {

            private String content;
            private String msgTime;

            public String getContent() {
                return content;
            }

            public String getMsgTime() {
                return msgTime;
            }
        }
    }
}
