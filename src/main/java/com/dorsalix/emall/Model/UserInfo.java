/*
 * Holds a three-level response. The outer object carries an int code, a message string and a
 * DataBean. DataBean pairs a token string with a ParentUserInfoBean, which holds the account's
 * profile, company, balance and parent-user fields. Every level implements Serializable, so a
 * whole instance, nested objects included, can go through Java serialization. Values are stored
 * only through setters or by direct field access, and nothing here validates, converts or copies
 * them, so each getter returns exactly what was last stored, or the Java default when nothing was.
 */
package com.dorsalix.emall.Model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM derives one from each
 * class's shape. Adding, removing or retyping a field changes it, and instances serialized before
 * the change then fail to load with InvalidClassException.
 */
public class UserInfo implements Serializable {
  
  /**
   * Primitive int, so a response that never had its code set reads as 0 rather than null, and a
   * caller can't tell a missing code from an explicit 0.
   */
  private int code;
  /**
   * Null until setData is called, so a chained call such as getData().getToken() throws
   * NullPointerException on an instance whose data was never filled.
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
   * Static nested, so it needs no enclosing UserInfo and can be created and serialized on its own.
   * Serializing it also writes parentUserInfo, which is why ParentUserInfoBean has to be
   * Serializable as well.
   */
  public static class DataBean implements Serializable {
    
    private ParentUserInfoBean parentUserInfo;
    /**
     * Stored as given and returned as the same reference by getToken, or null when unset.
     */
    private String token;
    
    public ParentUserInfoBean getParentUserInfo() {
      return parentUserInfo;
    }
    
    public String getToken() {
      return token;
    }
    
    public void setParentUserInfo(ParentUserInfoBean parentUserInfo) {
      this.parentUserInfo = parentUserInfo;
    }
    
    public void setToken(String token) {
      this.token = token;
    }
    
    /**
     * Static nested inside DataBean and named from outside as
     * UserInfo.DataBean.ParentUserInfoBean. Each private field has one getter and one setter,
     * while isPayPswExist is a public field with neither.
     */
    public static class ParentUserInfoBean implements Serializable {
      
      
      /**
       * Public, so any holder of the instance can read or flip it directly. It starts false on
       * every new object and, not being transient, is written and restored by Java serialization
       * along with the private fields.
       */
      public boolean  isPayPswExist= false;
      
      
   /**
    * Typed Object, like several fields below, so it accepts any value. Under Java serialization
    * the value stored here must itself be Serializable, or writeObject throws
    * NotSerializableException for the whole object graph.
    */
   private    Object userOrgcode;
      
      public Object getUserOrgcode() {
        return userOrgcode;
      }
      
      public void setUserOrgcode(Object userOrgcode) {
        this.userOrgcode = userOrgcode;
      }
      
      private String accountType;
      private String bussinessValidity;
      private Object companyBusinessScope;
      private String companyCode;
      private Object companyType;
      private String companyemall;
      /**
       * Primitive double defaulting to 0.0. As a binary floating-point value it holds decimal
       * amounts approximately, so adding 0.1 and 0.2 gives 0.30000000000000004 rather than 0.3.
       * registerBalance below behaves the same way.
       */
      private double consumeBalance;
      private Object corporateRepresentative;
      private Object creationTime;
      /**
       * The three int parent ids (first, second, third) each default to 0 when unset, so 0 is what
       * a caller sees for an absent link.
       */
      private int firstParentUserid;
      private int havePurchasingCatalogue;
      private int haveSelfLogo;
      private Object idcard;
      private Object idcardImg;
      private Object isJumptoHomepage;
      private Object newUserDesc;
      private String parentCompanyName;
      private Object parentCompanyUser;
      private int parentId;
      private int prop1;
      private Object prop2;
      private double registerBalance;
      private int roleid;
      private int secondParentUserid;
      private String telephone;
      private int thirdParentUserid;
      private String userAuth;
      private String userBelongCompany;
      private Object userBusscode;
      private Object userBussimg;
      /**
       * Plain int with no range check, so any value passed to setUserCheckState is stored as is.
       * userUseState works the same way.
       */
      private int userCheckState;
      /**
       * A long, so it holds values beyond the int limit of 2,147,483,647. It defaults to 0 when
       * never set.
       */
      private long userCreattime;
      private Object userCreditCode;
      private String userEmail;
      private String userHeadimg;
      private String userLinesTime;
      private Object userLoginNumber;
      private Object userOrgimg;
      /**
       * Kept as text rather than a number, so arithmetic on it needs parsing, and a null or
       * non-numeric value must be handled first.
       */
      private String userPoint;
      private String userSuperviseParm;
      private Object userThreeimg;
      private String userTruename;
      private int userUseState;
      private Object userWallet;
      private Object userbelongdept;
      private int userid;
      private String username;
      private String usernickname;
      
      
      public String getAccountType() {
        return accountType;
      }
      
      /**
       * Returns Object although the field and setBussinessValidity use String. Callers therefore
       * receive the String typed as Object and must cast it or call toString to use it as text.
       */
      public Object getBussinessValidity() {
        return bussinessValidity;
      }
      
      public Object getCompanyBusinessScope() {
        return companyBusinessScope;
      }
      
      public String getCompanyCode() {
        return companyCode;
      }
      
      public Object getCompanyType() {
        return companyType;
      }
      
      public String getCompanyemall() {
        return companyemall;
      }
      
      public double getConsumeBalance() {
        return consumeBalance;
      }
      
      public Object getCorporateRepresentative() {
        return corporateRepresentative;
      }
      
      public Object getCreationTime() {
        return creationTime;
      }
      
      public int getFirstParentUserid() {
        return firstParentUserid;
      }
      
      public int getHavePurchasingCatalogue() {
        return havePurchasingCatalogue;
      }
      
      public int getHaveSelfLogo() {
        return haveSelfLogo;
      }
      
      public Object getIdcard() {
        return idcard;
      }
      
      public Object getIdcardImg() {
        return idcardImg;
      }
      
      public Object getIsJumptoHomepage() {
        return isJumptoHomepage;
      }
      
      public Object getNewUserDesc() {
        return newUserDesc;
      }
      
      public String getParentCompanyName() {
        return parentCompanyName;
      }
      
      public Object getParentCompanyUser() {
        return parentCompanyUser;
      }
      
      public int getParentId() {
        return parentId;
      }
      
      public int getProp1() {
        return prop1;
      }
      
      public Object getProp2() {
        return prop2;
      }
      
      public double getRegisterBalance() {
        return registerBalance;
      }
      
      public int getRoleid() {
        return roleid;
      }
      
      public int getSecondParentUserid() {
        return secondParentUserid;
      }
      
      public String getTelephone() {
        return telephone;
      }
      
      public int getThirdParentUserid() {
        return thirdParentUserid;
      }
      
      public String getUserAuth() {
        return userAuth;
      }
      
      public String getUserBelongCompany() {
        return userBelongCompany;
      }
      
      public Object getUserBusscode() {
        return userBusscode;
      }
      
      public Object getUserBussimg() {
        return userBussimg;
      }
      
      public int getUserCheckState() {
        return userCheckState;
      }
      
      public long getUserCreattime() {
        return userCreattime;
      }
      
      public Object getUserCreditCode() {
        return userCreditCode;
      }
      
      public String getUserEmail() {
        return userEmail;
      }
      
      public String getUserHeadimg() {
        return userHeadimg;
      }
      
      public String getUserLinesTime() {
        return userLinesTime;
      }
      
      public Object getUserLoginNumber() {
        return userLoginNumber;
      }
      
      public Object getUserOrgimg() {
        return userOrgimg;
      }
      
      public String getUserPoint() {
        return userPoint;
      }
      
      public String getUserSuperviseParm() {
        return userSuperviseParm;
      }
      
      public Object getUserThreeimg() {
        return userThreeimg;
      }
      
      public String getUserTruename() {
        return userTruename;
      }
      
      public int getUserUseState() {
        return userUseState;
      }
      
      public Object getUserWallet() {
        return userWallet;
      }
      
      public Object getUserbelongdept() {
        return userbelongdept;
      }
      
      public int getUserid() {
        return userid;
      }
      
      public String getUsername() {
        return username;
      }
      
      public String getUsernickname() {
        return usernickname;
      }
      
      public void setAccountType(String accountType) {
        this.accountType = accountType;
      }
      
      /**
       * Accepts only a String, so what getBussinessValidity hands back is always a String or null,
       * whatever its declared return type.
       */
      public void setBussinessValidity(String bussinessValidity) {
        this.bussinessValidity = bussinessValidity;
      }
      
      public void setCompanyBusinessScope(Object companyBusinessScope) {
        this.companyBusinessScope = companyBusinessScope;
      }
      
      public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
      }
      
      public void setCompanyType(Object companyType) {
        this.companyType = companyType;
      }
      
      public void setCompanyemall(String companyemall) {
        this.companyemall = companyemall;
      }
      
      public void setConsumeBalance(double consumeBalance) {
        this.consumeBalance = consumeBalance;
      }
      
      public void setCorporateRepresentative(Object corporateRepresentative) {
        this.corporateRepresentative = corporateRepresentative;
      }
      
      public void setCreationTime(Object creationTime) {
        this.creationTime = creationTime;
      }
      
      public void setFirstParentUserid(int firstParentUserid) {
        this.firstParentUserid = firstParentUserid;
      }
      
      public void setHavePurchasingCatalogue(int havePurchasingCatalogue) {
        this.havePurchasingCatalogue = havePurchasingCatalogue;
      }
      
      public void setHaveSelfLogo(int haveSelfLogo) {
        this.haveSelfLogo = haveSelfLogo;
      }
      
      public void setIdcard(Object idcard) {
        this.idcard = idcard;
      }
      
      public void setIdcardImg(Object idcardImg) {
        this.idcardImg = idcardImg;
      }
      
      public void setIsJumptoHomepage(Object isJumptoHomepage) {
        this.isJumptoHomepage = isJumptoHomepage;
      }
      
      public void setNewUserDesc(Object newUserDesc) {
        this.newUserDesc = newUserDesc;
      }
      
      public void setParentCompanyName(String parentCompanyName) {
        this.parentCompanyName = parentCompanyName;
      }
      
      public void setParentCompanyUser(Object parentCompanyUser) {
        this.parentCompanyUser = parentCompanyUser;
      }
      
      public void setParentId(int parentId) {
        this.parentId = parentId;
      }
      
      public void setProp1(int prop1) {
        this.prop1 = prop1;
      }
      
      public void setProp2(Object prop2) {
        this.prop2 = prop2;
      }
      
      public void setRegisterBalance(double registerBalance) {
        this.registerBalance = registerBalance;
      }
      
      public void setRoleid(int roleid) {
        this.roleid = roleid;
      }
      
      public void setSecondParentUserid(int secondParentUserid) {
        this.secondParentUserid = secondParentUserid;
      }
      
      public void setTelephone(String telephone) {
        this.telephone = telephone;
      }
      
      public void setThirdParentUserid(int thirdParentUserid) {
        this.thirdParentUserid = thirdParentUserid;
      }
      
      public void setUserAuth(String userAuth) {
        this.userAuth = userAuth;
      }
      
      public void setUserBelongCompany(String userBelongCompany) {
        this.userBelongCompany = userBelongCompany;
      }
      
      public void setUserBusscode(Object userBusscode) {
        this.userBusscode = userBusscode;
      }
      
      public void setUserBussimg(Object userBussimg) {
        this.userBussimg = userBussimg;
      }
      public void setUserCheckState(int userCheckState) {
        this.userCheckState = userCheckState;
      }
      
      public void setUserCreattime(long userCreattime) {
        this.userCreattime = userCreattime;
      }
      
      public void setUserCreditCode(Object userCreditCode) {
        this.userCreditCode = userCreditCode;
      }
      
      public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
      }
      
      public void setUserHeadimg(String userHeadimg) {
        this.userHeadimg = userHeadimg;
      }
      
      public void setUserLinesTime(String userLinesTime) {
        this.userLinesTime = userLinesTime;
      }
      
      public void setUserLoginNumber(Object userLoginNumber) {
        this.userLoginNumber = userLoginNumber;
      }
      
      public void setUserOrgimg(Object userOrgimg) {
        this.userOrgimg = userOrgimg;
      }
      
      public void setUserPoint(String userPoint) {
        this.userPoint = userPoint;
      }
      
      public void setUserSuperviseParm(String userSuperviseParm) {
        this.userSuperviseParm = userSuperviseParm;
      }
      
      public void setUserThreeimg(Object userThreeimg) {
        this.userThreeimg = userThreeimg;
      }
      
      public void setUserTruename(String userTruename) {
        this.userTruename = userTruename;
      }
      
      public void setUserUseState(int userUseState) {
        this.userUseState = userUseState;
      }
      
      public void setUserWallet(Object userWallet) {
        this.userWallet = userWallet;
      }
      
      public void setUserbelongdept(Object userbelongdept) {
        this.userbelongdept = userbelongdept;
      }
      
      public void setUserid(int userid) {
        this.userid = userid;
      }
      
      public void setUsername(String username) {
        this.username = username;
      }
      
      public void setUsernickname(String usernickname) {
        this.usernickname = usernickname;
      }
    }
  }
}
