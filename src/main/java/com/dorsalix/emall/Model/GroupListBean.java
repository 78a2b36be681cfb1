/*
 * Holds one page of group records. DataBean carries the paging counters current, size, total and
 * pages together with the records list, and each RecordsBean is one group with goods, price,
 * leader and time fields. Unlike GenerateGroupBean, counts and prices here are numeric:
 * countPerson, groupNum and gwPrice are ints, and goodsGroupPrice and skuPrice are doubles.
 * Nothing computes or cross-checks the counters; they are stored and returned as given.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class GroupListBean extends BaseBean {



    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * pages is stored, not derived, and is never checked against total and size. A caller that
     * computes it needs ceiling division: total 23 and size 10 give (23 + 10 - 1) / 10 = 3, and a
     * size of 0 must be handled before dividing.
     */
    public static class DataBean {

        /**
         * countId and maxLimit are Object and may hold null or any boxed value, so read them with
         * an instanceof check.
         */
        private Object countId;
        private int current;
        private Object maxLimit;
        private boolean optimizeCountSql;
        private int pages;
        /**
         * Here the field is named searchCount, so its getter is isSearchCount, unlike EpcListBean
         * where the field itself carries the is-prefix.
         */
        private boolean searchCount;
        private int size;
        private int total;
        /**
         * Wildcard element type: elements read back only as Object, and only null can be added
         * through this reference.
         */
        private List<?> orders;
        /**
         * setRecords keeps the caller's list reference, and the list may be null or empty. Check
         * it before indexing.
         */
        private List<RecordsBean> records;

        public Object getCountId() {
            return countId;
        }

        public int getCurrent() {
            return current;
        }

        public Object getMaxLimit() {
            return maxLimit;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public int getPages() {
            return pages;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public List<?> getOrders() {
            return orders;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setCountId(Object countId) {
            this.countId = countId;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setMaxLimit(Object maxLimit) {
            this.maxLimit = maxLimit;
        }

        public void setOptimizeCountSql(boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Implements neither Parcelable nor Serializable, so unlike EpcListBean's RecordsBean it
         * cannot be put into an Intent extra as it is.
         */
        public static class RecordsBean {

            /**
             * countPerson and groupNum are ints and default to 0 when unset. In GenerateGroupBean
             * the same names are Object and String.
             */
            private int countPerson;
            /**
             * Times are raw Strings and no format is enforced here.
             */
            private String createTime;
            private String endTime;
            /**
             * Prices are binary floating-point doubles, so 0.1 + 0.2 evaluates to
             * 0.30000000000000004. Round or format them before display or equality checks.
             */
            private double goodsGroupPrice;
            private int goodsId;
            private String goodsName;
            private String groupImage;
            private String groupName;
            private int groupNum;
            private int groupStatus;
            /**
             * gwPrice is an int while the other prices here are doubles, so it cannot hold a
             * fractional part. In GenerateGroupBean it is a String.
             */
            private int gwPrice;
            private int id;
            /**
             * Object, so it may be null or any type. Check it before casting.
             */
            private Object lastTime;
            private int leaderUserId;
            private String leaderUserImage;
            private String leaderUserName;
            private double skuPrice;
            private String startTime;

            public int getCountPerson() {
                return countPerson;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public double getGoodsGroupPrice() {
                return goodsGroupPrice;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGroupImage() {
                return groupImage;
            }

            public String getGroupName() {
                return groupName;
            }

            public int getGroupNum() {
                return groupNum;
            }

            public int getGroupStatus() {
                return groupStatus;
            }

            public int getGwPrice() {
                return gwPrice;
            }

            public int getId() {
                return id;
            }

            public Object getLastTime() {
                return lastTime;
            }

            public int getLeaderUserId() {
                return leaderUserId;
            }

            public String getLeaderUserImage() {
                return leaderUserImage;
            }

            public String getLeaderUserName() {
                return leaderUserName;
            }

            public double getSkuPrice() {
                return skuPrice;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setCountPerson(int countPerson) {
                this.countPerson = countPerson;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setGoodsGroupPrice(double goodsGroupPrice) {
                this.goodsGroupPrice = goodsGroupPrice;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setGroupImage(String groupImage) {
                this.groupImage = groupImage;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public void setGroupNum(int groupNum) {
                this.groupNum = groupNum;
            }

            public void setGroupStatus(int groupStatus) {
                this.groupStatus = groupStatus;
            }

            public void setGwPrice(int gwPrice) {
                this.gwPrice = gwPrice;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLastTime(Object lastTime) {
                this.lastTime = lastTime;
            }

            public void setLeaderUserId(int leaderUserId) {
                this.leaderUserId = leaderUserId;
            }

            public void setLeaderUserImage(String leaderUserImage) {
                this.leaderUserImage = leaderUserImage;
            }

            public void setLeaderUserName(String leaderUserName) {
                this.leaderUserName = leaderUserName;
            }

            public void setSkuPrice(double skuPrice) {
                this.skuPrice = skuPrice;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }
        }
    }

}
