/*
 * Groups the product, expert-rank, free-recommendation, bargain, star-group and promotion requests
 * that all go to ApiUrls.vipBase through the ExpertProductApi service. Each method builds a fresh
 * service, calls one service method with its arguments, and passes the Observable with the
 * callback to the subscribe helper inherited from BaseServerApi. Most calls use ApiSignConfig; the
 * three promotion methods and getRecommendTjList use ApiHeaderConfig instead, and getSingleList
 * builds its service through ApiClient.createService with getContext(). The class has no fields,
 * so the methods are independent and may be called in any order.
 */
package com.lansator.bst.api.product.expert;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.api.BaseServerApi;
import com.lansator.bst.api.ApiHeaderConfig;
import com.lansator.bst.api.ApiSignConfig;
import com.lansator.bst.model.home.homepage.RecommendTjListInfo;
import com.lansator.bst.model.home.hot.HomeHotExpertItem;
import com.lansator.bst.model.product.CarefreePackageInfo;
import com.lansator.bst.model.product.HomeHotGroupInfo;
import com.lansator.bst.model.product.ProductFreeInfo;
import com.lansator.bst.model.product.ProductListInfo;
import com.lansator.bst.model.product.ProductListTypeModel;
import com.lansator.bst.model.product.PromotionDetailModel;
import com.lansator.bst.model.product.basket.ProductBasketRankInfo;
import com.lansator.bst.model.product.expert.rank.ExpertRankAttentionItem;
import com.lansator.bst.model.product.expert.rank.ExpertRankExpertItem;
import com.lansator.bst.model.product.expert.rank.ExpertRankListItem;
import com.lansator.bst.model.product.golden.GoldenRewardInfo;
import com.lansator.bst.model.product.pin.ProductBargainIndexInfo;
import com.lansator.bst.model.product.pin.ProductBarginResultInfo;
import com.lansator.bst.model.product.pin.ProductPinIndexInfo;
import com.lansator.bst.model.product.star.ProductGoldenTopHisList;
import com.lansator.bst.model.product.star.ProductStarInfo;
import com.lansator.bst.model.product.star.ProductStarTab;
import com.lansator.bst.model.user.partner.PartnerShareTjList;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.ReferralResult;
import com.lansator.sportsapp.model.home.TjMergeListInfo;
import com.lansator.sportsapp.model.product.QuickWinListInfo;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;
import com.lansator.sportsapp.model.recommend.SingleListInfo;
import com.lansator.sportsapp.service.UserManager;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 产品接口
 */

public class ProductServerApi extends BaseServerApi {

    /**
     * The context is handed to BaseServerApi and read back through getContext() in getSingleList.
     */
    public ProductServerApi(Context context) {
        super(context);
    }

    /**
     * 产品信息
     */
    public void getSingleList(String lastTime, ApiCallback<SingleListInfo.DataEntity> callback) {
        // The member name, not the member id, is read from the current user and sent together with
        // lastTime.
        String user = UserManager.getInstance().getUser(getContext()).getMemberName();
        // Unlike the other methods this creates the service through ApiClient directly, yet still
        // reports via the inherited subscribe.
        Observable<SingleListInfo.DataEntity> observable =
                ApiClient.createService(getContext(), ApiUrls.vipBase, new ApiSignConfig(), ExpertProductApi.class)
                        .getSingleList(user, lastTime);
        subscribe(observable, callback);
    }

    /**
     * 关注无忧
     */
    public void getCarefreePackage(ApiCallback<CarefreePackageInfo> callback) {
        // Takes no arguments; the package data comes back as CarefreePackageInfo.
        Observable<CarefreePackageInfo> observable =
                createService(ApiUrls.vipBase, new ApiSignConfig(), ExpertProductApi.class).getCarefreePackage();
        subscribe(observable, callback);
    }

    /**
     * 免费推荐
     */
    public void getFreePackage(ApiCallback<ProductFreeInfo> callback) {
        // Calls getFreeTjV8; getProductFreeByKey, getProductFreeDetail and getFreeProductList
        // return the same ProductFreeInfo type from getFreeList, getFreeListV2 and getExplosive.
        Observable<ProductFreeInfo> observable =
                createService(ApiUrls.vipBase, new ApiSignConfig(), ExpertProductApi.class).getFreeTjV8();
        subscribe(observable, callback);
    }

    /**
     * The key is passed unchanged to getFreeList.
     */
    public void getProductFreeByKey(String key, ApiCallback<ProductFreeInfo> callback) {
        Observable<ProductFreeInfo> observable =
                createService(ApiUrls.vipBase, new ApiSignConfig(), ExpertProductApi.class).getFreeList(key);
        subscribe(observable, callback);
    }

    /**
     * 免费推荐
     */
    public void getProductFreeDetail(String key, ApiCallback<ProductFreeInfo> callback) {
        // Same key and result type as getProductFreeByKey, but through getFreeListV2.
        Observable<ProductFreeInfo> observable =
                createService(ApiUrls.vipBase, new ApiSignConfig(), ExpertProductApi.class).getFreeListV2(key);
        subscribe(observable, callback);
    }

    /**
     * productType is forwarded unchanged to getProductList; getHotGroup and getHotExperts also
     * take a productType string.
     */
    public void getProductList(String productType, ApiCallback<ProductListInfo> callback) {
        Observable<ProductListInfo> observable =
                createService(ApiUrls.vipBase, new ApiSignConfig(), ExpertProductApi.class).getProductList(productType);
        subscribe(observable, callback);
    }

    /**
     * 获取用户关注的专家的近期销冠单子
     */
    public void getExpertRankAttention(ApiCallback<List<ExpertRankAttentionItem>> callback) {
        // Sends no arguments and yields a bare list of ExpertRankAttentionItem.
        Observable<List<ExpertRankAttentionItem>> observable =
                createService(ApiUrls.vipBase, new ApiSignConfig(), ExpertProductApi.class)
                        .getAttentionExpertAndTjList();
        subscribe(observable, callback);
    }

    /**
     * 获取专家的分期排行
     */
    public void getExpertRankExperts(String category, String date, String keyFlag,
                                     ApiCallback<List<ExpertRankExpertItem>> callback) {
        // category, date and keyFlag are forwarded unchanged, in that order, to getExpertList.
        Observable<List<ExpertRankExpertItem>> observable =
                createService(ApiUrls.vipBase, new ApiSignConfig(), ExpertProductApi.class)
                        .getExpertList(category, date, keyFlag);
        subscribe(observable, callback);
    }

    /**
     * 获取专家排行列表
     */
    public void getExpertRankList(String category, String date, ApiCallback<List<ExpertRankListItem>> callback) {
        // Takes the same category and date as getExpertRankExperts, without keyFlag, and calls
        // getExpertRank.
        Observable<List<ExpertRankListItem>> observable =
                createService(ApiUrls.vipBase, new ApiSignConfig(), ExpertProductApi.class)
                        .getExpertRank(category, date);

        subscribe(observable, callback);
    }

    /**
     * The service method called here is getUserGroup, while getQuickWinHistory calls getQuickWin
     * for the same QuickWinListInfo result type.
     */
    public void getQuickWinList(ApiCallback<QuickWinListInfo> callback) {
        Observable<QuickWinListInfo> observable =
                createService(ApiUrls.vipBase, new ApiSignConfig(), ExpertProductApi.class)
                        .getUserGroup();
        subscribe(observable, callback);
    }

    /**
     * The caller's map is handed to confirmView unchanged, so the caller supplies every field.
     */
    public void getReferralResult(Map<String, Object> map, ApiCallback<ReferralResult> callback) {
        Observable<ReferralResult> observable =
                createService(ApiUrls.vipBase, new ApiSignConfig(), ExpertProductApi.class)
                        .confirmView(map);
        subscribe(observable, callback);
    }

    /**
     * Calls getQuickWin with no arguments and reuses the QuickWinListInfo type of getQuickWinList.
     */
    public void getQuickWinHistory(ApiCallback<QuickWinListInfo> callback) {
        Observable<QuickWinListInfo> observable =
                createService(ApiUrls.vipBase, new ApiSignConfig(), ExpertProductApi.class)
                        .getQuickWin();
        subscribe(observable, callback);
    }

    /**
     * Sends no arguments and yields ProductPinIndexInfo for the pin index.
     */
    public void getPinIndex(ApiCallback<ProductPinIndexInfo> callback) {
        Observable<ProductPinIndexInfo> observable =
                createService(ApiUrls.vipBase, new ApiSignConfig(), ExpertProductApi.class)
                        .getPinIndex();
        subscribe(observable, callback);
    }

    /**
     * Calls getFissionIndex with the product id; the companion getBarginResult calls
     * bargainFission with a product id plus a type.
     */
    public void getBargainIndex(String productId, ApiCallback<ProductBargainIndexInfo> callback) {
        Observable<ProductBargainIndexInfo> observable =
                createService(ApiUrls.vipBase, new ApiSignConfig(), ExpertProductApi.class)
                        .getFissionIndex(productId);
        subscribe(observable, callback);
    }

    /**
     * productId and type are forwarded in that order to bargainFission.
     */
    public void getBarginResult(String productId, String type, ApiCallback<ProductBarginResultInfo> callback) {
        Observable<ProductBarginResultInfo> observable =
                createService(ApiUrls.vipBase, new ApiSignConfig(), ExpertProductApi.class)
                        .bargainFission(productId, type);
        subscribe(observable, callback);
    }

    /**
     * Calls gainFreeTicket with the fixed argument "1" and returns the raw String result.
     */
    public void getProductStatus(ApiCallback<String> callback) {
        Observable<String> observable =
                createService(ApiUrls.vipBase, new ApiSignConfig(), ExpertProductApi.class)
                        .gainFreeTicket("1");
        subscribe(observable, callback);
    }

    //获取分享标志
    public void getProductFlag(ApiCallback<String> callback) {
        // Calls shareBackFree with the fixed argument "1"; its result is also a raw String.
        Observable<String> observable =
                createService(ApiUrls.vipBase, new ApiSignConfig(), ExpertProductApi.class)
                        .shareBackFree("1");
        subscribe(observable, callback);
    }

    /**
     * Sends no arguments; the ranking comes from getBasketBallRank.
     */
    public void getBasketRank(ApiCallback<ProductBasketRankInfo> callback) {
        Observable<ProductBasketRankInfo> observable =
                createService(ApiUrls.vipBase, new ApiSignConfig(), ExpertProductApi.class)
                        .getBasketBallRank();
        subscribe(observable, callback);
    }

    /**
     * Calls getProductListV9 with the map; getProductListTypes returns the same model type but
     * calls getHotProducts.
     */
    public void getProductListType(Map<String, String> map, ApiCallback<ProductListTypeModel> callback) {
        Observable<ProductListTypeModel> observable =
                createService(ApiUrls.vipBase, new ApiSignConfig(), ExpertProductApi.class)
                        .getProductListV9(map);
        subscribe(observable, callback);
    }

    /**
     * getHotGroup and getHotExperts both take productType unchanged; the first returns a
     * HomeHotGroupInfo, the second a bare list of HomeHotExpertItem.
     */
    public void getHotGroup(String productType, ApiCallback<HomeHotGroupInfo> callback) {
        Observable<HomeHotGroupInfo> observable =
                createService(ApiUrls.vipBase, new ApiSignConfig(), ExpertProductApi.class).getHotGroup(productType);
        subscribe(observable, callback);
    }

    /**
     * Calls getHotExperts with the same kind of productType used by getHotGroup.
     */
    public void getHotExperts(String productType, ApiCallback<List<HomeHotExpertItem>> callback) {
        Observable<List<HomeHotExpertItem>> observable =
                createService(ApiUrls.vipBase, new ApiSignConfig(), ExpertProductApi.class).getHotExperts(productType);
        subscribe(observable, callback);
    }

    /**
     * Calls getHotProducts, not getProductListV9, with the caller's map.
     */
    public void getProductListTypes(Map<String, String> map, ApiCallback<ProductListTypeModel> callback) {
        Observable<ProductListTypeModel> observable =
                createService(ApiUrls.vipBase, new ApiSignConfig(), ExpertProductApi.class)
                        .getHotProducts(map);
        subscribe(observable, callback);
    }

    /**
     * getStarGroupDetail receives the caller's map; getStarInfo and getStarInfoList return the
     * same ProductStarInfo type from getGoldGroupDetail and getInexpensiveGroupDetail without
     * arguments.
     */
    public void getStarProducts(Map<String, String> map, ApiCallback<ProductStarInfo> callback) {
        Observable<ProductStarInfo> observable = createService(ApiUrls.vipBase, new ApiSignConfig(), ExpertProductApi.class)
                .getStarGroupDetail(map);
        subscribe(observable, callback);
    }

    /**
     * Uses ApiHeaderConfig rather than ApiSignConfig and calls receiveTjGroup with the map.
     */
    public void getPromotionDetail(Map<String, String> map, ApiCallback<PromotionDetailModel> callback) {
        Observable<PromotionDetailModel> observable = createService(ApiUrls.vipBase, new ApiHeaderConfig(), ExpertProductApi.class)
                .receiveTjGroup(map);
        subscribe(observable, callback);
    }

    /**
     * Calls remindTjGroup with ApiHeaderConfig; its PromotionDetailModel result type is shared
     * with getPromotionDetail and getPromotionRecord.
     */
    public void getPromotionList(Map<String, String> map, ApiCallback<PromotionDetailModel> callback) {
        Observable<PromotionDetailModel> observable = createService(ApiUrls.vipBase, new ApiHeaderConfig(), ExpertProductApi.class)
                .remindTjGroup(map);
        subscribe(observable, callback);
    }

    /**
     * Calls attentionGroup with ApiHeaderConfig.
     */
    public void getPromotionRecord(Map<String, String> map, ApiCallback<PromotionDetailModel> callback) {
        Observable<PromotionDetailModel> observable = createService(ApiUrls.vipBase, new ApiHeaderConfig(), ExpertProductApi.class)
                .attentionGroup(map);
        subscribe(observable, callback);
    }

    /**
     * Calls getTjList with ApiHeaderConfig, the one non-promotion method here that does so.
     */
    public void getRecommendTjList(Map<String, String> map, ApiCallback<RecommendTjListInfo> callback) {
        Observable<RecommendTjListInfo> observable = createService(ApiUrls.vipBase, new ApiHeaderConfig(), ExpertProductApi.class)
                .getTjList(map);
        subscribe(observable, callback);
    }

    /**
     * Calls getTjProductField; AnalysisServerApi.getTjDetail returns the same TjDetailInfo type
     * from AnalysisService.getTjDetail.
     */
    public void getTjDetail(Map<String, String> map, ApiCallback<TjDetailInfo> callback) {
        Observable<TjDetailInfo> observable = createService(ApiUrls.vipBase, new ApiSignConfig(), ExpertProductApi.class)
                .getTjProductField(map);
        subscribe(observable, callback);
    }

    //明星产品tab
    public void getStarTabs(Map<String, String> map, ApiCallback<List<ProductStarTab>> callback) {
        // Passes the map to getStarGroupTab and yields a bare list of ProductStarTab.
        Observable<List<ProductStarTab>> observable = createService(ApiUrls.vipBase, new ApiSignConfig(), ExpertProductApi.class)
                .getStarGroupTab(map);
        subscribe(observable, callback);
    }

    /**
     * Calls getGoldGroupDetail with no arguments.
     */
    public void getStarInfo(ApiCallback<ProductStarInfo> callback) {
        Observable<ProductStarInfo> observable = createService(ApiUrls.vipBase, new ApiSignConfig(), ExpertProductApi.class)
                .getGoldGroupDetail();
        subscribe(observable, callback);
    }

    /**
     * Calls getGoldGroupHisTimes with no arguments.
     */
    public void getGoldenTopHistory(ApiCallback<ProductGoldenTopHisList> callback) {
        Observable<ProductGoldenTopHisList> observable = createService(ApiUrls.vipBase, new ApiSignConfig(), ExpertProductApi.class)
                .getGoldGroupHisTimes();
        subscribe(observable, callback);
    }

    /**
     * Calls getInexpensiveGroupDetail with no arguments; getStringResult calls
     * updateInexpensiveGroupSet with a product id.
     */
    public void getStarInfoList(ApiCallback<ProductStarInfo> callback) {
        Observable<ProductStarInfo> observable = createService(ApiUrls.vipBase, new ApiSignConfig(), ExpertProductApi.class)
                .getInexpensiveGroupDetail();
        subscribe(observable, callback);
    }

    /**
     * Calls updateInexpensiveGroupSet with the product id and returns the raw String result.
     */
    public void getStringResult(String productId, ApiCallback<String> callback) {
        Observable<String> observable = createService(ApiUrls.vipBase, new ApiSignConfig(), ExpertProductApi.class)
                .updateInexpensiveGroupSet(productId);
        subscribe(observable, callback);
    }

    //获取奖励信息
    public void getGoldenRewardInfo(String matchId, ApiCallback<GoldenRewardInfo> callback) {
        // The match id is forwarded unchanged to getMyReward.
        Observable<GoldenRewardInfo> observable = createService(ApiUrls.vipBase, new ApiSignConfig(), ExpertProductApi.class)
                .getMyReward(matchId);
        subscribe(observable, callback);
    }

    /**
     * 获取整合后的推荐单
     */
    public void getMergeTjList(Map<String, Object> map, ApiCallback<TjMergeListInfo> callback) {
        // Unlike the other map-taking methods here, this map has Object values, passed unchanged
        // to getMergeTjList.
        Observable<TjMergeListInfo> observable = createService(ApiUrls.vipBase, new ApiSignConfig(), ExpertProductApi.class)
                .getMergeTjList(map);
        subscribe(observable, callback);
    }

    /**
     * 免费爆料
     */
    public void getFreeProductList(ApiCallback<ProductFreeInfo> callback) {
        // Calls getExplosive and shares the ProductFreeInfo type with the other
        // free-recommendation methods.
        Observable<ProductFreeInfo> observable = createService(ApiUrls.vipBase, new ApiSignConfig(), ExpertProductApi.class)
                .getExplosive();
        subscribe(observable, callback);
    }

    public void getPartnerShareTjList(ApiCallback<PartnerShareTjList> callback) {
        // Calls getTjShare with no arguments.
        Observable<PartnerShareTjList> observable = createService(ApiUrls.vipBase, new ApiSignConfig(), ExpertProductApi.class)
                .getTjShare();
        subscribe(observable, callback);
    }
}
