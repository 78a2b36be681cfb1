/*
 * Holds one detailed record as plain mutable data, with no logic beyond getters and setters. The
 * outer class wraps a payload object with a message string, a status string and a success flag.
 * The payload ObjBean groups three parts: a RelationsBean of string lists, a StandardInfoBean of
 * flat string fields, and a list of PricesBean entries. Every field starts as null, or false for
 * the flag, and stays that way until its setter runs. Nothing here validates, parses, copies or
 * links values, so any consistency between the parts is up to whichever code fills and reads them.
 */
package com.dorsalix.emall.Model;

import java.util.List;

/**
 * The outer wrapper carries no constructor, so an instance starts empty and must be filled through
 * its setters before the getters return anything useful.
 */
public class StandInfoDetail {

    /**
     * Free text kept exactly as set; nothing in this class reads it or ties it to the status or
     * success values.
     */
    private String msg;
    /**
     * The nested payload; it stays null until setObj runs, so a caller that chains
     * getObj().getStandardInfo() needs a null check first.
     */
    private ObjBean obj;
    /**
     * Held as a String, not a number or enum, so any test against it must compare text.
     */
    private String status;
    /**
     * A primitive boolean, so an instance that never had setSuccess called reports false, and an
     * absent flag cannot be told apart from an explicit false.
     */
    private boolean success;
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Uses the "is" prefix that JavaBeans naming gives boolean properties, so the property name
     * seen by bean-based tools is "success".
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Declared static, so it can be created on its own with new StandInfoDetail.ObjBean(), without
     * an enclosing StandInfoDetail instance.
     */
    public static class ObjBean {

        /**
         * One RelationsBean per payload; it may be null when nothing was set.
         */
        private RelationsBean relations;
        private StandardInfoBean standardInfo;
        /**
         * The price entries are kept as a List, so there can be zero, one or many; an empty list
         * and a null list are different states here and both reach callers of getPrices unchanged.
         */
        private List<PricesBean> prices;

        public RelationsBean getRelations() {
            return relations;
        }

        public void setRelations(RelationsBean relations) {
            this.relations = relations;
        }

        public StandardInfoBean getStandardInfo() {
            return standardInfo;
        }

        public void setStandardInfo(StandardInfoBean standardInfo) {
            this.standardInfo = standardInfo;
        }

        public List<PricesBean> getPrices() {
            return prices;
        }

        /**
         * Stores the caller's list reference itself, so later changes the caller makes to that
         * list show up through getPrices, and the reverse is also true.
         */
        public void setPrices(List<PricesBean> prices) {
            this.prices = prices;
        }

        /**
         * Four independent string lists. Nothing here stops the same string from appearing in more
         * than one list, or keeps any two lists consistent.
         */
        public static class RelationsBean {
            /**
             * Separate from the replace list below it; setting one never touches the other.
             */
            private List<String> beReplace;
            private List<String> cite;
            private List<String> replace;
            private List<String> use;

            public List<String> getBeReplace() {
                return beReplace;
            }

            /**
             * Like every setter in this class, it assigns the reference directly with no null
             * check, so passing null clears the list.
             */
            public void setBeReplace(List<String> beReplace) {
                this.beReplace = beReplace;
            }

            public List<String> getCite() {
                return cite;
            }

            public void setCite(List<String> cite) {
                this.cite = cite;
            }

            public List<String> getReplace() {
                return replace;
            }

            public void setReplace(List<String> replace) {
                this.replace = replace;
            }

            public List<String> getUse() {
                return use;
            }

            public void setUse(List<String> use) {
                this.use = use;
            }
        }

        /**
         * A flat record of several dozen String fields with one plain getter and setter each. Even
         * fields whose names suggest dates, a discount or counts are held as text, so any parsing,
         * formatting or arithmetic has to be done by the code that reads them.
         */
        public static class StandardInfoBean {

            /**
             * The a-prefixed fields are carried as opaque strings; no method here reads, checks or
             * combines them.
             */
            private String a000;
            private String a100;
            private String a101;
            private String a102;
            private String a107;
            private String a200;
            private String a205;
            private String a209;
            private String a225;
            private String a298;
            private String a302;
            private String a330;
            private String a461;
            private String a462;
            private String a502;
            private String a800;
            /**
             * Written in camelCase here, while the matching list record in StandListInfo_ForList
             * uses a800_desc and a800_evel. No code shown maps one form to the other.
             */
            private String a800Desc;
            private String a800Evel;
            private String a825;
            private String a826;
            private String a870;
            private String a871;
            private String authorFirstName;
            private String bc;
            private String benbanNO;
            /**
             * Kept as a String, so applying it to a price first needs a parse that can fail on
             * empty or non-numeric text.
             */
            private String bookDiscount;
            private String bookNo;
            private String code;
            private String cover;
            /**
             * Dates here, together with inDate, issueDate and modifyTime, are plain strings with
             * no fixed format enforced, so comparing them as text only orders them correctly if
             * every value uses the same layout.
             */
            private String declareDate;
            private String draftsMan;
            /**
             * A String rather than a boolean, so null, an empty string and any flag text are all
             * possible, and checks must handle each one.
             */
            private String hasModify;
            private String inDate;
            private String introDuction;
            private String issueDate;
            private String issuer;
            private String language;
            private String modifyRemark;
            private String modifyTime;
            private String pingbi;
            /**
             * The underscore is part of the name, and the accessors keep it as getPrint_Number and
             * setPrint_Number. Renaming the field without renaming the accessors would break the
             * bean-property pairing.
             */
            private String print_Number;
            private String reader;
            private String seller;
            private String spcId;
            /**
             * Spelled as it stands; the accessors follow it as getStabdClass and setStabdClass, so
             * callers must use that exact spelling.
             */
            private String stabdClass;
            /**
             * stanNum, stanNum1 and stanNum2 are three separate fields; setting one does not fill
             * in or derive the others.
             */
            private String stanNum;
            private String stanNum1;
            private String stanNum2;
            private String standClassName;
            private String standPreno;
            private String standType;
            private String standTypeName;
            private String standardCode;
            private String standardId;
            /**
             * A single String, unlike a collection, despite the plural name; if it holds several
             * ids, splitting them is up to the caller.
             */
            private String standardIds;
            private String strcat;
            private String strimg;
            private String udcNo;
            private String validity;
            private String yc;
            private String yearNum;
            private String zhiPinNo;

            /**
             * Returns the stored reference unchanged, which is null until setA000 runs; the
             * getters below all behave the same way.
             */
            public String getA000() {
                return a000;
            }

            public void setA000(String a000) {
                this.a000 = a000;
            }

            public String getA100() {
                return a100;
            }

            public void setA100(String a100) {
                this.a100 = a100;
            }

            public String getA101() {
                return a101;
            }

            public void setA101(String a101) {
                this.a101 = a101;
            }

            public String getA102() {
                return a102;
            }

            public void setA102(String a102) {
                this.a102 = a102;
            }

            public String getA107() {
                return a107;
            }

            public void setA107(String a107) {
                this.a107 = a107;
            }

            public String getA200() {
                return a200;
            }

            public void setA200(String a200) {
                this.a200 = a200;
            }

            public String getA205() {
                return a205;
            }

            public void setA205(String a205) {
                this.a205 = a205;
            }

            public String getA209() {
                return a209;
            }

            public void setA209(String a209) {
                this.a209 = a209;
            }

            public String getA225() {
                return a225;
            }

            public void setA225(String a225) {
                this.a225 = a225;
            }

            public String getA298() {
                return a298;
            }

            public void setA298(String a298) {
                this.a298 = a298;
            }

            public String getA302() {
                return a302;
            }

            public void setA302(String a302) {
                this.a302 = a302;
            }

            public String getA330() {
                return a330;
            }

            public void setA330(String a330) {
                this.a330 = a330;
            }

            public String getA461() {
                return a461;
            }

            public void setA461(String a461) {
                this.a461 = a461;
            }

            public String getA462() {
                return a462;
            }

            public void setA462(String a462) {
                this.a462 = a462;
            }

            public String getA502() {
                return a502;
            }

            public void setA502(String a502) {
                this.a502 = a502;
            }

            public String getA800() {
                return a800;
            }

            public void setA800(String a800) {
                this.a800 = a800;
            }

            /**
             * Getter for the camelCase description field.
             */
            public String getA800Desc() {
                return a800Desc;
            }

            public void setA800Desc(String a800Desc) {
                this.a800Desc = a800Desc;
            }

            public String getA800Evel() {
                return a800Evel;
            }

            public void setA800Evel(String a800Evel) {
                this.a800Evel = a800Evel;
            }

            public String getA825() {
                return a825;
            }

            public void setA825(String a825) {
                this.a825 = a825;
            }

            public String getA826() {
                return a826;
            }

            public void setA826(String a826) {
                this.a826 = a826;
            }

            public String getA870() {
                return a870;
            }

            public void setA870(String a870) {
                this.a870 = a870;
            }

            public String getA871() {
                return a871;
            }

            public void setA871(String a871) {
                this.a871 = a871;
            }

            public String getAuthorFirstName() {
                return authorFirstName;
            }

            public void setAuthorFirstName(String authorFirstName) {
                this.authorFirstName = authorFirstName;
            }

            public String getBc() {
                return bc;
            }

            public void setBc(String bc) {
                this.bc = bc;
            }

            public String getBenbanNO() {
                return benbanNO;
            }

            public void setBenbanNO(String benbanNO) {
                this.benbanNO = benbanNO;
            }

            public String getBookDiscount() {
                return bookDiscount;
            }

            public void setBookDiscount(String bookDiscount) {
                this.bookDiscount = bookDiscount;
            }

            public String getBookNo() {
                return bookNo;
            }

            public void setBookNo(String bookNo) {
                this.bookNo = bookNo;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getDeclareDate() {
                return declareDate;
            }

            public void setDeclareDate(String declareDate) {
                this.declareDate = declareDate;
            }

            public String getDraftsMan() {
                return draftsMan;
            }

            public void setDraftsMan(String draftsMan) {
                this.draftsMan = draftsMan;
            }

            public String getHasModify() {
                return hasModify;
            }

            public void setHasModify(String hasModify) {
                this.hasModify = hasModify;
            }

            public String getInDate() {
                return inDate;
            }

            public void setInDate(String inDate) {
                this.inDate = inDate;
            }

            public String getIntroDuction() {
                return introDuction;
            }

            public void setIntroDuction(String introDuction) {
                this.introDuction = introDuction;
            }

            public String getIssueDate() {
                return issueDate;
            }

            public void setIssueDate(String issueDate) {
                this.issueDate = issueDate;
            }

            public String getIssuer() {
                return issuer;
            }

            public void setIssuer(String issuer) {
                this.issuer = issuer;
            }

            public String getLanguage() {
                return language;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public String getModifyRemark() {
                return modifyRemark;
            }

            public void setModifyRemark(String modifyRemark) {
                this.modifyRemark = modifyRemark;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            public String getPingbi() {
                return pingbi;
            }

            public void setPingbi(String pingbi) {
                this.pingbi = pingbi;
            }

            /**
             * Keeps the same underscore as the field, so a reflective lookup by property name must
             * use print_Number.
             */
            public String getPrint_Number() {
                return print_Number;
            }

            public void setPrint_Number(String print_Number) {
                this.print_Number = print_Number;
            }

            public String getReader() {
                return reader;
            }

            public void setReader(String reader) {
                this.reader = reader;
            }

            public String getSeller() {
                return seller;
            }

            public void setSeller(String seller) {
                this.seller = seller;
            }

            public String getSpcId() {
                return spcId;
            }

            public void setSpcId(String spcId) {
                this.spcId = spcId;
            }

            /**
             * Returns the field under its own spelling, stabdClass.
             */
            public String getStabdClass() {
                return stabdClass;
            }

            public void setStabdClass(String stabdClass) {
                this.stabdClass = stabdClass;
            }

            public String getStanNum() {
                return stanNum;
            }

            public void setStanNum(String stanNum) {
                this.stanNum = stanNum;
            }

            public String getStanNum1() {
                return stanNum1;
            }

            public void setStanNum1(String stanNum1) {
                this.stanNum1 = stanNum1;
            }

            public String getStanNum2() {
                return stanNum2;
            }

            public void setStanNum2(String stanNum2) {
                this.stanNum2 = stanNum2;
            }

            public String getStandClassName() {
                return standClassName;
            }

            public void setStandClassName(String standClassName) {
                this.standClassName = standClassName;
            }

            public String getStandPreno() {
                return standPreno;
            }

            public void setStandPreno(String standPreno) {
                this.standPreno = standPreno;
            }

            public String getStandType() {
                return standType;
            }

            public void setStandType(String standType) {
                this.standType = standType;
            }

            public String getStandTypeName() {
                return standTypeName;
            }

            public void setStandTypeName(String standTypeName) {
                this.standTypeName = standTypeName;
            }

            public String getStandardCode() {
                return standardCode;
            }

            public void setStandardCode(String standardCode) {
                this.standardCode = standardCode;
            }

            public String getStandardId() {
                return standardId;
            }

            public void setStandardId(String standardId) {
                this.standardId = standardId;
            }

            /**
             * Returns the whole text as stored; no splitting happens here.
             */
            public String getStandardIds() {
                return standardIds;
            }

            public void setStandardIds(String standardIds) {
                this.standardIds = standardIds;
            }

            public String getStrcat() {
                return strcat;
            }

            public void setStrcat(String strcat) {
                this.strcat = strcat;
            }

            public String getStrimg() {
                return strimg;
            }

            public void setStrimg(String strimg) {
                this.strimg = strimg;
            }

            public String getUdcNo() {
                return udcNo;
            }

            public void setUdcNo(String udcNo) {
                this.udcNo = udcNo;
            }

            public String getValidity() {
                return validity;
            }

            public void setValidity(String validity) {
                this.validity = validity;
            }

            public String getYc() {
                return yc;
            }

            public void setYc(String yc) {
                this.yc = yc;
            }

            public String getYearNum() {
                return yearNum;
            }

            public void setYearNum(String yearNum) {
                this.yearNum = yearNum;
            }

            public String getZhiPinNo() {
                return zhiPinNo;
            }

            public void setZhiPinNo(String zhiPinNo) {
                this.zhiPinNo = zhiPinNo;
            }
        }

        /**
         * One price entry in the payload's prices list. Every value is a String, including the
         * price, counts and dates, so nothing is parsed or validated when the entry is filled.
         */
        public static class PricesBean {

            private String a305;
            private String colorPageNum;
            /**
             * Held as text, so totals or comparisons need an explicit numeric parse first; an
             * empty string or null will fail that parse.
             */
            private String downPrice;
            private String format;
            /**
             * A String flag, not a boolean, so readers must compare it against whatever text the
             * producer uses.
             */
            private String havePDF;
            private String language;
            private String paperPublishDate;
            private String pdfDate;
            /**
             * printNumber and the print_number field below are two distinct fields with separate
             * accessors; a value set through one is never visible through the other.
             */
            private String printNumber;
            private String print_number;
            private String publishSeq;
            /**
             * Kept separately from StandardInfoBean.standardId; no code here checks that an
             * entry's id matches the record it sits under.
             */
            private String standardId;
            private String typeId;
            private String wordCount;

            public String getA305() {
                return a305;
            }

            public void setA305(String a305) {
                this.a305 = a305;
            }

            public String getColorPageNum() {
                return colorPageNum;
            }

            public void setColorPageNum(String colorPageNum) {
                this.colorPageNum = colorPageNum;
            }

            public String getDownPrice() {
                return downPrice;
            }

            public void setDownPrice(String downPrice) {
                this.downPrice = downPrice;
            }

            public String getFormat() {
                return format;
            }

            public void setFormat(String format) {
                this.format = format;
            }

            public String getHavePDF() {
                return havePDF;
            }

            public void setHavePDF(String havePDF) {
                this.havePDF = havePDF;
            }

            public String getLanguage() {
                return language;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public String getPaperPublishDate() {
                return paperPublishDate;
            }

            public void setPaperPublishDate(String paperPublishDate) {
                this.paperPublishDate = paperPublishDate;
            }

            public String getPdfDate() {
                return pdfDate;
            }

            public void setPdfDate(String pdfDate) {
                this.pdfDate = pdfDate;
            }

            public String getPrintNumber() {
                return printNumber;
            }

            public void setPrintNumber(String printNumber) {
                this.printNumber = printNumber;
            }

            /**
             * Accessor for the underscore field; it is independent of getPrintNumber.
             */
            public String getPrint_number() {
                return print_number;
            }

            public void setPrint_number(String print_number) {
                this.print_number = print_number;
            }

            public String getPublishSeq() {
                return publishSeq;
            }

            public void setPublishSeq(String publishSeq) {
                this.publishSeq = publishSeq;
            }

            public String getStandardId() {
                return standardId;
            }

            public void setStandardId(String standardId) {
                this.standardId = standardId;
            }

            public String getTypeId() {
                return typeId;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            public String getWordCount() {
                return wordCount;
            }

            /**
             * Last setter of the entry; like the others, it stores the string as given, including
             * null or empty.
             */
            public void setWordCount(String wordCount) {
                this.wordCount = wordCount;
            }
        }
    }
}
