/*
 * Fetches per-match promotion data: recommended groups and indices, gold expert picks, and user
 * picks. Each method creates a PromotionService and passes its Observable, with the callback, to
 * ApiClient.request. The gold expert call is built on ApiUrls.vipBase with ApiSignConfig, and the
 * others on ApiUrls.apiSiteBase with ApiParamConfig.
 */
package com.lansator.bst.api.product.promotion;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.bst.api.ApiSignConfig;
import com.lansator.bst.model.product.expert.GoldExpertModel;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.model.score.ExpertPromotionIndexModel;
import com.lansator.sportsapp.service.UserManager;

public class PromotionApi {


    /**
     * 获取某场赛事推荐的 组合和指数Api
     *
     * @param context
     * @param matchId
     * @param callback
     */
    public static void getExpertPromotionIndex(Context context,
                                               String matchId,
                                               ApiCallback<ExpertPromotionIndexModel> callback) {

        PromotionService service = ApiClient.createService(context,
                ApiUrls.apiSiteBase,
                new ApiParamConfig(),
                PromotionService.class);

        ApiClient.request(context, service.getPromotionIndexByMatch(matchId), callback);
    }

    /**
     * 获取某场赛事的金牌推荐 ApiCallback
     *
     * @param context
     * @param matchId
     * @param callback
     */
    public static void getGoldExperts(Context context,
                                      String matchId,
                                      ApiCallback<GoldExpertModel> callback) {

        // This is the only call built on vipBase and ApiSignConfig, and its relative path resolves
        // under that base.
        PromotionService service = ApiClient.createService(context,
                ApiUrls.vipBase,
                new ApiSignConfig(),
                PromotionService.class);

        // The member name is read from UserManager at call time, so it reflects whoever is signed
        // in when the request is made.
        ApiClient.request(context, service.getGoldExpertByMatch(matchId,
                UserManager.getInstance().getUser(context).getMemberName()), callback);
    }

    /**
     * 获取某场赛事的牛人推荐 Api
     *
     * @param context
     * @param matchId
     * @param pageIndex
     * @param callback
     */
    public static void getCattleMen(Context context,
                                    String matchId,
                                    String pageIndex,
                                    ApiCallback<CattleManModel> callback) {

        PromotionService service = ApiClient.createService(context,
                ApiUrls.apiSiteBase,
                new ApiParamConfig(),
                PromotionService.class);

        // Page size is always "20"; callers choose only the page index, and they pass it already
        // as a string.
        ApiClient.request(context, service.getCattleManByMatch(matchId, pageIndex, "20"), callback);
    }
}
