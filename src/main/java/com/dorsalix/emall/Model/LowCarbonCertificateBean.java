/*
 * Nests a certificate list two levels deep: getData() gives DataBean, whose own getData() gives
 * the DataBeanS entries with number, generation time and download URL.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class LowCarbonCertificateBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataBeanS> data;

        public List<DataBeanS> getData() {
            return data;
        }

        public static class DataBeanS {

            /**
             * Kept as a string, so no date parsing happens here; callers show or parse it as
             * received.
             */
            private String generatorTime;
            private String certificateNumber;
            private String certificateDownloadUrl;

            public String getGeneratorTime() {
                return generatorTime;
            }

            public String getCertificateNumber() {
                return certificateNumber;
            }

            public String getCertificateDownloadUrl() {
                return certificateDownloadUrl;
            }
        }
    }
}
