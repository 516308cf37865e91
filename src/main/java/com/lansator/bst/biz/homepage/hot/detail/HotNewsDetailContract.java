/*
 * Defines the presenter and view contract for the hot-news detail screen. The presenter loads the
 * detail and its comments, and posts comments and praises. It reports each result back through the
 * view callbacks, and the view receives its presenter through setPresenter.
 */
package com.lansator.bst.biz.homepage.hot.detail;

import android.content.Context;

import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.home.column.ColumnDetailInfo;
import com.lansator.bst.model.home.hot.HotNewsDetailCommentItem;

import java.util.List;

/**
 * 热点详情页
 */
public interface HotNewsDetailContract {
    interface HotNewsDetailPresenter extends ComponentCallback {
        void loadDetail();

        void loadComments();

        void cancelRequests();

        /**
         * id is the cid of the comment being replied to; the fragment passes an empty string for a
         * top-level comment.
         */
        void sendComment(String content, String id);

        /**
         * Rebuilds the detail rows and fetches the first comment page again, as done after a
         * successful post.
         */
        void reloadComments();

        void praiseComment(HotNewsDetailCommentItem item);
    }

    /**
     * View side. setPresenter, from ComponentRegistrar, hands it the presenter.
     */
    interface HotNewsDetailView extends ComponentRegistrar<HotNewsDetailPresenter> {
        void showDetailList(boolean isSuccess, String errorMsg, List<Object> list);

        void showColumnDetail(ColumnDetailInfo columnDetail);

        void onCommentPosted(ApiRequestResponse2<String> response);

        void showLoading();

        void hideLoading();

        /**
         * list is appended to the current rows; hasNext decides whether the load-more footer hides
         * or shows its end state.
         */
        void showCommentList(boolean isSuccess, String errorMsg, List<Object> list, boolean hasNext);

        void showActionResult(boolean isSuccess, String errorMsg);

        void scrollToBottom();

        Context getContext();
    }
}
