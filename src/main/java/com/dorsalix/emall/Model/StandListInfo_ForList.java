/*
 * Holds a paged list result as plain mutable data, with the same message, status and success
 * wrapper used by the detail record. The ObjBean payload carries a search-condition object, a
 * total count and a list of ResultBean rows, and each row carries its own list of PriceListBean
 * entries. The classes only store and return values; they do no filtering, counting or parsing.
 * The total is a separate number from the size of the result list, so the code that fills the
 * object decides whether the two agree.
 */
package com.dorsalix.emall.Model;

import java.util.List;

/**
 * A standalone wrapper with no constructor; fields start null, or false for the flag, until their
 * setters run.
 */
public class StandListInfo_ForList {

    private String msg;
    private ObjBean obj;
    /**
     * Kept as text, like msg; any check on it has to compare strings.
     */
    private String status;
    /**
     * A primitive defaults to false, so a wrapper that was never marked successful reads as
     * failed.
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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested class, so it can be created without an enclosing StandListInfo_ForList
     * instance, unlike the ResultSearchCondition class declared inside it.
     */
    public static class ObjBean {

        private ResultSearchCondition resultSearchCondition;
        /**
         * A primitive long, so it reads 0 when never set, the same value as a genuine count of
         * zero. It is stored independently and is not derived from result.size(); for example, a
         * page may hold 10 rows while total reads 250.
         */
        private long total;
        /**
         * The rows of the current result; the list may be null, empty or filled, and the setter
         * keeps the caller's reference.
         */
        private List<ResultBean> result;

        public ResultSearchCondition getResultSearchCondition() {
            return resultSearchCondition;
        }

        public void setResultSearchCondition(ResultSearchCondition resultSearchCondition) {
            this.resultSearchCondition = resultSearchCondition;
        }

        public long getTotal() {
            return total;
        }

        public void setTotal(long total) {
            this.total = total;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * Not static, so under Java rules each instance is bound to an enclosing ObjBean and must
         * be created as objBean.new ResultSearchCondition(). This differs from every other nested
         * class in the two files.
         */
        public class ResultSearchCondition {

            /**
             * The four condition strings are stored as given; nothing here builds, joins or checks
             * them against each other.
             */
            private String strOtherWhere;
            private String strSortMethod;
            private String strSources;
            private String strWhere;
            /**
             * The wildcard element type means readers get elements only as Object, and the setter
             * accepts a list of any element type. Nothing can be added through the getter's result
             * except null.
             */
            private List<?> keywords;

            public String getStrOtherWhere() {
                return strOtherWhere;
            }

            public void setStrOtherWhere(String strOtherWhere) {
                this.strOtherWhere = strOtherWhere;
            }

            public String getStrSortMethod() {
                return strSortMethod;
            }

            public void setStrSortMethod(String strSortMethod) {
                this.strSortMethod = strSortMethod;
            }

            public String getStrSources() {
                return strSources;
            }

            public void setStrSources(String strSources) {
                this.strSources = strSources;
            }

            public String getStrWhere() {
                return strWhere;
            }

            public void setStrWhere(String strWhere) {
                this.strWhere = strWhere;
            }

            public List<?> getKeywords() {
                return keywords;
            }

            /**
             * Stores the passed list reference as is; a list of any element type is accepted.
             */
            public void setKeywords(List<?> keywords) {
                this.keywords = keywords;
            }
        }

        /**
         * One row of the list result. Its fields mix upper-case names, lower-case names and
         * underscored names, and each getter and setter copies its field's exact spelling, so
         * callers must match that casing. No conversion to or from StandInfoDetail's
         * StandardInfoBean is shown.
         */
        public static class ResultBean {

            /**
             * The upper-case fields from here down to ZHIPINBIANHAO have accessors such as getA100
             * and getAUTHOR_FIRST_NAME, built from the field name with only the prefix added.
             */
            private String A100;
            private String A107;
            private String A200;
            private String A205;
            private String A225;
            private String A302;
            private String A825;
            private String AUTHOR_FIRST_NAME;
            private String BC;
            private String COVER;
            private String INDATE;
            private String ISSUEDATE;
            private String LANGUAGE;
            private String MODIFYREMARK;
            private String MODIFY_TIME;
            private String PINGBI;
            private String READER;
            private String STANDARDID;
            private String STANDCLASS;
            private String STANDPRENO;
            private String STRIMG;
            private String UDCNO;
            private String YC;
            /**
             * Held as an opaque string; this class does nothing with its content.
             */
            private String ZHIPINBIANHAO;
            /**
             * The lower-case fields from here down use normal camel-style accessors, so a000 sits
             * next to A100 with a different casing style.
             */
            private String a000;
            private String a209;
            private String a298;
            private String a461;
            private String a462;
            private String a800;
            /**
             * Written with underscores here, while StandInfoDetail uses a800Desc and a800Evel; the
             * accessors keep the underscore, as in getA800_desc.
             */
            private String a800_desc;
            private String a800_evel;
            private String a870;
            private String a871;
            private String issuer;
            private String seller;
            private String standardcode;
            /**
             * A single String, as in the detail class, so any list of ids inside it has to be
             * split by the reader.
             */
            private String standardids;
            private String stannum;
            private String yearnum;
            /**
             * Each row owns its own price list, which can be null, empty or filled regardless of
             * the other rows.
             */
            private List<PriceListBean> priceList;

            public String getA100() {
                return A100;
            }

            public void setA100(String A100) {
                this.A100 = A100;
            }

            public String getA107() {
                return A107;
            }

            public void setA107(String A107) {
                this.A107 = A107;
            }

            public String getA200() {
                return A200;
            }

            public void setA200(String A200) {
                this.A200 = A200;
            }

            public String getA205() {
                return A205;
            }

            public void setA205(String A205) {
                this.A205 = A205;
            }

            public String getA225() {
                return A225;
            }

            public void setA225(String A225) {
                this.A225 = A225;
            }

            public String getA302() {
                return A302;
            }

            public void setA302(String A302) {
                this.A302 = A302;
            }

            public String getA825() {
                return A825;
            }

            public void setA825(String A825) {
                this.A825 = A825;
            }

            /**
             * The accessor keeps the field's upper case and underscores, so the property must be
             * accessed through this exact name.
             */
            public String getAUTHOR_FIRST_NAME() {
                return AUTHOR_FIRST_NAME;
            }

            public void setAUTHOR_FIRST_NAME(String AUTHOR_FIRST_NAME) {
                this.AUTHOR_FIRST_NAME = AUTHOR_FIRST_NAME;
            }

            public String getBC() {
                return BC;
            }

            public void setBC(String BC) {
                this.BC = BC;
            }

            public String getCOVER() {
                return COVER;
            }

            public void setCOVER(String COVER) {
                this.COVER = COVER;
            }

            public String getINDATE() {
                return INDATE;
            }

            public void setINDATE(String INDATE) {
                this.INDATE = INDATE;
            }

            public String getISSUEDATE() {
                return ISSUEDATE;
            }

            public void setISSUEDATE(String ISSUEDATE) {
                this.ISSUEDATE = ISSUEDATE;
            }

            public String getLANGUAGE() {
                return LANGUAGE;
            }

            public void setLANGUAGE(String LANGUAGE) {
                this.LANGUAGE = LANGUAGE;
            }

            public String getMODIFYREMARK() {
                return MODIFYREMARK;
            }

            public void setMODIFYREMARK(String MODIFYREMARK) {
                this.MODIFYREMARK = MODIFYREMARK;
            }

            public String getMODIFY_TIME() {
                return MODIFY_TIME;
            }

            public void setMODIFY_TIME(String MODIFY_TIME) {
                this.MODIFY_TIME = MODIFY_TIME;
            }

            public String getPINGBI() {
                return PINGBI;
            }

            public void setPINGBI(String PINGBI) {
                this.PINGBI = PINGBI;
            }

            public String getREADER() {
                return READER;
            }

            public void setREADER(String READER) {
                this.READER = READER;
            }

            public String getSTANDARDID() {
                return STANDARDID;
            }

            public void setSTANDARDID(String STANDARDID) {
                this.STANDARDID = STANDARDID;
            }

            public String getSTANDCLASS() {
                return STANDCLASS;
            }

            public void setSTANDCLASS(String STANDCLASS) {
                this.STANDCLASS = STANDCLASS;
            }

            public String getSTANDPRENO() {
                return STANDPRENO;
            }

            public void setSTANDPRENO(String STANDPRENO) {
                this.STANDPRENO = STANDPRENO;
            }

            public String getSTRIMG() {
                return STRIMG;
            }

            public void setSTRIMG(String STRIMG) {
                this.STRIMG = STRIMG;
            }

            public String getUDCNO() {
                return UDCNO;
            }

            public void setUDCNO(String UDCNO) {
                this.UDCNO = UDCNO;
            }

            public String getYC() {
                return YC;
            }

            public void setYC(String YC) {
                this.YC = YC;
            }

            /**
             * Returns the field under its upper-case name; nothing links it to any similarly named
             * field in StandInfoDetail.
             */
            public String getZHIPINBIANHAO() {
                return ZHIPINBIANHAO;
            }

            public void setZHIPINBIANHAO(String ZHIPINBIANHAO) {
                this.ZHIPINBIANHAO = ZHIPINBIANHAO;
            }

            public String getA000() {
                return a000;
            }

            public void setA000(String a000) {
                this.a000 = a000;
            }

            public String getA209() {
                return a209;
            }

            public void setA209(String a209) {
                this.a209 = a209;
            }

            public String getA298() {
                return a298;
            }

            public void setA298(String a298) {
                this.a298 = a298;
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

            public String getA800() {
                return a800;
            }

            public void setA800(String a800) {
                this.a800 = a800;
            }

            /**
             * Getter for the underscored description field, in the list-row spelling.
             */
            public String getA800_desc() {
                return a800_desc;
            }

            public void setA800_desc(String a800_desc) {
                this.a800_desc = a800_desc;
            }

            public String getA800_evel() {
                return a800_evel;
            }

            public void setA800_evel(String a800_evel) {
                this.a800_evel = a800_evel;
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

            public String getIssuer() {
                return issuer;
            }

            public void setIssuer(String issuer) {
                this.issuer = issuer;
            }

            public String getSeller() {
                return seller;
            }

            public void setSeller(String seller) {
                this.seller = seller;
            }

            public String getStandardcode() {
                return standardcode;
            }

            public void setStandardcode(String standardcode) {
                this.standardcode = standardcode;
            }

            public String getStandardids() {
                return standardids;
            }

            public void setStandardids(String standardids) {
                this.standardids = standardids;
            }

            public String getStannum() {
                return stannum;
            }

            public void setStannum(String stannum) {
                this.stannum = stannum;
            }

            public String getYearnum() {
                return yearnum;
            }

            public void setYearnum(String yearnum) {
                this.yearnum = yearnum;
            }

            /**
             * Returns the stored list reference, so changes made through it also change this row's
             * list.
             */
            public List<PriceListBean> getPriceList() {
                return priceList;
            }

            public void setPriceList(List<PriceListBean> priceList) {
                this.priceList = priceList;
            }

            /**
             * Has the same fourteen String fields as StandInfoDetail's PricesBean, but it is a
             * separate class with no shared supertype, so a value of one type cannot be passed
             * where the other is expected, and a change to one class is not reflected in the
             * other.
             */
            public static class PriceListBean {

                private String a305;
                private String colorPageNum;
                /**
                 * Text like the other values, so any sum over a row's entries must parse each one
                 * and decide what to do when it is empty or null.
                 */
                private String downPrice;
                private String format;
                private String havePDF;
                private String language;
                private String paperPublishDate;
                private String pdfDate;
                /**
                 * printNumber and print_number are two separate fields, exactly as in the detail
                 * class's price entry; setting one leaves the other untouched.
                 */
                private String printNumber;
                private String print_number;
                private String publishSeq;
                /**
                 * Stored separately from the row's own STANDARDID field, and nothing here checks
                 * that the two match.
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

                public void setWordCount(String wordCount) {
                    // Final setter of the row's price entry; it stores the string as given,
                    // including null.
                    this.wordCount = wordCount;
                }
            }
        }
    }

}
