/*
 * Pairs the presenter and view interfaces of the user column screen, so each side depends only on
 * the other's contract; UserColumnPresenter implements UserPresenter and calls back into UserView.
 */
package com.lansator.bst.biz.home.user;

import android.content.Context;

import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.home.match.AttentionResultInfo;
import com.lansator.bst.model.home.user.HomeUserColumn;
import com.lansator.sportsapp.model.MatchScoresItem;

public interface UserContract {
    interface UserPresenter extends ComponentCallback {
        /**
         * The implementation sends the inverted followed state and reports back through
         * UserView.onAttentionResult with the same position.
         */
        void toggleAttention(MatchScoresItem item, int position);

        void hideLoading();
    }

    interface UserView extends ComponentRegistrar<UserPresenter> {

        /**
         * 展示数据
         *
         * @param column
         */
        void showColumns(HomeUserColumn column);

        /**
         * Receives the raw response with the item and its adapter position, so the view decides
         * how to update that row on success or failure.
         */
        void onAttentionResult(ApiRequestResponse2<AttentionResultInfo> response, MatchScoresItem item, int position);

        /**
         * 展示错误信息
         *
         * @param error
         */
        void showError(String error);

        /**
         * 隐藏Loading
         */
        void hideLoading();

        /**
         * 执行
         */
        void execute();

        /**
         * 获取上下文
         *
         * @return
         */
        Context getContext();
    }
}
