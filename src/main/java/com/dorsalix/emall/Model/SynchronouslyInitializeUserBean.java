/*
 * Reply whose DataBean carries three strings, url, data and sign, returned as received; this inner
 * data field is separate from the outer reply's data.
 */
package com.dorsalix.emall.Model;

public class SynchronouslyInitializeUserBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String url;
        private String data;
        private String sign;

        public String getUrl() {
            return url;
        }

        public String getData() {
            return data;
        }

        public String getSign() {
            return sign;
        }
    }
}
