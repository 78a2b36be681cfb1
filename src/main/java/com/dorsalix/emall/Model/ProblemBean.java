/*
 * Exposes a list of ColumnDataBean.ArticleListBean items as data; it is null if never filled.
 */
package com.dorsalix.emall.Model;

import java.util.List;

@SuppressWarnings("ALL")
public class ProblemBean extends BaseBean{
    private List<ColumnDataBean.ArticleListBean> data;
    private Object extra;

    public List<ColumnDataBean.ArticleListBean> getData() {
        return data;
    }
}
