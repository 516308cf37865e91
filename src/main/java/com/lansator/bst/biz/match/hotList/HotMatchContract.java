/*
 * Defines the two sides of the hot match list screen. The view shows loading, pages of matches and
 * the result of a follow toggle. The presenter is driven by the view to refresh, page further,
 * toggle following and release its API requests.
 */
package com.lansator.bst.biz.match.hotList;

import android.content.Context;

import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.home.match.AttentionResultInfo;
import com.lansator.bst.model.home.match.HomeMatchListInfo;

public interface HotMatchContract {

    interface HotMatchView extends ComponentRegistrar<HotMatchPresenter> {
        Context getContext();

        void showLoading();
        void hideLoading();

        /**
         * page is the page index the result was requested for, and a refresh always reports 1.
         */
        void showList(ApiRequestResponse2<HomeMatchListInfo> result, int page);

        void showAttentionResult(ApiRequestResponse2<AttentionResultInfo> result, HomeMatchListInfo.ListEntity entity, int position);
    }

    interface HotMatchPresenter extends ComponentCallback {
        void setAttention(HomeMatchListInfo.ListEntity entity, int position);

        void refresh();
        void loadMore();

        void refreshTitle();
    }
}
