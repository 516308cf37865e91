/*
 * Wraps the match-guessing endpoints. Each public method builds a fresh Retrofit service for a
 * base URL and a config object, then hands the resulting observable and the caller's callback to
 * the inherited subscribe. Nothing is cached between calls, so every request rebuilds its service.
 * Only placeBet assembles a parameter map, and only getLaunchList uses a different base URL and
 * service interface.
 */
package com.lansator.bst.api.ballGuess;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.BaseServerApi;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.bst.api.ApiHeaders;
import com.lansator.bst.api.product.promotion.ProductService;
import com.lansator.bst.image.ParamMap;
import com.lansator.bst.model.ballking.BkAccountV;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.LaunchBstModel;
import com.lansator.sportsapp.model.ballKing.BallRollNews;
import com.lansator.sportsapp.model.ballKing.MatchGuessBetScore;

import java.util.List;
import java.util.Map;

public class MatchGuessApi extends BaseServerApi {


    public MatchGuessApi(Context context) {
        super(context);
    }

    public void getBetScore(ApiCallback<MatchGuessBetScore> callback){
        MatchGuessService service = createService(ApiUrls.apiSiteBase, new ApiParamConfig(), MatchGuessService.class);
        subscribe(service.getBetScore(),callback);
    }

    /**
     * betStatus is sent as the "type" field, and both ints are converted to strings. The "cer"
     * value is read from AppState.currentUser at call time, so a current user must exist; if it is
     * null, building the map throws NullPointerException before any request is made.
     */
    public void placeBet(int betStatus, int score, String matchData, String content, ApiCallback<ABaseModel> callback) {
        Map<String, Object> map = new ParamMap<>();
        map.put("type", String.valueOf(betStatus));
        map.put("score", String.valueOf(score));
        map.put("cer", AppState.currentUser.getCryptoCer());
        map.put("matchData", matchData);
        map.put("content", content);
        MatchGuessService service = createService(ApiUrls.apiSiteBase, new ApiParamConfig(), MatchGuessService.class);
        subscribe(service.placeBet(map),callback);
    }


    /**
     * Unlike the other methods here, this one goes through ProductService on ApiUrls.appBase
     * rather than MatchGuessService on ApiUrls.apiSiteBase.
     */
    public void getLaunchList(String matchData, ApiCallback<List<LaunchBstModel>> callback) {
        ProductService service = createService(ApiUrls.appBase, new ApiParamConfig(), ProductService.class);
        subscribe(service.getQwMatchList(matchData), callback);
    }

    public void getRollNews(ApiCallback<BallRollNews> callback) {
        MatchGuessService service = createService(ApiUrls.apiSiteBase, new ApiParamConfig(), MatchGuessService.class);
        subscribe(service.getRollNews(), callback);
    }

    public void followBet(int score, String webId, ApiCallback<ABaseModel> callback) {
        MatchGuessService service = createService(ApiUrls.apiSiteBase, new ApiParamConfig(), MatchGuessService.class);
        subscribe(service.followBet(score, webId), callback);
    }

    /**
     * Uses ApiHeaders as the config, where the other MatchGuessService calls in this class use
     * ApiParamConfig.
     */
    public void getAccount(ApiCallback<BkAccountV> callback){
        subscribe(createService(ApiUrls.apiSiteBase,new ApiHeaders(),
                MatchGuessService.class).getAccount(),callback);
    }
}
