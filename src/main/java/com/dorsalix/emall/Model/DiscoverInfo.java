/*
 * Holds one page of notice records in three levels: the outer class has an int code, a String msg
 * and a DataBean; DataBean holds paging counters plus a list of ResultBean entries; and each
 * ResultBean holds one notice's fields. All methods are plain getters and setters with no checks
 * and no derived values, so the counters are not kept consistent with each other or with the list.
 * Many notice fields are typed Object, so they accept any value and need a type check before use.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class DiscoverInfo {
    /**
     * A plain int, so an unset code and a real 0 look the same.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called, so getData().getResult() throws NullPointerException on an
     * object whose data was never set.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Paging numbers are stored as set and nothing computes pages from total and pageSize: with
     * total 25 and pageSize 10, getPages() still returns 0 until setPages(3) is called.
     */
    public static class DataBean {
        private int pageNum;
        private int pageSize;
        /**
         * startRow and endRow are independent ints; nothing checks that startRow is at most endRow
         * or that they match pageNum and pageSize.
         */
        private int startRow;
        private int endRow;
        private int total;
        private int pages;
        /**
         * orderBy is stored as plain text and is never applied to result, so the list keeps
         * whatever order it was set in.
         */
        private String orderBy;
        private List<ResultBean> result;

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getStartRow() {
            return startRow;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public int getEndRow() {
            return endRow;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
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

        public String getOrderBy() {
            return orderBy;
        }

        public void setOrderBy(String orderBy) {
            this.orderBy = orderBy;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * Keeps the caller's list reference rather than a copy, and getResult returns it directly;
         * an unset result reads null, not an empty list.
         */
        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * One notice entry. Its int and long fields read 0 and its String and Object fields read
         * null when unset.
         */
        public static class ResultBean {
            private int noticeid;
            private int channelid;
            private int cruserid;
            private String cruser;
            /**
             * A long, so it holds values beyond the int range; this class neither formats nor
             * converts it.
             */
            private long crtime;
            /**
             * Object-typed fields like this one accept any value, so a reader must check the
             * runtime type with instanceof before casting, or a ClassCastException follows.
             */
            private Object noticepuburl;
            private String noticetitle;
            /**
             * Kept as a raw String; no parsing or escaping happens in this class.
             */
            private String noticehtmlcon;
            private Object noticestatus;
            private Object noticecontent;
            private Object attached;
            private Object noticeeditor;
            private Object hitscount;
            /**
             * An int with no constants defined here, so the meaning of each value lies outside
             * this class.
             */
            private int noticetype;
            private Object noticeauthor;
            private Object noticepubtime;
            private Object noticeinscribe;
            private Object noticekeywords;
            /**
             * A String rather than a boolean, so any check on it compares text; its accessors keep
             * the spelling getNoticeIsdelete and setNoticeIsdelete.
             */
            private String noticeIsdelete;

            public int getNoticeid() {
                return noticeid;
            }

            public void setNoticeid(int noticeid) {
                this.noticeid = noticeid;
            }

            public int getChannelid() {
                return channelid;
            }

            public void setChannelid(int channelid) {
                this.channelid = channelid;
            }

            public int getCruserid() {
                return cruserid;
            }

            public void setCruserid(int cruserid) {
                this.cruserid = cruserid;
            }

            public String getCruser() {
                return cruser;
            }

            public void setCruser(String cruser) {
                this.cruser = cruser;
            }

            public long getCrtime() {
                return crtime;
            }

            public void setCrtime(long crtime) {
                this.crtime = crtime;
            }

            public Object getNoticepuburl() {
                return noticepuburl;
            }

            public void setNoticepuburl(Object noticepuburl) {
                this.noticepuburl = noticepuburl;
            }

            public String getNoticetitle() {
                return noticetitle;
            }

            public void setNoticetitle(String noticetitle) {
                this.noticetitle = noticetitle;
            }

            public String getNoticehtmlcon() {
                return noticehtmlcon;
            }

            public void setNoticehtmlcon(String noticehtmlcon) {
                this.noticehtmlcon = noticehtmlcon;
            }

            public Object getNoticestatus() {
                return noticestatus;
            }

            public void setNoticestatus(Object noticestatus) {
                this.noticestatus = noticestatus;
            }

            public Object getNoticecontent() {
                return noticecontent;
            }

            public void setNoticecontent(Object noticecontent) {
                this.noticecontent = noticecontent;
            }

            public Object getAttached() {
                return attached;
            }

            public void setAttached(Object attached) {
                this.attached = attached;
            }

            public Object getNoticeeditor() {
                return noticeeditor;
            }

            public void setNoticeeditor(Object noticeeditor) {
                this.noticeeditor = noticeeditor;
            }

            public Object getHitscount() {
                return hitscount;
            }

            public void setHitscount(Object hitscount) {
                this.hitscount = hitscount;
            }

            public int getNoticetype() {
                return noticetype;
            }

            public void setNoticetype(int noticetype) {
                this.noticetype = noticetype;
            }

            public Object getNoticeauthor() {
                return noticeauthor;
            }

            public void setNoticeauthor(Object noticeauthor) {
                this.noticeauthor = noticeauthor;
            }

            public Object getNoticepubtime() {
                return noticepubtime;
            }

            public void setNoticepubtime(Object noticepubtime) {
                this.noticepubtime = noticepubtime;
            }

            public Object getNoticeinscribe() {
                return noticeinscribe;
            }

            public void setNoticeinscribe(Object noticeinscribe) {
                this.noticeinscribe = noticeinscribe;
            }

            public Object getNoticekeywords() {
                return noticekeywords;
            }

            public void setNoticekeywords(Object noticekeywords) {
                this.noticekeywords = noticekeywords;
            }

            public String getNoticeIsdelete() {
                return noticeIsdelete;
            }

            public void setNoticeIsdelete(String noticeIsdelete) {
                this.noticeIsdelete = noticeIsdelete;
            }
        }
    }
}
