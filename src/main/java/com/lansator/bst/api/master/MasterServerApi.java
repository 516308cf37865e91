/*
 * Each method creates a fresh MasterService through BaseServerApi.createService, calls one
 * endpoint and passes the Observable to subscribe, so results and errors reach the caller only
 * through its ApiCallback. Every request uses ApiSignConfig. Most requests go to vipBase, while
 * match details go to appBase and the follow list goes to apiSiteBase. The class holds no fields
 * of its own, so one call does not depend on another.
 */
package com.lansator.bst.api.master;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.BaseServerApi;
import com.lansator.bst.api.ApiSignConfig;
import com.lansator.bst.model.master.MasterAnalysisDetailInfo;
import com.lansator.bst.model.master.MasterAnalysisListItem;
import com.lansator.bst.model.master.MasterAnalysisUserInfo;
import com.lansator.bst.model.master.MasterAttentionList;
import com.lansator.bst.model.master.MasterIndexInfo;
import com.lansator.bst.model.master.MasterMatchInfo;
import com.lansator.bst.model.master.MasterMatchItem;
import com.lansator.bst.model.master.MasterRankListItem;
import com.lansator.bst.model.master.MasterUserAnalysisList;
import com.lansator.sportsapp.core.ApiUrls;

import io.reactivex.Observable;

import java.util.List;

/**
 * 大神推荐
 */

public class MasterServerApi extends BaseServerApi {

    public MasterServerApi(Context context) {
        super(context);
    }

    public void loadMasterIndex(ApiCallback<MasterIndexInfo> callback) {
        Observable<MasterIndexInfo> observable = createService(ApiUrls.vipBase,
                new ApiSignConfig(), MasterService.class)
                .getMasterIndex();

        subscribe(observable, callback);
    }

    public void loadMasterMatch(String type, ApiCallback<List<MasterMatchItem>> callback) {
        Observable<List<MasterMatchItem>> observable = createService(ApiUrls.vipBase,
                new ApiSignConfig(), MasterService.class)
                .getMasterMatch(type);

        subscribe(observable, callback);
    }

    /**
     * The only call here on appBase; its path ends in .mvc, unlike the api/niu paths resolved
     * against vipBase.
     */
    public void loadMasterMatchInfo(String matchId, ApiCallback<MasterMatchInfo> callback) {
        Observable<MasterMatchInfo> observable = createService(ApiUrls.appBase,
                new ApiSignConfig(), MasterService.class)
                .getSimpleMatchById(matchId);

        subscribe(observable, callback);
    }

    /**
     * Both matchId and type go out as query parameters. The response is a bare list rather than a
     * wrapper object, as with loadMasterRelationAnalysis.
     */
    public void loadMasterMatchAnalysis(String matchId, String type, ApiCallback<List<MasterAnalysisListItem>> callback) {
        Observable<List<MasterAnalysisListItem>> observable = createService(ApiUrls.vipBase,
                new ApiSignConfig(), MasterService.class)
                .getMasterMatchTj(matchId, type);

        subscribe(observable, callback);
    }

    /**
     * webId is sent as the single query parameter to getMasterTjDetail; a null webId is dropped by
     * Retrofit, and the request then goes out with no parameter.
     */
    public void loadMasterAnalysisDetail(String webId, ApiCallback<MasterAnalysisDetailInfo> callback) {
        Observable<MasterAnalysisDetailInfo> observable = createService(ApiUrls.vipBase,
                new ApiSignConfig(), MasterService.class)
                .getMasterTjDetail(webId);

        subscribe(observable, callback);
    }

    public void loadMasterRelationAnalysis(String webId, ApiCallback<List<MasterAnalysisListItem>> callback) {
        Observable<List<MasterAnalysisListItem>> observable = createService(ApiUrls.vipBase,
                new ApiSignConfig(), MasterService.class)
                .getMasterRelationTj(webId);

        subscribe(observable, callback);
    }

    /**
     * Sent to apiSiteBase, the only call here on that base; pageIndex and pageSize are primitives
     * and so are always in the query.
     */
    public void loadMyFollowList(int pageIndex, int pageSize, ApiCallback<MasterAttentionList> callback) {
        Observable<MasterAttentionList> observable = createService(ApiUrls.apiSiteBase,
                new ApiSignConfig(), MasterService.class)
                .getMyMasterFollowList(pageIndex, pageSize);

        subscribe(observable, callback);
    }

    /**
     * id is sent under the query key id; loadMasterUserAnalysisList takes the same id for its
     * paged list.
     */
    public void loadMasterUserAnalysis(String id, ApiCallback<MasterAnalysisUserInfo> callback) {
        Observable<MasterAnalysisUserInfo> observable = createService(ApiUrls.vipBase,
                new ApiSignConfig(), MasterService.class)
                .getMasterUserDetail(id);

        subscribe(observable, callback);
    }

    /**
     * The paging values are primitives and are always sent. With pageIndex 2 and pageSize 10, the
     * query carries id, type, pageIndex=2 and pageSize=10, with type omitted if it is null.
     */
    public void loadMasterUserAnalysisList(String id, String type,
                                           int pageIndex, int pageSize,
                                           ApiCallback<MasterUserAnalysisList> callback) {
        Observable<MasterUserAnalysisList> observable = createService(ApiUrls.vipBase,
                new ApiSignConfig(), MasterService.class)
                .getMasterUserTjList(id, type, pageIndex, pageSize);

        subscribe(observable, callback);
    }

    /**
     * Retrofit leaves type or kind out of the query when either is null.
     */
    public void loadMasterRank(String type, String kind, ApiCallback<List<MasterRankListItem>> callback) {
        Observable<List<MasterRankListItem>> observable = createService(ApiUrls.vipBase,
                new ApiSignConfig(), MasterService.class)
                .getMasterRank(type, kind);

        subscribe(observable, callback);
    }
}
