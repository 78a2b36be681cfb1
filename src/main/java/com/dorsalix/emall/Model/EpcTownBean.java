/*
 * Carries one area's identifier and names together with the towns under it as TownListBean
 * entries. Values are only stored and returned. The town list may be null or empty and is held as
 * the caller's own list reference. TownListBean implements Serializable, so a single town can be
 * placed in an Intent or Bundle as a serializable extra.
 */
package com.dorsalix.emall.Model;

import java.io.Serializable;
import java.util.List;

public class EpcTownBean extends BaseBean {



    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Getters return fields as set; getTownList may return null when no list was set.
     */
    public static class DataBean {

        private String areaId;
        private String areaName;
        private String areaSpName;
        private List<TownListBean> townList;

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getAreaSpName() {
            return areaSpName;
        }

        public List<TownListBean> getTownList() {
            return townList;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setTownList(List<TownListBean> townList) {
            this.townList = townList;
        }

        /**
         * Uses default Java serialization of its int and String fields. townId reads as 0 and
         * townName as null when they were never set.
         */
        public static class TownListBean implements Serializable {

            private int townId;
            private String townName;

            public int getTownId() {
                return townId;
            }

            public String getTownName() {
                return townName;
            }

            public void setTownId(int townId) {
                this.townId = townId;
            }

            public void setTownName(String townName) {
                this.townName = townName;
            }
        }
    }
}
