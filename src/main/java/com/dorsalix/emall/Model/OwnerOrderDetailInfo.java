/*
 * Holds one order's details as a tree of plain serializable objects. An outer holder carries a
 * numeric code, a message, an untyped extra value and one DataBean. The DataBean groups six parts:
 * the order record, its amount breakdown, its progress record, its delivery address, its goods
 * lines and its invoice. Every method is a bare getter or setter that reads or assigns one field,
 * with no checks, conversion or side effects, so calls can come in any order and nothing is ever
 * computed. Fields that are never set keep Java defaults: null for references, 0 for int and 0.0
 * for double. The beans share no state, and order-number fields repeated across them agree only if
 * whoever fills them makes them agree.
 */
package com.dorsalix.emall.Model;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring a serialVersionUID, so Java derives the stream
 * identifier from the class's members. Adding, removing or renaming a member therefore makes
 * previously serialized copies fail to read back, with InvalidClassException. Writing an instance
 * also needs the referenced DataBean and whatever object sits in extra to be serializable.
 */
public class OwnerOrderDetailInfo implements Serializable {

    /**
     * A primitive int, so a holder whose code was never set reads as 0 and cannot be told apart
     * from one set to 0 on purpose.
     */
    private int code;
    /**
     * The single payload; it stays null until setData runs, so a chained read such as
     * getData().getOrderAddressDO() throws NullPointerException on an unfilled holder.
     */
    private DataBean data;
    /**
     * Declared as Object, so it can hold a value of any type. Serializing the holder succeeds only
     * when this value is itself Serializable; otherwise writeObject throws
     * NotSerializableException.
     */
    private Object extra;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Returns the raw reference without conversion. A caller expecting a String must test with
     * instanceof first, because casting an Integer held here to String throws ClassCastException.
     */
    public Object getExtra() {
        return extra;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Declared below its getter; where a field sits in the class body does not affect access, so
     * getMsg reads it normally. It is null until setMsg runs.
     */
    private String msg;


    /**
     * Stores any int, negatives included; no range or allowed set of codes is enforced.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Keeps the passed reference rather than a copy, so later changes made through that same
     * DataBean object show up in this holder. Passing null empties the payload again.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Accepts any object or null with no type check. A wrong type only surfaces later, when a
     * reader casts it or the holder is serialized.
     */
    public void setExtra(Object extra) {
        this.extra = extra;
    }

    /**
     * Stores the reference as given; null and empty text are both accepted and are different
     * values here.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested class, so it can be created as new OwnerOrderDetailInfo.DataBean() without an
     * outer instance. Its six parts are set independently, any of them may be null, and nothing
     * compares the order numbers they carry.
     */
    public static class DataBean implements Serializable {

        /**
         * Each part is held by reference and defaults to null. Code reading a nested value should
         * null-check the part before calling into it.
         */
        private ChildrenOrderDOBean childrenOrderDO;
        private ChildrenOrderInfoDOBean childrenOrderInfoDO;
        private ChildrenOrderNodeDOBean childrenOrderNodeDO;
        private OrderAddressDOBean orderAddressDO;
        /**
         * Goods lines of the order. A null list and an empty list are different states, so a loop
         * over the getter's result needs a null check before iterating.
         */
        private List<OrderGoodsDOListBean> orderGoodsDOList;
        private OrderInvoiceDOBean orderInvoiceDO;

        public ChildrenOrderDOBean getChildrenOrderDO() {
            return childrenOrderDO;
        }

        public ChildrenOrderInfoDOBean getChildrenOrderInfoDO() {
            return childrenOrderInfoDO;
        }

        public ChildrenOrderNodeDOBean getChildrenOrderNodeDO() {
            return childrenOrderNodeDO;
        }

        public OrderAddressDOBean getOrderAddressDO() {
            return orderAddressDO;
        }

        /**
         * Returns the stored list object itself, so adding to or removing from the returned list
         * changes this bean's contents directly.
         */
        public List<OrderGoodsDOListBean> getOrderGoodsDOList() {
            return orderGoodsDOList;
        }

        public OrderInvoiceDOBean getOrderInvoiceDO() {
            return orderInvoiceDO;
        }



        public void setChildrenOrderDO(ChildrenOrderDOBean childrenOrderDO) {
            this.childrenOrderDO = childrenOrderDO;
        }

        public void setChildrenOrderInfoDO(ChildrenOrderInfoDOBean childrenOrderInfoDO) {
            this.childrenOrderInfoDO = childrenOrderInfoDO;
        }

        public void setChildrenOrderNodeDO(ChildrenOrderNodeDOBean childrenOrderNodeDO) {
            this.childrenOrderNodeDO = childrenOrderNodeDO;
        }

        public void setOrderAddressDO(OrderAddressDOBean orderAddressDO) {
            this.orderAddressDO = orderAddressDO;
        }

        /**
         * Keeps the caller's list object as is. If that list is modified later, or is an
         * unmodifiable implementation, this bean sees exactly that. Serialization succeeds only
         * when the list implementation and every element in it are serializable.
         */
        public void setOrderGoodsDOList(List<OrderGoodsDOListBean> orderGoodsDOList) {
            this.orderGoodsDOList = orderGoodsDOList;
        }
        public void setOrderInvoiceDO(OrderInvoiceDOBean orderInvoiceDO) {
            this.orderInvoiceDO = orderInvoiceDO;
        }

        /**
         * Flat record of one order: identifiers, amounts, payment details, parties and times, each
         * an independent field with no derived values. For example, setting orderGoodsPrice to
         * 100.0 and orderShipPrice to 10.0 leaves orderPrice at 0.0 until orderPrice is set
         * itself.
         */
        public static class ChildrenOrderDOBean implements Serializable {

            private String checkRemark;
            /**
             * Held as a String rather than a boolean, so tests must compare its text with equals;
             * == compares references and can be false for equal contents.
             */
            private String isOnline;
            private String mainOrderNo;
            /**
             * The time fields in this bean are plain Strings that nothing parses or checks.
             * Sorting them with compareTo gives chronological order only if every value uses the
             * same fixed-width format.
             */
            private String orderCreateTime;
            private String orderGoodsBody;
            /**
             * The amounts in this bean are doubles, so binary rounding applies to any arithmetic
             * done on them. For example, 0.1 + 0.2 yields 0.30000000000000004, so display or
             * comparison code needs rounding or a BigDecimal conversion at the point of use.
             */
            private double orderGoodsPrice;
            private String orderId;
            private String orderNo;
            private double orderOfficialWebsitePrice;
            /**
             * Status codes such as this one are bare ints with no enum or validation behind them.
             * Any int is accepted, and an unset status reads as 0.
             */
            private int orderPreemptStatus;
            private double orderPrice;
            private String orderRemark;
            private double orderShipPrice;
            private int orderSourcePlatform;
            /**
             * Unlike the int status codes beside it, this status is a String, so it can be null
             * and must be compared with equals.
             */
            private String orderStatus;
            private String orderUpdateTime;
            /**
             * Typed as Object, like several fields in this bean, so the getter returns whatever
             * runtime type was stored. Callers need instanceof checks, and serialization requires
             * the stored value to be Serializable.
             */
            private Object parentOrderNo;
            private Object paymentCode;
            /**
             * A primitive id defaults to 0, so a real id of 0 cannot be told apart from no id.
             */
            private int paymentId;
            private String paymentMsg;
            private String paymentName;
            private String paymentOrderNo;
            private String paymentTime;
            private int paymentType;
            /**
             * Stored verbatim; nothing here checks, loads or resolves the value.
             */
            private String paymentVoucherImage;
            private String paymentVoucherRemark;
            private int projectId;
            private Object projectName;
            private Object projectNo;
            /**
             * This id and userId are kept separately, and nothing ties one to the other, so either
             * can be 0 while the other is set.
             */
            private int shopUserId;
            private String shopUserName;
            private String shopUserRealName;
            private int storeId;
            private String storeName;
            private String supplierOrderNo;
            private int userId;
            private Object userMail;
            private String userName;
            private String userRealName;

            /**
             * The getters in this bean return fields as stored, with no defaults substituted; a
             * String never set comes back as null, not as empty text.
             */
            public String getCheckRemark() {
                return checkRemark;
            }

            public String getIsOnline() {
                return isOnline;
            }

            public String getMainOrderNo() {
                return mainOrderNo;
            }

            public String getOrderCreateTime() {
                return orderCreateTime;
            }

            public String getOrderGoodsBody() {
                return orderGoodsBody;
            }

            public double getOrderGoodsPrice() {
                return orderGoodsPrice;
            }

            public String getOrderId() {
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

            /**
             * Returns the stored value only. It is never recomputed from the goods and shipping
             * amounts, so a change to either of those does not affect it.
             */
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

            /**
             * Hands back the Object reference unchanged. For example, if a Long was stored, a cast
             * to String throws ClassCastException, while String.valueOf gives its decimal text.
             */
            public Object getParentOrderNo() {
                return parentOrderNo;
            }

            public Object getPaymentCode() {
                return paymentCode;
            }

            public int getPaymentId() {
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

            public String getPaymentVoucherImage() {
                return paymentVoucherImage;
            }

            public String getPaymentVoucherRemark() {
                return paymentVoucherRemark;
            }

            public int getProjectId() {
                return projectId;
            }

            public Object getProjectName() {
                return projectName;
            }

            public Object getProjectNo() {
                return projectNo;
            }

            public int getShopUserId() {
                return shopUserId;
            }

            public String getShopUserName() {
                return shopUserName;
            }

            public String getShopUserRealName() {
                return shopUserRealName;
            }

            public int getStoreId() {
                return storeId;
            }

            public String getStoreName() {
                return storeName;
            }

            public String getSupplierOrderNo() {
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

            public String getUserRealName() {
                return userRealName;
            }

            /**
             * The setters in this bean assign the argument directly, with no trimming, validation
             * or notification. They can be called in any order and repeated; the last call wins.
             */
            public void setCheckRemark(String checkRemark) {
                this.checkRemark = checkRemark;
            }

            public void setIsOnline(String isOnline) {
                this.isOnline = isOnline;
            }

            public void setMainOrderNo(String mainOrderNo) {
                this.mainOrderNo = mainOrderNo;
            }

            public void setOrderCreateTime(String orderCreateTime) {
                this.orderCreateTime = orderCreateTime;
            }

            public void setOrderGoodsBody(String orderGoodsBody) {
                this.orderGoodsBody = orderGoodsBody;
            }

            public void setOrderGoodsPrice(double orderGoodsPrice) {
                this.orderGoodsPrice = orderGoodsPrice;
            }

            public void setOrderId(String orderId) {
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

            /**
             * Accepts any double, including negatives, NaN and infinity, and keeps no relation to
             * the goods and shipping amounts.
             */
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

            /**
             * Takes Object, so a String, a Long or null all compile and are stored as is; readers
             * get back the same runtime type that was passed in.
             */
            public void setParentOrderNo(Object parentOrderNo) {
                this.parentOrderNo = parentOrderNo;
            }

            public void setPaymentCode(Object paymentCode) {
                this.paymentCode = paymentCode;
            }

            public void setPaymentId(int paymentId) {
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

            public void setPaymentVoucherImage(String paymentVoucherImage) {
                this.paymentVoucherImage = paymentVoucherImage;
            }

            public void setPaymentVoucherRemark(String paymentVoucherRemark) {
                this.paymentVoucherRemark = paymentVoucherRemark;
            }

            /**
             * Stores the id even though the matching name and number fields are Object and may
             * still be null; the three are set one by one.
             */
            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public void setProjectName(Object projectName) {
                this.projectName = projectName;
            }

            public void setProjectNo(Object projectNo) {
                this.projectNo = projectNo;
            }

            public void setShopUserId(int shopUserId) {
                this.shopUserId = shopUserId;
            }

            public void setShopUserName(String shopUserName) {
                this.shopUserName = shopUserName;
            }

            public void setShopUserRealName(String shopUserRealName) {
                this.shopUserRealName = shopUserRealName;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public void setSupplierOrderNo(String supplierOrderNo) {
                this.supplierOrderNo = supplierOrderNo;
            }

            /**
             * Overwrites only this bean's copy; the userId fields in the other beans of the same
             * DataBean keep their own values.
             */
            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserMail(Object userMail) {
                this.userMail = userMail;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setUserRealName(String userRealName) {
                this.userRealName = userRealName;
            }
        }

        /**
         * Amount breakdown for an order, with payment, return, tax and saving amounts side by
         * side. The payment amounts are double, while the return amounts and orderReturnPrice are
         * int and hold whole numbers only. Nothing in the class computes or checks any total.
         */
        public static class ChildrenOrderInfoDOBean implements Serializable {

            /**
             * A missing balance reads as 0.
             */
            private double balancePaymentAmount;
            /**
             * An int, so only whole values fit. Converting a double with an (int) cast truncates
             * toward zero: 12.75 becomes 12 and -12.75 becomes -12.
             */
            private int balanceReturnAmount;
            private String mainOrderNo;
            private double onlinePaymentAmount;
            private int onlineReturnAmount;
            /**
             * This code and orderSecondType are independent ints; any pair is accepted and neither
             * is checked against the other.
             */
            private int orderFirstType;
            private double orderGoodsPrice;
            private int orderInfoId;
            /**
             * This naked price, the tax price and the order price are stored separately, and the
             * class never checks that the first two add up to the third. For example, values of
             * 100.0 and 13.0 next to an order price of 120.0 are kept exactly as given.
             */
            private double orderNakedPrice;
            private String orderNo;
            private double orderOfficialWebsitePrice;
            private double orderPrice;
            /**
             * Whole numbers only, like the other return amounts in this bean; it is set
             * independently of orderPrice, so nothing prevents it from exceeding that price.
             */
            private int orderReturnPrice;
            private double orderSavePrice;
            private int orderSecondType;
            private double orderShipPrice;
            private double orderTaxPrice;
            /**
             * The id and the name of this user are set separately, so they can disagree, or one
             * can be filled while the other is 0 or null.
             */
            private int parentUserId;
            private String parentUserName;
            private int shopUserId;
            private String shopUserName;
            private String shopUserRealName;
            private int userAddressId;
            private int userId;
            private int userInvoiceId;
            /**
             * Object-typed, unlike the String parentUserName above, so code copying between the
             * two needs a cast or String.valueOf. Note that String.valueOf turns a null into the
             * four-letter text null.
             */
            private Object vopParentUserName;

            public double getBalancePaymentAmount() {
                return balancePaymentAmount;
            }

            /**
             * Returns an int. Added to a double, the int is widened first, so a return amount of 5
             * plus 2.5 gives 7.5.
             */
            public int getBalanceReturnAmount() {
                return balanceReturnAmount;
            }

            public String getMainOrderNo() {
                return mainOrderNo;
            }

            public double getOnlinePaymentAmount() {
                return onlinePaymentAmount;
            }

            public int getOnlineReturnAmount() {
                return onlineReturnAmount;
            }

            public int getOrderFirstType() {
                return orderFirstType;
            }

            public double getOrderGoodsPrice() {
                return orderGoodsPrice;
            }

            public int getOrderInfoId() {
                return orderInfoId;
            }

            public double getOrderNakedPrice() {
                return orderNakedPrice;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public double getOrderOfficialWebsitePrice() {
                return orderOfficialWebsitePrice;
            }

            public double getOrderPrice() {
                return orderPrice;
            }

            public int getOrderReturnPrice() {
                return orderReturnPrice;
            }

            public double getOrderSavePrice() {
                return orderSavePrice;
            }

            public int getOrderSecondType() {
                return orderSecondType;
            }

            public double getOrderShipPrice() {
                return orderShipPrice;
            }

            public double getOrderTaxPrice() {
                return orderTaxPrice;
            }

            public int getParentUserId() {
                return parentUserId;
            }

            public String getParentUserName() {
                return parentUserName;
            }

            public int getShopUserId() {
                return shopUserId;
            }

            public String getShopUserName() {
                return shopUserName;
            }

            public String getShopUserRealName() {
                return shopUserRealName;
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

            public Object getVopParentUserName() {
                return vopParentUserName;
            }

            public void setBalancePaymentAmount(double balancePaymentAmount) {
                this.balancePaymentAmount = balancePaymentAmount;
            }

            /**
             * The parameter is int, so a caller holding a double amount must cast it explicitly,
             * and the cast drops any fraction.
             */
            public void setBalanceReturnAmount(int balanceReturnAmount) {
                this.balanceReturnAmount = balanceReturnAmount;
            }

            public void setMainOrderNo(String mainOrderNo) {
                this.mainOrderNo = mainOrderNo;
            }

            public void setOnlinePaymentAmount(double onlinePaymentAmount) {
                this.onlinePaymentAmount = onlinePaymentAmount;
            }

            public void setOnlineReturnAmount(int onlineReturnAmount) {
                this.onlineReturnAmount = onlineReturnAmount;
            }

            public void setOrderFirstType(int orderFirstType) {
                this.orderFirstType = orderFirstType;
            }

            public void setOrderGoodsPrice(double orderGoodsPrice) {
                this.orderGoodsPrice = orderGoodsPrice;
            }

            public void setOrderInfoId(int orderInfoId) {
                this.orderInfoId = orderInfoId;
            }

            /**
             * Stored as given; orderPrice and orderTaxPrice do not change when this one does.
             */
            public void setOrderNakedPrice(double orderNakedPrice) {
                this.orderNakedPrice = orderNakedPrice;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setOrderOfficialWebsitePrice(double orderOfficialWebsitePrice) {
                this.orderOfficialWebsitePrice = orderOfficialWebsitePrice;
            }

            public void setOrderPrice(double orderPrice) {
                this.orderPrice = orderPrice;
            }

            public void setOrderReturnPrice(int orderReturnPrice) {
                this.orderReturnPrice = orderReturnPrice;
            }

            public void setOrderSavePrice(double orderSavePrice) {
                this.orderSavePrice = orderSavePrice;
            }

            public void setOrderSecondType(int orderSecondType) {
                this.orderSecondType = orderSecondType;
            }

            public void setOrderShipPrice(double orderShipPrice) {
                this.orderShipPrice = orderShipPrice;
            }

            public void setOrderTaxPrice(double orderTaxPrice) {
                this.orderTaxPrice = orderTaxPrice;
            }

            public void setParentUserId(int parentUserId) {
                this.parentUserId = parentUserId;
            }

            public void setParentUserName(String parentUserName) {
                this.parentUserName = parentUserName;
            }

            public void setShopUserId(int shopUserId) {
                this.shopUserId = shopUserId;
            }

            public void setShopUserName(String shopUserName) {
                this.shopUserName = shopUserName;
            }

            public void setShopUserRealName(String shopUserRealName) {
                this.shopUserRealName = shopUserRealName;
            }

            public void setUserAddressId(int userAddressId) {
                this.userAddressId = userAddressId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            /**
             * Stores only the id. The OrderInvoiceDOBean in the same DataBean is a separate object
             * and is not looked up or updated here.
             */
            public void setUserInvoiceId(int userInvoiceId) {
                this.userInvoiceId = userInvoiceId;
            }

            public void setVopParentUserName(Object vopParentUserName) {
                this.vopParentUserName = vopParentUserName;
            }
        }

        /**
         * Per-order progress record: one String for each named time, plus int status codes,
         * shipping details, contact data and image references. No method orders or validates the
         * times, so, for example, a cancel time and a complete time can both be set at once.
         */
        public static class ChildrenOrderNodeDOBean implements Serializable {

            /**
             * The image fields here are plain Strings stored verbatim. Nothing here loads them,
             * checks them or splits them, so a value that holds several references stays one
             * string.
             */
            private String acceptanceSheetImage;
            /**
             * Contact name and phone are separate Strings with no format check. Keeping a phone
             * number as text preserves leading zeros and symbols that an int would lose.
             */
            private String driverContactPerson;
            private String driverContactPhone;
            private String mainOrderNo;
            private String orderAfterTime;
            private String orderCancelTime;
            private String orderCompleteTime;
            private String orderCreateTime;
            /**
             * This code and orderSummaryStatus are bare ints; any value is accepted, and unset
             * ones read as 0.
             */
            private int orderInvoiceStatus;
            private String orderNo;
            private int orderNodeId;
            private String orderRefundTime;
            private String orderRejectTime;
            private String orderShipTime;
            /**
             * Object-typed although the other shipping fields beside it are Strings, so readers
             * must check its runtime type before use.
             */
            private Object orderShipType;
            private int orderSummaryStatus;
            private String orderVoteTime;
            private String otherImage;
            private String outboundOrderImage;
            private String paymentTime;
            private String problemDescription;
            private String problemImage;
            /**
             * Object-typed, while the company name and number next to it are Strings; the three
             * are set independently and may not describe the same company.
             */
            private Object shipCompanyCode;
            private String shipCompanyName;
            private String shipCompanyNo;
            private String shipRemark;
            private int shopUserId;
            private String shopUserName;
            private String shopUserRealName;
            private String supplierContactPerson;
            private String supplierContactPhone;
            private int userId;

            public String getAcceptanceSheetImage() {
                return acceptanceSheetImage;
            }

            public String getDriverContactPerson() {
                return driverContactPerson;
            }

            public String getDriverContactPhone() {
                return driverContactPhone;
            }

            public String getMainOrderNo() {
                return mainOrderNo;
            }

            public String getOrderAfterTime() {
                return orderAfterTime;
            }

            public String getOrderCancelTime() {
                return orderCancelTime;
            }

            public String getOrderCompleteTime() {
                return orderCompleteTime;
            }

            /**
             * Returns this bean's own copy of the creation time, which is separate from the field
             * of the same name in ChildrenOrderDOBean; the two agree only if both were set to the
             * same text.
             */
            public String getOrderCreateTime() {
                return orderCreateTime;
            }

            public int getOrderInvoiceStatus() {
                return orderInvoiceStatus;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public int getOrderNodeId() {
                return orderNodeId;
            }

            public String getOrderRefundTime() {
                return orderRefundTime;
            }

            public String getOrderRejectTime() {
                return orderRejectTime;
            }

            public String getOrderShipTime() {
                return orderShipTime;
            }

            public Object getOrderShipType() {
                return orderShipType;
            }

            /**
             * Returns 0 when the status was never set, the same value an explicit 0 would give.
             */
            public int getOrderSummaryStatus() {
                return orderSummaryStatus;
            }

            public String getOrderVoteTime() {
                return orderVoteTime;
            }

            public String getOtherImage() {
                return otherImage;
            }

            public String getOutboundOrderImage() {
                return outboundOrderImage;
            }

            public String getPaymentTime() {
                return paymentTime;
            }

            public String getProblemDescription() {
                return problemDescription;
            }

            public String getProblemImage() {
                return problemImage;
            }

            public Object getShipCompanyCode() {
                return shipCompanyCode;
            }

            public String getShipCompanyName() {
                return shipCompanyName;
            }

            public String getShipCompanyNo() {
                return shipCompanyNo;
            }

            public String getShipRemark() {
                return shipRemark;
            }

            public int getShopUserId() {
                return shopUserId;
            }

            public String getShopUserName() {
                return shopUserName;
            }

            public String getShopUserRealName() {
                return shopUserRealName;
            }

            public String getSupplierContactPerson() {
                return supplierContactPerson;
            }

            public String getSupplierContactPhone() {
                return supplierContactPhone;
            }

            public int getUserId() {
                return userId;
            }

            /**
             * The setters in this bean store their argument without checks. Setting one time field
             * does not clear or change any other, so earlier and later events can sit side by
             * side.
             */
            public void setAcceptanceSheetImage(String acceptanceSheetImage) {
                this.acceptanceSheetImage = acceptanceSheetImage;
            }

            public void setDriverContactPerson(String driverContactPerson) {
                this.driverContactPerson = driverContactPerson;
            }

            public void setDriverContactPhone(String driverContactPhone) {
                this.driverContactPhone = driverContactPhone;
            }

            public void setMainOrderNo(String mainOrderNo) {
                this.mainOrderNo = mainOrderNo;
            }

            public void setOrderAfterTime(String orderAfterTime) {
                this.orderAfterTime = orderAfterTime;
            }

            public void setOrderCancelTime(String orderCancelTime) {
                this.orderCancelTime = orderCancelTime;
            }

            public void setOrderCompleteTime(String orderCompleteTime) {
                this.orderCompleteTime = orderCompleteTime;
            }

            public void setOrderCreateTime(String orderCreateTime) {
                this.orderCreateTime = orderCreateTime;
            }

            public void setOrderInvoiceStatus(int orderInvoiceStatus) {
                this.orderInvoiceStatus = orderInvoiceStatus;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setOrderNodeId(int orderNodeId) {
                this.orderNodeId = orderNodeId;
            }

            public void setOrderRefundTime(String orderRefundTime) {
                this.orderRefundTime = orderRefundTime;
            }

            public void setOrderRejectTime(String orderRejectTime) {
                this.orderRejectTime = orderRejectTime;
            }

            public void setOrderShipTime(String orderShipTime) {
                this.orderShipTime = orderShipTime;
            }

            /**
             * Accepts any object or null; the stored value must be Serializable if the surrounding
             * DataBean is to be written out.
             */
            public void setOrderShipType(Object orderShipType) {
                this.orderShipType = orderShipType;
            }

            public void setOrderSummaryStatus(int orderSummaryStatus) {
                this.orderSummaryStatus = orderSummaryStatus;
            }

            public void setOrderVoteTime(String orderVoteTime) {
                this.orderVoteTime = orderVoteTime;
            }

            public void setOtherImage(String otherImage) {
                this.otherImage = otherImage;
            }

            public void setOutboundOrderImage(String outboundOrderImage) {
                this.outboundOrderImage = outboundOrderImage;
            }

            public void setPaymentTime(String paymentTime) {
                this.paymentTime = paymentTime;
            }

            public void setProblemDescription(String problemDescription) {
                this.problemDescription = problemDescription;
            }

            public void setProblemImage(String problemImage) {
                this.problemImage = problemImage;
            }

            public void setShipCompanyCode(Object shipCompanyCode) {
                this.shipCompanyCode = shipCompanyCode;
            }

            public void setShipCompanyName(String shipCompanyName) {
                this.shipCompanyName = shipCompanyName;
            }

            public void setShipCompanyNo(String shipCompanyNo) {
                this.shipCompanyNo = shipCompanyNo;
            }

            public void setShipRemark(String shipRemark) {
                this.shipRemark = shipRemark;
            }

            public void setShopUserId(int shopUserId) {
                this.shopUserId = shopUserId;
            }

            public void setShopUserName(String shopUserName) {
                this.shopUserName = shopUserName;
            }

            public void setShopUserRealName(String shopUserRealName) {
                this.shopUserRealName = shopUserRealName;
            }

            public void setSupplierContactPerson(String supplierContactPerson) {
                this.supplierContactPerson = supplierContactPerson;
            }

            public void setSupplierContactPhone(String supplierContactPhone) {
                this.supplierContactPhone = supplierContactPhone;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }

        /**
         * Delivery address split into four area levels, each with an int code and a String name,
         * plus free text in areaInfo and the receiver's details. Nothing here joins the parts into
         * one address or checks a code against its name.
         */
        public static class OrderAddressDOBean implements Serializable {

            private String areaInfo;
            /**
             * The area codes are ints, so leading zeros are not kept. For example, the text 0101
             * passed through Integer.parseInt is stored as 101.
             */
            private int firstAreaCode;
            private String firstAreaName;
            private int fourAreaCode;
            private String fourAreaName;
            private String mainOrderNo;
            private int orderAddressId;
            private String orderNo;
            /**
             * Object-typed, so a postal code may arrive as a number or as text. Readers should
             * convert it with String.valueOf or check instanceof rather than casting straight to
             * String.
             */
            private Object postalCode;
            private String receiver;
            /**
             * Kept as text, so a phone number with a leading zero or a plus sign is stored
             * unchanged.
             */
            private String receiverPhone;
            private int secondAreaCode;
            private String secondAreaName;
            private int thirdAreaCode;
            private String thirdAreaName;
            private int userId;

            /**
             * Returns the free-text part exactly as stored; it is not rebuilt from the four area
             * names.
             */
            public String getAreaInfo() {
                return areaInfo;
            }

            public int getFirstAreaCode() {
                return firstAreaCode;
            }

            public String getFirstAreaName() {
                return firstAreaName;
            }

            public int getFourAreaCode() {
                return fourAreaCode;
            }

            public String getFourAreaName() {
                return fourAreaName;
            }

            public String getMainOrderNo() {
                return mainOrderNo;
            }

            public int getOrderAddressId() {
                return orderAddressId;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public Object getPostalCode() {
                return postalCode;
            }

            public String getReceiver() {
                return receiver;
            }

            public String getReceiverPhone() {
                return receiverPhone;
            }

            public int getSecondAreaCode() {
                return secondAreaCode;
            }

            public String getSecondAreaName() {
                return secondAreaName;
            }

            public int getThirdAreaCode() {
                return thirdAreaCode;
            }

            public String getThirdAreaName() {
                return thirdAreaName;
            }

            public int getUserId() {
                return userId;
            }

            public void setAreaInfo(String areaInfo) {
                this.areaInfo = areaInfo;
            }

            /**
             * Sets only the code; the matching name is a separate field and keeps its old value
             * until setFirstAreaName is called.
             */
            public void setFirstAreaCode(int firstAreaCode) {
                this.firstAreaCode = firstAreaCode;
            }

            public void setFirstAreaName(String firstAreaName) {
                this.firstAreaName = firstAreaName;
            }

            public void setFourAreaCode(int fourAreaCode) {
                this.fourAreaCode = fourAreaCode;
            }

            public void setFourAreaName(String fourAreaName) {
                this.fourAreaName = fourAreaName;
            }

            public void setMainOrderNo(String mainOrderNo) {
                this.mainOrderNo = mainOrderNo;
            }

            public void setOrderAddressId(int orderAddressId) {
                this.orderAddressId = orderAddressId;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setPostalCode(Object postalCode) {
                this.postalCode = postalCode;
            }

            public void setReceiver(String receiver) {
                this.receiver = receiver;
            }

            public void setReceiverPhone(String receiverPhone) {
                this.receiverPhone = receiverPhone;
            }

            public void setSecondAreaCode(int secondAreaCode) {
                this.secondAreaCode = secondAreaCode;
            }

            public void setSecondAreaName(String secondAreaName) {
                this.secondAreaName = secondAreaName;
            }

            public void setThirdAreaCode(int thirdAreaCode) {
                this.thirdAreaCode = thirdAreaCode;
            }

            public void setThirdAreaName(String thirdAreaName) {
                this.thirdAreaName = thirdAreaName;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }

        /**
         * One goods line of an order. It carries its own copies of order-level values such as the
         * order number, payment data and store, and nothing here keeps those in line with the
         * ChildrenOrderDOBean of the same DataBean.
         */
        public static class OrderGoodsDOListBean implements Serializable {

            /**
             * An int with no bound. Nothing prevents it from exceeding goodsCount, for example 5
             * requested returns against a count of 3.
             */
            private int applyGoodsReturnCount;
            private double balancePaymentAmount;
            private int balanceReturnAmount;
            private int evaluateStatus;
            /**
             * The category ids are ints, while the matching names are Object; an id can therefore
             * be set with its name left null.
             */
            private int firstClassId;
            private Object firstClassName;
            /**
             * The class never multiplies count by unit price. A count of 3 at 2.5 each leaves
             * goodsTotalPrice at 0.0 until 7.5 is set explicitly.
             */
            private int goodsCount;
            private int goodsId;
            private String goodsImg;
            private String goodsLocalSku;
            private double goodsNakedPrice;
            private String goodsName;
            private double goodsOfficialWebsitePrice;
            private double goodsPrice;
            private int goodsReturnStatus;
            /**
             * An int, so it holds only whole amounts, while the per-line prices beside it are
             * doubles.
             */
            private int goodsReturnTotalPrice;
            private double goodsSavePrice;
            private String goodsSku;
            private String goodsSpecification;
            /**
             * goodsTax is an int next to the double goodsTaxPrice, and neither is derived from the
             * other.
             */
            private int goodsTax;
            private double goodsTaxPrice;
            private double goodsTotalOfficialWebsitePrice;
            private double goodsTotalPrice;
            private int goodsType;
            /**
             * Object-typed, so the unit may be stored as text or as a number; readers must check
             * its type before display.
             */
            private Object goodsUnit;
            private int invoiceStatus;
            private String mainOrderNo;
            private double onlinePaymentAmount;
            private int onlineReturnAmount;
            private String orderCreateTime;
            private int orderGoodsId;
            private String orderNo;
            private int orderSourcePlatform;
            private int orderSummaryStatus;
            private int paymentId;
            private String paymentName;
            private String paymentOrderNo;
            private String paymentTime;
            private int paymentType;
            private int secondClassId;
            private Object secondClassName;
            private int shopUserId;
            /**
             * Typed Object here, though the field of the same name in ChildrenOrderDOBean is a
             * String. Copying between the two needs a cast or String.valueOf, and a null stays
             * null only with a plain cast.
             */
            private Object shopUserName;
            private Object shopUserRealName;
            private int storeId;
            private String storeName;
            /**
             * Object here but String in ChildrenOrderDOBean, so the same order's supplier number
             * can have different runtime types in the two beans.
             */
            private Object supplierOrderNo;
            private int thirdClassId;
            private Object thirdClassName;
            private int userId;

            public int getApplyGoodsReturnCount() {
                return applyGoodsReturnCount;
            }

            public double getBalancePaymentAmount() {
                return balancePaymentAmount;
            }

            public int getBalanceReturnAmount() {
                return balanceReturnAmount;
            }

            public int getEvaluateStatus() {
                return evaluateStatus;
            }

            public int getFirstClassId() {
                return firstClassId;
            }

            public Object getFirstClassName() {
                return firstClassName;
            }

            /**
             * Returns the stored count only. No total, tax or return figure changes when this
             * value is read or when it is set.
             */
            public int getGoodsCount() {
                return goodsCount;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public String getGoodsLocalSku() {
                return goodsLocalSku;
            }

            public double getGoodsNakedPrice() {
                return goodsNakedPrice;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public double getGoodsOfficialWebsitePrice() {
                return goodsOfficialWebsitePrice;
            }

            public double getGoodsPrice() {
                return goodsPrice;
            }

            public int getGoodsReturnStatus() {
                return goodsReturnStatus;
            }

            public int getGoodsReturnTotalPrice() {
                return goodsReturnTotalPrice;
            }

            public double getGoodsSavePrice() {
                return goodsSavePrice;
            }

            public String getGoodsSku() {
                return goodsSku;
            }

            public String getGoodsSpecification() {
                return goodsSpecification;
            }

            public int getGoodsTax() {
                return goodsTax;
            }

            public double getGoodsTaxPrice() {
                return goodsTaxPrice;
            }

            public double getGoodsTotalOfficialWebsitePrice() {
                return goodsTotalOfficialWebsitePrice;
            }

            /**
             * Returns the stored total, which may differ from goodsCount times goodsPrice, because
             * nothing recomputes it.
             */
            public double getGoodsTotalPrice() {
                return goodsTotalPrice;
            }

            public int getGoodsType() {
                return goodsType;
            }

            public Object getGoodsUnit() {
                return goodsUnit;
            }

            public int getInvoiceStatus() {
                return invoiceStatus;
            }

            public String getMainOrderNo() {
                return mainOrderNo;
            }

            public double getOnlinePaymentAmount() {
                return onlinePaymentAmount;
            }

            public int getOnlineReturnAmount() {
                return onlineReturnAmount;
            }

            public String getOrderCreateTime() {
                return orderCreateTime;
            }

            public int getOrderGoodsId() {
                return orderGoodsId;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public int getOrderSourcePlatform() {
                return orderSourcePlatform;
            }

            public int getOrderSummaryStatus() {
                return orderSummaryStatus;
            }

            public int getPaymentId() {
                return paymentId;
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

            public int getSecondClassId() {
                return secondClassId;
            }

            public Object getSecondClassName() {
                return secondClassName;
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

            public int getThirdClassId() {
                return thirdClassId;
            }

            public Object getThirdClassName() {
                return thirdClassName;
            }

            public int getUserId() {
                return userId;
            }

            /**
             * Stores the count without comparing it to goodsCount or to any return status.
             */
            public void setApplyGoodsReturnCount(int applyGoodsReturnCount) {
                this.applyGoodsReturnCount = applyGoodsReturnCount;
            }

            public void setBalancePaymentAmount(double balancePaymentAmount) {
                this.balancePaymentAmount = balancePaymentAmount;
            }

            public void setBalanceReturnAmount(int balanceReturnAmount) {
                this.balanceReturnAmount = balanceReturnAmount;
            }

            public void setEvaluateStatus(int evaluateStatus) {
                this.evaluateStatus = evaluateStatus;
            }

            public void setFirstClassId(int firstClassId) {
                this.firstClassId = firstClassId;
            }

            public void setFirstClassName(Object firstClassName) {
                this.firstClassName = firstClassName;
            }

            /**
             * Changing the count leaves goodsTotalPrice and goodsTotalOfficialWebsitePrice
             * untouched; callers that change quantity must update those totals themselves.
             */
            public void setGoodsCount(int goodsCount) {
                this.goodsCount = goodsCount;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public void setGoodsLocalSku(String goodsLocalSku) {
                this.goodsLocalSku = goodsLocalSku;
            }

            public void setGoodsNakedPrice(double goodsNakedPrice) {
                this.goodsNakedPrice = goodsNakedPrice;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setGoodsOfficialWebsitePrice(double goodsOfficialWebsitePrice) {
                this.goodsOfficialWebsitePrice = goodsOfficialWebsitePrice;
            }

            public void setGoodsPrice(double goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public void setGoodsReturnStatus(int goodsReturnStatus) {
                this.goodsReturnStatus = goodsReturnStatus;
            }

            public void setGoodsReturnTotalPrice(int goodsReturnTotalPrice) {
                this.goodsReturnTotalPrice = goodsReturnTotalPrice;
            }

            public void setGoodsSavePrice(double goodsSavePrice) {
                this.goodsSavePrice = goodsSavePrice;
            }

            public void setGoodsSku(String goodsSku) {
                this.goodsSku = goodsSku;
            }

            public void setGoodsSpecification(String goodsSpecification) {
                this.goodsSpecification = goodsSpecification;
            }

            public void setGoodsTax(int goodsTax) {
                this.goodsTax = goodsTax;
            }

            public void setGoodsTaxPrice(double goodsTaxPrice) {
                this.goodsTaxPrice = goodsTaxPrice;
            }

            public void setGoodsTotalOfficialWebsitePrice(double goodsTotalOfficialWebsitePrice) {
                this.goodsTotalOfficialWebsitePrice = goodsTotalOfficialWebsitePrice;
            }

            public void setGoodsTotalPrice(double goodsTotalPrice) {
                this.goodsTotalPrice = goodsTotalPrice;
            }

            public void setGoodsType(int goodsType) {
                this.goodsType = goodsType;
            }

            public void setGoodsUnit(Object goodsUnit) {
                this.goodsUnit = goodsUnit;
            }

            public void setInvoiceStatus(int invoiceStatus) {
                this.invoiceStatus = invoiceStatus;
            }

            public void setMainOrderNo(String mainOrderNo) {
                this.mainOrderNo = mainOrderNo;
            }

            public void setOnlinePaymentAmount(double onlinePaymentAmount) {
                this.onlinePaymentAmount = onlinePaymentAmount;
            }

            public void setOnlineReturnAmount(int onlineReturnAmount) {
                this.onlineReturnAmount = onlineReturnAmount;
            }

            public void setOrderCreateTime(String orderCreateTime) {
                this.orderCreateTime = orderCreateTime;
            }

            public void setOrderGoodsId(int orderGoodsId) {
                this.orderGoodsId = orderGoodsId;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setOrderSourcePlatform(int orderSourcePlatform) {
                this.orderSourcePlatform = orderSourcePlatform;
            }

            public void setOrderSummaryStatus(int orderSummaryStatus) {
                this.orderSummaryStatus = orderSummaryStatus;
            }

            public void setPaymentId(int paymentId) {
                this.paymentId = paymentId;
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

            public void setSecondClassId(int secondClassId) {
                this.secondClassId = secondClassId;
            }

            public void setSecondClassName(Object secondClassName) {
                this.secondClassName = secondClassName;
            }

            public void setShopUserId(int shopUserId) {
                this.shopUserId = shopUserId;
            }

            /**
             * The parameter is Object, so any value compiles, including one that is not text; a
             * reader casting it back to String fails with ClassCastException in that case.
             */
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

            public void setThirdClassId(int thirdClassId) {
                this.thirdClassId = thirdClassId;
            }

            public void setThirdClassName(Object thirdClassName) {
                this.thirdClassName = thirdClassName;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            /**
             * A public field outside the getter and setter pattern, so any code holding the bean
             * can read or overwrite it directly. It starts non-null and is not transient, so Java
             * serialization writes and restores it along with the bean.
             */
            public String strError = "";
        }

        /**
         * Invoice details for the order. The bank, address, postal and phone fields are Object,
         * while the title, mail, receiver phone and taxpayer number are String, and the type codes
         * are int. No field is checked against another, so required-field rules are left to
         * callers.
         */
        public static class OrderInvoiceDOBean implements Serializable {

            /**
             * The bank fields are Object-typed, so an account number may come back as a String or
             * as a number; readers should not assume either without an instanceof check.
             */
            private Object bankAccount;
            private Object bankAccountNumber;
            /**
             * contactNumber and telephone are Object while receiverPhone is a String; code showing
             * any one of them must handle both kinds of value and null.
             */
            private Object contactNumber;
            private String invoiceMail;
            private String invoiceTitle;
            /**
             * This code and invoiceType are accepted independently; nothing rejects a combination
             * or a value outside any range.
             */
            private int invoiceTitleType;
            private int invoiceType;
            private String mainOrderNo;
            private int orderInvoiceId;
            private String orderNo;
            private Object postalCode;
            private Object receiver;
            private Object receiverAddress;
            private String receiverPhone;
            private Object registeredAddress;
            /**
             * Kept as text, so identifiers that contain letters or leading zeros survive
             * unchanged.
             */
            private String taxpayerIdentificationNumber;
            private Object telephone;
            private int userId;

            public Object getBankAccount() {
                return bankAccount;
            }

            public Object getBankAccountNumber() {
                return bankAccountNumber;
            }

            public Object getContactNumber() {
                return contactNumber;
            }

            public String getInvoiceMail() {
                return invoiceMail;
            }

            public String getInvoiceTitle() {
                return invoiceTitle;
            }

            public int getInvoiceTitleType() {
                return invoiceTitleType;
            }

            /**
             * Returns 0 for an invoice whose type was never set, the same value an explicit 0
             * would give.
             */
            public int getInvoiceType() {
                return invoiceType;
            }

            public String getMainOrderNo() {
                return mainOrderNo;
            }

            public int getOrderInvoiceId() {
                return orderInvoiceId;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public Object getPostalCode() {
                return postalCode;
            }

            public Object getReceiver() {
                return receiver;
            }

            public Object getReceiverAddress() {
                return receiverAddress;
            }

            public String getReceiverPhone() {
                return receiverPhone;
            }

            public Object getRegisteredAddress() {
                return registeredAddress;
            }

            public String getTaxpayerIdentificationNumber() {
                return taxpayerIdentificationNumber;
            }

            public Object getTelephone() {
                return telephone;
            }

            public int getUserId() {
                return userId;
            }

            /**
             * Stores any object or null; if the value is not Serializable, writing the surrounding
             * holder fails with NotSerializableException.
             */
            public void setBankAccount(Object bankAccount) {
                this.bankAccount = bankAccount;
            }

            public void setBankAccountNumber(Object bankAccountNumber) {
                this.bankAccountNumber = bankAccountNumber;
            }

            public void setContactNumber(Object contactNumber) {
                this.contactNumber = contactNumber;
            }

            public void setInvoiceMail(String invoiceMail) {
                this.invoiceMail = invoiceMail;
            }

            public void setInvoiceTitle(String invoiceTitle) {
                this.invoiceTitle = invoiceTitle;
            }

            public void setInvoiceTitleType(int invoiceTitleType) {
                this.invoiceTitleType = invoiceTitleType;
            }

            public void setInvoiceType(int invoiceType) {
                this.invoiceType = invoiceType;
            }

            public void setMainOrderNo(String mainOrderNo) {
                this.mainOrderNo = mainOrderNo;
            }

            public void setOrderInvoiceId(int orderInvoiceId) {
                this.orderInvoiceId = orderInvoiceId;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setPostalCode(Object postalCode) {
                this.postalCode = postalCode;
            }

            public void setReceiver(Object receiver) {
                this.receiver = receiver;
            }

            public void setReceiverAddress(Object receiverAddress) {
                this.receiverAddress = receiverAddress;
            }

            public void setReceiverPhone(String receiverPhone) {
                this.receiverPhone = receiverPhone;
            }

            public void setRegisteredAddress(Object registeredAddress) {
                this.registeredAddress = registeredAddress;
            }

            /**
             * Stores the text verbatim, with no trimming or format check; surrounding spaces are
             * kept as part of the value.
             */
            public void setTaxpayerIdentificationNumber(String taxpayerIdentificationNumber) {
                this.taxpayerIdentificationNumber = taxpayerIdentificationNumber;
            }

            public void setTelephone(Object telephone) {
                this.telephone = telephone;
            }

            /**
             * Sets only this invoice's user id; the other beans in the same DataBean keep their
             * own userId values.
             */
            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
