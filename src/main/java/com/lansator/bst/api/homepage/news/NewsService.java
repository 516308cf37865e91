package com.lansator.bst.api.homepage.news;

import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.model.home.hot.HomeHotIndexInfo;
import com.lansator.sportsapp.model.News;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 资讯接口
 */

public interface NewsService {

    /**
     * 获取实时热点接口
     */
    @GET("news.php?c=news&a=getHotIndex")
    Observable<HomeHotIndexInfo> hotIndex(@Query("lastId") String lastId);

    /**
     * 获取专栏的资讯
     */
    @GET("news.php?c=news&a=getVideoList")
    Observable<ColumnListInfo> videoList(@QueryMap Map<String, String> params);

    /**
     * 获取资讯列表
     */
    @GET("home/FindNewsListV5.mvc")
    Observable<News> findNewsList(@Query("mid") String mid,
                                  @Query("pageIndex") int pageIndex,
                                  @Query("pageSize") int pageSize,
                                  @Query("node") int node
    );

    /**
     * 获取资讯列表（hbtList）
     */
    @GET("news.php?s=news/hbtList")
    Observable<News> hbtNewsList(@Query("mid") String mid,
                                 @Query("pageIndex") int pageIndex,
                                 @Query("pageSize") int pageSize,
                                 @Query("node") int node
    );
}
