/*
 * Holds a result on top of BaseBean whose data part is kept as a Gson JsonElement tree rather than
 * a typed field. setData turns a list of DataBean into that tree, and getData turns the tree back
 * into either a List<DataBean> or a single DataBean, depending on whether it is a JSON array. Each
 * getData call builds fresh objects from the tree. Edits to a returned list or bean are therefore
 * lost unless they are passed back through setData. DataBean itself is a flat record of site,
 * owner, party, reservation and staff fields, many of them typed Object.
 */
package com.dorsalix.emall.Model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class CommencementReportBean extends BaseBean {

    /**
     * A JsonElement lets this one field hold either a JSON array or a single object. A Gson parse
     * of this bean copies the raw tree here without choosing a DataBean type.
     */
    private JsonElement data;

    /**
     * Only a list can be stored this way, and Gson's toJsonTree writes each DataBean as a JSON
     * object, so a list of two beans becomes an array of two objects. Passing null stores a JSON
     * null, which getData reports as null. An empty list stores an empty array, which getData
     * returns as an empty list.
     */
    public void setData(List<DataBean> data) {
        this.data = new Gson().toJsonTree(data);
    }
    /**
     * Generic so both readers compile: CommencementReportActivity (which loads
     * findReportList) takes it as List<DataBean>; the unreached Person/NewCommencementReport
     * screens assign it to a single DataBean: the reply's own shape (array or object) decides which
     * is built.
     */
    @SuppressWarnings("unchecked")
    public <T> T getData() {
        // A missing tree and an explicit JSON null both give null rather than an empty list, so
        // callers expecting a list must still check for null.
        if (data == null || data.isJsonNull()) return null;
        // The target type is chosen from the tree's shape, not from T. If a caller assigns an
        // array result to a DataBean variable, or an object result to a List, the unchecked cast
        // throws ClassCastException at that assignment. Gson writes fields directly, so the
        // getter-only fields at the end of DataBean are filled as well.
        return (T) new Gson().fromJson(data, data.isJsonArray() ? new TypeToken<List<DataBean>>() {}.getType() : DataBean.class);
    }


    public static class DataBean {

        private String constructionSite;
        /**
         * constructionTime is a long, so a missing or null value leaves it at 0, and 0 must be
         * treated as unset before it is formatted as a time.
         */
        private long constructionTime;
        private String contactDetails;
        /**
         * Fields typed Object receive whatever JSON type arrives. Gson turns a number into a
         * Double, a string into a String, an object into a map and an array into a list. A value
         * of 12 therefore reads back as 12.0, and callers must check the type before casting.
         */
        private Object epcTemplateId;
        private Object examineState;
        private Object extend1;
        private String extend2;
        private Object extend3;
        private Object extend4;
        private Object funderTemplateId;
        /**
         * id, ownerId and reservationId are ints and read 0 when absent, while reservationNo
         * beside them is an Object that reads null.
         */
        private int id;
        private String owner;
        private int ownerId;
        private Object partyBCompanyId;
        private Object partyBUserId;
        private Object partyCCompanyId;
        private Object partyCUserId;
        private Object projectType;
        private String remarks;
        private int reservationId;
        private Object reservationNo;
        private Object surveyId;
        private Object village;
        /**
         * These last six fields have no setters, so they can't be changed through methods. They
         * are filled by Gson's direct field writes, as in getData.
         */
        private String safetyNotice;
        private String constructionTeam;
        private String projectManager;
        private String managerPhone;
        private String siteLeader;
        private String siteLeaderPhone;

        public void setConstructionSite(String constructionSite) {
            this.constructionSite = constructionSite;
        }

        public String getConstructionSite() {
            return constructionSite;
        }

        public void setConstructionTime(long constructionTime) {
            this.constructionTime = constructionTime;
        }

        public long getConstructionTime() {
            return constructionTime;
        }

        public void setContactDetails(String contactDetails) {
            this.contactDetails = contactDetails;
        }

        public String getContactDetails() {
            return contactDetails;
        }

        public void setEpcTemplateId(Object epcTemplateId) {
            this.epcTemplateId = epcTemplateId;
        }

        public Object getEpcTemplateId() {
            return epcTemplateId;
        }

        public void setExamineState(Object examineState) {
            this.examineState = examineState;
        }

        public Object getExamineState() {
            return examineState;
        }

        public void setExtend1(Object extend1) {
            this.extend1 = extend1;
        }

        public Object getExtend1() {
            return extend1;
        }

        public void setExtend2(String extend2) {
            this.extend2 = extend2;
        }

        public String getExtend2() {
            return extend2;
        }

        public void setExtend3(Object extend3) {
            this.extend3 = extend3;
        }

        public Object getExtend3() {
            return extend3;
        }

        public void setExtend4(Object extend4) {
            this.extend4 = extend4;
        }

        public Object getExtend4() {
            return extend4;
        }

        public void setFunderTemplateId(Object funderTemplateId) {
            this.funderTemplateId = funderTemplateId;
        }

        public Object getFunderTemplateId() {
            return funderTemplateId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwnerId(int ownerId) {
            this.ownerId = ownerId;
        }

        public int getOwnerId() {
            return ownerId;
        }

        public void setPartyBCompanyId(Object partyBCompanyId) {
            this.partyBCompanyId = partyBCompanyId;
        }

        public Object getPartyBCompanyId() {
            return partyBCompanyId;
        }

        public void setPartyBUserId(Object partyBUserId) {
            this.partyBUserId = partyBUserId;
        }

        public Object getPartyBUserId() {
            return partyBUserId;
        }

        public void setPartyCCompanyId(Object partyCCompanyId) {
            this.partyCCompanyId = partyCCompanyId;
        }

        public Object getPartyCCompanyId() {
            return partyCCompanyId;
        }

        public void setPartyCUserId(Object partyCUserId) {
            this.partyCUserId = partyCUserId;
        }

        public Object getPartyCUserId() {
            return partyCUserId;
        }

        public void setProjectType(Object projectType) {
            this.projectType = projectType;
        }

        public Object getProjectType() {
            return projectType;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setReservationId(int reservationId) {
            this.reservationId = reservationId;
        }

        public int getReservationId() {
            return reservationId;
        }

        public void setReservationNo(Object reservationNo) {
            this.reservationNo = reservationNo;
        }

        public Object getReservationNo() {
            return reservationNo;
        }

        public void setSurveyId(Object surveyId) {
            this.surveyId = surveyId;
        }

        public Object getSurveyId() {
            return surveyId;
        }

        public void setVillage(Object village) {
            this.village = village;
        }

        public Object getVillage() {
            return village;
        }

        public String getSafetyNotice() {
            return safetyNotice;
        }

        public String getConstructionTeam() {
            return constructionTeam;
        }

        public String getProjectManager() {
            return projectManager;
        }

        public String getManagerPhone() {
            return managerPhone;
        }

        public String getSiteLeader() {
            return siteLeader;
        }

        /**
         * Like the other getters, this returns null when the data had no such field, and no phone
         * format is checked.
         */
        public String getSiteLeaderPhone() {
            return siteLeaderPhone;
        }

    }

}
