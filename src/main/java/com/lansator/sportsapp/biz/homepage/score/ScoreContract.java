/*
 * Defines the single callback through which ScorePresenter hands back a page of match scores.
 */
package com.lansator.sportsapp.biz.homepage.score;

import com.lansator.sportsapp.model.MatchScoresModel;

/**
 * 比分列表加载的约定：ScorePresenter 加载完成后回调 Callback
 */
public interface ScoreContract {

    interface Callback {
        /**
         * @param success 请求成功且返回了数据
         * @param msg     失败时的提示
         */
        void onScoresLoaded(boolean success, String msg, MatchScoresModel data);
    }
}
