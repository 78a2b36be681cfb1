/*
 * Carries a configuration reply: code, message and a DataBean that wraps a single
 * EmallConfigureBean record. The record mixes typed fields (int configureid and configureorder,
 * String configurename, configuretype and configurevalue, long crtime) with four fields typed
 * Object. The runtime type of each Object field depends on whatever filled it. Values flow only
 * through plain getters and setters, with no parsing or checks.
 */
package com.dorsalix.emall.Model;

public class NoticeBean {


    private int code;
    /**
     * Null when not set, so getData().getEmallConfigure() needs a null check at each step, since
     * either level can be missing.
     */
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
         * A single record, not a list, so a reply carrying several configuration entries cannot be
         * held here.
         */
        private EmallConfigureBean emallConfigure;

        public EmallConfigureBean getEmallConfigure() {
            return emallConfigure;
        }

        public void setEmallConfigure(EmallConfigureBean emallConfigure) {
            this.emallConfigure = emallConfigure;
        }

        public static class EmallConfigureBean {
            /**
             * Typed Object, like configureDesc, cruser and prop2, so callers must check the
             * runtime type before casting; a cast to the wrong type throws ClassCastException.
             */
            private Object configparentir;
            private Object configureDesc;
            private int configureid;
            private String configurename;
            /**
             * An int that defaults to 0, so a record whose order was never set sorts as if its
             * order were 0.
             */
            private int configureorder;
            private String configuretype;
            /**
             * Plain text; any number or flag carried inside it has to be parsed by the reader.
             */
            private String configurevalue;
            /**
             * A long, so values past the int range (above 2147483647) fit without overflow.
             */
            private long crtime;
            private Object cruser;
            private String prop1;
            /**
             * prop2 is Object while prop1 is a String, so the two must be read differently.
             */
            private Object prop2;

            public Object getConfigparentir() {
                return configparentir;
            }

            public Object getConfigureDesc() {
                return configureDesc;
            }

            public int getConfigureid() {
                return configureid;
            }

            public String getConfigurename() {
                return configurename;
            }

            public int getConfigureorder() {
                return configureorder;
            }

            public String getConfiguretype() {
                return configuretype;
            }

            public String getConfigurevalue() {
                return configurevalue;
            }

            public long getCrtime() {
                return crtime;
            }

            public Object getCruser() {
                return cruser;
            }

            public String getProp1() {
                return prop1;
            }

            public Object getProp2() {
                return prop2;
            }

            public void setConfigparentir(Object configparentir) {
                this.configparentir = configparentir;
            }

            public void setConfigureDesc(Object configureDesc) {
                this.configureDesc = configureDesc;
            }

            public void setConfigureid(int configureid) {
                this.configureid = configureid;
            }

            public void setConfigurename(String configurename) {
                this.configurename = configurename;
            }

            public void setConfigureorder(int configureorder) {
                this.configureorder = configureorder;
            }

            public void setConfiguretype(String configuretype) {
                this.configuretype = configuretype;
            }

            public void setConfigurevalue(String configurevalue) {
                this.configurevalue = configurevalue;
            }

            public void setCrtime(long crtime) {
                this.crtime = crtime;
            }

            public void setCruser(Object cruser) {
                this.cruser = cruser;
            }

            public void setProp1(String prop1) {
                this.prop1 = prop1;
            }

            public void setProp2(Object prop2) {
                this.prop2 = prop2;
            }
        }
    }
}
