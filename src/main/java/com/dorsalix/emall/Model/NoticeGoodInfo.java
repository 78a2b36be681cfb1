/*
 * Holds a paged result: a status code, a message, and a DataBean with two page counters and a list
 * of SelectFavoritesGoodsBean items, each carrying many per-item fields plus a public isSelected
 * flag. None of the types compute, validate, convert or copy anything. Each setter stores its
 * argument and each getter hands it back, so what a field means depends only on whoever fills it.
 * Reaching an item goes from getData() to getSelectFavoritesGoods() to the list, and any step
 * yields null if its setter was never called.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class NoticeGoodInfo {
    /**
     * A primitive int, so it reads 0 when never set, and an unset code cannot be told apart from
     * an explicit 0.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called, so getData().getCurrentPage() on a fresh instance throws
     * NullPointerException.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored reference itself, so changes made to the returned DataBean show through
     * this object too.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Neither this class nor its enclosing or nested classes override equals, hashCode or
     * toString, so two beans with identical field values still compare unequal with equals.
     */
    public static class DataBean {
        /**
         * Both counters default to 0, and nothing here ties them together. For example,
         * currentPage 5 with pages 3 is stored as given.
         */
        private int currentPage;
        private int pages;
        /**
         * Null until set. The list is kept by reference and may be empty, hold nulls, or hold the
         * same item twice.
         */
        private List<SelectFavoritesGoodsBean> selectFavoritesGoods;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Gives back the same list instance, not a copy. Adding to or removing from it changes
         * this bean's contents directly.
         */
        public List<SelectFavoritesGoodsBean> getSelectFavoritesGoods() {
            return selectFavoritesGoods;
        }

        /**
         * Keeps the caller's list reference, so later edits the caller makes to that list are
         * visible here.
         */
        public void setSelectFavoritesGoods(List<SelectFavoritesGoodsBean> selectFavoritesGoods) {
            this.selectFavoritesGoods = selectFavoritesGoods;
        }

        /**
         * Mixes strongly typed fields (String, int, double) with fields typed as plain Object, and
         * every field has its own independent getter and setter.
         */
        public static class SelectFavoritesGoodsBean {
            /**
             * A public field with no accessor pair, read and written directly. Each new item
             * starts false. Code that copies an item through its getters and setters will not
             * carry this flag across.
             */
            public boolean isSelected = false;
            /**
             * Object-typed fields like this one accept any value or null. A caller must test the
             * type with instanceof before casting, or the cast throws ClassCastException.
             */
            private Object aprice;
            private Object bprice;
            private Object clicktimes;
            private Object collectionNum;
            private Object commandnumber;
            /**
             * Held as a raw String; nothing here parses or checks its format.
             */
            private String crtime;
            private Object distinctrate;
            /**
             * A double defaulting to 0.0, so an absent value and a real zero look the same. Many
             * decimal amounts, such as 0.1, are held only as their nearest binary approximation.
             */
            private double ebuyPrice;
            private Object factoryDelivery;
            /**
             * The three int class fields each default to 0 and are set independently. Nothing
             * checks that secondClass or thirdClass are consistent with firstClass.
             */
            private int firstClass;
            private String goodsBody;
            private String goodsBrandname;
            private String goodsImage;
            private String goodsImgMore;
            /**
             * No range check: negative values are stored as given, and an unset inventory reads 0.
             */
            private int goodsInventory;
            private String goodsName;
            private String goodsOrigin;
            private String goodsParam;
            private String goodsParam1;
            private Object goodsParam2;
            private Object goodsParam3;
            private String goodsSku;
            private String goodsSpu;
            /**
             * Any int is accepted. No set of allowed status values is enforced here.
             */
            private int goodsStatus;
            private Object goodsType;
            private String goodsUnit;
            private Object goodsUpc;
            private String goodsWareqd;
            private Object goodsWeight;
            /**
             * Defaults to 0, and nothing enforces uniqueness, so a list may hold several items
             * with the same goodsid.
             */
            private int goodsid;
            private Object groupPrice;
            /**
             * Same double semantics as ebuyPrice: 0.0 when unset, with binary rounding of decimal
             * amounts.
             */
            private double gwPrice;
            private Object inventoryCount;
            private String localSku;
            private String mainAttribute;
            private Object nakedprice;
            private Object ordernumber;
            private Object promotionPrice;
            private int secondClass;
            private Object secondname;
            private Object solrcontent;
            private String spuAttribute;
            /**
             * These three store-level class fields are Object, unlike the int firstClass,
             * secondClass and thirdClass, so they must be type-checked before any numeric use.
             */
            private Object storeFirstclass;
            private Object storeSecondclass;
            private Object storeThirdclass;
            private int storeid;
            private String storename;
            /**
             * Tax is a double while taxprice is an Object, so the two cannot be combined
             * arithmetically without first checking and converting taxprice.
             */
            private double tax;
            private String taxCode;
            private Object taxprice;
            private int thirdClass;
            private Object thirdid;
            private Object updatetime;

            /**
             * Returns whatever was last set, or null. No conversion is applied on the way out.
             */
            public Object getAprice() {
                return aprice;
            }

            public void setAprice(Object aprice) {
                this.aprice = aprice;
            }

            public Object getBprice() {
                return bprice;
            }

            public void setBprice(Object bprice) {
                this.bprice = bprice;
            }

            public Object getClicktimes() {
                return clicktimes;
            }

            public void setClicktimes(Object clicktimes) {
                this.clicktimes = clicktimes;
            }

            public Object getCollectionNum() {
                return collectionNum;
            }

            public void setCollectionNum(Object collectionNum) {
                this.collectionNum = collectionNum;
            }

            public Object getCommandnumber() {
                return commandnumber;
            }

            public void setCommandnumber(Object commandnumber) {
                this.commandnumber = commandnumber;
            }

            public String getCrtime() {
                return crtime;
            }

            public void setCrtime(String crtime) {
                this.crtime = crtime;
            }

            public Object getDistinctrate() {
                return distinctrate;
            }

            public void setDistinctrate(Object distinctrate) {
                this.distinctrate = distinctrate;
            }

            /**
             * Returns the stored double exactly, with no rounding or formatting.
             */
            public double getEbuyPrice() {
                return ebuyPrice;
            }

            public void setEbuyPrice(double ebuyPrice) {
                this.ebuyPrice = ebuyPrice;
            }

            public Object getFactoryDelivery() {
                return factoryDelivery;
            }

            public void setFactoryDelivery(Object factoryDelivery) {
                this.factoryDelivery = factoryDelivery;
            }

            public int getFirstClass() {
                return firstClass;
            }

            public void setFirstClass(int firstClass) {
                this.firstClass = firstClass;
            }

            public String getGoodsBody() {
                return goodsBody;
            }

            public void setGoodsBody(String goodsBody) {
                this.goodsBody = goodsBody;
            }

            public String getGoodsBrandname() {
                return goodsBrandname;
            }

            public void setGoodsBrandname(String goodsBrandname) {
                this.goodsBrandname = goodsBrandname;
            }

            public String getGoodsImage() {
                return goodsImage;
            }

            public void setGoodsImage(String goodsImage) {
                this.goodsImage = goodsImage;
            }

            public String getGoodsImgMore() {
                return goodsImgMore;
            }

            public void setGoodsImgMore(String goodsImgMore) {
                this.goodsImgMore = goodsImgMore;
            }

            /**
             * Returns 0 both for an unset field and for an explicit zero.
             */
            public int getGoodsInventory() {
                return goodsInventory;
            }

            public void setGoodsInventory(int goodsInventory) {
                this.goodsInventory = goodsInventory;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsOrigin() {
                return goodsOrigin;
            }

            public void setGoodsOrigin(String goodsOrigin) {
                this.goodsOrigin = goodsOrigin;
            }

            public String getGoodsParam() {
                return goodsParam;
            }

            public void setGoodsParam(String goodsParam) {
                this.goodsParam = goodsParam;
            }

            public String getGoodsParam1() {
                return goodsParam1;
            }

            public void setGoodsParam1(String goodsParam1) {
                this.goodsParam1 = goodsParam1;
            }

            public Object getGoodsParam2() {
                return goodsParam2;
            }

            public void setGoodsParam2(Object goodsParam2) {
                this.goodsParam2 = goodsParam2;
            }

            public Object getGoodsParam3() {
                return goodsParam3;
            }

            public void setGoodsParam3(Object goodsParam3) {
                this.goodsParam3 = goodsParam3;
            }

            public String getGoodsSku() {
                return goodsSku;
            }

            public void setGoodsSku(String goodsSku) {
                this.goodsSku = goodsSku;
            }

            public String getGoodsSpu() {
                return goodsSpu;
            }

            public void setGoodsSpu(String goodsSpu) {
                this.goodsSpu = goodsSpu;
            }

            public int getGoodsStatus() {
                return goodsStatus;
            }

            public void setGoodsStatus(int goodsStatus) {
                this.goodsStatus = goodsStatus;
            }

            public Object getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(Object goodsType) {
                this.goodsType = goodsType;
            }

            public String getGoodsUnit() {
                return goodsUnit;
            }

            public void setGoodsUnit(String goodsUnit) {
                this.goodsUnit = goodsUnit;
            }

            public Object getGoodsUpc() {
                return goodsUpc;
            }

            public void setGoodsUpc(Object goodsUpc) {
                this.goodsUpc = goodsUpc;
            }

            public String getGoodsWareqd() {
                return goodsWareqd;
            }

            public void setGoodsWareqd(String goodsWareqd) {
                this.goodsWareqd = goodsWareqd;
            }

            public Object getGoodsWeight() {
                return goodsWeight;
            }

            public void setGoodsWeight(Object goodsWeight) {
                this.goodsWeight = goodsWeight;
            }

            /**
             * Returns 0 if setGoodsid was never called.
             */
            public int getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(int goodsid) {
                this.goodsid = goodsid;
            }

            public Object getGroupPrice() {
                return groupPrice;
            }

            public void setGroupPrice(Object groupPrice) {
                this.groupPrice = groupPrice;
            }

            public double getGwPrice() {
                return gwPrice;
            }

            public void setGwPrice(double gwPrice) {
                this.gwPrice = gwPrice;
            }

            public Object getInventoryCount() {
                return inventoryCount;
            }

            public void setInventoryCount(Object inventoryCount) {
                this.inventoryCount = inventoryCount;
            }

            public String getLocalSku() {
                return localSku;
            }

            public void setLocalSku(String localSku) {
                this.localSku = localSku;
            }

            public String getMainAttribute() {
                return mainAttribute;
            }

            public void setMainAttribute(String mainAttribute) {
                this.mainAttribute = mainAttribute;
            }

            public Object getNakedprice() {
                return nakedprice;
            }

            public void setNakedprice(Object nakedprice) {
                this.nakedprice = nakedprice;
            }

            public Object getOrdernumber() {
                return ordernumber;
            }

            public void setOrdernumber(Object ordernumber) {
                this.ordernumber = ordernumber;
            }

            /**
             * May return null or an object of any type, since promotionPrice is untyped.
             */
            public Object getPromotionPrice() {
                return promotionPrice;
            }

            public void setPromotionPrice(Object promotionPrice) {
                this.promotionPrice = promotionPrice;
            }

            public int getSecondClass() {
                return secondClass;
            }

            public void setSecondClass(int secondClass) {
                this.secondClass = secondClass;
            }

            public Object getSecondname() {
                return secondname;
            }

            public void setSecondname(Object secondname) {
                this.secondname = secondname;
            }

            public Object getSolrcontent() {
                return solrcontent;
            }

            public void setSolrcontent(Object solrcontent) {
                this.solrcontent = solrcontent;
            }

            public String getSpuAttribute() {
                return spuAttribute;
            }

            public void setSpuAttribute(String spuAttribute) {
                this.spuAttribute = spuAttribute;
            }

            public Object getStoreFirstclass() {
                return storeFirstclass;
            }

            public void setStoreFirstclass(Object storeFirstclass) {
                this.storeFirstclass = storeFirstclass;
            }

            public Object getStoreSecondclass() {
                return storeSecondclass;
            }

            public void setStoreSecondclass(Object storeSecondclass) {
                this.storeSecondclass = storeSecondclass;
            }

            public Object getStoreThirdclass() {
                return storeThirdclass;
            }

            public void setStoreThirdclass(Object storeThirdclass) {
                this.storeThirdclass = storeThirdclass;
            }

            public int getStoreid() {
                return storeid;
            }

            public void setStoreid(int storeid) {
                this.storeid = storeid;
            }

            public String getStorename() {
                return storename;
            }

            public void setStorename(String storename) {
                this.storename = storename;
            }

            public double getTax() {
                return tax;
            }

            public void setTax(double tax) {
                this.tax = tax;
            }

            public String getTaxCode() {
                return taxCode;
            }

            public void setTaxCode(String taxCode) {
                this.taxCode = taxCode;
            }

            public Object getTaxprice() {
                return taxprice;
            }

            public void setTaxprice(Object taxprice) {
                this.taxprice = taxprice;
            }

            public int getThirdClass() {
                return thirdClass;
            }

            public void setThirdClass(int thirdClass) {
                this.thirdClass = thirdClass;
            }

            public Object getThirdid() {
                return thirdid;
            }

            public void setThirdid(Object thirdid) {
                this.thirdid = thirdid;
            }

            public Object getUpdatetime() {
                return updatetime;
            }

            /**
             * Overwrites the previous value unconditionally, null included.
             */
            public void setUpdatetime(Object updatetime) {
                this.updatetime = updatetime;
            }
        }
    }
}
