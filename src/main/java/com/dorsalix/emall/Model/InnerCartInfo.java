/*
 * Holds one cart line's data as a mutable record of primitives and strings, with a plain getter
 * and setter for each private field and no logic between them. Values come in through the setters
 * or the one public field and go out through the getters. Nothing is computed, checked or derived,
 * so whatever is set is exactly what is read back.
 */
package com.dorsalix.emall.Model;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so the runtime derives the id from
 * the class shape. Adding, removing or retyping a field changes that id and makes instances
 * written before the change unreadable.
 */
public class InnerCartInfo implements Serializable {

    private String addTime;
    private int cartId;
    private int goodsId;
    private String goodsImages;
    private String goodsName;
    /**
     * Any int is accepted here, including zero or negatives, because the setter stores it
     * unchecked; a caller that needs a positive quantity has to check it itself.
     */
    private int goodsNumber;
    private String goodsServiceDesc;
    private String goodsServiceRelevance;
    private String goodsSku;
    private double goodsStorePrice;
    private String localSku;
    /**
     * prop1 to prop4 are generic slots, two int and two String, whose meaning this class does not
     * fix; they are copied in and out like every other field.
     */
    private int prop1;
    private int prop2;
    private String prop3;
    private String prop4;
    private int specId;
    private String specInfo;
    private int storeId;
    private int userId;
    /**
     * Unlike every other field, category is public and has no getter or setter, so it is read and
     * written directly; tools that find properties only through get and set methods will not see
     * it.
     */
    public String category;
    /**
     * Defaults to 0, like every int field here, until setUserType is called, so to getUserType an
     * unset value and an explicit 0 look the same.
     */
    private int userType;
    public String getAddTime() {
        return addTime;
    }

    public int getCartId() {
        return cartId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsImages() {
        return goodsImages;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public String getGoodsServiceDesc() {
        return goodsServiceDesc;
    }

    public String getGoodsServiceRelevance() {
        return goodsServiceRelevance;
    }

    public String getGoodsSku() {
        return goodsSku;
    }

    public double getGoodsStorePrice() {
        return goodsStorePrice;
    }

    public String getLocalSku() {
        return localSku;
    }

    public int getProp1() {
        return prop1;
    }

    public int getProp2() {
        return prop2;
    }

    public String getProp3() {
        return prop3;
    }

    public String getProp4() {
        return prop4;
    }

    public int getSpecId() {
        return specId;
    }

    public String getSpecInfo() {
        return specInfo;
    }

    public int getStoreId() {
        return storeId;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImages(String goodsImages) {
        this.goodsImages = goodsImages;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public void setGoodsServiceDesc(String goodsServiceDesc) {
        this.goodsServiceDesc = goodsServiceDesc;
    }

    public void setGoodsServiceRelevance(String goodsServiceRelevance) {
        this.goodsServiceRelevance = goodsServiceRelevance;
    }

    public void setGoodsSku(String goodsSku) {
        this.goodsSku = goodsSku;
    }

    public void setGoodsStorePrice(double goodsStorePrice) {
        this.goodsStorePrice = goodsStorePrice;
    }

    public void setLocalSku(String localSku) {
        this.localSku = localSku;
    }

    public void setProp1(int prop1) {
        this.prop1 = prop1;
    }

    public void setProp2(int prop2) {
        this.prop2 = prop2;
    }

    public void setProp3(String prop3) {
        this.prop3 = prop3;
    }

    public void setProp4(String prop4) {
        this.prop4 = prop4;
    }

    public void setSpecId(int specId) {
        this.specId = specId;
    }

    public void setSpecInfo(String specInfo) {
        this.specInfo = specInfo;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
