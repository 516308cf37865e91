/*
 * Holds five one-method callbacks that hand back the outcome of score-related requests. Each
 * onResult reports a success flag, a message meant for the failure case, and one typed model, so a
 * caller passes an implementation and receives the result there.
 */
package com.lansator.sportsapp.biz.homepage.score;

import com.lansator.bst.model.home.match.AttentionResultInfo;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.ChatMatchMolde;
import com.lansator.sportsapp.model.MatchScoresModel;
import com.lansator.sportsapp.model.score.ScheduleScoreModel;

public interface ScoreCallbacks {

    interface MatchScoresCallback {
        /**
         * 请求结束之后
         *
         * @param isSuccess  是否成功获取数据
         * @param msg        错误时的提示信息
         * @param scoreModel 返回的对象
         */
        void onResult(boolean isSuccess, String msg, MatchScoresModel scoreModel);
    }

    interface ScheduleCallback {
        /**
         * 请求结束之后
         *
         * @param isSuccess          是否成功获取数据
         * @param msg                错误时的提示信息
         * @param scheduleScoreModel 返回的对象
         */
        void onResult(boolean isSuccess, String msg, ScheduleScoreModel scheduleScoreModel);
    }

    /**
     * Same flag-and-message contract as the documented callbacks above, carrying a ChatMatchMolde.
     */
    interface ChatMatchCallback {
        void onResult(boolean isSuccess, String msg, ChatMatchMolde matchMolde);
    }

    /**
     * Carries a plain ABaseModel; AttentionCallback below carries an AttentionResultInfo instead.
     */
    interface BaseModelCallback {
        void onResult(boolean isSuccess, String msg, ABaseModel model);
    }

    interface AttentionCallback {
        void onResult(boolean isSuccess, String msg, AttentionResultInfo model);
    }
}
