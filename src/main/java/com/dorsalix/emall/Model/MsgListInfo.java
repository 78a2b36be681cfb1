/*
 * Carries one paged message-list response with the same outer shape as MainBooks: a status, a
 * message, a success flag and a page object whose records each describe one message. The nested
 * ObjBean and RecordsBean are separate types from those in MainBooks, so instances cannot be
 * passed between the two despite their identical paging fields. There is no logic: values are
 * stored and returned unchanged, primitives default to 0 or false, and references default to null.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class MsgListInfo {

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
         * The paging counts are stored verbatim. A page with current 3 and pages 2 is kept as is,
         * since nothing compares the two.
         */
        private int total;
        private int size;
        private int current;
        private int pages;
        private List<RecordsBean> records;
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
         * Returns the live list; it is null when never set.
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

            /**
             * index is a String, not a number, so a text comparison of index values puts "10"
             * before "9".
             */
            private String index;
            private String title;
            private String content;
            private String messageType;
            private String recipient;
            private String releaseEngineer;
            /**
             * This record-level status is a separate field from the wrapper's status in
             * MsgListInfo, and each is set and read independently.
             */
            private String status;
            /**
             * sendingNum and retryNum are primitive ints, so an unset value reads as 0 and cannot
             * be told apart from an explicit 0.
             */
            private int sendingNum;
            private int retryNum;
            private String userType;
            /**
             * endCreateTime is declared Object while createTime and modifyTime are Strings, so it
             * needs an instanceof check before it is used as any specific type.
             */
            private Object endCreateTime;
            /**
             * createBy and modifyBy are Strings here but long in MainBooks' RecordsBean, so values
             * cannot move between the two models without conversion.
             */
            private String createBy;
            private String modifyBy;
            private String id;
            /**
             * Its accessors are getreadStatus and setreadStatus with a lower-case r, so callers
             * must use that exact spelling. JavaBeans introspection still derives the property
             * name readStatus from them.
             */
            private String readStatus;
            private String createTime;
            private String modifyTime;
            private String backups;

            public String getIndex() {
                return index;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getMessageType() {
                return messageType;
            }

            public String getRecipient() {
                return recipient;
            }

            public String getReleaseEngineer() {
                return releaseEngineer;
            }

            public String getStatus() {
                return status;
            }

            public int getSendingNum() {
                return sendingNum;
            }

            public int getRetryNum() {
                return retryNum;
            }

            public String getUserType() {
                return userType;
            }

            public Object getEndCreateTime() {
                return endCreateTime;
            }

            public String getCreateBy() {
                return createBy;
            }

            public String getModifyBy() {
                return modifyBy;
            }

            public String getId() {
                return id;
            }

            public String getreadStatus() {
                return readStatus;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public String getBackups() {
                return backups;
            }

            public void setIndex(String index) {
                this.index = index;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setMessageType(String messageType) {
                this.messageType = messageType;
            }

            public void setRecipient(String recipient) {
                this.recipient = recipient;
            }

            public void setReleaseEngineer(String releaseEngineer) {
                this.releaseEngineer = releaseEngineer;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setSendingNum(int sendingNum) {
                this.sendingNum = sendingNum;
            }

            public void setRetryNum(int retryNum) {
                this.retryNum = retryNum;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            public void setEndCreateTime(Object endCreateTime) {
                this.endCreateTime = endCreateTime;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setModifyBy(String modifyBy) {
                this.modifyBy = modifyBy;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setreadStatus(String readStatus) {
                this.readStatus = readStatus;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setBackups(String backups) {
                this.backups = backups;
            }
        }
    }
}
