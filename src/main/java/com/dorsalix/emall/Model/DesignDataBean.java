/*
 * Holds one design record in two levels: the outer object carries an int code, a String msg and a
 * single DataBean, and DataBean carries the design's flat fields plus a list of
 * MateriaApplyDTOListBean rows. Every method is a plain getter or setter with no validation,
 * conversion or shared state, so values come back exactly as stored whatever the order of calls. A
 * field never set reads as its Java default: 0 for int fields and null for String, DataBean and
 * List fields. Nothing here creates a DataBean or the list, so callers reaching into nested data
 * must check each level for null.
 */
package com.dorsalix.emall.Model;

import java.util.List;

/**
 * 分布式项目设计采集信息
 */
public class DesignDataBean {
    /**
     * A plain int, so an unset code and a real 0 read the same; nothing in this class gives
     * meaning to particular code values.
     */
    private int code;
    private String msg;
    /**
     * Stays null until setData is called, and getData returns that reference unchanged, so
     * getData().getId() throws NullPointerException on an object whose data was never set.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Overwrites any earlier value with no range check; the same holds for setMsg and setData
     * below.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer DesignDataBean instance. The
     * fields up to installImage have both a getter and a setter, while the fields from
     * powerStationAngle on have a getter only.
     */
    public static class DataBean {
        private int id;
        private int userId;
        private String userName;
        private String userAddress;
        /**
         * reservationId and reservationNo are stored independently, so setting one leaves the
         * other as it was; nothing checks that they refer to the same thing.
         */
        private int reservationId;
        private String reservationNo;
        /**
         * yCompanyId and yCompanyUserId are ints that read 0 when unset, and no check ties them to
         * yCompanyName and yCompanyUserName.
         */
        private int yCompanyId;
        private String yCompanyName;
        private int yCompanyUserId;
        private String yCompanyUserName;
        private String inverterSpecification;
        /**
         * inverterNumber is an int, whereas inverterQuantity further down is a String, and the two
         * are never synchronised: calling setInverterNumber(3) leaves getInverterQuantity()
         * returning null.
         */
        private int inverterNumber;
        private String inverterPosition;
        private String packageSpecification;
        private int packageNumber;
        private String moduleScattergram;
        private String groundingPosition;
        /**
         * Image fields such as groundingImg, electricImg, structureImg and planImg are plain
         * Strings; this class checks no format and loads nothing from them.
         */
        private String groundingImg;
        /**
         * communicationCable and directCurrentCable are ints, separate from the String brand, type
         * and quantity fields for the same cables below; setting one group never updates the
         * other.
         */
        private int communicationCable;
        private int directCurrentCable;
        private String accessInstructions;
        private String electricImg;
        private String ammeterPosition;
        private String elseInfo;
        private String otherDescription;
        private String structureImg;
        private String planImg;
        /**
         * prospectTime is a String, not a date type, so comparing or sorting by it needs parsing
         * outside this class; updateTime below is stored the same way.
         */
        private String prospectTime;
        private String prospectName;
        /**
         * examineState is a String while projectDesignStatic is an int; both are stored as given,
         * and this class defines no allowed values for either.
         */
        private String examineState;
        private int projectDesignStatic;
        private String installImage;
        private String powerStationAngle;
        private String deviateSouthAngle;
        /**
         * From here through updateTime each field has a getter only, so code that fills a DataBean
         * purely through setters leaves these fields null.
         */
        private String materialList;
        private String assemblyBrand;
        private String assemblyType;
        /**
         * Quantities in this block are Strings, so a quantity of 12 comes back as the text "12";
         * summing or comparing them needs Integer.parseInt or similar, which throws
         * NumberFormatException on null or non-numeric text.
         */
        private String assemblyQuantity;
        private String inverterBrand;
        private String inverterType;
        private String inverterQuantity;
        private String connectionBrand;
        private String connectionType;
        private String connectionQuantity;
        private String directCurrentCableBrand;
        private String directCurrentCableType;
        private String directCurrentCableQuantity;
        private String communicationCableBrand;
        private String communicationCableType;
        private String communicationCableQuantity;
        private String designName;
        private String designCompanyName;
        private String designAuthorize;
        private String designCompanyQualification;
        private String createUserName;
        private String updateTime;
        /**
         * Has a getter only and is never created here, so it reads null until something fills the
         * field; a caller must handle null as well as an empty list.
         */
        private List<MateriaApplyDTOListBean> materiaApplyDTOList;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserAddress() {
            return userAddress;
        }

        public int getReservationId() {
            return reservationId;
        }

        public String getReservationNo() {
            return reservationNo;
        }

        public int getYCompanyId() {
            return yCompanyId;
        }

        public String getYCompanyName() {
            return yCompanyName;
        }

        public int getYCompanyUserId() {
            return yCompanyUserId;
        }

        public String getYCompanyUserName() {
            return yCompanyUserName;
        }

        public String getInverterSpecification() {
            return inverterSpecification;
        }

        public int getInverterNumber() {
            return inverterNumber;
        }

        public String getInverterPosition() {
            return inverterPosition;
        }

        public String getPackageSpecification() {
            return packageSpecification;
        }

        public int getPackageNumber() {
            return packageNumber;
        }

        public String getModuleScattergram() {
            return moduleScattergram;
        }

        public String getGroundingPosition() {
            return groundingPosition;
        }

        public String getGroundingImg() {
            return groundingImg;
        }

        public int getCommunicationCable() {
            return communicationCable;
        }

        public int getDirectCurrentCable() {
            return directCurrentCable;
        }

        public String getAccessInstructions() {
            return accessInstructions;
        }

        public String getElectricImg() {
            return electricImg;
        }

        public String getAmmeterPosition() {
            return ammeterPosition;
        }

        public String getElseInfo() {
            return elseInfo;
        }

        public String getOtherDescription() {
            return otherDescription;
        }

        public String getStructureImg() {
            return structureImg;
        }

        public String getPlanImg() {
            return planImg;
        }

        public String getProspectTime() {
            return prospectTime;
        }

        public String getProspectName() {
            return prospectName;
        }

        public String getExamineState() {
            return examineState;
        }

        public int getProjectDesignStatic() {
            return projectDesignStatic;
        }

        public String getInstallImage() {
            return installImage;
        }

        /**
         * Like every setter in DataBean, stores the argument unchanged, so zero or negative ids
         * are accepted.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserAddress(String userAddress) {
            this.userAddress = userAddress;
        }

        public void setReservationId(int reservationId) {
            this.reservationId = reservationId;
        }

        public void setReservationNo(String reservationNo) {
            this.reservationNo = reservationNo;
        }

        public void setYCompanyId(int yCompanyId) {
            this.yCompanyId = yCompanyId;
        }

        public void setYCompanyName(String yCompanyName) {
            this.yCompanyName = yCompanyName;
        }

        public void setYCompanyUserId(int yCompanyUserId) {
            this.yCompanyUserId = yCompanyUserId;
        }

        public void setYCompanyUserName(String yCompanyUserName) {
            this.yCompanyUserName = yCompanyUserName;
        }

        public void setInverterSpecification(String inverterSpecification) {
            this.inverterSpecification = inverterSpecification;
        }

        public void setInverterNumber(int inverterNumber) {
            this.inverterNumber = inverterNumber;
        }

        public void setInverterPosition(String inverterPosition) {
            this.inverterPosition = inverterPosition;
        }

        public void setPackageSpecification(String packageSpecification) {
            this.packageSpecification = packageSpecification;
        }

        public void setPackageNumber(int packageNumber) {
            this.packageNumber = packageNumber;
        }

        public void setModuleScattergram(String moduleScattergram) {
            this.moduleScattergram = moduleScattergram;
        }

        public void setGroundingPosition(String groundingPosition) {
            this.groundingPosition = groundingPosition;
        }

        public void setGroundingImg(String groundingImg) {
            this.groundingImg = groundingImg;
        }

        public void setCommunicationCable(int communicationCable) {
            this.communicationCable = communicationCable;
        }

        public void setDirectCurrentCable(int directCurrentCable) {
            this.directCurrentCable = directCurrentCable;
        }

        public void setAccessInstructions(String accessInstructions) {
            this.accessInstructions = accessInstructions;
        }

        public void setElectricImg(String electricImg) {
            this.electricImg = electricImg;
        }

        public void setAmmeterPosition(String ammeterPosition) {
            this.ammeterPosition = ammeterPosition;
        }

        public void setElseInfo(String elseInfo) {
            this.elseInfo = elseInfo;
        }

        public void setOtherDescription(String otherDescription) {
            this.otherDescription = otherDescription;
        }

        public void setStructureImg(String structureImg) {
            this.structureImg = structureImg;
        }

        public void setPlanImg(String planImg) {
            this.planImg = planImg;
        }

        public void setProspectTime(String prospectTime) {
            this.prospectTime = prospectTime;
        }

        public void setProspectName(String prospectName) {
            this.prospectName = prospectName;
        }

        public void setExamineState(String examineState) {
            this.examineState = examineState;
        }

        public void setProjectDesignStatic(int projectDesignStatic) {
            this.projectDesignStatic = projectDesignStatic;
        }

        public void setInstallImage(String installImage) {
            this.installImage = installImage;
        }

        public String getPowerStationAngle() {
            return powerStationAngle;
        }

        public String getDeviateSouthAngle() {
            return deviateSouthAngle;
        }

        public String getMaterialList() {
            return materialList;
        }

        public String getAssemblyBrand() {
            return assemblyBrand;
        }

        public String getAssemblyType() {
            return assemblyType;
        }

        public String getAssemblyQuantity() {
            return assemblyQuantity;
        }

        public String getInverterBrand() {
            return inverterBrand;
        }

        public String getInverterType() {
            return inverterType;
        }

        public String getInverterQuantity() {
            return inverterQuantity;
        }

        public String getConnectionBrand() {
            return connectionBrand;
        }

        public String getConnectionType() {
            return connectionType;
        }

        public String getConnectionQuantity() {
            return connectionQuantity;
        }

        public String getDirectCurrentCableBrand() {
            return directCurrentCableBrand;
        }

        public String getDirectCurrentCableType() {
            return directCurrentCableType;
        }

        public String getDirectCurrentCableQuantity() {
            return directCurrentCableQuantity;
        }

        public String getCommunicationCableBrand() {
            return communicationCableBrand;
        }

        public String getCommunicationCableType() {
            return communicationCableType;
        }

        public String getCommunicationCableQuantity() {
            return communicationCableQuantity;
        }

        public String getDesignName() {
            return designName;
        }

        public String getDesignCompanyName() {
            return designCompanyName;
        }

        public String getDesignAuthorize() {
            return designAuthorize;
        }

        public String getDesignCompanyQualification() {
            return designCompanyQualification;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        /**
         * Returns the stored list object itself, not a copy, so adding or removing rows through
         * the result changes this DataBean's list.
         */
        public List<MateriaApplyDTOListBean> getMateriaApplyDTOList() {
            return materiaApplyDTOList;
        }

        /**
         * One row of the county design's material application list.
         */
        public static class MateriaApplyDTOListBean {

            /**
             * Every row field is a String with a getter only; a row made with the implicit
             * no-argument constructor reads null for all four.
             */
            private String materialName;
            private String specification;
            private String unit;
            /**
             * quantity and unit are separate fields, so a display that joins them must read both,
             * and quantity needs parsing before any arithmetic.
             */
            private String quantity;

            public String getMaterialName() {
                return materialName;
            }

            public String getSpecification() {
                return specification;
            }

            public String getUnit() {
                return unit;
            }

            public String getQuantity() {
                return quantity;
            }
        }
    }
}
