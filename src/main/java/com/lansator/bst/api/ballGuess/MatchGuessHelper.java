/*
 * Turns MatchGuessApi callbacks into GuessApiCallback listeners that receive one success flag plus
 * the raw model. Each helper creates one MatchGuessApi, which both requests share, and release
 * passes straight through to that same instance.
 */
package com.lansator.bst.api.ballGuess;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.ballKing.MatchGuessBetScore;

public class MatchGuessHelper {
    MatchGuessApi api;
    Context context;

    public MatchGuessHelper(Context context){
        api = new MatchGuessApi(context);
        this.context=context;
    }

    public void getBetScore(final GuessApiCallback.ScoreCallback callback){
        api.getBetScore(new ApiCallback<MatchGuessBetScore>() {
            @Override
            public void onResult(ApiRequestResponse2<MatchGuessBetScore> result) {
                // Success needs all three checks: no exception, a non-null body and a body code of
                // 0. For example, a body with code 2 reports false but is still handed to the
                // listener, and after an exception the data passed on may be null.
                boolean isSuccess = !result.hasException()
                        && result.getData()!=null
                        && result.getData().getCode()==0;
                callback.onScoreLoaded(isSuccess,result.getData());
            }
        });
    }

    public void placeBet(int betStatus, int score, String matchData, String content, final GuessApiCallback.BetCallback callback){
        api.placeBet(betStatus, score, matchData, content, new ApiCallback<ABaseModel>() {
            @Override
            public void onResult(ApiRequestResponse2<ABaseModel> result) {
                boolean isSuccess = !result.hasException()
                        && result.getData()!=null
                        && result.getData().getCode()==0;
                callback.onCommitResult(isSuccess,result.getData());
            }
        });
    }

    public void release(){
        api.disposeAll();
    }
}
