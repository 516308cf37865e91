/*
 * Static entry points for the free-area screens: each method builds a FreeAreaService proxy
 * through ApiClient.createService against one of three base URLs (boleBase, apiSiteBase or
 * vipBase), each with its own config object, then passes the resulting Observable and the caller's
 * ApiCallback to ApiClient.request. No state is kept between calls, so a fresh service is created
 * every time and the methods may be called in any order. Only shareBack does work of its own,
 * stamping the request with a timestamp and an MD5 signature tied to the current user.
 */
package com.lansator.bst.api.d;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.bst.api.ApiHeaderConfig;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.bst.api.ApiSignConfig;
import com.lansator.bst.model.freeArea.FindFreeAnalysisMatchListModel;
import com.lansator.bst.model.freeArea.FreeAreaNewsModel;
import com.lansator.bst.model.freeArea.FreeBallUserHomeModel;
import com.lansator.bst.model.freeArea.FreeListModel;
import com.lansator.bst.model.freeArea.FreeProductListModel;
import com.lansator.bst.model.freeArea.FreeTjListModel;
import com.lansator.bst.model.freeArea.NewFreeModel;
import com.lansator.bst.model.freeArea.RdqjlistModel;
import com.lansator.bst.model.share.FreeInfoModel;
import com.lansator.bst.model.share.ShareBackModel;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.Md5Utils;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.service.UserManager;

/**
 * Holds no fields; every member is static.
 */
public class FreeAreaApi {

    public static void loadFreeAreaNews(Context context, ApiCallback<FreeAreaNewsModel> listener) {
        FreeAreaService service = ApiClient.createService(context, ApiUrls.boleBase, new ApiParamConfig(), FreeAreaService.class);
        // The controller and action names are sent as the c and a query parameters of /news.php, a
        // path that fetchExpertNews and fetchRdqjList share.
        ApiClient.request(context, service.fetchNews("News", "getFreezoneNews"), listener);
    }

    public static void loadExpertNews(Context context, String id, String lastId, String getMore, ApiCallback<FreeBallUserHomeModel> listener) {
        FreeAreaService service = ApiClient.createService(context, ApiUrls.boleBase, new ApiParamConfig(), FreeAreaService.class);
        // The page size is fixed at 20 items, while lastId and getMore are forwarded exactly as
        // the caller gives them.
        ApiClient.request(context, service.fetchExpertNews("News", "getExpertNewsList", id, lastId, "20", getMore), listener);
    }

    public static void loadRdqjList(Context context, ApiCallback<RdqjlistModel> listener) {
        FreeAreaService service = ApiClient.createService(context, ApiUrls.boleBase, new ApiParamConfig(), FreeAreaService.class);
        // Unlike the other two news calls, the controller name here is the lowercase "news".
        ApiClient.request(context, service.fetchRdqjList("news", "getRdqjlist"), listener);
    }

    public static void loadAnalysisMatchList(Context context, int type, ApiCallback<FindFreeAnalysisMatchListModel> listener) {
        FreeAreaService service = ApiClient.createService(context, ApiUrls.apiSiteBase, new ApiParamConfig(), FreeAreaService.class);
        // Uses apiSiteBase, so the absolute /match path resolves against that host.
        ApiClient.request(context, service.fetchAnalysisMatchList(type), listener);
    }

    public static void loadMatchTj(Context context, String matchId, ApiCallback<ABaseModel> listener) {
        FreeAreaService service = ApiClient.createService(context, ApiUrls.apiSiteBase, new ApiParamConfig(), FreeAreaService.class);
        ApiClient.request(context, service.fetchMatchTj(matchId), listener);
    }

    public static void loadFreeList(Context context, ApiCallback<FreeListModel> listener) {
        FreeAreaService service = ApiClient.createService(context, ApiUrls.vipBase, new ApiParamConfig(), FreeAreaService.class);
        ApiClient.request(context, service.fetchFreeList(), listener);
    }

    public static void loadFreeInfo(Context context, ApiCallback<FreeInfoModel> listener) {
        // Same vipBase host as loadFreeList, but built with ApiHeaderConfig instead of
        // ApiParamConfig.
        FreeAreaService service = ApiClient.createService(context, ApiUrls.vipBase, new ApiHeaderConfig(), FreeAreaService.class);
        ApiClient.request(context, service.fetchFreeInfo(), listener);
    }

    public static void shareBack(Context context, int type, ApiCallback<ShareBackModel> listener) {
        FreeAreaService service = ApiClient.createService(context, ApiUrls.vipBase, new ApiSignConfig(), FreeAreaService.class);
        // Captured once so that the same value goes into both the timestamp field and the signed
        // string; reading the clock twice could make them differ.
        long timestamp = System.currentTimeMillis();
        String userId = UserManager.getInstance().getUser(context).getUserId();
        // The hashed input is a fixed prefix, the user id, the timestamp in milliseconds, the type
        // and a fixed suffix, joined with no separators; for user 42, timestamp 1000 and type 1,
        // the middle part reads "4210001". Changing the order or format of any part changes the
        // signature.
        String sign = Md5Utils.md5Hex("lansator" + userId + timestamp + String.valueOf(type) + "hbt");
        // The timestamp is sent as its decimal string, the same digits used inside the signature.
        ApiClient.request(context, service.postShareBack(type, timestamp + "", sign), listener);
    }

    public static void loadNewFree(Context context, int pageIndex, String pageSize, ApiCallback<NewFreeModel> listener) {
        FreeAreaService service = ApiClient.createService(context, ApiUrls.boleBase, new ApiSignConfig(), FreeAreaService.class);
        // pageIndex is an int but pageSize is a String, matching the parameter types declared on
        // fetchNewFree.
        ApiClient.request(context, service.fetchNewFree(pageIndex, pageSize), listener);
    }

    public static void loadFreeTjList(Context context, ApiCallback<FreeTjListModel> listener) {
        FreeAreaService service = ApiClient.createService(context, ApiUrls.vipBase, new ApiSignConfig(), FreeAreaService.class);
        ApiClient.request(context, service.fetchFreeTjList(), listener);
    }

    public static void loadFreeProductList(Context context, ApiCallback<FreeProductListModel> listener) {
        FreeAreaService service = ApiClient.createService(context, ApiUrls.vipBase, new ApiSignConfig(), FreeAreaService.class);
        ApiClient.request(context, service.fetchFreeProductList(), listener);
    }

    public static void loadFreeTj(Context context, int type, ApiCallback<ABaseModel> listener) {
        FreeAreaService service = ApiClient.createService(context, ApiUrls.vipBase, new ApiParamConfig(), FreeAreaService.class);
        // type travels as the form field named type, although FreeAreaService names the parameter
        // homeAway.
        ApiClient.request(context, service.fetchFreeTj(type), listener);
    }
}
