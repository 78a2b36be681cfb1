/*
 * Holds a reply listing products grouped under keys: msg, status, a success flag, and a list of
 * ObjBean groups, each pairing a String key with a list of ValueBean items. Each ValueBean is one
 * product line carrying ids, names, cover, price and total as Strings, an int qty, creator and
 * modifier ids as longs, and an optional SkuObjectBean with four String attributes. Values pass
 * through setters unchanged, so nested lists and objects stay null until set. Reaching a SKU
 * attribute goes obj, then value, then skuObject, and any of these levels can be null.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class OrderProductListInfo {

    private String msg;
    private String status;
    /**
     * success is a primitive boolean and reads false when never set.
     */
    private boolean success;
    /**
     * obj is a list of groups rather than a map, so nothing here stops two groups sharing a key,
     * and finding a group by key means scanning the list.
     */
    private List<ObjBean> obj;

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    public static class ObjBean {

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

        public static class ValueBean {
            /**
             * beizhu is public and has no getter or setter, so it is read and written directly and
             * starts as null.
             */
            public String beizhu;
            private String a298;
            private String a302;
            private String cover;
            /**
             * createBy and modifyBy are longs that default to 0, while createTime and modifyTime
             * are Strings that default to null; no parsing into dates happens here.
             */
            private long createBy;
            private String createTime;
            private String id;
            private String issuer;
            private long modifyBy;
            private String modifyTime;
            /**
             * price and totalPrice are Strings and qty an int, so checking qty 3 × price "4.50"
             * against "13.50" needs price parsed first; nothing here keeps totalPrice in step with
             * price and qty.
             */
            private String price;
            private String productId;
            private String productName;
            private String productType;
            /**
             * qty is a primitive int, so an unset quantity reads 0.
             */
            private int qty;
            private String seller;
            /**
             * skuObject is null unless setSkuObject was called, so reading its fields directly can
             * throw NullPointerException.
             */
            private SkuObjectBean skuObject;
            private String skuSpecification;
            private String totalPrice;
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

            public long getModifyBy() {
                return modifyBy;
            }

            public String getModifyTime() {
                return modifyTime;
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

            public SkuObjectBean getSkuObject() {
                return skuObject;
            }

            public String getSkuSpecification() {
                return skuSpecification;
            }

            public String getTotalPrice() {
                return totalPrice;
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

            public void setModifyBy(long modifyBy) {
                this.modifyBy = modifyBy;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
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

            public void setSkuObject(SkuObjectBean skuObject) {
                this.skuObject = skuObject;
            }

            public void setSkuSpecification(String skuSpecification) {
                this.skuSpecification = skuSpecification;
            }

            public void setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            /**
             * Fields and accessors keep upper-case underscored names such as getELECENTITY_TYPE;
             * all four values are Strings, stored without checks, that default to null.
             */
            public static class SkuObjectBean {

                private String ELECENTITY_TYPE;
                private String LANGUAGE;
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
