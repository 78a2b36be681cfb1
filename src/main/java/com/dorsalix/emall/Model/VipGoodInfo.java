/*
 * Holds a reply made of a code, a message and a list of goods, each one a DataBean with product,
 * price, stock, category and store fields. Every getter returns its field unchanged, and every
 * setter stores its argument with no validation and no link to any other field. Fields typed
 * Object accept any value, so a reader must test the runtime type before casting. The int and
 * double fields cannot be null and read 0 or 0.0 when never set. getData returns the stored list
 * itself, so changes made through it affect every holder of this bean.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class VipGoodInfo {

    /**
     * Stays 0 until setCode runs, so 0 cannot mark an unset code apart from a real one.
     */
    private int code;
    private String msg;
    /**
     * Null until set; an empty list and a null list are both possible and need separate checks.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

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
     * Keeps the caller's list, not a copy.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can be built without an enclosing VipGoodInfo and holds no
     * reference to one.
     */
    public static class DataBean {

        /**
         * aprice, bprice and the other Object-typed price fields have no numeric type here, unlike
         * ebuyPrice and gwPrice, so any arithmetic on them needs a type check and a conversion
         * first.
         */
        private Object aprice;
        private Object bprice;
        private Object clicktimes;
        private Object collectionNum;
        private Object commandnumber;
        /**
         * crtime is a String while updatetime is an Object, so the two time fields need different
         * handling when read.
         */
        private String crtime;
        private Object distinctrate;
        /**
         * A double holds binary floating point, so a decimal amount such as 19.99 is kept only
         * approximately; round before display and avoid exact equality tests.
         */
        private double ebuyPrice;
        private Object factoryDelivery;
        /**
         * firstClass, secondClass and thirdClass are independent ints. Nothing here checks that
         * they form a consistent chain, and 0 is also what an unset value reads.
         */
        private int firstClass;
        private String goodsBody;
        private Object goodsBrandname;
        private String goodsImage;
        /**
         * Kept as one plain string; nothing in this class parses it or splits it into several
         * entries.
         */
        private String goodsImgMore;
        /**
         * goodsInventory is an int and inventoryCount an Object, and the class keeps no relation
         * between them; a negative goodsInventory is accepted as is.
         */
        private int goodsInventory;
        private String goodsName;
        private String goodsOrigin;
        /**
         * goodsParam and goodsParam1 to goodsParam3 are four separate Object slots with no order
         * or link enforced between them.
         */
        private Object goodsParam;
        private Object goodsParam1;
        private Object goodsParam2;
        private Object goodsParam3;
        /**
         * goodsSku, goodsSpu and localSku are independent strings; setting one never updates
         * another.
         */
        private String goodsSku;
        private String goodsSpu;
        /**
         * goodsStatus is an int while localStatus is an Object, so the two cannot be compared
         * directly without a check and a cast.
         */
        private int goodsStatus;
        private Object goodsType;
        private Object goodsUnit;
        private Object goodsUpc;
        private String goodsWareqd;
        private Object goodsWeight;
        /**
         * Defaults to 0, so a missing id and a real id of 0 look the same.
         */
        private int goodsid;
        private Object groupPrice;
        /**
         * The same double rounding applies as for ebuyPrice. The two prices are stored
         * independently: for example, ebuyPrice 9.5 and gwPrice 12.0 may both be set, with no
         * check of which is lower.
         */
        private double gwPrice;
        private Object inventoryCount;
        private String localSku;
        private Object localStatus;
        private String mainAttribute;
        private Object nakedprice;
        private Object ordernumber;
        private Object promotionPrice;
        private int secondClass;
        private Object secondname;
        private Object solrcontent;
        private String spuAttribute;
        /**
         * storeFirstclass, storeSecondclass and storeThirdclass are a second set of class ints,
         * separate from firstClass and the rest; nothing copies values between the two sets.
         */
        private int storeFirstclass;
        private int storeSecondclass;
        private int storeThirdclass;
        /**
         * storeid and storename are not checked against each other, so a name can be set with
         * storeid still 0.
         */
        private int storeid;
        private String storename;
        /**
         * An int holds whole numbers only, so a fractional value must be scaled or rounded before
         * setTax. taxCode and taxprice, being Object, take any type.
         */
        private int tax;
        private Object taxCode;
        private Object taxprice;
        private int thirdClass;
        private Object thirdid;
        private Object updatetime;

        public Object getAprice() {
            return aprice;
        }

        public Object getBprice() {
            return bprice;
        }

        public Object getClicktimes() {
            return clicktimes;
        }

        public Object getCollectionNum() {
            return collectionNum;
        }

        public Object getCommandnumber() {
            return commandnumber;
        }

        public String getCrtime() {
            return crtime;
        }

        public Object getDistinctrate() {
            return distinctrate;
        }

        /**
         * Returns the stored double exactly; no rounding or currency formatting happens here.
         */
        public double getEbuyPrice() {
            return ebuyPrice;
        }

        public Object getFactoryDelivery() {
            return factoryDelivery;
        }

        public int getFirstClass() {
            return firstClass;
        }

        public String getGoodsBody() {
            return goodsBody;
        }

        public Object getGoodsBrandname() {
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

        public Object getGoodsParam() {
            return goodsParam;
        }

        public Object getGoodsParam1() {
            return goodsParam1;
        }

        public Object getGoodsParam2() {
            return goodsParam2;
        }

        public Object getGoodsParam3() {
            return goodsParam3;
        }

        public String getGoodsSku() {
            return goodsSku;
        }

        public String getGoodsSpu() {
            return goodsSpu;
        }

        public int getGoodsStatus() {
            return goodsStatus;
        }

        public Object getGoodsType() {
            return goodsType;
        }

        public Object getGoodsUnit() {
            return goodsUnit;
        }

        public Object getGoodsUpc() {
            return goodsUpc;
        }

        public String getGoodsWareqd() {
            return goodsWareqd;
        }

        public Object getGoodsWeight() {
            return goodsWeight;
        }

        public int getGoodsid() {
            return goodsid;
        }

        public Object getGroupPrice() {
            return groupPrice;
        }

        public double getGwPrice() {
            return gwPrice;
        }

        public Object getInventoryCount() {
            return inventoryCount;
        }

        public String getLocalSku() {
            return localSku;
        }

        public Object getLocalStatus() {
            return localStatus;
        }

        public String getMainAttribute() {
            return mainAttribute;
        }

        public Object getNakedprice() {
            return nakedprice;
        }

        public Object getOrdernumber() {
            return ordernumber;
        }

        public Object getPromotionPrice() {
            return promotionPrice;
        }

        public int getSecondClass() {
            return secondClass;
        }

        public Object getSecondname() {
            return secondname;
        }

        public Object getSolrcontent() {
            return solrcontent;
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

        public int getStoreThirdclass() {
            return storeThirdclass;
        }

        public int getStoreid() {
            return storeid;
        }

        public String getStorename() {
            return storename;
        }

        public int getTax() {
            return tax;
        }

        public Object getTaxCode() {
            return taxCode;
        }

        public Object getTaxprice() {
            return taxprice;
        }

        public int getThirdClass() {
            return thirdClass;
        }

        public Object getThirdid() {
            return thirdid;
        }

        public Object getUpdatetime() {
            return updatetime;
        }

        public void setAprice(Object aprice) {
            this.aprice = aprice;
        }

        public void setBprice(Object bprice) {
            this.bprice = bprice;
        }

        public void setClicktimes(Object clicktimes) {
            this.clicktimes = clicktimes;
        }

        public void setCollectionNum(Object collectionNum) {
            this.collectionNum = collectionNum;
        }

        public void setCommandnumber(Object commandnumber) {
            this.commandnumber = commandnumber;
        }

        public void setCrtime(String crtime) {
            this.crtime = crtime;
        }

        public void setDistinctrate(Object distinctrate) {
            this.distinctrate = distinctrate;
        }

        /**
         * NaN, infinities and negative values are all stored unchanged.
         */
        public void setEbuyPrice(double ebuyPrice) {
            this.ebuyPrice = ebuyPrice;
        }

        public void setFactoryDelivery(Object factoryDelivery) {
            this.factoryDelivery = factoryDelivery;
        }

        public void setFirstClass(int firstClass) {
            this.firstClass = firstClass;
        }

        public void setGoodsBody(String goodsBody) {
            this.goodsBody = goodsBody;
        }

        public void setGoodsBrandname(Object goodsBrandname) {
            this.goodsBrandname = goodsBrandname;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public void setGoodsImgMore(String goodsImgMore) {
            this.goodsImgMore = goodsImgMore;
        }

        /**
         * Accepts any int, including negatives, with no bound against inventoryCount.
         */
        public void setGoodsInventory(int goodsInventory) {
            this.goodsInventory = goodsInventory;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsOrigin(String goodsOrigin) {
            this.goodsOrigin = goodsOrigin;
        }

        public void setGoodsParam(Object goodsParam) {
            this.goodsParam = goodsParam;
        }

        public void setGoodsParam1(Object goodsParam1) {
            this.goodsParam1 = goodsParam1;
        }

        public void setGoodsParam2(Object goodsParam2) {
            this.goodsParam2 = goodsParam2;
        }

        public void setGoodsParam3(Object goodsParam3) {
            this.goodsParam3 = goodsParam3;
        }

        public void setGoodsSku(String goodsSku) {
            this.goodsSku = goodsSku;
        }

        public void setGoodsSpu(String goodsSpu) {
            this.goodsSpu = goodsSpu;
        }

        public void setGoodsStatus(int goodsStatus) {
            this.goodsStatus = goodsStatus;
        }

        public void setGoodsType(Object goodsType) {
            this.goodsType = goodsType;
        }

        public void setGoodsUnit(Object goodsUnit) {
            this.goodsUnit = goodsUnit;
        }

        public void setGoodsUpc(Object goodsUpc) {
            this.goodsUpc = goodsUpc;
        }

        public void setGoodsWareqd(String goodsWareqd) {
            this.goodsWareqd = goodsWareqd;
        }

        public void setGoodsWeight(Object goodsWeight) {
            this.goodsWeight = goodsWeight;
        }

        /**
         * Accepts any int; nothing here rejects 0 or duplicates across goods.
         */
        public void setGoodsid(int goodsid) {
            this.goodsid = goodsid;
        }

        public void setGroupPrice(Object groupPrice) {
            this.groupPrice = groupPrice;
        }

        public void setGwPrice(double gwPrice) {
            this.gwPrice = gwPrice;
        }

        public void setInventoryCount(Object inventoryCount) {
            this.inventoryCount = inventoryCount;
        }

        public void setLocalSku(String localSku) {
            this.localSku = localSku;
        }

        public void setLocalStatus(Object localStatus) {
            this.localStatus = localStatus;
        }

        public void setMainAttribute(String mainAttribute) {
            this.mainAttribute = mainAttribute;
        }

        public void setNakedprice(Object nakedprice) {
            this.nakedprice = nakedprice;
        }

        public void setOrdernumber(Object ordernumber) {
            this.ordernumber = ordernumber;
        }

        public void setPromotionPrice(Object promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public void setSecondClass(int secondClass) {
            this.secondClass = secondClass;
        }

        public void setSecondname(Object secondname) {
            this.secondname = secondname;
        }

        public void setSolrcontent(Object solrcontent) {
            this.solrcontent = solrcontent;
        }

        public void setSpuAttribute(String spuAttribute) {
            this.spuAttribute = spuAttribute;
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

        /**
         * Any fractional part is already lost before this call, because the parameter is an int.
         */
        public void setTax(int tax) {
            this.tax = tax;
        }

        public void setTaxCode(Object taxCode) {
            this.taxCode = taxCode;
        }

        public void setTaxprice(Object taxprice) {
            this.taxprice = taxprice;
        }

        public void setThirdClass(int thirdClass) {
            this.thirdClass = thirdClass;
        }

        public void setThirdid(Object thirdid) {
            this.thirdid = thirdid;
        }

        /**
         * Stores any object or null, so readers of getUpdatetime must check its type.
         */
        public void setUpdatetime(Object updatetime) {
            this.updatetime = updatetime;
        }
    }
}
