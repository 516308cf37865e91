/*
 * Home page requests for tabs, news feeds, hot matches, filters, sign-in, welfare, pop-ups and the
 * guide window, all built on HomeService. Two calling styles are mixed. Methods that take an
 * RxFragment build the service with ApiClient.createService from the fragment's Activity or
 * Context and send it through ApiClient.request with that fragment. The rest use the inherited
 * createService and subscribe with this API's own Context. Base URLs and configs differ per
 * method: apiSiteBase with ApiHeaders, boleBase or vipBase with ApiSignConfig, and drawWelfare
 * with ApiParamConfig. No request state is kept between calls.
 */
package com.lansator.bst.api.homepage.home;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.api.BaseServerApi;
import com.lansator.bst.api.ApiHeaders;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.bst.api.ApiSignConfig;
import com.lansator.bst.model.guide.GuideWindowInfo;
import com.lansator.bst.model.home.homepage.HomeFilterType;
import com.lansator.bst.model.home.homepage.HomeHotMatchList;
import com.lansator.bst.model.home.homepage.HomeNewProduct;
import com.lansator.bst.model.home.homepage.HomeTabList;
import com.lansator.bst.model.home.homepage.HomeTopTab;
import com.lansator.bst.model.home.user.welfare.HomeActivityPopInfo;
import com.lansator.bst.model.home.user.welfare.UserWelfareItemList;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.home.CheckTodaySignInfo;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.model.home.ReturnRewardInfo;
import com.lansator.sportsapp.model.home.SignTaskResultInfo;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页接口
 */

public class HomeApi extends BaseServerApi {
    public static final String TYPE_ONE = "1";
    public static final String EMPTY_VALUE = "";
    public static final String TYPE_FOUR = "4";

    public HomeApi(Context context) {
        super(context);
    }

    /**
     * 获取顶部tab
     *
     * @param apiCallback 回调
     */
    public void getTopTabs(RxFragment fragment, ApiCallback<List<HomeTopTab>> apiCallback) {
        // A fresh ApiHeaders per call; the tab and news methods on apiSiteBase use this class
        // rather than the sign config used elsewhere.
        ApiHeaders apiHeaders = new ApiHeaders();
        // fragment.getActivity() supplies the Context, so the fragment must be attached when this
        // runs.
        HomeService service = ApiClient.createService(fragment.getActivity(), ApiUrls.apiSiteBase, apiHeaders, HomeService.class);
        // ApiClient.request receives the fragment as well as the Observable and callback, unlike
        // subscribe in the non-fragment methods.
        ApiClient.request(fragment, service.getTopTabs(), apiCallback);
    }

    /**
     * 获取各个tab下资讯
     *
     * @param apiCallback 回调
     */
    public void getHomePageNews(RxFragment fragment, int pageIndex, ApiCallback<List<HomePageBean.DataBean<HomePageBean.NewsBean>>> apiCallback) {
        ApiHeaders apiHeaders = new ApiHeaders();
        HomeService service = ApiClient.createService(fragment.getActivity(), ApiUrls.apiSiteBase, apiHeaders, HomeService.class);
        // Page size is fixed at 10; for example pageIndex 3 builds the map {pageIndex=3,
        // pageSize=10} for getIndexMoreNews.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", 10);
        ApiClient.request(fragment, service.getIndexMoreNews(params), apiCallback);
    }

    /**
     * 获取最新商品信息
     *
     * @param apiCallback 回调
     */
    public void getNewProduct(RxFragment fragment, ApiCallback<HomeNewProduct> apiCallback) {
        ApiHeaders apiHeaders = new ApiHeaders();
        HomeService service = ApiClient.createService(fragment.getActivity(), ApiUrls.apiSiteBase, apiHeaders, HomeService.class);
        ApiClient.request(fragment, service.getNewProduct(), apiCallback);
    }

    /**
     * 获取更多资讯
     *
     * @param fragment
     * @param lastId
     * @param apiCallback
     */
    public void getNewsPageByLastId(RxFragment fragment, String lastId, ApiCallback<List<HomePageBean.DataBean<HomePageBean.NewsBean>>> apiCallback) {
        // Despite the variable name, this is an ApiSignConfig, and the request goes to boleBase
        // rather than apiSiteBase.
        ApiSignConfig apiHeaders = new ApiSignConfig();
        HomeService service = ApiClient.createService(fragment.getActivity(), ApiUrls.boleBase, apiHeaders, HomeService.class);
        // Paging here is by lastId cursor, in contrast to getHomePageNews' pageIndex and fixed
        // pageSize.
        HashMap<String, Object> params = new HashMap<>();
        params.put("lastId", lastId);
        ApiClient.request(fragment, service.getIndexNewsMore(params), apiCallback);
    }

    /**
     * 获取热门界面预测 盘口信息
     *
     * @param apiCallback 回调
     */
    public void getHotTabs(RxFragment fragment, ApiCallback<List<HomeTopTab>> apiCallback) {
        // getHotTabs, getRecommendTabs and getLiveTabs share the same setup and differ only in the
        // HomeService method: getIndexTab, getExpertTabs or getIndexTabV2000.
        ApiSignConfig apiHeaders = new ApiSignConfig();
        HomeService service = ApiClient.createService(fragment.getActivity(), ApiUrls.vipBase, apiHeaders, HomeService.class);
        ApiClient.request(fragment, service.getIndexTab(), apiCallback);
    }

    /**
     * 获取推荐界面预测 盘口信息
     *
     * @param apiCallback 回调
     */
    public void getRecommendTabs(RxFragment fragment, ApiCallback<List<HomeTopTab>> apiCallback) {
        ApiSignConfig apiHeaders = new ApiSignConfig();
        HomeService service = ApiClient.createService(fragment.getActivity(), ApiUrls.vipBase, apiHeaders, HomeService.class);
        ApiClient.request(fragment, service.getExpertTabs(), apiCallback);
    }

    /**
     * 获取滚球界面预测 盘口信息
     *
     * @param apiCallback 回调
     */
    public void getLiveTabs(RxFragment fragment, ApiCallback<List<HomeTopTab>> apiCallback) {
        ApiSignConfig apiHeaders = new ApiSignConfig();
        HomeService service = ApiClient.createService(fragment.getActivity(), ApiUrls.vipBase, apiHeaders, HomeService.class);
        ApiClient.request(fragment, service.getIndexTabV2000(), apiCallback);
    }


    /**
     * 获取热门赛事
     *
     * @param apiCallback 回调
     */
    public void getHotMatches(ApiCallback<HomeHotMatchList> apiCallback) {
        // The unfiltered call reuses the filtered one with an immutable empty map, so the request
        // carries no filter entries.
        getHotMatchesFiltered(Collections.emptyMap(), apiCallback);
    }

    /**
     * 获取筛选后的热门赛事
     *
     * @param param
     * @param apiCallback 回调
     */
    public void getHotMatchesFiltered(Map<String, String> param, ApiCallback<HomeHotMatchList> apiCallback) {
        // Not bound to a fragment, so delivery is governed by the inherited subscribe rather than
        // a fragment's lifecycle.
        HomeService service = createService(ApiUrls.vipBase, new ApiSignConfig(), HomeService.class);
        subscribe(service.getHotMatch(param), apiCallback);
    }

    /**
     * 获取首页滚动条
     *
     * @param fragment
     * @param apiCallback 回调
     */
    public void getHomeTabs(RxFragment fragment, ApiCallback<HomeTabList> apiCallback) {
        ApiSignConfig apiHeaders = new ApiSignConfig();
        HomeService service = ApiClient.createService(fragment.getActivity(), ApiUrls.vipBase, apiHeaders, HomeService.class);
        ApiClient.request(fragment, service.getTabs(), apiCallback);
    }


    /**
     * 获取各个首页对应的筛选条件
     *
     * @param type        类型
     * @param apiCallback 回调
     */
    public void getFilterTypes(RxFragment fragment, String type, ApiCallback<List<HomeFilterType>> apiCallback) {
        ApiSignConfig apiHeaders = new ApiSignConfig();
        // Unlike the other fragment methods, this one takes its Context from fragment.getContext()
        // instead of getActivity().
        HomeService service = ApiClient.createService(fragment.getContext(), ApiUrls.vipBase, apiHeaders, HomeService.class);
        ApiClient.request(fragment, service.getFilterTypes(type), apiCallback);
    }

    /**
     * 查询ta今日是否已经签到
     *
     * @param apiCallback 回调
     */
    public void getTodaySignInfo(ApiCallback<CheckTodaySignInfo> apiCallback) {
        // The check and the actual sign-in are separate calls: checkTodaySign here and signTask in
        // getSignTaskResult.
        ApiSignConfig apiHeaders = new ApiSignConfig();
        HomeService service = createService(ApiUrls.vipBase, apiHeaders, HomeService.class);
        subscribe(service.checkTodaySign(), apiCallback);
    }

    /**
     * 签到，获取任务完成接口返回的数据
     *
     * @param apiCallback 回调
     */
    public void getSignTaskResult(ApiCallback<SignTaskResultInfo> apiCallback) {
        HomeService service = createService(ApiUrls.vipBase, new ApiSignConfig(), HomeService.class);
        subscribe(service.signTask(), apiCallback);
    }

    /**
     * 回流福利栏
     */
    public void getReturnReward(ApiCallback<ReturnRewardInfo> apiCallback) {
        HomeService service = createService(ApiUrls.vipBase, new ApiSignConfig(), HomeService.class);
        subscribe(service.getReturnReward(), apiCallback);
    }

    /**
     * 获取福利推荐数据
     *
     * @param apiCallback
     */
    public void getWelfareItems(ApiCallback<UserWelfareItemList> apiCallback) {
        HomeService service = createService(ApiUrls.vipBase, new ApiSignConfig(), HomeService.class);
        subscribe(service.getUserWelfare(), apiCallback);
    }

    /**
     * 领取某一条福利
     *
     * @param logId
     * @param apiCallback
     */
    public void getBaseInfo(String logId, ApiCallback<BaseModel> apiCallback) {
        // Claiming a welfare item is the only call in this class that uses ApiParamConfig; logId
        // identifies the item for drawWelfare.
        ApiParamConfig headers = new ApiParamConfig();
        HomeService service = createService(ApiUrls.vipBase, headers, HomeService.class);
        subscribe(service.drawWelfare(logId), apiCallback);
    }

    /**
     * 获取首页弹窗列表
     *
     * @param apiCallback
     */
    public void getActivityPops(ApiCallback<List<HomeActivityPopInfo>> apiCallback) {
        HomeService service = createService(ApiUrls.vipBase, new ApiSignConfig(), HomeService.class);
        subscribe(service.getPops(), apiCallback);
    }

    /**
     * 获取新手引导浮窗
     * @param param
     * @param apiCallback
     */
    public void getGuideWindow(Map<String,String> param,ApiCallback<GuideWindowInfo> apiCallback){
        // The param map is forwarded to getGuideWindow unchanged; both this and
        // getHotMatchesFiltered expect String values.
        HomeService service = createService(ApiUrls.vipBase,new ApiSignConfig(),HomeService.class);
        subscribe(service.getGuideWindow(param),apiCallback);
    }
}
