/*
 * Declares the two sides of the AI list screen: a View that renders list and filter replies, and a
 * Presenter that sends refresh, paging and filter requests and can cancel them. In
 * HomeAIListPresenter the presenter takes the view's Context to build its API client, then calls
 * showList and showFilters back with each reply.
 */
package com.lansator.bst.biz.homepage.ai;

import android.content.Context;

import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.home.ai.AIListFilterInfo;
import com.lansator.bst.model.home.ai.AIListInfo;

public interface HomeAIContract {

    interface View extends ComponentRegistrar<Presenter> {

        /**
         * Read once, in the presenter's constructor, to build its HomeMatchApi, so it must already
         * return a usable Context when the presenter is created.
         */
        Context getContext();

        /**
         * 展示AI列表
         *
         * @param resultInfo   结果信息
         * @param requestIndex 请求页码
         */
        void showList(ApiRequestResponse2<AIListInfo> resultInfo, int requestIndex);

        /**
         * 展示列表过滤器
         *
         * @param resultInfo 结果信息
         */
        void showFilters(ApiRequestResponse2<AIListFilterInfo> resultInfo);
    }

    /**
     * Besides its own methods the presenter inherits execute from ComponentCallback;
     * HomeAIListPresenter implements that as a refresh.
     */
    interface Presenter extends ComponentCallback {

        /**
         * 刷新列表
         */
        void refresh();

        /**
         * 加载更多
         */
        void loadMore();

        /**
         * 按照日期过滤列表
         *
         * @param date 日期
         */
        void filterByDate(String date);

        /**
         * 按照联赛进行列表过滤
         *
         * @param leagueId 联赛ID
         */
        void filterByLeague(String leagueId);

        /**
         * 取消所有请求
         */
        void cancel();
    }
}
