/*
 * Reply whose DataBean holds five string fields: parallelDate, isBeingMonitored and three picture
 * fields, each returned exactly as received.
 */
package com.dorsalix.emall.Model;

public class WholeCountyCombinedGridBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String parallelDate;
        private String backgroundDataScreenshot;
        /**
         * isBeingMonitored is a String, not a boolean, so callers compare its text rather than
         * test it as a flag.
         */
        private String isBeingMonitored;
        private String diagramOfParallelCage;
        private String inverterClosingDiagram;

        public String getParallelDate() {
            return parallelDate;
        }

        public String getBackgroundDataScreenshot() {
            return backgroundDataScreenshot;
        }

        public String getIsBeingMonitored() {
            return isBeingMonitored;
        }

        public String getDiagramOfParallelCage() {
            return diagramOfParallelCage;
        }

        public String getInverterClosingDiagram() {
            return inverterClosingDiagram;
        }
    }
}
