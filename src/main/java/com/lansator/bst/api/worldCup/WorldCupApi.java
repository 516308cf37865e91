/*
 * Declares the World Cup GET endpoints as Retrofit methods, each returning an RxJava Observable of
 * the parsed reply. WorldCupServerApi chooses the base URL for each call, because the paths belong
 * to several different hosts.
 */
package com.lansator.bst.api.worldCup;

import com.lansator.bst.model.worldCup.WorldCupActivityInfo;
import com.lansator.bst.model.worldCup.WorldCupDataScheduleInfo;
import com.lansator.bst.model.worldCup.WorldCupDataScheduleTag;
import com.lansator.bst.model.worldCup.WorldCupDataShooterItem;
import com.lansator.bst.model.worldCup.WorldCupIndexInfo;
import com.lansator.bst.model.worldCup.WorldCupStrategyHeader;
import com.lansator.bst.model.worldCup.WorldCupTabList;
import com.lansator.bst.model.worldCup.WorldCupTeamGroupItem;
import com.lansator.bst.model.worldCup.WorldCupTeamInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WorldCupApi {

    /**
     * The group-match list takes no parameters and comes back as a bare list, not wrapped in a
     * response type.
     */
    @GET("match/GetGroupMatch.mvc")
    Observable<List<WorldCupTeamGroupItem>> getGroupMatch();

    /**
     * 获取球员射手版
     *
     * @return y<List<WorldCupDataShooterItem>>
     */
    @GET("MatchStatistic/GetShooterRank.mvc")
    Observable<List<WorldCupDataShooterItem>> getShooterRank(@Query("leagueId") String leagueId);

    /**
     * 赛程标签
     *
     * @return y<List<WorldCupDataScheduleTag>>
     */
    @GET("match/GetGroupMatchScheduleTag.mvc")
    Observable<List<WorldCupDataScheduleTag>> getGroupMatchScheduleTag();

    /**
     * 赛程列表
     *
     * @param tag 标签
     * @return y<WorldCupDataScheduleInfo>
     */
    @GET("match/GetGroupMatchSchedule.mvc")
    Observable<WorldCupDataScheduleInfo> getGroupMatchSchedule(@Query("tag") String tag);

    /**
     * 世界杯首页
     *
     * @return y<WorldCupIndexInfo>
     */
    @GET("/news.php?c=news&a=getWorldCupIndex")
    Observable<WorldCupIndexInfo> getWorldCupIndex();

    /**
     * 活动列表
     *
     * @return y<WorldCupActivityInfo>
     */
    @GET("/api.php/activitys/getlist")
    Observable<WorldCupActivityInfo> getActivityList(@Query("p") int page, @Query("id")String id);

    /**
     * 获取世界杯球队详情
     *
     * @return y<WorldCupTeamInfo>
     */
    @GET("MatchStatistic/GetWorldCupTeamInfo.mvc")
    Observable<WorldCupTeamInfo> getWorldCupTeamInfo(@Query("id") String id);

    /**
     * 世界杯攻略头信息
     *
     * @return y<WorldCupStrategyHeader>
     */
    @GET("api/product/getWorldCupTop")
    Observable<WorldCupStrategyHeader> getWorldCupTop();

    /**
     * 获取标签信息
     *
     * @return y<WorldCupTabList>
     */
    @GET("api/product/getAsiaTab")
    Observable<WorldCupTabList> getAsiaTab();


}
