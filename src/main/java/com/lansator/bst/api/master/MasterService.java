package com.lansator.bst.api.master;

import com.lansator.bst.model.master.MasterAnalysisDetailInfo;
import com.lansator.bst.model.master.MasterAnalysisListItem;
import com.lansator.bst.model.master.MasterAnalysisUserInfo;
import com.lansator.bst.model.master.MasterAttentionList;
import com.lansator.bst.model.master.MasterIndexInfo;
import com.lansator.bst.model.master.MasterMatchInfo;
import com.lansator.bst.model.master.MasterMatchItem;
import com.lansator.bst.model.master.MasterRankListItem;
import com.lansator.bst.model.master.MasterUserAnalysisList;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 大神推荐
 */

public interface MasterService {

    /**
     * 获取大神推荐首页数据接口
     */
    @GET("api/niu/getMasterIndex")
    Observable<MasterIndexInfo> getMasterIndex();

    /**
     * 获取用户关注的专家
     */
    @GET("expert/GetMyMasterFollowList")
    Observable<MasterAttentionList> getMyMasterFollowList(@Query("pageIndex") int pageIndex,
                                                          @Query("pageSize") int pageSize);

    /**
     * 获取大神推荐的比赛接口
     */
    @GET("api/niu/getMasterMatch")
    Observable<List<MasterMatchItem>> getMasterMatch(@Query("type") String type);

    /**
     * 获取比赛下的方案列表
     */
    @GET("api/niu/getMasterMatchTj")
    Observable<List<MasterAnalysisListItem>> getMasterMatchTj(@Query("matchId") String matchId,
                                                              @Query("type") String type);

    /**
     * 获取大神的方案列表
     */
    @GET("api/niu/getMasterUserTjList")
    Observable<MasterUserAnalysisList> getMasterUserTjList(@Query("id") String id,
                                                           @Query("type") String type,
                                                           @Query("pageIndex") int pageIndex,
                                                           @Query("pageSize") int pageSize);

    /**
     * 获取比赛详情
     */
    @GET("match/GetSimpleMatchById.mvc")
    Observable<MasterMatchInfo> getSimpleMatchById(@Query("matchId") String matchId);

    /**
     * 获取大神排行榜
     */
    @GET("api/niu/getMasterRank")
    Observable<List<MasterRankListItem>> getMasterRank(@Query("type") String type,
                                                       @Query("kind") String kind);

    /**
     * 获取方案详情
     */
    @GET("api/niu/getMasterTjDetail")
    Observable<MasterAnalysisDetailInfo> getMasterTjDetail(@Query("webId") String webId);

    /**
     * 获取相关方案
     */
    @GET("api/niu/getMasterRelationTj")
    Observable<List<MasterAnalysisListItem>> getMasterRelationTj(@Query("webId") String webId);

    /**
     * 获取大神详情
     */
    @GET("api/niu/getMasterUserDetail")
    Observable<MasterAnalysisUserInfo> getMasterUserDetail(@Query("id") String id);


}
