/*
 * Holds one paged result as plain data: a top-level message, status text and success flag wrap an
 * ObjBean, which carries paging counters and a list of RecordsBean entries. No method computes
 * anything; every getter returns its field and every setter overwrites it, so callers fill the
 * objects from outside and then walk obj and then records. Nothing ties success, status and the
 * presence of obj together, so a reader must check obj for null before reaching into its paging
 * fields or records.
 */
package com.dorsalix.emall.Model;

import java.util.List;

/**
 * 标准可购列表
 */
public class StandsListInfo {

    private String msg;
    private String status;
    /**
     * A primitive, so an instance that was never set reads false; "absent" cannot be told apart
     * from an explicit false.
     */
    private boolean success;
    /**
     * Stays null until setObj is called, and getObj creates nothing, so getObj().getRecords()
     * throws NullPointerException on an instance that was never filled.
     */
    private ObjBean obj;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    /**
     * Static nested, so it can be created without an outer StandsListInfo. The four int counters
     * default to 0 and nothing ties them together: pages is never computed from total and size, so
     * the three can disagree unless whoever fills the object keeps them consistent.
     */
    public static class ObjBean {

        private int current;
        private int total;
        private int pages;
        private int size;
        /**
         * The element type is an unbounded wildcard, so reads yield Object and nothing but null
         * can be added through this reference.
         */
        private List<?> sortProps;
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public List<?> getSortProps() {
            return sortProps;
        }

        public void setSortProps(List<?> sortProps) {
            this.sortProps = sortProps;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Stores the caller's list reference itself, not a copy, so later changes to that list
         * show through getRecords and the reverse.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String id;
            /**
             * createBy and modifyBy are primitive longs and read 0 when unset, while createTime
             * and modifyTime are typed Object and read null; a caller must cast them to whatever
             * concrete type was stored, and a wrong cast throws ClassCastException.
             */
            private long createBy;
            private Object createTime;
            private long modifyBy;
            private Object modifyTime;
            private String typeid;
            private String standardid;
            private String a000;
            private String a100;
            private String a298;
            private String a302;
            private String cover;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public long getCreateBy() {
                return createBy;
            }

            public void setCreateBy(long createBy) {
                this.createBy = createBy;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public long getModifyBy() {
                return modifyBy;
            }

            public void setModifyBy(long modifyBy) {
                this.modifyBy = modifyBy;
            }

            public Object getModifyTime() {
                return modifyTime;
            }

            public void setModifyTime(Object modifyTime) {
                this.modifyTime = modifyTime;
            }

            public String getTypeid() {
                return typeid;
            }

            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }

            public String getStandardid() {
                return standardid;
            }

            public void setStandardid(String standardid) {
                this.standardid = standardid;
            }

            public String getA000() {
                return a000;
            }

            public void setA000(String a000) {
                this.a000 = a000;
            }

            public String getA100() {
                return a100;
            }

            public void setA100(String a100) {
                this.a100 = a100;
            }

            public String getA298() {
                return a298;
            }

            public void setA298(String a298) {
                this.a298 = a298;
            }

            public String getA302() {
                return a302;
            }

            public void setA302(String a302) {
                this.a302 = a302;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }
        }
    }
}
