/*
 * Holds a paged list of village records inside a reply wrapper with a status code, a message and
 * an extra value. VillageBean owns one DataBean, which carries paging counters and a list of
 * RecordsBean entries. Every member is a plain field with a getter and a setter, and no method
 * checks, converts or derives anything. A caller reaching records goes through
 * getData().getRecords() and must handle null at either step until both have been set. Primitive
 * fields start at 0 or false, and reference fields start at null.
 */
package com.dorsalix.emall.Model;

import java.io.Serializable;
import java.util.List;

public class VillageBean {

    /**
     * Reads 0 until setCode is called, so an unset code cannot be told apart from a real 0.
     */
    private int code;
    private DataBean data;
    /**
     * Typed Object, so any value fits here; check its runtime type before casting.
     */
    private Object extra;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public Object getExtra() {
        return extra;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested, so a DataBean can be created without an enclosing VillageBean and keeps no
     * reference to one.
     */
    public static class DataBean {

        private Object countId;
        private int current;
        private Object maxLimit;
        private boolean optimizeCountSql;
        /**
         * The wildcard leaves the element type unknown: elements read back as Object, and only
         * null can be added through this reference.
         */
        private List<?> orders;
        private boolean searchCount;
        private int size;
        /**
         * current, size and total are independent ints. Nothing here keeps records.size() at or
         * below size, or total at or above it, so loop over the list itself rather than over size.
         */
        private int total;
        private List<RecordsBean> records;

        public Object getCountId() {
            return countId;
        }

        public int getCurrent() {
            return current;
        }

        public Object getMaxLimit() {
            return maxLimit;
        }

        public List<?> getOrders() {
            return orders;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setCountId(Object countId) {
            this.countId = countId;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setMaxLimit(Object maxLimit) {
            this.maxLimit = maxLimit;
        }

        public void setOptimizeCountSql(boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes to that list show
         * up through getRecords, and the other way round.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Only this nested type implements Serializable, and being static it serializes without
         * its enclosing DataBean. Writing it with ObjectOutputStream still throws
         * NotSerializableException if one of its Object fields holds a value that is not
         * serializable.
         */
        public static class RecordsBean implements Serializable {

            /**
             * createTime is a String, while its update counterparts below are Object, so only the
             * create fields have a fixed type.
             */
            private String createTime;
            private int createUserId;
            private String createUserName;
            private int id;
            private int projectId;
            /**
             * Any int is accepted, and an unset status reads 0.
             */
            private int status;
            /**
             * updateTime, updateUserId and updateUserName take any type or null; test the type
             * before casting, unlike createUserId, which is always an int.
             */
            private Object updateTime;
            private Object updateUserId;
            private Object updateUserName;
            private String villageName;

            public String getCreateTime() {
                return createTime;
            }

            public int getCreateUserId() {
                return createUserId;
            }

            public String getCreateUserName() {
                return createUserName;
            }

            public int getId() {
                return id;
            }

            public int getProjectId() {
                return projectId;
            }

            public int getStatus() {
                return status;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public Object getUpdateUserId() {
                return updateUserId;
            }

            public Object getUpdateUserName() {
                return updateUserName;
            }

            public String getVillageName() {
                return villageName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreateUserId(int createUserId) {
                this.createUserId = createUserId;
            }

            public void setCreateUserName(String createUserName) {
                this.createUserName = createUserName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setProjectId(int projectId) {
                this.projectId = projectId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Stores the argument as given, with no type check or conversion.
             */
            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public void setUpdateUserId(Object updateUserId) {
                this.updateUserId = updateUserId;
            }

            public void setUpdateUserName(Object updateUserName) {
                this.updateUserName = updateUserName;
            }

            public void setVillageName(String villageName) {
                this.villageName = villageName;
            }
        }
    }
}
