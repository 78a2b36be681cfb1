/*
 * Holds a list of column entries on top of BaseBean, each a DataBean with name, banner, status and
 * type codes, two show flags, a parent id and a create time. It also declares a small
 * ArticleListBean that can only be read. setData keeps the same List object it is given, so later
 * changes to that list show through getData, and the list is null until it is set.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class ColumnDataBean extends BaseBean {

    private List<DataBean> data;
    public void setData(List<DataBean> data) {
        this.data = data;
    }
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String columnBannner;
        private String columnName;
        /**
         * columnStatus, columnType, elinkShow, eshopShow, id and parentId are ints and each reads
         * 0 when never set, so a parentId of 0 can't be told apart from one that was never given.
         */
        private int columnStatus;
        private int columnType;
        /**
         * createTime here is a String, unlike the long createTime in
         * CeneratePreviewContractBean.DataBean, so it needs parsing before any time arithmetic or
         * ordering.
         */
        private String createTime;
        private int elinkShow;
        private int eshopShow;
        private String expand1;
        private int id;
        private int parentId;
        public void setColumnBannner(String columnBannner) {
            this.columnBannner = columnBannner;
        }
        public String getColumnBannner() {
            return columnBannner;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }
        public String getColumnName() {
            return columnName;
        }

        public void setColumnStatus(int columnStatus) {
            this.columnStatus = columnStatus;
        }
        public int getColumnStatus() {
            return columnStatus;
        }

        public void setColumnType(int columnType) {
            this.columnType = columnType;
        }
        public int getColumnType() {
            return columnType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
        public String getCreateTime() {
            return createTime;
        }

        public void setElinkShow(int elinkShow) {
            this.elinkShow = elinkShow;
        }
        public int getElinkShow() {
            return elinkShow;
        }

        public void setEshopShow(int eshopShow) {
            this.eshopShow = eshopShow;
        }
        public int getEshopShow() {
            return eshopShow;
        }

        public void setExpand1(String expand1) {
            this.expand1 = expand1;
        }
        public String getExpand1() {
            return expand1;
        }

        public void setId(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }
        public int getParentId() {
            return parentId;
        }

    }

    /**
     * One article of a column (as listed by ProblemBean): id and url open it in
     * ArticleDetailsActivity, title labels the row.
     */
    public static class ArticleListBean {

        /**
         * ArticleListBean has getters but no setters or constructor, so outside code can't fill it
         * through methods. Left unset, id reads 0 and title and url read null.
         */
        private int id;
        private String title;
        private String url;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
