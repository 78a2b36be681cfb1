/*
 * Models a search result as plain data: paging numbers, status and error fields, many String-typed
 * side fields, one EntityBean and a list of RowsBean entries. Every getter returns its field
 * unchanged and every setter overwrites it, with no checks, conversion or derived values, so the
 * object is only as consistent as whatever fills it. EntityBean and RowsBean declare the same
 * fields with the same types but share no supertype, so moving data between them means copying
 * field by field. Readers go through getRows and then each row's getters, checking for null at
 * each step because references start unset.
 */
package com.dorsalix.emall.Model;

import java.util.List;

/**
 * 检索结果列表
 */
public class StandsResultList {
    /**
     * pageNo, pageSize, status and totalpage are primitive ints that read 0 when never set, so an
     * unset page number cannot be told apart from an explicit 0, and dividing by pageSize on an
     * unfilled object throws ArithmeticException.
     */
    private int pageNo;
    private int pageSize;
    /**
     * Unlike the int paging fields, this count is a String, so comparing it with totalpage or
     * pageSize needs Integer.parseInt first, which throws NumberFormatException for null or
     * non-numeric text; an unset total reads null rather than 0.
     */
    private String total;
    private int status;
    /**
     * Stored independently and never recomputed from total or pageSize, so the three values can
     * disagree if they are filled inconsistently.
     */
    private int totalpage;
    private String trsCode;
    /**
     * error and errorCode are independent Strings: an instance can carry a code with no message or
     * the reverse, and both read null when unset, so a null error alone does not show that
     * successful or status hold any particular value.
     */
    private String error;
    /**
     * yichuli and daichuli are single Strings with no parsing here; any structure inside them is
     * left to the caller.
     */
    private String yichuli;
    /**
     * The four *_Bz_Fl fields, list8, list9, listMap, tupianlist and bhzf_searchinfo are all typed
     * String regardless of their names, so any list or map carried in them arrives as text and has
     * to be parsed by the caller.
     */
    private String qcdw_Bz_Fl;
    private String cn_Bz_Fl;
    private String inter_Bz_Fl;
    private String errorCode;
    private String extras;
    private String daichuli;
    private String tupianlist;
    private String bhzf_searchinfo;
    private String list8;
    private String list9;
    private String listMap;
    private String bzpz_Bz_Fl;
    /**
     * A single EntityBean held next to the rows list; it is null until setEntity runs, and no code
     * here relates it to any element of rows.
     */
    private EntityBean entity;
    /**
     * Primitive boolean that defaults to false, so an object that was never filled reads as
     * unsuccessful; no code here links this flag to the int status.
     */
    private boolean successful;
    /**
     * The element type is an unbounded wildcard: reads return Object, and adding anything other
     * than null through this reference does not compile, so new contents arrive only by passing a
     * different list to setFaultedProperties.
     */
    private List<?> faultedProperties;
    /**
     * hs5 down to hs0 are six separate Strings declared in descending order; no method reads them
     * as a group, so a caller that wants them indexed must collect them itself.
     */
    private String hs5;
    private String hs4;
    private String hs3;
    private String hs2;
    private String hs1;
    private String hs0;
    /**
     * Null until setRows runs, and an empty list is a different state from null: a for-each over
     * getRows() throws NullPointerException in the first case and does nothing in the second.
     */
    private List<RowsBean> rows;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    public String getTrsCode() {
        return trsCode;
    }

    public void setTrsCode(String trsCode) {
        this.trsCode = trsCode;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getYichuli() {
        return yichuli;
    }

    public void setYichuli(String yichuli) {
        this.yichuli = yichuli;
    }

    public String getQcdw_Bz_Fl() {
        return qcdw_Bz_Fl;
    }

    public void setQcdw_Bz_Fl(String qcdw_Bz_Fl) {
        this.qcdw_Bz_Fl = qcdw_Bz_Fl;
    }

    public String getCn_Bz_Fl() {
        return cn_Bz_Fl;
    }

    public void setCn_Bz_Fl(String cn_Bz_Fl) {
        this.cn_Bz_Fl = cn_Bz_Fl;
    }

    public String getInter_Bz_Fl() {
        return inter_Bz_Fl;
    }

    public void setInter_Bz_Fl(String inter_Bz_Fl) {
        this.inter_Bz_Fl = inter_Bz_Fl;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public String getDaichuli() {
        return daichuli;
    }

    public void setDaichuli(String daichuli) {
        this.daichuli = daichuli;
    }

    public String getTupianlist() {
        return tupianlist;
    }

    public void setTupianlist(String tupianlist) {
        this.tupianlist = tupianlist;
    }

    public String getBhzf_searchinfo() {
        return bhzf_searchinfo;
    }

    public void setBhzf_searchinfo(String bhzf_searchinfo) {
        this.bhzf_searchinfo = bhzf_searchinfo;
    }

    public String getList8() {
        return list8;
    }

    public void setList8(String list8) {
        this.list8 = list8;
    }

    public String getList9() {
        return list9;
    }

    public void setList9(String list9) {
        this.list9 = list9;
    }

    public String getListMap() {
        return listMap;
    }

    public void setListMap(String listMap) {
        this.listMap = listMap;
    }

    public String getBzpz_Bz_Fl() {
        return bzpz_Bz_Fl;
    }

    public void setBzpz_Bz_Fl(String bzpz_Bz_Fl) {
        this.bzpz_Bz_Fl = bzpz_Bz_Fl;
    }

    public EntityBean getEntity() {
        return entity;
    }

    public void setEntity(EntityBean entity) {
        this.entity = entity;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public List<?> getFaultedProperties() {
        return faultedProperties;
    }

    public void setFaultedProperties(List<?> faultedProperties) {
        this.faultedProperties = faultedProperties;
    }

    public String getHs5() {
        return hs5;
    }

    public void setHs5(String hs5) {
        this.hs5 = hs5;
    }

    public String getHs4() {
        return hs4;
    }

    public void setHs4(String hs4) {
        this.hs4 = hs4;
    }

    public String getHs3() {
        return hs3;
    }

    public void setHs3(String hs3) {
        this.hs3 = hs3;
    }

    public String getHs2() {
        return hs2;
    }

    public void setHs2(String hs2) {
        this.hs2 = hs2;
    }

    public String getHs1() {
        return hs1;
    }

    public void setHs1(String hs1) {
        this.hs1 = hs1;
    }

    public String getHs0() {
        return hs0;
    }

    public void setHs0(String hs0) {
        this.hs0 = hs0;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes elements through the result
     * changes this object's rows.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list object rather than a copy, so later changes on either side are
     * visible through the other.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so instances need no outer StandsResultList. Every field except
     * enableLisenter is a String, including total, pagers, book_price and pub_date, so ordering or
     * arithmetic on them needs explicit parsing; compared as strings, "100" sorts before "20"
     * because the character 1 precedes 2.
     */
    public static class EntityBean {

        private String id;
        private String book_summary;
        private String pub_name;
        private String book_name;
        private String author_first_name;
        private String bookid;
        private String bwrite;
        /**
         * This total is separate from the outer StandsResultList.total; setting one never changes
         * the other.
         */
        private String total;
        private String pagers;
        private String print_number;
        private String book_format;
        private String shishiriqi;
        /**
         * Kept as text, so a value such as "12.50" must go through a parse such as new
         * BigDecimal(book_price) before any sum, and a null or blank value fails at that parse
         * rather than when it is set.
         */
        private String book_price;
        private String product_number;
        private String book_isbn;
        private String version;
        private String benbanbianhao;
        private String book_words;
        private String indate;
        private String faburiqi;
        private String strcat;
        private String pub_id;
        private String pub_date;
        /**
         * The only primitive in the class, so it reads false when unset while every String field
         * reads null.
         */
        private boolean enableLisenter;
        private String type_id;
        private String book_cover;
        private String code;
        /**
         * crTime, crNumber, crUser, operUser, operTime and validity are Strings with no format
         * imposed; any date or number inside them is not checked when it is set.
         */
        private String crTime;
        private String crNumber;
        private String crUser;
        private String operUser;
        private String operTime;
        private String validity;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBook_summary() {
            return book_summary;
        }

        public void setBook_summary(String book_summary) {
            this.book_summary = book_summary;
        }

        public String getPub_name() {
            return pub_name;
        }

        public void setPub_name(String pub_name) {
            this.pub_name = pub_name;
        }

        public String getBook_name() {
            return book_name;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public String getAuthor_first_name() {
            return author_first_name;
        }

        public void setAuthor_first_name(String author_first_name) {
            this.author_first_name = author_first_name;
        }

        public String getBookid() {
            return bookid;
        }

        public void setBookid(String bookid) {
            this.bookid = bookid;
        }

        public String getBwrite() {
            return bwrite;
        }

        public void setBwrite(String bwrite) {
            this.bwrite = bwrite;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getPagers() {
            return pagers;
        }

        public void setPagers(String pagers) {
            this.pagers = pagers;
        }

        public String getPrint_number() {
            return print_number;
        }

        public void setPrint_number(String print_number) {
            this.print_number = print_number;
        }

        public String getBook_format() {
            return book_format;
        }

        public void setBook_format(String book_format) {
            this.book_format = book_format;
        }

        public String getShishiriqi() {
            return shishiriqi;
        }

        public void setShishiriqi(String shishiriqi) {
            this.shishiriqi = shishiriqi;
        }

        public String getBook_price() {
            return book_price;
        }

        public void setBook_price(String book_price) {
            this.book_price = book_price;
        }

        public String getProduct_number() {
            return product_number;
        }

        public void setProduct_number(String product_number) {
            this.product_number = product_number;
        }

        public String getBook_isbn() {
            return book_isbn;
        }

        public void setBook_isbn(String book_isbn) {
            this.book_isbn = book_isbn;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getBenbanbianhao() {
            return benbanbianhao;
        }

        public void setBenbanbianhao(String benbanbianhao) {
            this.benbanbianhao = benbanbianhao;
        }

        public String getBook_words() {
            return book_words;
        }

        public void setBook_words(String book_words) {
            this.book_words = book_words;
        }

        public String getIndate() {
            return indate;
        }

        public void setIndate(String indate) {
            this.indate = indate;
        }

        public String getFaburiqi() {
            return faburiqi;
        }

        public void setFaburiqi(String faburiqi) {
            this.faburiqi = faburiqi;
        }

        public String getStrcat() {
            return strcat;
        }

        public void setStrcat(String strcat) {
            this.strcat = strcat;
        }

        public String getPub_id() {
            return pub_id;
        }

        public void setPub_id(String pub_id) {
            this.pub_id = pub_id;
        }

        public String getPub_date() {
            return pub_date;
        }

        public void setPub_date(String pub_date) {
            this.pub_date = pub_date;
        }

        public boolean isEnableLisenter() {
            return enableLisenter;
        }

        public void setEnableLisenter(boolean enableLisenter) {
            this.enableLisenter = enableLisenter;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getBook_cover() {
            return book_cover;
        }

        public void setBook_cover(String book_cover) {
            this.book_cover = book_cover;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCrTime() {
            return crTime;
        }

        public void setCrTime(String crTime) {
            this.crTime = crTime;
        }

        public String getCrNumber() {
            return crNumber;
        }

        public void setCrNumber(String crNumber) {
            this.crNumber = crNumber;
        }

        public String getCrUser() {
            return crUser;
        }

        public void setCrUser(String crUser) {
            this.crUser = crUser;
        }

        public String getOperUser() {
            return operUser;
        }

        public void setOperUser(String operUser) {
            this.operUser = operUser;
        }

        public String getOperTime() {
            return operTime;
        }

        public void setOperTime(String operTime) {
            this.operTime = operTime;
        }

        public String getValidity() {
            return validity;
        }

        public void setValidity(String validity) {
            this.validity = validity;
        }
    }

    /**
     * Declares the same 33 fields, types and accessors as EntityBean, yet the two are unrelated
     * types, so a RowsBean cannot be passed where an EntityBean is expected, and a field added to
     * one class does not appear in the other.
     */
    public static class RowsBean {

        private String id;
        private String book_summary;
        private String pub_name;
        private String book_name;
        private String author_first_name;
        private String bookid;
        private String bwrite;
        private String total;
        private String pagers;
        private String print_number;
        private String book_format;
        private String shishiriqi;
        private String book_price;
        private String product_number;
        private String book_isbn;
        private String version;
        private String benbanbianhao;
        private String book_words;
        private String indate;
        private String faburiqi;
        private String strcat;
        private String pub_id;
        private String pub_date;
        /**
         * As in EntityBean, this boolean defaults to false while all the surrounding fields
         * default to null.
         */
        private boolean enableLisenter;
        private String type_id;
        private String book_cover;
        private String code;
        private String crTime;
        private String crNumber;
        private String crUser;
        private String operUser;
        private String operTime;
        private String validity;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBook_summary() {
            return book_summary;
        }

        public void setBook_summary(String book_summary) {
            this.book_summary = book_summary;
        }

        public String getPub_name() {
            return pub_name;
        }

        public void setPub_name(String pub_name) {
            this.pub_name = pub_name;
        }

        public String getBook_name() {
            return book_name;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public String getAuthor_first_name() {
            return author_first_name;
        }

        public void setAuthor_first_name(String author_first_name) {
            this.author_first_name = author_first_name;
        }

        public String getBookid() {
            return bookid;
        }

        public void setBookid(String bookid) {
            this.bookid = bookid;
        }

        public String getBwrite() {
            return bwrite;
        }

        public void setBwrite(String bwrite) {
            this.bwrite = bwrite;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getPagers() {
            return pagers;
        }

        public void setPagers(String pagers) {
            this.pagers = pagers;
        }

        public String getPrint_number() {
            return print_number;
        }

        public void setPrint_number(String print_number) {
            this.print_number = print_number;
        }

        public String getBook_format() {
            return book_format;
        }

        public void setBook_format(String book_format) {
            this.book_format = book_format;
        }

        public String getShishiriqi() {
            return shishiriqi;
        }

        public void setShishiriqi(String shishiriqi) {
            this.shishiriqi = shishiriqi;
        }

        public String getBook_price() {
            return book_price;
        }

        public void setBook_price(String book_price) {
            this.book_price = book_price;
        }

        public String getProduct_number() {
            return product_number;
        }

        public void setProduct_number(String product_number) {
            this.product_number = product_number;
        }

        public String getBook_isbn() {
            return book_isbn;
        }

        public void setBook_isbn(String book_isbn) {
            this.book_isbn = book_isbn;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getBenbanbianhao() {
            return benbanbianhao;
        }

        public void setBenbanbianhao(String benbanbianhao) {
            this.benbanbianhao = benbanbianhao;
        }

        public String getBook_words() {
            return book_words;
        }

        public void setBook_words(String book_words) {
            this.book_words = book_words;
        }

        public String getIndate() {
            return indate;
        }

        public void setIndate(String indate) {
            this.indate = indate;
        }

        public String getFaburiqi() {
            return faburiqi;
        }

        public void setFaburiqi(String faburiqi) {
            this.faburiqi = faburiqi;
        }

        public String getStrcat() {
            return strcat;
        }

        public void setStrcat(String strcat) {
            this.strcat = strcat;
        }

        public String getPub_id() {
            return pub_id;
        }

        public void setPub_id(String pub_id) {
            this.pub_id = pub_id;
        }

        public String getPub_date() {
            return pub_date;
        }

        public void setPub_date(String pub_date) {
            this.pub_date = pub_date;
        }

        public boolean isEnableLisenter() {
            return enableLisenter;
        }

        public void setEnableLisenter(boolean enableLisenter) {
            this.enableLisenter = enableLisenter;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getBook_cover() {
            return book_cover;
        }

        public void setBook_cover(String book_cover) {
            this.book_cover = book_cover;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCrTime() {
            return crTime;
        }

        public void setCrTime(String crTime) {
            this.crTime = crTime;
        }

        public String getCrNumber() {
            return crNumber;
        }

        public void setCrNumber(String crNumber) {
            this.crNumber = crNumber;
        }

        public String getCrUser() {
            return crUser;
        }

        public void setCrUser(String crUser) {
            this.crUser = crUser;
        }

        public String getOperUser() {
            return operUser;
        }

        public void setOperUser(String operUser) {
            this.operUser = operUser;
        }

        public String getOperTime() {
            return operTime;
        }

        public void setOperTime(String operTime) {
            this.operTime = operTime;
        }

        public String getValidity() {
            return validity;
        }

        /**
         * Like every setter in this file, it accepts null or empty text without complaint and
         * simply overwrites the previous value.
         */
        public void setValidity(String validity) {
            this.validity = validity;
        }
    }
}
