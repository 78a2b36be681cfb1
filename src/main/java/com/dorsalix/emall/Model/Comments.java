package com.dorsalix.emall.Model;

import java.util.ArrayList;

/**
 * The comment rows of a goods comment page, as CommentView.showComments hands them to
 * GoodCommentAdapter.setComments.
 */
public class Comments extends ArrayList<GoodCommentInfo.DataBeanX.DataBean> {
}
