/*
 * Holds one goods line as mutable fields: ids, name, image reference, quantity and two prices,
 * each read and written only through its plain getter and setter, with no totals or checks
 * computed.
 */
package com.dorsalix.emall.Model;

public class SkuGoodsBodyBean {

    /**
     * An int, unlike goodsPrice, which is a double; the two prices are stored separately and
     * neither setter touches the other.
     */
    private int gwPrice;
    private String goodsImage;
    private String goodsLocalSku;
    private int goodsId;
    /**
     * Defaults to 0 and accepts any int, including 0 or negatives; nothing here multiplies it by a
     * price.
     */
    private int goodsNum;
    private String goodsName;
    private String goodsSku;
    private double goodsPrice;
    public int getGwPrice() {
        return gwPrice;
    }

    public void setGwPrice(int gwPrice) {
        this.gwPrice = gwPrice;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsLocalSku() {
        return goodsLocalSku;
    }

    public void setGoodsLocalSku(String goodsLocalSku) {
        this.goodsLocalSku = goodsLocalSku;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsSku() {
        return goodsSku;
    }

    public void setGoodsSku(String goodsSku) {
        this.goodsSku = goodsSku;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }
}
