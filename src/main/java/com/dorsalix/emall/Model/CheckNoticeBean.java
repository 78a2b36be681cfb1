/*
 * Holds a result of code, msg and a DataBean that wraps a single LastBulletinBean. Reaching the
 * bulletin takes two nested getters, getData().getLastBulletin(), and either one may return null.
 * Every accessor stores or returns its field unchanged.
 */
package com.dorsalix.emall.Model;

public class CheckNoticeBean {

    private int code;
    private String msg;
    private DataBean data;
    public void setCode(int code) {
        this.code = code;
    }
    public int getCode() {
        return code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
    public String getMsg() {
        return msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private LastBulletinBean lastBulletin;
        public void setLastBulletin(LastBulletinBean lastBulletin) {
            this.lastBulletin = lastBulletin;
        }
        public LastBulletinBean getLastBulletin() {
            return lastBulletin;
        }

        public static class LastBulletinBean {
            private String context;
            /**
             * createDate, createUserId, createUsername and status are typed Object, so callers get
             * no type checking. They must test the runtime type before casting, because a wrong
             * cast throws ClassCastException.
             */
            private Object createDate;
            private Object createUserId;
            private Object createUsername;
            /**
             * id is an int and reads 0 when never set, while the Object fields beside it read
             * null.
             */
            private int id;
            private Object status;
            private String title;
            /**
             * context and title are plain Strings stored as given, with no length or content
             * check.
             */
            public void setContext(String context) {
                this.context = context;
            }
            public String getContext() {
                return context;
            }

            public void setCreateDate(Object createDate) {
                this.createDate = createDate;
            }
            public Object getCreateDate() {
                return createDate;
            }

            public void setCreateUserId(Object createUserId) {
                this.createUserId = createUserId;
            }
            public Object getCreateUserId() {
                return createUserId;
            }

            public void setCreateUsername(Object createUsername) {
                this.createUsername = createUsername;
            }
            public Object getCreateUsername() {
                return createUsername;
            }

            public void setId(int id) {
                this.id = id;
            }
            public int getId() {
                return id;
            }

            public void setStatus(Object status) {
                this.status = status;
            }
            public Object getStatus() {
                return status;
            }

            public void setTitle(String title) {
                this.title = title;
            }
            public String getTitle() {
                return title;
            }

        }
    }
}
