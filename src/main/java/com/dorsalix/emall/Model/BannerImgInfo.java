/*
 * Holds a response listing advertisements: an int code, a message and a list of DataBean entries,
 * each with ids, a position name, a title, a URL and an image string. All accessors store and
 * return values exactly as given, and getData returns the stored list reference, not a copy.
 */
package com.dorsalix.emall.Model;

import java.util.List;

// 首页广告bean
public class BannerImgInfo {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested entry; the two ids are primitive ints and read as 0 when unset, while the four
     * text fields read as null.
     */
    public static class DataBean {

        private int advertId;
        private int advertPositionId;
        private String advertPositionName;
        private String advertTitle;
        private String advertUrl;
        /**
         * Kept exactly as given; nothing here checks that the value is a valid image location.
         */
        private String advertimg;

        public int getAdvertId() {
            return advertId;
        }

        public int getAdvertPositionId() {
            return advertPositionId;
        }

        public String getAdvertPositionName() {
            return advertPositionName;
        }

        public String getAdvertTitle() {
            return advertTitle;
        }

        public String getAdvertUrl() {
            return advertUrl;
        }

        public String getAdvertimg() {
            return advertimg;
        }

        public void setAdvertId(int advertId) {
            this.advertId = advertId;
        }

        public void setAdvertPositionId(int advertPositionId) {
            this.advertPositionId = advertPositionId;
        }

        public void setAdvertPositionName(String advertPositionName) {
            this.advertPositionName = advertPositionName;
        }

        public void setAdvertTitle(String advertTitle) {
            this.advertTitle = advertTitle;
        }

        public void setAdvertUrl(String advertUrl) {
            this.advertUrl = advertUrl;
        }

        public void setAdvertimg(String advertimg) {
            this.advertimg = advertimg;
        }
    }
}
