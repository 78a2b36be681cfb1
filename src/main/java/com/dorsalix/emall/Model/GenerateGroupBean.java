/*
 * Holds one group record with goods, price, leader and timing details in a single DataBean. Every
 * price and the group number are kept as Strings, and countPerson and lastTime as Object.
 * GroupListBean's RecordsBean types the same-named fields as numbers, so code moving values
 * between the two must convert them. Nothing here parses or validates a value.
 */
package com.dorsalix.emall.Model;

public class GenerateGroupBean extends BaseBean {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Object, so it can hold null or any boxed value. In GroupListBean the same field is an
         * int, so copying across needs a cast and an unboxing, and unboxing null throws
         * NullPointerException.
         */
        private Object countPerson;
        /**
         * Times are kept as raw Strings and no format is enforced here, so comparing or doing
         * arithmetic on them needs a parser matching the text.
         */
        private String createTime;
        private String endTime;
        /**
         * Prices are Strings and must be parsed before arithmetic. Double.parseDouble converts the
         * text, and it throws NumberFormatException on non-numeric text and NullPointerException
         * on null.
         */
        private String goodsGroupPrice;
        private int goodsId;
        private String goodsName;
        private String groupImage;
        private String groupName;
        /**
         * groupNum is a String here but an int in GroupListBean's RecordsBean. Integer.parseInt
         * converts it and throws NumberFormatException on text that is not a plain integer.
         */
        private String groupNum;
        /**
         * groupStatus, goodsId, id and leaderUserId are ints and read as 0 when never set, so 0
         * cannot be told apart from an absent value.
         */
        private int groupStatus;
        private String gwPrice;
        private int id;
        /**
         * Object like countPerson. It may be null or any type, so check it before casting.
         */
        private Object lastTime;
        private int leaderUserId;
        private String leaderUserImage;
        private String leaderUserName;
        private String skuPrice;
        private String startTime;

        public Object getCountPerson() {
            return countPerson;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getGoodsGroupPrice() {
            return goodsGroupPrice;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGroupImage() {
            return groupImage;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getGroupNum() {
            return groupNum;
        }

        public int getGroupStatus() {
            return groupStatus;
        }

        public String getGwPrice() {
            return gwPrice;
        }

        public int getId() {
            return id;
        }

        public Object getLastTime() {
            return lastTime;
        }

        public int getLeaderUserId() {
            return leaderUserId;
        }

        public String getLeaderUserImage() {
            return leaderUserImage;
        }

        public String getLeaderUserName() {
            return leaderUserName;
        }

        public String getSkuPrice() {
            return skuPrice;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setCountPerson(Object countPerson) {
            this.countPerson = countPerson;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setGoodsGroupPrice(String goodsGroupPrice) {
            this.goodsGroupPrice = goodsGroupPrice;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGroupImage(String groupImage) {
            this.groupImage = groupImage;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setGroupNum(String groupNum) {
            this.groupNum = groupNum;
        }

        public void setGroupStatus(int groupStatus) {
            this.groupStatus = groupStatus;
        }

        public void setGwPrice(String gwPrice) {
            this.gwPrice = gwPrice;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLastTime(Object lastTime) {
            this.lastTime = lastTime;
        }

        public void setLeaderUserId(int leaderUserId) {
            this.leaderUserId = leaderUserId;
        }

        public void setLeaderUserImage(String leaderUserImage) {
            this.leaderUserImage = leaderUserImage;
        }

        public void setLeaderUserName(String leaderUserName) {
            this.leaderUserName = leaderUserName;
        }

        public void setSkuPrice(String skuPrice) {
            this.skuPrice = skuPrice;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
