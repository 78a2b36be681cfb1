/*
 * Holds an int code, a String msg and one DataBean that pairs a long order id with a list of
 * OrderTrackBean entries, each made of content text, a time string and an operator. Everything is
 * plain getters and setters. The track list keeps whatever order it was set in, since nothing here
 * sorts it.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class JDLogisticsInfo {

    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        /**
         * A long, so order ids above the int maximum of 2147483647 fit without overflow.
         */
        private long jdOrderId;
        private List<OrderTrackBean> orderTrack;

        public long getJdOrderId() {
            return jdOrderId;
        }

        public List<OrderTrackBean> getOrderTrack() {
            return orderTrack;
        }

        public void setJdOrderId(long jdOrderId) {
            this.jdOrderId = jdOrderId;
        }

        public void setOrderTrack(List<OrderTrackBean> orderTrack) {
            this.orderTrack = orderTrack;
        }

        public static class OrderTrackBean {

            private String content;
            /**
             * msgTime is a String, so ordering entries by it gives text order unless a caller
             * parses it.
             */
            private String msgTime;
            private String operator;

            public String getContent() {
                return content;
            }

            public String getMsgTime() {
                return msgTime;
            }

            public String getOperator() {
                return operator;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setMsgTime(String msgTime) {
                this.msgTime = msgTime;
            }

            public void setOperator(String operator) {
                this.operator = operator;
            }
        }
    }
}
