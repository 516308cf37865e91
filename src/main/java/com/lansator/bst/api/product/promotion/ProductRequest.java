/*
 * Static helpers that each build a ProductService through ApiClient.createService and pass the
 * resulting call, with the caller's ApiCallback, to ApiClient.request. Each helper picks its own
 * base URL and configuration object (ApiParamConfig, ApiHeaderConfig or ApiSignConfig), so
 * changing either one changes where and how that single request is sent. Many helpers fill in the
 * signed-in member's id or name themselves, read from UserManager or AppState, so callers pass
 * only the request-specific arguments. No service is cached, since a new one is created on every
 * call. The class keeps no mutable state, only constant codes.
 */
package com.lansator.bst.api.product.promotion;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.bst.api.ApiHeaderConfig;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.bst.api.ApiSignConfig;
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
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.Md5Utils;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.LaunchBstModel;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.attention.ExpertAttentionModel;
import com.lansator.sportsapp.model.dklive.GuessingRecordModel;
import com.lansator.sportsapp.model.home.AnalysisListItem;
import com.lansator.sportsapp.model.product.ExpertDetail;
import com.lansator.sportsapp.model.product.ProductFourteenMode;
import com.lansator.sportsapp.service.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品相关接口请求
 */
public class ProductRequest {
    /**
     * 获取产品详情
     */
    public static void getProductDetail(Context context, String productId, ApiCallback<NewBstProductDetail> callback) {
        // Builds a new ProductService against vipBase, and the current user id from AppState is
        // added as the second argument.
        ProductService productService = ApiClient.createService(context, ApiUrls.vipBase, new ApiParamConfig(), ProductService.class);
        ApiClient.request(context, productService.getProductDetail(productId, AppState.getCurrentUserId()), callback);
    }

    /**
     * 获取产品详情
     */
    public static void getBstProductDetail(Context context, String productId, ApiCallback<NewBstProductDetail> callback) {
        // Issues the same service call, with the same base URL and config, as getProductDetail.
        ProductService productService = ApiClient.createService(context, ApiUrls.vipBase, new ApiParamConfig(), ProductService.class);
        ApiClient.request(context, productService.getProductDetail(productId, AppState.getCurrentUserId()), callback);
    }


    /**
     * 获取产品list详情
     */
    public static void getProductInfoList(Context context, String msgIds, ApiCallback<List<BstProductInfoItem>> callback) {
        ProductService productService = ApiClient.createService(context, ApiUrls.apiSiteBase, new ApiParamConfig(), ProductService.class);
        // When no user is signed in, AppState.currentUser is null and an empty string is sent in
        // place of the member name, so the request still goes out.
        ApiClient.request(context, productService.getNewAndViewedList(msgIds, AppState.currentUser == null ? "" : AppState.currentUser.getMemberName()), callback);
    }

    /**
     * 获取14胜负产品列表
     */
    public static void getFourteenModeProducts(Context context, String msgIds, ApiCallback<ArrayList<ProductFourteenMode>> callback) {
        ProductService productService = ApiClient.createService(context, ApiUrls.apiSiteBase, new ApiParamConfig(), ProductService.class);
        // Uses the same signed-out fallback as getProductInfoList: an empty member name is sent
        // when AppState.currentUser is null.
        ApiClient.request(context, productService.getSfc14NewAndViewedList(msgIds, AppState.currentUser == null ? "" : AppState.currentUser.getMemberName()), callback);
    }

    /**
     * 提醒
     */
    public static void postProductAction(Context context, String productId, String attention, ApiCallback<ABaseModel> callback) {
        ProductService productService = ApiClient.createService(context, ApiUrls.vipBase, new ApiParamConfig(), ProductService.class);
        // productId and attention are passed through unchanged. postProductStatus sends the same
        // two arguments to the attention call instead of remind.
        ApiClient.request(context, productService.remind(productId, attention), callback);
    }

    /**
     * 关注
     */
    public static void postProductStatus(Context context, String productId, String attention, ApiCallback<ABaseModel> callback) {
        ProductService productService = ApiClient.createService(context, ApiUrls.vipBase, new ApiParamConfig(), ProductService.class);
        ApiClient.request(context, productService.attention(productId, attention), callback);
    }

    /**
     * 获取单产品列表
     */
    public static void getProductList(Context context, String sports, ApiCallback<ProductListModel> callback) {
        ProductService productService = ApiClient.createService(context, ApiUrls.vipBase, new ApiParamConfig(), ProductService.class);
        ApiClient.request(context, productService.getProductListByType(sports), callback);
    }

    /**
     * 获取单产品列表
     */
    public static void getProductListByType(Context context, String sports, int pageIndex, ApiCallback<ProductListTypeModel> callback) {
        // Unlike the AppState-based helpers above, this one takes the member name from
        // UserManager.getUser(context) and uses ApiHeaderConfig instead of ApiParamConfig.
        ApiClient.request(context,
                ApiClient.createService(context, ApiUrls.vipBase, new ApiHeaderConfig(), ProductService.class).getMessageList(sports, pageIndex, UserManager.getInstance().getUser(context).getMemberName()),
                callback);
    }

    /**
     * 获取会员的产品列表
     */
    public static void getProductListForMember(Context context, String memberName, ApiCallback<ProductListTypeModel> callback) {
        // memberName is the member whose list is fetched, and the signed-in member's name from
        // UserManager is sent alongside it as a second value.
        ApiClient.request(context,
                ApiClient.createService(context, ApiUrls.vipBase, new ApiHeaderConfig(), ProductService.class).getProductListWithMember(memberName, UserManager.getInstance().getUser(context).getMemberName()),
                callback);
    }

    /**
     * Delegates to getProductListByTypeAndSort with sports in the kind position, a sort of
     * TYPE_DEFAULT (0) and an empty filter string.
     */
    public static void getProductListByTypeDefault(Context context, String sports, int pageIndex, ApiCallback<ProductListTypeModel> callback) {
        getProductListByTypeAndSort(context, sports, pageIndex, TYPE_DEFAULT, "", callback);
    }


    /**
     * TYPE_DEFAULT and TYPE_ZERO share the value 0, so a comparison against one also matches the
     * other.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_NINE = 9;
    public static final int TYPE_TEN = 10;
    public static final int TYPE_ELEVEN = 11;

    /**
     * Sort codes are strings and are sent as given. SORT_EMPTY and the three EMPTY_STRING
     * constants all hold the empty string.
     */
    public static final String SORT_ZERO = "0";
    public static final String SORT_THREE = "3";
    public static final String SORT_FOUR = "4";
    public static final String SORT_FIVE = "5";
    public static final String SORT_TWO = "2";
    public static final String SORT_EMPTY = "";
    public static final String EMPTY_STRING_ONE = "";
    public static final String EMPTY_STRING_TWO = "";
    public static final String EMPTY_STRING_THREE = "";

    /**
     * KIND_ALL and KIND_ZERO both hold "0", so a request built from either one is identical.
     */
    public static final String KIND_ZERO = "0";
    public static final String KIND_ONE = "1";
    public static final String KIND_TWO = "2";
    public static final String KIND_THREE = "3";
    public static final String KIND_FOUR = "4";
    public static final String KIND_FIVE = "5";
    public static final String KIND_SIX = "6";
    public static final String KIND_SEVEN = "7";
    public static final String KIND_THIRTEEN = "13";
    public static final String KIND_ALL = "0";

    /**
     * 按类型、排序和筛选条件获取单产品列表
     */
    public static void getProductListByTypeAndSort(Context context, String kind, int type, int sort, String filter, ApiCallback<ProductListTypeModel> callback) {
        // All four filter values go straight to getProductListByFilter. kind is a String while
        // type and sort are ints, so the String constants above fit kind and the int constants fit
        // type and sort.
        ProductService productService = ApiClient.createService(context, ApiUrls.vipBase, new ApiHeaderConfig(), ProductService.class);
        ApiClient.request(context, productService.getProductListByFilter(kind, type, sort, filter), callback);
    }

    /**
     * 获取竞猜题
     */
    public static void getCompeteGuess(Context context, String product_id, ApiCallback<CoompeteGuessModel> callback) {
        // The fixed strings "Lives" and "matchquestion" are placed before the product id and
        // member id. getGuessingRecord uses the same pair with a question value instead.
        ApiClient.request(context, ApiClient.createService(context, ApiUrls.liveApiBase, new ApiParamConfig(), ProductService.class).getCompeteGuess("Lives", "matchquestion", product_id, UserManager.getInstance().getUser(context).getMemberId()), callback);
    }

    /**
     * 提交答案
     */
    public static void addGuessAnswer(Context context, String product_id, String answer_ids, String point, ApiCallback<GuessAddAnswerModel> callback) {
        // Uses the same fixed "Lives" prefix as getCompeteGuess but with "addanswer", and goes
        // through ApiHeaderConfig. point is passed as a String.
        ApiClient.request(context, ApiClient.createService(context, ApiUrls.liveApiBase, new ApiHeaderConfig(), ProductService.class).addGuessAnswer("Lives", "addanswer", product_id, answer_ids, point, UserManager.getInstance().getUser(context).getMemberId()), callback);
    }

    /**
     * 获取比赛列表
     */
    public static void getLaunchBstList(Context context, String league, ApiCallback<ArrayList<LaunchBstModel>> callback) {
        // No member data is sent; the league is paired with the fixed value "-1".
        ApiClient.request(context, ApiClient.createService(context, ApiUrls.appBase, new ApiParamConfig(), ProductService.class).getQwMatchListByLeague(league, "-1"), callback);
    }

    /**
     * 获取任务列表
     */
    public static void getChatTaskList(Context context, ApiCallback<ArrayList<ChatTaskListModel>> callback) {
        ApiClient.request(context, ApiClient.createService(context, ApiUrls.vipBase, new ApiHeaderConfig(), ProductService.class).getChatTasks(UserManager.getInstance().getUser(context).getMemberId()), callback);
    }

    /**
     * 获取用户竞猜列表
     */
    public static void getGuessUser(Context context, String memberId, ApiCallback<GuessGroup> callback) {
        // memberId names the member whose guesses are listed, and the signed-in member's id from
        // UserManager is sent as a separate argument.
        ApiClient.request(context, ApiClient.createService(context, ApiUrls.apiSiteBase, new ApiHeaderConfig(), ProductService.class).getMatchGuess(memberId, UserManager.getInstance().getUser(context).getMemberId()), callback);
    }

    /**
     * 提交带签名的请求
     */
    public static void submitSignedRequest(Context context, String memberId, String taskCode, String sign, ApiCallback<ABaseModel> callback) {

        // The signature depends on the exact order of concatenation below. Reordering any part
        // changes the MD5 hash, which then no longer matches the values sent alongside it.
        ProductService productService = ApiClient.createService(context, ApiUrls.vipBase, new ApiHeaderConfig(), ProductService.class);

        // The same timestamp is both hashed and sent, so it is read from the clock once; a second
        // read could make the two differ.
        long timestamp = System.currentTimeMillis();
        String currentUserId = UserManager.getInstance().getUser(context).getMemberId();
        // Joins the literal prefix, current user id, memberId, sign, taskCode and timestamp with
        // no separators. For ids "7" and "9", sign "s", code "t" and timestamp 1000, the input is
        // SIGN_SALT79st1000.
        String signatureOrigin = "SIGN_SALT" + currentUserId + memberId + sign + taskCode + timestamp + "";
        // md5Hex turns that string into the hash, which is passed as the last argument of
        // getPrize.
        String signature = Md5Utils.md5Hex(signatureOrigin);
        // timestamp + "" gives the long's decimal text, the same form used inside the signature.
        ApiClient.request(context, productService.getPrize(currentUserId, memberId, taskCode, timestamp + "", sign, signature), callback);
    }

    /**
     * 获取互动竞猜记录
     */
    public static void getGuessingRecord(Context context, String question, ApiCallback<GuessingRecordModel> callback) {
        ApiClient.request(context, ApiClient.createService(context, ApiUrls.liveApiBase, new ApiParamConfig(), ProductService.class).getGuessingRecord("Lives", "matchquestion", question, UserManager.getInstance().getUser(context).getMemberId()), callback);
    }

    /**
     * 获取用户竞猜日志
     */
    public static void getUserGuessLog(Context context, ApiCallback<ArrayList<UserGuessLogModel>> callback) {
        ApiClient.request(context, ApiClient.createService(context, ApiUrls.liveApiBase, new ApiParamConfig(), ProductService.class).getUserGuessLog(UserManager.getInstance().getUser(context).getMemberId()), callback);
    }

    /**
     * 获取分组详情页
     */
    public static void getGroupDetail(Context context, String productId, ApiCallback<GroupDetailModel> callback) {
        ApiClient.request(context, ApiClient.createService(context, ApiUrls.vipBase, new ApiHeaderConfig(), ProductService.class).getGroupDetail(productId, UserManager.getInstance().getUser(context).getMemberName()), callback);
    }

    /**
     * 主推任务领取
     *
     * @param groupId  标签组id
     * @param taskCode 任务标识
     */
    public static void joinPromotion(Context context, String groupId, String taskCode, ApiCallback<PromotionDetailModel> callback) {
        // The member id comes from UserManager. receiveTjGroup takes member id, then task code,
        // then group id, which is not the same order as this method's own groupId-then-taskCode
        // parameters.
        ApiClient.request(context, ApiClient.createService(context, ApiUrls.vipBase, new ApiHeaderConfig(), ProductService.class).receiveTjGroup(UserManager.getInstance().getUser(context).getMemberId(), taskCode, groupId), callback);
    }

    /**
     * 主推任务提醒
     *
     * @param groupId  标签组id
     * @param taskCode 任务标识
     */
    public static void receivePromotion(Context context, String groupId, String taskCode, ApiCallback<PromotionDetailModel> callback) {
        // Mirrors joinPromotion with identical arguments but calls remindTjGroup instead.
        ApiClient.request(context, ApiClient.createService(context, ApiUrls.vipBase, new ApiHeaderConfig(), ProductService.class).remindTjGroup(UserManager.getInstance().getUser(context).getMemberId(), taskCode, groupId), callback);
    }

    /**
     * 获取专家列表
     */
    public static void getLogicians(Context context, ApiCallback<LogiciansModel> callback) {
        ApiClient.request(context, ApiClient.createService(context, ApiUrls.vipBase, new ApiHeaderConfig(), ProductService.class).getExpertAppoint(), callback);
    }

    /**
     * 店铺绑定
     */
    public static void bindShop(Context context, String expertId, String sign, String expertName, ApiCallback<ShopBindModel> callback) {
        // The only helper here that uses apiPhpBase.
        ProductService productApi = ApiClient.createService(context, ApiUrls.apiPhpBase, new ApiParamConfig(), ProductService.class);
        // The user is read once, so the id and name sent together come from the same User object.
        User user = UserManager.getInstance().getUser(context);
        ApiClient.request(context, productApi.bindShopWithMember(user.getMemberId(), user.getMemberName(), expertId, sign, expertName), callback);
    }

    /**
     * 我的关注
     */
    public static void getExpertAttention(Context context, ApiCallback<ExpertAttentionModel> callback) {
        // The fixed values 1 and 20 are sent after the member id on every call, and callers have
        // no way to pass other values.
        ApiClient.request(context, ApiClient.createService(context, ApiUrls.apiSiteBase, new ApiParamConfig(), ProductService.class).getMyAttentionList(UserManager.getInstance().getUser(context).getMemberId(), 1, 20), callback);
    }

    /**
     * 获取对战分析列表
     */
    public static void getAnalysisList(Context context, int index, ApiCallback<ArrayList<AnalysisListItem>> callback) {
        // index is the only argument sent. This helper and the ones after it use ApiSignConfig.
        ApiClient.request(context, ApiClient.createService(context, ApiUrls.vipBase, new ApiSignConfig(), ProductService.class).getTjMatchList(index), callback);
    }

    /**
     * 获取我的产品
     */
    public static void getMyProductList(Context context, int index, ApiCallback<MyProductModel> callback) {
        String memberName = UserManager.getInstance().getUser(context).getMemberName();
        // Sends the signed-in member's name together with the index.
        ApiClient.request(context, ApiClient.createService(context, ApiUrls.vipBase, new ApiSignConfig(), ProductService.class).getMyProduct(memberName, index), callback);
    }

    /**
     * 获取专家详情
     */
    public static void getExpertDetail(Context context, String expertId, ApiCallback<ExpertDetail> callback) {
        // Sends only expertId, with no member data.
        ApiClient.request(context, ApiClient.createService(context, ApiUrls.vipBase, new ApiSignConfig(), ProductService.class).getExpertDetailV8(expertId), callback);
    }

    /**
     * 分组详细
     */
    public static void getGroupDetailForUser(Context context, String id, ApiCallback<GroupDetail> callback) {
        String memberName = UserManager.getInstance().getUser(context).getMemberName();
        // Sends id together with the signed-in member's name.
        ApiClient.request(context, ApiClient.createService(context, ApiUrls.vipBase, new ApiSignConfig(), ProductService.class).getGroupInfo(id, memberName), callback);
    }
}
