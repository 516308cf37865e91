/*
 * Defines how a news list screen and its loader talk to each other. The view side takes first or
 * further pages of news or column results with a refresh flag, a search hint and an error page.
 * The presenter side loads the first and next pages, runs searches and releases pending work. The
 * type codes are values a loader can compare against.
 */
package com.lansator.bst.biz.homepage.newsInfo;

import android.content.Context;

import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.home.column.BallNewsInfo;
import com.lansator.bst.model.home.column.ColumnListInfo;

/**
 * 足球资讯相关
 */

public interface BallNewsContract {

    String TYPE_HOT = "1010";
    String TYPE_NEWS = "1011";
    String TYPE_VIDEO = "1012";
    String TYPE_ANALYSIS = "1013";
    /**
     * NewsListPresenter compares its type against this code to choose the typed-column request. An
     * empty type chooses the all-columns request, and any other value chooses the ball news
     * request.
     */
    String TYPE_COLUMN = "2";


    interface BallNewsView extends ComponentRegistrar<BallNewsPresenter> {

        /**
         * 显示足球榜单资讯
         *
         * @param refresh  下拉刷新
         * @param newsInfo 资讯详情
         */
        void showBallNews(boolean refresh, BallNewsInfo newsInfo);

        /**
         * 显示专栏列表
         *
         * @param newsInfo 资讯详情
         */
        void showColumnList(boolean refresh, ColumnListInfo newsInfo);

        /**
         * 显示更多专栏列表
         */
        void showMoreColumnList(boolean refresh, ColumnListInfo info);

        /**
         * 显示搜索栏并设置提示关键词
         */
        void search(String key);

        /**
         * 显示加载失败页
         */
        void release();

        /**
         * NewsListPresenter reads this once, in its constructor, to build its API client.
         */
        Context getContext();

    }

    interface BallNewsPresenter extends ComponentCallback {

        /**
         * 加载第一页数据
         */
        void loadFirstPage();

        /**
         * 加载下一页数据
         */
        void loadNextPage();

        /**
         * 搜索
         *
         * @param searchKey 关键词
         */
        void search(String searchKey);

        /**
         * 释放
         */
        void release();

    }

}
