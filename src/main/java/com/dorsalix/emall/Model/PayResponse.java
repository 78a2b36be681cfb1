/*
 * Models a payment reply with its own code and msg plus a DataBean holding the pay model, a pay
 * enum string, two app pay models and a list of per-goods errors. Every nested class implements
 * Serializable because writing DataBean also writes each object it references, and a nested type
 * without it would make serialization throw NotSerializableException. Callers read payModel and
 * erordata through getters but reach wxAppPayModel and aliAppPayModel as public fields.
 */
package com.dorsalix.emall.Model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of an order payment; passed whole to the pay-choice screens, so it is Serializable.
 */
public class PayResponse implements Serializable {

    /**
     * code is a primitive int, so an absent code reads as 0.
     */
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

    public static class DataBean implements Serializable {

        private PayModelBean payModel;
        private String payEnum;
        /**
         * Public fields, read and written directly; each is null when the reply carries no such
         * model.
         */
        public WxAppPayModel wxAppPayModel;
        public AliAppPayModel aliAppPayModel;
        /**
         * The runtime List must be serializable too, as ArrayList is; a list type that is not
         * would fail when DataBean is written.
         */
        private List<ErordataBean> erordata;

        public PayModelBean getPayModel() {
            return payModel;
        }

        public String getPayEnum() {
            return payEnum;
        }

        public List<ErordataBean> getErordata() {
            return erordata;
        }

        public static class ErordataBean implements Serializable {

            /**
             * Lower-case goodsid, unlike goodsId elsewhere; keep this spelling if the parser maps
             * JSON keys by field name.
             */
            private int goodsid;
            private String msg;

            public int getGoodsid() {
                return goodsid;
            }

            public String getMsg() {
                return msg;
            }
        }

        public static class PayModelBean implements Serializable {

            /**
             * Fees are strings, so parse them before arithmetic and expect null when absent.
             */
            private String totalFee;
            private String orderId;
            private String cardId;
            private String cardType;
            private String cartFee;
            private String mainOrderId;
            private String orderFee;
            private int tradeType;
            private String payNumber;

            public String getTotalFee() {
                return totalFee;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getCardId() {
                return cardId;
            }

            public String getCardType() {
                return cardType;
            }

            public String getCartFee() {
                return cartFee;
            }

            public String getMainOrderId() {
                return mainOrderId;
            }

            public String getOrderFee() {
                return orderFee;
            }

            public int getTradeType() {
                return tradeType;
            }

            public String getPayNumber() {
                return payNumber;
            }
        }

        public static class WxAppPayModel implements Serializable {

            private String appId;
            private String partnerid;
            private String prepayid;
            /**
             * Every field here is a string, including timeStamp, so values pass on unchanged
             * without number conversion.
             */
            private String prePayPackage;
            private String nonceStr;
            private String timeStamp;
            private String paySign;

            public String getAppId() {
                return appId;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getPrePayPackage() {
                return prePayPackage;
            }

            public String getNonceStr() {
                return nonceStr;
            }

            public String getTimeStamp() {
                return timeStamp;
            }

            public String getPaySign() {
                return paySign;
            }
        }

        public static class AliAppPayModel implements Serializable {

            private String outTradeNo;

            public String getOutTradeNo() {
                return outTradeNo;
            }
        }
    }
}
