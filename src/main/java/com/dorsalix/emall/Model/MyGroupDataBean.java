/*
 * Adds a DataBean payload to what BaseBean declares. The payload holds paging counters, a
 * separately stored page count, a wildcard orders list and a list of RecordsBean rows with goods,
 * group, leader, payment and user fields. Data goes in through the setters and comes out unchanged
 * through the getters; nothing is computed and no call order is required. Fields never set keep
 * Java defaults, so data is null until setData runs and every counter reads 0.
 */
package com.dorsalix.emall.Model;

import java.util.List;

/**
 * Extending BaseBean lets an instance pass wherever a BaseBean is expected, carrying data
 * alongside whatever that class declares.
 */
public class MyGroupDataBean extends BaseBean {
    /**
     * Null until setData runs; check it before reading getRecords or any counter.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }
    public void setData(DataBean data) {
        this.data = data;
    }
    /**
     * Static, and named like the DataBean classes in other Model types, so outside code should
     * write MyGroupDataBean.DataBean to avoid a clash.
     */
    public static class DataBean {
        private int current;
        private boolean optimizeCountSql;
        /**
         * Stored as given, not computed from total and size: after setTotal(25) with size 10,
         * getPages() still returns whatever setPages last stored, or 0 if it was never called, so
         * whoever changes one counter must set the others to keep them consistent.
         */
        private int pages;
        /**
         * Read through isSearchCount, which gives the bean property searchCount.
         */
        private boolean searchCount;
        private int size;
        private int total;
        /**
         * Wildcard element type: items can only be read as Object, and nothing but null can be
         * added.
         */
        private List<?> orders;
        /**
         * setRecords keeps the caller's list object and getRecords hands that same object back
         * with no copy, so changes through either reference reach this bean.
         */
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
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

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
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
         * One row, with no equals or hashCode override, so two rows whose fields are all equal
         * still compare unequal and list lookups match only the same object.
         */
        public static class RecordsBean {
            private int cardId;
            private int cardType;
            private int countPerson;
            private String createTime;
            private String endTime;
            /**
             * Prices use mixed types: goodsGroupPrice and underlineFee are doubles while
             * groupUserPrice, gwPrice and skuPrice are Strings, so arithmetic that combines them
             * must parse the strings first, and Double.parseDouble throws NumberFormatException on
             * non-numeric text or NullPointerException on an unset null string.
             */
            private double goodsGroupPrice;
            private int goodsId;
            private String goodsName;
            private int groupId;
            private String groupImage;
            private String groupName;
            /**
             * groupNum and countPerson are independent ints; nothing here limits countPerson to
             * groupNum or keeps it at zero or above.
             */
            private int groupNum;
            private int groupStatus;
            private String groupUserPrice;
            private String gwPrice;
            private int id;
            /**
             * An int rather than a boolean, with no mapping of its values fixed here; it is also
             * never checked against leaderUserId or userId.
             */
            private int isLeader;
            private int leaderUserId;
            private String leaderUserImage;
            private String leaderUserName;
            private String orderTradeNo;
            private String origin;
            /**
             * payMethod and payMethodName are separate fields, so setting one leaves the other
             * unchanged.
             */
            private String payMethod;
            private String payMethodName;
            private int payStatus;
            /**
             * payTime, startTime and endTime are Strings that nothing parses, so a check such as
             * endTime being after startTime must be done by the caller.
             */
            private String payTime;
            private String skuPrice;
            private String startTime;
            /**
             * A double holds a binary approximation, so a decimal amount prints exactly only when
             * formatted to a fixed number of places.
             */
            private double underlineFee;
            private int userAddressId;
            /**
             * Id fields such as userId, userAddressId and userInvoiceId read 0 when never set,
             * which cannot be told apart from a real id of 0.
             */
            private int userId;
            private int userInvoiceId;
            private String userTrueName;
            /**
             * The accessors are getUsername and setUsername with a lower-case n, unlike
             * getUserName in IndividualPowerStationsBean; userTrueName is stored separately.
             */
            private String username;

            public int getCardId() {
                return cardId;
            }

            public int getCardType() {
                return cardType;
            }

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

            public int getGroupId() {
                return groupId;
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

            public String getGroupUserPrice() {
                return groupUserPrice;
            }

            public String getGwPrice() {
                return gwPrice;
            }

            public int getId() {
                return id;
            }

            public int getIsLeader() {
                return isLeader;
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

            public String getOrderTradeNo() {
                return orderTradeNo;
            }

            public String getOrigin() {
                return origin;
            }

            public String getPayMethod() {
                return payMethod;
            }

            public String getPayMethodName() {
                return payMethodName;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public String getPayTime() {
                return payTime;
            }

            public String getSkuPrice() {
                return skuPrice;
            }

            public String getStartTime() {
                return startTime;
            }

            public double getUnderlineFee() {
                return underlineFee;
            }

            public int getUserAddressId() {
                return userAddressId;
            }

            public int getUserId() {
                return userId;
            }

            public int getUserInvoiceId() {
                return userInvoiceId;
            }

            public String getUserTrueName() {
                return userTrueName;
            }

            public String getUsername() {
                return username;
            }

            /**
             * Setters assign the argument as given, null or empty included, with no validation or
             * conversion.
             */
            public void setCardId(int cardId) {
                this.cardId = cardId;
            }

            public void setCardType(int cardType) {
                this.cardType = cardType;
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

            public void setGroupId(int groupId) {
                this.groupId = groupId;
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

            public void setGroupUserPrice(String groupUserPrice) {
                this.groupUserPrice = groupUserPrice;
            }

            public void setGwPrice(String gwPrice) {
                this.gwPrice = gwPrice;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIsLeader(int isLeader) {
                this.isLeader = isLeader;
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

            public void setOrderTradeNo(String orderTradeNo) {
                this.orderTradeNo = orderTradeNo;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
            }

            public void setPayMethod(String payMethod) {
                this.payMethod = payMethod;
            }

            public void setPayMethodName(String payMethodName) {
                this.payMethodName = payMethodName;
            }

            public void setPayStatus(int payStatus) {
                this.payStatus = payStatus;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public void setSkuPrice(String skuPrice) {
                this.skuPrice = skuPrice;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setUnderlineFee(double underlineFee) {
                this.underlineFee = underlineFee;
            }

            public void setUserAddressId(int userAddressId) {
                this.userAddressId = userAddressId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserInvoiceId(int userInvoiceId) {
                this.userInvoiceId = userInvoiceId;
            }

            public void setUserTrueName(String userTrueName) {
                this.userTrueName = userTrueName;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
