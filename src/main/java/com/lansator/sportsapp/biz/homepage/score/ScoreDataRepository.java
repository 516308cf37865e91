/*
 * Adapts ScoreApi and HomeMatchApi responses to the simpler ScoreCallbacks interfaces. Each
 * ApiRequestResponse2 becomes a success flag, the error message and the data. The score and
 * schedule loaders use a stricter success test than the member, chat and attention calls. All five
 * forward response.getData() whatever the outcome, so callers may get null data together with
 * success false.
 */
package com.lansator.sportsapp.biz.homepage.score;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.home.HomeMatchApi;
import com.lansator.bst.model.home.match.AttentionResultInfo;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.ChatMatchMolde;
import com.lansator.sportsapp.model.MatchScoresModel;
import com.lansator.sportsapp.model.score.ScheduleScoreModel;

/**
 * 请求比分api
 */
public class ScoreDataRepository {
    /**
     * The anonymous callback keeps the caller's MatchScoresCallback and runs when ApiClient
     * delivers the response.
     */
    public void loadMatchScores(Context context, final ScoreCallbacks.MatchScoresCallback callback, String url, String pageIndex, String leagueId, String isBig, String cid, String startDate, String endDate) {
        ScoreApi.getMatchScores(context, url, pageIndex, leagueId, isBig, cid, startDate, endDate, new ApiCallback<MatchScoresModel>() {
            @Override
            public void onResult(ApiRequestResponse2<MatchScoresModel> response) {
                String msg = response.getErrorMessage();
                // Success needs all three conditions: a zero code, no exception and non-null data.
                // For example, code 0 with null data still reports failure. loadSchedule applies
                // the same test.
                boolean success = !(response.getCode() != 0 || response.hasException() || null == response.getData());
                callback.onResult(success, msg, response.getData());
            }
        });
    }

    public void loadSchedule(Context context, final ScoreCallbacks.ScheduleCallback callback, String pageIndex, String leagueId, String isBig, String cid, String startDate, String endDate) {
        ScoreApi.getSchedule(context, pageIndex, leagueId, isBig, cid, startDate, endDate, new ApiCallback<ScheduleScoreModel>() {
            @Override
            public void onResult(ApiRequestResponse2<ScheduleScoreModel> response) {
                String msg = response.getErrorMessage();
                boolean success=!(response.getCode() != 0 || response.hasException() || null == response.getData());

                callback.onResult(success, msg, response.getData());
            }
        });
    }

    public void loadMemberData(Context context, String url, String linkIds, final ScoreCallbacks.BaseModelCallback callback) {
        ScoreApi.getMemberData(context, url, linkIds, new ApiCallback<ABaseModel>() {
            @Override
            public void onResult(ApiRequestResponse2<ABaseModel> response) {
                String msg = response.getErrorMessage();
                // Here success only means that no exception was raised; a non-zero code or null
                // data still counts as success.
                callback.onResult(!response.hasException(), msg, response.getData());
            }
        });
    }

    public void loadChatMatch(Context context, String action, final ScoreCallbacks.ChatMatchCallback callback) {
        ScoreApi.getChatMatch(context, action, new ApiCallback<ChatMatchMolde>() {
            @Override
            public void onResult(ApiRequestResponse2<ChatMatchMolde> response) {
                String msg = response.getErrorMessage();
                callback.onResult(!response.hasException(), msg, response.getData());
            }
        });
    }

    public void updateAttention(Context context, boolean isAttention, String matchId, String matchType, final ScoreCallbacks.AttentionCallback callback) {
        // A new HomeMatchApi is built per call, and isAttention, matchId and matchType are handed
        // over as given.
        HomeMatchApi api = new HomeMatchApi(context);
        api.setAttention(isAttention, matchId, matchType, new ApiCallback<AttentionResultInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<AttentionResultInfo> response) {
                String msg = response.getErrorMessage();
                // Success again depends only on hasException, so the callback has to cope with a
                // null AttentionResultInfo.
                callback.onResult(!response.hasException(), msg, response.getData());
            }
        });
    }

}
