/*
 * One String, detailUrlStr, with a getter and no setter.
 */
package com.dorsalix.emall.Model;

public class ArticleDetailsBean {

    private String detailUrlStr;

    public String getDetailUrlStr() {
        return detailUrlStr;
    }
}
