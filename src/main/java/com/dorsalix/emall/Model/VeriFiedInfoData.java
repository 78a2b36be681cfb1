/*
 * Carries identity details as plain String fields: name, birthday, id number, owner address and
 * phone, signing and validity dates, a medium id and two image references. Each field has one
 * getter and one setter, with no parsing or checks. The class implements Serializable without
 * declaring a serialVersionUID, so changing the field set changes the derived UID and stops
 * earlier serialized copies from being read back.
 */
package com.dorsalix.emall.Model;

import java.io.Serializable;

public class VeriFiedInfoData implements Serializable {
  
  private String birthday;
  private String custName;
  private String frontImg;
  private String idNumber;
  private String mediumId;
  private String ownerAddress;
  private String ownerIphone;
  private String signDate;
  private String validityPeriod;
  /**
   * Every field here is a String, so dates such as birthday and signDate are never parsed, and
   * each value comes back exactly as it was set, or null.
   */
  private String mReversePhoto;
  
  public String getBirthday() {
    return birthday;
  }
  
  public String getCustName() {
    return custName;
  }
  
  public String getFrontImg() {
    return frontImg;
  }
  
  public String getIdNumber() {
    return idNumber;
  }
  
  public String getMediumId() {
    return mediumId;
  }
  
  public String getOwnerAddress() {
    return ownerAddress;
  }
  
  public String getOwnerIphone() {
    return ownerIphone;
  }
  
  public String getSignDate() {
    return signDate;
  }
  
  public String getValidityPeriod() {
    return validityPeriod;
  }
  
  /**
   * The accessor names keep the lowercase m from the field, so callers use getmReversePhoto and
   * setmReversePhoto rather than getMReversePhoto.
   */
  public String getmReversePhoto() {
    return mReversePhoto;
  }
  
  public void setBirthday(String birthday) {
    this.birthday = birthday;
  }
  
  public void setCustName(String custName) {
    this.custName = custName;
  }
  
  public void setFrontImg(String frontImg) {
    this.frontImg = frontImg;
  }
  
  public void setIdNumber(String idNumber) {
    this.idNumber = idNumber;
  }
  
  public void setMediumId(String mediumId) {
    this.mediumId = mediumId;
  }
  
  public void setOwnerAddress(String ownerAddress) {
    this.ownerAddress = ownerAddress;
  }
  
  public void setOwnerIphone(String ownerIphone) {
    this.ownerIphone = ownerIphone;
  }
  
  public void setSignDate(String signDate) {
    this.signDate = signDate;
  }
  
  public void setValidityPeriod(String validityPeriod) {
    this.validityPeriod = validityPeriod;
  }
  
  public void setmReversePhoto(String mReversePhoto) {
    this.mReversePhoto = mReversePhoto;
  }
}
