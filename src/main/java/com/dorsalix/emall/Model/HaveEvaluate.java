/*
 * Holds a status code, a message and one page of review entries. The outer data field is a
 * DataBeanX carrying paging counters, and its own data field is the list of DataBean entries, so
 * reaching an entry takes getData().getData().get(i). Each entry mixes the review itself (content,
 * explanation, three int scores, anonymity flag, states and times) with the order line it reviews
 * (order id and number, goods name, image, SKU, spec text, quantity and price) and the store and
 * reviewer display fields. Several fields are typed Object, so they accept any value and give
 * readers no compile-time type. Nothing in these classes computes or cross-checks fields; every
 * getter returns what its setter last stored.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class HaveEvaluate {

    private int code;
    /**
     * Here data is the paging wrapper, not the list; it is null until setData runs, and even then
     * its own getData can still be null.
     */
    private DataBeanX data;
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

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Paging counters are plain ints never derived from each other or from the list size: with
     * totalElements 25 and pageSize 10, totalPage stays 0 until setTotalPage is called, and the
     * list may hold any number of entries.
     */
    public static class DataBeanX {
        /**
         * No base is fixed here; whether the first page is 0 or 1 depends on whoever sets it.
         */
        private int currentPage;
        private int pageSize;
        private int totalElements;
        private int totalPage;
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
         * Returns the stored list itself, not a copy, so sorting or removing entries through it
         * changes this page; null until setData runs.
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

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One review entry; accessors are plain field access, so any field left unset reads as
         * null for references, 0 for ints and 0.0 for goodsPrice.
         */
        public static class DataBean {
            /**
             * crtime and evaluateTime are Strings with no parsing here, unlike the long timestamps
             * in the other models; any ordering by them compares text unless they are parsed
             * first.
             */
            private String crtime;
            /**
             * evaluateBothstate is a String while evaluateStates is an int; the two are stored
             * independently and nothing keeps them in step.
             */
            private String evaluateBothstate;
            private String evaluateContent;
            private String evaluateExplain;
            /**
             * The reviewer side uses an int id plus a name, while the target side
             * (evaluateTouserid, evaluateTousername) uses Object, so the target fields may hold
             * any type or null.
             */
            private int evaluateFromuserid;
            private String evaluateFromusername;
            private int evaluateId;
            /**
             * An int flag, not a boolean; this class does not hide usernickname or userimg when it
             * is set, so any masking of the reviewer is not done here.
             */
            private int evaluateIsanonymous;
            /**
             * evaluateParm1, evaluateParm3 and evaluateParm4 are untyped slots and only
             * evaluateParm2 is a String; readers of the untyped ones must cast and check for null.
             */
            private Object evaluateParm1;
            private String evaluateParm2;
            private Object evaluateParm3;
            private Object evaluateParm4;
            private Object evaluateRemark;
            /**
             * evaluateScore is an Object and is not computed from the three int scores below; with
             * scores 5, 4 and 3 it stays whatever was set, or null.
             */
            private Object evaluateScore;
            /**
             * Delivery, description and service scores are ints with no range enforced, each
             * reading 0 when unset.
             */
            private int evaluateScoreDelivery;
            private int evaluateScoreDesc;
            private int evaluateScoreService;
            /**
             * evaluateShowtime is an Object separate from the String evaluateTime; setting one
             * leaves the other unchanged.
             */
            private Object evaluateShowtime;
            private int evaluateStates;
            private String evaluateTime;
            private Object evaluateTouserid;
            private Object evaluateTousername;
            private int evaluateType;
            /**
             * goodsId and goodsLocalSku are Objects while goodsSku is a String, so the same goods
             * can be referenced through differently typed fields that are not reconciled here.
             */
            private Object goodsId;
            private String goodsImg;
            private Object goodsLocalSku;
            private String goodsName;
            private int goodsNum;
            /**
             * goodsPrice is a double, so decimal amounts such as 0.1 are not exact;
             * goodsTotlePrice is not computed from goodsNum times goodsPrice, so with goodsNum 3
             * and goodsPrice 2.5 nothing here yields 7.5.
             */
            private double goodsPrice;
            private String goodsSku;
            /**
             * goodsSpecinfo is one String that this class does not parse.
             */
            private String goodsSpecinfo;
            private Object goodsTotlePrice;
            private int ischange;
            /**
             * orderGoodsid, orderid and orderNum are independent fields; nothing checks that
             * orderNum belongs to orderid.
             */
            private int orderGoodsid;
            private String orderNum;
            private int orderid;
            /**
             * storeName and storeid are set separately, so a name can be present while storeid
             * still reads 0.
             */
            private String storeName;
            private int storeid;
            private String userimg;
            private String usernickname;

            public String getCrtime() {
                return crtime;
            }

            public String getEvaluateBothstate() {
                return evaluateBothstate;
            }

            public String getEvaluateContent() {
                return evaluateContent;
            }

            public String getEvaluateExplain() {
                return evaluateExplain;
            }

            public int getEvaluateFromuserid() {
                return evaluateFromuserid;
            }

            public String getEvaluateFromusername() {
                return evaluateFromusername;
            }

            public int getEvaluateId() {
                return evaluateId;
            }

            public int getEvaluateIsanonymous() {
                return evaluateIsanonymous;
            }

            public Object getEvaluateParm1() {
                return evaluateParm1;
            }

            public String getEvaluateParm2() {
                return evaluateParm2;
            }

            public Object getEvaluateParm3() {
                return evaluateParm3;
            }

            public Object getEvaluateParm4() {
                return evaluateParm4;
            }

            public Object getEvaluateRemark() {
                return evaluateRemark;
            }

            public Object getEvaluateScore() {
                return evaluateScore;
            }

            public int getEvaluateScoreDelivery() {
                return evaluateScoreDelivery;
            }

            public int getEvaluateScoreDesc() {
                return evaluateScoreDesc;
            }

            public int getEvaluateScoreService() {
                return evaluateScoreService;
            }

            public Object getEvaluateShowtime() {
                return evaluateShowtime;
            }

            public int getEvaluateStates() {
                return evaluateStates;
            }

            public String getEvaluateTime() {
                return evaluateTime;
            }

            public Object getEvaluateTouserid() {
                return evaluateTouserid;
            }

            public Object getEvaluateTousername() {
                return evaluateTousername;
            }

            public int getEvaluateType() {
                return evaluateType;
            }

            public Object getGoodsId() {
                return goodsId;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public Object getGoodsLocalSku() {
                return goodsLocalSku;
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

            public String getGoodsSku() {
                return goodsSku;
            }

            public String getGoodsSpecinfo() {
                return goodsSpecinfo;
            }

            public Object getGoodsTotlePrice() {
                return goodsTotlePrice;
            }

            public int getIschange() {
                return ischange;
            }

            public int getOrderGoodsid() {
                return orderGoodsid;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public int getOrderid() {
                return orderid;
            }

            public String getStoreName() {
                return storeName;
            }

            public int getStoreid() {
                return storeid;
            }

            public String getUserimg() {
                return userimg;
            }

            public String getUsernickname() {
                return usernickname;
            }

            public void setCrtime(String crtime) {
                this.crtime = crtime;
            }

            public void setEvaluateBothstate(String evaluateBothstate) {
                this.evaluateBothstate = evaluateBothstate;
            }

            public void setEvaluateContent(String evaluateContent) {
                this.evaluateContent = evaluateContent;
            }

            public void setEvaluateExplain(String evaluateExplain) {
                this.evaluateExplain = evaluateExplain;
            }

            public void setEvaluateFromuserid(int evaluateFromuserid) {
                this.evaluateFromuserid = evaluateFromuserid;
            }

            public void setEvaluateFromusername(String evaluateFromusername) {
                this.evaluateFromusername = evaluateFromusername;
            }

            public void setEvaluateId(int evaluateId) {
                this.evaluateId = evaluateId;
            }

            public void setEvaluateIsanonymous(int evaluateIsanonymous) {
                this.evaluateIsanonymous = evaluateIsanonymous;
            }

            public void setEvaluateParm1(Object evaluateParm1) {
                this.evaluateParm1 = evaluateParm1;
            }

            public void setEvaluateParm2(String evaluateParm2) {
                this.evaluateParm2 = evaluateParm2;
            }

            public void setEvaluateParm3(Object evaluateParm3) {
                this.evaluateParm3 = evaluateParm3;
            }

            public void setEvaluateParm4(Object evaluateParm4) {
                this.evaluateParm4 = evaluateParm4;
            }

            public void setEvaluateRemark(Object evaluateRemark) {
                this.evaluateRemark = evaluateRemark;
            }

            public void setEvaluateScore(Object evaluateScore) {
                this.evaluateScore = evaluateScore;
            }

            public void setEvaluateScoreDelivery(int evaluateScoreDelivery) {
                this.evaluateScoreDelivery = evaluateScoreDelivery;
            }

            public void setEvaluateScoreDesc(int evaluateScoreDesc) {
                this.evaluateScoreDesc = evaluateScoreDesc;
            }

            public void setEvaluateScoreService(int evaluateScoreService) {
                this.evaluateScoreService = evaluateScoreService;
            }

            public void setEvaluateShowtime(Object evaluateShowtime) {
                this.evaluateShowtime = evaluateShowtime;
            }

            public void setEvaluateStates(int evaluateStates) {
                this.evaluateStates = evaluateStates;
            }

            public void setEvaluateTime(String evaluateTime) {
                this.evaluateTime = evaluateTime;
            }

            public void setEvaluateTouserid(Object evaluateTouserid) {
                this.evaluateTouserid = evaluateTouserid;
            }

            public void setEvaluateTousername(Object evaluateTousername) {
                this.evaluateTousername = evaluateTousername;
            }

            public void setEvaluateType(int evaluateType) {
                this.evaluateType = evaluateType;
            }

            public void setGoodsId(Object goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public void setGoodsLocalSku(Object goodsLocalSku) {
                this.goodsLocalSku = goodsLocalSku;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            public void setGoodsPrice(double goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public void setGoodsSku(String goodsSku) {
                this.goodsSku = goodsSku;
            }

            public void setGoodsSpecinfo(String goodsSpecinfo) {
                this.goodsSpecinfo = goodsSpecinfo;
            }

            public void setGoodsTotlePrice(Object goodsTotlePrice) {
                this.goodsTotlePrice = goodsTotlePrice;
            }

            public void setIschange(int ischange) {
                this.ischange = ischange;
            }

            public void setOrderGoodsid(int orderGoodsid) {
                this.orderGoodsid = orderGoodsid;
            }

            public void setOrderNum(String orderNum) {
                this.orderNum = orderNum;
            }

            public void setOrderid(int orderid) {
                this.orderid = orderid;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public void setStoreid(int storeid) {
                this.storeid = storeid;
            }

            public void setUserimg(String userimg) {
                this.userimg = userimg;
            }

            public void setUsernickname(String usernickname) {
                this.usernickname = usernickname;
            }
        }
    }
}
