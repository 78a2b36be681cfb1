/*
 * Holds a paged list of records in two envelope levels. The outer class has an int code, a String
 * msg and a DataBeanX; DataBeanX holds four paging ints plus a List of DataBean entries. Reaching
 * one entry takes two getData calls, for example info.getData().getData().get(0), and each step
 * can be null because no method creates or defaults the nested objects. Every accessor only reads
 * or replaces a field, so this code never reconciles the paging numbers with the list length. Two
 * entry fields, evaluateExplain and goodsPrice, have getters but no setters.
 */
package com.dorsalix.emall.Model;

import java.util.List;

/**
 * 获取评论
 */

public class GoodCommentInfo {


    /**
     * Reads 0 when never set, so it cannot signal absence.
     */
    private int code;
    /**
     * Named data like the list inside DataBeanX, so getData() returns a different type at each
     * level; null until set.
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
     * Carries the page numbers next to the page's entries; it is static nested, so it can be built
     * without an outer GoodCommentInfo.
     */
    public static class DataBeanX {

        /**
         * currentPage, pageSize, totalElements and totalPage are independent ints, and none is
         * derived from another. Setting totalElements to 45 and pageSize to 10 leaves totalPage at
         * whatever it held before, which is 0 on a new instance.
         */
        private int currentPage;
        private int pageSize;
        private int totalElements;
        private int totalPage;
        /**
         * May be null or of any length; its size is not checked against pageSize or currentPage.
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
         * Keeps the caller's List reference, so later adds or removes on that list show through
         * getData(), and the reverse.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One entry of the list; ids such as evaluateId, goodsId, orderid and storeid are plain
         * ints with no cross-check between them.
         */
        public static class DataBean {

            /**
             * crtime and evaluateTime are Strings, so no date format is parsed or enforced here;
             * sorting by them compares text, not instants.
             */
            private String crtime;
            private String evaluateBothstate;
            private String evaluateContent;
            /**
             * With no setter, outside code can read this field but never assign it; it stays null
             * unless written from inside the class or by reflection.
             */
            private String evaluateExplain;
            private int evaluateFromuserid;
            private String evaluateFromusername;
            private int evaluateId;
            /**
             * Held as an int, not a boolean; any int is accepted, and 0 is also the unset value.
             */
            private int evaluateIsanonymous;
            private String evaluateParm2;
            /**
             * The three score fields take any int; no range is enforced, so negative or large
             * values pass through unchanged.
             */
            private int evaluateScoreDelivery;
            private int evaluateScoreDesc;
            private int evaluateScoreService;
            private int evaluateStates;
            private String evaluateTime;
            private int evaluateType;
            private int goodsId;
            private String goodsImg;
            private String goodsName;
            private int goodsNum;
            /**
             * Like evaluateExplain it has only a getter, so it reads 0.0 unless set from inside
             * the class or by reflection.
             */
            private double goodsPrice;
            private String goodsSku;
            private String goodsSpecinfo;
            /**
             * Stored as a raw int with no allowed-value check.
             */
            private int ischange;
            private int orderGoodsid;
            /**
             * orderNum is text while orderid is an int; they are separate fields, and neither is
             * filled from the other.
             */
            private String orderNum;
            private int orderid;
            private String storeName;
            private int storeid;
            /**
             * userimg and goodsImg are plain Strings; no URL or path format is checked.
             */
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

            public String getEvaluateParm2() {
                return evaluateParm2;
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

            public int getEvaluateStates() {
                return evaluateStates;
            }

            public String getEvaluateTime() {
                return evaluateTime;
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

            /**
             * Each setter below stores its argument unchanged, null included for String
             * parameters, and touches no other field.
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

            public void setEvaluateParm2(String evaluateParm2) {
                this.evaluateParm2 = evaluateParm2;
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

            public void setEvaluateStates(int evaluateStates) {
                this.evaluateStates = evaluateStates;
            }

            public void setEvaluateTime(String evaluateTime) {
                this.evaluateTime = evaluateTime;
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

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            public void setGoodsSku(String goodsSku) {
                this.goodsSku = goodsSku;
            }

            public void setGoodsSpecinfo(String goodsSpecinfo) {
                this.goodsSpecinfo = goodsSpecinfo;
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
