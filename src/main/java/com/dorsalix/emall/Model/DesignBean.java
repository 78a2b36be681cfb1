/*
 * Holds one record in plain mutable objects: an outer envelope with an integer code, a message
 * text and a single DataBean payload, and inside that payload a list of MateriaApplyDTOListBean
 * entries. Data only moves in through setters and out through getters. No method checks, converts,
 * copies or links values, so every invariant has to be kept by the code that fills or reads these
 * objects. Fields never assigned keep Java defaults: null for String and List references, 0 for
 * int and 0.0 for double. Callers cannot tell a missing value from a real zero, and must guard
 * against null before using text or list fields.
 */
package com.dorsalix.emall.Model;

import java.util.List;

/**
 * Top-level holder whose three fields are independent: a nonzero code, an empty message or a null
 * data can appear in any combination. A reader should test getData() for null before going deeper,
 * because data starts null and setData accepts null without complaint.
 */
public class DesignBean {

    /**
     * An int that stays 0 until setCode runs, so 0 read back is the same whether it was assigned
     * or never set; no range or meaning of the number is enforced here.
     */
    private int code;
    private String msg;
    /**
     * Single payload reference, stored as given by setData and returned by getData without
     * copying, so two holders given the same DataBean share all its changes.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created and filled without any DesignBean instance. Most
     * fields are text, a few are int, and one is a list of element beans. Only some fields have
     * setters; the rest can be read here but are never assigned by code in this class, so they
     * stay at their defaults unless set some other way.
     */
    public static class DataBean {

        private String accessInstructions;
        private String ammeterPosition;
        private String assemblyBrand;
        /**
         * Quantities such as this one are held as text, not numbers, so summing or comparing them
         * needs an explicit conversion that can fail on null or non-numeric text.
         */
        private String assemblyQuantity;
        private String assemblyType;
        private int comboId;
        /**
         * An int, while the Brand, Quantity and Type fields grouped with it are Strings, so this
         * one reads 0 when unset rather than null.
         */
        private int communicationCable;
        private String communicationCableBrand;
        private String communicationCableQuantity;
        private String communicationCableType;
        private String connectionBrand;
        private String connectionQuantity;
        private String connectionType;
        private String createUserName;
        private String designAuthorize;
        private String designCompanyName;
        private String designCompanyQualification;
        private String designName;
        /**
         * A bare int with no constant set or range check in this class, so any number can appear
         * and 0 doubles as the unset value.
         */
        private int designStatus;
        private String deviateSouthAngle;
        /**
         * Same pattern as communicationCable: an int beside text Brand, Quantity and Type fields
         * for the same item.
         */
        private int directCurrentCable;
        private String directCurrentCableBrand;
        private String directCurrentCableQuantity;
        private String directCurrentCableType;
        private String electricImg;
        private String elseInfo;
        /**
         * Text, unlike the int status fields, so comparing it needs equals() rather than ==, and
         * it may be null.
         */
        private String examineState;
        private String groundingImg;
        private String groundingPosition;
        /**
         * Identifier of this payload, a plain int; 0 means either an unset id or a real id of 0.
         */
        private int id;
        private String installImage;
        private String inverterBrand;
        /**
         * inverterNumber is an int while inverterQuantity below is text, so the two are stored in
         * different forms and nothing here keeps them consistent with each other.
         */
        private int inverterNumber;
        private String inverterPosition;
        private String inverterQuantity;
        private String inverterSpecification;
        private String inverterType;
        /**
         * A text field held separately from the typed materiaApplyDTOList; this class never
         * derives either one from the other, so after a change they can disagree.
         */
        private String materiaApplyListStr;
        private String materialList;
        private String moduleScattergram;
        private String otherDescription;
        private int packageNumber;
        private String packageSpecification;
        private String planImg;
        private String powerStationAngle;
        private int projectDesignStatic;
        private String projectType;
        private String prospectName;
        private String prospectTime;
        private int reservationId;
        private String reservationNo;
        /**
         * No setter exists for this status, so code holding a DataBean can read it but never
         * change it through this class.
         */
        private int status;
        private String structureImg;
        private String updateTime;
        private String userAddress;
        private int userId;
        private String userName;
        private int yCompanyId;
        private String yCompanyName;
        private int yCompanyUserId;
        private String yCompanyUserName;
        /**
         * Starts null, not empty, so a loop over it without a null check throws
         * NullPointerException on an unfilled bean.
         */
        private List<MateriaApplyDTOListBean> materiaApplyDTOList;

        public String getAccessInstructions() {
            return accessInstructions;
        }

        public void setAccessInstructions(String accessInstructions) {
            this.accessInstructions = accessInstructions;
        }

        public String getAmmeterPosition() {
            return ammeterPosition;
        }

        public void setAmmeterPosition(String ammeterPosition) {
            this.ammeterPosition = ammeterPosition;
        }

        /**
         * Getter with no matching setter; the same applies to the assembly, connection,
         * design-company and several other fields that follow.
         */
        public String getAssemblyBrand() {
            return assemblyBrand;
        }

        /**
         * Returns the raw text. Integer.parseInt on it throws NumberFormatException both for null
         * and for non-numeric text such as an empty string, so parsing callers should handle that
         * case.
         */
        public String getAssemblyQuantity() {
            return assemblyQuantity;
        }

        public String getAssemblyType() {
            return assemblyType;
        }

        public int getComboId() {
            return comboId;
        }

        /**
         * Returns 0 when never set, not null, so "absent" and "zero" look the same to a caller.
         */
        public int getCommunicationCable() {
            return communicationCable;
        }

        public void setCommunicationCable(int communicationCable) {
            this.communicationCable = communicationCable;
        }

        public String getCommunicationCableBrand() {
            return communicationCableBrand;
        }

        public String getCommunicationCableQuantity() {
            return communicationCableQuantity;
        }

        public String getCommunicationCableType() {
            return communicationCableType;
        }

        public String getConnectionBrand() {
            return connectionBrand;
        }

        public String getConnectionQuantity() {
            return connectionQuantity;
        }

        public String getConnectionType() {
            return connectionType;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getDesignAuthorize() {
            return designAuthorize;
        }

        public String getDesignCompanyName() {
            return designCompanyName;
        }

        public String getDesignCompanyQualification() {
            return designCompanyQualification;
        }

        public String getDesignName() {
            return designName;
        }

        /**
         * Read-only here; the number returned carries no meaning inside this class, and callers
         * decide what each value means.
         */
        public int getDesignStatus() {
            return designStatus;
        }

        public String getDeviateSouthAngle() {
            return deviateSouthAngle;
        }

        public int getDirectCurrentCable() {
            return directCurrentCable;
        }

        public void setDirectCurrentCable(int directCurrentCable) {
            this.directCurrentCable = directCurrentCable;
        }

        public String getDirectCurrentCableBrand() {
            return directCurrentCableBrand;
        }

        public String getDirectCurrentCableQuantity() {
            return directCurrentCableQuantity;
        }

        public String getDirectCurrentCableType() {
            return directCurrentCableType;
        }

        public String getElectricImg() {
            return electricImg;
        }

        public void setElectricImg(String electricImg) {
            this.electricImg = electricImg;
        }

        public String getElseInfo() {
            return elseInfo;
        }

        public void setElseInfo(String elseInfo) {
            this.elseInfo = elseInfo;
        }

        /**
         * May return null; for example, examineState.equals(x) fails on an unset bean, while
         * x.equals(getExamineState()) with a non-null x does not.
         */
        public String getExamineState() {
            return examineState;
        }

        public void setExamineState(String examineState) {
            this.examineState = examineState;
        }

        public String getGroundingImg() {
            return groundingImg;
        }

        public void setGroundingImg(String groundingImg) {
            this.groundingImg = groundingImg;
        }

        public String getGroundingPosition() {
            return groundingPosition;
        }

        public void setGroundingPosition(String groundingPosition) {
            this.groundingPosition = groundingPosition;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getInstallImage() {
            return installImage;
        }

        public void setInstallImage(String installImage) {
            this.installImage = installImage;
        }

        public String getInverterBrand() {
            return inverterBrand;
        }

        /**
         * Integer count held independently of getInverterQuantity's text; e.g. 2 here and "3"
         * there can coexist without any error.
         */
        public int getInverterNumber() {
            return inverterNumber;
        }

        public void setInverterNumber(int inverterNumber) {
            this.inverterNumber = inverterNumber;
        }

        public String getInverterPosition() {
            return inverterPosition;
        }

        public void setInverterPosition(String inverterPosition) {
            this.inverterPosition = inverterPosition;
        }

        /**
         * Text form of a quantity, with the same parsing caveats as getAssemblyQuantity.
         */
        public String getInverterQuantity() {
            return inverterQuantity;
        }

        public String getInverterSpecification() {
            return inverterSpecification;
        }

        public void setInverterSpecification(String inverterSpecification) {
            this.inverterSpecification = inverterSpecification;
        }

        public String getInverterType() {
            return inverterType;
        }

        public String getMateriaApplyListStr() {
            return materiaApplyListStr;
        }

        public void setMateriaApplyListStr(String materiaApplyListStr) {
            this.materiaApplyListStr = materiaApplyListStr;
        }

        public String getMaterialList() {
            return materialList;
        }

        public String getModuleScattergram() {
            return moduleScattergram;
        }

        public void setModuleScattergram(String moduleScattergram) {
            this.moduleScattergram = moduleScattergram;
        }

        public String getOtherDescription() {
            return otherDescription;
        }

        public void setOtherDescription(String otherDescription) {
            this.otherDescription = otherDescription;
        }

        public int getPackageNumber() {
            return packageNumber;
        }

        public void setPackageNumber(int packageNumber) {
            this.packageNumber = packageNumber;
        }

        public String getPackageSpecification() {
            return packageSpecification;
        }

        public void setPackageSpecification(String packageSpecification) {
            this.packageSpecification = packageSpecification;
        }

        public String getPlanImg() {
            return planImg;
        }

        public void setPlanImg(String planImg) {
            this.planImg = planImg;
        }

        public String getPowerStationAngle() {
            return powerStationAngle;
        }

        /**
         * Has both getter and setter, unlike designStatus, so this is the status-like int a caller
         * can change on the payload.
         */
        public int getProjectDesignStatic() {
            return projectDesignStatic;
        }

        public void setProjectDesignStatic(int projectDesignStatic) {
            this.projectDesignStatic = projectDesignStatic;
        }

        public String getProjectType() {
            return projectType;
        }

        public String getProspectName() {
            return prospectName;
        }

        public void setProspectName(String prospectName) {
            this.prospectName = prospectName;
        }

        public String getProspectTime() {
            return prospectTime;
        }

        public void setProspectTime(String prospectTime) {
            this.prospectTime = prospectTime;
        }

        public int getReservationId() {
            return reservationId;
        }

        public void setReservationId(int reservationId) {
            this.reservationId = reservationId;
        }

        public String getReservationNo() {
            return reservationNo;
        }

        public void setReservationNo(String reservationNo) {
            this.reservationNo = reservationNo;
        }

        /**
         * Read-only through this class, returning 0 until assigned by something other than code
         * shown here.
         */
        public int getStatus() {
            return status;
        }

        public String getStructureImg() {
            return structureImg;
        }

        public void setStructureImg(String structureImg) {
            this.structureImg = structureImg;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUserAddress() {
            return userAddress;
        }

        public void setUserAddress(String userAddress) {
            this.userAddress = userAddress;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Returns the int field yCompanyId; unset reads as 0.
         */
        public int getYCompanyId() {
            return yCompanyId;
        }

        public void setYCompanyId(int yCompanyId) {
            this.yCompanyId = yCompanyId;
        }

        public String getYCompanyName() {
            return yCompanyName;
        }

        public void setYCompanyName(String yCompanyName) {
            this.yCompanyName = yCompanyName;
        }

        public int getYCompanyUserId() {
            return yCompanyUserId;
        }

        public void setYCompanyUserId(int yCompanyUserId) {
            this.yCompanyUserId = yCompanyUserId;
        }

        public String getYCompanyUserName() {
            return yCompanyUserName;
        }

        public void setYCompanyUserName(String yCompanyUserName) {
            this.yCompanyUserName = yCompanyUserName;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this bean's contents directly; the result may be null.
         */
        public List<MateriaApplyDTOListBean> getMateriaApplyDTOList() {
            return materiaApplyDTOList;
        }

        /**
         * Keeps the caller's list reference as-is; later changes the caller makes to that list
         * appear here, and passing null clears the field.
         */
        public void setMateriaApplyDTOList(List<MateriaApplyDTOListBean> materiaApplyDTOList) {
            this.materiaApplyDTOList = materiaApplyDTOList;
        }

        /**
         * One entry of the payload's list. Like its parents it only stores values: every field has
         * a getter and a setter, no setter validates input, and ids, counts and prices may be any
         * value their type holds, including negative numbers.
         */
        public static class MateriaApplyDTOListBean {

            /**
             * An int, so it holds whole counts only and reads 0 when unset.
             */
            private int applyCount;
            private int applyId;
            private String applyTime;
            private int categoryId;
            private String categoryName;
            private String createTime;
            /**
             * Held as text, while the company and project ids beside it are ints, so comparing ids
             * across these fields needs conversion.
             */
            private String departmentId;
            private String departmentName;
            private int epcCompanyId;
            private String epcCompanyName;
            private int id;
            private int jsfCompanyId;
            private String jsfCompanyName;
            /**
             * Text, whereas applyId above is an int; nothing here relates the two values.
             */
            private String mainApplyId;
            private int materiaId;
            private String materiaImgs;
            private String materialBrand;
            private String materialName;
            /**
             * Stored as a binary double, so decimal amounts are approximate. For example, adding
             * 0.1 three times gives 0.30000000000000004, not 0.3. Sums of prices over the list can
             * drift like this unless rounded or converted to BigDecimal before display or
             * comparison.
             */
            private double materialPrice;
            private String materialSpec;
            private String materialUnit;
            private int powerStationId;
            private String powerStationNo;
            private int projectId;
            private String projectName;
            /**
             * Plain int with no allowed-value check; 0 is both the default and a possible real
             * value.
             */
            private int status;
            /**
             * Text here, while DataBean stores userId as an int, so matching an entry to its
             * payload's user needs a conversion, and a null here will not parse.
             */
            private String userId;
            private String userName;

            public int getApplyCount() {
                return applyCount;
            }

            public void setApplyCount(int applyCount) {
                this.applyCount = applyCount;
            }

            public int getApplyId() {
                return applyId;
            }

            public void setApplyId(int applyId) {
                this.applyId = applyId;
            }

            public String getApplyTime() {
                return applyTime;
            }

            public void setApplyTime(String applyTime) {
                this.applyTime = applyTime;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getDepartmentId() {
                return departmentId;
            }

            public void setDepartmentId(String departmentId) {
                this.departmentId = departmentId;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public int getEpcCompanyId() {
                return epcCompanyId;
            }

            public void setEpcCompanyId(int epcCompanyId) {
                this.epcCompanyId = epcCompanyId;
            }

            public String getEpcCompanyName() {
                return epcCompanyName;
            }

            public void setEpcCompanyName(String epcCompanyName) {
                this.epcCompanyName = epcCompanyName;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getJsfCompanyId() {
                return jsfCompanyId;
            }

            public void setJsfCompanyId(int jsfCompanyId) {
                this.jsfCompanyId = jsfCompanyId;
            }

            public String getJsfCompanyName() {
                return jsfCompanyName;
            }

            public void setJsfCompanyName(String jsfCompanyName) {
                this.jsfCompanyName = jsfCompanyName;
            }

            public String getMainApplyId() {
                return mainApplyId;
            }

            public void setMainApplyId(String mainApplyId) {
                this.mainApplyId = mainApplyId;
            }

            public int getMateriaId() {
                return materiaId;
            }

            public void setMateriaId(int materiaId) {
                this.materiaId = materiaId;
            }

            public String getMateriaImgs() {
                return materiaImgs;
            }

            public void setMateriaImgs(String materiaImgs) {
                this.materiaImgs = materiaImgs;
            }

            public String getMaterialBrand() {
                return materialBrand;
            }

            public void setMaterialBrand(String materialBrand) {
                this.materialBrand = materialBrand;
            }

            public String getMaterialName() {
                return materialName;
            }

            public void setMaterialName(String materialName) {
                this.materialName = materialName;
            }

            /**
             * Returns the double exactly as stored, with no rounding or scaling applied.
             */
            public double getMaterialPrice() {
                return materialPrice;
            }

            /**
             * Accepts any double, including negative values, NaN and infinity, since nothing here
             * checks the argument.
             */
            public void setMaterialPrice(double materialPrice) {
                this.materialPrice = materialPrice;
            }

            public String getMaterialSpec() {
                return materialSpec;
            }

            public void setMaterialSpec(String materialSpec) {
                this.materialSpec = materialSpec;
            }

            public String getMaterialUnit() {
                return materialUnit;
            }

            public void setMaterialUnit(String materialUnit) {
                this.materialUnit = materialUnit;
            }

            public int getPowerStationId() {
                return powerStationId;
            }

            public void setPowerStationId(int powerStationId) {
                this.powerStationId = powerStationId;
            }

            public String getPowerStationNo() {
                return powerStationNo;
            }

            public void setPowerStationNo(String powerStationNo) {
                this.powerStationNo = powerStationNo;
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

            /**
             * Returns 0 until setStatus runs.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Returns text that may be null; compare with equals() rather than ==, since two equal
             * Strings can be different objects.
             */
            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            /**
             * Returns the stored name unchanged, null if never set.
             */
            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
