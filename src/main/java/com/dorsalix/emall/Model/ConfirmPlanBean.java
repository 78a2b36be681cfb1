/*
 * Carries a result with an integer code, a message string and a single DataBean record rather than
 * a list. The record bundles an id, a status and a reservation reference with many String fields
 * for annexes, pictures, roof and meter details, plus material and area values of which many are
 * typed Object. Every method is a getter or setter that stores or returns its field unchanged, so
 * no validation, parsing or derived value happens here and no two fields are kept in step.
 */
package com.dorsalix.emall.Model;

/**
 * No constructor is declared, so the implicit public no-argument one gives code 0 and null for
 * data and msg.
 */
public class ConfirmPlanBean {

    private int code;
    /**
     * Null until setData runs, so a chained call such as getData().getId() throws
     * NullPointerException unless data is checked first.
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

    /**
     * Stores the reference itself; later changes to the passed DataBean are seen through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested class, so a record can be built with new ConfirmPlanBean.DataBean() and used
     * apart from any outer instance.
     */
    public static class DataBean {

        /**
         * id, status and reservationId are primitive ints, so unset reads give 0, and a 0 cannot
         * be told apart from a missing value.
         */
        private int id;
        private int status;
        private int reservationId;
        /**
         * Set independently of reservationId; nothing here keeps the number and the string
         * reference consistent with each other.
         */
        private String reservationNo;
        private String housesInfo;
        private String housesFace;
        private String surveyAnnex;
        private String onlinePlanAnnex;
        /**
         * Each picture or annex field is one String, not a list; if it carries several entries,
         * splitting them is left to callers, since no method here parses it.
         */
        private String arrangementPictures;
        private String entryLine;
        private String meterLocation;
        private String oldMeterLocation;
        /**
         * Typed Object while createTime is a long, so reading it as a time needs a runtime type
         * check, and an unset value is null rather than 0.
         */
        private Object checkTime;
        private String roofInfo;
        private String roofPictures;
        private Object roofWaterproof;
        private String roofOccluder;
        private String roofAisle;
        private String stringWiringPictures;
        private String onceWiringPictures;
        private String trestlePictures;
        /**
         * An int, so only whole numbers are held; casting 5.5 to int before calling the setter
         * yields 5.
         */
        private int installedCapacity;
        /**
         * prop1 to prop4 are untyped Object slots; each getter returns whatever was assigned, null
         * by default, with no meaning attached here.
         */
        private Object prop1;
        private Object prop2;
        private Object prop3;
        private Object prop4;
        private Object projectType;
        private String intentionConsumptionType;
        private String installedApplyAnnex;
        /**
         * A long, so values above Integer.MAX_VALUE (2147483647) fit; 1,600,000,000,000, for
         * example, would overflow an int but is stored exactly here.
         */
        private long createTime;
        private int createUserId;
        private String createUserName;
        private Object remark;
        /**
         * Object rather than boolean, so an unset value is null and any assigned type is kept; a
         * caller wanting a flag must check its runtime type first.
         */
        private Object isMyself;
        private Object areaName;
        private Object areaIds;
        private Object detailAddress;
        private Object serialNumber;
        /**
         * Of the material fields only the group and the number are Strings; name, count and unit
         * are Object, so they need type checks before use.
         */
        private String mainMaterialsGroup;
        private Object mainMaterialsName;
        private Object mainMaterialsCount;
        private Object mainMaterialsUnit;
        private String mainMaterialsNo;
        private Object mainSpecification;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public int getReservationId() {
            return reservationId;
        }

        public String getReservationNo() {
            return reservationNo;
        }

        public String getHousesInfo() {
            return housesInfo;
        }

        public String getHousesFace() {
            return housesFace;
        }

        public String getSurveyAnnex() {
            return surveyAnnex;
        }

        public String getOnlinePlanAnnex() {
            return onlinePlanAnnex;
        }

        public String getArrangementPictures() {
            return arrangementPictures;
        }

        public String getEntryLine() {
            return entryLine;
        }

        public String getMeterLocation() {
            return meterLocation;
        }

        public String getOldMeterLocation() {
            return oldMeterLocation;
        }

        public Object getCheckTime() {
            return checkTime;
        }

        public String getRoofInfo() {
            return roofInfo;
        }

        public String getRoofPictures() {
            return roofPictures;
        }

        public Object getRoofWaterproof() {
            return roofWaterproof;
        }

        public String getRoofOccluder() {
            return roofOccluder;
        }

        public String getRoofAisle() {
            return roofAisle;
        }

        public String getStringWiringPictures() {
            return stringWiringPictures;
        }

        public String getOnceWiringPictures() {
            return onceWiringPictures;
        }

        public String getTrestlePictures() {
            return trestlePictures;
        }

        public int getInstalledCapacity() {
            return installedCapacity;
        }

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

        public Object getProjectType() {
            return projectType;
        }

        public String getIntentionConsumptionType() {
            return intentionConsumptionType;
        }

        public String getInstalledApplyAnnex() {
            return installedApplyAnnex;
        }

        /**
         * Returns the primitive long, 0 when never set.
         */
        public long getCreateTime() {
            return createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public Object getRemark() {
            return remark;
        }

        /**
         * Boolean.TRUE.equals(getIsMyself()) gives a null-safe true/false test, whereas unboxing
         * the result directly throws on null.
         */
        public Object getIsMyself() {
            return isMyself;
        }

        public Object getAreaName() {
            return areaName;
        }

        public Object getAreaIds() {
            return areaIds;
        }

        public Object getDetailAddress() {
            return detailAddress;
        }

        public Object getSerialNumber() {
            return serialNumber;
        }

        public String getMainMaterialsGroup() {
            return mainMaterialsGroup;
        }

        public Object getMainMaterialsName() {
            return mainMaterialsName;
        }

        /**
         * For arithmetic, test instanceof Number and call intValue(); a cast to Integer throws
         * ClassCastException if a different type was assigned.
         */
        public Object getMainMaterialsCount() {
            return mainMaterialsCount;
        }

        public Object getMainMaterialsUnit() {
            return mainMaterialsUnit;
        }

        public String getMainMaterialsNo() {
            return mainMaterialsNo;
        }

        public Object getMainSpecification() {
            return mainSpecification;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setReservationId(int reservationId) {
            this.reservationId = reservationId;
        }

        public void setReservationNo(String reservationNo) {
            this.reservationNo = reservationNo;
        }

        public void setHousesInfo(String housesInfo) {
            this.housesInfo = housesInfo;
        }

        public void setHousesFace(String housesFace) {
            this.housesFace = housesFace;
        }

        public void setSurveyAnnex(String surveyAnnex) {
            this.surveyAnnex = surveyAnnex;
        }

        public void setOnlinePlanAnnex(String onlinePlanAnnex) {
            this.onlinePlanAnnex = onlinePlanAnnex;
        }

        public void setArrangementPictures(String arrangementPictures) {
            this.arrangementPictures = arrangementPictures;
        }

        public void setEntryLine(String entryLine) {
            this.entryLine = entryLine;
        }

        public void setMeterLocation(String meterLocation) {
            this.meterLocation = meterLocation;
        }

        public void setOldMeterLocation(String oldMeterLocation) {
            this.oldMeterLocation = oldMeterLocation;
        }

        public void setCheckTime(Object checkTime) {
            this.checkTime = checkTime;
        }

        public void setRoofInfo(String roofInfo) {
            this.roofInfo = roofInfo;
        }

        public void setRoofPictures(String roofPictures) {
            this.roofPictures = roofPictures;
        }

        public void setRoofWaterproof(Object roofWaterproof) {
            this.roofWaterproof = roofWaterproof;
        }

        public void setRoofOccluder(String roofOccluder) {
            this.roofOccluder = roofOccluder;
        }

        public void setRoofAisle(String roofAisle) {
            this.roofAisle = roofAisle;
        }

        public void setStringWiringPictures(String stringWiringPictures) {
            this.stringWiringPictures = stringWiringPictures;
        }

        public void setOnceWiringPictures(String onceWiringPictures) {
            this.onceWiringPictures = onceWiringPictures;
        }

        public void setTrestlePictures(String trestlePictures) {
            this.trestlePictures = trestlePictures;
        }

        /**
         * Takes any int, including negatives and 0, without range checks.
         */
        public void setInstalledCapacity(int installedCapacity) {
            this.installedCapacity = installedCapacity;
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

        public void setProjectType(Object projectType) {
            this.projectType = projectType;
        }

        public void setIntentionConsumptionType(String intentionConsumptionType) {
            this.intentionConsumptionType = intentionConsumptionType;
        }

        public void setInstalledApplyAnnex(String installedApplyAnnex) {
            this.installedApplyAnnex = installedApplyAnnex;
        }

        /**
         * Takes a long; an int argument widens automatically, so setCreateTime(5) stores 5L.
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

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setIsMyself(Object isMyself) {
            this.isMyself = isMyself;
        }

        public void setAreaName(Object areaName) {
            this.areaName = areaName;
        }

        public void setAreaIds(Object areaIds) {
            this.areaIds = areaIds;
        }

        public void setDetailAddress(Object detailAddress) {
            this.detailAddress = detailAddress;
        }

        public void setSerialNumber(Object serialNumber) {
            this.serialNumber = serialNumber;
        }

        public void setMainMaterialsGroup(String mainMaterialsGroup) {
            this.mainMaterialsGroup = mainMaterialsGroup;
        }

        public void setMainMaterialsName(Object mainMaterialsName) {
            this.mainMaterialsName = mainMaterialsName;
        }

        public void setMainMaterialsCount(Object mainMaterialsCount) {
            this.mainMaterialsCount = mainMaterialsCount;
        }

        public void setMainMaterialsUnit(Object mainMaterialsUnit) {
            this.mainMaterialsUnit = mainMaterialsUnit;
        }

        public void setMainMaterialsNo(String mainMaterialsNo) {
            this.mainMaterialsNo = mainMaterialsNo;
        }

        /**
         * Like every setter in this class, overwrites the field with no check, so null is stored
         * as given and clears any earlier value.
         */
        public void setMainSpecification(Object mainSpecification) {
            this.mainSpecification = mainSpecification;
        }
    }
}
