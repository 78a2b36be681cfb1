/*
 * Holds a node list under data, each entry pairing a node number with a step status, both ints.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class ReservationNodeStatBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<NodeListBean> nodeList;

        public List<NodeListBean> getNodeList() {
            return nodeList;
        }

        public static class NodeListBean {

            /**
             * Both are ints, so absent values read as 0, and nothing here limits their range.
             */
            private int whichNode;
            private int stepStatus;

            public int getWhichNode() {
                return whichNode;
            }

            public int getStepStatus() {
                return stepStatus;
            }
        }
    }
}
