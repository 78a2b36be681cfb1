package com.dorsalix.emall.Model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StationApplicationBean extends BaseBean {

    private JsonElement data;

    /**
     * Generic so both readers compile: SiteApplicationListActivity (which loads
     * reservation/list) takes it as List<DataBean>; the unreached CountyPowerStationsActivity
     * assigns the paged county reply (total, records) to a single DataBean: the reply's own shape
     * (array or object) decides which is built.
     */
    @SuppressWarnings("unchecked")
    public <T> T getData() {
        if (data == null || data.isJsonNull()) return null;
        return (T) new Gson().fromJson(data, data.isJsonArray() ? new TypeToken<List<DataBean>>() {}.getType() : DataBean.class);
    }

    public static class DataBean {

        private String id;
        private String applyNo;
        private String applyTime;
        private String actualName;
        private int userType;
        private int total;
        private List<RecordsBean> records;

        public String getId() {
            return id;
        }

        public String getApplyNo() {
            return applyNo;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getActualName() {
            return actualName;
        }

        public int getUserType() {
            return userType;
        }

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String id;
            private String actualName;
            private String createTime;

            public String getId() {
                return id;
            }

            public String getActualName() {
                return actualName;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
