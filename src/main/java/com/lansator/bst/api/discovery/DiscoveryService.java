package com.lansator.bst.api.discovery;

import com.lansator.bst.model.discovery.BoleRechargeListInfo;
import com.lansator.bst.model.discovery.DiscoveryGameListInfo;
import com.lansator.bst.model.discovery.DiscoveryIndexInfo;
import com.lansator.bst.model.discovery.DiscoveryShowDkListInfo;
import com.lansator.bst.model.discovery.DiscoveryShowInfo;
import com.lansator.bst.model.discovery.DiscoveryShowListInfo;
import com.lansator.bst.model.discovery.DiscoverySignInfo;
import com.lansator.bst.model.discovery.DiscoveryVideoListInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 发现页接口调用集合
 */

public interface DiscoveryService {

    /**
     * 获取首页信息
     *
     * @return
     */
    @GET("/api.php/discover/getIndex")
    Observable<DiscoveryIndexInfo> fetchIndex();

    /**
     * 获取比赛赛事列表
     *
     * @param p 页码数
     * @return
     */
    @GET("/api.php/discover/getGames")
    Observable<DiscoveryGameListInfo> fetchGames(@Query("p") int p);

    /**
     * 获取视频列表
     *
     * @param lastId
     * @return
     */
    @GET("/news.php?c=news&a=getMoreVideo")
    Observable<DiscoveryVideoListInfo> fetchMoreVideo(@Query("lastId") String lastId);

    /**
     * 晒单更多数据
     *
     * @param themeId
     * @param lastId
     * @return
     */
    @GET("news.php?c=news&a=getVideoThemeMore")
    Observable<DiscoveryShowListInfo> fetchThemeMore(@Query("themeId") String themeId, @Query("lastId") String lastId);

    /**
     * 获取加载好币面值列表列表
     *
     * @return
     */
    @GET("api/guess/getPayBoloList")
    Observable<BoleRechargeListInfo> fetchPayBoloList();

    /**
     * 获取晒单信息
     *
     * @param lastId
     * @return
     */
    @GET("news.php?c=news&a=getHaoBaoShow")
    Observable<DiscoveryShowInfo> fetchHaoBaoShow(@Query("lastId") String lastId);

    /**
     * 获取签到任务
     *
     * @return
     */
    @GET("api/user/getSignTask")
    Observable<List<DiscoverySignInfo>> fetchSignTask();

    /**
     * 签到任务
     *
     * @return
     */
    @GET("api/user/signTask")
    Observable<String> postSignTask();

    /**
     * 获取打卡聊天列表
     *
     * @return
     */
    @GET("api.php/getChatRoomList")
    Observable<DiscoveryShowDkListInfo> fetchChatRoomList();
}
