/*
 * Static entry points for expert-product requests made from a fragment: each builds an
 * ExpertProductApi service from the fragment's activity, passes the Observable with the fragment
 * to ApiClient.request, and returns that same Observable to the caller. The expert model,
 * single-new count and day activity requests use ApiUrls.apiSiteBase with ApiHeaders, the
 * attention action uses apiSiteBase with an AnalysisModels config, and the by-type experts and
 * tabs use ApiUrls.vipBase with ApiSignConfig. No state is kept between calls.
 */
package com.lansator.bst.api.product.expert;

import android.support.v4.app.Fragment;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.bst.api.ApiHeaders;
import com.lansator.bst.api.ApiSignConfig;
import com.lansator.bst.api.AnalysisModels;
import com.lansator.bst.model.product.DayActivityInfo;
import com.lansator.bst.model.product.expert.ProductExpertModel;
import com.lansator.bst.model.product.expert.SingleNewCount;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.TabsModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * 产品api
 */

public class ProductExpertApi {

    /**
     * Marked deprecated; it fetches experts and tabs together with no filter arguments.
     */
    @Deprecated
    public static Observable<ProductExpertModel> loadExpertModel(Fragment fragment, ApiCallback<ProductExpertModel> callback) {
        Observable<ProductExpertModel> call = ApiClient
                .createService(fragment.getActivity(), ApiUrls.apiSiteBase, new ApiHeaders(), ExpertProductApi.class)
                .getExpertsAndTabs();
        ApiClient.request(fragment, call, callback);
        return call;
    }

    //加入单场新单的个数
    public static Observable<SingleNewCount> loadSingleNewCount(Fragment fragment, ApiCallback<SingleNewCount> callback) {
        Observable<SingleNewCount> call = ApiClient
                .createService(fragment.getActivity(), ApiUrls.apiSiteBase, new ApiHeaders(), ExpertProductApi.class)
                .getSingleNewCount();
        ApiClient.request(fragment, call, callback);
        return call;
    }

    /**
     * @param action    请求动作
     * @param expertId  专家id
     * @param productId 产品Id
     */
    public static Observable<AnalysisModels.AttentionResult> loadExpertAttention(Fragment fragment, String action, String expertId, String productId, ApiCallback<AnalysisModels.AttentionResult> callback) {
        // action, expertId and productId are forwarded unchanged, in that order, to
        // setSingleReceive.
        Observable<AnalysisModels.AttentionResult> call = ApiClient
                .createService(fragment.getActivity(), ApiUrls.apiSiteBase, new AnalysisModels(), ExpertProductApi.class)
                .setSingleReceive(action, expertId, productId);
        ApiClient.request(fragment, call, callback);
        return call;
    }

    /**
     * Like loadSingleNewCount, it sends no parameters of its own.
     */
    public static Observable<DayActivityInfo> loadDayActivity(Fragment fragment, ApiCallback<DayActivityInfo> callback) {
        Observable<DayActivityInfo> call = ApiClient
                .createService(fragment.getActivity(), ApiUrls.apiSiteBase, new ApiHeaders(), ExpertProductApi.class)
                .getDayActivity();
        ApiClient.request(fragment, call, callback);
        return call;
    }

    /**
     * typeMatch and key are forwarded unchanged; unlike loadExpertModel this goes to vipBase with
     * ApiSignConfig.
     */
    public static Observable<ProductExpertModel> loadExpertByType(Fragment fragment, int typeMatch
            , String key, ApiCallback<ProductExpertModel> callback) {
        Observable<ProductExpertModel> call = ApiClient
                .createService(fragment.getActivity(), ApiUrls.vipBase, new ApiSignConfig(), ExpertProductApi.class)
                .getExpertsAndTabsByType(typeMatch, key);
        ApiClient.request(fragment, call, callback);
        return call;
    }

    /**
     * The response is a bare list of TabsModel.DataEntity rather than a wrapper model.
     */
    public static Observable<List<TabsModel.DataEntity>> loadTabs(Fragment fragment, ApiCallback<List<TabsModel.DataEntity>> callback) {
        Observable<List<TabsModel.DataEntity>> call = ApiClient
                .createService(fragment.getActivity(), ApiUrls.vipBase, new ApiSignConfig(), ExpertProductApi.class)
                .getTjIndexTab();
        ApiClient.request(fragment, call, callback);
        return call;
    }
}
