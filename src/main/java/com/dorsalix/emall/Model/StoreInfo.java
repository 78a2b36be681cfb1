/*
 * Holds one store's response: an outer envelope of an int code, a message and a DataBeanX, which
 * pairs a StoreBean describing the store with a PageResultBean carrying one page of listed items.
 * Every class here is a plain holder. Values enter through setters and leave through getters, with
 * no checks, conversions or copies. Reading goes top-down: getData(), then getStore() or
 * getPageResult(), then single fields, and any level may be null if it was never set. Page items
 * reuse the nested DataBean type of GoodListInfo, so a change to that type changes what a page
 * here holds.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class StoreInfo {

    /**
     * Starts at 0 until setCode runs. The class gives no meaning to any value, so callers decide
     * which codes count as success.
     */
    private int code;
    /**
     * Null until set, and getMsg hands it back unchanged.
     */
    private String msg;
    /**
     * Null until set, so getData().getStore() throws NullPointerException on an envelope whose
     * data was never filled.
     */
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the held DataBeanX instance itself, so changes made through it are seen by later
     * reads from this envelope.
     */
    public DataBeanX getData() {
        return data;
    }

    /**
     * Stores any int as given, including negatives; no range is checked.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Groups the store header with its paged item listing. The two fields are independent, so one
     * can be set while the other stays null.
     */
    public static class DataBeanX {

        private StoreBean store;
        private PageResultBean pageResult;

        public StoreBean getStore() {
            return store;
        }

        /**
         * Can be null even when getStore() is not, and the reverse, because each field is filled
         * separately.
         */
        public PageResultBean getPageResult() {
            return pageResult;
        }

        public void setStore(StoreBean store) {
            this.store = store;
        }

        public void setPageResult(PageResultBean pageResult) {
            this.pageResult = pageResult;
        }

        /**
         * Flat record of store attributes. Only auditState, memberUserid, storeId, storeState and
         * storeTime are primitives, so only they default to 0 when never set. The String fields
         * default to null, and the many Object fields accept a value of any type, so readers must
         * test and cast before using them.
         */
        public static class StoreBean {

            /**
             * No range is enforced: any int set here is stored and returned as is, and the class
             * gives no meaning to particular values.
             */
            private int auditState;
            /**
             * Typed Object, like most fields below. The stored value's runtime type is whatever
             * the setter received, so check it with instanceof before casting.
             */
            private Object floatAmount;
            private Object gradeId;
            private String memberName;
            private int memberUserid;
            private Object nameAuth;
            private String storeAddress;
            private Object storeAreaId;
            private Object storeAreaInfo;
            private Object storeAuth;
            private String storeBanner;
            private Object storeCode;
            private Object storeCollect;
            private Object storeCredit;
            private Object storeDeliverycredit;
            private String storeDesc;
            private Object storeDesccredit;
            private Object storeDomain;
            /**
             * Reads 0 both when unset and when set to 0, so this field alone cannot tell a missing
             * id from a zero id.
             */
            private int storeId;
            private Object storeImage;
            private Object storeImage1;
            private Object storeKeywords;
            private String storeLogo;
            private String storeName;
            private Object storeParm1;
            private Object storeParm2;
            private Object storeParm3;
            private Object storeParm4;
            private Object storePraiseRate;
            private Object storeProductSource;
            private Object storeRecommend;
            private Object storeSales;
            private Object storeServicecredit;
            private Object storeServiceqq;
            private Object storeSlide;
            private Object storeSlideUrl;
            private Object storeSort;
            private int storeState;
            private Object storeStateInfo;
            private String storeTel;
            private Object storeTheme;
            /**
             * Held as a long, so values past the int range fit without overflow. This class does
             * not fix a unit for it.
             */
            private long storeTime;
            private Object storeType;
            private Object storeZip;
            private Object storeZy;
            /**
             * Its accessors keep the same spelling (getStroeOwnerCard, setStroeOwnerCard), so
             * renaming the field means renaming both methods and every caller together.
             */
            private String stroeOwnerCard;

            public int getAuditState() {
                return auditState;
            }

            /**
             * Returns the stored reference unconverted; a caller expecting a number must handle
             * whatever type was actually stored.
             */
            public Object getFloatAmount() {
                return floatAmount;
            }

            public Object getGradeId() {
                return gradeId;
            }

            public String getMemberName() {
                return memberName;
            }

            public int getMemberUserid() {
                return memberUserid;
            }

            public Object getNameAuth() {
                return nameAuth;
            }

            public String getStoreAddress() {
                return storeAddress;
            }

            public Object getStoreAreaId() {
                return storeAreaId;
            }

            public Object getStoreAreaInfo() {
                return storeAreaInfo;
            }

            public Object getStoreAuth() {
                return storeAuth;
            }

            public String getStoreBanner() {
                return storeBanner;
            }

            public Object getStoreCode() {
                return storeCode;
            }

            public Object getStoreCollect() {
                return storeCollect;
            }

            public Object getStoreCredit() {
                return storeCredit;
            }

            public Object getStoreDeliverycredit() {
                return storeDeliverycredit;
            }

            public String getStoreDesc() {
                return storeDesc;
            }

            public Object getStoreDesccredit() {
                return storeDesccredit;
            }

            public Object getStoreDomain() {
                return storeDomain;
            }

            /**
             * Returns 0 for a StoreBean whose id was never set, as well as for an explicit zero.
             */
            public int getStoreId() {
                return storeId;
            }

            public Object getStoreImage() {
                return storeImage;
            }

            public Object getStoreImage1() {
                return storeImage1;
            }

            public Object getStoreKeywords() {
                return storeKeywords;
            }

            public String getStoreLogo() {
                return storeLogo;
            }

            public String getStoreName() {
                return storeName;
            }

            public Object getStoreParm1() {
                return storeParm1;
            }

            public Object getStoreParm2() {
                return storeParm2;
            }

            public Object getStoreParm3() {
                return storeParm3;
            }

            public Object getStoreParm4() {
                return storeParm4;
            }

            public Object getStorePraiseRate() {
                return storePraiseRate;
            }

            public Object getStoreProductSource() {
                return storeProductSource;
            }

            public Object getStoreRecommend() {
                return storeRecommend;
            }

            public Object getStoreSales() {
                return storeSales;
            }

            public Object getStoreServicecredit() {
                return storeServicecredit;
            }

            public Object getStoreServiceqq() {
                return storeServiceqq;
            }

            public Object getStoreSlide() {
                return storeSlide;
            }

            public Object getStoreSlideUrl() {
                return storeSlideUrl;
            }

            public Object getStoreSort() {
                return storeSort;
            }

            /**
             * Plain int with no constants defined here, so any comparison against particular state
             * values lives in calling code.
             */
            public int getStoreState() {
                return storeState;
            }

            public Object getStoreStateInfo() {
                return storeStateInfo;
            }

            public String getStoreTel() {
                return storeTel;
            }

            public Object getStoreTheme() {
                return storeTheme;
            }

            /**
             * Returned as a long; narrowing it to int in calling code can lose the high bits.
             */
            public long getStoreTime() {
                return storeTime;
            }

            public Object getStoreType() {
                return storeType;
            }

            public Object getStoreZip() {
                return storeZip;
            }

            public Object getStoreZy() {
                return storeZy;
            }

            public String getStroeOwnerCard() {
                return stroeOwnerCard;
            }

            /**
             * Stores the int as given, with no check against any set of allowed audit values.
             */
            public void setAuditState(int auditState) {
                this.auditState = auditState;
            }

            public void setFloatAmount(Object floatAmount) {
                this.floatAmount = floatAmount;
            }

            public void setGradeId(Object gradeId) {
                this.gradeId = gradeId;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }

            public void setMemberUserid(int memberUserid) {
                this.memberUserid = memberUserid;
            }

            public void setNameAuth(Object nameAuth) {
                this.nameAuth = nameAuth;
            }

            public void setStoreAddress(String storeAddress) {
                this.storeAddress = storeAddress;
            }

            public void setStoreAreaId(Object storeAreaId) {
                this.storeAreaId = storeAreaId;
            }

            public void setStoreAreaInfo(Object storeAreaInfo) {
                this.storeAreaInfo = storeAreaInfo;
            }

            public void setStoreAuth(Object storeAuth) {
                this.storeAuth = storeAuth;
            }

            public void setStoreBanner(String storeBanner) {
                this.storeBanner = storeBanner;
            }

            public void setStoreCode(Object storeCode) {
                this.storeCode = storeCode;
            }

            public void setStoreCollect(Object storeCollect) {
                this.storeCollect = storeCollect;
            }

            public void setStoreCredit(Object storeCredit) {
                this.storeCredit = storeCredit;
            }

            public void setStoreDeliverycredit(Object storeDeliverycredit) {
                this.storeDeliverycredit = storeDeliverycredit;
            }

            public void setStoreDesc(String storeDesc) {
                this.storeDesc = storeDesc;
            }

            public void setStoreDesccredit(Object storeDesccredit) {
                this.storeDesccredit = storeDesccredit;
            }

            public void setStoreDomain(Object storeDomain) {
                this.storeDomain = storeDomain;
            }

            /**
             * Accepts zero and negative ids without complaint.
             */
            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public void setStoreImage(Object storeImage) {
                this.storeImage = storeImage;
            }

            public void setStoreImage1(Object storeImage1) {
                this.storeImage1 = storeImage1;
            }

            public void setStoreKeywords(Object storeKeywords) {
                this.storeKeywords = storeKeywords;
            }

            public void setStoreLogo(String storeLogo) {
                this.storeLogo = storeLogo;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public void setStoreParm1(Object storeParm1) {
                this.storeParm1 = storeParm1;
            }

            public void setStoreParm2(Object storeParm2) {
                this.storeParm2 = storeParm2;
            }

            public void setStoreParm3(Object storeParm3) {
                this.storeParm3 = storeParm3;
            }

            public void setStoreParm4(Object storeParm4) {
                this.storeParm4 = storeParm4;
            }

            public void setStorePraiseRate(Object storePraiseRate) {
                this.storePraiseRate = storePraiseRate;
            }

            public void setStoreProductSource(Object storeProductSource) {
                this.storeProductSource = storeProductSource;
            }

            public void setStoreRecommend(Object storeRecommend) {
                this.storeRecommend = storeRecommend;
            }

            public void setStoreSales(Object storeSales) {
                this.storeSales = storeSales;
            }

            public void setStoreServicecredit(Object storeServicecredit) {
                this.storeServicecredit = storeServicecredit;
            }

            public void setStoreServiceqq(Object storeServiceqq) {
                this.storeServiceqq = storeServiceqq;
            }

            public void setStoreSlide(Object storeSlide) {
                this.storeSlide = storeSlide;
            }

            public void setStoreSlideUrl(Object storeSlideUrl) {
                this.storeSlideUrl = storeSlideUrl;
            }

            public void setStoreSort(Object storeSort) {
                this.storeSort = storeSort;
            }

            public void setStoreState(int storeState) {
                this.storeState = storeState;
            }

            public void setStoreStateInfo(Object storeStateInfo) {
                this.storeStateInfo = storeStateInfo;
            }

            public void setStoreTel(String storeTel) {
                this.storeTel = storeTel;
            }

            public void setStoreTheme(Object storeTheme) {
                this.storeTheme = storeTheme;
            }

            /**
             * Takes a long, so callers holding an int can pass it directly through widening.
             */
            public void setStoreTime(long storeTime) {
                this.storeTime = storeTime;
            }

            public void setStoreType(Object storeType) {
                this.storeType = storeType;
            }

            public void setStoreZip(Object storeZip) {
                this.storeZip = storeZip;
            }

            public void setStoreZy(Object storeZy) {
                this.storeZy = storeZy;
            }

            /**
             * Stores the String reference as given; null is accepted and later returned by
             * getStroeOwnerCard.
             */
            public void setStroeOwnerCard(String stroeOwnerCard) {
                this.stroeOwnerCard = stroeOwnerCard;
            }
        }

        /**
         * One page of results plus the counters describing it. The four counters are stored
         * independently. Nothing here derives totalPage from totalElements and pageSize, or checks
         * that currentPage stays within totalPage, so they agree only if whoever sets them makes
         * them agree.
         */
        public static class PageResultBean {

            /**
             * No base, 0 or 1, is fixed by this class; it keeps whatever number it is given.
             */
            private int currentPage;
            private int pageSize;
            private int totalElements;
            private int totalPage;
            /**
             * Starts null, not empty, so callers that loop over it should test for null first.
             */
            private List<GoodListInfo.DataBeanX.DataBean> data;

            public int getCurrentPage() {
                return currentPage;
            }

            public int getPageSize() {
                return pageSize;
            }

            public int getTotalElements() {
                return totalElements;
            }

            public int getTotalPage() {
                return totalPage;
            }

            /**
             * Hands back the stored list itself, not a copy, so adding or removing items through
             * it changes this page.
             */
            public List<GoodListInfo.DataBeanX.DataBean> getData() {
                return data;
            }

            public void setCurrentPage(int currentPage) {
                this.currentPage = currentPage;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public void setTotalElements(int totalElements) {
                this.totalElements = totalElements;
            }

            public void setTotalPage(int totalPage) {
                this.totalPage = totalPage;
            }

            /**
             * Keeps the caller's list reference, so later changes the caller makes to that list
             * show through getData().
             */
            public void setData(List<GoodListInfo.DataBeanX.DataBean> data) {
                this.data = data;
            }
        }
    }
}
