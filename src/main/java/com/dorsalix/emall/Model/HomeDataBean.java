/*
 * Holds the home-page data result: an int code, a msg string and a list of zone records, each a
 * DataBean. The zone fields match HomeActivityGoodInfo.DataBean.ObjectBean, except that zoneid is
 * a String here and there is an extra zonespare2 string. Every method is a plain getter or setter
 * with no validation or conversion. Unset numbers read as zero and unset references read as null.
 * Like HomeActivityGoodInfo, it declares its own code and msg instead of extending BaseBean.
 */
package com.dorsalix.emall.Model;

import java.util.List;

/**
 * 功能：首页数据
 */
public class HomeDataBean {

    private int code;
    /**
     * getData returns this list itself, not a copy, and null until setData is called.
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
     * One zone record; static nested, so it is created without an outer instance.
     */
    public static class DataBean {

        private String zonebackground;
        /**
         * Time values are longs stored unchanged; this class does not check that zonestartime
         * comes before zoneendtime.
         */
        private long zonecreatetime;
        private int zonecreateuserid;
        private String zonecreateusername;
        private long zoneendtime;
        /**
         * A String here but an int in ObjectBean, so comparing ids across the two beans needs a
         * conversion; Integer.parseInt, for example, throws NumberFormatException on text that is
         * not a decimal integer.
         */
        private String zoneid;
        private String zonename;
        private int zoneparentid;
        private String zonepicture;
        private int zoneposition;
        private int zonepriority;
        /**
         * One String rather than a List; nothing here splits it.
         */
        private String zoneskulist;
        private int zonespare1;
        /**
         * Exists here but not in ObjectBean, so it has no counterpart when a zone is copied
         * between the two beans.
         */
        private String zonespare2;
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

        public String getZoneid() {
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

        public String getZonespare2() {
            return zonespare2;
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

        public void setZoneid(String zoneid) {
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

        public void setZonespare2(String zonespare2) {
            this.zonespare2 = zonespare2;
        }

        public void setZonestartime(long zonestartime) {
            this.zonestartime = zonestartime;
        }

        public void setZonetype(String zonetype) {
            this.zonetype = zonetype;
        }
    }
}
