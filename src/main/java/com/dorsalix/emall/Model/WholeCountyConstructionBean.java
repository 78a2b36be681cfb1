/*
 * Plain data holders for one record, with no logic of their own. The outer bean wraps a single
 * DataBean plus an untyped extra value. DataBean carries the scalar fields, one
 * CompleteConstructionDetailDOBean and a list of LoopTestDOListBean rows. Every getter returns its
 * field exactly as stored, and every setter overwrites it with no validation, trimming, copying or
 * null check. Reference fields are null and int fields are 0 until a setter runs. Nothing here
 * parses, converts or keeps related fields in step, so all of that is left to the code that reads
 * these objects.
 */
package com.dorsalix.emall.Model;

import java.util.List;

/**
 * Adds two members on top of what BaseBean provides: one DataBean record and an extra value of any
 * type. A freshly built instance has both set to null, so callers must check for null before
 * reaching into either one.
 */
public class WholeCountyConstructionBean extends BaseBean {


    /**
     * Holds a single record, not a collection. It stays null until setData is called, which is why
     * getData().getX() chains need a null check first.
     */
    private DataBean data;
    /**
     * Declared as Object, so the compiler places no limit on what is stored here. A reader must
     * test the runtime type with instanceof before casting, because a wrong cast throws
     * ClassCastException.
     */
    private Object extra;


    /**
     * Returns the stored reference itself, not a copy. Any change made through the returned
     * DataBean is seen by everyone else who holds this bean.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Returns whatever was last passed to setExtra, or null if it was never set. The static type
     * is Object, so the caller decides how to cast it.
     */
    public Object getExtra() {
        return extra;
    }

    /**
     * Replaces the reference outright. Passing null clears the record, and the caller's object is
     * kept, not copied, so later changes to it still show through.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    /**
     * Static nested class, so it can be created without an outer instance. It groups one record's
     * flat fields together with one nested detail object and a list of loop-test rows. Like the
     * outer class, it only stores values.
     */
    public static class DataBean {

        private String contactNumber;
        private String createUserId;
        private String consumptive;
        private String modifyTime;
        private String contractNo;
        /**
         * Kept as a primitive int, so it reads 0 when never set and an unset value cannot be told
         * apart from a real 0. The String fields around it read null instead, which lets callers
         * detect that they are absent.
         */
        private int powerStationId;
        /**
         * An int here, while LoopTestDOListBean.status is a String. Comparing the two needs a
         * conversion, for example Integer.toString(getStatus()).equals(row.getStatus()). That
         * conversion turns 2 into "2" before the equality check.
         */
        private int status;
        private String voltage;
        private String powerStationNo;
        private String detailAddress;
        private String epcDepartmentId;
        /**
         * Primitive int that defaults to 0 when never set. Any meaning given to particular values
         * is decided outside this class.
         */
        private int examineState;
        /**
         * A single nested object that stays null until set. It has its own powerStationId and
         * powerStationNo fields, and nothing links them to the fields of the same name here, so
         * setting one never updates the other.
         */
        private CompleteConstructionDetailDOBean completeConstructionDetailDO;
        private String processId;
        /**
         * Kept as raw text with no date parsing or format check. Sorting or comparing these values
         * as strings works only if every value uses the same fixed-width layout.
         */
        private String electricalCompletionDate;

        private String createCompanyId;
        private String startWorkTime;
        /**
         * Stored exactly as given. No method here increments it or checks it against another
         * value.
         */
        private int dataVersion;
        private String createUserName;
        private String createTime;
        private String projectName;
        private String epcCompanyId;
        private String userId;
        private String projectId;
        /**
         * Primitive id that defaults to 0 when never assigned. The nested detail bean and each
         * loop-test row carry separate id fields of their own.
         */
        private int id;
        /**
         * Held as one plain string. Any splitting into separate ids, and any pairing with
         * areaNames, must be done by the caller.
         */
        private String areaIds;
        private String actualName;
        private String createDepartmentId;
        private String resubmitExamineReason;
        private String areaNames;
        private String remark;
        /**
         * Stored as text, so doing arithmetic means parsing it first. For example,
         * Double.parseDouble("12.5") gives 12.5, but non-numeric text makes it throw
         * NumberFormatException and null makes it throw NullPointerException.
         */
        private String installedCapacity;
        private String createChinaName;
        private String epcCompanyName;
        private String epcDepartmentName;
        private String userName;
        /**
         * Stays null until set, which is not the same as an empty list. A loop over
         * getLoopTestDOList() therefore needs a null check first.
         */
        private List<LoopTestDOListBean> loopTestDOList;
        private String createDepartmentName;

        public String getContactNumber() {
            return contactNumber;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public String getConsumptive() {
            return consumptive;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public String getContractNo() {
            return contractNo;
        }

        /**
         * Returns 0 when setPowerStationId was never called, because the field is a primitive.
         */
        public int getPowerStationId() {
            return powerStationId;
        }

        public int getStatus() {
            return status;
        }

        public String getVoltage() {
            return voltage;
        }

        public String getPowerStationNo() {
            return powerStationNo;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public String getEpcDepartmentId() {
            return epcDepartmentId;
        }

        public int getExamineState() {
            return examineState;
        }

        /**
         * Returns the stored nested object or null. A chain such as
         * getData().getCompleteConstructionDetailDO().getInverterBrand() throws
         * NullPointerException if either link is null.
         */
        public CompleteConstructionDetailDOBean getCompleteConstructionDetailDO() {
            return completeConstructionDetailDO;
        }

        public String getProcessId() {
            return processId;
        }

        public String getElectricalCompletionDate() {
            return electricalCompletionDate;
        }

        public String getCreateCompanyId() {
            return createCompanyId;
        }

        public String getStartWorkTime() {
            return startWorkTime;
        }

        public int getDataVersion() {
            return dataVersion;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getEpcCompanyId() {
            return epcCompanyId;
        }

        public String getUserId() {
            return userId;
        }

        public String getProjectId() {
            return projectId;
        }

        public int getId() {
            return id;
        }

        public String getAreaIds() {
            return areaIds;
        }

        public String getActualName() {
            return actualName;
        }

        public String getCreateDepartmentId() {
            return createDepartmentId;
        }

        public String getResubmitExamineReason() {
            return resubmitExamineReason;
        }

        public String getAreaNames() {
            return areaNames;
        }

        public String getRemark() {
            return remark;
        }

        public String getInstalledCapacity() {
            return installedCapacity;
        }

        public String getCreateChinaName() {
            return createChinaName;
        }

        public String getEpcCompanyName() {
            return epcCompanyName;
        }

        public String getEpcDepartmentName() {
            return epcDepartmentName;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * Returns the list field itself, not a copy. Adding or removing elements through it
         * changes this bean directly. If the stored list is unmodifiable, calling add on it throws
         * UnsupportedOperationException.
         */
        public List<LoopTestDOListBean> getLoopTestDOList() {
            return loopTestDOList;
        }

        public String getCreateDepartmentName() {
            return createDepartmentName;
        }

        public void setContactNumber(String contactNumber) {
            this.contactNumber = contactNumber;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public void setConsumptive(String consumptive) {
            this.consumptive = consumptive;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        /**
         * Overwrites the primitive. Passing 0 cannot be told apart later from never having called
         * this method.
         */
        public void setPowerStationId(int powerStationId) {
            this.powerStationId = powerStationId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setVoltage(String voltage) {
            this.voltage = voltage;
        }

        public void setPowerStationNo(String powerStationNo) {
            this.powerStationNo = powerStationNo;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public void setEpcDepartmentId(String epcDepartmentId) {
            this.epcDepartmentId = epcDepartmentId;
        }

        public void setExamineState(int examineState) {
            this.examineState = examineState;
        }

        /**
         * Keeps the caller's object rather than a copy, so later edits to that object remain
         * visible through this bean.
         */
        public void setCompleteConstructionDetailDO(CompleteConstructionDetailDOBean completeConstructionDetailDO) {
            this.completeConstructionDetailDO = completeConstructionDetailDO;
        }

        public void setProcessId(String processId) {
            this.processId = processId;
        }

        public void setElectricalCompletionDate(String electricalCompletionDate) {
            this.electricalCompletionDate = electricalCompletionDate;
        }

        public void setCreateCompanyId(String createCompanyId) {
            this.createCompanyId = createCompanyId;
        }

        public void setStartWorkTime(String startWorkTime) {
            this.startWorkTime = startWorkTime;
        }

        public void setDataVersion(int dataVersion) {
            this.dataVersion = dataVersion;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setEpcCompanyId(String epcCompanyId) {
            this.epcCompanyId = epcCompanyId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setAreaIds(String areaIds) {
            this.areaIds = areaIds;
        }

        public void setActualName(String actualName) {
            this.actualName = actualName;
        }

        public void setCreateDepartmentId(String createDepartmentId) {
            this.createDepartmentId = createDepartmentId;
        }

        public void setResubmitExamineReason(String resubmitExamineReason) {
            this.resubmitExamineReason = resubmitExamineReason;
        }

        public void setAreaNames(String areaNames) {
            this.areaNames = areaNames;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setInstalledCapacity(String installedCapacity) {
            this.installedCapacity = installedCapacity;
        }

        public void setCreateChinaName(String createChinaName) {
            this.createChinaName = createChinaName;
        }

        public void setEpcCompanyName(String epcCompanyName) {
            this.epcCompanyName = epcCompanyName;
        }

        public void setEpcDepartmentName(String epcDepartmentName) {
            this.epcDepartmentName = epcDepartmentName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Stores the caller's list reference unchanged. Passing null restores the unset state, and
         * later edits the caller makes to the list show up here.
         */
        public void setLoopTestDOList(List<LoopTestDOListBean> loopTestDOList) {
            this.loopTestDOList = loopTestDOList;
        }

        public void setCreateDepartmentName(String createDepartmentName) {
            this.createDepartmentName = createDepartmentName;
        }

        /**
         * Nested detail record. Every field is a String except powerStationId and id, which are
         * ints and default to 0.
         */
        public static class CompleteConstructionDetailDOBean {

            private String inverterNameplate;
            private String inverterBrand;
            private String dcCableLayingDiagram;
            private String squareArrayGroundingDrawing;
            private String cableBrand;
            private String bracketGroundingDiagram;
            private String inventory;
            private String connectionNumber;
            private String squareArrayElectricalDrawings;
            private String incisionAnticorrosive;
            private String pvNumber;
            private String pvInstalledQuantity;
            private String waterproofForTheThirdTime;
            private String cableCertificate;
            private String componentCompactionTest;
            private String dcSeriesVoltage;
            private String useFlatIronForGrounding;
            private String questionnaire;
            private String waterproofTheFirstTime;
            private String bracketDrawing;
            private String copperAndAluminum;
            private String phalanxDrawing;
            private String cablePurchaseProve;
            private String dcAndAcCables;
            private String waterproofTheSecondTime;
            private String bracketPurchaseProve;
            private String andCageBrand;
            private String electricalCompletionDatePic;
            private String inverterCode;
            private String andCageNameplate;
            /**
             * Separate from DataBean.powerStationNo. Both are plain strings that nothing here
             * keeps in agreement.
             */
            private String powerStationNo;
            /**
             * A String here but an int in LoopTestDOListBean. Comparing them needs a conversion,
             * for example String.valueOf(row.getMainId()).equals(detail.getMainId()), which turns
             * 7 into "7" before the check.
             */
            private String mainId;
            private String cableType;
            private String phalanxDrawingZj;
            /**
             * Kept as text with no unit or numeric check. Parse it before comparing it against a
             * number.
             */
            private String groundingResistance;
            private String packageSpecification;
            /**
             * Primitive int, so it reads 0 when never set. It is unrelated in storage to
             * DataBean.powerStationId.
             */
            private int powerStationId;
            private String bsquareMatrixDrawingsPic;
            private String stringLabelingDiagram;
            private String inverterNumber;
            private String usePlasticPlated;
            private String stentsSpecifications;
            private String electricalGroundingDiagram;
            private String isDingOldData;
            private int id;

            /**
             * Each getter below returns its field unchanged. String fields give null until their
             * setter has run.
             */
            public String getInverterNameplate() {
                return inverterNameplate;
            }

            public String getInverterBrand() {
                return inverterBrand;
            }

            public String getDcCableLayingDiagram() {
                return dcCableLayingDiagram;
            }

            public String getSquareArrayGroundingDrawing() {
                return squareArrayGroundingDrawing;
            }

            public String getCableBrand() {
                return cableBrand;
            }

            public String getBracketGroundingDiagram() {
                return bracketGroundingDiagram;
            }

            public String getInventory() {
                return inventory;
            }

            public String getConnectionNumber() {
                return connectionNumber;
            }

            public String getSquareArrayElectricalDrawings() {
                return squareArrayElectricalDrawings;
            }

            public String getIncisionAnticorrosive() {
                return incisionAnticorrosive;
            }

            public String getPvNumber() {
                return pvNumber;
            }

            public String getPvInstalledQuantity() {
                return pvInstalledQuantity;
            }

            public String getWaterproofForTheThirdTime() {
                return waterproofForTheThirdTime;
            }

            public String getCableCertificate() {
                return cableCertificate;
            }

            public String getComponentCompactionTest() {
                return componentCompactionTest;
            }

            public String getDcSeriesVoltage() {
                return dcSeriesVoltage;
            }

            public String getUseFlatIronForGrounding() {
                return useFlatIronForGrounding;
            }

            public String getQuestionnaire() {
                return questionnaire;
            }

            public String getWaterproofTheFirstTime() {
                return waterproofTheFirstTime;
            }

            public String getBracketDrawing() {
                return bracketDrawing;
            }

            public String getCopperAndAluminum() {
                return copperAndAluminum;
            }

            public String getPhalanxDrawing() {
                return phalanxDrawing;
            }

            public String getCablePurchaseProve() {
                return cablePurchaseProve;
            }

            public String getDcAndAcCables() {
                return dcAndAcCables;
            }

            public String getWaterproofTheSecondTime() {
                return waterproofTheSecondTime;
            }

            public String getBracketPurchaseProve() {
                return bracketPurchaseProve;
            }

            public String getAndCageBrand() {
                return andCageBrand;
            }

            public String getElectricalCompletionDatePic() {
                return electricalCompletionDatePic;
            }

            public String getInverterCode() {
                return inverterCode;
            }

            public String getAndCageNameplate() {
                return andCageNameplate;
            }

            public String getPowerStationNo() {
                return powerStationNo;
            }

            public String getMainId() {
                return mainId;
            }

            public String getCableType() {
                return cableType;
            }

            public String getPhalanxDrawingZj() {
                return phalanxDrawingZj;
            }

            public String getGroundingResistance() {
                return groundingResistance;
            }

            public String getPackageSpecification() {
                return packageSpecification;
            }

            public int getPowerStationId() {
                return powerStationId;
            }

            public String getBsquareMatrixDrawingsPic() {
                return bsquareMatrixDrawingsPic;
            }

            public String getStringLabelingDiagram() {
                return stringLabelingDiagram;
            }

            public String getInverterNumber() {
                return inverterNumber;
            }

            public String getUsePlasticPlated() {
                return usePlasticPlated;
            }

            public String getStentsSpecifications() {
                return stentsSpecifications;
            }

            public String getElectricalGroundingDiagram() {
                return electricalGroundingDiagram;
            }

            public String getIsDingOldData() {
                return isDingOldData;
            }

            public int getId() {
                return id;
            }

            /**
             * Each setter below overwrites one field with the value given. Nothing is trimmed,
             * validated or copied, and null is stored as is.
             */
            public void setInverterNameplate(String inverterNameplate) {
                this.inverterNameplate = inverterNameplate;
            }

            public void setInverterBrand(String inverterBrand) {
                this.inverterBrand = inverterBrand;
            }

            public void setDcCableLayingDiagram(String dcCableLayingDiagram) {
                this.dcCableLayingDiagram = dcCableLayingDiagram;
            }

            public void setSquareArrayGroundingDrawing(String squareArrayGroundingDrawing) {
                this.squareArrayGroundingDrawing = squareArrayGroundingDrawing;
            }

            public void setCableBrand(String cableBrand) {
                this.cableBrand = cableBrand;
            }

            public void setBracketGroundingDiagram(String bracketGroundingDiagram) {
                this.bracketGroundingDiagram = bracketGroundingDiagram;
            }

            public void setInventory(String inventory) {
                this.inventory = inventory;
            }

            public void setConnectionNumber(String connectionNumber) {
                this.connectionNumber = connectionNumber;
            }

            public void setSquareArrayElectricalDrawings(String squareArrayElectricalDrawings) {
                this.squareArrayElectricalDrawings = squareArrayElectricalDrawings;
            }

            public void setIncisionAnticorrosive(String incisionAnticorrosive) {
                this.incisionAnticorrosive = incisionAnticorrosive;
            }

            public void setPvNumber(String pvNumber) {
                this.pvNumber = pvNumber;
            }

            public void setPvInstalledQuantity(String pvInstalledQuantity) {
                this.pvInstalledQuantity = pvInstalledQuantity;
            }

            public void setWaterproofForTheThirdTime(String waterproofForTheThirdTime) {
                this.waterproofForTheThirdTime = waterproofForTheThirdTime;
            }

            public void setCableCertificate(String cableCertificate) {
                this.cableCertificate = cableCertificate;
            }

            public void setComponentCompactionTest(String componentCompactionTest) {
                this.componentCompactionTest = componentCompactionTest;
            }

            public void setDcSeriesVoltage(String dcSeriesVoltage) {
                this.dcSeriesVoltage = dcSeriesVoltage;
            }

            public void setUseFlatIronForGrounding(String useFlatIronForGrounding) {
                this.useFlatIronForGrounding = useFlatIronForGrounding;
            }

            public void setQuestionnaire(String questionnaire) {
                this.questionnaire = questionnaire;
            }

            public void setWaterproofTheFirstTime(String waterproofTheFirstTime) {
                this.waterproofTheFirstTime = waterproofTheFirstTime;
            }

            public void setBracketDrawing(String bracketDrawing) {
                this.bracketDrawing = bracketDrawing;
            }

            public void setCopperAndAluminum(String copperAndAluminum) {
                this.copperAndAluminum = copperAndAluminum;
            }

            public void setPhalanxDrawing(String phalanxDrawing) {
                this.phalanxDrawing = phalanxDrawing;
            }

            public void setCablePurchaseProve(String cablePurchaseProve) {
                this.cablePurchaseProve = cablePurchaseProve;
            }

            public void setDcAndAcCables(String dcAndAcCables) {
                this.dcAndAcCables = dcAndAcCables;
            }

            public void setWaterproofTheSecondTime(String waterproofTheSecondTime) {
                this.waterproofTheSecondTime = waterproofTheSecondTime;
            }

            public void setBracketPurchaseProve(String bracketPurchaseProve) {
                this.bracketPurchaseProve = bracketPurchaseProve;
            }

            public void setAndCageBrand(String andCageBrand) {
                this.andCageBrand = andCageBrand;
            }

            public void setElectricalCompletionDatePic(String electricalCompletionDatePic) {
                this.electricalCompletionDatePic = electricalCompletionDatePic;
            }

            public void setInverterCode(String inverterCode) {
                this.inverterCode = inverterCode;
            }

            public void setAndCageNameplate(String andCageNameplate) {
                this.andCageNameplate = andCageNameplate;
            }

            public void setPowerStationNo(String powerStationNo) {
                this.powerStationNo = powerStationNo;
            }

            public void setMainId(String mainId) {
                this.mainId = mainId;
            }

            public void setCableType(String cableType) {
                this.cableType = cableType;
            }

            public void setPhalanxDrawingZj(String phalanxDrawingZj) {
                this.phalanxDrawingZj = phalanxDrawingZj;
            }

            public void setGroundingResistance(String groundingResistance) {
                this.groundingResistance = groundingResistance;
            }

            public void setPackageSpecification(String packageSpecification) {
                this.packageSpecification = packageSpecification;
            }

            public void setPowerStationId(int powerStationId) {
                this.powerStationId = powerStationId;
            }

            public void setBsquareMatrixDrawingsPic(String bsquareMatrixDrawingsPic) {
                this.bsquareMatrixDrawingsPic = bsquareMatrixDrawingsPic;
            }

            public void setStringLabelingDiagram(String stringLabelingDiagram) {
                this.stringLabelingDiagram = stringLabelingDiagram;
            }

            public void setInverterNumber(String inverterNumber) {
                this.inverterNumber = inverterNumber;
            }

            public void setUsePlasticPlated(String usePlasticPlated) {
                this.usePlasticPlated = usePlasticPlated;
            }

            public void setStentsSpecifications(String stentsSpecifications) {
                this.stentsSpecifications = stentsSpecifications;
            }

            public void setElectricalGroundingDiagram(String electricalGroundingDiagram) {
                this.electricalGroundingDiagram = electricalGroundingDiagram;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * One element of DataBean's loop-test list. Several fields share names with DataBean's
         * fields but are stored independently, and some of them have different types.
         */
        public static class LoopTestDOListBean {

            private String createCompanyId;
            private String createDepartmentName;
            private String createDepartmentId;
            /**
             * Primitive int that defaults to 0 when never set. Compare it with the String mainId
             * of the detail bean only after converting one side.
             */
            private int mainId;
            /**
             * Declared as Object, unlike the String fields of the same name elsewhere.
             * String.valueOf(getPowerStationNo()) gives text for any stored type, but it yields
             * the four-character text "null" when nothing was set.
             */
            private Object powerStationNo;
            private String createUserName;
            private String createTime;
            private String createChinaName;
            private String testTool;
            /**
             * A String here, unlike DataBean.status, which is an int.
             */
            private String status;
            /**
             * This row's own id, which defaults to 0 if never set.
             */
            private int id;
            private String voltageMeasuring;
            private int powerStationId;
            /**
             * Stored as text. Integer.parseInt("12") gives 12, while non-numeric text throws
             * NumberFormatException.
             */
            private String componentQuantity;
            private String createUserId;
            private String groupNo;

            public String getCreateCompanyId() {
                return createCompanyId;
            }

            public String getCreateDepartmentName() {
                return createDepartmentName;
            }

            public String getCreateDepartmentId() {
                return createDepartmentId;
            }

            public int getMainId() {
                return mainId;
            }

            /**
             * Returns Object, so callers must check the runtime type with instanceof before
             * casting. A wrong cast throws ClassCastException.
             */
            public Object getPowerStationNo() {
                return powerStationNo;
            }

            public String getCreateUserName() {
                return createUserName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCreateChinaName() {
                return createChinaName;
            }

            public String getTestTool() {
                return testTool;
            }

            public String getStatus() {
                return status;
            }

            public int getId() {
                return id;
            }

            public String getVoltageMeasuring() {
                return voltageMeasuring;
            }

            public int getPowerStationId() {
                return powerStationId;
            }

            public String getComponentQuantity() {
                return componentQuantity;
            }

            public String getCreateUserId() {
                return createUserId;
            }

            public String getGroupNo() {
                return groupNo;
            }

            public void setCreateCompanyId(String createCompanyId) {
                this.createCompanyId = createCompanyId;
            }

            public void setCreateDepartmentName(String createDepartmentName) {
                this.createDepartmentName = createDepartmentName;
            }

            public void setCreateDepartmentId(String createDepartmentId) {
                this.createDepartmentId = createDepartmentId;
            }

            public void setMainId(int mainId) {
                this.mainId = mainId;
            }

            /**
             * Accepts any object, so the type a later reader sees depends entirely on what was
             * passed here.
             */
            public void setPowerStationNo(Object powerStationNo) {
                this.powerStationNo = powerStationNo;
            }

            public void setCreateUserName(String createUserName) {
                this.createUserName = createUserName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreateChinaName(String createChinaName) {
                this.createChinaName = createChinaName;
            }

            public void setTestTool(String testTool) {
                this.testTool = testTool;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setVoltageMeasuring(String voltageMeasuring) {
                this.voltageMeasuring = voltageMeasuring;
            }

            public void setPowerStationId(int powerStationId) {
                this.powerStationId = powerStationId;
            }

            public void setComponentQuantity(String componentQuantity) {
                this.componentQuantity = componentQuantity;
            }

            public void setCreateUserId(String createUserId) {
                this.createUserId = createUserId;
            }

            public void setGroupNo(String groupNo) {
                this.groupNo = groupNo;
            }
        }
    }
}
