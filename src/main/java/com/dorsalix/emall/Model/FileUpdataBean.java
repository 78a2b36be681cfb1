/*
 * Reply whose data is a list of rows, each carrying only a fileUrl.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class FileUpdataBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
