/*
 * Gives user-centre screens one method per user endpoint: columns, purchase log, daily and weekly
 * rewards, labels, guide, coupons, welfare activities and partner info. Each method builds a fresh
 * UserColumnService on the VIP host with either the signing config or the plain header config,
 * then passes the Observable and callback to the inherited subscribe. Two methods read the current
 * user from UserManager before building the request. The others depend only on their arguments.
 */
package com.lansator.bst.api.home;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.BaseServerApi;
import com.lansator.bst.api.ApiHeaderConfig;
import com.lansator.bst.api.ApiHeaderConfig.ClaimResult;
import com.lansator.bst.api.ApiSignConfig;
import com.lansator.bst.model.account.MobileBindTipInfo;
import com.lansator.bst.model.account.UserBuyLogInfo;
import com.lansator.bst.model.guide.UserGuideLabelInfo;
import com.lansator.bst.model.home.user.HomeUserColumn;
import com.lansator.bst.model.home.user.MyCouponListInfo;
import com.lansator.bst.model.home.user.MySelectColumn;
import com.lansator.bst.model.user.UserDayRewardInfo;
import com.lansator.bst.model.user.UserGetRewardDayResult;
import com.lansator.bst.model.user.UserGiftTimesItem;
import com.lansator.bst.model.user.WelfareActListInfo;
import com.lansator.bst.model.user.partner.PartnerIndexInfo;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.product.QuickWinListInfo;
import com.lansator.sportsapp.service.UserManager;

import java.util.List;
import java.util.Map;

public class UserColumnApi extends BaseServerApi {

    /**
     * Context kept at construction and used by getMyColumns to look up the current user.
     */
    Context mContext;

    public UserColumnApi(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * getUser must return a non-null user here, since its id and member name are read before the
     * request is built. They are sent as memberId and memberName.
     */
    public void getMyColumns(ApiCallback<HomeUserColumn> callback) {
        UserColumnService service = createService(ApiUrls.vipBase, new ApiSignConfig(), UserColumnService.class);
        User user = UserManager.getInstance().getUser(mContext);
        subscribe(service.getMyColumns(user.getUserId(), user.getMemberName()), callback);
    }

    /**
     * Signed request with no parameters that returns the selectable columns.
     */
    public void getSelectColumns(ApiCallback<MySelectColumn> callback) {
        UserColumnService service = createService(ApiUrls.vipBase, new ApiSignConfig(), UserColumnService.class);
        subscribe(service.getColumns(), callback);
    }

    /**
     * Uses the plain header config and posts the three strings as form fields.
     */
    public void editColumn(String selected, String noselect, String type, ApiCallback<ClaimResult> callback) {
        UserColumnService service = createService(ApiUrls.vipBase, new ApiHeaderConfig(), UserColumnService.class);
        subscribe(service.editColumn(selected, noselect, type), callback);
    }

    /**
     * The member name comes from the current user, fetched with getContext(), not the stored
     * field. pageIndex is sent as a number and pageSize as the given string.
     */
    public void getBuyLog(int pageIndex, String pageSize, ApiCallback<UserBuyLogInfo> callback) {
        String member = UserManager.getInstance().getUser(getContext()).getMemberName();

        UserColumnService service = createService(ApiUrls.vipBase, new ApiSignConfig(), UserColumnService.class);
        subscribe(service.getBuyLog(member, pageIndex, pageSize), callback);
    }

    /**
     * 获取日成就
     *
     * @param callback
     */
    public void getDayReward(ApiCallback<UserDayRewardInfo> callback) {
        // Signed request with no parameters.
        UserColumnService service = createService(ApiUrls.vipBase, new ApiSignConfig(), UserColumnService.class);
        subscribe(service.getDayReward(), callback);
    }

    /**
     * 领取日消费成就
     *
     * @param id
     * @param callback
     */
    public void getDayConsumReward(String id, ApiCallback<UserGetRewardDayResult> callback) {
        // The id is sent as the query parameter id.
        UserColumnService service = createService(ApiUrls.vipBase, new ApiSignConfig(), UserColumnService.class);
        subscribe(service.getDayConsumReward(id), callback);
    }

    /**
     * 领取日分享成就
     *
     * @param id
     * @param callback
     */
    public void getDayShareReward(String id, ApiCallback<UserGetRewardDayResult> callback) {
        // The id is sent as the query parameter id.
        UserColumnService service = createService(ApiUrls.vipBase, new ApiSignConfig(), UserColumnService.class);
        subscribe(service.getDayShareReward(id), callback);
    }


    /**
     * 领取周消费成就
     *
     * @param id
     * @param callback
     */
    public void getWeekConsumReward(String id, ApiCallback<UserGetRewardDayResult> callback) {
        // The id is sent as the query parameter id.
        UserColumnService service = createService(ApiUrls.vipBase, new ApiSignConfig(), UserColumnService.class);
        subscribe(service.getWeekConsumReward(id), callback);
    }

    /**
     * 获取周成就
     *
     * @param callback
     */
    public void getWeekReward(ApiCallback<UserDayRewardInfo> callback) {
        // Signed request with no parameters; it returns the same model type as the daily reward
        // call.
        UserColumnService service = createService(ApiUrls.vipBase, new ApiSignConfig(), UserColumnService.class);
        subscribe(service.getWeekReward(), callback);
    }

    /**
     * 领取周分享成就
     *
     * @param id
     * @param callback
     */
    public void getWeekShareReward(String id, ApiCallback<UserGetRewardDayResult> callback) {
        // The id is sent as the query parameter id.
        UserColumnService service = createService(ApiUrls.vipBase, new ApiSignConfig(), UserColumnService.class);
        subscribe(service.getWeekShareReward(id), callback);
    }

    /**
     * 保存标签
     *
     * @param labelIds
     * @param callback
     */
    public void saveLabel(String labelIds, ApiCallback<ClaimResult> callback) {
        // Uses the plain header config, not the signing one, and sends the ids as a single query
        // string.
        UserColumnService service = createService(ApiUrls.vipBase, new ApiHeaderConfig(), UserColumnService.class);
        subscribe(service.saveLabel(labelIds), callback);
    }

    /**
     * 新手引导数据
     *
     * @param callback
     */
    public void getGuide(ApiCallback<UserGuideLabelInfo> callback) {
        // Signed request with no parameters.
        UserColumnService service = createService(ApiUrls.vipBase, new ApiSignConfig(), UserColumnService.class);
        subscribe(service.getGuide(), callback);
    }

    /**
     * 获取My页面最新数据
     *
     * @param callback
     */
    public void getMyV9(ApiCallback<HomeUserColumn> callback) {
        // Returns the same model type as getMyColumns, but sends no user fields.
        UserColumnService service = createService(ApiUrls.vipBase, new ApiSignConfig(), UserColumnService.class);
        subscribe(service.getMyV9(), callback);
    }

    /**
     * The code is sent as the query parameter promoCode.
     */
    public void exchangeCoupon(String code, ApiCallback<ClaimResult> callback) {
        UserColumnService service = createService(ApiUrls.vipBase, new ApiSignConfig(), UserColumnService.class);
        subscribe(service.exchangeCoupon(code), callback);
    }

    /**
     * Signed request with no parameters that returns a quick-win list model.
     */
    public void getGroup(ApiCallback<QuickWinListInfo> callback) {
        UserColumnService service = createService(ApiUrls.vipBase, new ApiSignConfig(), UserColumnService.class);
        subscribe(service.getGroup(), callback);
    }

    /**
     * 获取充赠累计赠送和实得次数
     *
     * @param callback
     */
    public void getGiftTimes(ApiCallback<List<UserGiftTimesItem>> callback) {
        // The reply is parsed directly into a list of items.
        UserColumnService service = createService(ApiUrls.vipBase, new ApiSignConfig(), UserColumnService.class);
        subscribe(service.getGiftTimes(), callback);
    }

    /**
     * 获取用户优惠券
     *
     * @param callback
     */
    public void getCoupons(Map<String, String> params, ApiCallback<MyCouponListInfo> callback) {
        // Every entry of the caller's map becomes a query parameter.
        UserColumnService service = createService(ApiUrls.vipBase, new ApiSignConfig(), UserColumnService.class);
        subscribe(service.getCoupons(params), callback);
    }

    /**
     * 获取绑定手机页小贴士信息
     *
     * @param callback
     */
    public void getMobileBindTip(ApiCallback<MobileBindTipInfo> callback) {
        // Signed request with no parameters.
        UserColumnService service = createService(ApiUrls.vipBase, new ApiSignConfig(), UserColumnService.class);
        subscribe(service.getMobileBindTip(), callback);
    }

    /**
     * 获取福利活动数据列表
     *
     * @param callback
     */
    public void getWelfareActivities(Map<String, String> params, ApiCallback<WelfareActListInfo> callback) {
        // Every entry of the caller's map becomes a query parameter.
        UserColumnService service = createService(ApiUrls.vipBase, new ApiSignConfig(), UserColumnService.class);
        subscribe(service.getWelfareActivities(params), callback);
    }

    /**
     * 获取合作伙伴首页信息
     *
     * @param callback
     */
    public void getPartnerIndex(ApiCallback<PartnerIndexInfo> callback) {
        // Signed request with no parameters.
        UserColumnService service = createService(ApiUrls.vipBase, new ApiSignConfig(), UserColumnService.class);
        subscribe(service.getPartnerIndex(), callback);
    }
}
