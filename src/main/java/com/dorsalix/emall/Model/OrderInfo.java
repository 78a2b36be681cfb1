/*
 * Holds one response for a paged set of orders as plain mutable objects. An outer object carries
 * an int code, a message and a page of data. The page carries paging counters and a list of
 * results, and each result pairs one order header with its list of goods lines and an address
 * typed as Object. No method computes, validates or converts anything: every accessor reads or
 * writes exactly one field, so whoever fills an instance decides every value. Every nested type is
 * static, so each can be built alone (for example new OrderInfo.DataBean()), and callers walking
 * from getData() down to getResult() must handle null at every level.
 */
package com.dorsalix.emall.Model;

import java.io.Serializable;
import java.util.List;

/**
 * Outer holder of the response. Unlike every nested bean, it does not implement Serializable, so
 * passing an OrderInfo itself to ObjectOutputStream.writeObject throws NotSerializableException.
 * Because the nested classes are static they keep no hidden reference to an enclosing OrderInfo,
 * so a DataBean can still be serialized on its own.
 */
public class OrderInfo {

    /**
     * Plain int with no checks; it starts as 0, so an instance never given a code cannot be told
     * apart from one set to 0. Nothing in these classes maps particular values to success or
     * failure.
     */
    private int code;
    /**
     * Null until set and stored exactly as given, so an empty string and null stay distinct.
     */
    private String msg;
    /**
     * Null until setData is called. Every chain that starts here, such as getData().getResult(),
     * needs a null test first or it throws NullPointerException.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    /**
     * Returns null when no message was set; string concatenation with that null yields the four
     * characters "null" rather than an empty string.
     */
    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Overwrites without any check, so the last call wins and any int, negative ones included, is
     * kept.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Keeps the caller's object itself rather than a copy. Later changes made through that
     * reference show up here, and the previous DataBean is simply dropped from this holder while
     * any other code holding it keeps it unchanged.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A page of results plus its paging counters. As a Serializable class, Java serialization
     * writes every field, including the result list and each bean in it. That succeeds only if the
     * list implementation and every object reachable from it are serializable too. No
     * serialVersionUID is declared, so the JVM computes one from the class's structure; adding,
     * removing or retyping a field changes it, and bytes written before the change then fail to
     * read with InvalidClassException.
     */
    public static class DataBean implements Serializable {

        /**
         * The paging counters are stored exactly as set. Nothing here derives one from another or
         * checks that they agree, so setting total to 45 leaves pages, startRow and endRow at
         * whatever they held before, 0 if never set.
         */
        private int total;
        private int pageNum;
        private int pageSize;
        private int startRow;
        private int endRow;
        private int pages;
        /**
         * Kept as an opaque string; no code in these classes parses it or uses it to order the
         * result list.
         */
        private String orderBy;
        /**
         * Null until setResult. The type puts no limit on the list's size, and elements may be
         * null, so loops over it need a null test on each element as well as on the list.
         */
        private List<ResultBean> result;

        public int getTotal() {
            return total;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getEndRow() {
            return endRow;
        }

        public int getPages() {
            return pages;
        }

        public String getOrderBy() {
            return orderBy;
        }

        /**
         * Hands out the stored list itself, so adding or removing through the returned list
         * changes this DataBean's contents. A null list and an empty list are different states,
         * and a caller must handle both.
         */
        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * Like every DataBean setter, this assigns its argument directly: negative totals and
         * counts are accepted without complaint.
         */
        public void setTotal(int total) {
            this.total = total;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        /**
         * Zero and negative sizes are accepted. Code that divides by the stored value must guard
         * it, because int division such as total / pageSize with pageSize 0 throws
         * ArithmeticException.
         */
        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setOrderBy(String orderBy) {
            this.orderBy = orderBy;
        }

        /**
         * Keeps the caller's list rather than copying it, so later edits by the caller to that
         * same list are seen through getResult, and replacing the list here does not alter the old
         * one.
         */
        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * One entry of the result list: an order header, its goods lines and an address held as
         * Object. Serializing it also writes the address field, and that throws
         * NotSerializableException at runtime if the field holds an object whose class does not
         * implement Serializable; the compiler cannot catch this because the field's declared type
         * is Object.
         */
        public static class ResultBean implements Serializable {

            /**
             * Declared as Object, so the compiler accepts any value, null included. Readers must
             * test the runtime type, for example with instanceof, before casting, or a mismatch
             * only surfaces as ClassCastException at the cast.
             */
            private Object emallOrderAddress;
            /**
             * Single header for this result; null until set, so readers of any header value must
             * check it first.
             */
            private EmallOrderWithBLOBsBean emallOrderWithBLOBs;
            /**
             * Goods lines for this result, held by reference like the DataBean list. Nothing ties
             * the order number or id fields on the lines to those on the header, so whether they
             * agree depends entirely on whoever fills them.
             */
            private List<EmallOrderGoodsListBean> emallOrderGoodsList;

            /**
             * Returns exactly what was stored, with no conversion to any typed address object.
             */
            public Object getEmallOrderAddress() {
                return emallOrderAddress;
            }

            /**
             * Returns the header object itself; changing a field on it changes the order seen by
             * every holder of this ResultBean.
             */
            public EmallOrderWithBLOBsBean getEmallOrderWithBLOBs() {
                return emallOrderWithBLOBs;
            }

            /**
             * Returns the stored list itself, not a copy; it may be null even when the header is
             * set, because the two are filled independently.
             */
            public List<EmallOrderGoodsListBean> getEmallOrderGoodsList() {
                return emallOrderGoodsList;
            }

            /**
             * Any object, including null, is accepted, so a value of the wrong type is only
             * noticed when some reader casts it.
             */
            public void setEmallOrderAddress(Object emallOrderAddress) {
                this.emallOrderAddress = emallOrderAddress;
            }

            public void setEmallOrderWithBLOBs(EmallOrderWithBLOBsBean emallOrderWithBLOBs) {
                this.emallOrderWithBLOBs = emallOrderWithBLOBs;
            }

            /**
             * Stores the caller's list reference; later edits to that list by the caller change
             * this result's lines too.
             */
            public void setEmallOrderGoodsList(List<EmallOrderGoodsListBean> emallOrderGoodsList) {
                this.emallOrderGoodsList = emallOrderGoodsList;
            }

            /**
             * Flat record of one order header whose fields mix String, int, long and double. Every
             * accessor is a plain read or write of its one matching field, with no formatting or
             * parsing. Accessor names mirror the field spellings exactly, so property names
             * derived from them match the field names, pOrdernumber being the one exception.
             * Values that look related are often typed differently; for example orderTime and
             * paymentTime are String while messageTime, refundTime and rejectTime are long, so
             * comparing or sorting across them needs explicit conversion that this class does not
             * supply.
             */
            public static class EmallOrderWithBLOBsBean implements Serializable {

                /**
                 * Primitive fields such as this one can never be null. A value that was never set
                 * reads as 0 or 0.0, which a reader cannot tell from a real zero.
                 */
                private int orderPointscounts;
                /**
                 * Status-like fields come in both forms here: ticketStatus, confirmDepositState,
                 * summaryState and supplierPayState are int, while returnState, orderState,
                 * refundState and invoiceStatus are String. No constants or checks restrict which
                 * values either form may hold.
                 */
                private int ticketStatus;
                /**
                 * Amounts in this bean are double, which is binary floating point: 0.1 + 0.2
                 * evaluates to 0.30000000000000004. Exact equality checks on sums of these fields
                 * can therefore fail, and rounding or BigDecimal is needed wherever exact decimal
                 * results matter.
                 */
                private double voucherPrice;
                /**
                 * Typed String here but int in the goods bean. Copying between the two needs
                 * Integer.parseInt or String.valueOf, and parseInt throws NumberFormatException on
                 * null, empty or non-numeric text.
                 */
                private String returnState;
                /**
                 * Free-form String. Comparisons with expected values must use equals rather than
                 * ==, because two equal strings built at different times are usually different
                 * objects.
                 */
                private String orderState;
                private int confirmDepositState;
                private String paterSupplierOrderid;
                private String payMsg;
                /**
                 * A double of the same name also exists on each goods line. No code here sums line
                 * values into this header value or checks that they match.
                 */
                private double orderNakedprice;
                private String shipTime;
                private String buyUserEmaill;
                private int invoiceId;
                private String qrcode;
                private String invoiceTaxNumber;
                private String payOrdernumber;
                private String ordernumber;
                private String paymengCode;
                private String userParentUsername;
                private String orderTime;
                /**
                 * One of several independent double amounts: amount, orderAmount, orderPrice and
                 * orderGwPrice are all stored separately, and none is computed from another.
                 */
                private double amount;
                private String goodsTimeExplain;
                private int summaryState;
                /**
                 * One of the long-typed time fields. The class attaches no unit or epoch to it, so
                 * any conversion to a date depends on what the producer put here.
                 */
                private long messageTime;
                private String orderCanceltime;
                private double orderPrice;
                /**
                 * The accessors for this field are getPOrdernumber and setPOrdernumber. java.beans
                 * introspection keeps the derived name as POrdernumber, because its first two
                 * letters are uppercase, so a tool that matches by property name and one that
                 * matches by field name see different keys for this value.
                 */
                private String pOrdernumber;
                private int saleUserid;
                private String cartid;
                private String refundState;
                private String buyUsername;
                private String groupid;
                private String imageFiles;
                private String orderReserveed3;
                private String invoiceMail;
                private int tuotouState;
                private String orderReserveed2;
                private String invoiceInfo;
                private int groupcount;
                private String invoiceType;
                private String buyUsercompanyname;
                private String signOnlineName;
                private String outPaymentCode;
                private String shipRemark;
                private String deliverExplain;
                private String signUnderlineName;
                private String bundlingExplain;
                private String storename;
                private String invoicePhone;
                /**
                 * Stored as int while the price and amount fields are double, so it cannot hold a
                 * fraction; casting a double into it drops the fraction, for example (int) 12.99
                 * gives 12.
                 */
                private int cartMoney;
                private String shipCompanyId;
                private String signOnlineId;
                /**
                 * Held as a String while payMethod is an int. Both are kept side by side, and
                 * nothing here derives one from the other or checks that they agree.
                 */
                private String orderPayMethod;
                private int bundlingid;
                private String orderType;
                private String pdfFile;
                private int buyUserid;
                private String orderReserveed1;
                private String invoiceRaisedType;
                private String shipType;
                /**
                 * Held as one String. Any list or structure inside it is not split or parsed by
                 * this class.
                 */
                private String skuids;
                private double returnAmount;
                private String invoiceRaised;
                private String evalusaleStatus;
                /**
                 * Stored as int while orderid is long, so the two cover different ranges even
                 * though both are ids of orders.
                 */
                private int mainorderId;
                private String shipNumber;
                private String evalusaleTime;
                private String paymentname;
                private double shipPrice;
                /**
                 * Typed long here, while the goods bean's orderId is an int. Narrowing with a cast
                 * wraps silently: 2147483648L cast to int becomes -2147483648, so a large header
                 * id would not survive being copied into a line.
                 */
                private long orderid;
                /**
                 * Kept apart from the ResultBean's address object. Nothing here looks that object
                 * up by this id or checks that the two agree.
                 */
                private int addressid;
                private double refundAmount;
                private int payMethod;
                private String evaluationStatus;
                private double signOnlinePrice;
                private String evaluationTime;
                private String voucherid;
                private int invoiceRecordId;
                private int supplierPayState;
                private String skuGoodsBody;
                private String mesgReturn;
                private String orderRemarkName;
                private String orderInvalidTime;
                private String returnType;
                private String orderInvoice;
                private String skuGoodsNum;
                private String voucherCode;
                private String paymentDirect;
                private String invoiceStatus;
                private String paymentTime;
                /**
                 * returnGoodsTime, supplierorderTime, rejectTime and refundTime are long, while
                 * orderCanceltime, orderFinshedTime and most other times in this bean are String.
                 * Code that formats or compares times must handle both representations.
                 */
                private long returnGoodsTime;
                private long supplierorderTime;
                private long rejectTime;
                private String outOrdernumber;
                private int mansongid;
                private String orderVateTime;
                private String mesgInfo;
                private String mesgStatus;
                private int extend;
                private String orderMessage;
                private double orderGwPrice;
                private String rechargeOnlineNum;
                private String orderParam2;
                private String paymentid;
                private String orderParam1;
                /**
                 * An int of the same name sits on each goods line. Nothing here adds the line
                 * values into this header value.
                 */
                private int integralCount;
                private int goodsTimeid;
                private int orderRemarkId;
                private double orderAmount;
                private String mesgType;
                private String supplierorderState;
                private int orderCount;
                private String orderFinshedTime;
                private String cardRecharType;
                private String orderRemark;
                private int orderDel;
                private int storeid;
                private String supplierOrderid;
                private double signUnderlinePrice;
                private long refundTime;
                private String buyUsertruename;
                private String cartType;
                private String orderRemarkTime;
                private String orderStatusRefurnTime;
                /**
                 * A header-level double; no code here totals the lines' orderTaxprice values into
                 * it or compares the two.
                 */
                private double orderTaxpricetotal;
                private String signUnderlineId;
                /**
                 * Shares its name and int type with the goods bean's field, but the two copies are
                 * set separately and can differ.
                 */
                private int userParentId;

                /**
                 * Each getter from here on returns its field unchanged, with no defaulting. String
                 * getters may return null, and numeric getters return 0 or 0.0 when nothing was
                 * set.
                 */
                public int getOrderPointscounts() {
                    return orderPointscounts;
                }

                public int getTicketStatus() {
                    return ticketStatus;
                }

                public double getVoucherPrice() {
                    return voucherPrice;
                }

                public String getReturnState() {
                    return returnState;
                }

                public String getOrderState() {
                    return orderState;
                }

                public int getConfirmDepositState() {
                    return confirmDepositState;
                }

                public String getPaterSupplierOrderid() {
                    return paterSupplierOrderid;
                }

                public String getPayMsg() {
                    return payMsg;
                }

                public double getOrderNakedprice() {
                    return orderNakedprice;
                }

                public String getShipTime() {
                    return shipTime;
                }

                public String getBuyUserEmaill() {
                    return buyUserEmaill;
                }

                public int getInvoiceId() {
                    return invoiceId;
                }

                public String getQrcode() {
                    return qrcode;
                }

                public String getInvoiceTaxNumber() {
                    return invoiceTaxNumber;
                }

                public String getPayOrdernumber() {
                    return payOrdernumber;
                }

                public String getOrdernumber() {
                    return ordernumber;
                }

                public String getPaymengCode() {
                    return paymengCode;
                }

                public String getUserParentUsername() {
                    return userParentUsername;
                }

                public String getOrderTime() {
                    return orderTime;
                }

                public double getAmount() {
                    return amount;
                }

                public String getGoodsTimeExplain() {
                    return goodsTimeExplain;
                }

                public int getSummaryState() {
                    return summaryState;
                }

                public long getMessageTime() {
                    return messageTime;
                }

                public String getOrderCanceltime() {
                    return orderCanceltime;
                }

                public double getOrderPrice() {
                    return orderPrice;
                }

                /**
                 * Part of the accessor pair whose derived property name, POrdernumber, differs
                 * from the field name.
                 */
                public String getPOrdernumber() {
                    return pOrdernumber;
                }

                public int getSaleUserid() {
                    return saleUserid;
                }

                public String getCartid() {
                    return cartid;
                }

                public String getRefundState() {
                    return refundState;
                }

                public String getBuyUsername() {
                    return buyUsername;
                }

                public String getGroupid() {
                    return groupid;
                }

                public String getImageFiles() {
                    return imageFiles;
                }

                public String getOrderReserveed3() {
                    return orderReserveed3;
                }

                public String getInvoiceMail() {
                    return invoiceMail;
                }

                public int getTuotouState() {
                    return tuotouState;
                }

                public String getOrderReserveed2() {
                    return orderReserveed2;
                }

                public String getInvoiceInfo() {
                    return invoiceInfo;
                }

                public int getGroupcount() {
                    return groupcount;
                }

                public String getInvoiceType() {
                    return invoiceType;
                }

                public String getBuyUsercompanyname() {
                    return buyUsercompanyname;
                }

                public String getSignOnlineName() {
                    return signOnlineName;
                }

                public String getOutPaymentCode() {
                    return outPaymentCode;
                }

                public String getShipRemark() {
                    return shipRemark;
                }

                public String getDeliverExplain() {
                    return deliverExplain;
                }

                public String getSignUnderlineName() {
                    return signUnderlineName;
                }

                public String getBundlingExplain() {
                    return bundlingExplain;
                }

                public String getStorename() {
                    return storename;
                }

                public String getInvoicePhone() {
                    return invoicePhone;
                }

                public int getCartMoney() {
                    return cartMoney;
                }

                public String getShipCompanyId() {
                    return shipCompanyId;
                }

                public String getSignOnlineId() {
                    return signOnlineId;
                }

                public String getOrderPayMethod() {
                    return orderPayMethod;
                }

                public int getBundlingid() {
                    return bundlingid;
                }

                public String getOrderType() {
                    return orderType;
                }

                public String getPdfFile() {
                    return pdfFile;
                }

                public int getBuyUserid() {
                    return buyUserid;
                }

                public String getOrderReserveed1() {
                    return orderReserveed1;
                }

                public String getInvoiceRaisedType() {
                    return invoiceRaisedType;
                }

                public String getShipType() {
                    return shipType;
                }

                public String getSkuids() {
                    return skuids;
                }

                public double getReturnAmount() {
                    return returnAmount;
                }

                public String getInvoiceRaised() {
                    return invoiceRaised;
                }

                public String getEvalusaleStatus() {
                    return evalusaleStatus;
                }

                public int getMainorderId() {
                    return mainorderId;
                }

                public String getShipNumber() {
                    return shipNumber;
                }

                public String getEvalusaleTime() {
                    return evalusaleTime;
                }

                public String getPaymentname() {
                    return paymentname;
                }

                public double getShipPrice() {
                    return shipPrice;
                }

                /**
                 * Returns the long id as is; callers storing it in an int must range-check it
                 * first to avoid the wrap-around.
                 */
                public long getOrderid() {
                    return orderid;
                }

                public int getAddressid() {
                    return addressid;
                }

                public double getRefundAmount() {
                    return refundAmount;
                }

                public int getPayMethod() {
                    return payMethod;
                }

                public String getEvaluationStatus() {
                    return evaluationStatus;
                }

                public double getSignOnlinePrice() {
                    return signOnlinePrice;
                }

                public String getEvaluationTime() {
                    return evaluationTime;
                }

                public String getVoucherid() {
                    return voucherid;
                }

                public int getInvoiceRecordId() {
                    return invoiceRecordId;
                }

                public int getSupplierPayState() {
                    return supplierPayState;
                }

                public String getSkuGoodsBody() {
                    return skuGoodsBody;
                }

                public String getMesgReturn() {
                    return mesgReturn;
                }

                public String getOrderRemarkName() {
                    return orderRemarkName;
                }

                public String getOrderInvalidTime() {
                    return orderInvalidTime;
                }

                public String getReturnType() {
                    return returnType;
                }

                public String getOrderInvoice() {
                    return orderInvoice;
                }

                public String getSkuGoodsNum() {
                    return skuGoodsNum;
                }

                public String getVoucherCode() {
                    return voucherCode;
                }

                public String getPaymentDirect() {
                    return paymentDirect;
                }

                public String getInvoiceStatus() {
                    return invoiceStatus;
                }

                public String getPaymentTime() {
                    return paymentTime;
                }

                public long getReturnGoodsTime() {
                    return returnGoodsTime;
                }

                public long getSupplierorderTime() {
                    return supplierorderTime;
                }

                public long getRejectTime() {
                    return rejectTime;
                }

                public String getOutOrdernumber() {
                    return outOrdernumber;
                }

                public int getMansongid() {
                    return mansongid;
                }

                public String getOrderVateTime() {
                    return orderVateTime;
                }

                public String getMesgInfo() {
                    return mesgInfo;
                }

                public String getMesgStatus() {
                    return mesgStatus;
                }

                public int getExtend() {
                    return extend;
                }

                public String getOrderMessage() {
                    return orderMessage;
                }

                public double getOrderGwPrice() {
                    return orderGwPrice;
                }

                public String getRechargeOnlineNum() {
                    return rechargeOnlineNum;
                }

                public String getOrderParam2() {
                    return orderParam2;
                }

                public String getPaymentid() {
                    return paymentid;
                }

                public String getOrderParam1() {
                    return orderParam1;
                }

                public int getIntegralCount() {
                    return integralCount;
                }

                public int getGoodsTimeid() {
                    return goodsTimeid;
                }

                public int getOrderRemarkId() {
                    return orderRemarkId;
                }

                public double getOrderAmount() {
                    return orderAmount;
                }

                public String getMesgType() {
                    return mesgType;
                }

                public String getSupplierorderState() {
                    return supplierorderState;
                }

                public int getOrderCount() {
                    return orderCount;
                }

                public String getOrderFinshedTime() {
                    return orderFinshedTime;
                }

                public String getCardRecharType() {
                    return cardRecharType;
                }

                public String getOrderRemark() {
                    return orderRemark;
                }

                public int getOrderDel() {
                    return orderDel;
                }

                public int getStoreid() {
                    return storeid;
                }

                public String getSupplierOrderid() {
                    return supplierOrderid;
                }

                public double getSignUnderlinePrice() {
                    return signUnderlinePrice;
                }

                public long getRefundTime() {
                    return refundTime;
                }

                public String getBuyUsertruename() {
                    return buyUsertruename;
                }

                public String getCartType() {
                    return cartType;
                }

                public String getOrderRemarkTime() {
                    return orderRemarkTime;
                }

                public String getOrderStatusRefurnTime() {
                    return orderStatusRefurnTime;
                }

                public double getOrderTaxpricetotal() {
                    return orderTaxpricetotal;
                }

                public String getSignUnderlineId() {
                    return signUnderlineId;
                }

                public int getUserParentId() {
                    return userParentId;
                }

                /**
                 * Each setter from here on assigns its argument directly, with no range check,
                 * trimming or null test, so negative counts, empty strings and null are all stored
                 * exactly as given.
                 */
                public void setOrderPointscounts(int orderPointscounts) {
                    this.orderPointscounts = orderPointscounts;
                }

                public void setTicketStatus(int ticketStatus) {
                    this.ticketStatus = ticketStatus;
                }

                public void setVoucherPrice(double voucherPrice) {
                    this.voucherPrice = voucherPrice;
                }

                public void setReturnState(String returnState) {
                    this.returnState = returnState;
                }

                public void setOrderState(String orderState) {
                    this.orderState = orderState;
                }

                public void setConfirmDepositState(int confirmDepositState) {
                    this.confirmDepositState = confirmDepositState;
                }

                public void setPaterSupplierOrderid(String paterSupplierOrderid) {
                    this.paterSupplierOrderid = paterSupplierOrderid;
                }

                public void setPayMsg(String payMsg) {
                    this.payMsg = payMsg;
                }

                public void setOrderNakedprice(double orderNakedprice) {
                    this.orderNakedprice = orderNakedprice;
                }

                public void setShipTime(String shipTime) {
                    this.shipTime = shipTime;
                }

                public void setBuyUserEmaill(String buyUserEmaill) {
                    this.buyUserEmaill = buyUserEmaill;
                }

                public void setInvoiceId(int invoiceId) {
                    this.invoiceId = invoiceId;
                }

                public void setQrcode(String qrcode) {
                    this.qrcode = qrcode;
                }

                public void setInvoiceTaxNumber(String invoiceTaxNumber) {
                    this.invoiceTaxNumber = invoiceTaxNumber;
                }

                public void setPayOrdernumber(String payOrdernumber) {
                    this.payOrdernumber = payOrdernumber;
                }

                public void setOrdernumber(String ordernumber) {
                    this.ordernumber = ordernumber;
                }

                public void setPaymengCode(String paymengCode) {
                    this.paymengCode = paymengCode;
                }

                public void setUserParentUsername(String userParentUsername) {
                    this.userParentUsername = userParentUsername;
                }

                public void setOrderTime(String orderTime) {
                    this.orderTime = orderTime;
                }

                /**
                 * Accepts any double, including negative values, NaN and infinities; nothing here
                 * keeps it consistent with orderAmount or orderPrice.
                 */
                public void setAmount(double amount) {
                    this.amount = amount;
                }

                public void setGoodsTimeExplain(String goodsTimeExplain) {
                    this.goodsTimeExplain = goodsTimeExplain;
                }

                public void setSummaryState(int summaryState) {
                    this.summaryState = summaryState;
                }

                public void setMessageTime(long messageTime) {
                    this.messageTime = messageTime;
                }

                public void setOrderCanceltime(String orderCanceltime) {
                    this.orderCanceltime = orderCanceltime;
                }

                public void setOrderPrice(double orderPrice) {
                    this.orderPrice = orderPrice;
                }

                public void setPOrdernumber(String pOrdernumber) {
                    this.pOrdernumber = pOrdernumber;
                }

                public void setSaleUserid(int saleUserid) {
                    this.saleUserid = saleUserid;
                }

                public void setCartid(String cartid) {
                    this.cartid = cartid;
                }

                public void setRefundState(String refundState) {
                    this.refundState = refundState;
                }

                public void setBuyUsername(String buyUsername) {
                    this.buyUsername = buyUsername;
                }

                public void setGroupid(String groupid) {
                    this.groupid = groupid;
                }

                public void setImageFiles(String imageFiles) {
                    this.imageFiles = imageFiles;
                }

                public void setOrderReserveed3(String orderReserveed3) {
                    this.orderReserveed3 = orderReserveed3;
                }

                public void setInvoiceMail(String invoiceMail) {
                    this.invoiceMail = invoiceMail;
                }

                public void setTuotouState(int tuotouState) {
                    this.tuotouState = tuotouState;
                }

                public void setOrderReserveed2(String orderReserveed2) {
                    this.orderReserveed2 = orderReserveed2;
                }

                public void setInvoiceInfo(String invoiceInfo) {
                    this.invoiceInfo = invoiceInfo;
                }

                public void setGroupcount(int groupcount) {
                    this.groupcount = groupcount;
                }

                public void setInvoiceType(String invoiceType) {
                    this.invoiceType = invoiceType;
                }

                public void setBuyUsercompanyname(String buyUsercompanyname) {
                    this.buyUsercompanyname = buyUsercompanyname;
                }

                public void setSignOnlineName(String signOnlineName) {
                    this.signOnlineName = signOnlineName;
                }

                public void setOutPaymentCode(String outPaymentCode) {
                    this.outPaymentCode = outPaymentCode;
                }

                public void setShipRemark(String shipRemark) {
                    this.shipRemark = shipRemark;
                }

                public void setDeliverExplain(String deliverExplain) {
                    this.deliverExplain = deliverExplain;
                }

                public void setSignUnderlineName(String signUnderlineName) {
                    this.signUnderlineName = signUnderlineName;
                }

                public void setBundlingExplain(String bundlingExplain) {
                    this.bundlingExplain = bundlingExplain;
                }

                public void setStorename(String storename) {
                    this.storename = storename;
                }

                public void setInvoicePhone(String invoicePhone) {
                    this.invoicePhone = invoicePhone;
                }

                public void setCartMoney(int cartMoney) {
                    this.cartMoney = cartMoney;
                }

                public void setShipCompanyId(String shipCompanyId) {
                    this.shipCompanyId = shipCompanyId;
                }

                public void setSignOnlineId(String signOnlineId) {
                    this.signOnlineId = signOnlineId;
                }

                public void setOrderPayMethod(String orderPayMethod) {
                    this.orderPayMethod = orderPayMethod;
                }

                public void setBundlingid(int bundlingid) {
                    this.bundlingid = bundlingid;
                }

                public void setOrderType(String orderType) {
                    this.orderType = orderType;
                }

                public void setPdfFile(String pdfFile) {
                    this.pdfFile = pdfFile;
                }

                public void setBuyUserid(int buyUserid) {
                    this.buyUserid = buyUserid;
                }

                public void setOrderReserveed1(String orderReserveed1) {
                    this.orderReserveed1 = orderReserveed1;
                }

                public void setInvoiceRaisedType(String invoiceRaisedType) {
                    this.invoiceRaisedType = invoiceRaisedType;
                }

                public void setShipType(String shipType) {
                    this.shipType = shipType;
                }

                public void setSkuids(String skuids) {
                    this.skuids = skuids;
                }

                public void setReturnAmount(double returnAmount) {
                    this.returnAmount = returnAmount;
                }

                public void setInvoiceRaised(String invoiceRaised) {
                    this.invoiceRaised = invoiceRaised;
                }

                public void setEvalusaleStatus(String evalusaleStatus) {
                    this.evalusaleStatus = evalusaleStatus;
                }

                public void setMainorderId(int mainorderId) {
                    this.mainorderId = mainorderId;
                }

                public void setShipNumber(String shipNumber) {
                    this.shipNumber = shipNumber;
                }

                public void setEvalusaleTime(String evalusaleTime) {
                    this.evalusaleTime = evalusaleTime;
                }

                public void setPaymentname(String paymentname) {
                    this.paymentname = paymentname;
                }

                public void setShipPrice(double shipPrice) {
                    this.shipPrice = shipPrice;
                }

                /**
                 * Accepts the full long range; nothing checks it against mainorderId or against
                 * the order ids on the goods lines.
                 */
                public void setOrderid(long orderid) {
                    this.orderid = orderid;
                }

                public void setAddressid(int addressid) {
                    this.addressid = addressid;
                }

                public void setRefundAmount(double refundAmount) {
                    this.refundAmount = refundAmount;
                }

                public void setPayMethod(int payMethod) {
                    this.payMethod = payMethod;
                }

                public void setEvaluationStatus(String evaluationStatus) {
                    this.evaluationStatus = evaluationStatus;
                }

                public void setSignOnlinePrice(double signOnlinePrice) {
                    this.signOnlinePrice = signOnlinePrice;
                }

                public void setEvaluationTime(String evaluationTime) {
                    this.evaluationTime = evaluationTime;
                }

                public void setVoucherid(String voucherid) {
                    this.voucherid = voucherid;
                }

                public void setInvoiceRecordId(int invoiceRecordId) {
                    this.invoiceRecordId = invoiceRecordId;
                }

                public void setSupplierPayState(int supplierPayState) {
                    this.supplierPayState = supplierPayState;
                }

                public void setSkuGoodsBody(String skuGoodsBody) {
                    this.skuGoodsBody = skuGoodsBody;
                }

                public void setMesgReturn(String mesgReturn) {
                    this.mesgReturn = mesgReturn;
                }

                public void setOrderRemarkName(String orderRemarkName) {
                    this.orderRemarkName = orderRemarkName;
                }

                public void setOrderInvalidTime(String orderInvalidTime) {
                    this.orderInvalidTime = orderInvalidTime;
                }

                public void setReturnType(String returnType) {
                    this.returnType = returnType;
                }

                public void setOrderInvoice(String orderInvoice) {
                    this.orderInvoice = orderInvoice;
                }

                public void setSkuGoodsNum(String skuGoodsNum) {
                    this.skuGoodsNum = skuGoodsNum;
                }

                public void setVoucherCode(String voucherCode) {
                    this.voucherCode = voucherCode;
                }

                public void setPaymentDirect(String paymentDirect) {
                    this.paymentDirect = paymentDirect;
                }

                public void setInvoiceStatus(String invoiceStatus) {
                    this.invoiceStatus = invoiceStatus;
                }

                public void setPaymentTime(String paymentTime) {
                    this.paymentTime = paymentTime;
                }

                /**
                 * Stores the raw long; 0 is accepted and is also what the field holds when never
                 * set, so the two cases look the same to readers.
                 */
                public void setReturnGoodsTime(long returnGoodsTime) {
                    this.returnGoodsTime = returnGoodsTime;
                }

                public void setSupplierorderTime(long supplierorderTime) {
                    this.supplierorderTime = supplierorderTime;
                }

                public void setRejectTime(long rejectTime) {
                    this.rejectTime = rejectTime;
                }

                public void setOutOrdernumber(String outOrdernumber) {
                    this.outOrdernumber = outOrdernumber;
                }

                public void setMansongid(int mansongid) {
                    this.mansongid = mansongid;
                }

                public void setOrderVateTime(String orderVateTime) {
                    this.orderVateTime = orderVateTime;
                }

                public void setMesgInfo(String mesgInfo) {
                    this.mesgInfo = mesgInfo;
                }

                public void setMesgStatus(String mesgStatus) {
                    this.mesgStatus = mesgStatus;
                }

                public void setExtend(int extend) {
                    this.extend = extend;
                }

                public void setOrderMessage(String orderMessage) {
                    this.orderMessage = orderMessage;
                }

                public void setOrderGwPrice(double orderGwPrice) {
                    this.orderGwPrice = orderGwPrice;
                }

                public void setRechargeOnlineNum(String rechargeOnlineNum) {
                    this.rechargeOnlineNum = rechargeOnlineNum;
                }

                public void setOrderParam2(String orderParam2) {
                    this.orderParam2 = orderParam2;
                }

                public void setPaymentid(String paymentid) {
                    this.paymentid = paymentid;
                }

                public void setOrderParam1(String orderParam1) {
                    this.orderParam1 = orderParam1;
                }

                public void setIntegralCount(int integralCount) {
                    this.integralCount = integralCount;
                }

                public void setGoodsTimeid(int goodsTimeid) {
                    this.goodsTimeid = goodsTimeid;
                }

                public void setOrderRemarkId(int orderRemarkId) {
                    this.orderRemarkId = orderRemarkId;
                }

                /**
                 * Overwrites the amount without recomputing anything else, so related fields such
                 * as orderPrice keep their old values until set too.
                 */
                public void setOrderAmount(double orderAmount) {
                    this.orderAmount = orderAmount;
                }

                public void setMesgType(String mesgType) {
                    this.mesgType = mesgType;
                }

                public void setSupplierorderState(String supplierorderState) {
                    this.supplierorderState = supplierorderState;
                }

                public void setOrderCount(int orderCount) {
                    this.orderCount = orderCount;
                }

                public void setOrderFinshedTime(String orderFinshedTime) {
                    this.orderFinshedTime = orderFinshedTime;
                }

                public void setCardRecharType(String cardRecharType) {
                    this.cardRecharType = cardRecharType;
                }

                public void setOrderRemark(String orderRemark) {
                    this.orderRemark = orderRemark;
                }

                public void setOrderDel(int orderDel) {
                    this.orderDel = orderDel;
                }

                public void setStoreid(int storeid) {
                    this.storeid = storeid;
                }

                public void setSupplierOrderid(String supplierOrderid) {
                    this.supplierOrderid = supplierOrderid;
                }

                public void setSignUnderlinePrice(double signUnderlinePrice) {
                    this.signUnderlinePrice = signUnderlinePrice;
                }

                public void setRefundTime(long refundTime) {
                    this.refundTime = refundTime;
                }

                public void setBuyUsertruename(String buyUsertruename) {
                    this.buyUsertruename = buyUsertruename;
                }

                public void setCartType(String cartType) {
                    this.cartType = cartType;
                }

                public void setOrderRemarkTime(String orderRemarkTime) {
                    this.orderRemarkTime = orderRemarkTime;
                }

                public void setOrderStatusRefurnTime(String orderStatusRefurnTime) {
                    this.orderStatusRefurnTime = orderStatusRefurnTime;
                }

                public void setOrderTaxpricetotal(double orderTaxpricetotal) {
                    this.orderTaxpricetotal = orderTaxpricetotal;
                }

                public void setSignUnderlineId(String signUnderlineId) {
                    this.signUnderlineId = signUnderlineId;
                }

                public void setUserParentId(int userParentId) {
                    this.userParentId = userParentId;
                }
            }

            /**
             * One goods line of a result. Many field names repeat ones on the order header
             * (cartid, storename, cardRecharType, orderTime, signOnlineId and others), but the two
             * beans keep separate copies that nothing here synchronises. A few also differ in type
             * or spelling: returnState is int here, orderId is an int against the header's long
             * orderid, and storeId matches the header's storeid only apart from letter case.
             */
            public static class EmallOrderGoodsListBean implements Serializable {

                /**
                 * Reached through getPOrder and setPOrder. java.beans introspection names this
                 * property POrder, not pOrder, so field-based and accessor-based mapping see
                 * different keys.
                 */
                private String pOrder;
                private int billingId;
                private String goodsSku;
                private String localSku;
                private String packageNumber;
                private String secondClass;
                private String thirdClass;
                /**
                 * Stored as int while goodsTaxprice and orderTaxprice are double. No code here
                 * computes any one of these from the others.
                 */
                private int goodsTax;
                private int userParentId;
                private double goodsNakedprice;
                private double orderNakedprice;
                private double orderTaxprice;
                private String returnNum;
                /**
                 * An int here, whereas the header's returnState is a String, so the same name
                 * cannot be copied across without conversion.
                 */
                private int returnState;
                private String cartType;
                private String supplierOrderid;
                private String userParentUser;
                private String storename;
                private double goodsTaxprice;
                private int storeId;
                private String orderItemid;
                private double xyPrice;
                private String outOrderNumber;
                private String userName;
                private int orderGoodsId;
                private int userId;
                private String returnType;
                private String goodsImg;
                private String goodsUnit;
                /**
                 * No line total is computed here. goodsPrice, goodsNum and orderPrice are
                 * independent fields, so with goodsPrice 2.5 and goodsNum 4, orderPrice still
                 * holds whatever was set rather than 10.0.
                 */
                private double goodsPrice;
                private int reconciliationId;
                /**
                 * An int rather than a boolean, so any value is accepted. The class defines no
                 * meaning for particular values.
                 */
                private int canReturn;
                private String signUnderlineName;
                private String orderTime;
                private double signUnderlineNum;
                private String signUnderlineId;
                private double orderPrice;
                private String orderNumber;
                private String goodsName;
                private String addTime;
                private String buyUsercompanyname;
                private String buyUsertruename;
                private String cardRecharType;
                private String cartid;
                private String firstClass;
                private int goodsId;
                /**
                 * goodsNum and goodsReturnnum are int while returnNum is a String, so arithmetic
                 * involving returnNum needs parsing first. Nothing here keeps goodsReturnnum at or
                 * below goodsNum.
                 */
                private int goodsNum;
                private int goodsReturnnum;
                private String goodsType;
                private int integralCount;
                private int invoice;
                private int invoiceId;
                /**
                 * Long-typed time like several on the header, while orderTime and addTime on this
                 * line are String.
                 */
                private long mesgTime;
                /**
                 * An int, so it holds at most 2147483647, below the header's long orderid range.
                 */
                private int orderId;
                private int payMethod;
                private String rechargeOnlineNum;
                private String reconciliationState;
                private String remark;
                private String signOnlineId;
                private String signOnlineName;
                private double signOnlineNum;
                private double signOnlinePrice;
                private double signUnderlinePrice;
                private int specId;
                private String specInfo;
                private String stapleSku;
                private String staplesParm;
                private String staplesState;
                /**
                 * The only public field in these classes and the only one with no getter or
                 * setter, so code reads and writes it directly. Tools that find properties through
                 * accessors do not see it, while ones that read public fields do. It is not
                 * transient, so its value is written whenever this bean is serialized.
                 */
                public String strError;

                /**
                 * As on the header, each getter returns its field untouched. The String getters
                 * can return null when unset, and the numeric ones return 0 or 0.0.
                 */
                public String getPOrder() {
                    return pOrder;
                }

                public int getBillingId() {
                    return billingId;
                }

                public String getGoodsSku() {
                    return goodsSku;
                }

                public String getLocalSku() {
                    return localSku;
                }

                public String getPackageNumber() {
                    return packageNumber;
                }

                public String getSecondClass() {
                    return secondClass;
                }

                public String getThirdClass() {
                    return thirdClass;
                }

                public int getGoodsTax() {
                    return goodsTax;
                }

                public int getUserParentId() {
                    return userParentId;
                }

                public double getGoodsNakedprice() {
                    return goodsNakedprice;
                }

                public double getOrderNakedprice() {
                    return orderNakedprice;
                }

                public double getOrderTaxprice() {
                    return orderTaxprice;
                }

                public String getReturnNum() {
                    return returnNum;
                }

                public int getReturnState() {
                    return returnState;
                }

                public String getCartType() {
                    return cartType;
                }

                public String getSupplierOrderid() {
                    return supplierOrderid;
                }

                public String getUserParentUser() {
                    return userParentUser;
                }

                public String getStorename() {
                    return storename;
                }

                public double getGoodsTaxprice() {
                    return goodsTaxprice;
                }

                public int getStoreId() {
                    return storeId;
                }

                public String getOrderItemid() {
                    return orderItemid;
                }

                /**
                 * Returns the stored double as is; like the other prices here it is subject to
                 * binary floating-point rounding.
                 */
                public double getXyPrice() {
                    return xyPrice;
                }

                public String getOutOrderNumber() {
                    return outOrderNumber;
                }

                public String getUserName() {
                    return userName;
                }

                public int getOrderGoodsId() {
                    return orderGoodsId;
                }

                public int getUserId() {
                    return userId;
                }

                public String getReturnType() {
                    return returnType;
                }

                public String getGoodsImg() {
                    return goodsImg;
                }

                public String getGoodsUnit() {
                    return goodsUnit;
                }

                public double getGoodsPrice() {
                    return goodsPrice;
                }

                public int getReconciliationId() {
                    return reconciliationId;
                }

                public int getCanReturn() {
                    return canReturn;
                }

                public String getSignUnderlineName() {
                    return signUnderlineName;
                }

                public String getOrderTime() {
                    return orderTime;
                }

                public double getSignUnderlineNum() {
                    return signUnderlineNum;
                }

                public String getSignUnderlineId() {
                    return signUnderlineId;
                }

                public double getOrderPrice() {
                    return orderPrice;
                }

                public String getOrderNumber() {
                    return orderNumber;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getAddTime() {
                    return addTime;
                }

                public String getBuyUsercompanyname() {
                    return buyUsercompanyname;
                }

                public String getBuyUsertruename() {
                    return buyUsertruename;
                }

                public String getCardRecharType() {
                    return cardRecharType;
                }

                public String getCartid() {
                    return cartid;
                }

                public String getFirstClass() {
                    return firstClass;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public int getGoodsNum() {
                    return goodsNum;
                }

                public int getGoodsReturnnum() {
                    return goodsReturnnum;
                }

                public String getGoodsType() {
                    return goodsType;
                }

                public int getIntegralCount() {
                    return integralCount;
                }

                public int getInvoice() {
                    return invoice;
                }

                public int getInvoiceId() {
                    return invoiceId;
                }

                public long getMesgTime() {
                    return mesgTime;
                }

                public int getOrderId() {
                    return orderId;
                }

                public int getPayMethod() {
                    return payMethod;
                }

                public String getRechargeOnlineNum() {
                    return rechargeOnlineNum;
                }

                public String getReconciliationState() {
                    return reconciliationState;
                }

                public String getRemark() {
                    return remark;
                }

                public String getSignOnlineId() {
                    return signOnlineId;
                }

                public String getSignOnlineName() {
                    return signOnlineName;
                }

                public double getSignOnlineNum() {
                    return signOnlineNum;
                }

                public double getSignOnlinePrice() {
                    return signOnlinePrice;
                }

                public double getSignUnderlinePrice() {
                    return signUnderlinePrice;
                }

                public int getSpecId() {
                    return specId;
                }

                public String getSpecInfo() {
                    return specInfo;
                }

                public String getStapleSku() {
                    return stapleSku;
                }

                public String getStaplesParm() {
                    return staplesParm;
                }

                public String getStaplesState() {
                    return staplesState;
                }

                /**
                 * Each setter from here on assigns without validation. setGoodsNum(-1) or
                 * setGoodsPrice(Double.NaN) are stored as is, and once NaN is stored every <, > or
                 * == comparison with it is false.
                 */
                public void setPOrder(String pOrder) {
                    this.pOrder = pOrder;
                }

                public void setBillingId(int billingId) {
                    this.billingId = billingId;
                }

                public void setGoodsSku(String goodsSku) {
                    this.goodsSku = goodsSku;
                }

                public void setLocalSku(String localSku) {
                    this.localSku = localSku;
                }

                public void setPackageNumber(String packageNumber) {
                    this.packageNumber = packageNumber;
                }

                public void setSecondClass(String secondClass) {
                    this.secondClass = secondClass;
                }

                public void setThirdClass(String thirdClass) {
                    this.thirdClass = thirdClass;
                }

                public void setGoodsTax(int goodsTax) {
                    this.goodsTax = goodsTax;
                }

                public void setUserParentId(int userParentId) {
                    this.userParentId = userParentId;
                }

                public void setGoodsNakedprice(double goodsNakedprice) {
                    this.goodsNakedprice = goodsNakedprice;
                }

                public void setOrderNakedprice(double orderNakedprice) {
                    this.orderNakedprice = orderNakedprice;
                }

                public void setOrderTaxprice(double orderTaxprice) {
                    this.orderTaxprice = orderTaxprice;
                }

                public void setReturnNum(String returnNum) {
                    this.returnNum = returnNum;
                }

                public void setReturnState(int returnState) {
                    this.returnState = returnState;
                }

                public void setCartType(String cartType) {
                    this.cartType = cartType;
                }

                public void setSupplierOrderid(String supplierOrderid) {
                    this.supplierOrderid = supplierOrderid;
                }

                public void setUserParentUser(String userParentUser) {
                    this.userParentUser = userParentUser;
                }

                public void setStorename(String storename) {
                    this.storename = storename;
                }

                public void setGoodsTaxprice(double goodsTaxprice) {
                    this.goodsTaxprice = goodsTaxprice;
                }

                public void setStoreId(int storeId) {
                    this.storeId = storeId;
                }

                public void setOrderItemid(String orderItemid) {
                    this.orderItemid = orderItemid;
                }

                public void setXyPrice(double xyPrice) {
                    this.xyPrice = xyPrice;
                }

                public void setOutOrderNumber(String outOrderNumber) {
                    this.outOrderNumber = outOrderNumber;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public void setOrderGoodsId(int orderGoodsId) {
                    this.orderGoodsId = orderGoodsId;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                public void setReturnType(String returnType) {
                    this.returnType = returnType;
                }

                public void setGoodsImg(String goodsImg) {
                    this.goodsImg = goodsImg;
                }

                public void setGoodsUnit(String goodsUnit) {
                    this.goodsUnit = goodsUnit;
                }

                public void setGoodsPrice(double goodsPrice) {
                    this.goodsPrice = goodsPrice;
                }

                public void setReconciliationId(int reconciliationId) {
                    this.reconciliationId = reconciliationId;
                }

                public void setCanReturn(int canReturn) {
                    this.canReturn = canReturn;
                }

                public void setSignUnderlineName(String signUnderlineName) {
                    this.signUnderlineName = signUnderlineName;
                }

                public void setOrderTime(String orderTime) {
                    this.orderTime = orderTime;
                }

                public void setSignUnderlineNum(double signUnderlineNum) {
                    this.signUnderlineNum = signUnderlineNum;
                }

                public void setSignUnderlineId(String signUnderlineId) {
                    this.signUnderlineId = signUnderlineId;
                }

                public void setOrderPrice(double orderPrice) {
                    this.orderPrice = orderPrice;
                }

                public void setOrderNumber(String orderNumber) {
                    this.orderNumber = orderNumber;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public void setAddTime(String addTime) {
                    this.addTime = addTime;
                }

                public void setBuyUsercompanyname(String buyUsercompanyname) {
                    this.buyUsercompanyname = buyUsercompanyname;
                }

                public void setBuyUsertruename(String buyUsertruename) {
                    this.buyUsertruename = buyUsertruename;
                }

                public void setCardRecharType(String cardRecharType) {
                    this.cardRecharType = cardRecharType;
                }

                public void setCartid(String cartid) {
                    this.cartid = cartid;
                }

                public void setFirstClass(String firstClass) {
                    this.firstClass = firstClass;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                /**
                 * Negative and zero counts are accepted. No line total or header count is updated
                 * when this changes.
                 */
                public void setGoodsNum(int goodsNum) {
                    this.goodsNum = goodsNum;
                }

                public void setGoodsReturnnum(int goodsReturnnum) {
                    this.goodsReturnnum = goodsReturnnum;
                }

                public void setGoodsType(String goodsType) {
                    this.goodsType = goodsType;
                }

                public void setIntegralCount(int integralCount) {
                    this.integralCount = integralCount;
                }

                public void setInvoice(int invoice) {
                    this.invoice = invoice;
                }

                public void setInvoiceId(int invoiceId) {
                    this.invoiceId = invoiceId;
                }

                public void setMesgTime(long mesgTime) {
                    this.mesgTime = mesgTime;
                }

                /**
                 * Takes an int, so a header's long orderid must be narrowed before being passed
                 * here, and values above 2147483647 wrap to negative numbers.
                 */
                public void setOrderId(int orderId) {
                    this.orderId = orderId;
                }

                public void setPayMethod(int payMethod) {
                    this.payMethod = payMethod;
                }

                public void setRechargeOnlineNum(String rechargeOnlineNum) {
                    this.rechargeOnlineNum = rechargeOnlineNum;
                }

                public void setReconciliationState(String reconciliationState) {
                    this.reconciliationState = reconciliationState;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setSignOnlineId(String signOnlineId) {
                    this.signOnlineId = signOnlineId;
                }

                public void setSignOnlineName(String signOnlineName) {
                    this.signOnlineName = signOnlineName;
                }

                /**
                 * signOnlineNum and signUnderlineNum are double, not int, so fractional quantities
                 * are accepted here.
                 */
                public void setSignOnlineNum(double signOnlineNum) {
                    this.signOnlineNum = signOnlineNum;
                }

                public void setSignOnlinePrice(double signOnlinePrice) {
                    this.signOnlinePrice = signOnlinePrice;
                }

                public void setSignUnderlinePrice(double signUnderlinePrice) {
                    this.signUnderlinePrice = signUnderlinePrice;
                }

                public void setSpecId(int specId) {
                    this.specId = specId;
                }

                public void setSpecInfo(String specInfo) {
                    this.specInfo = specInfo;
                }

                public void setStapleSku(String stapleSku) {
                    this.stapleSku = stapleSku;
                }

                public void setStaplesParm(String staplesParm) {
                    this.staplesParm = staplesParm;
                }

                public void setStaplesState(String staplesState) {
                    this.staplesState = staplesState;
                }
            }
        }
    }
}
