/*
 * Defines the two sides of the expert list screen: the view receives loaded pages and
 * follow-toggle outcomes, and the presenter drives loading, paging, following and cancelling
 * requests.
 */
package com.lansator.bst.biz.homepage.newbie.expert;

import android.content.Context;

import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.home.newbie.MeetingExpertListInfo;

/**
 * 专家列表
 */
public interface MeetingExpertContract {
    interface View extends ComponentRegistrar<Presenter> {
        /**
         * page is the page number the result was requested for, which lets the view tell a first
         * page from one to append.
         */
        void onExpertListLoaded(ApiRequestResponse2<MeetingExpertListInfo> result, int page);

        void onAttentionResult(boolean success, String errMsg, int position);

        Context getContext();
    }

    interface Presenter extends ComponentCallback {
        void toggleAttention(MeetingExpertListInfo.ExpertEntity expert, int position);

        void cancelRequests();

        void refresh();

        void loadMore();
    }
}
