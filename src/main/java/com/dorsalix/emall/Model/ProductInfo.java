/*
 * Built only through the five-argument constructor and never changed afterwards by the class; four
 * fields have getters while capacity has none.
 */
package com.dorsalix.emall.Model;

/**
 * Product line of a contract, stored as a JSON string in the contract's productInfo.
 */
public class ProductInfo {

    private String productNumber;
    private String unitPrice;
    private String specification;
    private String capacity;
    private String sumupPrice;

    /**
     * All five parameters are strings, so swapping two arguments still compiles; keep the order
     * productNumber, unitPrice, specification, capacity, sumupPrice.
     */
    public ProductInfo(String productNumber, String unitPrice, String specification, String capacity, String sumupPrice) {
        this.productNumber = productNumber;
        this.unitPrice = unitPrice;
        this.specification = specification;
        this.capacity = capacity;
        this.sumupPrice = sumupPrice;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getSpecification() {
        return specification;
    }

    public String getSumupPrice() {
        return sumupPrice;
    }
}
