/*
 * Holds one result: an int code, a String msg and a nested DataBean of record fields, each reached
 * through a plain getter and setter pair with no checks or conversions. DataBean can in turn hold
 * one ConstructionDetailUtilBean with ten step status ints and eleven time strings. No method
 * reads another field or calls another method, so fields may be set in any order and are read back
 * unchanged. Only the two nested classes implement Serializable; the outer class does not.
 */
package com.dorsalix.emall.Model;

import java.io.Serializable;

/**
 * Does not implement Serializable even though the file imports it, so writing an instance to an
 * ObjectOutputStream throws NotSerializableException; only the DataBean returned by getData can be
 * passed that way.
 */
public class SiteApplicationBean {

    /**
     * Starts at 0 until setCode is called; nothing in this class compares it to any value or gives
     * it a meaning.
     */
    private int code;
    /**
     * Null until setData is called; getData returns this same reference, so changes made through
     * it are seen by every holder of this bean.
     */
    private DataBean data;
    /**
     * Null until setMsg is called; kept exactly as given, empty string included.
     */
    private String msg;

    /**
     * Returns 0 when setCode was never called, since int fields start at 0.
     */
    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Overwrites any earlier value with no range check, so negative or any other int is kept.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the reference without copying it; passing null clears the nested data.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Implements Serializable without declaring a serialVersionUID, so the JVM derives one from
     * the class shape, and adding, removing or retyping a field makes earlier serialized copies
     * unreadable. Writing an instance works only while every Object-typed field holds null or a
     * Serializable value; otherwise writeObject throws NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * id is a String here, while userId, projectId and appointProjectId are ints; an unset int
         * reads as 0, which cannot be told apart from a real 0.
         */
        private String id;
        private String applyNo;
        private String projectNo;
        /**
         * Spelled projcetName, and its getter and setter carry the same spelling; renaming any one
         * of the three breaks the getX and setX pairing that JavaBeans property access relies on.
         */
        private String projcetName;
        private String projectPrincipal;
        private String principalMobile;
        /**
         * Time values such as projectStartTime, applyTime and appointmentTime are Strings, while
         * checkTime is an Object; no format is parsed or checked anywhere in this class.
         */
        private String projectStartTime;
        private String contactPersonId;
        private String contactPerson;
        private String contactPersonTel;
        private String contactPersonPhone;
        /**
         * prop1 is a String, prop2 an int, and prop3 and prop4 plain Objects, so the four differ
         * in type and cannot be read interchangeably.
         */
        private String prop1;
        private int prop2;
        private Object prop3;
        private Object prop4;
        private int userId;
        private int userType;
        /**
         * userType is an int and userTypeName a String; they are stored separately and nothing
         * keeps the name in step with the number.
         */
        private String userName;
        private String actualName;
        private String userTypeName;
        /**
         * appointStatus, stepStatus and applyStatus are plain ints with no enum or range check, so
         * any int value is accepted and kept.
         */
        private int appointStatus;
        private int stepStatus;
        private int applyStatus;
        private String applyTime;
        /**
         * step is an independent int; nothing here keeps it consistent with the stepOneStatus to
         * stepNineStatus fields below.
         */
        private int step;
        /**
         * projectId, reservationId, fileUrl and constructionDetailUtil have getters but no
         * setters, so a filler that uses only setters leaves them at 0 or null, and only direct
         * field writes, for example by reflection, can set them.
         */
        private int projectId;
        /**
         * reservationId is a String here, while RecordsBean in SiteConstructionEquipmentBean holds
         * it as an int, so comparing the two needs a conversion first.
         */
        private String reservationId;
        private String fileUrl;
        /**
         * Null unless written directly, so callers must null-check it before reading any of its
         * step or time fields.
         */
        private ConstructionDetailUtilBean constructionDetailUtil;
        /**
         * Nine step status ints, stepOne to stepNine, while ConstructionDetailUtilBean holds ten,
         * up to stepTen; the two sets are separate fields and nothing copies values between them.
         */
        private int stepOneStatus;
        private int stepTwoStatus;
        private int stepThreeStatus;
        private int stepFourStatus;
        private int stepFiveStatus;
        private int stepSixStatus;
        private int stepSevenStatus;
        private int stepEightStatus;
        private int stepNineStatus;
        private String stepDesc;
        /**
         * checkTime and checkRemark are typed Object, so any value can be stored and readers must
         * check the runtime type before casting.
         */
        private Object checkTime;
        private Object checkRemark;
        /**
         * areaIds and areaNames are single Strings; any splitting into separate ids or names is
         * left to callers.
         */
        private String areaIds;
        private String areaNames;
        private String detailAddress;
        /**
         * countyId through companyCategory are all Object, and each must hold null or a
         * Serializable value for this DataBean to serialize.
         */
        private Object countyId;
        private Object countyName;
        private Object operationCenterId;
        private Object operationCenter;
        private Object companyCategoryId;
        private Object companyCategory;
        private String phone;
        /**
         * investorIds and funderId are Strings while funder is an Object; they are independent
         * fields and no link is kept between them.
         */
        private String investorIds;
        private Object funder;
        /**
         * appointProjectId and appointCompanyId are ints that start at 0, but the matching names
         * and mobiles mix String and Object types, so read each with its own declared type.
         */
        private int appointProjectId;
        private String appointProjectName;
        private Object appointProjectMobile;
        private int appointCompanyId;
        private Object appointCompanyName;
        private Object appointCompanyMobile;
        /**
         * appointWorkerId is a String, unlike the int ids of the appointed project and company.
         */
        private String appointWorkerId;
        private String appointWorkerName;
        private String appointWorkerMobile;
        private String appointWorkerTel;
        private String funderId;
        private String appointmentTime;
        /**
         * The three count fields are Object, not int, so an unset count reads as null rather than
         * 0 and arithmetic needs a cast or conversion first.
         */
        private Object householdsCount;
        private Object countrysideCount;
        private Object townshipCount;
        private Object contactPersonPosition;
        private Object contactPersonCompany;

        /**
         * Getters return the stored value as is, with no defaulting, so reference-typed fields
         * come back null when nothing was set.
         */
        public String getId() {
            return id;
        }

        public String getApplyNo() {
            return applyNo;
        }

        public String getProjectNo() {
            return projectNo;
        }

        public String getProjcetName() {
            return projcetName;
        }

        public String getProjectPrincipal() {
            return projectPrincipal;
        }

        public String getPrincipalMobile() {
            return principalMobile;
        }

        public String getProjectStartTime() {
            return projectStartTime;
        }

        public String getContactPersonId() {
            return contactPersonId;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public String getContactPersonTel() {
            return contactPersonTel;
        }

        public String getContactPersonPhone() {
            return contactPersonPhone;
        }

        public String getProp1() {
            return prop1;
        }

        /**
         * Returns 0 when prop2 was never set, since int fields start at 0.
         */
        public int getProp2() {
            return prop2;
        }

        /**
         * Returns a plain Object; a cast to the wrong type fails with ClassCastException in the
         * caller.
         */
        public Object getProp3() {
            return prop3;
        }

        public Object getProp4() {
            return prop4;
        }

        public int getUserId() {
            return userId;
        }

        public int getUserType() {
            return userType;
        }

        public String getUserName() {
            return userName;
        }

        public String getActualName() {
            return actualName;
        }

        public String getUserTypeName() {
            return userTypeName;
        }

        public int getAppointStatus() {
            return appointStatus;
        }

        public int getStepStatus() {
            return stepStatus;
        }

        public int getApplyStatus() {
            return applyStatus;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public int getStep() {
            return step;
        }

        /**
         * Reads only this DataBean's own field; the same-named getter on
         * ConstructionDetailUtilBean returns a separate value.
         */
        public int getStepOneStatus() {
            return stepOneStatus;
        }

        public int getStepTwoStatus() {
            return stepTwoStatus;
        }

        public int getStepThreeStatus() {
            return stepThreeStatus;
        }

        public int getStepFourStatus() {
            return stepFourStatus;
        }

        public int getStepFiveStatus() {
            return stepFiveStatus;
        }

        public int getStepSixStatus() {
            return stepSixStatus;
        }

        public int getStepSevenStatus() {
            return stepSevenStatus;
        }

        public int getStepEightStatus() {
            return stepEightStatus;
        }

        public int getStepNineStatus() {
            return stepNineStatus;
        }

        public String getStepDesc() {
            return stepDesc;
        }

        public Object getCheckTime() {
            return checkTime;
        }

        public Object getCheckRemark() {
            return checkRemark;
        }

        public String getAreaIds() {
            return areaIds;
        }

        public String getAreaNames() {
            return areaNames;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public Object getCountyId() {
            return countyId;
        }

        public Object getCountyName() {
            return countyName;
        }

        public Object getOperationCenterId() {
            return operationCenterId;
        }

        public Object getOperationCenter() {
            return operationCenter;
        }

        public Object getCompanyCategoryId() {
            return companyCategoryId;
        }

        public Object getCompanyCategory() {
            return companyCategory;
        }

        public String getPhone() {
            return phone;
        }

        public String getInvestorIds() {
            return investorIds;
        }

        public Object getFunder() {
            return funder;
        }

        public int getAppointProjectId() {
            return appointProjectId;
        }

        public String getAppointProjectName() {
            return appointProjectName;
        }

        public Object getAppointProjectMobile() {
            return appointProjectMobile;
        }

        public int getAppointCompanyId() {
            return appointCompanyId;
        }

        public Object getAppointCompanyName() {
            return appointCompanyName;
        }

        public Object getAppointCompanyMobile() {
            return appointCompanyMobile;
        }

        public String getAppointWorkerId() {
            return appointWorkerId;
        }

        public String getAppointWorkerName() {
            return appointWorkerName;
        }

        public String getAppointWorkerMobile() {
            return appointWorkerMobile;
        }

        public String getAppointWorkerTel() {
            return appointWorkerTel;
        }

        public String getFunderId() {
            return funderId;
        }

        public String getAppointmentTime() {
            return appointmentTime;
        }

        public Object getHouseholdsCount() {
            return householdsCount;
        }

        public Object getCountrysideCount() {
            return countrysideCount;
        }

        public Object getTownshipCount() {
            return townshipCount;
        }

        public Object getContactPersonPosition() {
            return contactPersonPosition;
        }

        public Object getContactPersonCompany() {
            return contactPersonCompany;
        }

        /**
         * Setters store the argument as given, with no trimming, validation or null check, and
         * overwrite any earlier value.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setApplyNo(String applyNo) {
            this.applyNo = applyNo;
        }

        public void setProjectNo(String projectNo) {
            this.projectNo = projectNo;
        }

        public void setProjcetName(String projcetName) {
            this.projcetName = projcetName;
        }

        public void setProjectPrincipal(String projectPrincipal) {
            this.projectPrincipal = projectPrincipal;
        }

        public void setPrincipalMobile(String principalMobile) {
            this.principalMobile = principalMobile;
        }

        public void setProjectStartTime(String projectStartTime) {
            this.projectStartTime = projectStartTime;
        }

        public void setContactPersonId(String contactPersonId) {
            this.contactPersonId = contactPersonId;
        }

        public void setContactPerson(String contactPerson) {
            this.contactPerson = contactPerson;
        }

        public void setContactPersonTel(String contactPersonTel) {
            this.contactPersonTel = contactPersonTel;
        }

        public void setContactPersonPhone(String contactPersonPhone) {
            this.contactPersonPhone = contactPersonPhone;
        }

        public void setProp1(String prop1) {
            this.prop1 = prop1;
        }

        /**
         * Accepts any int, negative included.
         */
        public void setProp2(int prop2) {
            this.prop2 = prop2;
        }

        public void setProp3(Object prop3) {
            this.prop3 = prop3;
        }

        public void setProp4(Object prop4) {
            this.prop4 = prop4;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setActualName(String actualName) {
            this.actualName = actualName;
        }

        public void setUserTypeName(String userTypeName) {
            this.userTypeName = userTypeName;
        }

        public void setAppointStatus(int appointStatus) {
            this.appointStatus = appointStatus;
        }

        public void setStepStatus(int stepStatus) {
            this.stepStatus = stepStatus;
        }

        public void setApplyStatus(int applyStatus) {
            this.applyStatus = applyStatus;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public void setStep(int step) {
            this.step = step;
        }

        /**
         * Changing a step status here leaves constructionDetailUtil and step untouched.
         */
        public void setStepOneStatus(int stepOneStatus) {
            this.stepOneStatus = stepOneStatus;
        }

        public void setStepTwoStatus(int stepTwoStatus) {
            this.stepTwoStatus = stepTwoStatus;
        }

        public void setStepThreeStatus(int stepThreeStatus) {
            this.stepThreeStatus = stepThreeStatus;
        }

        public void setStepFourStatus(int stepFourStatus) {
            this.stepFourStatus = stepFourStatus;
        }

        public void setStepFiveStatus(int stepFiveStatus) {
            this.stepFiveStatus = stepFiveStatus;
        }

        public void setStepSixStatus(int stepSixStatus) {
            this.stepSixStatus = stepSixStatus;
        }

        public void setStepSevenStatus(int stepSevenStatus) {
            this.stepSevenStatus = stepSevenStatus;
        }

        public void setStepEightStatus(int stepEightStatus) {
            this.stepEightStatus = stepEightStatus;
        }

        public void setStepNineStatus(int stepNineStatus) {
            this.stepNineStatus = stepNineStatus;
        }

        public void setStepDesc(String stepDesc) {
            this.stepDesc = stepDesc;
        }

        /**
         * Accepts any Object; a value that is not Serializable is stored without complaint but
         * makes later serialization of this DataBean fail.
         */
        public void setCheckTime(Object checkTime) {
            this.checkTime = checkTime;
        }

        public void setCheckRemark(Object checkRemark) {
            this.checkRemark = checkRemark;
        }

        public void setAreaIds(String areaIds) {
            this.areaIds = areaIds;
        }

        public void setAreaNames(String areaNames) {
            this.areaNames = areaNames;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public void setCountyId(Object countyId) {
            this.countyId = countyId;
        }

        public void setCountyName(Object countyName) {
            this.countyName = countyName;
        }

        public void setOperationCenterId(Object operationCenterId) {
            this.operationCenterId = operationCenterId;
        }

        public void setOperationCenter(Object operationCenter) {
            this.operationCenter = operationCenter;
        }

        public void setCompanyCategoryId(Object companyCategoryId) {
            this.companyCategoryId = companyCategoryId;
        }

        public void setCompanyCategory(Object companyCategory) {
            this.companyCategory = companyCategory;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setInvestorIds(String investorIds) {
            this.investorIds = investorIds;
        }

        public void setFunder(Object funder) {
            this.funder = funder;
        }

        public void setAppointProjectId(int appointProjectId) {
            this.appointProjectId = appointProjectId;
        }

        public void setAppointProjectName(String appointProjectName) {
            this.appointProjectName = appointProjectName;
        }

        public void setAppointProjectMobile(Object appointProjectMobile) {
            this.appointProjectMobile = appointProjectMobile;
        }

        public void setAppointCompanyId(int appointCompanyId) {
            this.appointCompanyId = appointCompanyId;
        }

        public void setAppointCompanyName(Object appointCompanyName) {
            this.appointCompanyName = appointCompanyName;
        }

        public void setAppointCompanyMobile(Object appointCompanyMobile) {
            this.appointCompanyMobile = appointCompanyMobile;
        }

        public void setAppointWorkerId(String appointWorkerId) {
            this.appointWorkerId = appointWorkerId;
        }

        public void setAppointWorkerName(String appointWorkerName) {
            this.appointWorkerName = appointWorkerName;
        }

        public void setAppointWorkerMobile(String appointWorkerMobile) {
            this.appointWorkerMobile = appointWorkerMobile;
        }

        public void setAppointWorkerTel(String appointWorkerTel) {
            this.appointWorkerTel = appointWorkerTel;
        }

        public void setFunderId(String funderId) {
            this.funderId = funderId;
        }

        public void setAppointmentTime(String appointmentTime) {
            this.appointmentTime = appointmentTime;
        }

        public void setHouseholdsCount(Object householdsCount) {
            this.householdsCount = householdsCount;
        }

        public void setCountrysideCount(Object countrysideCount) {
            this.countrysideCount = countrysideCount;
        }

        public void setTownshipCount(Object townshipCount) {
            this.townshipCount = townshipCount;
        }

        public void setContactPersonPosition(Object contactPersonPosition) {
            this.contactPersonPosition = contactPersonPosition;
        }

        public void setContactPersonCompany(Object contactPersonCompany) {
            this.contactPersonCompany = contactPersonCompany;
        }

        /**
         * No setProjectId exists, so this returns 0 unless the field was written directly.
         */
        public int getProjectId() {
            return projectId;
        }

        /**
         * Returns null unless the field was written directly, since no setter exists for it.
         */
        public String getReservationId() {
            return reservationId;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        /**
         * Returns the nested bean itself, not a copy, so changes made through it show here; may be
         * null.
         */
        public ConstructionDetailUtilBean getConstructionDetailUtil() {
            return constructionDetailUtil;
        }

        /**
         * Per-step status and completion time of a personal station (personPowerStation). A
         * field of this Serializable DataBean, so it is Serializable too.
         */
        public static class ConstructionDetailUtilBean implements Serializable {

            /**
             * Ten step status ints, each 0 until written; this class has no setters, so values
             * come only from direct field writes such as reflection.
             */
            private int stepOneStatus;
            private int stepTwoStatus;
            private int stepThreeStatus;
            private int stepFourStatus;
            private int stepFiveStatus;
            private int stepSixStatus;
            private int stepSevenStatus;
            private int stepEightStatus;
            private int stepNineStatus;
            private int stepTenStatus;
            /**
             * Eleven time values kept as Strings, not parsed dates, so no format is enforced and
             * ordering them as text is only meaningful if all share one fixed-width format.
             */
            private String reservationTime;
            private String marginTime;
            private String surveyTime;
            private String signingTime;
            private String designTime;
            private String purchaseTime;
            private String reportTime;
            private String completeTime;
            private String parallelNetTime;
            private String settlementTime;
            private String filedTime;

            public int getStepOneStatus() {
                return stepOneStatus;
            }

            public int getStepTwoStatus() {
                return stepTwoStatus;
            }

            public int getStepThreeStatus() {
                return stepThreeStatus;
            }

            public int getStepFourStatus() {
                return stepFourStatus;
            }

            public int getStepFiveStatus() {
                return stepFiveStatus;
            }

            public int getStepSixStatus() {
                return stepSixStatus;
            }

            public int getStepSevenStatus() {
                return stepSevenStatus;
            }

            public int getStepEightStatus() {
                return stepEightStatus;
            }

            public int getStepNineStatus() {
                return stepNineStatus;
            }

            /**
             * stepTenStatus has no counterpart in the enclosing DataBean, which stops at
             * stepNineStatus.
             */
            public int getStepTenStatus() {
                return stepTenStatus;
            }

            /**
             * Time getters return the raw String or null; any parsing is left to the caller.
             */
            public String getReservationTime() {
                return reservationTime;
            }

            public String getMarginTime() {
                return marginTime;
            }

            public String getSurveyTime() {
                return surveyTime;
            }

            public String getSigningTime() {
                return signingTime;
            }

            public String getDesignTime() {
                return designTime;
            }

            public String getPurchaseTime() {
                return purchaseTime;
            }

            public String getReportTime() {
                return reportTime;
            }

            public String getCompleteTime() {
                return completeTime;
            }

            public String getParallelNetTime() {
                return parallelNetTime;
            }

            public String getSettlementTime() {
                return settlementTime;
            }

            public String getFiledTime() {
                return filedTime;
            }
        }
    }
}
