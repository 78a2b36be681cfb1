/*
 * Holds a result envelope made of an integer code, a message string and one nested DataBean
 * record, with plain accessors and no logic of its own. Every getter returns the stored field, and
 * every setter that exists overwrites it with no check, so a caller reads back exactly what was
 * last assigned or else the Java default. No call order is required, but reading data before it
 * has been set yields null.
 */
package com.dorsalix.emall.Model;

/**
 * A fresh instance has code 0 and null data and msg, so a zero code alone cannot tell a filled
 * envelope from an empty one.
 */
public class BasicInformationBean {

    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    /**
     * Returns the DataBean object held in the field, not a copy, so changes made through the
     * returned record are seen by every later reader of this envelope.
     */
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

    /**
     * Static nested class, so a record can be created and passed around without an outer
     * BasicInformationBean. Its reference fields stay null and its numeric fields stay 0 until
     * assigned.
     */
    public static class DataBean {

        /**
         * Times appear in two forms here: acceptanceTime, checkTime and completeTime are free
         * text, while createTime and updateTime are long. Comparing or sorting across the two
         * kinds needs a conversion that this class does not provide.
         */
        private String acceptanceTime;
        private String agentMobile;
        private String ammeterImage;
        private String ammeterNumber;
        private String areaAgent;
        private String areaPrincipal;
        private String backstageDataImage;
        private String bracketDrawing;
        private String bracketGroundingDiagram;
        private String cableRoutingDiagram;
        private String checkTime;
        private String completeTime;
        private String completedDrawing;
        private String consumptive;
        private long createTime;
        private int createUserId;
        private String createUserName;
        private String electricalGroundingDiagram;
        private int id;
        private String installedCapacity;
        private String inverterCode;
        private String inverterNameplate;
        private String phalanxDrawing;
        private String principal;
        private String principalMobile;
        private String problemPicture;
        private String projectAddress;
        /**
         * projectAreaIds is typed Object, so it can hold any value, and a reader must test its
         * runtime type with instanceof before casting or face a ClassCastException. The String
         * projectAreaNames beside it is stored separately and is not kept in step with it.
         */
        private Object projectAreaIds;
        private String projectAreaNames;
        private String projectName;
        private String projectNo;
        /**
         * prop1 and prop2 are String while prop3 and prop4 are Object, so only the last two need a
         * runtime type check before use.
         */
        private String prop1;
        private String prop2;
        private Object prop3;
        private Object prop4;
        private String qualityReviewOpinions;
        private String qualityReviewPicture;
        private String questionnaire;
        private String remark;
        /**
         * reservationId is a primitive int, so an absent value reads as 0 rather than null, and a
         * caller cannot tell an unset id from a real 0. The combiner-box loop record in this
         * package types the same name as Object instead.
         */
        private int reservationId;
        private String reservationNo;
        private String resistanceTestChart;
        private String safeConstructionPictures;
        private String securityReviewOpinion;
        private int status;
        private long updateTime;
        private int updateUserId;
        private String updateUserName;
        private String voltage;
        private String weatherConditions;
        private String projectSituation;

        /**
         * projectSituation has a getter but no setter in this class, like acceptanceTime,
         * ammeterImage, inverterCode, remark, weatherConditions and several other fields here.
         * Nothing in this class assigns these fields, so they read null unless written by other
         * means.
         */
        public String getProjectSituation() {
            return projectSituation;
        }

        public String getAcceptanceTime() {
            return acceptanceTime;
        }

        public String getAgentMobile() {
            return agentMobile;
        }

        public String getAmmeterImage() {
            return ammeterImage;
        }

        public String getAmmeterNumber() {
            return ammeterNumber;
        }

        public String getAreaAgent() {
            return areaAgent;
        }

        public String getAreaPrincipal() {
            return areaPrincipal;
        }

        public String getBackstageDataImage() {
            return backstageDataImage;
        }

        public String getBracketDrawing() {
            return bracketDrawing;
        }

        public String getBracketGroundingDiagram() {
            return bracketGroundingDiagram;
        }

        public String getCableRoutingDiagram() {
            return cableRoutingDiagram;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public String getCompletedDrawing() {
            return completedDrawing;
        }

        public String getConsumptive() {
            return consumptive;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getElectricalGroundingDiagram() {
            return electricalGroundingDiagram;
        }

        public int getId() {
            return id;
        }

        public String getInstalledCapacity() {
            return installedCapacity;
        }

        public String getInverterCode() {
            return inverterCode;
        }

        public String getInverterNameplate() {
            return inverterNameplate;
        }

        public String getPhalanxDrawing() {
            return phalanxDrawing;
        }

        public String getPrincipal() {
            return principal;
        }

        public String getPrincipalMobile() {
            return principalMobile;
        }

        public String getProblemPicture() {
            return problemPicture;
        }

        public String getProjectAddress() {
            return projectAddress;
        }

        public Object getProjectAreaIds() {
            return projectAreaIds;
        }

        public String getProjectAreaNames() {
            return projectAreaNames;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectNo() {
            return projectNo;
        }

        public String getProp1() {
            return prop1;
        }

        public String getProp2() {
            return prop2;
        }

        public Object getProp3() {
            return prop3;
        }

        public Object getProp4() {
            return prop4;
        }

        public String getQualityReviewOpinions() {
            return qualityReviewOpinions;
        }

        public String getQualityReviewPicture() {
            return qualityReviewPicture;
        }

        public String getQuestionnaire() {
            return questionnaire;
        }

        public String getRemark() {
            return remark;
        }

        public int getReservationId() {
            return reservationId;
        }

        public String getReservationNo() {
            return reservationNo;
        }

        public String getResistanceTestChart() {
            return resistanceTestChart;
        }

        public String getSafeConstructionPictures() {
            return safeConstructionPictures;
        }

        public String getSecurityReviewOpinion() {
            return securityReviewOpinion;
        }

        public int getStatus() {
            return status;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getUpdateUserId() {
            return updateUserId;
        }

        public String getUpdateUserName() {
            return updateUserName;
        }

        public String getVoltage() {
            return voltage;
        }

        public String getWeatherConditions() {
            return weatherConditions;
        }

        /**
         * Setters cover only part of the fields. Each one stores its argument as given, with no
         * null, format or length check, so a null or empty mobile string is accepted.
         */
        public void setAgentMobile(String agentMobile) {
            this.agentMobile = agentMobile;
        }

        public void setAreaAgent(String areaAgent) {
            this.areaAgent = areaAgent;
        }

        public void setAreaPrincipal(String areaPrincipal) {
            this.areaPrincipal = areaPrincipal;
        }

        public void setCheckTime(String checkTime) {
            this.checkTime = checkTime;
        }

        public void setCompleteTime(String completeTime) {
            this.completeTime = completeTime;
        }

        public void setConsumptive(String consumptive) {
            this.consumptive = consumptive;
        }

        /**
         * Any long is accepted, including 0 or a negative value. The value is never compared with
         * updateTime, so a record can report an update earlier than its creation.
         */
        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInstalledCapacity(String installedCapacity) {
            this.installedCapacity = installedCapacity;
        }

        public void setPrincipalMobile(String principalMobile) {
            this.principalMobile = principalMobile;
        }

        public void setProblemPicture(String problemPicture) {
            this.problemPicture = problemPicture;
        }

        public void setProjectAddress(String projectAddress) {
            this.projectAddress = projectAddress;
        }

        /**
         * Stores the reference itself, so a mutable object passed in can still change afterwards
         * through the caller's own handle.
         */
        public void setProjectAreaIds(Object projectAreaIds) {
            this.projectAreaIds = projectAreaIds;
        }

        public void setProjectAreaNames(String projectAreaNames) {
            this.projectAreaNames = projectAreaNames;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectNo(String projectNo) {
            this.projectNo = projectNo;
        }

        public void setProp1(String prop1) {
            this.prop1 = prop1;
        }

        public void setProp2(String prop2) {
            this.prop2 = prop2;
        }

        public void setProp3(Object prop3) {
            this.prop3 = prop3;
        }

        public void setProp4(Object prop4) {
            this.prop4 = prop4;
        }

        public void setReservationId(int reservationId) {
            this.reservationId = reservationId;
        }

        public void setReservationNo(String reservationNo) {
            this.reservationNo = reservationNo;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUserId(int updateUserId) {
            this.updateUserId = updateUserId;
        }

        public void setUpdateUserName(String updateUserName) {
            this.updateUserName = updateUserName;
        }

        /**
         * voltage is text, not a number, so whatever unit or format the caller supplies is kept
         * verbatim, and any arithmetic needs parsing first.
         */
        public void setVoltage(String voltage) {
            this.voltage = voltage;
        }
    }
}
