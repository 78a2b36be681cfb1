/*
 * Holds one record made of a success flag, a string status, a message and an ObjBean with the
 * details. ObjBean carries header values plus a list of OrderItemBean groups. Each group pairs a
 * string key with a list of ValueBean entries, and each entry may point to one SkuObjectBean. Each
 * class is a plain mutable holder whose setters store the given reference and whose getters hand
 * it back, so lists are shared, not copied, and nothing is validated or computed. Reaching a
 * SkuObjectBean takes getObj, getOrderItem, an index, getValue, another index and getSkuObject,
 * and any of these steps may yield null.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class FaPiaoDetailInfo {

    /**
     * Null until setObj runs, so callers must check it before reading any detail.
     */
    private ObjBean obj;
    /**
     * A primitive boolean, so an instance that was never given a value reads false, the same as an
     * explicit false. Nothing keeps status or msg in step with success.
     */
    private boolean success;
    private String msg;
    /**
     * The outer status is a String, while ObjBean.status is an int. They are separate fields with
     * unrelated types, so reading one says nothing about the other.
     */
    private String status;

    public ObjBean getObj() {
        return obj;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * A static nested class, so it can be built and filled without a FaPiaoDetailInfo and then
     * attached with setObj.
     */
    public static class ObjBean {
        private String address;
        /**
         * amount is text, not a number. Arithmetic needs parsing first, for example new
         * java.math.BigDecimal(amount), which throws NumberFormatException on non-numeric text and
         * NullPointerException on null.
         */
        private String amount;
        private String cellphone;
        /**
         * createBy, modifyBy and userId are longs here, but ValueBean stores userId as a String.
         * Comparing the two needs a conversion such as Long.parseLong, which throws
         * NumberFormatException on text that is not a whole number.
         */
        private long createBy;
        private String createTime;
        /**
         * Typed Object, unlike the String date and time fields beside it. It accepts any value and
         * must be checked with instanceof before casting.
         */
        private Object downXmlDate;
        private String enterpriseName;
        private String id;
        private String invoice;
        private String invoiceDate;
        private String invoiceType;
        /**
         * invoice_num and print_status keep their underscores in both the field and the accessor
         * names, so bean tools report properties named invoice_num and print_status.
         */
        private String invoice_num;
        private long modifyBy;
        private String modifyTime;
        private String orderNo;
        private String print_status;
        private String socialCode;
        /**
         * A primitive int that reads 0 when unset. It is distinct from the String status on the
         * enclosing class.
         */
        private int status;
        private long userId;
        private String userName;
        /**
         * Null until setOrderItem runs. The list is held by reference, so the caller and this
         * object share it.
         */
        private List<OrderItemBean> orderItem;

        public String getAddress() {
            return address;
        }

        public String getAmount() {
            return amount;
        }

        public String getCellphone() {
            return cellphone;
        }

        public long getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Object getDownXmlDate() {
            return downXmlDate;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getId() {
            return id;
        }

        public String getInvoice() {
            return invoice;
        }

        public String getInvoiceDate() {
            return invoiceDate;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public String getInvoice_num() {
            return invoice_num;
        }

        public long getModifyBy() {
            return modifyBy;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPrint_status() {
            return print_status;
        }

        public String getSocialCode() {
            return socialCode;
        }

        public int getStatus() {
            return status;
        }

        public long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this object's contents.
         */
        public List<OrderItemBean> getOrderItem() {
            return orderItem;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCellphone(String cellphone) {
            this.cellphone = cellphone;
        }

        public void setCreateBy(long createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDownXmlDate(Object downXmlDate) {
            this.downXmlDate = downXmlDate;
        }

        public void setEnterpriseName(String enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInvoice(String invoice) {
            this.invoice = invoice;
        }

        public void setInvoiceDate(String invoiceDate) {
            this.invoiceDate = invoiceDate;
        }

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }

        public void setInvoice_num(String invoice_num) {
            this.invoice_num = invoice_num;
        }

        public void setModifyBy(long modifyBy) {
            this.modifyBy = modifyBy;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPrint_status(String print_status) {
            this.print_status = print_status;
        }

        public void setSocialCode(String socialCode) {
            this.socialCode = socialCode;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Stores the caller's list without copying. Passing null leaves no groups, and later edits
         * to the caller's list show up here.
         */
        public void setOrderItem(List<OrderItemBean> orderItem) {
            this.orderItem = orderItem;
        }

        /**
         * Pairs one key with a list of entries. Nothing here stops two groups in orderItem from
         * carrying the same key, or a group from holding a null or empty list.
         */
        public static class OrderItemBean {
            private String key;
            private List<ValueBean> value;

            public String getKey() {
                return key;
            }

            public List<ValueBean> getValue() {
                return value;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setValue(List<ValueBean> value) {
                this.value = value;
            }

            /**
             * One entry within a group, and its numbers mix types. qty, oqty and seq are ints,
             * createBy and modifyBy are longs, and price, orderId, productId and userId are
             * Strings.
             */
            public static class ValueBean {
                private String a298;
                private String a302;
                private String cover;
                private long createBy;
                private String createTime;
                private String id;
                private String issuer;
                private String message;
                private long modifyBy;
                private String modifyTime;
                private int oqty;
                private String orderId;
                private String orderNo;
                /**
                 * price is text, so summing entries such as "12.50" and "3.40" needs parsing into
                 * a number first. The result is not kept anywhere in this class.
                 */
                private String price;
                private String productId;
                private String productName;
                private String productType;
                /**
                 * qty and oqty are independent ints with no relation enforced between them. Both
                 * read 0 when unset.
                 */
                private int qty;
                private String seller;
                /**
                 * Nothing here orders a value list by seq. The list keeps whatever order it had
                 * when set, so sorting by seq is up to the caller.
                 */
                private int seq;
                /**
                 * Null unless setSkuObject has run, so the last step of the path down from getObj
                 * needs its own null check.
                 */
                private SkuObjectBean skuObject;
                private String skuSpecification;
                private String userId;
                private String username;

                public String getA298() {
                    return a298;
                }

                public String getA302() {
                    return a302;
                }

                public String getCover() {
                    return cover;
                }

                public long getCreateBy() {
                    return createBy;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getId() {
                    return id;
                }

                public String getIssuer() {
                    return issuer;
                }

                public String getMessage() {
                    return message;
                }

                public long getModifyBy() {
                    return modifyBy;
                }

                public String getModifyTime() {
                    return modifyTime;
                }

                public int getOqty() {
                    return oqty;
                }

                public String getOrderId() {
                    return orderId;
                }

                public String getOrderNo() {
                    return orderNo;
                }

                public String getPrice() {
                    return price;
                }

                public String getProductId() {
                    return productId;
                }

                public String getProductName() {
                    return productName;
                }

                public String getProductType() {
                    return productType;
                }

                public int getQty() {
                    return qty;
                }

                public String getSeller() {
                    return seller;
                }

                public int getSeq() {
                    return seq;
                }

                public SkuObjectBean getSkuObject() {
                    return skuObject;
                }

                public String getSkuSpecification() {
                    return skuSpecification;
                }

                public String getUserId() {
                    return userId;
                }

                public String getUsername() {
                    return username;
                }

                public void setA298(String a298) {
                    this.a298 = a298;
                }

                public void setA302(String a302) {
                    this.a302 = a302;
                }

                public void setCover(String cover) {
                    this.cover = cover;
                }

                public void setCreateBy(long createBy) {
                    this.createBy = createBy;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setIssuer(String issuer) {
                    this.issuer = issuer;
                }

                public void setMessage(String message) {
                    this.message = message;
                }

                public void setModifyBy(long modifyBy) {
                    this.modifyBy = modifyBy;
                }

                public void setModifyTime(String modifyTime) {
                    this.modifyTime = modifyTime;
                }

                public void setOqty(int oqty) {
                    this.oqty = oqty;
                }

                public void setOrderId(String orderId) {
                    this.orderId = orderId;
                }

                public void setOrderNo(String orderNo) {
                    this.orderNo = orderNo;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public void setProductType(String productType) {
                    this.productType = productType;
                }

                public void setQty(int qty) {
                    this.qty = qty;
                }

                public void setSeller(String seller) {
                    this.seller = seller;
                }

                public void setSeq(int seq) {
                    this.seq = seq;
                }

                public void setSkuObject(SkuObjectBean skuObject) {
                    this.skuObject = skuObject;
                }

                public void setSkuSpecification(String skuSpecification) {
                    this.skuSpecification = skuSpecification;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                /**
                 * Four String fields with all-capital names, and the accessors keep those names,
                 * as in getELECENTITY_TYPE. Because the names begin with two capitals,
                 * java.beans.Introspector reports the properties unchanged, such as
                 * ELECENTITY_TYPE.
                 */
                public static class SkuObjectBean {
                    private String ELECENTITY_TYPE;
                    private String LANGUAGE;
                    /**
                     * PAGENUMBER is held as a String, so numeric use needs Integer.parseInt first.
                     * That call throws NumberFormatException on text that is not a whole number.
                     */
                    private String PAGENUMBER;
                    private String STANDARD_CARRIER;

                    public String getELECENTITY_TYPE() {
                        return ELECENTITY_TYPE;
                    }

                    public String getLANGUAGE() {
                        return LANGUAGE;
                    }

                    public String getPAGENUMBER() {
                        return PAGENUMBER;
                    }

                    public String getSTANDARD_CARRIER() {
                        return STANDARD_CARRIER;
                    }

                    public void setELECENTITY_TYPE(String ELECENTITY_TYPE) {
                        this.ELECENTITY_TYPE = ELECENTITY_TYPE;
                    }

                    public void setLANGUAGE(String LANGUAGE) {
                        this.LANGUAGE = LANGUAGE;
                    }

                    public void setPAGENUMBER(String PAGENUMBER) {
                        this.PAGENUMBER = PAGENUMBER;
                    }

                    public void setSTANDARD_CARRIER(String STANDARD_CARRIER) {
                        this.STANDARD_CARRIER = STANDARD_CARRIER;
                    }
                }
            }
        }
    }
}
