/*
 * Holds a user's cards as two plain mutable beans with public getters and setters and no logic.
 * CardInfo is the outer envelope of a numeric code, a message and one DataBean payload. DataBean
 * carries the user id, an untyped permanentCard value and two card lists. The two nested card
 * classes describe single cards. Callers build or fill an instance through the setters, then read
 * it through the getters, and nothing here validates or converts any value.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class CardInfo {

    /**
     * Stored as given and never interpreted here; being an int, it reads 0 until set.
     */
    private int code;
    /**
     * Stays null until setData is called, so callers must null-check before reading the card lists
     * through it.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Payload that groups one user's cards into two lists, next to a permanentCard value whose
     * type is left open.
     */
    public static class DataBean {

        /**
         * Declared as Object, so it can hold any type or null; a caller has to check its runtime
         * type with instanceof before casting.
         */
        private Object permanentCard;
        private int userId;
        private List<AvailableCardListBean> availableCardList;
        /**
         * Typed with AvailableCardListBean, not DisabledCardListBean, so each entry here has the
         * isSelect flag and primitive double amounts that cannot be null.
         */
        private List<AvailableCardListBean> disabledCardList;

        public Object getPermanentCard() {
            return permanentCard;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * Returns the stored list reference itself, not a copy, so adding or removing through it
         * changes this bean; it is null if never set.
         */
        public List<AvailableCardListBean> getAvailableCardList() {
            return availableCardList;
        }

        public List<AvailableCardListBean> getDisabledCardList() {
            return disabledCardList;
        }

        public void setPermanentCard(Object permanentCard) {
            this.permanentCard = permanentCard;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setAvailableCardList(List<AvailableCardListBean> availableCardList) {
            this.availableCardList = availableCardList;
        }

        public void setDisabledCardList(List<AvailableCardListBean> disabledCardList) {
            this.disabledCardList = disabledCardList;
        }

        /**
         * One card record with primitive amounts, three Object-typed fields and a client-side
         * selection flag.
         */
        public static class AvailableCardListBean {
            /**
             * Public field with no accessor, so code reads and writes it directly; each new
             * instance starts unselected.
             */
            public boolean isSelect = false;//是否选中
            /**
             * Binary floating point, so summing balances is inexact: 0.1 + 0.2 gives
             * 0.30000000000000004, which matters when comparing totals for equality.
             */
            private double balance;
            private int cardId;
            private String cardNo;
            /**
             * Object-typed like cause and limit, so any value or null may be stored and readers
             * must check the type before casting.
             */
            private Object cardReturnAmount;
            private String categoryId;
            private String categoryName;
            private Object cause;
            private String desc;
            private Object limit;
            /**
             * Plain int with no constants or range check here; any value is accepted.
             */
            private int state;
            private double totalFee;
            /**
             * Raw long values returned unchanged; no ordering between begin and end is enforced,
             * so a record may hold a begin later than its end.
             */
            private long validityBegin;
            private long validityEnd;

            public double getBalance() {
                return balance;
            }

            public int getCardId() {
                return cardId;
            }

            public String getCardNo() {
                return cardNo;
            }

            public Object getCardReturnAmount() {
                return cardReturnAmount;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public Object getCause() {
                return cause;
            }

            public String getDesc() {
                return desc;
            }

            public Object getLimit() {
                return limit;
            }

            public int getState() {
                return state;
            }

            public double getTotalFee() {
                return totalFee;
            }

            public long getValidityBegin() {
                return validityBegin;
            }

            public long getValidityEnd() {
                return validityEnd;
            }

            public void setBalance(double balance) {
                this.balance = balance;
            }

            public void setCardId(int cardId) {
                this.cardId = cardId;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }

            public void setCardReturnAmount(Object cardReturnAmount) {
                this.cardReturnAmount = cardReturnAmount;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setCause(Object cause) {
                this.cause = cause;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setLimit(Object limit) {
                this.limit = limit;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setTotalFee(double totalFee) {
                this.totalFee = totalFee;
            }

            public void setValidityBegin(long validityBegin) {
                this.validityBegin = validityBegin;
            }

            public void setValidityEnd(long validityEnd) {
                this.validityEnd = validityEnd;
            }
        }

        /**
         * Same card fields as AvailableCardListBean, but without the selection flag, with a String
         * cause, and with boxed Double amounts that may be null.
         */
        public static class DisabledCardListBean {
            private Double balance;
            private int cardId;
            private String cardNo;
            private Object cardReturnAmount;
            private String categoryId;
            private String categoryName;
            private String cause;
            private String desc;
            private Object limit;
            private int state;
            private Double totalFee;
            private long validityBegin;
            private long validityEnd;

            /**
             * May return null; assigning the result to a primitive double, as in double b =
             * getBalance(), throws NullPointerException when it is.
             */
            public Double getBalance() {
                return balance;
            }

            public int getCardId() {
                return cardId;
            }

            public String getCardNo() {
                return cardNo;
            }

            public Object getCardReturnAmount() {
                return cardReturnAmount;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getCause() {
                return cause;
            }

            public String getDesc() {
                return desc;
            }

            public Object getLimit() {
                return limit;
            }

            public int getState() {
                return state;
            }

            /**
             * Boxed like balance, so a null result has to be checked before arithmetic or
             * auto-unboxing.
             */
            public Double getTotalFee() {
                return totalFee;
            }

            public long getValidityBegin() {
                return validityBegin;
            }

            public long getValidityEnd() {
                return validityEnd;
            }

            public void setBalance(Double balance) {
                this.balance = balance;
            }

            public void setCardId(int cardId) {
                this.cardId = cardId;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }

            public void setCardReturnAmount(Object cardReturnAmount) {
                this.cardReturnAmount = cardReturnAmount;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setCause(String cause) {
                this.cause = cause;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setLimit(Object limit) {
                this.limit = limit;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setTotalFee(Double totalFee) {
                this.totalFee = totalFee;
            }

            public void setValidityBegin(long validityBegin) {
                this.validityBegin = validityBegin;
            }

            public void setValidityEnd(long validityEnd) {
                this.validityEnd = validityEnd;
            }
        }
    }
}
