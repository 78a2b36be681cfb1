/*
 * Holds a response with code, msg and a DataBean for one user's cards. The cards are split into
 * availableCardList and disabledCardList, which share the CardListBean type. There is no logic, so
 * each list is null until set and primitive fields read as 0 when unset.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class BalanceCardListInfo {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, as is CardListBean, so both can be created without outer instances.
     */
    public static class DataBean {

        private int userId;
        /**
         * Typed Object, so its runtime type depends on what was set. Callers must check it with
         * instanceof before casting.
         */
        private Object permanentCard;
        /**
         * Both lists hold CardListBean, so the same code can read either one. Each list is null
         * rather than empty when unset.
         */
        private List<CardListBean> availableCardList;
        private List<CardListBean> disabledCardList;

        public int getUserId() {
            return userId;
        }

        public Object getPermanentCard() {
            return permanentCard;
        }

        public List<CardListBean> getAvailableCardList() {
            return availableCardList;
        }

        public List<CardListBean> getDisabledCardList() {
            return disabledCardList;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setPermanentCard(Object permanentCard) {
            this.permanentCard = permanentCard;
        }

        public void setAvailableCardList(List<CardListBean> availableCardList) {
            this.availableCardList = availableCardList;
        }

        public void setDisabledCardList(List<CardListBean> disabledCardList) {
            this.disabledCardList = disabledCardList;
        }

        public static class CardListBean {

            private int cardId;
            /**
             * cardNo and categoryId are Strings while cardId is an int, so numeric ids and text
             * codes sit side by side.
             */
            private String cardNo;
            private String categoryId;
            private String categoryName;
            /**
             * Longs stored as given, with no ordering check between begin and end.
             */
            private long validityBegin;
            private long validityEnd;
            /**
             * A primitive int, so it reads as 0 when unset.
             */
            private int state;
            /**
             * balance and totalFee are primitive doubles, so a missing value reads as 0.0 and
             * cannot be told apart from a real zero.
             */
            private double balance;
            private double totalFee;
            /**
             * limit, cardReturnAmount and cause are typed Object, so their getters return whatever
             * was set. Callers must test the runtime type before using them.
             */
            private Object limit;
            private String desc;
            private Object cardReturnAmount;
            private Object cause;

            public int getCardId() {
                return cardId;
            }

            public String getCardNo() {
                return cardNo;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public long getValidityBegin() {
                return validityBegin;
            }

            public long getValidityEnd() {
                return validityEnd;
            }

            public int getState() {
                return state;
            }

            public double getBalance() {
                return balance;
            }

            public double getTotalFee() {
                return totalFee;
            }

            public Object getLimit() {
                return limit;
            }

            public String getDesc() {
                return desc;
            }

            public Object getCardReturnAmount() {
                return cardReturnAmount;
            }

            public Object getCause() {
                return cause;
            }

            public void setCardId(int cardId) {
                this.cardId = cardId;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setValidityBegin(long validityBegin) {
                this.validityBegin = validityBegin;
            }

            public void setValidityEnd(long validityEnd) {
                this.validityEnd = validityEnd;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setBalance(double balance) {
                this.balance = balance;
            }

            public void setTotalFee(double totalFee) {
                this.totalFee = totalFee;
            }

            public void setLimit(Object limit) {
                this.limit = limit;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setCardReturnAmount(Object cardReturnAmount) {
                this.cardReturnAmount = cardReturnAmount;
            }

            public void setCause(Object cause) {
                this.cause = cause;
            }
        }
    }
}
