/*
 * Holds a result of text entries: an int code, a msg string and a list of DataBean items. Each
 * item has six String fields: docabstract, dochtmlcon, docreltime, docsourcename, doctitle and
 * doucumentImage. Every method is a plain getter or setter, and unset fields read as null. The
 * class declares its own code and msg rather than extending BaseBean.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class HomeShineData {

    private int code;
    /**
     * getData returns this list itself, not a copy, and null until setData runs.
     */
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private String docabstract;
        private String dochtmlcon;
        /**
         * A String, unlike the long time fields of the zone beans, so sorting entries by it
         * compares text rather than numbers.
         */
        private String docreltime;
        private String docsourcename;
        private String doctitle;
        private String doucumentImage;

        public String getDocabstract() {
            return docabstract;
        }

        public String getDochtmlcon() {
            return dochtmlcon;
        }

        public String getDocreltime() {
            return docreltime;
        }

        public String getDocsourcename() {
            return docsourcename;
        }

        public String getDoctitle() {
            return doctitle;
        }

        public String getDoucumentImage() {
            return doucumentImage;
        }

        public void setDocabstract(String docabstract) {
            this.docabstract = docabstract;
        }

        public void setDochtmlcon(String dochtmlcon) {
            this.dochtmlcon = dochtmlcon;
        }

        public void setDocreltime(String docreltime) {
            this.docreltime = docreltime;
        }

        public void setDocsourcename(String docsourcename) {
            this.docsourcename = docsourcename;
        }

        public void setDoctitle(String doctitle) {
            this.doctitle = doctitle;
        }

        public void setDoucumentImage(String doucumentImage) {
            this.doucumentImage = doucumentImage;
        }
    }
}
