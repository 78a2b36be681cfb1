/*
 * Callbacks through which a screen receives Comments and GoodCommentInfo results and text
 * messages.
 */
package com.dorsalix.emall.View.comment;

import com.dorsalix.emall.Model.Comments;
import com.dorsalix.emall.Model.GoodCommentInfo;

import app.view.contract.BaseView;

public interface CommentView extends BaseView {

    void showComments(Comments comments);

    void showGoodComment(GoodCommentInfo goodCommentInfo);

    void showMessage(String msg);
}
