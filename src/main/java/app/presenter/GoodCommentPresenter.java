/*
 * Fetches one page of a product's comments for a CommentView. loadComments sends the goods id, the
 * page number and a page size of 10 through HttpClientManager.get. A code-1 reply goes to
 * showGoodComment. A different code is shown as a long toast carrying the server msg, not sent to
 * the view. Parse failures, network failures and error callbacks go to the view's showMessage
 * through showCommentError.
 */
package app.presenter;

import com.dorsalix.emall.Model.GoodCommentInfo;
import com.dorsalix.emall.Tools.ApiCallback;
import com.dorsalix.emall.Tools.ToastUtils;
import com.dorsalix.emall.Tools.JsonUtils;
import com.dorsalix.emall.Tools.http.HttpClientManager;
import com.dorsalix.emall.View.comment.CommentView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class GoodCommentPresenter implements Presenter {

    private CommentView view;

    public GoodCommentPresenter(CommentView view) {
        this.view = view;
    }

    /**
     * pageNum is sent as given; the page size is always the string "10".
     */
    public void loadComments(int goodId, int pageNum) {
        // 创建参数Map
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", String.valueOf(goodId));
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", "10");

        HttpClientManager.getInstance().get(
                "https://mall.example/wxApp/visitor/evaluate/commentlist",
                params,
                new ApiCallback() {
                    @Override
                    public void onSuccess(Response response, String result) {
                        try {
                            GoodCommentInfo commentInfo = JsonUtils.fromJson(result, GoodCommentInfo.class);
                            if (commentInfo != null) {
                                // Any code other than 1 is shown with ToastUtils as a long toast,
                                // so the view is not told.
                                if (commentInfo.getCode() == 1) {
                                    view.showGoodComment(commentInfo);
                                } else {
                                    ToastUtils.showLongToast(commentInfo.getMsg());
                                }
                            } else {
                                showCommentError("GoodCommentInfo数据解析失败");
                            }
                        } catch (Exception e) {
                            // An exception during parsing or display is passed on with its message
                            // as a comment error.
                            showCommentError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNetworkFailure(Call call, IOException e) {
                        showCommentError(e.getMessage());
                    }

                    @Override
                    public void onError(String msg) {
                        showCommentError(msg);
                    }
                });
    }

    /**
     * Skips the message once detachView has cleared the view.
     */
    private void showCommentError(String message) {
        if (view != null) {
            view.showMessage(message);
        }
    }

    @Override
    public void detachView() {
        if (view != null) {
            view = null;
        }
    }
}
