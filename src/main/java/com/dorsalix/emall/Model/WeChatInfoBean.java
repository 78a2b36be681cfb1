/*
 * Holds six private fields with no setters or constructor; only openid can be read back.
 */
package com.dorsalix.emall.Model;

public class WeChatInfoBean {
    private String access_token;
    private int    expires_in;
    private String refresh_token;
    private String openid;
    private String scope;
    private String unionid;
    
    public String getOpenid() {
        return openid;
    }
}
