/*
 * Wraps a response whose data is a DataBean holding a single String id, alongside an untyped extra
 * value.
 */
package com.dorsalix.emall.Model;

@SuppressWarnings("ALL")
public class PowerStationBean extends BaseBean {
    private DataBean data;
    private Object extra;

    public DataBean getData() {
        return data;
    }

    public Object getExtra() {
        return extra;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public static class DataBean {

        /**
         * Null until assigned; getId returns it as is.
         */
        private String id;


        public String getId() {
            return id;
        }

    }
}
