/*
 * Reply whose data is a list of groups, each with an int id and a groupName.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class FirstCateInfo extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * isSelect is public with no accessor, so other code sets and reads it directly, while id
         * and groupName stay read-only.
         */
        public boolean isSelect;
        private String groupName;
        private int id;

        public String getGroupName() {
            return groupName;
        }

        public int getId() {
            return id;
        }
    }
}
