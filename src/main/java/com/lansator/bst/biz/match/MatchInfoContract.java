/*
 * Defines the match detail screen's view and presenter. The presenter loads match info and tabs,
 * changes the followed state and supports a team. The view receives each outcome with a success
 * flag or a message, and it is also told when to show and hide a loading dialog. Both sides extend
 * the project's component registration types.
 */
package com.lansator.bst.biz.match;

import android.content.Context;

import com.lansator.bst.base.ComponentCallback;
import com.lansator.bst.base.ComponentRegistrar;
import com.lansator.bst.model.home.match.MatchInfoTab;
import com.lansator.bst.model.home.match.TeamSupportResult;
import com.lansator.sportsapp.model.score.MatchScoreInfo;

/**
 * 赛事详情
 */
public interface MatchInfoContract {

    interface MatchInfoView extends ComponentRegistrar<MatchInfoPresenter> {

        Context getContext();

        void onMatchInfoLoaded(MatchScoreInfo.DataEntity matchInfo);

        void onMatchInfoFailed(String msg);

        /** 赛事页签 */
        void onMatchInfoTab(MatchInfoTab tab);

        /**
         * @param attention 请求的关注状态
         * @param success   请求是否成功
         */
        void onAttentionResult(boolean attention, boolean success, String msg);

        void onTeamSupportResult(boolean success, TeamSupportResult result, String msg);

        void showLoadingDialog();

        void dismissLoadingDialog();
    }

    interface MatchInfoPresenter extends ComponentCallback {

        /** 加载赛事信息和页签 */
        void loadData();

        /** 只加载赛事信息 */
        void loadMatchInfo();

        /** 关注/取消关注比赛 */
        void changeAttention(boolean attention, String matchId);

        /** 支持一方球队 */
        void supportTeam(String matchId, String teamId);

        /** 页面销毁时取消请求 */
        void detach();
    }
}
