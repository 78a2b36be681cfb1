/*
 * Holds one contract record plus an untyped extra value. The record groups epc and invest
 * department, director and contact fields, farmers name, address, identity and bank fields,
 * project, reservation and station identifiers, product and construction pricing, and status codes
 * for the contract and its change and abolish flows. Many fields are typed Object, so whatever
 * value is set, including null, is kept without conversion, and callers must check the runtime
 * type before casting. Every getter returns exactly what its setter stored; there is no
 * computation, so amounts held as strings are never added up or checked here.
 */
package com.dorsalix.emall.Model;

/**
 * Extends BaseBean and adds a single record rather than a list, together with an extra slot.
 */
public class ContractDetailsBean extends BaseBean{

    /**
     * Null until setData is called, so every read of a contract field needs a null check on this
     * first.
     */
    private DataBean data;
    /**
     * extra is never read inside this class; its runtime type is whatever was set, so a cast
     * without an instanceof check can throw ClassCastException.
     */
    private Object extra;

    /**
     * Returns the held DataBean itself, so setter calls on the result change the record this bean
     * carries.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    /**
     * The contract record. Primitive fields default to 0 or false and Object or String fields to
     * null when never set, so an unset contractType reads the same as a stored 0.
     */
    public static class DataBean {

        /**
         * abolishPersonId and abolishPersonName are Object rather than int and String, so a
         * numeric id may arrive as any boxed type; compare with equals or convert after an
         * instanceof check, never with ==.
         */
        private Object abolishPersonId;
        private Object abolishPersonName;
        /**
         * abolishStatus and changeStatus are int codes kept apart from status; setting one never
         * updates the others, so callers must keep them consistent themselves.
         */
        private int abolishStatus;
        /**
         * abolishTime, changeTime, completeTime and completeTimes are Object while createTime and
         * updateTime are String, so one shared formatter must accept both shapes as well as null.
         */
        private Object abolishTime;
        private int changeStatus;
        private Object changeTime;
        private Object changeType;
        /**
         * clearingFormula is an untyped value beside the int clearingType; nothing here evaluates
         * the formula or ties it to the type code.
         */
        private Object clearingFormula;
        private int clearingType;
        private Object completeTime;
        private Object completeTimes;
        /**
         * constructionSumPrice and constructionUnitPrice are strings, and the sum is never
         * recomputed from the unit price; with unit "2.5" and sum "10" both are kept exactly as
         * given, and any parsing must cope with null and non-numeric text.
         */
        private String constructionSumPrice;
        private String constructionUnitPrice;
        /**
         * contractNo and contractNoJson are separate strings; setting one does not refresh the
         * other, and this class never parses the Json variant.
         */
        private String contractNo;
        private String contractNoJson;
        /**
         * contractPdf and contractPdfJson are Object, so their content may be any runtime type and
         * must be checked before casting.
         */
        private Object contractPdf;
        private Object contractPdfJson;
        /**
         * contractTmplAbolishNode and contractTmplChangeNode are Object while contractTmplNode is
         * a String; the three are independent fields here.
         */
        private Object contractTmplAbolishNode;
        private Object contractTmplChangeNode;
        /**
         * contractTmplId and contractType are int codes with no range check, and contractTypeName
         * is a separate Object that is never derived from contractType.
         */
        private int contractTmplId;
        private String contractTmplNode;
        private int contractType;
        private Object contractTypeName;
        private String createTime;
        private Object createUser;
        /**
         * deleteFlag uses an is-prefixed getter, the usual bean form for a boolean; it defaults to
         * false, so a record that never had it set reads as not deleted.
         */
        private boolean deleteFlag;
        /**
         * The epc fields group a department id and name, a director id, name, mobile and phone,
         * and an id, name and phone; director mobile and phone are two distinct strings, and the
         * ids read 0 when absent.
         */
        private int epcDeptId;
        private String epcDeptName;
        private int epcDirectorId;
        private String epcDirectorMobile;
        private String epcDirectorName;
        private String epcDirectorPhone;
        private int epcId;
        private String epcName;
        private String epcPhone;
        /**
         * All farmers fields are strings except farmersVillageId; even farmersId is a String,
         * unlike the int ids elsewhere, so matching it against an int id needs a conversion.
         */
        private String farmersAddress;
        private String farmersArea;
        /**
         * farmersBankCard and farmersBankCardNo are two separate strings held as given; nothing
         * here masks, trims or validates them.
         */
        private String farmersBankCard;
        private String farmersBankCardNo;
        private String farmersCity;
        private String farmersId;
        /**
         * farmersIdCard is stored and returned unchanged, with no format or length check.
         */
        private String farmersIdCard;
        private String farmersName;
        private String farmersPhone;
        private String farmersProvince;
        private String farmersSecurities;
        private String farmersTown;
        private String farmersVillage;
        private int farmersVillageId;
        /**
         * id is the record's own int key and reads 0 when never set.
         */
        private int id;
        /**
         * installedCapacity is a String, so any numeric use has to parse it, with null and
         * non-numeric text handled by the caller.
         */
        private String installedCapacity;
        /**
         * internetAccessMode is an unchecked int code; no valid values are defined here.
         */
        private int internetAccessMode;
        /**
         * The invest fields mirror the epc group field for field with the same types, so the same
         * handling applies to both after swapping the prefix.
         */
        private int investDeptId;
        private String investDeptName;
        private int investDirectorId;
        private String investDirectorMobile;
        private String investDirectorName;
        private String investDirectorPhone;
        private int investId;
        private String investName;
        private String investPhone;
        /**
         * opsCoefficient is Object, so a number may come in as any boxed type or as text; convert
         * it after an instanceof check before doing arithmetic.
         */
        private Object opsCoefficient;
        /**
         * powerStationId and stationInfoId are Object here, unlike the int projectId and
         * reservationId, so they may be null and must not be cast and unboxed without a check.
         */
        private Object powerStationId;
        /**
         * productInfoJson is kept as one raw string and this class never parses it.
         */
        private String productInfoJson;
        /**
         * productNum, productSpecs and the two product prices are strings, and the sum is never
         * computed from unit price times quantity, so num "4", unit "100" and sum "350" would all
         * be stored unchanged.
         */
        private String productNum;
        private String productSpecs;
        private String productSumPrice;
        private String productUnitPrice;
        /**
         * projectId is an int and reads 0 when absent.
         */
        private int projectId;
        private String projectName;
        /**
         * remark is Object rather than String, so display code should check its type before
         * casting it to String.
         */
        private Object remark;
        /**
         * reservationId is an int and reads 0 when never set.
         */
        private int reservationId;
        /**
         * signContractType and userType are Object codes with no defined values in this class.
         */
        private Object signContractType;
        private Object stationInfoId;
        /**
         * status is an int code and statusName an Object label; neither is derived from the other,
         * so the label may be null while status holds a value.
         */
        private int status;
        private Object statusName;
        /**
         * swms is held as a plain string and is not interpreted here.
         */
        private String swms;
        /**
         * updateTime is a String while updateUser is Object, and the two are set independently of
         * each other.
         */
        private String updateTime;
        private Object updateUser;
        private Object userType;
        /**
         * ywContractNo is Object and separate from contractNo; setting one never changes the
         * other.
         */
        private Object ywContractNo;

        public Object getAbolishPersonId() {
            return abolishPersonId;
        }

        public void setAbolishPersonId(Object abolishPersonId) {
            this.abolishPersonId = abolishPersonId;
        }

        public Object getAbolishPersonName() {
            return abolishPersonName;
        }

        public void setAbolishPersonName(Object abolishPersonName) {
            this.abolishPersonName = abolishPersonName;
        }

        public int getAbolishStatus() {
            return abolishStatus;
        }

        public void setAbolishStatus(int abolishStatus) {
            this.abolishStatus = abolishStatus;
        }

        public Object getAbolishTime() {
            return abolishTime;
        }

        public void setAbolishTime(Object abolishTime) {
            this.abolishTime = abolishTime;
        }

        public int getChangeStatus() {
            return changeStatus;
        }

        public void setChangeStatus(int changeStatus) {
            this.changeStatus = changeStatus;
        }

        public Object getChangeTime() {
            return changeTime;
        }

        public void setChangeTime(Object changeTime) {
            this.changeTime = changeTime;
        }

        public Object getChangeType() {
            return changeType;
        }

        public void setChangeType(Object changeType) {
            this.changeType = changeType;
        }

        public Object getClearingFormula() {
            return clearingFormula;
        }

        public void setClearingFormula(Object clearingFormula) {
            this.clearingFormula = clearingFormula;
        }

        public int getClearingType() {
            return clearingType;
        }

        public void setClearingType(int clearingType) {
            this.clearingType = clearingType;
        }

        public Object getCompleteTime() {
            return completeTime;
        }

        public void setCompleteTime(Object completeTime) {
            this.completeTime = completeTime;
        }

        public Object getCompleteTimes() {
            return completeTimes;
        }

        public void setCompleteTimes(Object completeTimes) {
            this.completeTimes = completeTimes;
        }

        public String getConstructionSumPrice() {
            return constructionSumPrice;
        }

        public void setConstructionSumPrice(String constructionSumPrice) {
            this.constructionSumPrice = constructionSumPrice;
        }

        public String getConstructionUnitPrice() {
            return constructionUnitPrice;
        }

        public void setConstructionUnitPrice(String constructionUnitPrice) {
            this.constructionUnitPrice = constructionUnitPrice;
        }

        public String getContractNo() {
            return contractNo;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public String getContractNoJson() {
            return contractNoJson;
        }

        public void setContractNoJson(String contractNoJson) {
            this.contractNoJson = contractNoJson;
        }

        public Object getContractPdf() {
            return contractPdf;
        }

        public void setContractPdf(Object contractPdf) {
            this.contractPdf = contractPdf;
        }

        public Object getContractPdfJson() {
            return contractPdfJson;
        }

        public void setContractPdfJson(Object contractPdfJson) {
            this.contractPdfJson = contractPdfJson;
        }

        public Object getContractTmplAbolishNode() {
            return contractTmplAbolishNode;
        }

        public void setContractTmplAbolishNode(Object contractTmplAbolishNode) {
            this.contractTmplAbolishNode = contractTmplAbolishNode;
        }

        public Object getContractTmplChangeNode() {
            return contractTmplChangeNode;
        }

        public void setContractTmplChangeNode(Object contractTmplChangeNode) {
            this.contractTmplChangeNode = contractTmplChangeNode;
        }

        public int getContractTmplId() {
            return contractTmplId;
        }

        public void setContractTmplId(int contractTmplId) {
            this.contractTmplId = contractTmplId;
        }

        public String getContractTmplNode() {
            return contractTmplNode;
        }

        public void setContractTmplNode(String contractTmplNode) {
            this.contractTmplNode = contractTmplNode;
        }

        public int getContractType() {
            return contractType;
        }

        public void setContractType(int contractType) {
            this.contractType = contractType;
        }

        public Object getContractTypeName() {
            return contractTypeName;
        }

        public void setContractTypeName(Object contractTypeName) {
            this.contractTypeName = contractTypeName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getCreateUser() {
            return createUser;
        }

        public void setCreateUser(Object createUser) {
            this.createUser = createUser;
        }

        public boolean isDeleteFlag() {
            return deleteFlag;
        }

        public void setDeleteFlag(boolean deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public int getEpcDeptId() {
            return epcDeptId;
        }

        public void setEpcDeptId(int epcDeptId) {
            this.epcDeptId = epcDeptId;
        }

        public String getEpcDeptName() {
            return epcDeptName;
        }

        public void setEpcDeptName(String epcDeptName) {
            this.epcDeptName = epcDeptName;
        }

        public int getEpcDirectorId() {
            return epcDirectorId;
        }

        public void setEpcDirectorId(int epcDirectorId) {
            this.epcDirectorId = epcDirectorId;
        }

        public String getEpcDirectorMobile() {
            return epcDirectorMobile;
        }

        public void setEpcDirectorMobile(String epcDirectorMobile) {
            this.epcDirectorMobile = epcDirectorMobile;
        }

        public String getEpcDirectorName() {
            return epcDirectorName;
        }

        public void setEpcDirectorName(String epcDirectorName) {
            this.epcDirectorName = epcDirectorName;
        }

        public String getEpcDirectorPhone() {
            return epcDirectorPhone;
        }

        public void setEpcDirectorPhone(String epcDirectorPhone) {
            this.epcDirectorPhone = epcDirectorPhone;
        }

        public int getEpcId() {
            return epcId;
        }

        public void setEpcId(int epcId) {
            this.epcId = epcId;
        }

        public String getEpcName() {
            return epcName;
        }

        public void setEpcName(String epcName) {
            this.epcName = epcName;
        }

        public String getEpcPhone() {
            return epcPhone;
        }

        public void setEpcPhone(String epcPhone) {
            this.epcPhone = epcPhone;
        }

        public String getFarmersAddress() {
            return farmersAddress;
        }

        public void setFarmersAddress(String farmersAddress) {
            this.farmersAddress = farmersAddress;
        }

        public String getFarmersArea() {
            return farmersArea;
        }

        public void setFarmersArea(String farmersArea) {
            this.farmersArea = farmersArea;
        }

        public String getFarmersBankCard() {
            return farmersBankCard;
        }

        public void setFarmersBankCard(String farmersBankCard) {
            this.farmersBankCard = farmersBankCard;
        }

        public String getFarmersBankCardNo() {
            return farmersBankCardNo;
        }

        public void setFarmersBankCardNo(String farmersBankCardNo) {
            this.farmersBankCardNo = farmersBankCardNo;
        }

        public String getFarmersCity() {
            return farmersCity;
        }

        public void setFarmersCity(String farmersCity) {
            this.farmersCity = farmersCity;
        }

        public String getFarmersId() {
            return farmersId;
        }

        public void setFarmersId(String farmersId) {
            this.farmersId = farmersId;
        }

        public String getFarmersIdCard() {
            return farmersIdCard;
        }

        public void setFarmersIdCard(String farmersIdCard) {
            this.farmersIdCard = farmersIdCard;
        }

        public String getFarmersName() {
            return farmersName;
        }

        public void setFarmersName(String farmersName) {
            this.farmersName = farmersName;
        }

        public String getFarmersPhone() {
            return farmersPhone;
        }

        public void setFarmersPhone(String farmersPhone) {
            this.farmersPhone = farmersPhone;
        }

        public String getFarmersProvince() {
            return farmersProvince;
        }

        public void setFarmersProvince(String farmersProvince) {
            this.farmersProvince = farmersProvince;
        }

        public String getFarmersSecurities() {
            return farmersSecurities;
        }

        public void setFarmersSecurities(String farmersSecurities) {
            this.farmersSecurities = farmersSecurities;
        }

        public String getFarmersTown() {
            return farmersTown;
        }

        public void setFarmersTown(String farmersTown) {
            this.farmersTown = farmersTown;
        }

        public String getFarmersVillage() {
            return farmersVillage;
        }

        public void setFarmersVillage(String farmersVillage) {
            this.farmersVillage = farmersVillage;
        }

        public int getFarmersVillageId() {
            return farmersVillageId;
        }

        public void setFarmersVillageId(int farmersVillageId) {
            this.farmersVillageId = farmersVillageId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getInstalledCapacity() {
            return installedCapacity;
        }

        public void setInstalledCapacity(String installedCapacity) {
            this.installedCapacity = installedCapacity;
        }

        public int getInternetAccessMode() {
            return internetAccessMode;
        }

        public void setInternetAccessMode(int internetAccessMode) {
            this.internetAccessMode = internetAccessMode;
        }

        public int getInvestDeptId() {
            return investDeptId;
        }

        public void setInvestDeptId(int investDeptId) {
            this.investDeptId = investDeptId;
        }

        public String getInvestDeptName() {
            return investDeptName;
        }

        public void setInvestDeptName(String investDeptName) {
            this.investDeptName = investDeptName;
        }

        public int getInvestDirectorId() {
            return investDirectorId;
        }

        public void setInvestDirectorId(int investDirectorId) {
            this.investDirectorId = investDirectorId;
        }

        public String getInvestDirectorMobile() {
            return investDirectorMobile;
        }

        public void setInvestDirectorMobile(String investDirectorMobile) {
            this.investDirectorMobile = investDirectorMobile;
        }

        public String getInvestDirectorName() {
            return investDirectorName;
        }

        public void setInvestDirectorName(String investDirectorName) {
            this.investDirectorName = investDirectorName;
        }

        public String getInvestDirectorPhone() {
            return investDirectorPhone;
        }

        public void setInvestDirectorPhone(String investDirectorPhone) {
            this.investDirectorPhone = investDirectorPhone;
        }

        public int getInvestId() {
            return investId;
        }

        public void setInvestId(int investId) {
            this.investId = investId;
        }

        public String getInvestName() {
            return investName;
        }

        public void setInvestName(String investName) {
            this.investName = investName;
        }

        public String getInvestPhone() {
            return investPhone;
        }

        public void setInvestPhone(String investPhone) {
            this.investPhone = investPhone;
        }

        public Object getOpsCoefficient() {
            return opsCoefficient;
        }

        public void setOpsCoefficient(Object opsCoefficient) {
            this.opsCoefficient = opsCoefficient;
        }

        /**
         * Returns the raw Object; casting it to Integer and unboxing throws NullPointerException
         * when it is null, and ClassCastException when it holds another boxed type such as Double.
         */
        public Object getPowerStationId() {
            return powerStationId;
        }

        public void setPowerStationId(Object powerStationId) {
            this.powerStationId = powerStationId;
        }

        public String getProductInfoJson() {
            return productInfoJson;
        }

        public void setProductInfoJson(String productInfoJson) {
            this.productInfoJson = productInfoJson;
        }

        public String getProductNum() {
            return productNum;
        }

        public void setProductNum(String productNum) {
            this.productNum = productNum;
        }

        public String getProductSpecs() {
            return productSpecs;
        }

        public void setProductSpecs(String productSpecs) {
            this.productSpecs = productSpecs;
        }

        public String getProductSumPrice() {
            return productSumPrice;
        }

        public void setProductSumPrice(String productSumPrice) {
            this.productSumPrice = productSumPrice;
        }

        public String getProductUnitPrice() {
            return productUnitPrice;
        }

        public void setProductUnitPrice(String productUnitPrice) {
            this.productUnitPrice = productUnitPrice;
        }

        public int getProjectId() {
            return projectId;
        }

        public void setProjectId(int projectId) {
            this.projectId = projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public int getReservationId() {
            return reservationId;
        }

        public void setReservationId(int reservationId) {
            this.reservationId = reservationId;
        }

        public Object getSignContractType() {
            return signContractType;
        }

        public void setSignContractType(Object signContractType) {
            this.signContractType = signContractType;
        }

        public Object getStationInfoId() {
            return stationInfoId;
        }

        public void setStationInfoId(Object stationInfoId) {
            this.stationInfoId = stationInfoId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Object getStatusName() {
            return statusName;
        }

        public void setStatusName(Object statusName) {
            this.statusName = statusName;
        }

        public String getSwms() {
            return swms;
        }

        public void setSwms(String swms) {
            this.swms = swms;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public Object getUpdateUser() {
            return updateUser;
        }

        public void setUpdateUser(Object updateUser) {
            this.updateUser = updateUser;
        }

        public Object getUserType() {
            return userType;
        }

        public void setUserType(Object userType) {
            this.userType = userType;
        }

        /**
         * Returns the stored value as is, which is null whenever setYwContractNo was never called.
         */
        public Object getYwContractNo() {
            return ywContractNo;
        }

        public void setYwContractNo(Object ywContractNo) {
            this.ywContractNo = ywContractNo;
        }
    }
}
