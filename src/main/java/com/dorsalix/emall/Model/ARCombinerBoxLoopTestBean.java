/*
 * Holds a response with an int code, a msg string and a list of DataBean records, each holding
 * test readings plus audit fields. There is no logic: each getter returns its field as stored and
 * each setter replaces it. Unset fields therefore stay at Java defaults: 0 for numbers, and null
 * for Strings and the list.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class ARCombinerBoxLoopTestBean {

    private int code;
    private String msg;
    /**
     * Null until setData is called, so callers must check before iterating. An empty list and a
     * missing one are different cases.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so records can be created without an outer instance.
     */
    public static class DataBean {

        private int id;
        /**
         * createTime and updateTime are longs while testTime is a String, so the two kinds of time
         * have to be read differently.
         */
        private long createTime;
        private long updateTime;
        private int createUserId;
        private int updateUserId;
        /**
         * The names are stored apart from createUserId and updateUserId, and setting one does not
         * change the other.
         */
        private String createUserName;
        private String updateUserName;
        private int mainId;
        private String testTime;
        /**
         * The readings from environmentTemperature through openCircuitVoltage are Strings. A value
         * such as "25.3" must be parsed before arithmetic, and parsing fails on empty or
         * non-numeric text.
         */
        private String environmentTemperature;
        private String irradiance;
        private String componentSpecification;
        private String componentQuantity;
        private String componentPolarity;
        private String componentTemperature;
        private String openCircuitVoltage;
        /**
         * A primitive int, so a record without a status reads as 0.
         */
        private int status;

        /**
         * id is an int, so a missing id also reads as 0 and cannot be told apart from a real 0.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public int getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(int updateUserId) {
            this.updateUserId = updateUserId;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public String getUpdateUserName() {
            return updateUserName;
        }

        public void setUpdateUserName(String updateUserName) {
            this.updateUserName = updateUserName;
        }

        public int getMainId() {
            return mainId;
        }

        public void setMainId(int mainId) {
            this.mainId = mainId;
        }

        public String getTestTime() {
            return testTime;
        }

        public void setTestTime(String testTime) {
            this.testTime = testTime;
        }

        public String getEnvironmentTemperature() {
            return environmentTemperature;
        }

        public void setEnvironmentTemperature(String environmentTemperature) {
            this.environmentTemperature = environmentTemperature;
        }

        public String getIrradiance() {
            return irradiance;
        }

        public void setIrradiance(String irradiance) {
            this.irradiance = irradiance;
        }

        public String getComponentSpecification() {
            return componentSpecification;
        }

        public void setComponentSpecification(String componentSpecification) {
            this.componentSpecification = componentSpecification;
        }

        public String getComponentQuantity() {
            return componentQuantity;
        }

        public void setComponentQuantity(String componentQuantity) {
            this.componentQuantity = componentQuantity;
        }

        public String getComponentPolarity() {
            return componentPolarity;
        }

        public void setComponentPolarity(String componentPolarity) {
            this.componentPolarity = componentPolarity;
        }

        public String getComponentTemperature() {
            return componentTemperature;
        }

        public void setComponentTemperature(String componentTemperature) {
            this.componentTemperature = componentTemperature;
        }

        public String getOpenCircuitVoltage() {
            return openCircuitVoltage;
        }

        public void setOpenCircuitVoltage(String openCircuitVoltage) {
            this.openCircuitVoltage = openCircuitVoltage;
        }

        public int getStatus() {
            return status;
        }

        /**
         * No range check is made; any int is stored.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
