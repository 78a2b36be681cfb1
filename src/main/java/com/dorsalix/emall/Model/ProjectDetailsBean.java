/*
 * Holds a single-record result: an int code, a message string and one DataBean whose fields
 * describe a project with contract, check-status and price values. Each field has a getter that
 * returns it directly, and the setters assign without checks or conversion, so values read back
 * exactly as stored. Ints default to 0 and references to null. Only the nested DataBean is
 * Serializable; the outer envelope is not.
 */
package com.dorsalix.emall.Model;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit one leaves code at 0 and data and msg null until
 * they are set.
 */
public class ProjectDetailsBean {

    private int code;
    /**
     * Holds one record, not a list, and stays null until setData is called, so callers must check
     * it before reading its fields.
     */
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

    /**
     * Implements Serializable, so it can be written with Java serialization as long as the values
     * in its four Object-typed prop fields are serializable too. No serialVersionUID is declared,
     * so any change to the field list changes the derived id.
     */
    public static class DataBean implements Serializable {

        private String areaIds;
        private String areaNames;
        /**
         * checkStatus, epcCheckStatus and projectStatus are separate ints, and nothing here ties
         * them together or limits their range.
         */
        private int checkStatus;
        private String contractAuthorizationImage;
        private String contractNo;
        private String contractType;
        private String createTime;
        /**
         * createUserId, farmerParentId, id, projectType and unitPrice are primitive ints, so an
         * absent value reads back as 0 rather than null.
         */
        private int createUserId;
        private String createUserName;
        private String detailAddress;
        private int epcCheckStatus;
        private String epcContractAuthorizationImage;
        private String epcProjectId;
        private int farmerParentId;
        private int id;
        private String investorIds;
        private String principalMobile;
        private String projectName;
        private String projectNo;
        private String projectPrincipal;
        private int projectStatus;
        private int projectType;
        /**
         * prop1 to prop4 are typed Object and can hold any value, so a reader must test the
         * runtime type before casting.
         */
        private Object prop1;
        private Object prop2;
        private Object prop3;
        private Object prop4;
        private String startTime;
        /**
         * unitPrice holds whole numbers only, within the int range, and no unit or scale is
         * applied to it here.
         */
        private int unitPrice;

        public String getAreaIds() {
            return areaIds;
        }

        public String getAreaNames() {
            return areaNames;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        public String getContractAuthorizationImage() {
            return contractAuthorizationImage;
        }

        public String getContractNo() {
            return contractNo;
        }

        public String getContractType() {
            return contractType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public int getEpcCheckStatus() {
            return epcCheckStatus;
        }

        public String getEpcContractAuthorizationImage() {
            return epcContractAuthorizationImage;
        }

        public String getEpcProjectId() {
            return epcProjectId;
        }

        public int getFarmerParentId() {
            return farmerParentId;
        }

        public int getId() {
            return id;
        }

        public String getInvestorIds() {
            return investorIds;
        }

        public String getPrincipalMobile() {
            return principalMobile;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectNo() {
            return projectNo;
        }

        public String getProjectPrincipal() {
            return projectPrincipal;
        }

        public int getProjectStatus() {
            return projectStatus;
        }

        public int getProjectType() {
            return projectType;
        }

        /**
         * Returns the stored reference as Object. For example, a caller expecting a String must
         * check instanceof String before casting.
         */
        public Object getProp1() {
            return prop1;
        }

        public Object getProp2() {
            return prop2;
        }

        public Object getProp3() {
            return prop3;
        }

        public Object getProp4() {
            return prop4;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getUnitPrice() {
            return unitPrice;
        }

        public void setAreaIds(String areaIds) {
            this.areaIds = areaIds;
        }

        public void setAreaNames(String areaNames) {
            this.areaNames = areaNames;
        }

        public void setCheckStatus(int checkStatus) {
            this.checkStatus = checkStatus;
        }

        public void setContractAuthorizationImage(String contractAuthorizationImage) {
            this.contractAuthorizationImage = contractAuthorizationImage;
        }

        public void setContractType(String contractType) {
            this.contractType = contractType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public void setEpcCheckStatus(int epcCheckStatus) {
            this.epcCheckStatus = epcCheckStatus;
        }

        public void setEpcContractAuthorizationImage(String epcContractAuthorizationImage) {
            this.epcContractAuthorizationImage = epcContractAuthorizationImage;
        }

        public void setEpcProjectId(String epcProjectId) {
            this.epcProjectId = epcProjectId;
        }

        public void setFarmerParentId(int farmerParentId) {
            this.farmerParentId = farmerParentId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInvestorIds(String investorIds) {
            this.investorIds = investorIds;
        }

        public void setPrincipalMobile(String principalMobile) {
            this.principalMobile = principalMobile;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectNo(String projectNo) {
            this.projectNo = projectNo;
        }

        public void setProjectPrincipal(String projectPrincipal) {
            this.projectPrincipal = projectPrincipal;
        }

        public void setProjectStatus(int projectStatus) {
            this.projectStatus = projectStatus;
        }

        public void setProjectType(int projectType) {
            this.projectType = projectType;
        }

        public void setProp1(Object prop1) {
            this.prop1 = prop1;
        }

        public void setProp2(Object prop2) {
            this.prop2 = prop2;
        }

        public void setProp3(Object prop3) {
            this.prop3 = prop3;
        }

        public void setProp4(Object prop4) {
            this.prop4 = prop4;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setUnitPrice(int unitPrice) {
            this.unitPrice = unitPrice;
        }
    }
}
