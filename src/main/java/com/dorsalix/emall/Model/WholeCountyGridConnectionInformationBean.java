/*
 * Holds one record and an untyped extra value on top of whatever BaseBean carries, with the
 * record's fields grouped in the nested DataBean. Every member is a plain getter or setter:
 * nothing is computed, checked or copied, so each getter returns exactly the reference or number
 * last stored. No constructor is declared, so instances start empty and are filled field by field
 * through the setters, and the order of setter calls does not change the result. Callers must
 * treat every String and Object field as possibly null until it is set.
 */
package com.dorsalix.emall.Model;

/**
 * Adds only data and extra; all other state and behaviour come from BaseBean.
 */
public class WholeCountyGridConnectionInformationBean extends BaseBean{

    /**
     * Null until setData is called; getData returns this same DataBean instance, so changes made
     * through it are seen by every holder of this bean.
     */
    private DataBean data;
    /**
     * Typed as Object, so any value can be stored here and callers must check its runtime type
     * before casting; null until setExtra is called.
     */
    private Object extra;

    /**
     * Returns null if no record was set, so callers should test the result before reading DataBean
     * fields.
     */
    public DataBean getData() {
        return data;
    }

    public Object getExtra() {
        return extra;
    }

    /**
     * Stores the reference as given, including null, without copying it; later changes to the
     * passed DataBean show through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Accepts any object or null without checking.
     */
    public void setExtra(Object extra) {
        this.extra = extra;
    }

    /**
     * Static nested class, so it can be created with new
     * WholeCountyGridConnectionInformationBean.DataBean() without an outer instance, and it holds
     * no reference back to the enclosing bean.
     */
    public static class DataBean {

        /**
         * The int fields here default to 0 and can never be null, so a record whose id or other
         * numeric field was never set cannot be told apart from one set to 0.
         */
        private int id;
        private int userId;
        private String userName;
        private String stageAreaCode;
        /**
         * areaIds and areaNames are held as single Strings; nothing in this class splits them or
         * matches their entries up, so keeping the two consistent is left to the caller.
         */
        private String areaIds;
        private String areaNames;
        private String cardNumber;
        private String actualName;
        private String contactNumber;
        private String detailAddress;
        private String designCompany;
        private String constructionUnit;
        private int epcCompanyId;
        private int epcDepartmentId;
        private String epcCompanyName;
        private int powerStationId;
        private String powerStationNo;
        private int projectId;
        private String projectName;
        private String contractNo;
        /**
         * createTime and modifyTime are plain Strings, not parsed dates; no format is checked, and
         * comparing them compares text only.
         */
        private String createTime;
        private int createUserId;
        private String createUserName;
        private String createChinaName;
        private int createCompanyId;
        private int createDepartmentId;
        private String createDepartmentName;
        private String epcDepartmentName;
        /**
         * status and examineState are separate ints with no rule linking them here; setting one
         * never changes the other.
         */
        private int status;
        private String powerApply;
        /**
         * The String fields from applicationForm down to signingAgreements are stored exactly as
         * given; nothing here checks that they are non-empty or well formed.
         */
        private String applicationForm;
        private String entrustWord;
        private String installationDrawing;
        private String factoryReport;
        private String pvModuleFactoryReport;
        private String inverterDeliveryReport;
        private String cableDeliveryReport;
        private String handleUserIdentity;
        private String handleUserIdentityReverse;
        private String userIdentity;
        private String userIdentityReverse;
        private String ownershipCertificate;
        private String signingAgreements;
        private String installTheMeterNumber;
        private String modifyTime;
        private String opinionFrom;
        private String groundingResistance;
        /**
         * processId and dataVersion are declared as Object, so they may hold any runtime type or
         * null and must be checked before casting.
         */
        private Object processId;
        /**
         * isDingOldData is a String, not a boolean, so callers have to compare its text rather
         * than test it directly.
         */
        private String isDingOldData;
        private String nameOfHouseholder;
        private String industrialAndCommercial;
        private String gridAppSubmission;
        private String householdIdNumber;
        private Object dataVersion;
        private int examineState;

        /**
         * Getters map one-to-one onto fields and return the stored value without substituting a
         * default, so an unset String comes back null.
         */
        public String getActualName() {
            return actualName;
        }

        public String getApplicationForm() {
            return applicationForm;
        }

        public String getAreaIds() {
            return areaIds;
        }

        public String getAreaNames() {
            return areaNames;
        }

        public String getCableDeliveryReport() {
            return cableDeliveryReport;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public String getConstructionUnit() {
            return constructionUnit;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public String getContractNo() {
            return contractNo;
        }

        public String getCreateChinaName() {
            return createChinaName;
        }

        public int getCreateCompanyId() {
            return createCompanyId;
        }

        public int getCreateDepartmentId() {
            return createDepartmentId;
        }

        public String getCreateDepartmentName() {
            return createDepartmentName;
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

        /**
         * Returns Object, so a caller expecting a number or a string must check with instanceof
         * first, because a wrong cast throws ClassCastException.
         */
        public Object getDataVersion() {
            return dataVersion;
        }

        public String getDesignCompany() {
            return designCompany;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public String getEntrustWord() {
            return entrustWord;
        }

        public int getEpcCompanyId() {
            return epcCompanyId;
        }

        public String getEpcCompanyName() {
            return epcCompanyName;
        }

        public int getEpcDepartmentId() {
            return epcDepartmentId;
        }

        public String getEpcDepartmentName() {
            return epcDepartmentName;
        }

        public int getExamineState() {
            return examineState;
        }

        public String getFactoryReport() {
            return factoryReport;
        }

        public String getGridAppSubmission() {
            return gridAppSubmission;
        }

        public String getGroundingResistance() {
            return groundingResistance;
        }

        public String getHandleUserIdentity() {
            return handleUserIdentity;
        }

        public String getHandleUserIdentityReverse() {
            return handleUserIdentityReverse;
        }

        public String getHouseholdIdNumber() {
            return householdIdNumber;
        }

        /**
         * Returns 0 when setId has never been called, since int fields start at 0.
         */
        public int getId() {
            return id;
        }

        public String getIndustrialAndCommercial() {
            return industrialAndCommercial;
        }

        public String getInstallTheMeterNumber() {
            return installTheMeterNumber;
        }

        public String getInstallationDrawing() {
            return installationDrawing;
        }

        public String getInverterDeliveryReport() {
            return inverterDeliveryReport;
        }

        public String getIsDingOldData() {
            return isDingOldData;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public String getNameOfHouseholder() {
            return nameOfHouseholder;
        }

        public String getOpinionFrom() {
            return opinionFrom;
        }

        public String getOwnershipCertificate() {
            return ownershipCertificate;
        }

        public String getPowerApply() {
            return powerApply;
        }

        public int getPowerStationId() {
            return powerStationId;
        }

        public String getPowerStationNo() {
            return powerStationNo;
        }

        /**
         * Same caution as getDataVersion: the runtime type is whatever was last stored.
         */
        public Object getProcessId() {
            return processId;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getPvModuleFactoryReport() {
            return pvModuleFactoryReport;
        }

        public String getSigningAgreements() {
            return signingAgreements;
        }

        public String getStageAreaCode() {
            return stageAreaCode;
        }

        public int getStatus() {
            return status;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserIdentity() {
            return userIdentity;
        }

        public String getUserIdentityReverse() {
            return userIdentityReverse;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * Setters store the argument directly with no validation, trimming or null check, so
         * passing null clears a String field.
         */
        public void setActualName(String actualName) {
            this.actualName = actualName;
        }

        public void setApplicationForm(String applicationForm) {
            this.applicationForm = applicationForm;
        }

        public void setAreaIds(String areaIds) {
            this.areaIds = areaIds;
        }

        public void setAreaNames(String areaNames) {
            this.areaNames = areaNames;
        }

        public void setCableDeliveryReport(String cableDeliveryReport) {
            this.cableDeliveryReport = cableDeliveryReport;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public void setConstructionUnit(String constructionUnit) {
            this.constructionUnit = constructionUnit;
        }

        public void setContactNumber(String contactNumber) {
            this.contactNumber = contactNumber;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public void setCreateChinaName(String createChinaName) {
            this.createChinaName = createChinaName;
        }

        /**
         * Int setters take any int, including negative values; no range is enforced here.
         */
        public void setCreateCompanyId(int createCompanyId) {
            this.createCompanyId = createCompanyId;
        }

        public void setCreateDepartmentId(int createDepartmentId) {
            this.createDepartmentId = createDepartmentId;
        }

        public void setCreateDepartmentName(String createDepartmentName) {
            this.createDepartmentName = createDepartmentName;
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

        /**
         * Accepts any object, and the stored type is not fixed, so the matching getter may return
         * a different type from the one another caller expects.
         */
        public void setDataVersion(Object dataVersion) {
            this.dataVersion = dataVersion;
        }

        public void setDesignCompany(String designCompany) {
            this.designCompany = designCompany;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public void setEntrustWord(String entrustWord) {
            this.entrustWord = entrustWord;
        }

        public void setEpcCompanyId(int epcCompanyId) {
            this.epcCompanyId = epcCompanyId;
        }

        public void setEpcCompanyName(String epcCompanyName) {
            this.epcCompanyName = epcCompanyName;
        }

        public void setEpcDepartmentId(int epcDepartmentId) {
            this.epcDepartmentId = epcDepartmentId;
        }

        public void setEpcDepartmentName(String epcDepartmentName) {
            this.epcDepartmentName = epcDepartmentName;
        }

        public void setExamineState(int examineState) {
            this.examineState = examineState;
        }

        public void setFactoryReport(String factoryReport) {
            this.factoryReport = factoryReport;
        }

        public void setGridAppSubmission(String gridAppSubmission) {
            this.gridAppSubmission = gridAppSubmission;
        }

        public void setGroundingResistance(String groundingResistance) {
            this.groundingResistance = groundingResistance;
        }

        public void setHandleUserIdentity(String handleUserIdentity) {
            this.handleUserIdentity = handleUserIdentity;
        }

        public void setHandleUserIdentityReverse(String handleUserIdentityReverse) {
            this.handleUserIdentityReverse = handleUserIdentityReverse;
        }

        public void setHouseholdIdNumber(String householdIdNumber) {
            this.householdIdNumber = householdIdNumber;
        }

        /**
         * Overwrites id with no uniqueness check, so two DataBeans may hold the same id.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setIndustrialAndCommercial(String industrialAndCommercial) {
            this.industrialAndCommercial = industrialAndCommercial;
        }

        public void setInstallTheMeterNumber(String installTheMeterNumber) {
            this.installTheMeterNumber = installTheMeterNumber;
        }

        public void setInstallationDrawing(String installationDrawing) {
            this.installationDrawing = installationDrawing;
        }

        public void setInverterDeliveryReport(String inverterDeliveryReport) {
            this.inverterDeliveryReport = inverterDeliveryReport;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setNameOfHouseholder(String nameOfHouseholder) {
            this.nameOfHouseholder = nameOfHouseholder;
        }

        public void setOpinionFrom(String opinionFrom) {
            this.opinionFrom = opinionFrom;
        }

        public void setOwnershipCertificate(String ownershipCertificate) {
            this.ownershipCertificate = ownershipCertificate;
        }

        public void setPowerApply(String powerApply) {
            this.powerApply = powerApply;
        }

        public void setPowerStationId(int powerStationId) {
            this.powerStationId = powerStationId;
        }

        public void setPowerStationNo(String powerStationNo) {
            this.powerStationNo = powerStationNo;
        }

        /**
         * Takes Object, so a value of any type, or null, replaces the previous one.
         */
        public void setProcessId(Object processId) {
            this.processId = processId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setPvModuleFactoryReport(String pvModuleFactoryReport) {
            this.pvModuleFactoryReport = pvModuleFactoryReport;
        }

        public void setSigningAgreements(String signingAgreements) {
            this.signingAgreements = signingAgreements;
        }

        public void setStageAreaCode(String stageAreaCode) {
            this.stageAreaCode = stageAreaCode;
        }

        /**
         * Accepts any int; this class defines no allowed set of values for status.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserIdentity(String userIdentity) {
            this.userIdentity = userIdentity;
        }

        public void setUserIdentityReverse(String userIdentityReverse) {
            this.userIdentityReverse = userIdentityReverse;
        }

        /**
         * Like every other setter, this leaves all remaining fields untouched, so a partly filled
         * DataBean keeps its earlier values.
         */
        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
