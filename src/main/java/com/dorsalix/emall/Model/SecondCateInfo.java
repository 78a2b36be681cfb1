/*
 * Models a two-level category tree: each DataBean is a group with a name and a list of child
 * groups, each with a picture, a name and a class id.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class SecondCateInfo extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String groupName;
        /**
         * Null if the reply omits it, so check before iterating.
         */
        private List<ChildWapClassGroupBean> childWapClassGroup;

        public String getGroupName() {
            return groupName;
        }

        public List<ChildWapClassGroupBean> getChildWapClassGroup() {
            return childWapClassGroup;
        }

        public static class ChildWapClassGroupBean {

            private String picture;
            private String groupName;
            /**
             * A string id here, not an int, so compare it with equals, not ==.
             */
            private String groupClassId;

            public String getPicture() {
                return picture;
            }

            public String getGroupName() {
                return groupName;
            }

            public String getGroupClassId() {
                return groupClassId;
            }
        }
    }
}
