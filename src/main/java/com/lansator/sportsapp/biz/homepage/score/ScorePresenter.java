/*
 * Adapts the repository's callback type to ScoreContract.Callback. It adds no filtering and
 * returns nothing, so results arrive only through the callback.
 */
package com.lansator.sportsapp.biz.homepage.score;

import android.content.Context;

import com.lansator.sportsapp.model.MatchScoresModel;

/**
 * 比分列表的加载入口：经 ScoreDataRepository 请求 path 接口的一页比赛，结果交给 ScoreContract.Callback。
 * 各筛选参数按顺序原样传给接口（联赛、是否大赛、公司、开始日期、结束日期）
 */
public class ScorePresenter {

    /**
     * Each presenter instance creates its own repository along with it.
     */
    private final ScoreDataRepository repository = new ScoreDataRepository();

    public void loadScores(Context context, final ScoreContract.Callback callback, String path, String pageIndex,
                           String leagueId, String isBig, String cid, String startDate, String endDate) {
        repository.loadMatchScores(context, new ScoreCallbacks.MatchScoresCallback() {
            @Override
            public void onResult(boolean isSuccess, String msg, MatchScoresModel scoreModel) {
                // With a null callback the request still runs, but its result is dropped.
                if (callback != null) {
                    callback.onScoresLoaded(isSuccess, msg, scoreModel);
                }
            }
        }, path, pageIndex, leagueId, isBig, cid, startDate, endDate);
    }
}
