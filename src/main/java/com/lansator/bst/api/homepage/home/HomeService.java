/*
 * Declares the home-screen endpoints as Retrofit service methods, each returning an RxJava
 * Observable of the parsed response model. GET methods send their arguments as query strings
 * through @Query or @QueryMap. The @FormUrlEncoded POST methods send @Field or @FieldMap values as
 * a form-encoded body instead. Under Retrofit's URL rules, paths starting with a slash resolve
 * against the host root, and the others resolve relative to the configured base URL. Retrofit's
 * RxJava adapter sends no request until the returned Observable is subscribed, and it sends a new
 * request for each subscription.
 */
package com.lansator.bst.api.homepage.home;

import com.lansator.bst.api.ApiHeaderConfig;
import com.lansator.bst.model.guide.GuideWindowInfo;
import com.lansator.bst.model.home.activity.NewYearActInfo;
import com.lansator.bst.model.home.homepage.HomeAllTabInfo;
import com.lansator.bst.model.home.homepage.HomeFilterType;
import com.lansator.bst.model.home.homepage.HomeHotMatchList;
import com.lansator.bst.model.home.homepage.HomeNewProduct;
import com.lansator.bst.model.home.homepage.HomeTabList;
import com.lansator.bst.model.home.homepage.HomeTopTab;
import com.lansator.bst.model.home.newbie.MeetingExpertListInfo;
import com.lansator.bst.model.home.newbie.NewbieParkHeader;
import com.lansator.bst.model.home.newbie.NewbieParkListData;
import com.lansator.bst.model.home.newbie.NewbieParkListInfo;
import com.lansator.bst.model.home.user.welfare.HomeActivityPopInfo;
import com.lansator.bst.model.home.user.welfare.UserWelfareItemList;
import com.lansator.bst.model.redPack.ReceiveRedPackInfo;
import com.lansator.bst.model.vipWorld.VipWorldChoiceTjs;
import com.lansator.bst.model.vipWorld.VipWorldIndexInfo;
import com.lansator.bst.model.vipWorld.VipWorldLimitTjList;
import com.lansator.bst.model.vipWorld.VipWorldMediaChoice;
import com.lansator.bst.model.vipWorld.VipWorldTjTaste;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.home.CheckTodaySignInfo;
import com.lansator.sportsapp.model.home.HomeAnalysisFilterInfo;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.model.home.HomeTjFilterData;
import com.lansator.sportsapp.model.home.ReturnRewardInfo;
import com.lansator.sportsapp.model.home.SignTaskResultInfo;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 首页接口
 *
 */

public interface HomeService {

    /**
     * 获取顶部榜单TabV631
     */
    @GET("Product/GetIndexTabV631")
    Observable<List<HomeTopTab>> getTopTabs();

    /**
     * VIP世界主页
     */
    @GET("api/vip/getVipWorld")
    Observable<VipWorldIndexInfo> getVipWorldInfo(@Query(value = "type")int type);

    /**
     * 专家列表
     */
    @GET("api/expert/getList")
    Observable<MeetingExpertListInfo> getExpertList(@Query(value = "pageIndex") int page, @Query(value = "pageSize") int pageSize);

    /**
     * 精选推荐方案
     */
    @GET("api/vip/getChoiceTjs")
    Observable<VipWorldChoiceTjs> getChoiceTjs(@Query(value = "pageIndex") int pageIndex, @Query(value = "pageSize") int pageSize, @Query(value = "type") int type);

    /**
     * 获取首页的筛选条件
     *
     */
    @GET("api/webservice/getFilterTypes")
    Observable<List<HomeFilterType>> getFilterTypes(@Query(value = "type") String type);

    /**
     * 媒体精选
     *
     */
    @GET("/news.php?c=news&a=getMediaChoice")
    Observable<VipWorldMediaChoice> getMediaChoice(@Query(value = "lastId") String lastId, @Query(value = "num") int num);

    /**
     * 设置关注
     */
    @FormUrlEncoded
    @POST("Expert/SetAttention")
    Observable<ABaseModel> setAttention(@Field(value = "type") String action, @Field(value = "expertId") String expertId);


    /**
     * 首页更多资讯列表
     *
     */

    @GET("Index/GetIndexV631MoreNews")
    Observable<List<HomePageBean.DataBean<HomePageBean.NewsBean>>> getIndexMoreNews(@QueryMap HashMap<String, Object> params);

    /**
     * 首页热门赛事列表
     *
     */
    @GET("api/match/getHotMatch")
    Observable<HomeHotMatchList> getHotMatch(@QueryMap Map<String, String> param);

    /**
     * 获取新品
     */
    @GET("")
    Observable<HomeNewProduct> getNewProduct();

    /**
     * VIP世界主页 V2
     */
    @GET("api/vip/getVipWorldV2")
    Observable<VipWorldIndexInfo> getVipWorldV2(@Query(value = "type")int type);

    /**
     * 福利领取接口
     */
    @FormUrlEncoded
    @POST("api/activity/drawWelfare")
    Observable<BaseModel> drawWelfare(@Field(value = "wid")String wid);

    /**
     * 请求分类过滤条件
     */
    @GET("api/webservice/getFilters")
    Observable<HomeTjFilterData> getFilters(@Query(value = "type")String type, @Query(value = "sport")String sport);

    /**
     * 加载更多首页资讯
     */
    @GET("news.php?c=news&a=getIndexNewsMore")
    Observable<List<HomePageBean.DataBean<HomePageBean.NewsBean>>> getIndexNewsMore(@QueryMap HashMap<String, Object> params);

    /**
     * 获取推荐列表
     */
    @GET("api/webservice/getTjList")
    Observable<NewbieParkListInfo> getTjList(@QueryMap Map<String, Object> params);

    /**
     * 获取首页TAB集合
     */
    @GET("api/index/getIndexTab")
    Observable<List<HomeTopTab>> getIndexTab();

    /**
     * 先尝后买推荐方案
     *
     */
    @GET("api/vip/getTjTaste")
    Observable<VipWorldTjTaste> getTjTaste(@Query(value = "type") int type);

    /**
     * 设置提醒开关
     */
    @FormUrlEncoded
    @POST("api/webservice/setNewRemind")
    Observable<ApiHeaderConfig.ClaimResult> setNewRemind(@Field("kind") String switchCode, @Field("type") String state);

    /**
     * 领取票券
     */
    @FormUrlEncoded
    @POST("api/activity/getTicket")
    Observable<ApiHeaderConfig.ClaimResult> getTicket(@FieldMap Map<String, String> params);

    /**
     * 获取首页TAB集合
     */
    @GET("api/index/getIndexTabC3V2000")
    Observable<List<HomeTopTab>> getIndexTabV2000();

    /**
     * 限免推荐方案
     *
     */
    @GET("/api/vip/getLimits")
    Observable<VipWorldLimitTjList> getLimits(@Query(value = "type") int type);

    /**
     * 数据分析筛选条件
     */
    @GET("api/webservice/getFiltersV2")
    Observable<List<HomeAnalysisFilterInfo>> getFiltersV2(@QueryMap Map<String, String> map);

    /**
     * 获取专家的tabs
     */
    @GET("api/Product/getExpertTabIndex")
    Observable<List<HomeTopTab>> getExpertTabs();

    /**
     * 获取组内红包
     */
    @GET("api/activity/receiveRedpackInGroup2019")
    Observable<ReceiveRedPackInfo> receiveGroupRedpack(@QueryMap Map<String, String> params);

    /**
     * 获取tabList
     */
    @GET("api/index/getTabs")
    Observable<HomeTabList> getTabs();

    /**
     * 获取引导弹窗
     */
    @GET("api/promotion/getGuideWindow")
    Observable<GuideWindowInfo> getGuideWindow(@QueryMap Map<String, String> params);

    /**
     * 获取Tab
     */
    @GET("api/index/getAllTabs")
    Observable<HomeAllTabInfo> getAllTabs();

    /**
     * 获取新人乐园头部活动等信息
     */
    @GET("api/group/getNewAreaHead")
    Observable<NewbieParkHeader> getNewAreaHead();

    /**
     * 签到信息
     */
    @GET("api/user/checkTodaySign")
    Observable<CheckTodaySignInfo> checkTodaySign();

    /**
     * 签到
     */
    @GET("api/user/signTaskV85")
    Observable<SignTaskResultInfo> signTask();

    /**
     * Takes no parameters, so the request carries only what the client adds itself. It yields the
     * same ReturnRewardInfo model that HomeRepository passes to ReturnRewardCallback.
     */
    @GET("api/user/getReturnReward")
    Observable<ReturnRewardInfo> getReturnReward();

    /**
     * 用户福利
     */
    @GET("api/activity/getUserWelfare")
    Observable<UserWelfareItemList> getUserWelfare();

    /**
     * 活动弹窗信息
     */
    @GET("api/activity/getPops")
    Observable<List<HomeActivityPopInfo>> getPops();

    /**
     * 获取Tiro新人乐园
     */
    @GET("api/tiro/getIndex")
    Observable<NewbieParkListData> getTiroIndex();

    /**
     * 获取推荐专家
     */
    @GET("api/recommend/getExperts")
    Observable<MeetingExpertListInfo> getRecommendExperts();

    /**
     * 领取红包
     */
    @GET("api/activity/receiveRedpack2019")
    Observable<ReceiveRedPackInfo> receiveRedpack();

    /**
     * 获取新年活动信息
     */
    @GET("api/activity/getNewYear2019")
    Observable<NewYearActInfo> getNewYearActivity();

}
