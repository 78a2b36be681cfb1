/*
 * Holds a status code, a message and a list of per-SKU stock entries. Each entry pairs a localSku
 * string with its own stockCode and stockMsg, which are separate from the top-level code and msg.
 */
package com.dorsalix.emall.Model;

import java.util.List;

public class GoodsInventoryBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that add or remove entries change
     * this bean; it is null until setData runs.
     */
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

    public static class DataBean {
        private String localSku;
        private int stockCode;
        private String stockMsg;

        public String getLocalSku() {
            return localSku;
        }

        public int getStockCode() {
            return stockCode;
        }

        public String getStockMsg() {
            return stockMsg;
        }

        public void setLocalSku(String localSku) {
            this.localSku = localSku;
        }

        public void setStockCode(int stockCode) {
            this.stockCode = stockCode;
        }

        public void setStockMsg(String stockMsg) {
            this.stockMsg = stockMsg;
        }
    }
}
