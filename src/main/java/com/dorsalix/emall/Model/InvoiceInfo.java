/*
 * Holds an int code, a String msg and a list of DataBean invoice records, each with title, tax
 * number, contact, creator and state fields. Both the wrapper and the record type are
 * Serializable, so a whole wrapper can be written through Java serialization or passed where a
 * Serializable is required. All members are plain getters and setters, and the list getter returns
 * the stored List itself.
 */
package com.dorsalix.emall.Model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the id is derived from the class shape, and any change to
 * the fields makes earlier serialized forms unreadable.
 */
public class InvoiceInfo implements Serializable{


    private int code;
    private String msg;
    /**
     * Serializing this object also serializes this list and each DataBean in it, which is why
     * DataBean implements Serializable too; a List implementation that is not Serializable would
     * make writeObject throw NotSerializableException.
     */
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has to stay Serializable while it is held in data, and any field added here also has to be
     * Serializable or transient, or writing the outer object fails.
     */
    public static class DataBean implements Serializable{

        /**
         * The Object-typed fields (address, changeTime, companyAddress, invoiceBank,
         * invoiceBankNumber, invoiceProp1 to invoiceProp4, invoiceTel and zipCode) accept any
         * value. For serialization to succeed, whatever is stored in them at runtime has to be
         * Serializable itself.
         */
        private Object address;
        private Object changeTime;
        private Object companyAddress;
        /**
         * crtime is a String, not a date type, so it is kept and compared as text.
         */
        private String crtime;
        private String cruserCompanyname;
        private int cruserId;
        private String cruserTruename;
        private String cruserUsername;
        private Object invoiceBank;
        private Object invoiceBankNumber;
        private String invoiceEmail;
        private String invoiceMob;
        private Object invoiceProp1;
        private Object invoiceProp2;
        private Object invoiceProp3;
        private Object invoiceProp4;
        /**
         * invoiceState, invoiceUserType and isDefault are ints with no range check; they read as 0
         * when never set, which cannot be told apart from an explicit 0.
         */
        private int invoiceState;
        private Object invoiceTel;
        private String invoiceTitle;
        private int invoiceUserType;
        private int isDefault;
        /**
         * Held as a String, so leading zeros and non-digit characters in the value stay as they
         * are, which an int or long field would not keep.
         */
        private String taxnumber;
        private int userInvoiceId;
        private Object zipCode;

        public Object getAddress() {
            return address;
        }

        public Object getChangeTime() {
            return changeTime;
        }

        public Object getCompanyAddress() {
            return companyAddress;
        }

        public String getCrtime() {
            return crtime;
        }

        public String getCruserCompanyname() {
            return cruserCompanyname;
        }

        public int getCruserId() {
            return cruserId;
        }

        public String getCruserTruename() {
            return cruserTruename;
        }

        public String getCruserUsername() {
            return cruserUsername;
        }

        public Object getInvoiceBank() {
            return invoiceBank;
        }

        public Object getInvoiceBankNumber() {
            return invoiceBankNumber;
        }

        public String getInvoiceEmail() {
            return invoiceEmail;
        }

        public String getInvoiceMob() {
            return invoiceMob;
        }

        public Object getInvoiceProp1() {
            return invoiceProp1;
        }

        public Object getInvoiceProp2() {
            return invoiceProp2;
        }

        public Object getInvoiceProp3() {
            return invoiceProp3;
        }

        public Object getInvoiceProp4() {
            return invoiceProp4;
        }

        public int getInvoiceState() {
            return invoiceState;
        }

        public Object getInvoiceTel() {
            return invoiceTel;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public int getInvoiceUserType() {
            return invoiceUserType;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public String getTaxnumber() {
            return taxnumber;
        }

        public int getUserInvoiceId() {
            return userInvoiceId;
        }

        public Object getZipCode() {
            return zipCode;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public void setChangeTime(Object changeTime) {
            this.changeTime = changeTime;
        }

        public void setCompanyAddress(Object companyAddress) {
            this.companyAddress = companyAddress;
        }

        public void setCrtime(String crtime) {
            this.crtime = crtime;
        }

        public void setCruserCompanyname(String cruserCompanyname) {
            this.cruserCompanyname = cruserCompanyname;
        }

        public void setCruserId(int cruserId) {
            this.cruserId = cruserId;
        }

        public void setCruserTruename(String cruserTruename) {
            this.cruserTruename = cruserTruename;
        }

        public void setCruserUsername(String cruserUsername) {
            this.cruserUsername = cruserUsername;
        }

        public void setInvoiceBank(Object invoiceBank) {
            this.invoiceBank = invoiceBank;
        }

        public void setInvoiceBankNumber(Object invoiceBankNumber) {
            this.invoiceBankNumber = invoiceBankNumber;
        }

        public void setInvoiceEmail(String invoiceEmail) {
            this.invoiceEmail = invoiceEmail;
        }

        public void setInvoiceMob(String invoiceMob) {
            this.invoiceMob = invoiceMob;
        }

        public void setInvoiceProp1(Object invoiceProp1) {
            this.invoiceProp1 = invoiceProp1;
        }

        public void setInvoiceProp2(Object invoiceProp2) {
            this.invoiceProp2 = invoiceProp2;
        }

        public void setInvoiceProp3(Object invoiceProp3) {
            this.invoiceProp3 = invoiceProp3;
        }

        public void setInvoiceProp4(Object invoiceProp4) {
            this.invoiceProp4 = invoiceProp4;
        }

        public void setInvoiceState(int invoiceState) {
            this.invoiceState = invoiceState;
        }

        public void setInvoiceTel(Object invoiceTel) {
            this.invoiceTel = invoiceTel;
        }

        public void setInvoiceTitle(String invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }

        public void setInvoiceUserType(int invoiceUserType) {
            this.invoiceUserType = invoiceUserType;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public void setTaxnumber(String taxnumber) {
            this.taxnumber = taxnumber;
        }

        public void setUserInvoiceId(int userInvoiceId) {
            this.userInvoiceId = userInvoiceId;
        }

        public void setZipCode(Object zipCode) {
            this.zipCode = zipCode;
        }
    }
}
