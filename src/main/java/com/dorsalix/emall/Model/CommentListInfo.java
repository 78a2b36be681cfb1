/*
 * Carries a result made of an integer code, a message string and a list of DataBean records. Each
 * record holds one evaluation's text, scores and flags together with the goods, order, store and
 * user values stored beside it. Every method is a plain getter or setter that stores or returns
 * its field unchanged, so nothing here validates, converts or derives a value. The outer object
 * and its records share only the list reference held in data, and setters may be called in any
 * order.
 */
package com.dorsalix.emall.Model;

import java.util.List;

/**
 * No constructor is declared, so Java supplies the public no-argument one; a fresh instance
 * reports code 0 and null for msg and data until the setters run.
 */
public class CommentListInfo {

    /**
     * A primitive int, so an unset code reads as 0 rather than null, and callers cannot tell a
     * never-set code from an explicit 0.
     */
    private int code;
    private String msg;
    /**
     * Null until setData runs, so callers iterating getData() need a null check first or the loop
     * throws NullPointerException.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list reference itself, so elements added or removed through the returned
     * list change what this object holds.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Replaces the reference outright; passing null clears the records, and no other field is
     * updated to match.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so a record can be built with new CommentListInfo.DataBean() without an
     * outer instance, and it keeps no link back to the list that holds it.
     */
    public static class DataBean {

        private String crtime;
        private String evaluateBothstate;
        private String evaluateContent;
        /**
         * Declared as Object, so any assigned value is kept as is and an unset one reads as null;
         * readers must test the runtime type with instanceof before casting. The same holds for
         * the other Object-typed fields below, such as evaluateParm1, evaluateShowtime and
         * goodsTotlePrice.
         */
        private Object evaluateExplain;
        private int evaluateFromuserid;
        private String evaluateFromusername;
        private int evaluateId;
        /**
         * An int rather than a boolean, so any integer is accepted; no method here gives meaning
         * to particular values or restricts the range.
         */
        private int evaluateIsanonymous;
        private Object evaluateParm1;
        private String evaluateParm2;
        private Object evaluateParm3;
        private Object evaluateParm4;
        private String evaluateRemark;
        /**
         * The four score fields are independent ints; no method combines them, so evaluateScore is
         * never computed here from the delivery, description and service scores.
         */
        private int evaluateScore;
        private int evaluateScoreDelivery;
        private int evaluateScoreDesc;
        private int evaluateScoreService;
        private Object evaluateShowtime;
        private int evaluateStates;
        private String evaluateTime;
        /**
         * Unlike evaluateFromuserid, which is an int and reads 0 when unset, this id is an Object
         * and reads null, so the two ids need different checks.
         */
        private Object evaluateTouserid;
        private Object evaluateTousername;
        private int evaluateType;
        private int goodsId;
        private String goodsImg;
        private String goodsLocalSku;
        private String goodsName;
        /**
         * Kept as a String, so arithmetic needs parsing first: Integer.parseInt("3") gives 3,
         * while a non-numeric or null value throws NumberFormatException.
         */
        private String goodsNum;
        /**
         * A double, so sums carry binary rounding; 0.1 + 0.2 evaluates to 0.30000000000000004,
         * which matters if prices are added up or compared with ==.
         */
        private double goodsPrice;
        private String goodsSku;
        private String goodsSpecinfo;
        /**
         * No method derives this total from goodsPrice and goodsNum; it holds only what was
         * assigned, null by default.
         */
        private Object goodsTotlePrice;
        private int ischange;
        private String orderGoodsid;
        /**
         * The order identifiers have different types: orderid is an int defaulting to 0, while
         * orderGoodsid and orderNum are Strings defaulting to null, and nothing keeps them
         * consistent with each other.
         */
        private String orderNum;
        private int orderid;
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

        public Object getEvaluateExplain() {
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

        public String getEvaluateRemark() {
            return evaluateRemark;
        }

        public int getEvaluateScore() {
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

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getGoodsLocalSku() {
            return goodsLocalSku;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsNum() {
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

        /**
         * Returns Object; a caller wanting a number should test for Number and call doubleValue(),
         * since a cast to Double throws ClassCastException if another type was assigned.
         */
        public Object getGoodsTotlePrice() {
            return goodsTotlePrice;
        }

        /**
         * Returns the raw int; any value means whatever callers agree on, as this class checks
         * none.
         */
        public int getIschange() {
            return ischange;
        }

        public String getOrderGoodsid() {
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

        /**
         * crtime and evaluateTime are separate Strings; setting one leaves the other alone, and
         * neither is parsed, so any text format is accepted.
         */
        public void setCrtime(String crtime) {
            this.crtime = crtime;
        }

        public void setEvaluateBothstate(String evaluateBothstate) {
            this.evaluateBothstate = evaluateBothstate;
        }

        public void setEvaluateContent(String evaluateContent) {
            this.evaluateContent = evaluateContent;
        }

        public void setEvaluateExplain(Object evaluateExplain) {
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

        public void setEvaluateRemark(String evaluateRemark) {
            this.evaluateRemark = evaluateRemark;
        }

        public void setEvaluateScore(int evaluateScore) {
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

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public void setGoodsLocalSku(String goodsLocalSku) {
            this.goodsLocalSku = goodsLocalSku;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        /**
         * Stores the double exactly as passed; negative values and NaN are accepted without
         * complaint.
         */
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

        public void setOrderGoodsid(String orderGoodsid) {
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
            // Like every setter in this class, stores the argument without trimming or null
            // checks, so an empty or null nickname is kept as given.
            this.usernickname = usernickname;
        }
    }
}
