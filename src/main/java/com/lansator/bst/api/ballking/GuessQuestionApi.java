/*
 * Fetches and submits guess questions through the static ApiClient helpers rather than through a
 * BaseServerApi subclass. Each call builds its own BallKingService from the given Context and
 * hands the observable and callback to ApiClient.request. getGuessQuestion is an instance method
 * and postGuess is static, so callers need an instance for one but not the other.
 */
package com.lansator.bst.api.ballking;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.bst.api.AnalysisModels;
import com.lansator.bst.api.ApiHeaders;
import com.lansator.bst.image.ParamMap;
import com.lansator.bst.model.ballking.GuessQuestionResult;
import com.lansator.sportsapp.core.ApiUrls;

import io.reactivex.Observable;

import java.util.Map;

public class GuessQuestionApi {

    public void getGuessQuestion(Context context, String matchId,
                                          ApiCallback<GuessQuestionResult> callback){
        Map<String,Object> paramMap = new ParamMap<>();
        paramMap.put("matchId",matchId);
        BallKingService service = ApiClient.createService(context, ApiUrls.apiSiteBase,
                new ApiHeaders(), BallKingService.class);
        Observable<GuessQuestionResult> observable = service.getGuessQuestion(paramMap);
        ApiClient.request(context,observable,callback);
    }

    public static void postGuess(Context context, String matchId, String itemId, int target,
                                            ApiCallback<AnalysisModels.AttentionResult> callback){
        Map<String,Object> paramMap = new ParamMap<>();
        paramMap.put("matchId",matchId);
        paramMap.put("itemId",itemId);
        // target is stored as an Integer under the "score" key, not converted to a string; matchId
        // and itemId go in as the strings they already are.
        paramMap.put("score",target);
        Observable<AnalysisModels.AttentionResult> observable;
        // Built with an AnalysisModels instance as its config argument, where getGuessQuestion
        // uses ApiHeaders.
        BallKingService service = ApiClient.createService(context, ApiUrls.apiSiteBase,
                new AnalysisModels(), BallKingService.class);
        observable = service.postGuess(paramMap);
        ApiClient.request(context,observable,callback);
    }
}
