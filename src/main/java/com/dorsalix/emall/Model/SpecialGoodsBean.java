/*
 * Models a paged list of goods in three nested layers. The outer bean holds a DataBean, which
 * holds its own code, message, an untyped extra and a DataBeanChild. DataBeanChild holds paging
 * numbers and a list of RecordsBean, one per goods entry. Reaching an entry means calling getData,
 * then getData, then getRecords, and each step can return null if that layer was never set. No
 * method computes or checks anything: getters return fields and setters replace them.
 */
package com.dorsalix.emall.Model;

import java.util.List;

/**
 * Any status fields inherited from BaseBean are separate from the code and msg held inside
 * DataBean, so the two levels can disagree.
 */
public class SpecialGoodsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Middle layer holding its own status pair, the page object and an extra value.
     */
    public static class DataBean {

        /**
         * Inner code and message read 0 and null when unset. They are independent of the outer
         * bean.
         */
        private int code;
        private String msg;
        private DataBeanChild data;
        /**
         * Typed only as Object, so callers must test with instanceof before casting, or a wrong
         * cast throws ClassCastException.
         */
        private Object extra;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public DataBeanChild getData() {
            return data;
        }

        public Object getExtra() {
            return extra;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(DataBeanChild data) {
            this.data = data;
        }

        public void setExtra(Object extra) {
            this.extra = extra;
        }

        /**
         * Page holder whose numbers are plain stored values and are never recalculated from
         * records.
         */
        public static class DataBeanChild {

            /**
             * total, size, current and pages are independent ints. Nothing derives pages from
             * total and size, so total 45 with size 10 matches pages 5 only if the sender set it
             * that way.
             */
            private int total;
            private int size;
            private int current;
            /**
             * Both booleans read false when unset.
             */
            private boolean optimizeCountSql;
            private boolean searchCount;
            /**
             * Both are typed Object and read null when absent, so any use needs a type check
             * first.
             */
            private Object maxLimit;
            private Object countId;
            private int pages;
            /**
             * The getter returns this same list object, so adding or removing through it changes
             * the bean. It is null if unset, and calling size() on it then throws
             * NullPointerException.
             */
            private List<RecordsBean> records;
            /**
             * Elements of a List<?> can only be read as Object, and Java allows no non-null
             * element to be added through that type.
             */
            private List<?> orders;

            public int getTotal() {
                return total;
            }

            public int getSize() {
                return size;
            }

            public int getCurrent() {
                return current;
            }

            public boolean isOptimizeCountSql() {
                return optimizeCountSql;
            }

            public boolean isSearchCount() {
                return searchCount;
            }

            public Object getMaxLimit() {
                return maxLimit;
            }

            public Object getCountId() {
                return countId;
            }

            public int getPages() {
                return pages;
            }

            public List<RecordsBean> getRecords() {
                return records;
            }

            public List<?> getOrders() {
                return orders;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public void setCurrent(int current) {
                this.current = current;
            }

            public void setOptimizeCountSql(boolean optimizeCountSql) {
                this.optimizeCountSql = optimizeCountSql;
            }

            public void setSearchCount(boolean searchCount) {
                this.searchCount = searchCount;
            }

            public void setMaxLimit(Object maxLimit) {
                this.maxLimit = maxLimit;
            }

            public void setCountId(Object countId) {
                this.countId = countId;
            }

            public void setPages(int pages) {
                this.pages = pages;
            }

            public void setRecords(List<RecordsBean> records) {
                this.records = records;
            }

            public void setOrders(List<?> orders) {
                this.orders = orders;
            }

            /**
             * One goods entry within the page's record list.
             */
            public static class RecordsBean {

                /**
                 * goodsId is an int, while id further down is a String and specialAreaGoodId
                 * another int. Nothing here links the three.
                 */
                private int goodsId;
                /**
                 * sku and localSku are separate strings with no link enforced between them.
                 */
                private String sku;
                private String goodsName;
                private String goodsImage;
                /**
                 * Both prices are doubles, so sums follow binary floating-point rounding: 0.1 +
                 * 0.2 gives 0.30000000000000004.
                 */
                private double ebuyPrice;
                private double gwPrice;
                private int sales;
                /**
                 * frontPageShow, goodsSort and goodsStatus read 0 when unset, the same as an
                 * explicit 0.
                 */
                private int frontPageShow;
                private int goodsSort;
                /**
                 * Held as text and not computed from ebuyPrice or gwPrice.
                 */
                private String discountRate;
                private int storeId;
                private String storeName;
                private int specialAreaId;
                private int specialAreaGoodId;
                /**
                 * idList and skuList are typed Object, so their content has to be checked before
                 * casting.
                 */
                private Object idList;
                private String id;
                private String otherName;
                private String localSku;
                private int goodsStatus;
                private Object skuList;

                public int getGoodsId() {
                    return goodsId;
                }

                public String getSku() {
                    return sku;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getGoodsImage() {
                    return goodsImage;
                }

                public double getEbuyPrice() {
                    return ebuyPrice;
                }

                public double getGwPrice() {
                    return gwPrice;
                }

                public int getSales() {
                    return sales;
                }

                public int getFrontPageShow() {
                    return frontPageShow;
                }

                public int getGoodsSort() {
                    return goodsSort;
                }

                public String getDiscountRate() {
                    return discountRate;
                }

                public int getStoreId() {
                    return storeId;
                }

                public String getStoreName() {
                    return storeName;
                }

                public int getSpecialAreaId() {
                    return specialAreaId;
                }

                public int getSpecialAreaGoodId() {
                    return specialAreaGoodId;
                }

                public Object getIdList() {
                    return idList;
                }

                public String getId() {
                    return id;
                }

                public String getOtherName() {
                    return otherName;
                }

                public String getLocalSku() {
                    return localSku;
                }

                public int getGoodsStatus() {
                    return goodsStatus;
                }

                public Object getSkuList() {
                    return skuList;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public void setSku(String sku) {
                    this.sku = sku;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public void setGoodsImage(String goodsImage) {
                    this.goodsImage = goodsImage;
                }

                public void setEbuyPrice(double ebuyPrice) {
                    this.ebuyPrice = ebuyPrice;
                }

                public void setGwPrice(double gwPrice) {
                    this.gwPrice = gwPrice;
                }

                public void setSales(int sales) {
                    this.sales = sales;
                }

                public void setFrontPageShow(int frontPageShow) {
                    this.frontPageShow = frontPageShow;
                }

                public void setGoodsSort(int goodsSort) {
                    this.goodsSort = goodsSort;
                }

                public void setDiscountRate(String discountRate) {
                    this.discountRate = discountRate;
                }

                public void setStoreId(int storeId) {
                    this.storeId = storeId;
                }

                public void setStoreName(String storeName) {
                    this.storeName = storeName;
                }

                public void setSpecialAreaId(int specialAreaId) {
                    this.specialAreaId = specialAreaId;
                }

                public void setSpecialAreaGoodId(int specialAreaGoodId) {
                    this.specialAreaGoodId = specialAreaGoodId;
                }

                public void setIdList(Object idList) {
                    this.idList = idList;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setOtherName(String otherName) {
                    this.otherName = otherName;
                }

                public void setLocalSku(String localSku) {
                    this.localSku = localSku;
                }

                /**
                 * Stores any int unchanged. No range of status values is enforced.
                 */
                public void setGoodsStatus(int goodsStatus) {
                    this.goodsStatus = goodsStatus;
                }

                /**
                 * Accepts any object or null and stores the reference as given.
                 */
                public void setSkuList(Object skuList) {
                    this.skuList = skuList;
                }
            }
        }
    }
}
