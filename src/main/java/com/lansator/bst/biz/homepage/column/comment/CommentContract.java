/*
 * Defines the contract between the comment list screen and its presenter. The view shows pages of
 * comments, progress, load errors and the outcomes of sending and praising. The presenter fetches,
 * pages, sends, praises and cancels, and reports each outcome back through the view's methods.
 */
package com.lansator.bst.biz.homepage.column.comment;

import android.content.Context;

import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.home.column.NewsCommentList;

public interface CommentContract {
    interface CommentView extends ComponentRegistrar<CommentPresenter>{

        /**
         * When refresh is true the fragment replaces the shown list; when false it appends the
         * page after the items already shown.
         */
        void showComments(boolean refresh, NewsCommentList newsCommentList);

        void onPraiseResult(boolean success, String msg);

        void onSendResult(boolean success, String msg);

        void showProgress();

        void hideProgress();

        Context getContext();

        void showLoadError(boolean refresh, String errorMessage);
    }

    interface CommentPresenter extends ComponentCallback {
        void refreshComments();

        void loadMoreComments();

        void cancelRequests();

        void sendComment(String text, String replyToId);

        void praiseComment(String id);
    }
}
