/*
 * Holds a status code, a message and a list of DataBean records, each a flat set of String fields
 * plus three int fields and one long. Nothing is computed or checked: each setter stores its
 * argument and each getter returns it. The list and its records are therefore shared references,
 * and unset fields read as null, 0 or 0L. The outer bean owns the list, and callers reach records
 * only through getData().
 */
package com.dorsalix.emall.Model;

public class OnGridAcceptanceBean {
    /**
     * A primitive int that reads 0 when never set, so an unset code and an explicit 0 look the
     * same.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called, so iterating getData() on a fresh instance throws
     * NullPointerException.
     */
    private java.util.List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the same list instance that was stored, so callers that modify it modify this bean.
     */
    public java.util.List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's reference rather than copying it, so later edits to that list show
     * through here.
     */
    public void setData(java.util.List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each record's fields are independent: no setter touches another field, and equals, hashCode
     * and toString are not overridden, so equality is by identity only.
     */
    public static class DataBean {
        /**
         * Every String field here accepts any value. Null and the empty string are both stored as
         * given and stay distinct, and nothing checks content or format.
         */
        private String accessPlan;
        private String affirmFrom;
        /**
         * Defaults to 0. Nothing links applyId, reservationId and id or checks that any of them is
         * positive.
         */
        private int applyId;
        private String authorizeFrom;
        /**
         * Stored verbatim with no masking or trimming, and returned the same way by its getter.
         */
        private String bankCard;
        private String bankCardReverse;
        private String checkDebugFrom;
        private String checkStatic;
        private String componentAuthentication;
        private String componentData;
        private String constructionUnitsArchitecture;
        private String constructionUnitsElectric;
        private String constructionUnitsQualifications;
        private String constructionUnitsSecurity;
        private String costNotify;
        /**
         * A long, so it can hold values past the int maximum of 2147483647. It reads 0L when never
         * set.
         */
        private long createTime;
        private String debugLogging;
        private String handleUserIdentity;
        private String handleUserIdentityReverse;
        /**
         * Defaults to 0. A list may hold several records sharing one id, since nothing enforces
         * uniqueness.
         */
        private int id;
        private String identityCard;
        private String identityCardReverse;
        private String opinionFrom;
        private String overviewFrom;
        private String parallelAuthentication;
        private String parallelData;
        private String parallelSwitch;
        private String parallelSwitchCertificate;
        private String receivingReport;
        private int reservationId;
        private String testFrom;
        private String userBilCheck;
        private String wiringDiagram;

        public String getAccessPlan() {
            return accessPlan;
        }

        public void setAccessPlan(String accessPlan) {
            this.accessPlan = accessPlan;
        }

        public String getAffirmFrom() {
            return affirmFrom;
        }

        public void setAffirmFrom(String affirmFrom) {
            this.affirmFrom = affirmFrom;
        }

        /**
         * Returns 0 for both an unset applyId and an explicit zero.
         */
        public int getApplyId() {
            return applyId;
        }

        public void setApplyId(int applyId) {
            this.applyId = applyId;
        }

        public String getAuthorizeFrom() {
            return authorizeFrom;
        }

        public void setAuthorizeFrom(String authorizeFrom) {
            this.authorizeFrom = authorizeFrom;
        }

        public String getBankCard() {
            return bankCard;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }

        public String getBankCardReverse() {
            return bankCardReverse;
        }

        public void setBankCardReverse(String bankCardReverse) {
            this.bankCardReverse = bankCardReverse;
        }

        public String getCheckDebugFrom() {
            return checkDebugFrom;
        }

        public void setCheckDebugFrom(String checkDebugFrom) {
            this.checkDebugFrom = checkDebugFrom;
        }

        public String getCheckStatic() {
            return checkStatic;
        }

        public void setCheckStatic(String checkStatic) {
            this.checkStatic = checkStatic;
        }

        public String getComponentAuthentication() {
            return componentAuthentication;
        }

        public void setComponentAuthentication(String componentAuthentication) {
            this.componentAuthentication = componentAuthentication;
        }

        public String getComponentData() {
            return componentData;
        }

        public void setComponentData(String componentData) {
            this.componentData = componentData;
        }

        public String getConstructionUnitsArchitecture() {
            return constructionUnitsArchitecture;
        }

        public void setConstructionUnitsArchitecture(String constructionUnitsArchitecture) {
            this.constructionUnitsArchitecture = constructionUnitsArchitecture;
        }

        public String getConstructionUnitsElectric() {
            return constructionUnitsElectric;
        }

        public void setConstructionUnitsElectric(String constructionUnitsElectric) {
            this.constructionUnitsElectric = constructionUnitsElectric;
        }

        public String getConstructionUnitsQualifications() {
            return constructionUnitsQualifications;
        }

        public void setConstructionUnitsQualifications(String constructionUnitsQualifications) {
            this.constructionUnitsQualifications = constructionUnitsQualifications;
        }

        public String getConstructionUnitsSecurity() {
            return constructionUnitsSecurity;
        }

        public void setConstructionUnitsSecurity(String constructionUnitsSecurity) {
            this.constructionUnitsSecurity = constructionUnitsSecurity;
        }

        public String getCostNotify() {
            return costNotify;
        }

        public void setCostNotify(String costNotify) {
            this.costNotify = costNotify;
        }

        /**
         * Returns the stored long unchanged; no unit or time conversion is applied.
         */
        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getDebugLogging() {
            return debugLogging;
        }

        public void setDebugLogging(String debugLogging) {
            this.debugLogging = debugLogging;
        }

        public String getHandleUserIdentity() {
            return handleUserIdentity;
        }

        public void setHandleUserIdentity(String handleUserIdentity) {
            this.handleUserIdentity = handleUserIdentity;
        }

        public String getHandleUserIdentityReverse() {
            return handleUserIdentityReverse;
        }

        public void setHandleUserIdentityReverse(String handleUserIdentityReverse) {
            this.handleUserIdentityReverse = handleUserIdentityReverse;
        }

        /**
         * Returns 0 if setId was never called.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIdentityCard() {
            return identityCard;
        }

        public void setIdentityCard(String identityCard) {
            this.identityCard = identityCard;
        }

        public String getIdentityCardReverse() {
            return identityCardReverse;
        }

        public void setIdentityCardReverse(String identityCardReverse) {
            this.identityCardReverse = identityCardReverse;
        }

        public String getOpinionFrom() {
            return opinionFrom;
        }

        public void setOpinionFrom(String opinionFrom) {
            this.opinionFrom = opinionFrom;
        }

        public String getOverviewFrom() {
            return overviewFrom;
        }

        public void setOverviewFrom(String overviewFrom) {
            this.overviewFrom = overviewFrom;
        }

        public String getParallelAuthentication() {
            return parallelAuthentication;
        }

        public void setParallelAuthentication(String parallelAuthentication) {
            this.parallelAuthentication = parallelAuthentication;
        }

        public String getParallelData() {
            return parallelData;
        }

        public void setParallelData(String parallelData) {
            this.parallelData = parallelData;
        }

        public String getParallelSwitch() {
            return parallelSwitch;
        }

        public void setParallelSwitch(String parallelSwitch) {
            this.parallelSwitch = parallelSwitch;
        }

        public String getParallelSwitchCertificate() {
            return parallelSwitchCertificate;
        }

        public void setParallelSwitchCertificate(String parallelSwitchCertificate) {
            this.parallelSwitchCertificate = parallelSwitchCertificate;
        }

        public String getReceivingReport() {
            return receivingReport;
        }

        public void setReceivingReport(String receivingReport) {
            this.receivingReport = receivingReport;
        }

        /**
         * Returns 0 when unset, the same as an explicit zero.
         */
        public int getReservationId() {
            return reservationId;
        }

        public void setReservationId(int reservationId) {
            this.reservationId = reservationId;
        }

        public String getTestFrom() {
            return testFrom;
        }

        public void setTestFrom(String testFrom) {
            this.testFrom = testFrom;
        }

        public String getUserBilCheck() {
            return userBilCheck;
        }

        public void setUserBilCheck(String userBilCheck) {
            this.userBilCheck = userBilCheck;
        }

        public String getWiringDiagram() {
            return wiringDiagram;
        }

        /**
         * Replaces the previous value unconditionally, null included.
         */
        public void setWiringDiagram(String wiringDiagram) {
            this.wiringDiagram = wiringDiagram;
        }
    }
}
