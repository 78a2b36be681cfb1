/*
 * Models site details: DataBean holds contract, contact and id strings, a step, a choice id, a
 * file URL and a ConstructionDetailUtilBean with eleven step statuses and eleven step time
 * strings. Both DataBean and ConstructionDetailUtilBean implement Serializable, and DataBean needs
 * the nested type to do so, since writing DataBean also writes the object it references. Callers
 * reach the statuses through getData().getConstructionDetailUtil(), which is null when the reply
 * omits it.
 */
package com.dorsalix.emall.Model;

import java.io.Serializable;

public class SiteDetailsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String contract;
        private String actualName;
        private String contactNumber;
        /**
         * id is a String while chooseId and step are ints, so absent ints read as 0 and absent
         * strings read as null.
         */
        private String id;
        /**
         * Null when absent, so check it before reading any step status or time.
         */
        private ConstructionDetailUtilBean constructionDetailUtil;
        /**
         * An int with no range check here; a missing step reads as 0.
         */
        private int step;
        private int chooseId;
        /**
         * Kept as the raw string; nothing here builds or validates the URL.
         */
        private String fileUrl;

        public String getContract() {
            return contract;
        }

        public String getActualName() {
            return actualName;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public String getId() {
            return id;
        }

        public ConstructionDetailUtilBean getConstructionDetailUtil() {
            return constructionDetailUtil;
        }

        public int getStep() {
            return step;
        }

        public int getChooseId() {
            return chooseId;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public static class ConstructionDetailUtilBean implements Serializable {

            /**
             * Eleven int statuses, one per step; an absent status reads as 0, the same as a real
             * 0.
             */
            private int stepOneStatus;
            private int stepTwoStatus;
            private int stepThreeStatus;
            private int stepFourStatus;
            private int stepFiveStatus;
            private int stepSixStatus;
            private int stepSevenStatus;
            private int stepEightStatus;
            private int stepNineStatus;
            private int stepTenStatus;
            private int stepElevenStatus;
            /**
             * Eleven time strings follow; nothing in this class links a time to a status, so any
             * pairing by step order lives outside it.
             */
            private String chooseTime;
            private String signingTime;
            private String surveyTime;
            private String designTime;
            private String applyTime;
            private String reportTime;
            private String completeTime;
            /**
             * The two parallel times are separate strings, and either can be null on its own.
             */
            private String parallelSubmissionTime;
            private String parallelNetTime;
            private String settlementTime;
            /**
             * Times are strings, so no date parsing or ordering check happens here; callers parse
             * them before comparing.
             */
            private String acceptanceTime;

            public int getStepOneStatus() {
                return stepOneStatus;
            }

            public int getStepTwoStatus() {
                return stepTwoStatus;
            }

            public int getStepThreeStatus() {
                return stepThreeStatus;
            }

            public int getStepFourStatus() {
                return stepFourStatus;
            }

            public int getStepFiveStatus() {
                return stepFiveStatus;
            }

            public int getStepSixStatus() {
                return stepSixStatus;
            }

            public int getStepSevenStatus() {
                return stepSevenStatus;
            }

            public int getStepEightStatus() {
                return stepEightStatus;
            }

            public int getStepNineStatus() {
                return stepNineStatus;
            }

            public int getStepTenStatus() {
                return stepTenStatus;
            }

            public int getStepElevenStatus() {
                return stepElevenStatus;
            }

            public String getChooseTime() {
                return chooseTime;
            }

            public String getSigningTime() {
                return signingTime;
            }

            public String getSurveyTime() {
                return surveyTime;
            }

            public String getDesignTime() {
                return designTime;
            }

            public String getApplyTime() {
                return applyTime;
            }

            public String getReportTime() {
                return reportTime;
            }

            public String getCompleteTime() {
                return completeTime;
            }

            public String getParallelSubmissionTime() {
                return parallelSubmissionTime;
            }

            public String getParallelNetTime() {
                return parallelNetTime;
            }

            public String getSettlementTime() {
                return settlementTime;
            }

            public String getAcceptanceTime() {
                return acceptanceTime;
            }
        }
    }
}
