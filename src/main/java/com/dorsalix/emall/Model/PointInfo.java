/*
 * Holds point records under obj.records, each with content, creation time, type and amount, all as
 * strings; this class does not extend BaseBean.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class PointInfo {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String content;
            private String createTime;
            private String type;
            /**
             * type and amount are strings, so signs or sorting need explicit parsing.
             */
            private String amount;

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getType() {
                return type;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
