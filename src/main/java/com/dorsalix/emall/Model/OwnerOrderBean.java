/*
 * Models a result envelope: a status code, a message, an untyped extra value and a data object.
 * The data object holds a list of order records with paging counters beside it. Values go in
 * through setters and come out through getters unchanged, with one exception: each record keeps
 * its goods lines as raw JSON array text and turns them into OrderGoodsBodyData objects through
 * JsonUtils only when getOrderGoodsBody is called. A reader walks getData(), then getRecords(),
 * then each record's goods list. Each link in that chain can be null if it was never set, because
 * no constructor or setter fills in defaults.
 */
package com.dorsalix.emall.Model;

import com.dorsalix.emall.Tools.JsonUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Outer envelope with no checks of its own, so nothing here stops data or msg being read whatever
 * code holds; a caller that treats some codes as failure must test code itself first.
 */
public class OwnerOrderBean {

    /**
     * Reads 0 when never set, because int fields default to 0, so an absent code and a sent 0 look
     * the same to callers.
     */
    private int code;
    private DataBean data;
    /**
     * Declared as Object, so its runtime type is whatever was assigned; callers need an instanceof
     * check before any cast.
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
     * Page container: records holds the rows, while current, size and total are plain counters
     * that this class never checks against each other, so records.size() may differ from size or
     * total.
     */
    public static class DataBean {

        private Object countId;
        /**
         * Starts at 0 when unset, the same as any int field here, so a missing value cannot be
         * told from a sent 0.
         */
        private int current;
        private Object maxLimit;
        private boolean optimizeCountSql;
        /**
         * The wildcard element type means elements can only be read as Object, and only null can
         * be added through this reference.
         */
        private List<?> orders;
        /**
         * Null until set, so an empty page and an unset list are different states, and iterating
         * without a null check can throw NullPointerException.
         */
        private List<RecordsBean> records;
        private boolean searchCount;
        private int size;
        /**
         * No page count is derived here; with total 45 and size 10, integer division 45 / 10 gives
         * 4, while rounding up as (45 + 10 - 1) / 10 gives 54 / 10 = 5, and a size of 0 makes
         * either form throw ArithmeticException.
         */
        private int total;

        public Object getCountId() {
            return countId;
        }

        public int getCurrent() {
            return current;
        }

        public Object getMaxLimit() {
            return maxLimit;
        }

        public List<?> getOrders() {
            return orders;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public boolean isSearchCount() {
            return searchCount;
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

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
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

        /**
         * One order row that implements Serializable; its fields are primitives, Strings and
         * Object references, so serialising an instance succeeds only when each Object field holds
         * null or a serializable value at that moment. The goods lines travel as the String field,
         * so OrderGoodsBodyData itself is never serialized with the record.
         */
        public static class RecordsBean implements Serializable{

            private int isOnline;
            private String mainOrderNo;
            /**
             * Times are kept as Strings, so comparing them compares text: "10".compareTo("2") is
             * negative, and ordering is only chronological if every value has the same fixed-width
             * layout.
             */
            private String orderCreateTime;
            /**
             * Raw JSON text, and the only field whose getter and setter use different types: a
             * String goes in and a List of OrderGoodsBodyData comes out.
             */
            private String orderGoodsBody;
            /**
             * Amounts are doubles and follow binary rounding when combined; 0.1 + 0.2 evaluates to
             * 0.30000000000000004, so sums built from these fields can differ in the last digits
             * from a decimal total.
             */
            private double orderGoodsPrice;
            private int orderId;
            private String orderNo;
            private double orderOfficialWebsitePrice;
            private int orderPreemptStatus;
            private double orderPrice;
            private String orderRemark;
            private double orderShipPrice;
            private int orderSourcePlatform;
            /**
             * orderStatus is a String while paymentType and orderSourcePlatform are ints, so
             * status checks need equals rather than ==, and the int fields read 0 when never set.
             */
            private String orderStatus;
            private String orderUpdateTime;
            /**
             * parentOrderNo, paymentCode, supplierOrderNo and the user fields typed Object keep
             * whatever value was assigned, with no conversion to String; calling toString on them
             * throws NullPointerException when they are null.
             */
            private Object parentOrderNo;
            private Object paymentCode;
            private String paymentId;
            private String paymentMsg;
            private String paymentName;
            private String paymentOrderNo;
            private String paymentTime;
            private int paymentType;
            private int projectId;
            private String projectName;
            private String projectNo;
            /**
             * The id fields are ints and read 0 when the source leaves them out, so 0 cannot serve
             * as a marker for a real id.
             */
            private int shopUserId;
            private Object shopUserName;
            private Object shopUserRealName;
            private int storeId;
            private String storeName;
            private Object supplierOrderNo;
            private int userId;
            private Object userMail;
            private String userName;
            private Object userRealName;

            public int getIsOnline() {
                return isOnline;
            }

            public String getMainOrderNo() {
                return mainOrderNo;
            }

            public String getOrderCreateTime() {
                return orderCreateTime;
            }

            // The goods body is stored as a JSON array string and parsed on each call
            public List<OrderGoodsBodyData> getOrderGoodsBody() {
                // Each call parses the current text again, so repeated calls each pay for a parse.
                // Editing the returned list never writes back into orderGoodsBody; only
                // setOrderGoodsBody changes what later calls see. What happens with null or
                // malformed text is decided by JsonUtils.parseArray.
                return JsonUtils.parseArray(orderGoodsBody, OrderGoodsBodyData[].class);
            }

            public double getOrderGoodsPrice() {
                return orderGoodsPrice;
            }

            public int getOrderId() {
                return orderId;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public double getOrderOfficialWebsitePrice() {
                return orderOfficialWebsitePrice;
            }

            public int getOrderPreemptStatus() {
                return orderPreemptStatus;
            }

            public double getOrderPrice() {
                return orderPrice;
            }

            public String getOrderRemark() {
                return orderRemark;
            }

            public double getOrderShipPrice() {
                return orderShipPrice;
            }

            public int getOrderSourcePlatform() {
                return orderSourcePlatform;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getOrderUpdateTime() {
                return orderUpdateTime;
            }

            public Object getParentOrderNo() {
                return parentOrderNo;
            }

            public Object getPaymentCode() {
                return paymentCode;
            }

            public String getPaymentId() {
                return paymentId;
            }

            public String getPaymentMsg() {
                return paymentMsg;
            }

            public String getPaymentName() {
                return paymentName;
            }

            public String getPaymentOrderNo() {
                return paymentOrderNo;
            }

            public String getPaymentTime() {
                return paymentTime;
            }

            public int getPaymentType() {
                return paymentType;
            }

            public int getProjectId() {
                return projectId;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getProjectNo() {
                return projectNo;
            }

            public int getShopUserId() {
                return shopUserId;
            }

            public Object getShopUserName() {
                return shopUserName;
            }

            public Object getShopUserRealName() {
                return shopUserRealName;
            }

            public int getStoreId() {
                return storeId;
            }

            public String getStoreName() {
                return storeName;
            }

            public Object getSupplierOrderNo() {
                return supplierOrderNo;
            }

            public int getUserId() {
                return userId;
            }

            public Object getUserMail() {
                return userMail;
            }

            public String getUserName() {
                return userName;
            }

            public Object getUserRealName() {
                return userRealName;
            }

            public void setIsOnline(int isOnline) {
                this.isOnline = isOnline;
            }

            public void setMainOrderNo(String mainOrderNo) {
                this.mainOrderNo = mainOrderNo;
            }

            public void setOrderCreateTime(String orderCreateTime) {
                this.orderCreateTime = orderCreateTime;
            }

            /**
             * Stores the text without checking it, so a malformed value only shows up when
             * getOrderGoodsBody later parses it.
             */
            public void setOrderGoodsBody(String orderGoodsBody) {
                this.orderGoodsBody = orderGoodsBody;
            }

            public void setOrderGoodsPrice(double orderGoodsPrice) {
                this.orderGoodsPrice = orderGoodsPrice;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setOrderOfficialWebsitePrice(double orderOfficialWebsitePrice) {
                this.orderOfficialWebsitePrice = orderOfficialWebsitePrice;
            }

            public void setOrderPreemptStatus(int orderPreemptStatus) {
                this.orderPreemptStatus = orderPreemptStatus;
            }

            public void setOrderPrice(double orderPrice) {
                this.orderPrice = orderPrice;
            }

            public void setOrderRemark(String orderRemark) {
                this.orderRemark = orderRemark;
            }

            public void setOrderShipPrice(double orderShipPrice) {
                this.orderShipPrice = orderShipPrice;
            }

            public void setOrderSourcePlatform(int orderSourcePlatform) {
                this.orderSourcePlatform = orderSourcePlatform;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setOrderUpdateTime(String orderUpdateTime) {
                this.orderUpdateTime = orderUpdateTime;
            }

            public void setParentOrderNo(Object parentOrderNo) {
                this.parentOrderNo = parentOrderNo;
            }

            public void setPaymentCode(Object paymentCode) {
                this.paymentCode = paymentCode;
            }

            public void setPaymentId(String paymentId) {
                this.paymentId = paymentId;
            }

            public void setPaymentMsg(String paymentMsg) {
                this.paymentMsg = paymentMsg;
            }

            public void setPaymentName(String paymentName) {
                this.paymentName = paymentName;
            }

            public void setPaymentOrderNo(String paymentOrderNo) {
                this.paymentOrderNo = paymentOrderNo;
            }

            public void setPaymentTime(String paymentTime) {
                this.paymentTime = paymentTime;
            }

            public void setPaymentType(int paymentType) {
                this.paymentType = paymentType;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public void setProjectNo(String projectNo) {
                this.projectNo = projectNo;
            }

            public void setShopUserId(int shopUserId) {
                this.shopUserId = shopUserId;
            }

            public void setShopUserName(Object shopUserName) {
                this.shopUserName = shopUserName;
            }

            public void setShopUserRealName(Object shopUserRealName) {
                this.shopUserRealName = shopUserRealName;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public void setSupplierOrderNo(Object supplierOrderNo) {
                this.supplierOrderNo = supplierOrderNo;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserMail(Object userMail) {
                this.userMail = userMail;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setUserRealName(Object userRealName) {
                this.userRealName = userRealName;
            }

            /**
             * One goods line decoded from the JSON array in orderGoodsBody; an instance exists
             * only after getOrderGoodsBody runs, and changes made to it are not stored back into
             * the record.
             */
            public static class OrderGoodsBodyData {
                /**
                 * Public and initialised at construction to an empty string, unlike the private
                 * accessor-backed fields below.
                 */
                public String strError = "";
                private int goodsCount;
                private int goodsId;
                private String goodsImage;
                private String goodsLocalSku;
                private String goodsName;
                private double goodsPrice;
                private String goodsSpecification;
                /**
                 * goodsTotalPrice is stored as received, not computed from goodsPrice times
                 * goodsCount; a price of 2.5 with a count of 3 suggests 7.5, but the getter
                 * returns whatever total was parsed.
                 */
                private double goodsTotalPrice;
                /**
                 * Each goods line carries its own storeId and storeName, separate from the
                 * record's fields of the same names, and nothing here requires them to match.
                 */
                private int storeId;
                private String storeName;
                private int thirdClassId;

                public int getGoodsCount() {
                    return goodsCount;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public String getGoodsImage() {
                    return goodsImage;
                }

                public String getGoodsLocalSku() {
                    return goodsLocalSku;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public double getGoodsPrice() {
                    return goodsPrice;
                }

                public String getGoodsSpecification() {
                    return goodsSpecification;
                }

                public double getGoodsTotalPrice() {
                    return goodsTotalPrice;
                }

                public int getStoreId() {
                    return storeId;
                }

                public String getStoreName() {
                    return storeName;
                }

                public int getThirdClassId() {
                    return thirdClassId;
                }

                public void setGoodsCount(int goodsCount) {
                    this.goodsCount = goodsCount;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public void setGoodsImage(String goodsImage) {
                    this.goodsImage = goodsImage;
                }

                public void setGoodsLocalSku(String goodsLocalSku) {
                    this.goodsLocalSku = goodsLocalSku;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public void setGoodsPrice(double goodsPrice) {
                    this.goodsPrice = goodsPrice;
                }

                public void setGoodsSpecification(String goodsSpecification) {
                    this.goodsSpecification = goodsSpecification;
                }

                public void setGoodsTotalPrice(double goodsTotalPrice) {
                    this.goodsTotalPrice = goodsTotalPrice;
                }

                public void setStoreId(int storeId) {
                    this.storeId = storeId;
                }

                public void setStoreName(String storeName) {
                    this.storeName = storeName;
                }

                public void setThirdClassId(int thirdClassId) {
                    this.thirdClassId = thirdClassId;
                }
            }
        }
    }
}
