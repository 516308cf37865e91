/*
 * Turns a GuessQuestionApi response into a success flag and the result model for a
 * GuessQuestionCallbacks listener.
 */
package com.lansator.bst.api.ballking;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.model.ballking.GuessQuestionResult;

public class GuessQuestionHelper {

    private GuessQuestionApi api = new GuessQuestionApi();

    public void queryGuessQuestion(Context context, String matchId, final GuessQuestionCallbacks.ResultCallback callback){
        api.getGuessQuestion(context, matchId, new ApiCallback<GuessQuestionResult>() {
            @Override
            public void onResult(ApiRequestResponse2<GuessQuestionResult> result) {
                GuessQuestionResult data = result.getData();
                // The code checked here comes from the response wrapper, not from the data model.
                // The data is passed on even when success is false.
                boolean success = !result.hasException() && result.getCode() == 0 && data !=null;
                callback.onResult(success, data);
            }
        });
    }

}
