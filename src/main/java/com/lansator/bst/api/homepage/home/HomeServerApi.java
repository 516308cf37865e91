/*
 * Callback-style requests for the home and newbie areas, the VIP world pages, follow, shop
 * binding, filters, reminders and red packets. Every method builds a fresh service with the
 * inherited createService and hands the Observable and callback to the inherited subscribe, so
 * calls share only the constructor's Context. Most use HomeService on vipBase with ApiSignConfig.
 * The exceptions are getVipWorldMediaChoice on boleBase, setAttention on apiSiteBase with
 * ApiParamConfig, and bindShop through ProductService on apiPhpBase. getFilteredResult,
 * getFilterResult, getNewbieParkList and getMeetingExpertList use ApiHeaderConfig.
 */
package com.lansator.bst.api.homepage.home;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.BaseServerApi;
import com.lansator.bst.api.ApiHeaderConfig;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.bst.api.ApiSignConfig;
import com.lansator.bst.model.home.activity.NewYearActInfo;
import com.lansator.bst.model.home.homepage.HomeFilterType;
import com.lansator.bst.model.home.newbie.MeetingExpertListInfo;
import com.lansator.bst.model.home.newbie.NewbieParkHeader;
import com.lansator.bst.model.home.newbie.NewbieParkListData;
import com.lansator.bst.model.home.newbie.NewbieParkListInfo;
import com.lansator.bst.model.login.ShopBindModel;
import com.lansator.bst.model.redPack.ReceiveRedPackInfo;
import com.lansator.bst.model.vipWorld.VipWorldChoiceTjs;
import com.lansator.bst.model.vipWorld.VipWorldIndexInfo;
import com.lansator.bst.model.vipWorld.VipWorldLimitTjList;
import com.lansator.bst.model.vipWorld.VipWorldMediaChoice;
import com.lansator.bst.model.vipWorld.VipWorldTjTaste;
import com.lansator.bst.api.product.promotion.ProductService;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.home.HomeAnalysisFilterInfo;
import com.lansator.sportsapp.model.home.HomeTjFilterData;

import java.util.List;
import java.util.Map;

/**
 * 首页
 */

public class HomeServerApi extends BaseServerApi {
    public HomeServerApi(Context context) {
        super(context);
    }

    /**
     * 专家推荐列表
     *
     * @param page
     * @param size
     * @param apiCallback
     */
    public void getMeetingExperts(int page, int size, ApiCallback<MeetingExpertListInfo> apiCallback) {
        // Paged version of the expert list; getMeetingExpertList fetches the recommended experts
        // without page and size through a different endpoint and config.
        ApiSignConfig config = new ApiSignConfig();
        HomeService service = createService(ApiUrls.vipBase, config, HomeService.class);
        subscribe(service.getExpertList(page, size), apiCallback);

    }

    /**
     * 设置关注
     *
     * @param userId
     * @param followId
     * @param apiCallback
     */
    public void getPairedModel(String userId, String followId, ApiCallback<ABaseModel> apiCallback) {
        // Following goes to apiSiteBase with ApiParamConfig rather than vipBase; both ids are
        // passed to setAttention in the order given.
        ApiParamConfig headers = new ApiParamConfig();
        HomeService service = createService(ApiUrls.apiSiteBase, headers, HomeService.class);
        subscribe(service.setAttention(userId, followId), apiCallback);
    }

    /**
     * 福利专区
     * @param param
     * @param apiCallback
     */
    public void getNewbiePark(Map<String,Object> param,ApiCallback<NewbieParkListInfo> apiCallback){
        // Despite the name, this calls HomeService.getTjList with the caller's map, whose Object
        // values are passed on as they are.
        HomeService service = createService(ApiUrls.vipBase,new ApiSignConfig(),HomeService.class);
        subscribe(service.getTjList(param),apiCallback);
    }

    /**
     * 首页筛选条件
     *
     * @param type        分类
     * @param apiCallback
     */
    public void getHomeFilterTypes(String type, ApiCallback<List<HomeFilterType>> apiCallback) {
        HomeService service = createService(ApiUrls.vipBase, new ApiSignConfig(), HomeService.class);
        subscribe(service.getFilterTypes(type), apiCallback);
    }

    /**
     * vip世界首页
     *
     * @param days
     * @param apiCallback
     */
    public void getVipWorldIndex(int days, ApiCallback<VipWorldIndexInfo> apiCallback) {
        // getVipWorldIndex and getVipWorldIndexPage return the same model but call different
        // endpoints, getVipWorldInfo and getVipWorldV2, with the same days argument.
        HomeService service = createService(ApiUrls.vipBase, new ApiSignConfig(), HomeService.class);
        subscribe(service.getVipWorldInfo(days), apiCallback);
    }

    /**
     * Second variant of the VIP world index, backed by getVipWorldV2.
     */
    public void getVipWorldIndexPage(int days, ApiCallback<VipWorldIndexInfo> apiCallback) {
        HomeService service = createService(ApiUrls.vipBase, new ApiSignConfig(), HomeService.class);
        subscribe(service.getVipWorldV2(days), apiCallback);
    }

    /**
     * vip世界专家佳选推荐
     *
     * @param dayCount
     * @param pageIndex
     * @param pageSize
     * @param apiCallback
     */
    public void getVipWorldChoiceTjs(int dayCount, int pageIndex, int pageSize, ApiCallback<VipWorldChoiceTjs> apiCallback) {
        // dayCount selects the time window while pageIndex and pageSize page through it, e.g. (7,
        // 1, 20) asks for the first 20 picks of a 7-day window.
        HomeService service = createService(ApiUrls.vipBase, new ApiSignConfig(), HomeService.class);
        subscribe(service.getChoiceTjs(dayCount, pageIndex, pageSize), apiCallback);
    }

    /**
     * 专家推荐口味
     *
     * @param dayCount
     * @param apiCallback
     */
    public void getVipWorldTjTaste(int dayCount, ApiCallback<VipWorldTjTaste> apiCallback) {
        HomeService service = createService(ApiUrls.vipBase, new ApiSignConfig(), HomeService.class);
        subscribe(service.getTjTaste(dayCount), apiCallback);
    }

    /**
     * vip世界媒体佳选
     *
     * @param category
     * @param dayCount
     * @param apiCallback
     */
    public void getVipWorldMediaChoice(String category, int dayCount, ApiCallback<VipWorldMediaChoice> apiCallback) {
        // The only VIP world call sent to boleBase instead of vipBase.
        HomeService service = createService(ApiUrls.boleBase, new ApiSignConfig(), HomeService.class);
        subscribe(service.getMediaChoice(category, dayCount), apiCallback);
    }

    /**
     * vip世界限免赛事
     *
     * @param apiCallback
     */
    public void getVipWorldLimitTjs(int dayNum, ApiCallback<VipWorldLimitTjList> apiCallback) {
        // Named dayNum here, it is forwarded to getLimits as the single argument.
        HomeService service = createService(ApiUrls.vipBase, new ApiSignConfig(), HomeService.class);
        subscribe(service.getLimits(dayNum), apiCallback);
    }

    /**
     * 获取新手园地头部
     *
     * @param apiCallback callback
     */
    public void getNewbieParkHeader(ApiCallback<NewbieParkHeader> apiCallback) {
        HomeService service = createService(ApiUrls.vipBase, new ApiSignConfig(), HomeService.class);
        subscribe(service.getNewAreaHead(), apiCallback);
    }


    /**
     * 获取推荐筛选数据
     *
     * @param apiCallback 回调
     */
    public void getHomeTjFilterData(String tag, String typeId, ApiCallback<HomeTjFilterData> apiCallback) {
        // tag and typeId are passed to getFilters in that order.
        HomeService service = createService(ApiUrls.vipBase, new ApiSignConfig(), HomeService.class);
        subscribe(service.getFilters(tag, typeId), apiCallback);
    }

    /**
     * Uses ProductService from the promotion package rather than HomeService, against apiPhpBase
     * with ApiParamConfig.
     */
    public void bindShop(String userId, String mobile, String smsCode, ApiCallback<ShopBindModel> apiCallback) {
        ApiParamConfig config = new ApiParamConfig();
        // userId, mobile and smsCode are sent together, so the SMS code must already have been
        // obtained by the caller.
        ProductService service = createService(ApiUrls.apiPhpBase, config, ProductService.class);
        subscribe(service.bindShop(userId, mobile, smsCode), apiCallback);
    }

    /**
     * 首页获得当期参考获得筛选类型
     *
     * @param param
     * @param apiCallback
     */
    public void getFilteredResult(Map<String, String> param, ApiCallback<ApiHeaderConfig.ClaimResult> apiCallback) {
        // Calls getTicket with the caller's map and returns ApiHeaderConfig.ClaimResult, the same
        // result type as getFilterResult.
        HomeService service = createService(ApiUrls.vipBase, new ApiHeaderConfig(), HomeService.class);
        subscribe(service.getTicket(param), apiCallback);
    }

    /**
     * 领取新赛提醒
     *
     * @param type
     * @param typeId
     * @param apiCallback
     */
    public void getFilterResult(String type, String typeId, ApiCallback<ApiHeaderConfig.ClaimResult> apiCallback) {
        // Calls setNewRemind with type and typeId and shares the ClaimResult result type with
        // getFilteredResult.
        HomeService service = createService(ApiUrls.vipBase, new ApiHeaderConfig(), HomeService.class);
        subscribe(service.setNewRemind(type, typeId), apiCallback);
    }

    /**
     * 获取新手园地列表数据
     *
     * @param apiCallback
     */
    public void getNewbieParkList(ApiCallback<NewbieParkListData> apiCallback) {
        // Backed by getTiroIndex with ApiHeaderConfig, unlike getNewbieParkHeader, which uses
        // ApiSignConfig.
        HomeService service = createService(ApiUrls.vipBase, new ApiHeaderConfig(), HomeService.class);
        subscribe(service.getTiroIndex(), apiCallback);
    }

    /**
     * 获取推荐专家列表
     *
     * @param apiCallback
     */
    public void getMeetingExpertList(ApiCallback<MeetingExpertListInfo> apiCallback) {
        // Unpaged counterpart of getMeetingExperts, backed by getRecommendExperts with
        // ApiHeaderConfig.
        HomeService service = createService(ApiUrls.vipBase, new ApiHeaderConfig(), HomeService.class);
        subscribe(service.getRecommendExperts(), apiCallback);
    }

    /**
     * 获取分析页筛选条件
     *
     * @param apiCallback
     */
    public void getAnalysisFilters(Map<String, String> param, ApiCallback<List<HomeAnalysisFilterInfo>> apiCallback) {
        // Uses the V2 filter endpoint, getFiltersV2, with the caller's string map, unlike
        // getHomeTjFilterData's fixed tag and typeId.
        HomeService service = createService(ApiUrls.vipBase, new ApiSignConfig(), HomeService.class);
        subscribe(service.getFiltersV2(param), apiCallback);
    }

    /**
     * 入群领红包
     *
     * @param param
     * @param apiCallback
     */
    public void receiveRedPack(Map<String, String> param, ApiCallback<ReceiveRedPackInfo> apiCallback) {
        // The group red-packet claim takes the caller's map, whereas receiveRedPackNow sends no
        // parameters; both yield ReceiveRedPackInfo.
        HomeService service = createService(ApiUrls.vipBase, new ApiSignConfig(), HomeService.class);
        subscribe(service.receiveGroupRedpack(param), apiCallback);
    }


    /**
     * 立即领取红包接口
     *
     * @param apiCallback
     */
    public void receiveRedPackNow(ApiCallback<ReceiveRedPackInfo> apiCallback) {
        // Parameterless claim through receiveRedpack, separate from the group variant
        // receiveGroupRedpack.
        HomeService service = createService(ApiUrls.vipBase, new ApiSignConfig(), HomeService.class);
        subscribe(service.receiveRedpack(), apiCallback);
    }

    /**
     * 新年活动
     *
     * @param apiCallback
     */
    public void getNewYearAct(ApiCallback<NewYearActInfo> apiCallback) {
        // Fetches the activity data through getNewYearActivity on vipBase with ApiSignConfig.
        HomeService service = createService(ApiUrls.vipBase, new ApiSignConfig(), HomeService.class);
        subscribe(service.getNewYearActivity(), apiCallback);
    }
}
