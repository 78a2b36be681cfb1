/*
 * Defines only nested types; RecordsBean holds a record's id, a001 and a selection flag.
 */
package com.dorsalix.emall.Model;

public class MyCollectionListInfo {

    public static class ObjBean {

        public static class RecordsBean {

            /**
             * Public with no accessor, so it is read and written directly.
             */
            public boolean isSelect;
            private String id;
            private String a001;

            public String getId() {
                return id;
            }

            public String getA001() {
                return a001;
            }
        }
    }
}
