/*
 * Holds a home-page activity result in three layers: an int code, a msg string and a list of
 * DataBean entries. Each entry pairs a level number with an ObjectBean describing one activity
 * zone and a list of ListindexgoodBean goods belonging to it. Every method is a plain getter or
 * setter, so nothing is validated, copied or derived. Unset int, long and float fields read as
 * zero and unset references read as null. Unlike HomeAreaBean and HomeGoodsBean, this class does
 * not extend BaseBean and declares its own code and msg.
 */
package com.dorsalix.emall.Model;

import java.util.List;

/**
 * 功能：首页的活动信息
 */
public class HomeActivityGoodInfo {

    /**
     * Status number for the whole result, stored as given; no method in this class compares it
     * with any value.
     */
    private int code;
    /**
     * getData returns this same list object, not a copy, so adding or removing entries through it
     * changes the bean; it stays null until setData is called.
     */
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One activity block holding the zone record in object and its goods in listindexgood; being a
     * static nested class, it can be created without an outer instance.
     */
    public static class DataBean {

        /**
         * Only stored; no method here orders entries by level, so entries keep the order of the
         * list they are held in.
         */
        private int level;
        /**
         * Same list reference on get and set; null when never assigned, so callers iterating it
         * need a null check.
         */
        private List<ListindexgoodBean> listindexgood;  //活动商品
        /**
         * Null until setObject runs, in which case the goods list has no zone details beside it.
         */
        private ObjectBean object;              //活动信息

        public int getLevel() {
            return level;
        }

        public List<ListindexgoodBean> getListindexgood() {
            return listindexgood;
        }

        public ObjectBean getObject() {
            return object;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setListindexgood(List<ListindexgoodBean> listindexgood) {
            this.listindexgood = listindexgood;
        }

        public void setObject(ObjectBean object) {
            this.object = object;
        }

        /**
         * One good inside an activity block. Its field names match HomeGoodBean.DataBean and
         * HomeGoodsBean.DataBean, but the types differ: here prices are float, and goodsStatus,
         * sales and storeId are int.
         */
        public static class ListindexgoodBean {

            /**
             * Prices here are float, while HomeGoodBean and HomeGoodsBean use double; a float
             * keeps about seven significant digits, so 19.99 is held as the nearest float rather
             * than exactly, and copying values between these beans changes the type.
             */
            private float eBuyPrice;
            private String goodsBrand;
            private int goodsId;
            private String goodsImage;
            private String goodsName;
            private String goodsSpu;
            private int goodsStatus;
            private float gwPrice;
            /**
             * id is a String and goodsId an int; they are separate fields, and nothing here ties
             * one to the other.
             */
            private String id;
            /**
             * level1 to level3 are ints here, whereas HomeGoodBean.DataBean keeps its level1 to
             * level3 as Strings.
             */
            private int level1;
            private int level2;
            private int level3;
            private String localSku;
            private int sales;
            private String sku;
            private int storeId;
            private String storeName;

            /**
             * The accessor name has a capital E; under the JavaBeans naming rule a property name
             * whose first two letters are upper case is not lowered, so introspection reports this
             * property as EBuyPrice rather than eBuyPrice.
             */
            public float getEBuyPrice() {
                return eBuyPrice;
            }

            public String getGoodsBrand() {
                return goodsBrand;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsImage() {
                return goodsImage;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsSpu() {
                return goodsSpu;
            }

            public int getGoodsStatus() {
                return goodsStatus;
            }

            public float getGwPrice() {
                return gwPrice;
            }

            public String getId() {
                return id;
            }

            public int getLevel1() {
                return level1;
            }

            public int getLevel2() {
                return level2;
            }

            public int getLevel3() {
                return level3;
            }

            public String getLocalSku() {
                return localSku;
            }

            public int getSales() {
                return sales;
            }

            public String getSku() {
                return sku;
            }

            public int getStoreId() {
                return storeId;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setEBuyPrice(float eBuyPrice) {
                this.eBuyPrice = eBuyPrice;
            }

            public void setGoodsBrand(String goodsBrand) {
                this.goodsBrand = goodsBrand;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsImage(String goodsImage) {
                this.goodsImage = goodsImage;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setGoodsSpu(String goodsSpu) {
                this.goodsSpu = goodsSpu;
            }

            public void setGoodsStatus(int goodsStatus) {
                this.goodsStatus = goodsStatus;
            }

            public void setGwPrice(float gwPrice) {
                this.gwPrice = gwPrice;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLevel1(int level1) {
                this.level1 = level1;
            }

            public void setLevel2(int level2) {
                this.level2 = level2;
            }

            public void setLevel3(int level3) {
                this.level3 = level3;
            }

            public void setLocalSku(String localSku) {
                this.localSku = localSku;
            }

            public void setSales(int sales) {
                this.sales = sales;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }
        }

        /**
         * Zone record for one activity, with the same zone fields as HomeDataBean.DataBean except
         * that zoneid is an int here and there is no zonespare2.
         */
        public static class ObjectBean {

            private String zonebackground;
            /**
             * The create, start and end moments are long values kept unchanged; this class neither
             * converts them nor checks that zonestartime comes before zoneendtime.
             */
            private long zonecreatetime;
            private int zonecreateuserid;
            private String zonecreateusername;
            private long zoneendtime;
            /**
             * zoneid is an int here but a String in HomeDataBean.DataBean, so matching the same
             * zone across the two beans needs a conversion.
             */
            private int zoneid;
            private String zonename;
            private int zoneparentid;
            private String zonepicture;
            /**
             * Position and priority are only stored; no method here sorts zones by either value.
             */
            private int zoneposition;
            private int zonepriority;
            /**
             * A single String, not a List; nothing in this class splits it into separate entries.
             */
            private String zoneskulist;
            private int zonespare1;
            private long zonestartime;
            private String zonetype;

            public String getZonebackground() {
                return zonebackground;
            }

            public long getZonecreatetime() {
                return zonecreatetime;
            }

            public int getZonecreateuserid() {
                return zonecreateuserid;
            }

            public String getZonecreateusername() {
                return zonecreateusername;
            }

            public long getZoneendtime() {
                return zoneendtime;
            }

            public int getZoneid() {
                return zoneid;
            }

            public String getZonename() {
                return zonename;
            }

            public int getZoneparentid() {
                return zoneparentid;
            }

            public String getZonepicture() {
                return zonepicture;
            }

            public int getZoneposition() {
                return zoneposition;
            }

            public int getZonepriority() {
                return zonepriority;
            }

            public String getZoneskulist() {
                return zoneskulist;
            }

            public int getZonespare1() {
                return zonespare1;
            }

            public long getZonestartime() {
                return zonestartime;
            }

            public String getZonetype() {
                return zonetype;
            }

            public void setZonebackground(String zonebackground) {
                this.zonebackground = zonebackground;
            }

            public void setZonecreatetime(long zonecreatetime) {
                this.zonecreatetime = zonecreatetime;
            }

            public void setZonecreateuserid(int zonecreateuserid) {
                this.zonecreateuserid = zonecreateuserid;
            }

            public void setZonecreateusername(String zonecreateusername) {
                this.zonecreateusername = zonecreateusername;
            }

            public void setZoneendtime(long zoneendtime) {
                this.zoneendtime = zoneendtime;
            }

            public void setZoneid(int zoneid) {
                this.zoneid = zoneid;
            }

            public void setZonename(String zonename) {
                this.zonename = zonename;
            }

            public void setZoneparentid(int zoneparentid) {
                this.zoneparentid = zoneparentid;
            }

            public void setZonepicture(String zonepicture) {
                this.zonepicture = zonepicture;
            }

            public void setZoneposition(int zoneposition) {
                this.zoneposition = zoneposition;
            }

            public void setZonepriority(int zonepriority) {
                this.zonepriority = zonepriority;
            }

            public void setZoneskulist(String zoneskulist) {
                this.zoneskulist = zoneskulist;
            }

            public void setZonespare1(int zonespare1) {
                this.zonespare1 = zonespare1;
            }

            public void setZonestartime(long zonestartime) {
                this.zonestartime = zonestartime;
            }

            public void setZonetype(String zonetype) {
                this.zonetype = zonetype;
            }
        }
    }
}
