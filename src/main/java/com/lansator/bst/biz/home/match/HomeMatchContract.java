/*
 * Declares the two sides of the match tab: a View that shows loading, errors, the calendar, ads,
 * paged match lists and follow results, and a Presenter that fetches that data.
 * HomeMatchPresenterImpl in this document implements Presenter and calls back into View from its
 * API callbacks, so a View's methods are driven by responses and not by user order. The View is
 * also the source of the Context the presenter's API needs.
 */
package com.lansator.bst.biz.home.match;

import android.content.Context;

import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.home.match.AttentionResultInfo;
import com.lansator.bst.model.home.match.HomeMatchCalendar;
import com.lansator.bst.model.home.match.HomeMatchListInfo;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.List;
import java.util.Map;

/**
 * <b>功能描述：</b>比赛tab容器页<br>
 * <b>使用注意：</b>无<br>
 */
public interface HomeMatchContract {

    interface View extends ComponentRegistrar<Presenter> {

        void showLoading();

        void hideLoading();

        Context getContext();

        void showError(String message);

        void showCalendar(HomeMatchCalendar calendar);

        void showAdvertises(List<AdvertiseItem> data);

        /**
         * pageIndex is the page this result belongs to, counted from 1, so the view can tell a
         * first page from an appended one.
         */
        void showMatchList(int pageIndex, HomeMatchListInfo info);

        /**
         * Carries the page number of the failed request, so the view can tell which page to report
         * or retry.
         */
        void showMatchListError(int pageIndex,String message);

        /**
         * 关注 Result
         *
         * @param isSuccess    是否成功
         * @param dataBean     数据
         * @param adapterPos   所在列表的位置
         * @param errorMessage 失败提示
         */
        void onAttentionResult(boolean isSuccess, HomeMatchListInfo.ListEntity dataBean, int adapterPos, String errorMessage);

        /**
         * 关注详情 Result
         *
         * @param isSuccess    是否成功
         * @param dataBean     数据
         * @param data         详情数据
         * @param adapterPos   数据所在列表的位置
         * @param errorMessage 失败提示
         */
        void onAttentionResultDetail(boolean isSuccess, HomeMatchListInfo.ListEntity dataBean, AttentionResultInfo data, int adapterPos, String errorMessage);
    }

    interface Presenter extends ComponentCallback {

        /**
         * In the presenter shown, resets paging to page 1 and then runs the same request as
         * loadMore.
         */
        void refresh(Map<String, String> params);

        void loadCalendar();

        /**
         * params are merged into the presenter's own query map, so filters passed once keep
         * applying to later pages.
         */
        void loadMore(Map<String, String> params);

        //关注/取消关注
        void toggleAttention(HomeMatchListInfo.ListEntity item, int position);

        /**
         * Meant for teardown: the presenter shown disposes every request started through its
         * HomeMatchApi.
         */
        void cancelRequests();
    }
}
