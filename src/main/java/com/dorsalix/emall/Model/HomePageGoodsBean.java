/*
 * Holds a paged home-page goods result nested inside two envelopes. BaseBean carries a single
 * DataBean, which again has its own code, msg, an untyped extra and a DataBeanS page. DataBeanS
 * holds the paging numbers and the records, a list of HomeGoodsBean.DataBean. Reaching the goods
 * therefore takes getData().getData().getRecords(), and any step returns null when its level was
 * never set.
 */
package com.dorsalix.emall.Model;

import java.util.List;

/**
 * 功能：首页的商品信息
 */
public class HomePageGoodsBean extends BaseBean {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * This inner code and msg are separate from whatever BaseBean holds, and nothing here
         * compares the two levels.
         */
        private int code;
        private DataBeanS data;
        /**
         * Typed Object, so callers need a check or a cast before use.
         */
        private Object extra;
        private String msg;

        public int getCode() {
            return code;
        }

        public DataBeanS getData() {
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

        public void setData(DataBeanS data) {
            this.data = data;
        }

        public void setExtra(Object extra) {
            this.extra = extra;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        // 分页数据
        public static class DataBeanS {

            private Object countId;
            /**
             * current, pages, size and total are stored as given; nothing here derives pages from
             * total and size, or checks current against pages. With total 45 and size 10, pages 5
             * would be consistent, yet the setters accept any int.
             */
            private int current;
            private Object maxLimit;
            private boolean optimizeCountSql;
            /**
             * Because of the wildcard, items read back only as Object, and setOrders accepts a
             * list of any element type.
             */
            private List<?> orders;
            private int pages;
            /**
             * Uses the HomeGoodsBean.DataBean type, so each record carries the same fields as the
             * goods in HomeGoodsBean.
             */
            private List<HomeGoodsBean.DataBean> records;
            private boolean searchCount;
            private int size;
            private int total;

            public Object getCountId() {
                return countId;
            }

            public int getCurrent() {
                return current;
            }

            public Object getMaxLimit() {
                return maxLimit;
            }

            public boolean isOptimizeCountSql() {
                return optimizeCountSql;
            }

            public List<?> getOrders() {
                return orders;
            }

            public int getPages() {
                return pages;
            }

            public List<HomeGoodsBean.DataBean> getRecords() {
                return records;
            }

            public boolean isSearchCount() {
                return searchCount;
            }

            public int getSize() {
                return size;
            }

            public int getTotal() {
                return total;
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

            public void setPages(int pages) {
                this.pages = pages;
            }

            public void setRecords(List<HomeGoodsBean.DataBean> records) {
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


        }
    }


}
