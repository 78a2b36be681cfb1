package com.dorsalix.emall.Tools.config;

/**
 * Overrides only c(), and with the same value as ApiConfig, so it currently behaves like its
 * parent.
 */
public class BaiduApiConfig extends ApiConfig {

    @Override
    public String c() {
        return "https://www.baidu.com/";
    }
}
