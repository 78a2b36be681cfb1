/*
 * Reply whose data holds one wiring inspection: four check results, arranged as a direct-current
 * pair and an alternating-current pair, plus a problem picture, all kept as strings.
 */
package com.dorsalix.emall.Model;

public class CSInspectionOfIntegratedWiringBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String directCurrentWiringIsReasonable;
        private String directCurrentWaterPipeLeakageProtect;
        private String alternatingCurrentWiringIsReasonable;
        private String alternatingCurrentWaterPipeLeakageProtect;
        /**
         * problemPicture is a single string, unlike the list-shaped replies elsewhere.
         */
        private String problemPicture;

        public String getDirectCurrentWiringIsReasonable() {
            return directCurrentWiringIsReasonable;
        }

        public String getDirectCurrentWaterPipeLeakageProtect() {
            return directCurrentWaterPipeLeakageProtect;
        }

        public String getAlternatingCurrentWiringIsReasonable() {
            return alternatingCurrentWiringIsReasonable;
        }

        public String getAlternatingCurrentWaterPipeLeakageProtect() {
            return alternatingCurrentWaterPipeLeakageProtect;
        }

        public String getProblemPicture() {
            return problemPicture;
        }
    }
}
