package com.dorsalix.emall.Tools.config;

import e.h.a.i.f_2;
import e.h.a.i.g_2;

/**
 * desc   : Api Url 配置类
 */
public class ApiConfig implements g_2 {

    /**
     * Delegates to f_2.b with this instance rather than with any fixed config.
     */
    @Override
    public e.h.a.l.a b() {
        return f_2.b(this);
    }

    /**
     * Ends with a slash, while a() returns a segment without a leading one.
     */
    @Override
    public String c() {
        return "https://www.baidu.com/";
    }

    @Override
    public String a() {
        return "api/";
    }
}
