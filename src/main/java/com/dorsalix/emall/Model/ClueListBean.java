/*
 * Reply whose data is a list of rows, each combining a person (name, mobile, identity number), a
 * place (village, areas, detail address), a project, an EPC entry, a station info number and a
 * creation time.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class ClueListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String actualName;
        private String mobile;
        private String farmersVillageName;
        /**
         * areaNames and areaIds are both plain strings, kept side by side; nothing here splits
         * them or checks that they line up.
         */
        private String areaNames;
        private String detailAddress;
        private String createTime;
        private String epcName;
        /**
         * Village, project and EPC each appear twice, once as an int id and once as a name string.
         */
        private int farmersVillageId;
        private String stationInfoNo;
        private String identityNumber;
        private int projectId;
        private String projectName;
        private int epcId;
        private String areaIds;

        public String getActualName() {
            return actualName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getFarmersVillageName() {
            return farmersVillageName;
        }

        public String getAreaNames() {
            return areaNames;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEpcName() {
            return epcName;
        }

        public int getFarmersVillageId() {
            return farmersVillageId;
        }

        public String getStationInfoNo() {
            return stationInfoNo;
        }

        public String getIdentityNumber() {
            return identityNumber;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public int getEpcId() {
            return epcId;
        }

        public String getAreaIds() {
            return areaIds;
        }
    }
}
