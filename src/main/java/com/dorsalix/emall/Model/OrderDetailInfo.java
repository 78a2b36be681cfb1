/*
 * Holds one order-detail reply as a tree of plain mutable beans. An outer holder keeps an int
 * code, a text message and one DataBean. That DataBean keeps one address bean, a list of
 * goods-line beans and one large order bean. No method computes, validates, converts or copies
 * anything: each getter returns its field as stored, each setter overwrites it, and private fields
 * can be written only through those setters or by reflection. Unset primitives read as zero and
 * unset references as null, so readers walking the nested path must check each step before
 * dereferencing.
 */
package com.dorsalix.emall.Model;

import java.util.List;

/**
 * Root of the tree. No constructor is declared, so the compiler supplies a public no-argument one
 * and each field starts at its default: code 0, data null, msg null. With no equals, hashCode or
 * toString override, two instances with identical contents are unequal under equals, and printing
 * one shows only the class name and a hash.
 */
public class OrderDetailInfo {

    /**
     * Plain int status read back unchanged by getCode. Being primitive it cannot be null, so an
     * instance whose code was never set looks the same as one set to 0; no value is given a
     * meaning in this class.
     */
    private int code;
    /**
     * Only link to the payload. It stays null until setData runs, so
     * getData().getEmallOrderAddress() on a fresh instance throws NullPointerException.
     */
    private DataBean data;
    /**
     * Free text travelling beside code; it may be null, empty or any length, because setMsg keeps
     * whatever it is given.
     */
    private String msg;

    public int getCode() {
        return code;
    }

    /**
     * Returns the very DataBean object held in the field, not a copy, so edits made through the
     * returned reference are seen by every other holder of this instance.
     */
    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Swaps the whole payload in one assignment; passing null detaches the previous DataBean,
     * which stays intact for anyone still referring to it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Groups the three parts of one order: a single address, the goods lines and the order record.
     * Being a static nested class it can be built with new OrderDetailInfo.DataBean() without an
     * outer instance, and it keeps no link back to its holder. The three references are
     * independent and nothing checks that they describe the same order.
     */
    public static class DataBean {

        /**
         * One address per DataBean; null until set.
         */
        private EmallOrderAddressBean emallOrderAddress;
        /**
         * Goods lines in whatever order the list arrived; the list may be null, empty or contain
         * null elements, since neither the field nor its accessors look inside it.
         */
        private List<EmallOrderGoodsListBean> emallOrderGoodsList;
        /**
         * Order-level record. Its orderid field is separate from the orderId fields in the address
         * and goods beans, and nothing here keeps those values equal.
         */
        private EmallOrderWithBLOBsBean emallOrderWithBLOBs;

        public EmallOrderAddressBean getEmallOrderAddress() {
            return emallOrderAddress;
        }

        /**
         * Hands out the live list, so a caller that adds or removes elements edits this DataBean
         * directly; a caller that needs a private snapshot has to copy the list itself.
         */
        public List<EmallOrderGoodsListBean> getEmallOrderGoodsList() {
            return emallOrderGoodsList;
        }

        public EmallOrderWithBLOBsBean getEmallOrderWithBLOBs() {
            return emallOrderWithBLOBs;
        }

        public void setEmallOrderAddress(EmallOrderAddressBean emallOrderAddress) {
            this.emallOrderAddress = emallOrderAddress;
        }

        /**
         * Keeps the caller's own list object, so later changes the caller makes to that list show
         * up through getEmallOrderGoodsList.
         */
        public void setEmallOrderGoodsList(List<EmallOrderGoodsListBean> emallOrderGoodsList) {
            this.emallOrderGoodsList = emallOrderGoodsList;
        }

        public void setEmallOrderWithBLOBs(EmallOrderWithBLOBsBean emallOrderWithBLOBs) {
            this.emallOrderWithBLOBs = emallOrderWithBLOBs;
        }

        /**
         * Delivery details attached to an order. Identifiers are ints and every contact or
         * location value is text. Nothing formats or checks the phone, postal code or address
         * content, and no field is derived from another.
         */
        public static class EmallOrderAddressBean {

            /**
             * Free-form address text; null until set.
             */
            private String address;
            /**
             * Numeric address id, held apart from the addressid on the order bean even though the
             * names match; reads 0 when unset.
             */
            private int addressid;
            /**
             * areaId and areaInfo are stored independently, so an id and its text can disagree
             * without anything here noticing.
             */
            private int areaId;
            private String areaInfo;
            /**
             * Phone values are Strings, so a leading zero or plus sign survives; the same digits
             * stored in an int, such as 0102, would read back as 102.
             */
            private String mobPhone;
            /**
             * Order reference as int, so it tops out at 2147483647; larger values cannot be held
             * here even though order numbers elsewhere are text.
             */
            private int orderId;
            private String recName;
            private String telPhone;
            /**
             * Kept as text, so a postal code like 01234 keeps its leading zero and letters are
             * accepted.
             */
            private String zipCode;

            public String getAddress() {
                return address;
            }

            public int getAddressid() {
                return addressid;
            }

            public int getAreaId() {
                return areaId;
            }

            public String getAreaInfo() {
                return areaInfo;
            }

            public String getMobPhone() {
                return mobPhone;
            }

            /**
             * Returns 0 both when the reference was set to 0 and when it was never set, so callers
             * cannot tell the two apart.
             */
            public int getOrderId() {
                return orderId;
            }

            public String getRecName() {
                return recName;
            }

            public String getTelPhone() {
                return telPhone;
            }

            public String getZipCode() {
                return zipCode;
            }

            /**
             * Each setter in this bean assigns its argument directly, accepting null or an empty
             * string alike; the last call wins.
             */
            public void setAddress(String address) {
                this.address = address;
            }

            public void setAddressid(int addressid) {
                this.addressid = addressid;
            }

            public void setAreaId(int areaId) {
                this.areaId = areaId;
            }

            public void setAreaInfo(String areaInfo) {
                this.areaInfo = areaInfo;
            }

            public void setMobPhone(String mobPhone) {
                this.mobPhone = mobPhone;
            }

            /**
             * Stores the int as given, including 0 or a negative number; no range check is made.
             */
            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public void setRecName(String recName) {
                this.recName = recName;
            }

            public void setTelPhone(String telPhone) {
                this.telPhone = telPhone;
            }

            /**
             * Closes the address bean; updating zipCode leaves address and areaInfo untouched,
             * since no setter touches any field but its own.
             */
            public void setZipCode(String zipCode) {
                this.zipCode = zipCode;
            }
        }

        /**
         * Order-level record with 124 fields of mixed types: amounts and prices as double, counts,
         * ids and several states as int, some times as long, and other times, ids and states as
         * String. Each field stands alone, so no total is recomputed when a component changes.
         * Fields of similar meaning do not share a type, so code matching them to incoming data
         * must follow each field's own declared type.
         */
        public static class EmallOrderWithBLOBsBean {

            /**
             * Address reference as int; no code connects it to the addressid inside
             * EmallOrderAddressBean.
             */
            private int addressid;
            /**
             * The double amounts in this bean use binary floating point, so adding 0.1 and 0.2
             * gives 0.30000000000000004; rounding for display or equality checks is left to the
             * caller.
             */
            private double amount;
            private String bundlingExplain;
            private int bundlingid;
            private String buyUserEmaill;
            private String buyUsercompanyname;
            private int buyUserid;
            private String buyUsername;
            private String buyUsertruename;
            private String cardRecharType;
            /**
             * Declared int while the price and amount fields are double, so only whole numbers
             * fit: 12 can be stored but 12.5 cannot.
             */
            private int cartMoney;
            private String cartType;
            /**
             * cartid is text while bundlingid, goodsTimeid and mansongid are ints, so it can carry
             * any characters, not only digits.
             */
            private String cartid;
            /**
             * int state; an unset field reads as 0, which is also a value a setter may store.
             */
            private int confirmDepositState;
            private String deliverExplain;
            private String evaluationStatus;
            /**
             * This and the other times declared as String are kept as raw text without parsing,
             * while messageTime, refundTime, rejectTime, returnGoodsTime and supplierorderTime are
             * long; comparing the two kinds needs a conversion done outside this class.
             */
            private String evaluationTime;
            private String evalusaleStatus;
            private String evalusaleTime;
            private int extend;
            private String goodsTimeExplain;
            private int goodsTimeid;
            private int groupcount;
            /**
             * groupid is text while groupcount is int; the two are set separately and never
             * checked against each other.
             */
            private String groupid;
            private String imageFiles;
            /**
             * invoiceId and invoiceRecordId are ints, while the invoice status, type and tax
             * number beside them are text.
             */
            private int invoiceId;
            private String invoiceInfo;
            private String invoiceMail;
            private String invoicePhone;
            private String invoiceRaised;
            private String invoiceRaisedType;
            private int invoiceRecordId;
            private String invoiceStatus;
            private String invoiceTaxNumber;
            private String invoiceType;
            private int mainorderId;
            private int mansongid;
            private String mesgInfo;
            private String mesgReturn;
            private String mesgStatus;
            private String mesgType;
            /**
             * The long time fields can hold values past the int limit of 2147483647; unset they
             * read 0.
             */
            private long messageTime;
            /**
             * orderAmount, orderPrice, orderNakedprice, orderTaxpricetotal, orderGwPrice and
             * amount are each set on their own; none is computed from the goods lines or from the
             * others, so they stay as supplied even when they disagree.
             */
            private double orderAmount;
            private String orderCanceltime;
            private int orderCount;
            /**
             * int held as given; 0 is both the default and a storable value, so it cannot mark
             * absence.
             */
            private int orderDel;
            private String orderFinshedTime;
            private double orderGwPrice;
            private String orderInvalidTime;
            private String orderInvoice;
            private String orderMessage;
            private double orderNakedprice;
            private String orderParam1;
            private String orderParam2;
            private String orderPayMethod;
            /**
             * Whole-number count as int; a negative value is stored without complaint.
             */
            private int orderPointscounts;
            private double orderPrice;
            private String orderRemark;
            private int orderRemarkId;
            private String orderRemarkName;
            private String orderRemarkTime;
            private String orderReserveed1;
            private String orderReserveed2;
            private String orderReserveed3;
            /**
             * orderState is text while summaryState, ticketStatus and supplierPayState are ints,
             * so a state comparison needs equals for this field and == for those.
             */
            private String orderState;
            private String orderStatusRefurnTime;
            private double orderTaxpricetotal;
            private String orderTime;
            private String orderType;
            private String orderVateTime;
            /**
             * Numeric order id named orderid here, while the address and goods beans name theirs
             * orderId, so the accessor names differ in the same way.
             */
            private int orderid;
            /**
             * ordernumber, outOrdernumber, payOrdernumber and pOrdernumber are all text, so values
             * with leading zeros or letters are kept intact.
             */
            private String ordernumber;
            private String outOrdernumber;
            private String outPaymentCode;
            /**
             * Field name starts with a lower-case letter followed by a capital; the accessor pair
             * for it is where the bean property name is set.
             */
            private String pOrdernumber;
            private String paterSupplierOrderid;
            private String payMsg;
            private String payOrdernumber;
            private String paymengCode;
            private String paymentDirect;
            private String paymentTime;
            private String paymentid;
            private String paymentname;
            private String pdfFile;
            private String qrcode;
            private String rechargeOnlineNum;
            /**
             * refundAmount is double, refundState text and refundTime long; the three are stored
             * independently.
             */
            private double refundAmount;
            private String refundState;
            private long refundTime;
            private long rejectTime;
            private double returnAmount;
            private long returnGoodsTime;
            /**
             * returnState is text in this bean but int in EmallOrderGoodsListBean, so the two
             * cannot be compared without a conversion.
             */
            private String returnState;
            private String returnType;
            private int saleUserid;
            private String shipCompanyId;
            private String shipNumber;
            /**
             * shipPrice is a separate double; it is not added into any of the order totals by this
             * class.
             */
            private double shipPrice;
            private String shipRemark;
            private String shipTime;
            private String shipType;
            private String signOnlineId;
            private String signOnlineName;
            /**
             * signOnlinePrice and signUnderlinePrice are doubles beside String ids and names; each
             * of the six is set by its own setter.
             */
            private double signOnlinePrice;
            private String signUnderlineId;
            private String signUnderlineName;
            private double signUnderlinePrice;
            private String skuGoodsBody;
            /**
             * skuGoodsNum is text, unlike goodsNum in the goods bean which is int; it is never
             * parsed here.
             */
            private String skuGoodsNum;
            /**
             * skuids is one String, so any list of ids it carries stays in a single unsplit value.
             */
            private String skuids;
            private int storeid;
            private String storename;
            private int summaryState;
            private String supplierOrderid;
            /**
             * supplierPayState is int while supplierorderState is text and supplierorderTime long,
             * although all three share a prefix.
             */
            private int supplierPayState;
            private String supplierorderState;
            private long supplierorderTime;
            private int ticketStatus;
            private int tuotouState;
            /**
             * userParentId is int and userParentUsername text; neither is checked against the
             * other.
             */
            private int userParentId;
            private String userParentUsername;
            private String voucherCode;
            /**
             * voucherPrice is double, while voucherCode and voucherid are both text.
             */
            private double voucherPrice;
            private String voucherid;

            /**
             * The getters in this bean return each field exactly as stored: primitives by value,
             * Strings by the same reference.
             */
            public int getAddressid() {
                return addressid;
            }

            public double getAmount() {
                return amount;
            }

            public String getBundlingExplain() {
                return bundlingExplain;
            }

            public int getBundlingid() {
                return bundlingid;
            }

            public String getBuyUserEmaill() {
                return buyUserEmaill;
            }

            public String getBuyUsercompanyname() {
                return buyUsercompanyname;
            }

            public int getBuyUserid() {
                return buyUserid;
            }

            public String getBuyUsername() {
                return buyUsername;
            }

            public String getBuyUsertruename() {
                return buyUsertruename;
            }

            public String getCardRecharType() {
                return cardRecharType;
            }

            public int getCartMoney() {
                return cartMoney;
            }

            public String getCartType() {
                return cartType;
            }

            public String getCartid() {
                return cartid;
            }

            public int getConfirmDepositState() {
                return confirmDepositState;
            }

            public String getDeliverExplain() {
                return deliverExplain;
            }

            public String getEvaluationStatus() {
                return evaluationStatus;
            }

            public String getEvaluationTime() {
                return evaluationTime;
            }

            public String getEvalusaleStatus() {
                return evalusaleStatus;
            }

            public String getEvalusaleTime() {
                return evalusaleTime;
            }

            public int getExtend() {
                return extend;
            }

            public String getGoodsTimeExplain() {
                return goodsTimeExplain;
            }

            public int getGoodsTimeid() {
                return goodsTimeid;
            }

            public int getGroupcount() {
                return groupcount;
            }

            public String getGroupid() {
                return groupid;
            }

            public String getImageFiles() {
                return imageFiles;
            }

            public int getInvoiceId() {
                return invoiceId;
            }

            public String getInvoiceInfo() {
                return invoiceInfo;
            }

            public String getInvoiceMail() {
                return invoiceMail;
            }

            public String getInvoicePhone() {
                return invoicePhone;
            }

            public String getInvoiceRaised() {
                return invoiceRaised;
            }

            public String getInvoiceRaisedType() {
                return invoiceRaisedType;
            }

            public int getInvoiceRecordId() {
                return invoiceRecordId;
            }

            public String getInvoiceStatus() {
                return invoiceStatus;
            }

            public String getInvoiceTaxNumber() {
                return invoiceTaxNumber;
            }

            public String getInvoiceType() {
                return invoiceType;
            }

            public int getMainorderId() {
                return mainorderId;
            }

            public int getMansongid() {
                return mansongid;
            }

            public String getMesgInfo() {
                return mesgInfo;
            }

            public String getMesgReturn() {
                return mesgReturn;
            }

            public String getMesgStatus() {
                return mesgStatus;
            }

            public String getMesgType() {
                return mesgType;
            }

            /**
             * Returns the raw long with no conversion to a date type; 0 when never set.
             */
            public long getMessageTime() {
                return messageTime;
            }

            /**
             * Returned as stored; it is not summed from the goods lines or from the other price
             * fields.
             */
            public double getOrderAmount() {
                return orderAmount;
            }

            public String getOrderCanceltime() {
                return orderCanceltime;
            }

            public int getOrderCount() {
                return orderCount;
            }

            public int getOrderDel() {
                return orderDel;
            }

            public String getOrderFinshedTime() {
                return orderFinshedTime;
            }

            public double getOrderGwPrice() {
                return orderGwPrice;
            }

            public String getOrderInvalidTime() {
                return orderInvalidTime;
            }

            public String getOrderInvoice() {
                return orderInvoice;
            }

            public String getOrderMessage() {
                return orderMessage;
            }

            public double getOrderNakedprice() {
                return orderNakedprice;
            }

            public String getOrderParam1() {
                return orderParam1;
            }

            public String getOrderParam2() {
                return orderParam2;
            }

            public String getOrderPayMethod() {
                return orderPayMethod;
            }

            public int getOrderPointscounts() {
                return orderPointscounts;
            }

            public double getOrderPrice() {
                return orderPrice;
            }

            public String getOrderRemark() {
                return orderRemark;
            }

            public int getOrderRemarkId() {
                return orderRemarkId;
            }

            public String getOrderRemarkName() {
                return orderRemarkName;
            }

            public String getOrderRemarkTime() {
                return orderRemarkTime;
            }

            public String getOrderReserveed1() {
                return orderReserveed1;
            }

            public String getOrderReserveed2() {
                return orderReserveed2;
            }

            public String getOrderReserveed3() {
                return orderReserveed3;
            }

            public String getOrderState() {
                return orderState;
            }

            public String getOrderStatusRefurnTime() {
                return orderStatusRefurnTime;
            }

            public double getOrderTaxpricetotal() {
                return orderTaxpricetotal;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public String getOrderType() {
                return orderType;
            }

            public String getOrderVateTime() {
                return orderVateTime;
            }

            /**
             * The lower-case id in this name makes the bean property orderid, not orderId as in
             * the other two beans.
             */
            public int getOrderid() {
                return orderid;
            }

            public String getOrdernumber() {
                return ordernumber;
            }

            public String getOutOrdernumber() {
                return outOrdernumber;
            }

            public String getOutPaymentCode() {
                return outPaymentCode;
            }

            /**
             * Under the JavaBeans naming rule this getter yields property POrdernumber, because
             * Introspector leaves a name unchanged when its first two letters are capitals; the
             * field is pOrdernumber, so code reading accessors and code reading fields use
             * different keys for the same value.
             */
            public String getPOrdernumber() {
                return pOrdernumber;
            }

            public String getPaterSupplierOrderid() {
                return paterSupplierOrderid;
            }

            public String getPayMsg() {
                return payMsg;
            }

            public String getPayOrdernumber() {
                return payOrdernumber;
            }

            public String getPaymengCode() {
                return paymengCode;
            }

            public String getPaymentDirect() {
                return paymentDirect;
            }

            public String getPaymentTime() {
                return paymentTime;
            }

            public String getPaymentid() {
                return paymentid;
            }

            public String getPaymentname() {
                return paymentname;
            }

            public String getPdfFile() {
                return pdfFile;
            }

            public String getQrcode() {
                return qrcode;
            }

            public String getRechargeOnlineNum() {
                return rechargeOnlineNum;
            }

            public double getRefundAmount() {
                return refundAmount;
            }

            public String getRefundState() {
                return refundState;
            }

            /**
             * Raw long returned unchanged; a negative value is possible if one was set.
             */
            public long getRefundTime() {
                return refundTime;
            }

            public long getRejectTime() {
                return rejectTime;
            }

            public double getReturnAmount() {
                return returnAmount;
            }

            public long getReturnGoodsTime() {
                return returnGoodsTime;
            }

            public String getReturnState() {
                return returnState;
            }

            public String getReturnType() {
                return returnType;
            }

            public int getSaleUserid() {
                return saleUserid;
            }

            public String getShipCompanyId() {
                return shipCompanyId;
            }

            public String getShipNumber() {
                return shipNumber;
            }

            public double getShipPrice() {
                return shipPrice;
            }

            public String getShipRemark() {
                return shipRemark;
            }

            public String getShipTime() {
                return shipTime;
            }

            public String getShipType() {
                return shipType;
            }

            public String getSignOnlineId() {
                return signOnlineId;
            }

            public String getSignOnlineName() {
                return signOnlineName;
            }

            public double getSignOnlinePrice() {
                return signOnlinePrice;
            }

            public String getSignUnderlineId() {
                return signUnderlineId;
            }

            public String getSignUnderlineName() {
                return signUnderlineName;
            }

            public double getSignUnderlinePrice() {
                return signUnderlinePrice;
            }

            public String getSkuGoodsBody() {
                return skuGoodsBody;
            }

            public String getSkuGoodsNum() {
                return skuGoodsNum;
            }

            public String getSkuids() {
                return skuids;
            }

            public int getStoreid() {
                return storeid;
            }

            public String getStorename() {
                return storename;
            }

            public int getSummaryState() {
                return summaryState;
            }

            public String getSupplierOrderid() {
                return supplierOrderid;
            }

            public int getSupplierPayState() {
                return supplierPayState;
            }

            public String getSupplierorderState() {
                return supplierorderState;
            }

            public long getSupplierorderTime() {
                return supplierorderTime;
            }

            public int getTicketStatus() {
                return ticketStatus;
            }

            public int getTuotouState() {
                return tuotouState;
            }

            public int getUserParentId() {
                return userParentId;
            }

            public String getUserParentUsername() {
                return userParentUsername;
            }

            public String getVoucherCode() {
                return voucherCode;
            }

            public double getVoucherPrice() {
                return voucherPrice;
            }

            /**
             * Last getter of the order bean; returns null when voucherid was never set.
             */
            public String getVoucherid() {
                return voucherid;
            }

            /**
             * Setters in this bean assign without checks or side effects; none updates a related
             * field, so after setOrderPrice the other totals keep their old values.
             */
            public void setAddressid(int addressid) {
                this.addressid = addressid;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public void setBundlingExplain(String bundlingExplain) {
                this.bundlingExplain = bundlingExplain;
            }

            public void setBundlingid(int bundlingid) {
                this.bundlingid = bundlingid;
            }

            public void setBuyUserEmaill(String buyUserEmaill) {
                this.buyUserEmaill = buyUserEmaill;
            }

            public void setBuyUsercompanyname(String buyUsercompanyname) {
                this.buyUsercompanyname = buyUsercompanyname;
            }

            public void setBuyUserid(int buyUserid) {
                this.buyUserid = buyUserid;
            }

            public void setBuyUsername(String buyUsername) {
                this.buyUsername = buyUsername;
            }

            public void setBuyUsertruename(String buyUsertruename) {
                this.buyUsertruename = buyUsertruename;
            }

            public void setCardRecharType(String cardRecharType) {
                this.cardRecharType = cardRecharType;
            }

            public void setCartMoney(int cartMoney) {
                this.cartMoney = cartMoney;
            }

            public void setCartType(String cartType) {
                this.cartType = cartType;
            }

            public void setCartid(String cartid) {
                this.cartid = cartid;
            }

            public void setConfirmDepositState(int confirmDepositState) {
                this.confirmDepositState = confirmDepositState;
            }

            public void setDeliverExplain(String deliverExplain) {
                this.deliverExplain = deliverExplain;
            }

            public void setEvaluationStatus(String evaluationStatus) {
                this.evaluationStatus = evaluationStatus;
            }

            public void setEvaluationTime(String evaluationTime) {
                this.evaluationTime = evaluationTime;
            }

            public void setEvalusaleStatus(String evalusaleStatus) {
                this.evalusaleStatus = evalusaleStatus;
            }

            public void setEvalusaleTime(String evalusaleTime) {
                this.evalusaleTime = evalusaleTime;
            }

            public void setExtend(int extend) {
                this.extend = extend;
            }

            public void setGoodsTimeExplain(String goodsTimeExplain) {
                this.goodsTimeExplain = goodsTimeExplain;
            }

            public void setGoodsTimeid(int goodsTimeid) {
                this.goodsTimeid = goodsTimeid;
            }

            public void setGroupcount(int groupcount) {
                this.groupcount = groupcount;
            }

            public void setGroupid(String groupid) {
                this.groupid = groupid;
            }

            public void setImageFiles(String imageFiles) {
                this.imageFiles = imageFiles;
            }

            public void setInvoiceId(int invoiceId) {
                this.invoiceId = invoiceId;
            }

            public void setInvoiceInfo(String invoiceInfo) {
                this.invoiceInfo = invoiceInfo;
            }

            public void setInvoiceMail(String invoiceMail) {
                this.invoiceMail = invoiceMail;
            }

            public void setInvoicePhone(String invoicePhone) {
                this.invoicePhone = invoicePhone;
            }

            public void setInvoiceRaised(String invoiceRaised) {
                this.invoiceRaised = invoiceRaised;
            }

            public void setInvoiceRaisedType(String invoiceRaisedType) {
                this.invoiceRaisedType = invoiceRaisedType;
            }

            public void setInvoiceRecordId(int invoiceRecordId) {
                this.invoiceRecordId = invoiceRecordId;
            }

            public void setInvoiceStatus(String invoiceStatus) {
                this.invoiceStatus = invoiceStatus;
            }

            public void setInvoiceTaxNumber(String invoiceTaxNumber) {
                this.invoiceTaxNumber = invoiceTaxNumber;
            }

            public void setInvoiceType(String invoiceType) {
                this.invoiceType = invoiceType;
            }

            public void setMainorderId(int mainorderId) {
                this.mainorderId = mainorderId;
            }

            public void setMansongid(int mansongid) {
                this.mansongid = mansongid;
            }

            public void setMesgInfo(String mesgInfo) {
                this.mesgInfo = mesgInfo;
            }

            public void setMesgReturn(String mesgReturn) {
                this.mesgReturn = mesgReturn;
            }

            public void setMesgStatus(String mesgStatus) {
                this.mesgStatus = mesgStatus;
            }

            public void setMesgType(String mesgType) {
                this.mesgType = mesgType;
            }

            /**
             * Accepts any long, including 0 and negatives.
             */
            public void setMessageTime(long messageTime) {
                this.messageTime = messageTime;
            }

            /**
             * Stores the double as given; NaN or a negative value is accepted unchanged.
             */
            public void setOrderAmount(double orderAmount) {
                this.orderAmount = orderAmount;
            }

            public void setOrderCanceltime(String orderCanceltime) {
                this.orderCanceltime = orderCanceltime;
            }

            public void setOrderCount(int orderCount) {
                this.orderCount = orderCount;
            }

            public void setOrderDel(int orderDel) {
                this.orderDel = orderDel;
            }

            public void setOrderFinshedTime(String orderFinshedTime) {
                this.orderFinshedTime = orderFinshedTime;
            }

            public void setOrderGwPrice(double orderGwPrice) {
                this.orderGwPrice = orderGwPrice;
            }

            public void setOrderInvalidTime(String orderInvalidTime) {
                this.orderInvalidTime = orderInvalidTime;
            }

            public void setOrderInvoice(String orderInvoice) {
                this.orderInvoice = orderInvoice;
            }

            public void setOrderMessage(String orderMessage) {
                this.orderMessage = orderMessage;
            }

            public void setOrderNakedprice(double orderNakedprice) {
                this.orderNakedprice = orderNakedprice;
            }

            public void setOrderParam1(String orderParam1) {
                this.orderParam1 = orderParam1;
            }

            public void setOrderParam2(String orderParam2) {
                this.orderParam2 = orderParam2;
            }

            public void setOrderPayMethod(String orderPayMethod) {
                this.orderPayMethod = orderPayMethod;
            }

            public void setOrderPointscounts(int orderPointscounts) {
                this.orderPointscounts = orderPointscounts;
            }

            public void setOrderPrice(double orderPrice) {
                this.orderPrice = orderPrice;
            }

            public void setOrderRemark(String orderRemark) {
                this.orderRemark = orderRemark;
            }

            public void setOrderRemarkId(int orderRemarkId) {
                this.orderRemarkId = orderRemarkId;
            }

            public void setOrderRemarkName(String orderRemarkName) {
                this.orderRemarkName = orderRemarkName;
            }

            public void setOrderRemarkTime(String orderRemarkTime) {
                this.orderRemarkTime = orderRemarkTime;
            }

            public void setOrderReserveed1(String orderReserveed1) {
                this.orderReserveed1 = orderReserveed1;
            }

            public void setOrderReserveed2(String orderReserveed2) {
                this.orderReserveed2 = orderReserveed2;
            }

            public void setOrderReserveed3(String orderReserveed3) {
                this.orderReserveed3 = orderReserveed3;
            }

            /**
             * Stores any String, null included; no list of allowed states is enforced.
             */
            public void setOrderState(String orderState) {
                this.orderState = orderState;
            }

            public void setOrderStatusRefurnTime(String orderStatusRefurnTime) {
                this.orderStatusRefurnTime = orderStatusRefurnTime;
            }

            public void setOrderTaxpricetotal(double orderTaxpricetotal) {
                this.orderTaxpricetotal = orderTaxpricetotal;
            }

            public void setOrderTime(String orderTime) {
                this.orderTime = orderTime;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public void setOrderVateTime(String orderVateTime) {
                this.orderVateTime = orderVateTime;
            }

            /**
             * Pairs with getOrderid; renaming either breaks the property name that accessor-based
             * code relies on.
             */
            public void setOrderid(int orderid) {
                this.orderid = orderid;
            }

            public void setOrdernumber(String ordernumber) {
                this.ordernumber = ordernumber;
            }

            public void setOutOrdernumber(String outOrdernumber) {
                this.outOrdernumber = outOrdernumber;
            }

            public void setOutPaymentCode(String outPaymentCode) {
                this.outPaymentCode = outPaymentCode;
            }

            /**
             * Pairs with getPOrdernumber to form property POrdernumber while writing field
             * pOrdernumber.
             */
            public void setPOrdernumber(String pOrdernumber) {
                this.pOrdernumber = pOrdernumber;
            }

            public void setPaterSupplierOrderid(String paterSupplierOrderid) {
                this.paterSupplierOrderid = paterSupplierOrderid;
            }

            public void setPayMsg(String payMsg) {
                this.payMsg = payMsg;
            }

            public void setPayOrdernumber(String payOrdernumber) {
                this.payOrdernumber = payOrdernumber;
            }

            public void setPaymengCode(String paymengCode) {
                this.paymengCode = paymengCode;
            }

            public void setPaymentDirect(String paymentDirect) {
                this.paymentDirect = paymentDirect;
            }

            public void setPaymentTime(String paymentTime) {
                this.paymentTime = paymentTime;
            }

            public void setPaymentid(String paymentid) {
                this.paymentid = paymentid;
            }

            public void setPaymentname(String paymentname) {
                this.paymentname = paymentname;
            }

            public void setPdfFile(String pdfFile) {
                this.pdfFile = pdfFile;
            }

            public void setQrcode(String qrcode) {
                this.qrcode = qrcode;
            }

            public void setRechargeOnlineNum(String rechargeOnlineNum) {
                this.rechargeOnlineNum = rechargeOnlineNum;
            }

            /**
             * No sign check, so a negative refund amount is stored as given.
             */
            public void setRefundAmount(double refundAmount) {
                this.refundAmount = refundAmount;
            }

            public void setRefundState(String refundState) {
                this.refundState = refundState;
            }

            /**
             * Stores the raw long; no relation to refundState is enforced.
             */
            public void setRefundTime(long refundTime) {
                this.refundTime = refundTime;
            }

            public void setRejectTime(long rejectTime) {
                this.rejectTime = rejectTime;
            }

            public void setReturnAmount(double returnAmount) {
                this.returnAmount = returnAmount;
            }

            public void setReturnGoodsTime(long returnGoodsTime) {
                this.returnGoodsTime = returnGoodsTime;
            }

            public void setReturnState(String returnState) {
                this.returnState = returnState;
            }

            public void setReturnType(String returnType) {
                this.returnType = returnType;
            }

            public void setSaleUserid(int saleUserid) {
                this.saleUserid = saleUserid;
            }

            public void setShipCompanyId(String shipCompanyId) {
                this.shipCompanyId = shipCompanyId;
            }

            public void setShipNumber(String shipNumber) {
                this.shipNumber = shipNumber;
            }

            /**
             * Only this field changes; none of the order totals picks up the new ship price.
             */
            public void setShipPrice(double shipPrice) {
                this.shipPrice = shipPrice;
            }

            public void setShipRemark(String shipRemark) {
                this.shipRemark = shipRemark;
            }

            public void setShipTime(String shipTime) {
                this.shipTime = shipTime;
            }

            public void setShipType(String shipType) {
                this.shipType = shipType;
            }

            public void setSignOnlineId(String signOnlineId) {
                this.signOnlineId = signOnlineId;
            }

            public void setSignOnlineName(String signOnlineName) {
                this.signOnlineName = signOnlineName;
            }

            public void setSignOnlinePrice(double signOnlinePrice) {
                this.signOnlinePrice = signOnlinePrice;
            }

            public void setSignUnderlineId(String signUnderlineId) {
                this.signUnderlineId = signUnderlineId;
            }

            public void setSignUnderlineName(String signUnderlineName) {
                this.signUnderlineName = signUnderlineName;
            }

            public void setSignUnderlinePrice(double signUnderlinePrice) {
                this.signUnderlinePrice = signUnderlinePrice;
            }

            public void setSkuGoodsBody(String skuGoodsBody) {
                this.skuGoodsBody = skuGoodsBody;
            }

            public void setSkuGoodsNum(String skuGoodsNum) {
                this.skuGoodsNum = skuGoodsNum;
            }

            public void setSkuids(String skuids) {
                this.skuids = skuids;
            }

            public void setStoreid(int storeid) {
                this.storeid = storeid;
            }

            public void setStorename(String storename) {
                this.storename = storename;
            }

            public void setSummaryState(int summaryState) {
                this.summaryState = summaryState;
            }

            public void setSupplierOrderid(String supplierOrderid) {
                this.supplierOrderid = supplierOrderid;
            }

            public void setSupplierPayState(int supplierPayState) {
                this.supplierPayState = supplierPayState;
            }

            public void setSupplierorderState(String supplierorderState) {
                this.supplierorderState = supplierorderState;
            }

            /**
             * Overwrites the long time only; supplierorderState keeps its own value.
             */
            public void setSupplierorderTime(long supplierorderTime) {
                this.supplierorderTime = supplierorderTime;
            }

            public void setTicketStatus(int ticketStatus) {
                this.ticketStatus = ticketStatus;
            }

            public void setTuotouState(int tuotouState) {
                this.tuotouState = tuotouState;
            }

            public void setUserParentId(int userParentId) {
                this.userParentId = userParentId;
            }

            public void setUserParentUsername(String userParentUsername) {
                this.userParentUsername = userParentUsername;
            }

            public void setVoucherCode(String voucherCode) {
                this.voucherCode = voucherCode;
            }

            public void setVoucherPrice(double voucherPrice) {
                this.voucherPrice = voucherPrice;
            }

            /**
             * Last setter of the order bean; as with the rest, two calls leave only the second
             * value.
             */
            public void setVoucherid(String voucherid) {
                this.voucherid = voucherid;
            }
        }

        /**
         * One goods line of the order, with 66 fields: line prices as double, quantities and ids
         * mostly as int, descriptive and class values as text. It repeats some order-level values,
         * such as order number, store, supplier order id and user, under its own names and types,
         * and no code links them to the order bean.
         */
        public static class EmallOrderGoodsListBean {

            /**
             * billingId is int; 0 when unset.
             */
            private int billingId;
            private String buyUsercompanyname;
            private String buyUsertruename;
            /**
             * int rather than boolean, so any integer can be stored; unset reads 0.
             */
            private int canReturn;
            private String cardRecharType;
            private String cartType;
            private String cartid;
            /**
             * firstClass, secondClass and thirdClass are three separate Strings with no check that
             * they nest.
             */
            private String firstClass;
            /**
             * The line prices are separate doubles and no line total is computed; with goodsPrice
             * 19.9 and goodsNum 3, multiplying in double may differ from 59.7 in its last digits,
             * so any displayed total needs rounding by the caller.
             */
            private double goodsEPrice;
            private int goodsId;
            private String goodsImg;
            private double goodsNakedprice;
            private String goodsName;
            /**
             * goodsNum is int, so only whole quantities fit, whereas signOnlineNum and
             * signUnderlineNum are doubles.
             */
            private int goodsNum;
            private double goodsPrice;
            /**
             * goodsReturnnum is int while returnNum is text; the two are stored separately.
             */
            private int goodsReturnnum;
            private String goodsSku;
            /**
             * goodsTax is int and goodsTaxprice double, so 13 fits in goodsTax but 13.5 does not.
             */
            private int goodsTax;
            private double goodsTaxprice;
            private String goodsType;
            private String goodsUnit;
            /**
             * invoice and invoiceId are both int and set independently.
             */
            private int invoice;
            private int invoiceId;
            private String localSku;
            /**
             * mesgTime is long while orderTime in this same bean is text.
             */
            private long mesgTime;
            /**
             * orderGoodsId and orderId are ints held side by side with no check between them.
             */
            private int orderGoodsId;
            /**
             * orderId is int here while orderNumber is text, so the numeric and text references
             * are kept apart.
             */
            private int orderId;
            private String orderItemid;
            private double orderNakedprice;
            private String orderNumber;
            private double orderPrice;
            private double orderTaxprice;
            private String orderTime;
            private String outOrderNumber;
            private String packageNumber;
            /**
             * Field pOrder is paired with getPOrder and setPOrder; the naming rule that applies to
             * pOrdernumber in the order bean applies here too.
             */
            private String pOrder;
            private String rechargeOnlineNum;
            private int reconciliationId;
            private String reconciliationState;
            private String remark;
            /**
             * returnNum is text while returnState is int, so comparisons need a conversion.
             */
            private String returnNum;
            private int returnState;
            private String returnType;
            private String secondClass;
            private String signOnlineId;
            private String signOnlineName;
            /**
             * signOnlineNum and signUnderlineNum are doubles, so fractional quantities such as 1.5
             * fit.
             */
            private double signOnlineNum;
            private double signOnlinePrice;
            private String signUnderlineId;
            private String signUnderlineName;
            private double signUnderlineNum;
            private double signUnderlinePrice;
            /**
             * specId is int and specInfo text; nothing keeps them consistent.
             */
            private int specId;
            private String specInfo;
            /**
             * staplesParm, staplesState and stapleSku are plain Strings stored as given.
             */
            private String staplesParm;
            private String staplesState;
            private String stapleSku;
            /**
             * storeId here versus storeid in the order bean; the accessor names follow the fields.
             */
            private int storeId;
            private String storename;
            private String supplierOrderid;
            private String thirdClass;
            /**
             * userId, userName, userParentId and userParentUser are stored independently of the
             * order bean's buyer and parent fields.
             */
            private int userId;
            private String userName;
            private int userParentId;
            private String userParentUser;
            /**
             * Last field; another double stored as given.
             */
            private double xyPrice;

            /**
             * Getters in this bean return stored values directly; Strings come back as the same
             * reference.
             */
            public int getBillingId() {
                return billingId;
            }

            public String getBuyUsercompanyname() {
                return buyUsercompanyname;
            }

            public String getBuyUsertruename() {
                return buyUsertruename;
            }

            public int getCanReturn() {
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

            public String getFirstClass() {
                return firstClass;
            }

            /**
             * Property name works out to goodsEPrice, matching the field, because the second
             * letter is lower case.
             */
            public double getGoodsEPrice() {
                return goodsEPrice;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public double getGoodsNakedprice() {
                return goodsNakedprice;
            }

            public String getGoodsName() {
                return goodsName;
            }

            /**
             * Returns the int quantity; 0 when never set.
             */
            public int getGoodsNum() {
                return goodsNum;
            }

            public double getGoodsPrice() {
                return goodsPrice;
            }

            public int getGoodsReturnnum() {
                return goodsReturnnum;
            }

            public String getGoodsSku() {
                return goodsSku;
            }

            public int getGoodsTax() {
                return goodsTax;
            }

            public double getGoodsTaxprice() {
                return goodsTaxprice;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public String getGoodsUnit() {
                return goodsUnit;
            }

            public int getInvoice() {
                return invoice;
            }

            public int getInvoiceId() {
                return invoiceId;
            }

            public String getLocalSku() {
                return localSku;
            }

            public long getMesgTime() {
                return mesgTime;
            }

            public int getOrderGoodsId() {
                return orderGoodsId;
            }

            public int getOrderId() {
                return orderId;
            }

            public String getOrderItemid() {
                return orderItemid;
            }

            public double getOrderNakedprice() {
                return orderNakedprice;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            /**
             * Returns the stored double; it is not computed from goodsPrice and goodsNum.
             */
            public double getOrderPrice() {
                return orderPrice;
            }

            public double getOrderTaxprice() {
                return orderTaxprice;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public String getOutOrderNumber() {
                return outOrderNumber;
            }

            public String getPackageNumber() {
                return packageNumber;
            }

            /**
             * Accessor-based code sees this property as POrder while the field is pOrder.
             */
            public String getPOrder() {
                return pOrder;
            }

            public String getRechargeOnlineNum() {
                return rechargeOnlineNum;
            }

            public int getReconciliationId() {
                return reconciliationId;
            }

            public String getReconciliationState() {
                return reconciliationState;
            }

            public String getRemark() {
                return remark;
            }

            public String getReturnNum() {
                return returnNum;
            }

            /**
             * Returns the int state; compare it with == here but with equals for the order bean's
             * String returnState.
             */
            public int getReturnState() {
                return returnState;
            }

            public String getReturnType() {
                return returnType;
            }

            public String getSecondClass() {
                return secondClass;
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

            public int getSpecId() {
                return specId;
            }

            public String getSpecInfo() {
                return specInfo;
            }

            public String getStaplesParm() {
                return staplesParm;
            }

            public String getStaplesState() {
                return staplesState;
            }

            public String getStapleSku() {
                return stapleSku;
            }

            public int getStoreId() {
                return storeId;
            }

            public String getStorename() {
                return storename;
            }

            public String getSupplierOrderid() {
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

            /**
             * Last getter of the goods bean; returns 0.0 when unset.
             */
            public double getXyPrice() {
                return xyPrice;
            }

            /**
             * Setters in this bean assign directly with no checks and no effect on other fields.
             */
            public void setBillingId(int billingId) {
                this.billingId = billingId;
            }

            public void setBuyUsercompanyname(String buyUsercompanyname) {
                this.buyUsercompanyname = buyUsercompanyname;
            }

            public void setBuyUsertruename(String buyUsertruename) {
                this.buyUsertruename = buyUsertruename;
            }

            public void setCanReturn(int canReturn) {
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

            public void setFirstClass(String firstClass) {
                this.firstClass = firstClass;
            }

            public void setGoodsEPrice(double goodsEPrice) {
                this.goodsEPrice = goodsEPrice;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public void setGoodsNakedprice(double goodsNakedprice) {
                this.goodsNakedprice = goodsNakedprice;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            /**
             * Accepts any int, including 0 and negatives; no price or total is recomputed.
             */
            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            public void setGoodsPrice(double goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public void setGoodsReturnnum(int goodsReturnnum) {
                this.goodsReturnnum = goodsReturnnum;
            }

            public void setGoodsSku(String goodsSku) {
                this.goodsSku = goodsSku;
            }

            public void setGoodsTax(int goodsTax) {
                this.goodsTax = goodsTax;
            }

            public void setGoodsTaxprice(double goodsTaxprice) {
                this.goodsTaxprice = goodsTaxprice;
            }

            public void setGoodsType(String goodsType) {
                this.goodsType = goodsType;
            }

            public void setGoodsUnit(String goodsUnit) {
                this.goodsUnit = goodsUnit;
            }

            public void setInvoice(int invoice) {
                this.invoice = invoice;
            }

            public void setInvoiceId(int invoiceId) {
                this.invoiceId = invoiceId;
            }

            public void setLocalSku(String localSku) {
                this.localSku = localSku;
            }

            public void setMesgTime(long mesgTime) {
                this.mesgTime = mesgTime;
            }

            public void setOrderGoodsId(int orderGoodsId) {
                this.orderGoodsId = orderGoodsId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public void setOrderItemid(String orderItemid) {
                this.orderItemid = orderItemid;
            }

            public void setOrderNakedprice(double orderNakedprice) {
                this.orderNakedprice = orderNakedprice;
            }

            public void setOrderNumber(String orderNumber) {
                this.orderNumber = orderNumber;
            }

            public void setOrderPrice(double orderPrice) {
                this.orderPrice = orderPrice;
            }

            public void setOrderTaxprice(double orderTaxprice) {
                this.orderTaxprice = orderTaxprice;
            }

            public void setOrderTime(String orderTime) {
                this.orderTime = orderTime;
            }

            public void setOutOrderNumber(String outOrderNumber) {
                this.outOrderNumber = outOrderNumber;
            }

            public void setPackageNumber(String packageNumber) {
                this.packageNumber = packageNumber;
            }

            /**
             * Pairs with getPOrder to form property POrder while writing field pOrder.
             */
            public void setPOrder(String pOrder) {
                this.pOrder = pOrder;
            }

            public void setRechargeOnlineNum(String rechargeOnlineNum) {
                this.rechargeOnlineNum = rechargeOnlineNum;
            }

            public void setReconciliationId(int reconciliationId) {
                this.reconciliationId = reconciliationId;
            }

            public void setReconciliationState(String reconciliationState) {
                this.reconciliationState = reconciliationState;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setReturnNum(String returnNum) {
                this.returnNum = returnNum;
            }

            /**
             * Stores the int state as given; 0 cannot be told apart from unset.
             */
            public void setReturnState(int returnState) {
                this.returnState = returnState;
            }

            public void setReturnType(String returnType) {
                this.returnType = returnType;
            }

            public void setSecondClass(String secondClass) {
                this.secondClass = secondClass;
            }

            public void setSignOnlineId(String signOnlineId) {
                this.signOnlineId = signOnlineId;
            }

            public void setSignOnlineName(String signOnlineName) {
                this.signOnlineName = signOnlineName;
            }

            /**
             * Stores any double, including fractions and negatives.
             */
            public void setSignOnlineNum(double signOnlineNum) {
                this.signOnlineNum = signOnlineNum;
            }

            public void setSignOnlinePrice(double signOnlinePrice) {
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

            public void setSpecId(int specId) {
                this.specId = specId;
            }

            public void setSpecInfo(String specInfo) {
                this.specInfo = specInfo;
            }

            public void setStaplesParm(String staplesParm) {
                this.staplesParm = staplesParm;
            }

            public void setStaplesState(String staplesState) {
                this.staplesState = staplesState;
            }

            public void setStapleSku(String stapleSku) {
                this.stapleSku = stapleSku;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public void setStorename(String storename) {
                this.storename = storename;
            }

            public void setSupplierOrderid(String supplierOrderid) {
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
             * Last setter; two calls leave only the second value.
             */
            public void setXyPrice(double xyPrice) {
                this.xyPrice = xyPrice;
            }
        }
    }
}
