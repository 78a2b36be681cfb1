/*
 * Models a paged list reply in which msg, a String status and a boolean success sit beside obj.
 * obj carries the paging numbers and a list of RecordsBean rows. All accessors store and return
 * values as given with no checks, so an instance keeps whatever values were set on it. Each
 * RecordsBean also has a public isSelect flag outside its getter and setter pairs. isSelect starts
 * false and can be changed directly on a row.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class MyStandFollowListInfo {

    private String msg;
    private ObjBean obj;
    /**
     * status is text while success is a separate boolean, and nothing here ties one to the other.
     * success reads false until set.
     */
    private String status;
    private boolean success;

    public String getMsg() {
        return msg;
    }

    public ObjBean getObj() {
        return obj;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class ObjBean {

        /**
         * total, size, current and pages are independent ints. Nothing here derives pages from
         * total and size or bounds current, so with total 25 and size 10, pages stays at whatever
         * value was set, or 0 if none was.
         */
        private int total;
        private int size;
        private int current;
        private int pages;
        /**
         * With a wildcard type, elements read back only as Object, and null is the only value a
         * caller can add through this reference.
         */
        private List<?> sortProps;
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public int getSize() {
            return size;
        }

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public List<?> getSortProps() {
            return sortProps;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setSortProps(List<?> sortProps) {
            this.sortProps = sortProps;
        }

        /**
         * Keeps the passed list itself, so later changes to that list show through getRecords.
         * Passing null makes getRecords return null.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String a000;
            private String cover;
            private String a100;
            private String a298;
            private String a302;
            private String a001;
            private String id;
            private String createTime;
            /**
             * createBy and modifyBy are longs that read 0 when never set, while id and userId are
             * Strings that read null.
             */
            private long createBy;
            private String modifyTime;
            private long modifyBy;
            private String trackTime;
            private String userId;
            private String username;

            public String getA000() {
                return a000;
            }

            public String getCover() {
                return cover;
            }

            public String getA100() {
                return a100;
            }

            public String getA298() {
                return a298;
            }

            public String getA302() {
                return a302;
            }

            public String getA001() {
                return a001;
            }

            public String getId() {
                return id;
            }

            public String getCreateTime() {
                return createTime;
            }

            public long getCreateBy() {
                return createBy;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public long getModifyBy() {
                return modifyBy;
            }

            public String getTrackTime() {
                return trackTime;
            }

            public String getUserId() {
                return userId;
            }

            public String getUsername() {
                return username;
            }

            public void setA000(String a000) {
                this.a000 = a000;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setA100(String a100) {
                this.a100 = a100;
            }

            public void setA298(String a298) {
                this.a298 = a298;
            }

            public void setA302(String a302) {
                this.a302 = a302;
            }

            public void setA001(String a001) {
                this.a001 = a001;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreateBy(long createBy) {
                this.createBy = createBy;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setModifyBy(long modifyBy) {
                this.modifyBy = modifyBy;
            }

            public void setTrackTime(String trackTime) {
                this.trackTime = trackTime;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            /**
             * This flag is read and written as a field, not through a getter or setter. Code that
             * copies a row through the accessors alone leaves it false on the copy.
             */
            public boolean isSelect;
        }
    }
}
