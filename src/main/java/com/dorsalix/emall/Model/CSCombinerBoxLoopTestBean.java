/*
 * Holds a result envelope whose payload is a list of DataBean records rather than a single one,
 * each record being a plain set of fields with getters and setters and no logic. The list is
 * stored and returned by reference, so whoever holds it can add or remove entries that this
 * envelope then exposes. When no list has been set, getData returns null, not an empty list, so
 * iterating it directly throws NullPointerException.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class CSCombinerBoxLoopTestBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Stores the given list reference without copying, so later changes the caller makes to that
     * list show up here. Passing null is accepted and clears the payload.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Several fields here are typed Object, including reservationId, updateTime and updateUserId,
     * even though other beans in this package give them fixed types. Their values carry no fixed
     * type and must be checked with instanceof before a cast.
     */
    public static class DataBean {

        private String componentQuantity;
        /**
         * createTime is a primitive long that defaults to 0, whereas updateTime is Object and
         * defaults to null, so the two need different checks for an empty value.
         */
        private long createTime;
        private int createUserId;
        private String createUserName;
        /**
         * groupNo, componentQuantity and voltageMeasuring are all text. Any numeric comparison or
         * summing over the list needs parsing first, and a malformed string fails at that parse,
         * not when it is set here.
         */
        private String groupNo;
        private int id;
        /**
         * mainId is a plain int with no link to any other record enforced here; an unset value
         * reads as 0.
         */
        private int mainId;
        private Object problemPicture;
        private Object prop1;
        private Object prop2;
        private Object prop3;
        private Object prop4;
        private Object reservationId;
        private Object reservationNo;
        private int status;
        private String testTool;
        private Object updateTime;
        private Object updateUserId;
        private Object updateUserName;
        private String voltageMeasuring;

        public String getComponentQuantity() {
            return componentQuantity;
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

        public String getGroupNo() {
            return groupNo;
        }

        public int getId() {
            return id;
        }

        public int getMainId() {
            return mainId;
        }

        public Object getProblemPicture() {
            return problemPicture;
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

        public Object getReservationId() {
            return reservationId;
        }

        public Object getReservationNo() {
            return reservationNo;
        }

        public int getStatus() {
            return status;
        }

        public String getTestTool() {
            return testTool;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public Object getUpdateUserId() {
            return updateUserId;
        }

        public Object getUpdateUserName() {
            return updateUserName;
        }

        public String getVoltageMeasuring() {
            return voltageMeasuring;
        }

        public void setComponentQuantity(String componentQuantity) {
            this.componentQuantity = componentQuantity;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public void setGroupNo(String groupNo) {
            this.groupNo = groupNo;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMainId(int mainId) {
            this.mainId = mainId;
        }

        public void setProblemPicture(Object problemPicture) {
            this.problemPicture = problemPicture;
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

        public void setReservationId(Object reservationId) {
            this.reservationId = reservationId;
        }

        public void setReservationNo(Object reservationNo) {
            this.reservationNo = reservationNo;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTestTool(String testTool) {
            this.testTool = testTool;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUserId(Object updateUserId) {
            this.updateUserId = updateUserId;
        }

        public void setUpdateUserName(Object updateUserName) {
            this.updateUserName = updateUserName;
        }

        public void setVoltageMeasuring(String voltageMeasuring) {
            this.voltageMeasuring = voltageMeasuring;
        }
    }
}
