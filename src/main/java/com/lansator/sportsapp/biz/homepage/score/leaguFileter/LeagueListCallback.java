/*
 * Single-method callback that reports whether the league filter list loaded, along with a message
 * and the data.
 */
package com.lansator.sportsapp.biz.homepage.score.leaguFileter;

import com.lansator.bst.model.home.match.NewFilterLeague;

/**
 * 联赛筛选列表的加载结果
 */
public interface LeagueListCallback {
    void onLeagueListLoaded(boolean isSuccess, String msg, NewFilterLeague data);
}
