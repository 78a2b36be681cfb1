/*
 * Reply whose data wraps the list under result instead of directly under data; each entry has a
 * title, sources, creation time, view count and id.
 */
package com.dorsalix.emall.Model;

import java.io.Serializable;
import java.util.List;

public class CommonProblemBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * Entries are Serializable, and all their fields are Strings or ints, so an entry can be
         * placed in a Bundle or Intent with putSerializable.
         */
        public static class ResultBean implements Serializable {

            private String title;
            private String sources;
            private String createTime;
            private int viewCount;
            private int id;

            public String getTitle() {
                return title;
            }

            public String getSources() {
                return sources;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getViewCount() {
                return viewCount;
            }

            public int getId() {
                return id;
            }
        }
    }
}
