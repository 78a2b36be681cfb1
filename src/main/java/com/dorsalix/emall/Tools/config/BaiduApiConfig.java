package com.dorsalix.emall.Tools.config;

/**
 * Overrides only getHost(), and with the same value as ApiConfig, so it currently behaves like its
 * parent.
 */
public class BaiduApiConfig extends ApiConfig {

    @Override
    public String getHost() {
        return "https://www.baidu.com/";
    }
}
