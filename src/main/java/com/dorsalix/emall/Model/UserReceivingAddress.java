/*
 * Wraps one delivery-address record in a response of int code, message string and DataBean.
 * DataBean holds the address text, contact phones, postcode and four region levels: province,
 * city, area and a fourth level stored as fourName and fouridJd. Each region level pairs an int id
 * with a name string. Only the nested DataBean implements Serializable and the outer wrapper does
 * not, so Java serialization works on a DataBean taken on its own, not on a whole
 * UserReceivingAddress.
 */
package com.dorsalix.emall.Model;

import java.io.Serializable;

public class UserReceivingAddress {
  
  /**
   * Defaults to 0 when unset, and has no link to the DataBean contents: code and data are filled
   * independently.
   */
  private int code;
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
  
  public void setData(DataBean data) {
    this.data = data;
  }
  
  public void setMsg(String msg) {
    this.msg = msg;
  }
  
  /**
   * Static nested, so an address record can be created, passed around and serialized without any
   * enclosing response object.
   */
  public static class DataBean implements Serializable {
    
    /**
     * Public and outside the getter and setter scheme. It starts false on each new DataBean, any
     * holder can change it directly, and being non-transient it is kept across Java serialization
     * with the rest of the record.
     */
    public boolean isjudge = false;
    
    private String addressInfo;
    private String addressName;
    /**
     * The int ids in this class default to 0, so a record built without calling setAddressid,
     * setProvinceid and the others reports 0 for each.
     */
    private int addressid;
    private int areaid;
    private String areaname;
    private int cityid;
    private String cityname;
    private String fourName;
    private int fouridJd;
    /**
     * Held as a String rather than a boolean, so callers compare text instead of testing a flag,
     * and it is null when never set.
     */
    private String isDefault;
    /**
     * Primitive int defaulting to 0, so a record that never had it set reads 0, the same as an
     * explicit 0.
     */
    private int logicallyDeleted;
    private String mobPhone;
    private String prop1;
    private int provinceid;
    private String provincename;
    private String telPhone;
    private int userid;
    private String zipcode;
    
    public String getAddressInfo() {
      return addressInfo;
    }
    
    public String getAddressName() {
      return addressName;
    }
    
    public int getAddressid() {
      return addressid;
    }
    
    public int getAreaid() {
      return areaid;
    }
    
    public String getAreaname() {
      return areaname;
    }
    
    public int getCityid() {
      return cityid;
    }
    
    public String getCityname() {
      return cityname;
    }
    
    public String getFourName() {
      return fourName;
    }
    
    public int getFouridJd() {
      return fouridJd;
    }
    
    public String getIsDefault() {
      return isDefault;
    }
    
    public int getLogicallyDeleted() {
      return logicallyDeleted;
    }
    
    public String getMobPhone() {
      return mobPhone;
    }
    
    public String getProp1() {
      return prop1;
    }
    
    public int getProvinceid() {
      return provinceid;
    }
    
    public String getProvincename() {
      return provincename;
    }
    
    public String getTelPhone() {
      return telPhone;
    }
    
    public int getUserid() {
      return userid;
    }
    
    public String getZipcode() {
      return zipcode;
    }
    
    public void setAddressInfo(String addressInfo) {
      this.addressInfo = addressInfo;
    }
    
    public void setAddressName(String addressName) {
      this.addressName = addressName;
    }
    
    public void setAddressid(int addressid) {
      this.addressid = addressid;
    }
    
    public void setAreaid(int areaid) {
      this.areaid = areaid;
    }
    
    public void setAreaname(String areaname) {
      this.areaname = areaname;
    }
    
    public void setCityid(int cityid) {
      this.cityid = cityid;
    }
    
    public void setCityname(String cityname) {
      this.cityname = cityname;
    }
    
    public void setFourName(String fourName) {
      this.fourName = fourName;
    }
    
    public void setFouridJd(int fouridJd) {
      this.fouridJd = fouridJd;
    }
    
    public void setIsDefault(String isDefault) {
      this.isDefault = isDefault;
    }
    
    public void setLogicallyDeleted(int logicallyDeleted) {
      this.logicallyDeleted = logicallyDeleted;
    }
    
    public void setMobPhone(String mobPhone) {
      this.mobPhone = mobPhone;
    }
    
    public void setProp1(String prop1) {
      this.prop1 = prop1;
    }
    
    public void setProvinceid(int provinceid) {
      this.provinceid = provinceid;
    }
    
    public void setProvincename(String provincename) {
      this.provincename = provincename;
    }
    
    public void setTelPhone(String telPhone) {
      this.telPhone = telPhone;
    }
    
    public void setUserid(int userid) {
      this.userid = userid;
    }
    
    public void setZipcode(String zipcode) {
      this.zipcode = zipcode;
    }
  }
}
