/*
 * Holds a response envelope (an int code, a String msg and a DataBean), where DataBean pairs one
 * GoodsBean record with a List of String image entries. Accessors only read and replace fields,
 * with no validation, copying or derived values. No call order matters, and unset fields read as
 * 0, 0.0 or null. GoodsBean alone implements Serializable and holds only primitives and Strings,
 * so it can be written with Java serialization on its own; the enclosing DataBean and the envelope
 * cannot. Nine GoodsBean fields have getters but no setters.
 */
package com.dorsalix.emall.Model;

import java.io.Serializable;
import java.util.List;

/**
 * 商品信息
 */

public class GoodInfo {


    private int code;
    /**
     * Null until setData runs, so getData().getGoods() needs a null check at each level.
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

    public static class DataBean {

        /**
         * goods and goodsImgList are independent: the list is not built from goodsImage or
         * goodsImgMore, and nothing keeps them in step.
         */
        private GoodsBean goods;
        private List<String> goodsImgList;

        public GoodsBean getGoods() {
            return goods;
        }

        public List<String> getGoodsImgList() {
            return goodsImgList;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        /**
         * Stores the list reference itself, so changes the caller later makes to that list show
         * through getGoodsImgList.
         */
        public void setGoodsImgList(List<String> goodsImgList) {
            this.goodsImgList = goodsImgList;
        }

        /**
         * No serialVersionUID is declared, so Java serialization computes one from the class
         * shape. Changing its fields or methods can change that value, and bytes written before
         * the change then fail to deserialize with InvalidClassException.
         */
        public static class GoodsBean implements Serializable {

            private String crtime;
            /**
             * A plain double with no range check; 0.0 when unset.
             */
            private double distinctrate;
            /**
             * ebuyPrice and gwPrice are Strings while nakedprice, tax and goodsGroupPrice are
             * doubles. Comparing or adding them needs the Strings parsed first, which throws
             * NumberFormatException on non-numeric text.
             */
            private String ebuyPrice;
            /**
             * One of nine fields with a getter and no setter, along with goodsInventory,
             * goodsParam1, goodsGroupPrice, integralCount, mainAttribute, payMethod, spuAttribute
             * and storeTel. Outside code can read them but not assign them, so they keep their
             * defaults unless written from inside the class or by reflection.
             */
            private String emallStoreTemplate;
            private int factoryDelivery;
            /**
             * firstClass, secondClass and thirdClass are separate ints, as are storeFirstclass,
             * storeSecondclass and storeThirdclass; nothing here checks that they nest in or match
             * each other.
             */
            private int firstClass;
            private String goodsBody;
            private String goodsBrandname;
            private String goodsImage;
            /**
             * goodsImgMore is a single String, unlike the List in DataBean.goodsImgList; no
             * parsing happens here.
             */
            private String goodsImgMore;
            /**
             * Read-only from outside, so it reads 0 on an instance filled only through the
             * setters.
             */
            private int goodsInventory;
            private String goodsName;
            private String goodsOrigin;
            /**
             * goodsParam can be set but goodsParam1 cannot, so code moving between them must allow
             * for goodsParam1 staying null when only setters are used.
             */
            private String goodsParam;
            private String goodsParam1;
            private String goodsSku;
            /**
             * Any int is accepted; no allowed set of status values is enforced.
             */
            private int goodsStatus;
            private String goodsUnit;
            private String goodsUpc;
            private String goodsWareqd;
            /**
             * No unit is recorded; the double is stored as given.
             */
            private double goodsWeight;
            /**
             * Primitive, so an entry with no id reads 0, which cannot be told apart from an id of
             * 0.
             */
            private int goodsid;
            private String gwPrice;
            /**
             * With no setter it reads 0.0 after setter-only filling, even when nakedprice and tax
             * are set.
             */
            private double goodsGroupPrice;
            private String integralCount;
            private String localSku;
            private String mainAttribute;
            private double nakedprice;
            private String payMethod;
            private int secondClass;
            private String spuAttribute;
            private int storeFirstclass;
            private int storeSecondclass;
            /**
             * A getter-only String, so it stays null after setter-only filling.
             */
            private String storeTel;
            private int storeThirdclass;
            /**
             * storeid and storename are independent; setting one neither updates nor checks the
             * other.
             */
            private int storeid;
            private String storename;
            /**
             * Stored independently; no price here is computed from tax and nakedprice.
             */
            private double tax;
            private int thirdClass;

            public String getCrtime() {
                return crtime;
            }

            public double getDistinctrate() {
                return distinctrate;
            }

            public String getEbuyPrice() {
                return ebuyPrice;
            }

            public String getEmallStoreTemplate() {
                return emallStoreTemplate;
            }

            public int getFactoryDelivery() {
                return factoryDelivery;
            }

            public int getFirstClass() {
                return firstClass;
            }

            public String getGoodsBody() {
                return goodsBody;
            }

            public String getGoodsBrandname() {
                return goodsBrandname;
            }

            public String getGoodsImage() {
                return goodsImage;
            }

            public String getGoodsImgMore() {
                return goodsImgMore;
            }

            public int getGoodsInventory() {
                return goodsInventory;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsOrigin() {
                return goodsOrigin;
            }

            public String getGoodsParam() {
                return goodsParam;
            }

            public String getGoodsParam1() {
                return goodsParam1;
            }

            public String getGoodsSku() {
                return goodsSku;
            }

            public int getGoodsStatus() {
                return goodsStatus;
            }

            public String getGoodsUnit() {
                return goodsUnit;
            }

            public String getGoodsUpc() {
                return goodsUpc;
            }

            public String getGoodsWareqd() {
                return goodsWareqd;
            }

            public double getGoodsWeight() {
                return goodsWeight;
            }

            public int getGoodsid() {
                return goodsid;
            }

            public String getGwPrice() {
                return gwPrice;
            }

            public double getGoodsGroupPrice() {
                return goodsGroupPrice;
            }

            public String getIntegralCount() {
                return integralCount;
            }

            public String getLocalSku() {
                return localSku;
            }

            public String getMainAttribute() {
                return mainAttribute;
            }

            public double getNakedprice() {
                return nakedprice;
            }

            public String getPayMethod() {
                return payMethod;
            }

            public int getSecondClass() {
                return secondClass;
            }

            public String getSpuAttribute() {
                return spuAttribute;
            }

            public int getStoreFirstclass() {
                return storeFirstclass;
            }

            public int getStoreSecondclass() {
                return storeSecondclass;
            }

            public String getStoreTel() {
                return storeTel;
            }

            public int getStoreThirdclass() {
                return storeThirdclass;
            }

            public int getStoreid() {
                return storeid;
            }

            public String getStorename() {
                return storename;
            }

            public double getTax() {
                return tax;
            }

            public int getThirdClass() {
                return thirdClass;
            }

            /**
             * The setters below store their argument unchanged and affect no other field.
             */
            public void setCrtime(String crtime) {
                this.crtime = crtime;
            }

            public void setDistinctrate(double distinctrate) {
                this.distinctrate = distinctrate;
            }

            public void setEbuyPrice(String ebuyPrice) {
                this.ebuyPrice = ebuyPrice;
            }

            public void setFactoryDelivery(int factoryDelivery) {
                this.factoryDelivery = factoryDelivery;
            }

            public void setFirstClass(int firstClass) {
                this.firstClass = firstClass;
            }

            public void setGoodsBody(String goodsBody) {
                this.goodsBody = goodsBody;
            }

            public void setGoodsBrandname(String goodsBrandname) {
                this.goodsBrandname = goodsBrandname;
            }

            public void setGoodsImage(String goodsImage) {
                this.goodsImage = goodsImage;
            }

            public void setGoodsImgMore(String goodsImgMore) {
                this.goodsImgMore = goodsImgMore;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setGoodsOrigin(String goodsOrigin) {
                this.goodsOrigin = goodsOrigin;
            }

            public void setGoodsParam(String goodsParam) {
                this.goodsParam = goodsParam;
            }

            public void setGoodsSku(String goodsSku) {
                this.goodsSku = goodsSku;
            }

            public void setGoodsStatus(int goodsStatus) {
                this.goodsStatus = goodsStatus;
            }

            public void setGoodsUnit(String goodsUnit) {
                this.goodsUnit = goodsUnit;
            }

            public void setGoodsUpc(String goodsUpc) {
                this.goodsUpc = goodsUpc;
            }

            public void setGoodsWareqd(String goodsWareqd) {
                this.goodsWareqd = goodsWareqd;
            }

            public void setGoodsWeight(double goodsWeight) {
                this.goodsWeight = goodsWeight;
            }

            public void setGoodsid(int goodsid) {
                this.goodsid = goodsid;
            }

            public void setGwPrice(String gwPrice) {
                this.gwPrice = gwPrice;
            }

            public void setLocalSku(String localSku) {
                this.localSku = localSku;
            }

            public void setNakedprice(double nakedprice) {
                this.nakedprice = nakedprice;
            }

            public void setSecondClass(int secondClass) {
                this.secondClass = secondClass;
            }

            public void setStoreFirstclass(int storeFirstclass) {
                this.storeFirstclass = storeFirstclass;
            }

            public void setStoreSecondclass(int storeSecondclass) {
                this.storeSecondclass = storeSecondclass;
            }

            public void setStoreThirdclass(int storeThirdclass) {
                this.storeThirdclass = storeThirdclass;
            }

            public void setStoreid(int storeid) {
                this.storeid = storeid;
            }

            public void setStorename(String storename) {
                this.storename = storename;
            }

            public void setTax(double tax) {
                this.tax = tax;
            }

            public void setThirdClass(int thirdClass) {
                this.thirdClass = thirdClass;
            }
        }
    }
}
