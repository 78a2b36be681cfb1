/*
 * Holds a paged list of order-line records together with an integer code and a message, as plain
 * mutable objects that only get and set fields. Evaluation wraps one DataBeanX, which carries four
 * paging counters and a List of DataBean rows. Reaching a row takes two calls,
 * getData().getData(), and either step returns null until its setter has run. No method validates,
 * copies or derives anything, so each value read back is the last one passed to its setter, or the
 * Java default (0, 0.0 or null) if none was. Nothing is synchronized, so threads that share an
 * instance need outside coordination.
 */
package com.dorsalix.emall.Model;

import java.io.Serializable;
import java.util.List;

public class Evaluation {
    /**
     * code is a primitive int. An instance whose code was never set reads 0 and cannot be told
     * apart from one set to 0 explicitly.
     */
    private int code;
    /**
     * Starts as null and stays null unless setData is called, so callers walking
     * getData().getData() must check this level before the next.
     */
    private DataBeanX data;
    /**
     * Starts null. Nothing here ties msg to code, so a message may be present or absent whatever
     * value code holds.
     */
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the given object itself rather than a copy, so later changes made through the
     * caller's reference show up here. Passing null clears the page.
     */
    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * A static nested class, so it can be created and filled without an enclosing Evaluation and
     * then handed to setData. Unlike DataBean, it does not implement Serializable.
     */
    public static class DataBeanX {
        /**
         * The four counters are independent ints, and no method derives one from another. If a
         * caller wants totalPage to match, for example, 45 elements at 10 per page, it must
         * compute 5 itself and call setTotalPage. Setting totalElements or pageSize changes
         * nothing else.
         */
        private int currentPage;
        private int pageSize;
        private int totalElements;
        private int totalPage;
        /**
         * The row list, which is null until setData runs. Its size is never checked against
         * pageSize, so a list of 3 rows or of 12 rows with pageSize 10 is held just the same.
         */
        private List<DataBean> data;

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
         * Returns the stored list itself, so adding or removing entries through the returned
         * reference changes what this object holds.
         */
        public List<DataBean> getData() {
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
         * Keeps the caller's list by reference, with no copy and no null check, so the caller and
         * this object share one list afterwards.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One flat record per row, with field accessors only. It is the only class in this file
         * that implements Serializable. A DataBean can therefore be written with
         * ObjectOutputStream on its own, but writing an enclosing DataBeanX or Evaluation throws
         * NotSerializableException. No serialVersionUID is declared, so the JVM computes one from
         * the class shape. Adding, removing or retyping a field changes that value, and reading
         * older serialized bytes then fails with InvalidClassException.
         */
        public static class DataBean implements Serializable {
            /**
             * Fields typed Object, such as billingId, accept a value of any class and are never
             * checked. A reader gets back whatever was stored and must test it with instanceof
             * before casting. For Java serialization, each non-null Object value must itself be
             * Serializable, or writing the record fails with NotSerializableException.
             */
            private Object billingId;
            private String buyUsercompanyname;
            private String buyUsertruename;
            private Object canReturn;
            private String cardRecharType;
            private String cartType;
            private String cartid;
            /**
             * A primitive int with no range check. It reads 0 when never set, which cannot be told
             * apart from an explicit 0.
             */
            private int evaluateStatus;
            private String firstClass;
            /**
             * Prices here, such as goodsEprice, goodsPrice, goodsTax, orderPrice and xyPrice, are
             * binary doubles. Values like 0.1 and 0.2 are not held exactly, and 0.1 + 0.2 yields
             * 0.30000000000000004, so code that totals or compares them should round or convert
             * first.
             */
            private double goodsEprice;
            private int goodsId;
            private String goodsImg;
            private Object goodsNakedprice;
            private String goodsName;
            /**
             * Only a getter is declared for goodsNum. Through the accessors it keeps its default
             * of 0 unless the field is written directly.
             */
            private int goodsNum;
            private double goodsPrice;
            private Object goodsReturnnum;
            private String goodsSku;
            private double goodsTax;
            private Object goodsTaxprice;
            private Object goodsType;
            private String goodsUnit;
            private Object invoice;
            private Object invoiceId;
            private String localSku;
            private Object mesgTime;
            private int orderGoodsId;
            /**
             * orderId is a long, while goodsId, orderGoodsId, storeId, userId and userParentId are
             * ints. Only orderId can hold values above 2147483647, and narrowing it to int would
             * wrap such values.
             */
            private long orderId;
            private Object orderItemid;
            private Object orderNakedprice;
            private String orderNumber;
            private double orderPrice;
            private Object orderTaxprice;
            /**
             * Held as text with no parsing or format check, so comparing two orderTime values
             * compares strings, not points in time.
             */
            private String orderTime;
            private String outOrderNumber;
            private Object pOrder;
            private Object packageNumber;
            private String rechargeOnlineNum;
            private Object reconciliationId;
            private Object reconciliationState;
            private String remark;
            private Object returnNum;
            private Object returnState;
            private Object returnType;
            private String secondClass;
            private Object signOnlineId;
            private Object signOnlineName;
            private Object signOnlineNum;
            private Object signOnlinePrice;
            private String signUnderlineId;
            private String signUnderlineName;
            /**
             * signUnderlineNum and signUnderlinePrice are primitive doubles that read 0.0 when
             * unset. The matching signOnline fields are Object and read null. Code handling both
             * groups must treat an absent value differently in each.
             */
            private double signUnderlineNum;
            private double signUnderlinePrice;
            private Object specId;
            private String specInfo;
            private Object stapleSku;
            private Object staplesParm;
            private Object staplesState;
            private int storeId;
            private String storename;
            private Object supplierOrderid;
            private String thirdClass;
            private int userId;
            private String userName;
            private int userParentId;
            private String userParentUser;
            private double xyPrice;

            public Object getBillingId() {
                return billingId;
            }

            public String getBuyUsercompanyname() {
                return buyUsercompanyname;
            }

            public String getBuyUsertruename() {
                return buyUsertruename;
            }

            public Object getCanReturn() {
                return canReturn;
            }

            public String getCardRecharType() {
                return cardRecharType;
            }

            public String getCartType() {
                return cartType;
            }

            public String getCartid() {
                return cartid;
            }

            /**
             * Returns the stored int as is. Any meaning attached to particular values lives
             * outside this class, because nothing here compares or restricts it.
             */
            public int getEvaluateStatus() {
                return evaluateStatus;
            }

            public String getFirstClass() {
                return firstClass;
            }

            public double getGoodsEprice() {
                return goodsEprice;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public Object getGoodsNakedprice() {
                return goodsNakedprice;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public double getGoodsPrice() {
                return goodsPrice;
            }

            public Object getGoodsReturnnum() {
                return goodsReturnnum;
            }

            public String getGoodsSku() {
                return goodsSku;
            }

            public double getGoodsTax() {
                return goodsTax;
            }

            public Object getGoodsTaxprice() {
                return goodsTaxprice;
            }

            public Object getGoodsType() {
                return goodsType;
            }

            public String getGoodsUnit() {
                return goodsUnit;
            }

            public Object getInvoice() {
                return invoice;
            }

            public Object getInvoiceId() {
                return invoiceId;
            }

            public String getLocalSku() {
                return localSku;
            }

            public Object getMesgTime() {
                return mesgTime;
            }

            public int getOrderGoodsId() {
                return orderGoodsId;
            }

            public long getOrderId() {
                return orderId;
            }

            public Object getOrderItemid() {
                return orderItemid;
            }

            public Object getOrderNakedprice() {
                return orderNakedprice;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public double getOrderPrice() {
                return orderPrice;
            }

            public Object getOrderTaxprice() {
                return orderTaxprice;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public String getOutOrderNumber() {
                return outOrderNumber;
            }

            /**
             * java.beans.Introspector keeps a name whose first two letters are upper case
             * unchanged. Bean tools that derive names from getPOrder and setPOrder therefore see
             * the property as POrder, not pOrder.
             */
            public Object getPOrder() {
                return pOrder;
            }

            public Object getPackageNumber() {
                return packageNumber;
            }

            public String getRechargeOnlineNum() {
                return rechargeOnlineNum;
            }

            public Object getReconciliationId() {
                return reconciliationId;
            }

            public Object getReconciliationState() {
                return reconciliationState;
            }

            public String getRemark() {
                return remark;
            }

            public Object getReturnNum() {
                return returnNum;
            }

            public Object getReturnState() {
                return returnState;
            }

            public Object getReturnType() {
                return returnType;
            }

            public String getSecondClass() {
                return secondClass;
            }

            public Object getSignOnlineId() {
                return signOnlineId;
            }

            public Object getSignOnlineName() {
                return signOnlineName;
            }

            public Object getSignOnlineNum() {
                return signOnlineNum;
            }

            public Object getSignOnlinePrice() {
                return signOnlinePrice;
            }

            public String getSignUnderlineId() {
                return signUnderlineId;
            }

            public String getSignUnderlineName() {
                return signUnderlineName;
            }

            public double getSignUnderlineNum() {
                return signUnderlineNum;
            }

            public double getSignUnderlinePrice() {
                return signUnderlinePrice;
            }

            public Object getSpecId() {
                return specId;
            }

            public String getSpecInfo() {
                return specInfo;
            }

            public Object getStapleSku() {
                return stapleSku;
            }

            public Object getStaplesParm() {
                return staplesParm;
            }

            public Object getStaplesState() {
                return staplesState;
            }

            public int getStoreId() {
                return storeId;
            }

            public String getStorename() {
                return storename;
            }

            public Object getSupplierOrderid() {
                return supplierOrderid;
            }

            public String getThirdClass() {
                return thirdClass;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public int getUserParentId() {
                return userParentId;
            }

            public String getUserParentUser() {
                return userParentUser;
            }

            public double getXyPrice() {
                return xyPrice;
            }

            /**
             * Stores the reference as given, including null. No setter in this class checks or
             * converts its argument.
             */
            public void setBillingId(Object billingId) {
                this.billingId = billingId;
            }

            public void setBuyUsercompanyname(String buyUsercompanyname) {
                this.buyUsercompanyname = buyUsercompanyname;
            }

            public void setBuyUsertruename(String buyUsertruename) {
                this.buyUsertruename = buyUsertruename;
            }

            public void setCanReturn(Object canReturn) {
                this.canReturn = canReturn;
            }

            public void setCardRecharType(String cardRecharType) {
                this.cardRecharType = cardRecharType;
            }

            public void setCartType(String cartType) {
                this.cartType = cartType;
            }

            public void setCartid(String cartid) {
                this.cartid = cartid;
            }

            public void setEvaluateStatus(int evaluateStatus) {
                this.evaluateStatus = evaluateStatus;
            }

            public void setFirstClass(String firstClass) {
                this.firstClass = firstClass;
            }

            public void setGoodsEprice(double goodsEprice) {
                this.goodsEprice = goodsEprice;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public void setGoodsNakedprice(Object goodsNakedprice) {
                this.goodsNakedprice = goodsNakedprice;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setGoodsPrice(double goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public void setGoodsReturnnum(Object goodsReturnnum) {
                this.goodsReturnnum = goodsReturnnum;
            }

            public void setGoodsSku(String goodsSku) {
                this.goodsSku = goodsSku;
            }

            public void setGoodsTax(double goodsTax) {
                this.goodsTax = goodsTax;
            }

            public void setGoodsTaxprice(Object goodsTaxprice) {
                this.goodsTaxprice = goodsTaxprice;
            }

            public void setGoodsType(Object goodsType) {
                this.goodsType = goodsType;
            }

            public void setGoodsUnit(String goodsUnit) {
                this.goodsUnit = goodsUnit;
            }

            public void setInvoice(Object invoice) {
                this.invoice = invoice;
            }

            public void setInvoiceId(Object invoiceId) {
                this.invoiceId = invoiceId;
            }

            public void setLocalSku(String localSku) {
                this.localSku = localSku;
            }

            public void setMesgTime(Object mesgTime) {
                this.mesgTime = mesgTime;
            }

            public void setOrderGoodsId(int orderGoodsId) {
                this.orderGoodsId = orderGoodsId;
            }

            /**
             * Takes a long, so an int argument widens to long with no loss of value.
             */
            public void setOrderId(long orderId) {
                this.orderId = orderId;
            }

            public void setOrderItemid(Object orderItemid) {
                this.orderItemid = orderItemid;
            }

            public void setOrderNakedprice(Object orderNakedprice) {
                this.orderNakedprice = orderNakedprice;
            }

            public void setOrderNumber(String orderNumber) {
                this.orderNumber = orderNumber;
            }

            public void setOrderPrice(double orderPrice) {
                this.orderPrice = orderPrice;
            }

            public void setOrderTaxprice(Object orderTaxprice) {
                this.orderTaxprice = orderTaxprice;
            }

            public void setOrderTime(String orderTime) {
                this.orderTime = orderTime;
            }

            public void setOutOrderNumber(String outOrderNumber) {
                this.outOrderNumber = outOrderNumber;
            }

            public void setPOrder(Object pOrder) {
                this.pOrder = pOrder;
            }

            public void setPackageNumber(Object packageNumber) {
                this.packageNumber = packageNumber;
            }

            public void setRechargeOnlineNum(String rechargeOnlineNum) {
                this.rechargeOnlineNum = rechargeOnlineNum;
            }

            public void setReconciliationId(Object reconciliationId) {
                this.reconciliationId = reconciliationId;
            }

            public void setReconciliationState(Object reconciliationState) {
                this.reconciliationState = reconciliationState;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setReturnNum(Object returnNum) {
                this.returnNum = returnNum;
            }

            public void setReturnState(Object returnState) {
                this.returnState = returnState;
            }

            public void setReturnType(Object returnType) {
                this.returnType = returnType;
            }

            public void setSecondClass(String secondClass) {
                this.secondClass = secondClass;
            }

            public void setSignOnlineId(Object signOnlineId) {
                this.signOnlineId = signOnlineId;
            }

            public void setSignOnlineName(Object signOnlineName) {
                this.signOnlineName = signOnlineName;
            }

            public void setSignOnlineNum(Object signOnlineNum) {
                this.signOnlineNum = signOnlineNum;
            }

            public void setSignOnlinePrice(Object signOnlinePrice) {
                this.signOnlinePrice = signOnlinePrice;
            }

            public void setSignUnderlineId(String signUnderlineId) {
                this.signUnderlineId = signUnderlineId;
            }

            public void setSignUnderlineName(String signUnderlineName) {
                this.signUnderlineName = signUnderlineName;
            }

            public void setSignUnderlineNum(double signUnderlineNum) {
                this.signUnderlineNum = signUnderlineNum;
            }

            public void setSignUnderlinePrice(double signUnderlinePrice) {
                this.signUnderlinePrice = signUnderlinePrice;
            }

            public void setSpecId(Object specId) {
                this.specId = specId;
            }

            public void setSpecInfo(String specInfo) {
                this.specInfo = specInfo;
            }

            public void setStapleSku(Object stapleSku) {
                this.stapleSku = stapleSku;
            }

            public void setStaplesParm(Object staplesParm) {
                this.staplesParm = staplesParm;
            }

            public void setStaplesState(Object staplesState) {
                this.staplesState = staplesState;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public void setStorename(String storename) {
                this.storename = storename;
            }

            public void setSupplierOrderid(Object supplierOrderid) {
                this.supplierOrderid = supplierOrderid;
            }

            public void setThirdClass(String thirdClass) {
                this.thirdClass = thirdClass;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setUserParentId(int userParentId) {
                this.userParentId = userParentId;
            }

            public void setUserParentUser(String userParentUser) {
                this.userParentUser = userParentUser;
            }

            /**
             * Accepts any double, including negative values, NaN and the infinities, with no
             * check.
             */
            public void setXyPrice(double xyPrice) {
                this.xyPrice = xyPrice;
            }
        }
    }
}
