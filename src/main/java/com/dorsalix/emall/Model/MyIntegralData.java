/*
 * Holds a list of change entries two levels down, reached through getData().getData(), each with a
 * title, an associated number, a time, a change type and a count.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class MyIntegralData extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataBeanx> data;

        public List<DataBeanx> getData() {
            return data;
        }

        public static class DataBeanx {

            private String flowTitle;
            private String associateNo;
            /**
             * changeTime is a long and changeType and changeCount are ints, so absent values read
             * as 0 and a zero count cannot be told from a missing one.
             */
            private long changeTime;
            private int changeType;
            private int changeCount;

            public String getFlowTitle() {
                return flowTitle;
            }

            public String getAssociateNo() {
                return associateNo;
            }

            public long getChangeTime() {
                return changeTime;
            }

            public int getChangeType() {
                return changeType;
            }

            public int getChangeCount() {
                return changeCount;
            }
        }
    }
}
