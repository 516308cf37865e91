/*
 * Declares the product, expert, guessing, shop-binding and activity endpoints as Retrofit calls,
 * each returning an RxJava Observable of the parsed reply. Several methods share one path and
 * differ only in the query parameters they send. For example, three methods use
 * /api/product/getProductList and three use /api.php, where the c and a values choose the module
 * and action. Retrofit leaves out @Query and @Field values that are null, so passing null for an
 * optional member name drops that key. int parameters such as grade and filter are always sent.
 */
package com.lansator.bst.api.product.promotion;

import com.lansator.bst.biz.product.guess.GuessGroup;
import com.lansator.bst.model.chattask.ChatTaskListModel;
import com.lansator.bst.model.guess.CoompeteGuessModel;
import com.lansator.bst.model.guess.GuessAddAnswerModel;
import com.lansator.bst.model.guess.UserGuessLogModel;
import com.lansator.bst.model.logicians.LogiciansModel;
import com.lansator.bst.model.login.ShopBindModel;
import com.lansator.bst.model.product.GroupDetail;
import com.lansator.bst.model.product.GroupDetailModel;
import com.lansator.bst.model.product.MyProductModel;
import com.lansator.bst.model.product.NewBstProductDetail;
import com.lansator.bst.model.product.ProductListModel;
import com.lansator.bst.model.product.ProductListTypeModel;
import com.lansator.bst.model.product.PromotionDetailModel;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.LaunchBstModel;
import com.lansator.sportsapp.model.attention.ExpertAttentionModel;
import com.lansator.sportsapp.model.dklive.GuessingRecordModel;
import com.lansator.sportsapp.model.home.AnalysisListItem;
import com.lansator.sportsapp.model.product.ExpertDetail;
import com.lansator.sportsapp.model.product.ProductFourteenMode;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths that start with a slash resolve from the host root of the base URL, and paths without one
 * resolve under the base path, so where a call lands depends on the base the caller supplies. Some
 * Java parameter names differ from the keys they bind: getMyAttentionList sends memberName as
 * memberId, getNewAndViewedList sends sports as productId and memberId as memberName, and the
 * api.php methods send orderId as memberid. getPrize expects a sign that the caller has already
 * computed.
 */
public interface ProductService {

    /**
     * 获取指定类型的产品列表
     *
     * @param type "hot", "today","all"
     * @return
     */
    @GET(value = "/api/product/getProductList")
    Observable<ProductListModel> getProductListByType(@Query(value = "type") String type);

    /**
     * 按产品类型,用户级别获取产品列表
     *
     * @param type   "hot", "today","all"
     * @param filter 过滤条件
     * @param grade  级别
     * @param kind   竞彩，单关，冠军，足彩
     * @return
     */
    @GET(value = "/api/product/getProductList")
    Observable<ProductListTypeModel> getProductListByFilter(
            @Query(value = "type") String type, @Query(value = "filter") int filter,
            @Query(value = "grade") int grade, @Query(value = "kind") String kind);

    /**
     * 按产品类型,用户级别获取消息列表
     *
     * @param type       "hot", "today","all"
     * @param grade      级别
     * @param memberName 用户名，如果已登录，传递，未登录则不传
     * @return
     */
    @GET(value = "/api/product/getMessageList")
    Observable<ProductListTypeModel> getMessageList(@Query(value = "type") String type,
                                           @Query(value = "grade") int grade,
                                           @Query(value = "memberName") String memberName);

    /**
     * 按产品类型和用户名获取产品列表
     *
     * @param type
     * @param memberName
     * @return
     */
    @GET(value = "/api/product/getProductList")
    Observable<ProductListTypeModel> getProductListWithMember(@Query(value = "type") String type,
                                                     @Query(value = "memberName") String memberName);

    /**
     * @param memberName
     * @return
     */
    @GET(value = "api/user/getMyProduct")
    Observable<MyProductModel> getMyProduct(@Query(value = "memberName") String memberName,
                                   @Query(value = "grade") int grade);

    /**
     * @param memberName
     * @return
     */
    @GET(value = "Expert/GetMyAttentionList")
    Observable<ExpertAttentionModel> getMyAttentionList(@Query(value = "memberId") String memberName,
                                               @Query(value = "pageIndex") int pageIndex,
                                               @Query(value = "pageSize") int pageSize);

    /**
     * 推荐列表
     *
     * @return
     */
    @GET(value = "/api/index/getExpertAppoint")
    Observable<LogiciansModel> getExpertAppoint();

    /**
     * 获取推荐赛事列表
     *
     * @param grade
     * @return
     */
    @GET(value = "api/Product/getTjMatchList")
    Observable<ArrayList<AnalysisListItem>> getTjMatchList(@Query(value = "grade") int grade);

    /**
     * 获取竞彩对阵
     *
     * @param isBig
     * @return
     */
    @GET(value = "Odds/GetQWMatchList.mvc")
    Observable<List<LaunchBstModel>> getQwMatchList(@Query(value = "isBig") String isBig);

    /**
     * 按联赛获取竞彩对阵
     *
     * @param leagueId       联赛id与名称二选一
     * @param isBig
     * @return
     */
    @GET(value = "Odds/GetQWMatchList.mvc")
    Observable<ArrayList<LaunchBstModel>> getQwMatchListByLeague(@Query(value = "leagueId") String leagueId,
                                                        @Query(value = "isBig") String isBig);

    /**
     * 获取竞彩球类，胜负，冠军, 足彩猜球产品详情
     *
     * @param matchId 赛事id
     * @param memberId： 如果用户已登录，传此值；未登录则不需要执行该参数。
     * @return
     */
    @GET(value = "/MatchGuess/GetMatchGuess")
    Observable<GuessGroup> getMatchGuess(@Query(value = "matchId") String matchId,
                                @Query(value = "memberID") String memberId);

    /**
     * 获取足彩四场猜球产品详情
     *
     * @param productId:   产品id
     * @param memberId： 如果用户已登录，传此值；未登录则不需要执行该参数。
     * @return
     */
    @GET(value = "/api/product/getProductDetail")
    Observable<NewBstProductDetail> getProductDetail(@Query(value = "productId") String productId, @Query(value = "memberId") String memberId);

    /**
     * 提醒开奖
     *
     * @param productId
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST(value = "/api/product/remind")
    Observable<ABaseModel> remind(@Field(value = "productId") String productId,
                         @Field(value = "type") String type);

    /**
     * 关注/取消关注 产品
     *
     * @param productId
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST(value = "/api/product/attention")
    Observable<ABaseModel> attention(@Field(value = "productId") String productId,
                            @Field(value = "type") String type);

    /**
     * 专家详情
     *
     * @param expertId
     * @return
     */
    @GET(value = "api/expert/getDetail")
    Observable<ExpertDetail> getExpertDetail(@Query(value = "expertId") String expertId);

    /**
     * 专家详情
     * <p>
     * 可以预览图片
     *
     * @param expertId
     * @return
     */
    @GET(value = "api/expert/getDetailV8")
    Observable<ExpertDetail> getExpertDetailV8(@Query(value = "expertId") String expertId);

    /**
     * 按球类获取产品列表
     *
     * @param sports "1", "2", "0"
     * @param type   （jc, bd, qt, dlc, dg）
     * @return
     */
    @GET(value = "api/product/getProductListV9")
    Observable<ProductListTypeModel> getProductListV9(@Query(value = "sports") String sports,
                                             @Query(value = "type") String type, @Query(value = "kind") String kind);

    /**
     * 获取购买组合 和我关注的数据
     *
     * @param groupId
     * @param memberName
     * @return
     */
    @GET(value = "/api/product/getGroupDetail")
    Observable<GroupDetailModel> getGroupDetail(@Query(value = "groupId") String groupId,
                                       @Query(value = "memberName") String memberName);

    /**
     * 二合一接口
     * <p>
     * 购买组合 和获取订阅分析列表
     *
     * @param groupId
     * @param memberName
     * @return
     */
    @GET(value = "api/group/getGroupDetail")
    Observable<GroupDetail> getGroupInfo(@Query(value = "groupId") String groupId,
                                @Query(value = "memberName") String memberName);

    /**
     * 竞彩比分的竞猜页面数据
     *
     * @param module  c_score
     * @param action  详情为：GetGuessingData
     * @param liveId  赛事id
     * @param orderId 用户id
     * @return
     */
    @GET(value = "/api.php")
    Observable<CoompeteGuessModel> getCompeteGuess(@Query(value = "c") String module, @Query(value = "a") String action,
                                          @Query(value = "liveid") String liveId, @Query(value = "memberid") String orderId);

    /**
     * 竞彩比分的竞猜的竞猜结果记录
     *
     * @param module  c_score
     * @param action  详情为：GetPlayGuessingLog
     * @param liveId  赛事id
     * @param orderId 用户id
     * @return
     */
    @GET(value = "/api.php")
    Observable<GuessingRecordModel> getGuessingRecord(@Query(value = "c") String module, @Query(value = "a") String action,
                                             @Query(value = "liveid") String liveId, @Query(value = "memberid") String orderId);

    /**
     *
     * @param module c_score
     * @param action  详情为：AddPlayGuessingLog
     * @param liveId  赛事id
     * @param qId 问题ID
     * @param answer 你的答案
     * @param memberId 用户id
     * @return
     */
    @GET(value = "/api.php")
    Observable<GuessAddAnswerModel> addGuessAnswer(@Query(value = "c") String module, @Query(value = "a") String action,
                                             @Query(value = "liveid") String liveId, @Query(value = "qid") String qId,
                                             @Query(value = "myanswer") String answer, @Query(value = "memberid") String memberId);

    /**
     * 获取用户竞猜记录
     *
     * @param memId
     * @return
     */
    @GET(value = "/MatchGuess/GetUserGuessLog")
    Observable<ArrayList<UserGuessLogModel>> getUserGuessLog(@Query(value = "memberid") String memId);
    /**
     * 绑定门店
     * @param memberId
     * @param memberName
     * @param lng
     * @param lat
     * @param shopId 门店id
     * @return
     */
    @FormUrlEncoded
    @POST(value = "lottery/bindShop")
    Observable<ShopBindModel> bindShopWithMember(@Field(value = "memberId") String memberId,
                                        @Field(value = "memberName") String memberName,
                                        @Field(value = "lng") String lng,
                                        @Field(value = "lat") String lat,
                                        @Field(value = "shopId") String shopId);

    /**
     * 根据定位绑定门店
     *
     * @param lng
     * @param lat
     * @param shopId 0的话重新定位，如果是其他直接绑定
     * @return
     */
    @FormUrlEncoded
    @POST(value = "lottery/bindShop")
    Observable<ShopBindModel> bindShop(@Field(value = "lng") String lng,
                              @Field(value = "lat") String lat,
                              @Field(value = "shopId") String shopId);

    /**
     * 获取最热和最新推荐
     *
     * @param sports   全部传空 足彩传1 竞彩传2
     * @param memberId 全部传空 当前用户ID
     * @return
     */
    @GET(value = "/Webservice/GetNewAndViewedList")
    Observable<List<BstProductInfoItem>> getNewAndViewedList(@Query(value = "productId") String sports, @Query(value = "memberName") String memberId);



    //获取SFC14最热推荐
    @GET(value = "/Webservice/GetSFC14NewAndViewedList")
    Observable<ArrayList<ProductFourteenMode>> getSfc14NewAndViewedList(@Query(value = "productId") String productId,
                                                               @Query(value = "memberName") String memberName);
    // 组合提醒
    @FormUrlEncoded
    @POST(value = "/api/product/remindTjGroup")
    Observable<PromotionDetailModel> remindTjGroup(@Field(value = "memberId") String memId,
                                          @Field(value = "type") String type, @Field(value = "groupId") String groupId);

    // 领取分享免费
    @FormUrlEncoded
    @POST(value = "/api/product/receiveTjGroup")
    Observable<PromotionDetailModel> receiveTjGroup(@Field(value = "memberId") String memId,
                                           @Field(value = "type") String type, @Field(value = "groupId") String groupId);

    /**
     * @param memberId
     * @param taskType 任务类型. 目前有1:聊天, 2分享, 3:关注, 11:大家正在看
     * @param taskId
     * @param timestamp
     * @param chatroomId 拉取红包的房间id
     * @param sign 签名
     *
     * @return
     */
    @FormUrlEncoded
    @POST(value = "/api/activity/getPrize")
    Observable<ABaseModel> getPrize(@Field(value = "memberId") String memberId,
            @Field(value = "type") String taskType,
            @Field(value = "taskId") String taskId,
            @Field(value = "timestamp") String timestamp,
            @Field(value = "chatroomId") String chatroomId,
            @Field(value = "sign") String sign);

    // 聊天任务列表
    @GET(value = "/api/activity/getTasks")
    Observable<ArrayList<ChatTaskListModel>> getChatTasks(@Query(value = "memberId") String memberId);
}
