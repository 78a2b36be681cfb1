/*
 * Holds a carousel image response: a message, a status string, a success flag and a list of
 * ObjBean entries, each naming one image with its address, name, id, an untyped indate value and a
 * module name. Accessors store and return values as given, and getObj returns the stored list
 * reference, not a copy.
 */
package com.dorsalix.emall.Model;

import java.util.List;

/**
 * 轮播图的数据存储bean
 */

public class BannersItems {

    private String msg;
    /**
     * Status is a free-form String, separate from the boolean success flag; this class does not
     * keep the two consistent.
     */
    private String status;
    /**
     * Primitive boolean, so it reads as false until setSuccess is called.
     */
    private boolean success;
    private List<ObjBean> obj;

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    public static class ObjBean {

        private String image_address;
        private String image_name;
        private String imageid;
        /**
         * Declared as Object, so any value or null can be stored; readers must check its runtime
         * type before casting.
         */
        private Object indate;
        private String module_name;

        public String getImage_address() {
            return image_address;
        }

        public String getImage_name() {
            return image_name;
        }

        public String getImageid() {
            return imageid;
        }

        public Object getIndate() {
            return indate;
        }

        public String getModule_name() {
            return module_name;
        }

        public void setImage_address(String image_address) {
            this.image_address = image_address;
        }

        public void setImage_name(String image_name) {
            this.image_name = image_name;
        }

        public void setImageid(String imageid) {
            this.imageid = imageid;
        }

        public void setIndate(Object indate) {
            this.indate = indate;
        }

        public void setModule_name(String module_name) {
            this.module_name = module_name;
        }
    }
}
