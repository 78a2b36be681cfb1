/*
 * Reply whose data is a list of image and title pairs, with the image kept as a string.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class EquipmentSupplierBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String image;
        private String title;

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }
    }
}
