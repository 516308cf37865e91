/*
 * Loads and pages an article's comments and sends comments and praises through ColumnDetailApi,
 * passing each result to the view. Paging uses a cursor: after each non-empty page, nextCursor
 * becomes the cid of that page's last comment. refreshComments clears the cursor; loadMoreComments
 * reuses it. Error responses go to the view with the API's error message.
 */
package com.lansator.bst.biz.homepage.column.comment;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.homepage.column.ColumnDetailApi;
import com.lansator.bst.model.home.column.NewsCommentInfo;
import com.lansator.bst.model.home.column.NewsCommentList;

import java.util.List;

public class CommentPresenterImpl implements CommentContract.CommentPresenter {
    private CommentContract.CommentView view;

    private ColumnDetailApi api;

    private String articleId;

    /**
     * Shared by refresh and load-more. For example, if a page ends with a comment whose cid is c,
     * the next loadMoreComments sends c.
     */
    private String nextCursor;

    public CommentPresenterImpl(CommentContract.CommentView view,String articleId) {
        this.view = view;
        this.articleId = articleId;
        api = new ColumnDetailApi(view.getContext());
    }

    @Override
    public void execute() {
       fetchComments(true);
    }

    private void fetchComments(final boolean refresh) {
        api.getNewsComments(articleId, nextCursor, new ApiCallback<NewsCommentList>() {
            @Override
            public void onResult(ApiRequestResponse2<NewsCommentList> response) {
                if (response.hasException()) {
                    view.showLoadError(refresh, response.getErrorMessage());
                } else {
                    NewsCommentList data = response.getData();
                    List<NewsCommentInfo> list = data.getList();
                    // An empty page leaves the cursor unchanged, so a repeated load-more asks for
                    // the same position.
                    if (list.size() != 0) {
                        nextCursor = list.get(list.size() - 1).getCid();
                    }
                    view.showComments(refresh, data);
                }
            }
        });
    }

    @Override
    public void refreshComments() {
        // Clears the cursor so the fetch does not continue from the last page loaded.
        nextCursor = "";
        fetchComments(true);
    }

    @Override
    public void loadMoreComments() {
        // Continues from the cursor left by the previous successful fetch.
        fetchComments(false);
    }

    @Override
    public void sendComment(String text, String replyToId) {
        api.addNewsComment(articleId, text, replyToId, new ApiCallback<String>() {
            @Override
            public void onResult(ApiRequestResponse2<String> response) {
                if (response.hasException()) {
                    view.onSendResult(false,response.getErrorMessage());
                } else {
                    view.onSendResult(true,response.getData());
                }
            }
        });
    }

    @Override
    public void praiseComment(String id) {
        api.praiseNewsTypeTwo(id, new ApiCallback<String>() {
            @Override
            public void onResult(ApiRequestResponse2<String> response) {
                if (response.hasException()) {
                    view.onPraiseResult(false,response.getErrorMessage());
                } else {
                    view.onPraiseResult(true,response.getData());
                }
            }
        });
    }

    @Override
    public void cancelRequests() {
        // Disposes every request the API has started.
        api.disposeAll();
    }
}
