/*
 * Carries one record of eleven values under a single data payload, alongside whatever BaseWebBean
 * contributes. The outer class wraps one DataBean, and DataBean keeps times, text values and two
 * int identifiers, each reached through a matching getter and setter. No method validates,
 * converts or derives anything, so each getter returns what the last setter stored, or the field's
 * default if no setter ran.
 */
package com.dorsalix.emall.Model;

public class ARBasicInformationBean extends BaseWebBean{

    /**
     * Null until setData runs, so callers chaining getData().getId() must handle that case first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested type, so a DataBean can be created and filled on its own before it is attached
     * through setData.
     */
    public static class DataBean {

        /**
         * The time fields, like the other text fields, are plain strings that are never parsed
         * here, so their format is whatever the setter received.
         */
        private String acceptanceTime;
        private String completeTime;
        private String consumptive;
        /**
         * id and powerStationId are ints that default to 0, so an unset id reads as 0 rather than
         * null and cannot be told apart from a stored zero.
         */
        private int id;
        private String installedCapacity;
        private int powerStationId;
        private String powerStationNo;
        private String principal;
        private String principalMobile;
        private String voltage;
        private String weatherConditions;

        public String getAcceptanceTime() {
            return acceptanceTime;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public String getConsumptive() {
            return consumptive;
        }

        public int getId() {
            return id;
        }

        public String getInstalledCapacity() {
            return installedCapacity;
        }

        public int getPowerStationId() {
            return powerStationId;
        }

        public String getPowerStationNo() {
            return powerStationNo;
        }

        public String getPrincipal() {
            return principal;
        }

        public String getPrincipalMobile() {
            return principalMobile;
        }

        public String getVoltage() {
            return voltage;
        }

        public String getWeatherConditions() {
            return weatherConditions;
        }

        public void setAcceptanceTime(String acceptanceTime) {
            this.acceptanceTime = acceptanceTime;
        }

        public void setCompleteTime(String completeTime) {
            this.completeTime = completeTime;
        }

        public void setConsumptive(String consumptive) {
            this.consumptive = consumptive;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInstalledCapacity(String installedCapacity) {
            this.installedCapacity = installedCapacity;
        }

        public void setPowerStationId(int powerStationId) {
            this.powerStationId = powerStationId;
        }

        public void setPowerStationNo(String powerStationNo) {
            this.powerStationNo = powerStationNo;
        }

        public void setPrincipal(String principal) {
            this.principal = principal;
        }

        public void setPrincipalMobile(String principalMobile) {
            this.principalMobile = principalMobile;
        }

        public void setVoltage(String voltage) {
            this.voltage = voltage;
        }

        public void setWeatherConditions(String weatherConditions) {
            this.weatherConditions = weatherConditions;
        }
    }
}
