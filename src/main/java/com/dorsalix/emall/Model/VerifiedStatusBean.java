/*
 * Holds a verification-status response as an int code, a message string and a DataBean of status
 * values. DataBean combines several int status fields, error and return codes and messages, medium
 * ids with a hash and tail, a message id, a secret-key string and a boolean success flag. Each of
 * these has a plain getter and setter that stores and returns the value unchanged. Neither class
 * implements Serializable, so instances can't go through Java serialization as they stand.
 */
package com.dorsalix.emall.Model;

public class VerifiedStatusBean {
  
  /**
   * Defaults to 0 and is set apart from DataBean.returnCode, so a single response can carry
   * different values in the two, each read through its own getter.
   */
  private int code;
  /**
   * Null until setData is called, so callers reading any status through getData() must check for
   * null first.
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
  
  public void setData(DataBean data) {
    this.data = data;
  }
  
  public void setMsg(String msg) {
    this.msg = msg;
  }
  
  /**
   * Static nested, so a status record can be built without an enclosing VerifiedStatusBean.
   */
  public static class DataBean {
    
    /**
     * The int status fields (appStatus, identifyStatus, imgUploadStatus, mobileVerStatus,
     * onlineVerStatus) default to 0, so one never set reads the same as an explicit 0.
     */
    private int appStatus;
    /**
     * errCode is a String while returnCode is an int, so the two codes are compared in different
     * ways: text equality for one, numeric for the other.
     */
    private String errCode;
    private String errMsg;
    private String identifyMediumHash;
    private String identifyMediumId;
    private int identifyStatus;
    private int imgUploadStatus;
    private String mediumId;
    private String mediumIdHash;
    private String mediumIdTail;
    private int mobileVerStatus;
    private String msgId;
    private int onlineVerStatus;
    private int returnCode;
    private String returnMsg;
    private String secretKey;
    /**
     * Primitive boolean defaulting to false. It is read through isSuccess, the boolean naming
     * form, not getSuccess.
     */
    private boolean success;
    
    public int getAppStatus() {
      return appStatus;
    }
    
    public String getErrCode() {
      return errCode;
    }
    
    public String getErrMsg() {
      return errMsg;
    }
    
    public String getIdentifyMediumHash() {
      return identifyMediumHash;
    }
    
    public String getIdentifyMediumId() {
      return identifyMediumId;
    }
    
    public int getIdentifyStatus() {
      return identifyStatus;
    }
    
    public int getImgUploadStatus() {
      return imgUploadStatus;
    }
    
    public String getMediumId() {
      return mediumId;
    }
    
    public String getMediumIdHash() {
      return mediumIdHash;
    }
    
    public String getMediumIdTail() {
      return mediumIdTail;
    }
    
    public int getMobileVerStatus() {
      return mobileVerStatus;
    }
    
    public String getMsgId() {
      return msgId;
    }
    
    public int getOnlineVerStatus() {
      return onlineVerStatus;
    }
    
    public int getReturnCode() {
      return returnCode;
    }
    
    public String getReturnMsg() {
      return returnMsg;
    }
    
    public String getSecretKey() {
      return secretKey;
    }
    
    public boolean isSuccess() {
      return success;
    }
    
    public void setAppStatus(int appStatus) {
      this.appStatus = appStatus;
    }
    
    public void setErrCode(String errCode) {
      this.errCode = errCode;
    }
    
    public void setErrMsg(String errMsg) {
      this.errMsg = errMsg;
    }
    
    public void setIdentifyMediumHash(String identifyMediumHash) {
      this.identifyMediumHash = identifyMediumHash;
    }
    
    public void setIdentifyMediumId(String identifyMediumId) {
      this.identifyMediumId = identifyMediumId;
    }
    
    public void setIdentifyStatus(int identifyStatus) {
      this.identifyStatus = identifyStatus;
    }
    
    public void setImgUploadStatus(int imgUploadStatus) {
      this.imgUploadStatus = imgUploadStatus;
    }
    
    public void setMediumId(String mediumId) {
      this.mediumId = mediumId;
    }
    
    public void setMediumIdHash(String mediumIdHash) {
      this.mediumIdHash = mediumIdHash;
    }
    
    public void setMediumIdTail(String mediumIdTail) {
      this.mediumIdTail = mediumIdTail;
    }
    
    public void setMobileVerStatus(int mobileVerStatus) {
      this.mobileVerStatus = mobileVerStatus;
    }
    
    public void setMsgId(String msgId) {
      this.msgId = msgId;
    }
    
    public void setOnlineVerStatus(int onlineVerStatus) {
      this.onlineVerStatus = onlineVerStatus;
    }
    
    public void setReturnCode(int returnCode) {
      this.returnCode = returnCode;
    }
    
    public void setReturnMsg(String returnMsg) {
      this.returnMsg = returnMsg;
    }
    
    public void setSecretKey(String secretKey) {
      this.secretKey = secretKey;
    }
    
    public void setSuccess(boolean success) {
      this.success = success;
    }
  }
}
