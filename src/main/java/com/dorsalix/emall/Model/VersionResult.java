/*
 * Models a version-check response: an int code, a message string and a DataBean. DataBean pairs a
 * latest flag with an EmallAppVersionBean, which holds the version number, title, description,
 * download link, status, system type, creator and creation time. Values go in and come out
 * unchanged through the setters and getters. None of the three classes implements Serializable.
 */
package com.dorsalix.emall.Model;

public class VersionResult {

    /**
     * Defaults to 0 when unset and is set independently of data, so a response can have a code
     * while data stays null.
     */
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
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

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        /**
         * Null until set, and nothing ties it to latest, so callers must check it for null
         * whatever latest says.
         */
        private EmallAppVersionBean emallAppVersion;
        /**
         * Primitive boolean defaulting to false, so a DataBean whose flag was never set reads as
         * not latest. It is read through isLatest.
         */
        private boolean latest;

        public EmallAppVersionBean getEmallAppVersion() {
            return emallAppVersion;
        }

        public boolean isLatest() {
            return latest;
        }

        public void setEmallAppVersion(EmallAppVersionBean emallAppVersion) {
            this.emallAppVersion = emallAppVersion;
        }

        public void setLatest(boolean latest) {
            this.latest = latest;
        }

        /**
         * Static nested twice over and referenced from outside as
         * VersionResult.DataBean.EmallAppVersionBean.
         */
        public static class EmallAppVersionBean {

            /**
             * Kept as a String, so the creation time is never parsed or checked here.
             */
            private String createTime;
            private int createUserid;
            private String createUsername;
            private String description;
            private String downloadLink;
            /**
             * status and systemType are plain ints with no range check, and each defaults to 0
             * when never set.
             */
            private int status;
            private int systemType;
            private String title;
            /**
             * Kept as text, so ordering versions needs parsing: plain string comparison puts 1.10
             * before 1.9.
             */
            private String versionNo;
            private int versionid;

            public String getCreateTime() {
                return createTime;
            }

            public int getCreateUserid() {
                return createUserid;
            }

            public String getCreateUsername() {
                return createUsername;
            }

            public String getDescription() {
                return description;
            }

            public String getDownloadLink() {
                return downloadLink;
            }

            public int getStatus() {
                return status;
            }

            public int getSystemType() {
                return systemType;
            }

            public String getTitle() {
                return title;
            }

            public String getVersionNo() {
                return versionNo;
            }

            public int getVersionid() {
                return versionid;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreateUserid(int createUserid) {
                this.createUserid = createUserid;
            }

            public void setCreateUsername(String createUsername) {
                this.createUsername = createUsername;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDownloadLink(String downloadLink) {
                this.downloadLink = downloadLink;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSystemType(int systemType) {
                this.systemType = systemType;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setVersionNo(String versionNo) {
                this.versionNo = versionNo;
            }

            public void setVersionid(int versionid) {
                this.versionid = versionid;
            }
        }
    }
}
