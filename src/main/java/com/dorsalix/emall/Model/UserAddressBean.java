/*
 * Holds a list of address records inside a code, msg and data envelope. Each DataBean is one
 * address with ids and names for province, city and area, along with fourName, phone numbers, a
 * zip code and flags. Only DataBean, not the envelope, implements Serializable. Every DataBean
 * field is a primitive or a String, so a DataBean serializes with no custom code.
 */
package com.dorsalix.emall.Model;

import java.io.Serializable;
import java.util.List;

public class UserAddressBean {

    private int code;
    private String msg;
    /**
     * Null until set, not empty, so code that loops over addresses should test for null before
     * iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list itself, so edits through it change this envelope.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable with no serialVersionUID declared, so the runtime computes one from the class
     * shape. Adding, removing or retyping a field changes that id and stops earlier serialized
     * instances from being read back.
     */
    public static class DataBean implements Serializable {

        private String fourName;
        private int prop2;
        private String addressName;
        private int fouridJd;
        private int userid;
        private String zipcode;
        private String addressInfo;
        private String addressContent;
        /**
         * A String, not a boolean, so whether an address is the default is decided by comparing
         * text. This class fixes no particular text value.
         */
        private String isDefault;
        private int addressid;
        /**
         * An int kept on the record. Nothing here filters out records by it, so the data list can
         * contain entries with any value.
         */
        private int logicallyDeleted;
        /**
         * Kept alongside provinceid as a separate int, and this class never keeps the two in step.
         * The same holds for cityidJd and cityid, and for areaidJd and areaid.
         */
        private int provinceidJd;
        private String prop1;
        private int cityidJd;
        private String cityname;
        private int areaid;
        private int areaidJd;
        private int provinceid;
        private String telPhone;
        private String areaname;
        private int storeId;
        private int cityid;
        private String mobPhone;
        private String provincename;
        /**
         * A public field with no accessors, false on each new instance. As a plain non-transient
         * field it is also written out when a DataBean is serialized.
         */
        public boolean isjudge = false;

        public String getFourName() {
            return fourName;
        }

        public int getProp2() {
            return prop2;
        }

        public String getAddressName() {
            return addressName;
        }

        public int getFouridJd() {
            return fouridJd;
        }

        public int getUserid() {
            return userid;
        }

        public String getZipcode() {
            return zipcode;
        }

        public String getAddressInfo() {
            return addressInfo;
        }

        public String getAddressContent() {
            return addressContent;
        }

        /**
         * Returns the raw text, null when unset, so callers comparing it should put the literal on
         * the left of equals.
         */
        public String getIsDefault() {
            return isDefault;
        }

        public int getAddressid() {
            return addressid;
        }

        public int getLogicallyDeleted() {
            return logicallyDeleted;
        }

        public int getProvinceidJd() {
            return provinceidJd;
        }

        public String getProp1() {
            return prop1;
        }

        public int getCityidJd() {
            return cityidJd;
        }

        public String getCityname() {
            return cityname;
        }

        public int getAreaid() {
            return areaid;
        }

        public int getAreaidJd() {
            return areaidJd;
        }

        public int getProvinceid() {
            return provinceid;
        }

        public String getTelPhone() {
            return telPhone;
        }

        public String getAreaname() {
            return areaname;
        }

        public int getStoreId() {
            return storeId;
        }

        public int getCityid() {
            return cityid;
        }

        public String getMobPhone() {
            return mobPhone;
        }

        public String getProvincename() {
            return provincename;
        }

        public void setFourName(String fourName) {
            this.fourName = fourName;
        }

        public void setProp2(int prop2) {
            this.prop2 = prop2;
        }

        public void setAddressName(String addressName) {
            this.addressName = addressName;
        }

        public void setFouridJd(int fouridJd) {
            this.fouridJd = fouridJd;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setZipcode(String zipcode) {
            this.zipcode = zipcode;
        }

        public void setAddressInfo(String addressInfo) {
            this.addressInfo = addressInfo;
        }

        public void setAddressContent(String addressContent) {
            this.addressContent = addressContent;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public void setAddressid(int addressid) {
            this.addressid = addressid;
        }

        /**
         * Stores any int; no particular flag values are enforced.
         */
        public void setLogicallyDeleted(int logicallyDeleted) {
            this.logicallyDeleted = logicallyDeleted;
        }

        public void setProvinceidJd(int provinceidJd) {
            this.provinceidJd = provinceidJd;
        }

        public void setProp1(String prop1) {
            this.prop1 = prop1;
        }

        public void setCityidJd(int cityidJd) {
            this.cityidJd = cityidJd;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public void setAreaid(int areaid) {
            this.areaid = areaid;
        }

        public void setAreaidJd(int areaidJd) {
            this.areaidJd = areaidJd;
        }

        public void setProvinceid(int provinceid) {
            this.provinceid = provinceid;
        }

        public void setTelPhone(String telPhone) {
            this.telPhone = telPhone;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public void setCityid(int cityid) {
            this.cityid = cityid;
        }

        public void setMobPhone(String mobPhone) {
            this.mobPhone = mobPhone;
        }

        /**
         * Stores the reference as given; null is accepted and later returned by getProvincename.
         */
        public void setProvincename(String provincename) {
            this.provincename = provincename;
        }
    }
}
