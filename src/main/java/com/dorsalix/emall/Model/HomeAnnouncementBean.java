/*
 * Holds announcement entries directly as a list in data, rather than inside a single wrapper
 * object, plus an untyped extra value. Each DataBean carries content, title, publisher, release
 * time, a sort number and several status values. All are stored and returned unchanged; nothing
 * here sorts the list by sort or filters it by read state.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class HomeAnnouncementBean extends BaseBean {

    /**
     * Typed Object; it may be null and must be type-checked before any cast.
     */
    private Object extra;
    /**
     * May be null when never set or empty when there are no entries, so check both before
     * indexing. setData keeps the caller's list reference.
     */
    private List<DataBean> data;

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String content;
        private int id;
        /**
         * noticeState and whetherRead are Strings, not booleans, so checks must compare text, and
         * their accepted values are not defined here.
         */
        private String noticeState;
        private String publisher;
        /**
         * readUserId and state are Object and may be null or any type, so read them with an
         * instanceof check.
         */
        private Object readUserId;
        private String  releaseTime;
        /**
         * sort is only stored. The list keeps whatever order it was given, and sort reads as 0
         * when never set.
         */
        private int sort;
        private Object state;
        private String title;
        private String whetherRead;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNoticeState() {
            return noticeState;
        }

        public void setNoticeState(String noticeState) {
            this.noticeState = noticeState;
        }

        public String getPublisher() {
            return publisher;
        }

        public void setPublisher(String publisher) {
            this.publisher = publisher;
        }

        public Object getReadUserId() {
            return readUserId;
        }

        public void setReadUserId(Object readUserId) {
            this.readUserId = readUserId;
        }

        public String  getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String  releaseTime) {
            this.releaseTime = releaseTime;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public Object getState() {
            return state;
        }

        public void setState(Object state) {
            this.state = state;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getWhetherRead() {
            return whetherRead;
        }

        public void setWhetherRead(String whetherRead) {
            this.whetherRead = whetherRead;
        }
    }
}
