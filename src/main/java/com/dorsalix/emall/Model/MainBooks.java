/*
 * Wraps one paged response: a status string, a message, a success flag and a page object holding
 * counts and a list of book records. Everything is plain mutable state with no logic. The
 * wrapper's status and success are stored independently, and nothing keeps them consistent. The
 * page counts are never derived from one another.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class MainBooks {

    private String status;
    private String msg;
    private ObjBean obj;
    private boolean success;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ObjBean getObj() {
        return obj;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class ObjBean {

        /**
         * total, size, current and pages are stored as given. For example, total 45 with size 10
         * leaves pages at whatever was set, not 5, and current is never checked against pages. All
         * four start at 0.
         */
        private int total;
        private int size;
        private int current;
        private int pages;
        private List<RecordsBean> records;
        /**
         * Wildcard list whose elements are readable only as Object; it is null when unset.
         */
        private List<?> sortProps;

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

        /**
         * Returns the stored list itself; it is null when unset, so iterate only after a null
         * check.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public List<?> getSortProps() {
            return sortProps;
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

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setSortProps(List<?> sortProps) {
            this.sortProps = sortProps;
        }

        public static class RecordsBean {

            private String a000;
            private String a100;
            private String a298;
            private String a302;
            private String cover;
            /**
             * A primitive long, so an unset value reads as 0 rather than null and cannot be told
             * apart from a stored 0; modifyBy behaves the same way.
             */
            private long createBy;
            /**
             * Declared as Object, so its runtime type is whatever was set; callers must check with
             * instanceof before casting, and the same holds for modifyTime.
             */
            private Object createTime;
            private String id;
            private long modifyBy;
            private Object modifyTime;
            /**
             * standardid and typeid keep lower-case names in their accessors too (getStandardid,
             * getTypeid), unlike standardId and typeId in LiulangList's PriceListBean.
             */
            private String standardid;
            private String typeid;

            public String getA000() {
                return a000;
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

            public String getCover() {
                return cover;
            }

            public long getCreateBy() {
                return createBy;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public String getId() {
                return id;
            }

            public long getModifyBy() {
                return modifyBy;
            }

            public Object getModifyTime() {
                return modifyTime;
            }

            public String getStandardid() {
                return standardid;
            }

            public String getTypeid() {
                return typeid;
            }

            public void setA000(String a000) {
                this.a000 = a000;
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

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setCreateBy(long createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setModifyBy(long modifyBy) {
                this.modifyBy = modifyBy;
            }

            public void setModifyTime(Object modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setStandardid(String standardid) {
                this.standardid = standardid;
            }

            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }
        }
    }
}
