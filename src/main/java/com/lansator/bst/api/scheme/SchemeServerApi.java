/*
 * Client calls for joint-buy schemes: experts, scheme lists by location or by expert, scheme
 * details, purchase logs and the joint purchase itself. Each public method creates a
 * SchemeService, builds one Observable from its arguments and passes it to subscribe, which
 * delivers the typed result to the given callback. The methods share no state and can be called in
 * any order.
 */
package com.lansator.bst.api.scheme;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.BaseServerApi;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.bst.api.ApiSignConfig;
import com.lansator.bst.model.scheme.SchemeBuyLogModel;
import com.lansator.bst.model.scheme.SchemeDetailModel;
import com.lansator.bst.model.scheme.SchemeExpert;
import com.lansator.bst.model.scheme.SchemeListInfo;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

public class SchemeServerApi extends BaseServerApi {
    public SchemeServerApi(Context context) {
        super(context);
    }

    /**
     * Each method builds its own service from apiPhpBase, and nothing is cached between
     * calls.
     */
    public void getExperts(ApiCallback<List<SchemeExpert>> callback) {
        SchemeService schemeService = createService(ApiUrls.apiPhpBase, new ApiSignConfig(), SchemeService.class);

        subscribe(schemeService.getExperts(), callback);
    }

    /**
     * The arguments reach the service in a different order than they arrive here, and the page
     * size is fixed at 20, so page 2 requests pageIndex=2 and pageSize=20 along with lng and lat.
     */
    public void getSchemeListNearby(String orderType, String order, int page, double longitude, double latitude, ApiCallback<SchemeListInfo> callback) {
        SchemeService schemeService = createService(ApiUrls.apiPhpBase, new ApiSignConfig(), SchemeService.class);

        subscribe(schemeService.getSchemeListNearby(orderType, order, longitude, latitude, page, 20), callback);
    }

    public void getSchemeDetail(String schemeId, ApiCallback<SchemeDetailModel> callback) {
        SchemeService schemeService = createService(ApiUrls.apiPhpBase, new ApiSignConfig(), SchemeService.class);

        subscribe(schemeService.getSchemeDetail(schemeId), callback);
    }

    public void jointBuy(String memberId, String num, String nickname, ApiCallback<ABaseModel> callback) {
        // Unlike the other methods, this one configures the service with ApiParamConfig rather
        // than ApiSignConfig.
        SchemeService schemeService = createService(ApiUrls.apiPhpBase, new ApiParamConfig(), SchemeService.class);

        subscribe(schemeService.jointBuy(memberId, num, nickname), callback);
    }

    public void getSchemeBuyLog(String schemeId, String memberId, int page, String order, ApiCallback<SchemeBuyLogModel> callback) {
        SchemeService schemeService = createService(ApiUrls.apiPhpBase, new ApiSignConfig(), SchemeService.class);

        subscribe(schemeService.getSchemeBuyLog(schemeId, memberId, page, order), callback);
    }

    public void getMyBuyLog(String page, String order, ApiCallback<SchemeBuyLogModel> callback) {
        SchemeService schemeService = createService(ApiUrls.apiPhpBase, new ApiSignConfig(), SchemeService.class);

        subscribe(schemeService.getMyBuyLog(page, order), callback);
    }

    public void getSchemeListByExpert(String memberId, int page, ApiCallback<SchemeListInfo> callback) {
        SchemeService schemeService = createService(ApiUrls.apiPhpBase, new ApiSignConfig(), SchemeService.class);

        // Uses the same endpoint as the nearby list but filters by expertId, again with 20 items
        // per page.
        subscribe(schemeService.getSchemeListByExpert(memberId, page, 20), callback);
    }
}
