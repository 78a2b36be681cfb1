/*
 * Holds one result with an int code, an Object extra, a String msg and a DataBean that carries
 * total, size and current counters plus a list of RecordsBean entries with goods, project and
 * reservation fields. Every member is a plain getter and setter pair with no logic, so values go
 * in and out unchanged and setters may be called in any order. Each record also carries a public
 * isSlected flag that callers change directly. None of the three classes implements Serializable.
 */
package com.dorsalix.emall.Model;

import java.util.List;

/**
 * Not Serializable, so an instance cannot go through Java serialization; unlike
 * SiteApplicationBean it also carries an extra field.
 */
public class SiteConstructionEquipmentBean {

    private int code;
    private DataBean data;
    /**
     * Typed Object, so any value fits and readers must check its runtime type; null until setExtra
     * is called.
     */
    private Object extra;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public Object getExtra() {
        return extra;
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

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * A separate class from SiteApplicationBean.DataBean despite the same simple name, so code
     * using both must qualify each with its outer class.
     */
    public static class DataBean {

        /**
         * total, size and current are independent ints starting at 0; nothing here derives one
         * from another or from the length of records.
         */
        private int total;
        private int size;
        private int current;
        /**
         * Both booleans start false; their getters use the is prefix that the JavaBeans convention
         * gives boolean properties.
         */
        private boolean optimizeCountSql;
        private boolean searchCount;
        /**
         * maxLimit and countId are Object, so an unset value reads as null, not 0.
         */
        private Object maxLimit;
        private Object countId;
        /**
         * Null until setRecords is called; getRecords hands back this same list, so caller edits
         * such as adding entries or toggling isSlected change the list held here.
         */
        private List<RecordsBean> records;
        /**
         * Declared as List<?>, so callers can read elements only as Object and cannot add anything
         * but null through this type.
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

        /**
         * Stores the caller's list reference, not a copy, so later changes to that list show
         * through getRecords.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        /**
         * One entry of records; it overrides neither equals nor hashCode, so two entries with the
         * same goodsId still count as distinct in lists and sets.
         */
        public static class RecordsBean {

            /**
             * goodsId and reservationId are ints starting at 0, while id and reservationNo are
             * Strings; an unset int id cannot be told apart from a real 0.
             */
            private int goodsId;
            private String goodsName;
            private String goodsMainPicture;
            private Object goodsMorePicture;
            private Object goodsDetail;
            /**
             * goodsPrice is a double, so sums carry binary rounding (0.1 + 0.2 gives
             * 0.30000000000000004); goodsMinPrice, goodsMaxPrice and goodsTotalPrice are Objects
             * instead and need a cast before arithmetic.
             */
            private double goodsPrice;
            private Object goodsMinPrice;
            private Object goodsMaxPrice;
            private String goodsSpec;
            private int projectId;
            private String projectNo;
            private String projectName;
            /**
             * goodsCount and goodsTotalCount are separate ints; nothing here keeps one within the
             * other.
             */
            private int goodsCount;
            private int goodsTotalCount;
            private Object goodsTotalPrice;
            /**
             * The three class id and name levels are all Object and may each be null
             * independently.
             */
            private Object firstClassId;
            private Object firstClassName;
            private Object secondClassId;
            private Object secondClassName;
            private Object thirdClassId;
            private Object thirdClassName;
            /**
             * prop1 to prop4 are all Object here, unlike SiteApplicationBean.DataBean where prop1
             * is a String and prop2 an int.
             */
            private Object prop1;
            private Object prop2;
            private Object prop3;
            private Object prop4;
            private int reservationId;
            private String reservationNo;
            private Object mainClassName;
            /**
             * status is Object rather than int, so an unset status reads as null, not 0.
             */
            private Object status;
            private Object createTime;
            private Object createUserId;
            private Object createUserName;
            private Object updateTime;
            private Object updateUserId;
            private Object updateUserName;
            private String id;

            /**
             * Public, unlike the private fields above, and has no getter or setter; each new entry
             * starts false and callers flip it by writing the field directly, so code that
             * rebuilds entries only through setters leaves it false.
             */
            public boolean isSlected = false;

            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsMainPicture() {
                return goodsMainPicture;
            }

            public Object getGoodsMorePicture() {
                return goodsMorePicture;
            }

            public Object getGoodsDetail() {
                return goodsDetail;
            }

            /**
             * Returns 0.0 when no price was set, the default for a double field.
             */
            public double getGoodsPrice() {
                return goodsPrice;
            }

            public Object getGoodsMinPrice() {
                return goodsMinPrice;
            }

            public Object getGoodsMaxPrice() {
                return goodsMaxPrice;
            }

            public String getGoodsSpec() {
                return goodsSpec;
            }

            public int getProjectId() {
                return projectId;
            }

            public String getProjectNo() {
                return projectNo;
            }

            public String getProjectName() {
                return projectName;
            }

            public int getGoodsCount() {
                return goodsCount;
            }

            public int getGoodsTotalCount() {
                return goodsTotalCount;
            }

            public Object getGoodsTotalPrice() {
                return goodsTotalPrice;
            }

            public Object getFirstClassId() {
                return firstClassId;
            }

            public Object getFirstClassName() {
                return firstClassName;
            }

            public Object getSecondClassId() {
                return secondClassId;
            }

            public Object getSecondClassName() {
                return secondClassName;
            }

            public Object getThirdClassId() {
                return thirdClassId;
            }

            public Object getThirdClassName() {
                return thirdClassName;
            }

            public Object getProp1() {
                return prop1;
            }

            public Object getProp2() {
                return prop2;
            }

            public Object getProp3() {
                return prop3;
            }

            public Object getProp4() {
                return prop4;
            }

            public int getReservationId() {
                return reservationId;
            }

            public String getReservationNo() {
                return reservationNo;
            }

            public Object getMainClassName() {
                return mainClassName;
            }

            public Object getStatus() {
                return status;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public Object getCreateUserId() {
                return createUserId;
            }

            public Object getCreateUserName() {
                return createUserName;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public Object getUpdateUserId() {
                return updateUserId;
            }

            public Object getUpdateUserName() {
                return updateUserName;
            }

            public String getId() {
                return id;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setGoodsMainPicture(String goodsMainPicture) {
                this.goodsMainPicture = goodsMainPicture;
            }

            public void setGoodsMorePicture(Object goodsMorePicture) {
                this.goodsMorePicture = goodsMorePicture;
            }

            public void setGoodsDetail(Object goodsDetail) {
                this.goodsDetail = goodsDetail;
            }

            /**
             * Accepts any double, including negative values, NaN or infinity; no check is made.
             */
            public void setGoodsPrice(double goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public void setGoodsMinPrice(Object goodsMinPrice) {
                this.goodsMinPrice = goodsMinPrice;
            }

            public void setGoodsMaxPrice(Object goodsMaxPrice) {
                this.goodsMaxPrice = goodsMaxPrice;
            }

            public void setGoodsSpec(String goodsSpec) {
                this.goodsSpec = goodsSpec;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public void setProjectNo(String projectNo) {
                this.projectNo = projectNo;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public void setGoodsCount(int goodsCount) {
                this.goodsCount = goodsCount;
            }

            public void setGoodsTotalCount(int goodsTotalCount) {
                this.goodsTotalCount = goodsTotalCount;
            }

            public void setGoodsTotalPrice(Object goodsTotalPrice) {
                this.goodsTotalPrice = goodsTotalPrice;
            }

            public void setFirstClassId(Object firstClassId) {
                this.firstClassId = firstClassId;
            }

            public void setFirstClassName(Object firstClassName) {
                this.firstClassName = firstClassName;
            }

            public void setSecondClassId(Object secondClassId) {
                this.secondClassId = secondClassId;
            }

            public void setSecondClassName(Object secondClassName) {
                this.secondClassName = secondClassName;
            }

            public void setThirdClassId(Object thirdClassId) {
                this.thirdClassId = thirdClassId;
            }

            public void setThirdClassName(Object thirdClassName) {
                this.thirdClassName = thirdClassName;
            }

            public void setProp1(Object prop1) {
                this.prop1 = prop1;
            }

            public void setProp2(Object prop2) {
                this.prop2 = prop2;
            }

            public void setProp3(Object prop3) {
                this.prop3 = prop3;
            }

            public void setProp4(Object prop4) {
                this.prop4 = prop4;
            }

            public void setReservationId(int reservationId) {
                this.reservationId = reservationId;
            }

            public void setReservationNo(String reservationNo) {
                this.reservationNo = reservationNo;
            }

            public void setMainClassName(Object mainClassName) {
                this.mainClassName = mainClassName;
            }

            /**
             * No type is enforced on status, so readers of getStatus must check the runtime type
             * before casting.
             */
            public void setStatus(Object status) {
                this.status = status;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public void setCreateUserId(Object createUserId) {
                this.createUserId = createUserId;
            }

            public void setCreateUserName(Object createUserName) {
                this.createUserName = createUserName;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdateUserId(Object updateUserId) {
                this.updateUserId = updateUserId;
            }

            public void setUpdateUserName(Object updateUserName) {
                this.updateUserName = updateUserName;
            }

            /**
             * id is a String and is independent of goodsId; setting one leaves the other
             * unchanged.
             */
            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
