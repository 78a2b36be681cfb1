/*
 * Holds one search response as plain mutable data: a total count, a step index, an opaque
 * conditions list, a search-condition record, an empty data-object placeholder and a list of
 * result records, each of which may carry its own list of price entries. Nothing here computes,
 * validates or copies. Every setter stores the reference it is given, and every getter hands back
 * that same reference. Reference fields start null and the two ints start at 0 until something
 * sets them, so readers must handle null lists and objects at each nesting level.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class LiulangList {

    /**
     * DataObjectBean declares no fields, so this is either null or an instance that carries no
     * values; only its presence can be tested.
     */
    private DataObjectBean dataObject;
    private ResultSearchConditionBean resultSearchCondition;
    /**
     * Stored independently of result: nothing ties it to result.size(), so a total of 120
     * alongside a result list of 20 entries is kept exactly as given.
     */
    private int total;
    /**
     * Defaults to 0 when never set, and no range check is applied, so negative or out-of-range
     * values pass through unchanged.
     */
    private int stepIndex;
    /**
     * Declared with a wildcard element type, so elements can be read only as Object, and nothing
     * but null can be added through this reference without a cast.
     */
    private List<?> conditions;

    /**
     * Returns the stored list itself, so changes a caller makes to it are visible through this
     * object too.
     */
    public List<?> getConditions() {
        return conditions;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here; passing null clears the field.
     */
    public void setConditions(List<?> conditions) {
        this.conditions = conditions;
    }

    /**
     * Null until setResult is called, so an absent list and an empty list are different states a
     * reader must tell apart.
     */
    private List<ResultBean> result;

    public DataObjectBean getDataObject() {
        return dataObject;
    }

    public void setDataObject(DataObjectBean dataObject) {
        this.dataObject = dataObject;
    }

    public ResultSearchConditionBean getResultSearchCondition() {
        return resultSearchCondition;
    }

    public void setResultSearchCondition(ResultSearchConditionBean resultSearchCondition) {
        this.resultSearchCondition = resultSearchCondition;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getStepIndex() {
        return stepIndex;
    }

    public void setStepIndex(int stepIndex) {
        this.stepIndex = stepIndex;
    }

    /**
     * Returns the same live reference as the field, with the same null case as conditions.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Has no fields or methods, so every instance is interchangeable with any other and adds no
     * data to a LiulangList.
     */
    public static class DataObjectBean {
    }

    /**
     * Four string fields and a keyword list are stored exactly as set. No escaping, trimming or
     * format check happens here, so whatever text is placed in strWhere or strOtherWhere is
     * returned verbatim.
     */
    public static class ResultSearchConditionBean {

        private String strWhere;
        private String strOtherWhere;
        private String strSortMethod;
        private String strSources;
        /**
         * Wildcard list like conditions: its elements are readable only as Object, and it is null
         * when unset.
         */
        private List<?> keywords;

        public String getStrWhere() {
            return strWhere;
        }

        public void setStrWhere(String strWhere) {
            this.strWhere = strWhere;
        }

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

        public List<?> getKeywords() {
            return keywords;
        }

        public void setKeywords(List<?> keywords) {
            this.keywords = keywords;
        }
    }

    /**
     * One result record in which every scalar field is a String, so any numeric or date reading of
     * a value is left to callers. The only nested structure is priceList.
     */
    public static class ResultBean {

        /**
         * Field names here are upper case while the accessors are getA100 and setA100. Code that
         * looks up members by field name sees A100, and code that goes through JavaBeans accessors
         * sees the property a100.
         */
        private String A100;
        private String A107;
        private String A200;
        private String A205;
        private String A225;
        private String A302;
        private String A825;
        /**
         * The accessor names keep this field's exact spelling with underscores, as in
         * getAUTHOR_FIRST_NAME, rather than a camel-case form.
         */
        private String AUTHOR_FIRST_NAME;
        private String BC;
        private String BENBANBIANHAO;
        private String BOOKNO;
        private String BOOK_DISCOUNT;
        private String CODE;
        private String COVER;
        private String DECLAREDATE;
        private String DRAFTSMAN;
        private String HASMODIFY;
        private String INDATE;
        private String INTRODUCTION;
        private String ISSUEDATE;
        /**
         * Separate from the language field of each PriceListBean entry; setting one never updates
         * the other.
         */
        private String LANGUAGE;
        private String MODIFYREMARK;
        private String MODIFY_TIME;
        private String PINGBI;
        /**
         * One of three print-number stores in this model, next to printNumber and print_number in
         * PriceListBean; each is set and read on its own.
         */
        private String PRINT_NUMBER;
        private String READER;
        private String SPC_ID;
        private String STANDCLASS;
        private String STANDPRENO;
        private String STANDTYPE;
        private String STRCAT;
        private String STRIMG;
        private String TYPES;
        private String UDCNO;
        private String VALIDITY;
        private String YC;
        private String ZHIPINBIANHAO;
        /**
         * These lower-case a-prefixed fields share the getA/setA accessor prefix with the
         * upper-case ones above. No number appears in both forms. Adding a lower-case a100 beside
         * A100 would need a second getA100, which Java rejects as a duplicate method.
         */
        private String a000;
        private String a101;
        private String a102;
        private String a209;
        private String a298;
        private String a330;
        private String a461;
        private String a462;
        private String a502;
        private String a800;
        /**
         * Independent of a800: writing either one leaves the other as it was.
         */
        private String a800_evel;
        private String a826;
        private String a870;
        private String a871;
        /**
         * Null until set; when present, each element is one PriceListBean entry, and an empty list
         * and null are distinct states.
         */
        private List<PriceListBean> priceList;
        private String seller;
        private String standardids;
        private String standclass_name;
        private String standtype_name;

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

        public String getA102() {
            return a102;
        }

        public void setA102(String a102) {
            this.a102 = a102;
        }

        public String getA209() {
            return a209;
        }

        public void setA209(String a209) {
            this.a209 = a209;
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

        public String getA800_evel() {
            return a800_evel;
        }

        public void setA800_evel(String a800_evel) {
            this.a800_evel = a800_evel;
        }

        public String getA330() {
            return a330;
        }

        public void setA330(String a330) {
            this.a330 = a330;
        }

        public String getA800() {
            return a800;
        }

        public void setA800(String a800) {
            this.a800 = a800;
        }

        public String getA502() {
            return a502;
        }

        public void setA502(String a502) {
            this.a502 = a502;
        }

        public String getA100() {
            return A100;
        }

        /**
         * The parameter shares the field's name, so this.A100 is needed. Without the this
         * qualifier, the assignment would write the parameter to itself and leave the field null.
         * Every setter in these classes follows the same pattern.
         */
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

        public String getBENBANBIANHAO() {
            return BENBANBIANHAO;
        }

        public void setBENBANBIANHAO(String BENBANBIANHAO) {
            this.BENBANBIANHAO = BENBANBIANHAO;
        }

        public String getBOOKNO() {
            return BOOKNO;
        }

        public void setBOOKNO(String BOOKNO) {
            this.BOOKNO = BOOKNO;
        }

        public String getA000() {
            return a000;
        }

        public void setA000(String a000) {
            this.a000 = a000;
        }

        public String getINTRODUCTION() {
            return INTRODUCTION;
        }

        public void setINTRODUCTION(String INTRODUCTION) {
            this.INTRODUCTION = INTRODUCTION;
        }

        public String getPRINT_NUMBER() {
            return PRINT_NUMBER;
        }

        public void setPRINT_NUMBER(String PRINT_NUMBER) {
            this.PRINT_NUMBER = PRINT_NUMBER;
        }

        public String getSPC_ID() {
            return SPC_ID;
        }

        public void setSPC_ID(String SPC_ID) {
            this.SPC_ID = SPC_ID;
        }

        public String getTYPES() {
            return TYPES;
        }

        public void setTYPES(String TYPES) {
            this.TYPES = TYPES;
        }

        public String getCODE() {
            return CODE;
        }

        public void setCODE(String CODE) {
            this.CODE = CODE;
        }

        public String getUDCNO() {
            return UDCNO;
        }

        public void setUDCNO(String UDCNO) {
            this.UDCNO = UDCNO;
        }

        public String getA826() {
            return a826;
        }

        public void setA826(String a826) {
            this.a826 = a826;
        }

        public String getVALIDITY() {
            return VALIDITY;
        }

        public void setVALIDITY(String VALIDITY) {
            this.VALIDITY = VALIDITY;
        }

        public String getISSUEDATE() {
            return ISSUEDATE;
        }

        public void setISSUEDATE(String ISSUEDATE) {
            this.ISSUEDATE = ISSUEDATE;
        }

        public String getA101() {
            return a101;
        }

        public void setA101(String a101) {
            this.a101 = a101;
        }

        public String getSTANDCLASS() {
            return STANDCLASS;
        }

        public void setSTANDCLASS(String STANDCLASS) {
            this.STANDCLASS = STANDCLASS;
        }

        public String getBOOK_DISCOUNT() {
            return BOOK_DISCOUNT;
        }

        public void setBOOK_DISCOUNT(String BOOK_DISCOUNT) {
            this.BOOK_DISCOUNT = BOOK_DISCOUNT;
        }

        public String getSTANDPRENO() {
            return STANDPRENO;
        }

        public void setSTANDPRENO(String STANDPRENO) {
            this.STANDPRENO = STANDPRENO;
        }

        public String getSTANDTYPE() {
            return STANDTYPE;
        }

        public void setSTANDTYPE(String STANDTYPE) {
            this.STANDTYPE = STANDTYPE;
        }

        public String getSTRCAT() {
            return STRCAT;
        }

        public void setSTRCAT(String STRCAT) {
            this.STRCAT = STRCAT;
        }

        public String getREADER() {
            return READER;
        }

        public void setREADER(String READER) {
            this.READER = READER;
        }

        public String getSTRIMG() {
            return STRIMG;
        }

        public void setSTRIMG(String STRIMG) {
            this.STRIMG = STRIMG;
        }

        public String getSeller() {
            return seller;
        }

        public void setSeller(String seller) {
            this.seller = seller;
        }

        public String getStandardids() {
            return standardids;
        }

        public void setStandardids(String standardids) {
            this.standardids = standardids;
        }

        public String getStandclass_name() {
            return standclass_name;
        }

        public void setStandclass_name(String standclass_name) {
            this.standclass_name = standclass_name;
        }

        public String getStandtype_name() {
            return standtype_name;
        }

        public void setStandtype_name(String standtype_name) {
            this.standtype_name = standtype_name;
        }

        public String getCOVER() {
            return COVER;
        }

        public void setCOVER(String COVER) {
            this.COVER = COVER;
        }

        public String getDECLAREDATE() {
            return DECLAREDATE;
        }

        public void setDECLAREDATE(String DECLAREDATE) {
            this.DECLAREDATE = DECLAREDATE;
        }

        public String getHASMODIFY() {
            return HASMODIFY;
        }

        public void setHASMODIFY(String HASMODIFY) {
            this.HASMODIFY = HASMODIFY;
        }

        public String getINDATE() {
            return INDATE;
        }

        public void setINDATE(String INDATE) {
            this.INDATE = INDATE;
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

        public String getYC() {
            return YC;
        }

        public void setYC(String YC) {
            this.YC = YC;
        }

        public String getZHIPINBIANHAO() {
            return ZHIPINBIANHAO;
        }

        public void setZHIPINBIANHAO(String ZHIPINBIANHAO) {
            this.ZHIPINBIANHAO = ZHIPINBIANHAO;
        }

        public String getA298() {
            return a298;
        }

        public void setA298(String a298) {
            this.a298 = a298;
        }

        public String getDRAFTSMAN() {
            return DRAFTSMAN;
        }

        public void setDRAFTSMAN(String DRAFTSMAN) {
            this.DRAFTSMAN = DRAFTSMAN;
        }

        /**
         * Returns the live list, so adding or removing entries through the result changes this
         * record.
         */
        public List<PriceListBean> getPriceList() {
            return priceList;
        }

        public void setPriceList(List<PriceListBean> priceList) {
            this.priceList = priceList;
        }

        /**
         * A price entry nested in a result record. All fourteen fields are Strings with plain
         * accessors, and nothing links them to the enclosing ResultBean's own fields.
         */
        public static class PriceListBean {

            private String a305;
            private String colorPageNum;
            /**
             * Kept as text, so any arithmetic on it needs parsing by the caller, which must also
             * handle null.
             */
            private String downPrice;
            private String format;
            /**
             * A String rather than a boolean, so callers compare its text, and null is a possible
             * value that a boolean field could not hold.
             */
            private String havePDF;
            private String language;
            private String paperPublishDate;
            private String pdfDate;
            private String printNumber;
            /**
             * Distinct from printNumber despite the similar name: getPrint_number and
             * getPrintNumber read different fields, so a value set through one accessor is not
             * visible through the other.
             */
            private String print_number;
            private String publishSeq;
            /**
             * standardId here and standardids on ResultBean are separate fields on different
             * objects, and nothing here checks that they match.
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
                this.wordCount = wordCount;
            }
        }
    }
}
