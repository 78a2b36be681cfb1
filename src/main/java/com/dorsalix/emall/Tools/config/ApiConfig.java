package com.dorsalix.emall.Tools.config;

import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;

/**
 * desc   : Api Url 配置类
 */
public class ApiConfig implements IRequestServer {

    /**
     * Uses the interface's default type rather than any fixed config.
     */
    @Override
    public BodyType getType() {
        return IRequestServer.super.getType();
    }

    /**
     * Ends with a slash, while getPath() returns a segment without a leading one.
     */
    @Override
    public String getHost() {
        return "https://www.baidu.com/";
    }

    @Override
    public String getPath() {
        return "api/";
    }
}
