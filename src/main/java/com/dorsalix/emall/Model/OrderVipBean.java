/*
 * Holds one paged list of order rows as plain mutable beans: an outer object with a numeric code,
 * a message and a payload; the payload with four page counters and a list of rows; and each row
 * pairing a payment record with a goods record. No method computes, checks or links anything:
 * every getter returns its field as stored and every setter overwrites it. So a caller fills the
 * tree top down through the setters and reads it back through the getters, and any rule about the
 * values must live in the code that fills or reads them. The two inner record beans each override
 * toString to print every one of their fields.
 */
package com.dorsalix.emall.Model;

import java.io.Serializable;
import java.util.List;

/**
 * Top of the tree and the only class here that does not implement Serializable, so Java
 * serialization can carry a DataBeanX and everything below it but not this wrapper. No toString is
 * overridden here or in DataBeanX or DataBean, so printing those three gives only the class name
 * and hash code from Object.
 */
public class OrderVipBean
{

    /**
     * Primitive int, so an unset code reads as 0 and cannot be told apart from a code that really
     * was 0.
     */
    private int code;
    /**
     * Starts as null and stays null until setMsg runs; getMsg returns null in that case, so
     * callers that print or compare it must allow for that.
     */
    private String msg;
    /**
     * The payload object; null until setData is called, so getData().getData() throws
     * NullPointerException on a bean that was never filled.
     */
    private DataBeanX data;

    public int getCode()
    {
        return code;
    }

    public String getMsg()
    {
        return msg;
    }

    public DataBeanX getData()
    {
        return data;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    public void setData(DataBeanX data)
    {
        this.data = data;
    }


    /**
     * Static nested class, so it can be created with new OrderVipBean.DataBeanX() without an outer
     * instance. It implements Serializable but declares no serialVersionUID, so Java derives one
     * from the class shape; adding, removing or retyping a field changes that value, and older
     * serialized forms then fail to load.
     */
    public static class DataBeanX implements Serializable
    {

        /**
         * Each of the four counters is a plain int that defaults to 0; the setters accept any
         * value, negative included, and nothing checks that currentPage falls between 1 and
         * totalPage.
         */
        private int currentPage;
        /**
         * Nothing here derives totalPage from totalElements and pageSize. For instance, 45
         * elements with a page size of 10 would need 5 pages by ceiling division, but this bean
         * keeps whatever number it was given.
         */
        private int totalPage;
        private int totalElements;
        private int pageSize;
        /**
         * The rows of the current page. It stays null, not empty, until setData is called, so a
         * loop over getData() needs a null check first.
         */
        private List<DataBean> data;

        public int getCurrentPage()
        {
            return currentPage;
        }

        public int getTotalPage()
        {
            return totalPage;
        }

        public int getTotalElements()
        {
            return totalElements;
        }

        public int getPageSize()
        {
            return pageSize;
        }

        /**
         * Returns the stored list reference itself, so adding or removing rows through the result
         * changes this bean's contents directly.
         */
        public List<DataBean> getData()
        {
            return data;
        }

        public void setCurrentPage(int currentPage)
        {
            this.currentPage = currentPage;
        }

        public void setTotalPage(int totalPage)
        {
            this.totalPage = totalPage;
        }

        public void setTotalElements(int totalElements)
        {
            this.totalElements = totalElements;
        }

        public void setPageSize(int pageSize)
        {
            this.pageSize = pageSize;
        }

        /**
         * Keeps the caller's list by reference without a copy; later changes the caller makes to
         * that list show up here, and passing null clears the rows.
         */
        public void setData(List<DataBean> data)
        {
            this.data = data;
        }


        /**
         * One row of the page. It joins a payment record and a goods record, and either reference
         * may be null if its setter was never called. Like DataBeanX, it is Serializable with a
         * computed serialVersionUID, so field changes break older serialized forms.
         */
        public static class DataBean implements Serializable
        {

            /**
             * Independent of emallGoods; nothing here makes the two describe the same item, so any
             * matching by goods id is left to the reader.
             */
            private EmallServerPaymentRecordBean emallServerPaymentRecord;
            /**
             * Both the row and this field are Serializable, so serializing a row also writes the
             * whole goods record with all its fields.
             */
            private EmallGoodsBean emallGoods;

            /**
             * Returns the stored reference without a null check; callers chaining
             * getEmallServerPaymentRecord().getMoneyValue() get a NullPointerException on a row
             * whose record was never set.
             */
            public EmallServerPaymentRecordBean getEmallServerPaymentRecord()
            {
                return emallServerPaymentRecord;
            }

            public EmallGoodsBean getEmallGoods()
            {
                return emallGoods;
            }

            /**
             * Replaces the record reference outright; the previous record object is not changed
             * and may still be held elsewhere.
             */
            public void setEmallServerPaymentRecord(EmallServerPaymentRecordBean emallServerPaymentRecord)
            {
                this.emallServerPaymentRecord = emallServerPaymentRecord;
            }

            public void setEmallGoods(EmallGoodsBean emallGoods)
            {
                this.emallGoods = emallGoods;
            }


            /**
             * Flat holder for one payment row. It has 27 fields, each with a getter and a setter
             * that do nothing but read or write it. Ints default to 0, the double to 0.0 and
             * Strings to null, so an unset field looks like a real zero for the numeric ones.
             */
            public static class EmallServerPaymentRecordBean implements Serializable
            {

                /**
                 * Primitive int, so a record built without setId reports id 0; callers cannot use
                 * this field to tell a missing id from a real one.
                 */
                private int id;
                /**
                 * Held as a String while orderid below is an int, so the two ids cannot be
                 * compared without converting one of them.
                 */
                private String paymentid;
                private int orderid;
                private String consigneePhone;
                private int userId;
                /**
                 * A bare int with no constants or enum in this file, so what each status number
                 * means is not defined here; an unset status reads as 0.
                 */
                private int status;
                /**
                 * A String here but an int named storeid in EmallGoodsBean. To match them, convert
                 * one side, for example
                 * Integer.toString(goods.getStoreid()).equals(record.getStoreId()), and allow for
                 * a null storeId.
                 */
                private String storeId;
                /**
                 * Kept as a raw String with no parsing or format check in this class; any
                 * conversion to a date type happens in the code that reads it.
                 */
                private String paymentTime;
                /**
                 * A binary double, so sums can pick up rounding: 0.1 + 0.2 gives
                 * 0.30000000000000004, and totals built from several records may need rounding
                 * before display.
                 */
                private double moneyValue;
                private String userType;
                private String mainTradeNo;
                /**
                 * An int code like status, with no meanings given in this file; 0 is both the
                 * default and a possible set value.
                 */
                private int payType;
                private String userName;
                private int parentId;
                /**
                 * An int, not a boolean, so any number is accepted; the class puts no limit on its
                 * range.
                 */
                private int isRebate;
                private String parentName;
                private int addressId;
                private String specInfo;
                private String expressType;
                private String expressNum;
                /**
                 * Another unparsed timestamp String; EmallGoodsBean has its own crtime field, and
                 * the two are stored separately with nothing tying them together.
                 */
                private String crtime;
                private String sku;
                private String consignee;
                private String consigneeAddress;

                /**
                 * Its getter and setter come after the other accessors near the end of the class;
                 * where an accessor sits in the source has no effect on how it behaves.
                 */
                private String expressName;

                /**
                 * A String, while EmallGoodsBean stores goodsid as an int. For example, goodsid 42
                 * matches goodsId "42" only after Integer.toString(42), and a goodsId with leading
                 * zeros such as "042" will not match that way.
                 */
                private String goodsId;
                /**
                 * Separate from EmallGoodsBean's goodsName; setting one leaves the other
                 * unchanged, so the two names can disagree within the same row.
                 */
                private String goodsName;

                public int getId()
                {
                    return id;
                }

                public String getPaymentid()
                {
                    return paymentid;
                }

                public int getOrderid()
                {
                    return orderid;
                }

                public String getConsigneePhone()
                {
                    return consigneePhone;
                }

                public int getUserId()
                {
                    return userId;
                }

                public int getStatus()
                {
                    return status;
                }

                public String getStoreId()
                {
                    return storeId;
                }

                public String getPaymentTime()
                {
                    return paymentTime;
                }

                /**
                 * Returns the raw double. Formatting to two decimals, for example
                 * String.format("%.2f", 12.5) giving "12.50", is up to the caller.
                 */
                public double getMoneyValue()
                {
                    return moneyValue;
                }

                public String getUserType()
                {
                    return userType;
                }

                public String getMainTradeNo()
                {
                    return mainTradeNo;
                }

                public int getPayType()
                {
                    return payType;
                }

                public String getUserName()
                {
                    return userName;
                }

                public int getParentId()
                {
                    return parentId;
                }

                public int getIsRebate()
                {
                    return isRebate;
                }

                public String getParentName()
                {
                    return parentName;
                }

                public int getAddressId()
                {
                    return addressId;
                }

                public String getSpecInfo()
                {
                    return specInfo;
                }

                public String getExpressType()
                {
                    return expressType;
                }

                public String getExpressNum()
                {
                    return expressNum;
                }

                public String getCrtime()
                {
                    return crtime;
                }

                public String getSku()
                {
                    return sku;
                }

                public String getConsignee()
                {
                    return consignee;
                }

                public String getConsigneeAddress()
                {
                    return consigneeAddress;
                }

                public void setId(int id)
                {
                    this.id = id;
                }

                public void setPaymentid(String paymentid)
                {
                    this.paymentid = paymentid;
                }

                public void setOrderid(int orderid)
                {
                    this.orderid = orderid;
                }

                public void setConsigneePhone(String consigneePhone)
                {
                    this.consigneePhone = consigneePhone;
                }

                public void setUserId(int userId)
                {
                    this.userId = userId;
                }

                public void setStatus(int status)
                {
                    this.status = status;
                }

                public void setStoreId(String storeId)
                {
                    this.storeId = storeId;
                }

                public void setPaymentTime(String paymentTime)
                {
                    this.paymentTime = paymentTime;
                }

                /**
                 * Stores the value as given; negative amounts, NaN and infinity all pass without a
                 * check.
                 */
                public void setMoneyValue(double moneyValue)
                {
                    this.moneyValue = moneyValue;
                }

                public void setUserType(String userType)
                {
                    this.userType = userType;
                }

                public void setMainTradeNo(String mainTradeNo)
                {
                    this.mainTradeNo = mainTradeNo;
                }

                public void setPayType(int payType)
                {
                    this.payType = payType;
                }

                public void setUserName(String userName)
                {
                    this.userName = userName;
                }

                public void setParentId(int parentId)
                {
                    this.parentId = parentId;
                }

                public void setIsRebate(int isRebate)
                {
                    this.isRebate = isRebate;
                }

                public void setParentName(String parentName)
                {
                    this.parentName = parentName;
                }

                public void setAddressId(int addressId)
                {
                    this.addressId = addressId;
                }

                public void setSpecInfo(String specInfo)
                {
                    this.specInfo = specInfo;
                }

                public void setExpressType(String expressType)
                {
                    this.expressType = expressType;
                }

                public void setExpressNum(String expressNum)
                {
                    this.expressNum = expressNum;
                }

                public void setCrtime(String crtime)
                {
                    this.crtime = crtime;
                }

                public void setSku(String sku)
                {
                    this.sku = sku;
                }

                public void setConsignee(String consignee)
                {
                    this.consignee = consignee;
                }

                public void setConsigneeAddress(String consigneeAddress)
                {
                    this.consigneeAddress = consigneeAddress;
                }

                /**
                 * Returns null when setExpressName was never called, and toString then prints
                 * expressName='null'.
                 */
                public String getExpressName()
                {
                    return expressName;
                }

                public void setExpressName(String expressName)
                {
                    this.expressName = expressName;
                }

                public String getGoodsId()
                {
                    return goodsId;
                }

                public void setGoodsId(String goodsId)
                {
                    this.goodsId = goodsId;
                }

                public String getGoodsName()
                {
                    return goodsName;
                }

                public void setGoodsName(String goodsName)
                {
                    this.goodsName = goodsName;
                }


                /**
                 * Builds the text by plain string concatenation, so it needs no null checks: a
                 * null String field prints as the four letters null inside quotes, for example
                 * consignee='null'.
                 */
                @Override
                public String toString()
                {
                    // Lists all 27 fields, mostly in alphabetical order with storeId and
                    // expressName added last. Ints print in decimal and the double follows
                    // Double.toString, so a moneyValue of 100 shows as moneyValue=100.0 and 12.5
                    // shows as moneyValue=12.5. Any new field must be added here by hand, or it
                    // will not appear in the output.
                    return "EmallServerPaymentRecordBean{" +
                            "addressId=" + addressId +
                            ", consignee='" + consignee + '\'' +
                            ", consigneeAddress='" + consigneeAddress + '\'' +
                            ", consigneePhone='" + consigneePhone + '\'' +
                            ", crtime='" + crtime + '\'' +
                            ", expressNum='" + expressNum + '\'' +
                            ", expressType='" + expressType + '\'' +
                            ", goodsId='" + goodsId + '\'' +
                            ", goodsName='" + goodsName + '\'' +
                            ", id=" + id +
                            ", isRebate=" + isRebate +
                            ", mainTradeNo='" + mainTradeNo + '\'' +
                            ", moneyValue=" + moneyValue +
                            ", orderid=" + orderid +
                            ", parentId=" + parentId +
                            ", parentName='" + parentName + '\'' +
                            ", payType=" + payType +
                            ", paymentTime='" + paymentTime + '\'' +
                            ", paymentid='" + paymentid + '\'' +
                            ", sku='" + sku + '\'' +
                            ", specInfo='" + specInfo + '\'' +
                            ", status=" + status +
                            ", userId=" + userId +
                            ", userName='" + userName + '\'' +
                            ", userType='" + userType + '\'' +
                            ", storeId='" + storeId + '\'' +
                            ", expressName='" + expressName + '\'' +
                            '}';
                }
            }

            /**
             * Flat holder for one goods record with 49 fields, each with a plain getter and
             * setter. Every price field is an int, and no method here computes one value from
             * another.
             */
            public static class EmallGoodsBean implements Serializable
            {

                /**
                 * Named goodsid in lower case here and goodsId as a String in the payment record;
                 * the difference in type is what any matching code must bridge.
                 */
                private int goodsid;
                private String goodsParam2;
                private int goodsParam3;
                private String goodsParam1;
                private String goodsSku;
                private String taxCode;
                private String storename;
                /**
                 * An int, where the payment record's storeId is a String; see that field for how
                 * the two can be compared.
                 */
                private int storeid;
                /**
                 * Kept apart from the payment record's goodsName; nothing here fills one from the
                 * other.
                 */
                private String goodsName;
                private String goodsType;
                private int goodsWeight;
                private String localSku;
                private int firstClass;
                private int secondClass;
                private int thirdClass;
                private int storeFirstclass;
                private int storeSecondclass;
                private int storeThirdclass;
                private String secondname;
                /**
                 * Both inventoryCount and goodsInventory below are plain ints with no link between
                 * them; setting one leaves the other as it was.
                 */
                private int inventoryCount;
                private int commandnumber;
                private String mainAttribute;
                private String goodsUnit;
                private int thirdid;
                private int collectionNum;
                /**
                 * Like crtime below, a raw String with no parsing or check here.
                 */
                private String updatetime;
                private String crtime;
                private int ordernumber;
                private int localStatus;
                private int goodsStatus;
                /**
                 * An int, stored apart from taxCode and taxprice, with no rule in this class tying
                 * the three together.
                 */
                private int tax;
                private int clicktimes;
                private int factoryDelivery;
                private int distinctrate;
                private int goodsInventory;
                private String goodsUpc;
                private String goodsSpu;
                /**
                 * This and the seven price fields after it are all ints, so none can hold a
                 * fractional amount; whatever unit they use is set by the code that fills them.
                 */
                private int groupPrice;
                private int gwPrice;
                private int ebuyPrice;
                private int promotionPrice;
                private int aprice;
                private int bprice;
                private int nakedprice;
                private int taxprice;
                private String goodsImage;
                private String goodsBrandname;
                private String goodsOrigin;
                /**
                 * A plain String carried through like the rest; the toString output includes it in
                 * full, however long it is.
                 */
                private String solrcontent;


                public int getGoodsid()
                {
                    return goodsid;
                }

                public String getGoodsParam2()
                {
                    return goodsParam2;
                }

                public int getGoodsParam3()
                {
                    return goodsParam3;
                }

                public String getGoodsParam1()
                {
                    return goodsParam1;
                }

                public String getGoodsSku()
                {
                    return goodsSku;
                }

                public String getTaxCode()
                {
                    return taxCode;
                }

                public String getStorename()
                {
                    return storename;
                }

                public int getStoreid()
                {
                    return storeid;
                }

                public String getGoodsName()
                {
                    return goodsName;
                }

                public String getGoodsType()
                {
                    return goodsType;
                }

                public int getGoodsWeight()
                {
                    return goodsWeight;
                }

                public String getLocalSku()
                {
                    return localSku;
                }

                public int getFirstClass()
                {
                    return firstClass;
                }

                public int getSecondClass()
                {
                    return secondClass;
                }

                public int getThirdClass()
                {
                    return thirdClass;
                }

                public int getStoreFirstclass()
                {
                    return storeFirstclass;
                }

                public int getStoreSecondclass()
                {
                    return storeSecondclass;
                }

                public int getStoreThirdclass()
                {
                    return storeThirdclass;
                }

                public String getSecondname()
                {
                    return secondname;
                }

                public int getInventoryCount()
                {
                    return inventoryCount;
                }

                public int getCommandnumber()
                {
                    return commandnumber;
                }

                public String getMainAttribute()
                {
                    return mainAttribute;
                }

                public String getGoodsUnit()
                {
                    return goodsUnit;
                }

                /**
                 * Returns the int as stored, 0 if setThirdid was never called.
                 */
                public int getThirdid()
                {
                    return thirdid;
                }

                public int getCollectionNum()
                {
                    return collectionNum;
                }

                public String getUpdatetime()
                {
                    return updatetime;
                }

                public String getCrtime()
                {
                    return crtime;
                }

                public int getOrdernumber()
                {
                    return ordernumber;
                }

                public int getLocalStatus()
                {
                    return localStatus;
                }

                public int getGoodsStatus()
                {
                    return goodsStatus;
                }

                public int getTax()
                {
                    return tax;
                }

                public int getClicktimes()
                {
                    return clicktimes;
                }

                public int getFactoryDelivery()
                {
                    return factoryDelivery;
                }

                public int getDistinctrate()
                {
                    return distinctrate;
                }

                /**
                 * Reads goodsInventory only; code that wants a stock figure must pick between this
                 * and getInventoryCount, since the class does not reconcile them.
                 */
                public int getGoodsInventory()
                {
                    return goodsInventory;
                }

                public String getGoodsUpc()
                {
                    return goodsUpc;
                }

                public String getGoodsSpu()
                {
                    return goodsSpu;
                }

                public int getGroupPrice()
                {
                    return groupPrice;
                }

                public int getGwPrice()
                {
                    return gwPrice;
                }

                public int getEbuyPrice()
                {
                    return ebuyPrice;
                }

                public int getPromotionPrice()
                {
                    return promotionPrice;
                }

                public int getAprice()
                {
                    return aprice;
                }

                public int getBprice()
                {
                    return bprice;
                }

                /**
                 * Returns the int as given to setNakedprice; nothing here derives it from taxprice
                 * or tax.
                 */
                public int getNakedprice()
                {
                    return nakedprice;
                }

                public int getTaxprice()
                {
                    return taxprice;
                }

                public String getGoodsImage()
                {
                    return goodsImage;
                }

                public String getGoodsBrandname()
                {
                    return goodsBrandname;
                }

                public String getGoodsOrigin()
                {
                    return goodsOrigin;
                }

                public String getSolrcontent()
                {
                    return solrcontent;
                }

                /**
                 * Overwrites the id without any check; a negative or zero id is kept as is.
                 */
                public void setGoodsid(int goodsid)
                {
                    this.goodsid = goodsid;
                }

                public void setGoodsParam2(String goodsParam2)
                {
                    this.goodsParam2 = goodsParam2;
                }

                public void setGoodsParam3(int goodsParam3)
                {
                    this.goodsParam3 = goodsParam3;
                }

                public void setGoodsParam1(String goodsParam1)
                {
                    this.goodsParam1 = goodsParam1;
                }

                public void setGoodsSku(String goodsSku)
                {
                    this.goodsSku = goodsSku;
                }

                public void setTaxCode(String taxCode)
                {
                    this.taxCode = taxCode;
                }

                public void setStorename(String storename)
                {
                    this.storename = storename;
                }

                public void setStoreid(int storeid)
                {
                    this.storeid = storeid;
                }

                public void setGoodsName(String goodsName)
                {
                    this.goodsName = goodsName;
                }

                public void setGoodsType(String goodsType)
                {
                    this.goodsType = goodsType;
                }

                public void setGoodsWeight(int goodsWeight)
                {
                    this.goodsWeight = goodsWeight;
                }

                public void setLocalSku(String localSku)
                {
                    this.localSku = localSku;
                }

                public void setFirstClass(int firstClass)
                {
                    this.firstClass = firstClass;
                }

                public void setSecondClass(int secondClass)
                {
                    this.secondClass = secondClass;
                }

                public void setThirdClass(int thirdClass)
                {
                    this.thirdClass = thirdClass;
                }

                public void setStoreFirstclass(int storeFirstclass)
                {
                    this.storeFirstclass = storeFirstclass;
                }

                public void setStoreSecondclass(int storeSecondclass)
                {
                    this.storeSecondclass = storeSecondclass;
                }

                public void setStoreThirdclass(int storeThirdclass)
                {
                    this.storeThirdclass = storeThirdclass;
                }

                public void setSecondname(String secondname)
                {
                    this.secondname = secondname;
                }

                /**
                 * Touches only inventoryCount; goodsInventory keeps its old value.
                 */
                public void setInventoryCount(int inventoryCount)
                {
                    this.inventoryCount = inventoryCount;
                }

                public void setCommandnumber(int commandnumber)
                {
                    this.commandnumber = commandnumber;
                }

                public void setMainAttribute(String mainAttribute)
                {
                    this.mainAttribute = mainAttribute;
                }

                public void setGoodsUnit(String goodsUnit)
                {
                    this.goodsUnit = goodsUnit;
                }

                public void setThirdid(int thirdid)
                {
                    this.thirdid = thirdid;
                }

                public void setCollectionNum(int collectionNum)
                {
                    this.collectionNum = collectionNum;
                }

                public void setUpdatetime(String updatetime)
                {
                    this.updatetime = updatetime;
                }

                public void setCrtime(String crtime)
                {
                    this.crtime = crtime;
                }

                public void setOrdernumber(int ordernumber)
                {
                    this.ordernumber = ordernumber;
                }

                public void setLocalStatus(int localStatus)
                {
                    this.localStatus = localStatus;
                }

                public void setGoodsStatus(int goodsStatus)
                {
                    this.goodsStatus = goodsStatus;
                }

                public void setTax(int tax)
                {
                    this.tax = tax;
                }

                public void setClicktimes(int clicktimes)
                {
                    this.clicktimes = clicktimes;
                }

                public void setFactoryDelivery(int factoryDelivery)
                {
                    this.factoryDelivery = factoryDelivery;
                }

                public void setDistinctrate(int distinctrate)
                {
                    this.distinctrate = distinctrate;
                }

                public void setGoodsInventory(int goodsInventory)
                {
                    this.goodsInventory = goodsInventory;
                }

                public void setGoodsUpc(String goodsUpc)
                {
                    this.goodsUpc = goodsUpc;
                }

                public void setGoodsSpu(String goodsSpu)
                {
                    this.goodsSpu = goodsSpu;
                }

                /**
                 * Any int is accepted; nothing here checks this price against gwPrice, ebuyPrice
                 * or promotionPrice.
                 */
                public void setGroupPrice(int groupPrice)
                {
                    this.groupPrice = groupPrice;
                }

                public void setGwPrice(int gwPrice)
                {
                    this.gwPrice = gwPrice;
                }

                public void setEbuyPrice(int ebuyPrice)
                {
                    this.ebuyPrice = ebuyPrice;
                }

                public void setPromotionPrice(int promotionPrice)
                {
                    this.promotionPrice = promotionPrice;
                }

                public void setAprice(int aprice)
                {
                    this.aprice = aprice;
                }

                public void setBprice(int bprice)
                {
                    this.bprice = bprice;
                }

                public void setNakedprice(int nakedprice)
                {
                    this.nakedprice = nakedprice;
                }

                /**
                 * Stores the value as given; no rule here keeps it in step with nakedprice and
                 * tax.
                 */
                public void setTaxprice(int taxprice)
                {
                    this.taxprice = taxprice;
                }

                public void setGoodsImage(String goodsImage)
                {
                    this.goodsImage = goodsImage;
                }

                public void setGoodsBrandname(String goodsBrandname)
                {
                    this.goodsBrandname = goodsBrandname;
                }

                public void setGoodsOrigin(String goodsOrigin)
                {
                    this.goodsOrigin = goodsOrigin;
                }

                /**
                 * Keeps the reference; passing null clears the field, and toString then shows
                 * solrcontent='null'.
                 */
                public void setSolrcontent(String solrcontent)
                {
                    this.solrcontent = solrcontent;
                }


                /**
                 * Uses the same concatenation as the payment record's toString, so null Strings
                 * print as 'null' and ints print in decimal, with no exception thrown on unset
                 * fields.
                 */
                @Override
                public String toString()
                {
                    // Lists all 49 fields, sorted by name except that goodsid comes after
                    // goodsWeight. A field added to the class must also be added here, or it will
                    // not appear in logs or debug output.
                    return "EmallGoodsBean{" +
                            "aprice=" + aprice +
                            ", bprice=" + bprice +
                            ", clicktimes=" + clicktimes +
                            ", collectionNum=" + collectionNum +
                            ", commandnumber=" + commandnumber +
                            ", crtime='" + crtime + '\'' +
                            ", distinctrate=" + distinctrate +
                            ", ebuyPrice=" + ebuyPrice +
                            ", factoryDelivery=" + factoryDelivery +
                            ", firstClass=" + firstClass +
                            ", goodsBrandname='" + goodsBrandname + '\'' +
                            ", goodsImage='" + goodsImage + '\'' +
                            ", goodsInventory=" + goodsInventory +
                            ", goodsName='" + goodsName + '\'' +
                            ", goodsOrigin='" + goodsOrigin + '\'' +
                            ", goodsParam1='" + goodsParam1 + '\'' +
                            ", goodsParam2='" + goodsParam2 + '\'' +
                            ", goodsParam3=" + goodsParam3 +
                            ", goodsSku='" + goodsSku + '\'' +
                            ", goodsSpu='" + goodsSpu + '\'' +
                            ", goodsStatus=" + goodsStatus +
                            ", goodsType='" + goodsType + '\'' +
                            ", goodsUnit='" + goodsUnit + '\'' +
                            ", goodsUpc='" + goodsUpc + '\'' +
                            ", goodsWeight=" + goodsWeight +
                            ", goodsid=" + goodsid +
                            ", groupPrice=" + groupPrice +
                            ", gwPrice=" + gwPrice +
                            ", inventoryCount=" + inventoryCount +
                            ", localSku='" + localSku + '\'' +
                            ", localStatus=" + localStatus +
                            ", mainAttribute='" + mainAttribute + '\'' +
                            ", nakedprice=" + nakedprice +
                            ", ordernumber=" + ordernumber +
                            ", promotionPrice=" + promotionPrice +
                            ", secondClass=" + secondClass +
                            ", secondname='" + secondname + '\'' +
                            ", solrcontent='" + solrcontent + '\'' +
                            ", storeFirstclass=" + storeFirstclass +
                            ", storeSecondclass=" + storeSecondclass +
                            ", storeThirdclass=" + storeThirdclass +
                            ", storeid=" + storeid +
                            ", storename='" + storename + '\'' +
                            ", tax=" + tax +
                            ", taxCode='" + taxCode + '\'' +
                            ", taxprice=" + taxprice +
                            ", thirdClass=" + thirdClass +
                            ", thirdid=" + thirdid +
                            ", updatetime='" + updatetime + '\'' +
                            '}';
                }
            }
        }
    }

}
