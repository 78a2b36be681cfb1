/*
 * Holds the reply to an after-sale request as plain mutable state: an int status code, a message
 * string and one AfterSale record under data. AfterSale carries the applicant, order, store,
 * problem and return-address details plus the audit outcome, and each setter stores its value
 * exactly as given, with no checks or conversion. ApplyForGoods describes one returned item with
 * typed fields, but AfterSale keeps applyforGoods as a plain String, so turning that string into
 * ApplyForGoods objects happens outside these classes. Until a setter runs, int and long fields
 * read 0 and every reference field reads null.
 */
package com.dorsalix.emall.Model;

public class OrderAfterSale {

    /**
     * code is a primitive int, so a reply whose code was never set cannot be told apart from one
     * whose code is 0.
     */
    private int code;
    private String msg;
    /**
     * data holds a single record, not a list, and getData returns null until setData is called, so
     * callers check it before reading its fields.
     */
    private AfterSale data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public AfterSale getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(AfterSale data) {
        this.data = data;
    }

    /**
     * Static nested, so an AfterSale can be created and filled without any enclosing
     * OrderAfterSale instance.
     */
    public static class AfterSale {

        private String applyforField1;
        private String applyforField2;
        private String applyforField3;
        private String applyforGoods;
        private String applyforId;
        private String applyforOrder;
        private String applyforOrderNumber;
        /**
         * The order price is kept as a String, so any arithmetic on it needs explicit parsing,
         * which fails on null or non-numeric text.
         */
        private String applyforOrderPrice;
        private String applyforPerson;
        private String applyforPersonPhono;
        private String applyforPersonid;
        /**
         * applyforStoreid is an int while the applicant and audit user ids are Strings, so store
         * ids compare with == but person ids must be compared with equals.
         */
        private int applyforStoreid;
        private String applyforStorename;
        /**
         * applyforTime has a getter but no setter in this class, so an AfterSale filled only
         * through setters reads 0 here.
         */
        private long applyforTime;
        private String applyforType;
        private String auditDesc;
        /**
         * auditState is a free String rather than an enum, so any value passes through unchecked
         * and comparisons must use equals, not ==.
         */
        private String auditState;
        /**
         * Like applyforTime, auditTime has no setter here and reads 0 on any record built only
         * through the setters.
         */
        private long auditTime;
        private String auditUserid;
        private String auditUsername;
        private String quersionPic;
        private String questionDesc;
        private String returnAddress;
        private String returnAddressCode;

        public String getApplyforField1() {
            return applyforField1;
        }

        public String getApplyforField2() {
            return applyforField2;
        }

        public String getApplyforField3() {
            return applyforField3;
        }

        public String getApplyforGoods() {
            return applyforGoods;
        }

        public String getApplyforId() {
            return applyforId;
        }

        public String getApplyforOrder() {
            return applyforOrder;
        }

        public String getApplyforOrderNumber() {
            return applyforOrderNumber;
        }

        public String getApplyforOrderPrice() {
            return applyforOrderPrice;
        }

        public String getApplyforPerson() {
            return applyforPerson;
        }

        public String getApplyforPersonPhono() {
            return applyforPersonPhono;
        }

        public String getApplyforPersonid() {
            return applyforPersonid;
        }

        public int getApplyforStoreid() {
            return applyforStoreid;
        }

        public String getApplyforStorename() {
            return applyforStorename;
        }

        public long getApplyforTime() {
            return applyforTime;
        }

        public String getApplyforType() {
            return applyforType;
        }

        public String getAuditDesc() {
            return auditDesc;
        }

        public String getAuditState() {
            return auditState;
        }

        public long getAuditTime() {
            return auditTime;
        }

        public String getAuditUserid() {
            return auditUserid;
        }

        public String getAuditUsername() {
            return auditUsername;
        }

        public String getQuersionPic() {
            return quersionPic;
        }

        public String getQuestionDesc() {
            return questionDesc;
        }

        public String getReturnAddress() {
            return returnAddress;
        }

        public String getReturnAddressCode() {
            return returnAddressCode;
        }

        public void setApplyforField1(String applyforField1) {
            this.applyforField1 = applyforField1;
        }

        public void setApplyforField2(String applyforField2) {
            this.applyforField2 = applyforField2;
        }

        public void setApplyforField3(String applyforField3) {
            this.applyforField3 = applyforField3;
        }

        public void setApplyforGoods(String applyforGoods) {
            this.applyforGoods = applyforGoods;
        }

        public void setApplyforId(String applyforId) {
            this.applyforId = applyforId;
        }

        public void setApplyforOrder(String applyforOrder) {
            this.applyforOrder = applyforOrder;
        }

        public void setApplyforOrderNumber(String applyforOrderNumber) {
            this.applyforOrderNumber = applyforOrderNumber;
        }

        public void setApplyforOrderPrice(String applyforOrderPrice) {
            this.applyforOrderPrice = applyforOrderPrice;
        }

        public void setApplyforPerson(String applyforPerson) {
            this.applyforPerson = applyforPerson;
        }

        public void setApplyforPersonPhono(String applyforPersonPhono) {
            this.applyforPersonPhono = applyforPersonPhono;
        }

        public void setApplyforPersonid(String applyforPersonid) {
            this.applyforPersonid = applyforPersonid;
        }

        public void setApplyforStoreid(int applyforStoreid) {
            this.applyforStoreid = applyforStoreid;
        }

        public void setApplyforStorename(String applyforStorename) {
            this.applyforStorename = applyforStorename;
        }

        public void setApplyforType(String applyforType) {
            this.applyforType = applyforType;
        }

        public void setAuditDesc(String auditDesc) {
            this.auditDesc = auditDesc;
        }

        public void setAuditState(String auditState) {
            this.auditState = auditState;
        }

        public void setAuditUserid(String auditUserid) {
            this.auditUserid = auditUserid;
        }

        public void setAuditUsername(String auditUsername) {
            this.auditUsername = auditUsername;
        }

        public void setQuersionPic(String quersionPic) {
            this.quersionPic = quersionPic;
        }

        public void setQuestionDesc(String questionDesc) {
            this.questionDesc = questionDesc;
        }

        public void setReturnAddress(String returnAddress) {
            this.returnAddress = returnAddress;
        }

        public void setReturnAddressCode(String returnAddressCode) {
            this.returnAddressCode = returnAddressCode;
        }

        /**
         * ApplyForGoods is nested inside AfterSale, but no AfterSale field has this type;
         * instances are filled and read on their own.
         */
        public static class ApplyForGoods {
            private String goodsId;
            private String goodsName;
            /**
             * goodsNum is an int count while goodsPrice and gwPrice are Strings, so a line total
             * such as 2 × "9.90" = 19.80 needs the price parsed first.
             */
            private int goodsNum;
            private String goodsPrice;
            private String goodsSku;
            private String gwPrice;
            private String img;

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public String getGoodsSku() {
                return goodsSku;
            }

            public String getGwPrice() {
                return gwPrice;
            }

            public String getImg() {
                return img;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public void setGoodsSku(String goodsSku) {
                this.goodsSku = goodsSku;
            }

            public void setGwPrice(String gwPrice) {
                this.gwPrice = gwPrice;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
