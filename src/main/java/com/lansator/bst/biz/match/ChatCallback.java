/*
 * The single callback through which a selected match-detail tab entry is reported.
 */
package com.lansator.bst.biz.match;

import com.lansator.bst.model.home.match.MatchInfoTab;

/**
 * 赛事详情页签（聊天室、指数、赛况……）的点击
 */
public interface ChatCallback {
    void onTabSelected(MatchInfoTab.TabEntity tabEntity);
}
