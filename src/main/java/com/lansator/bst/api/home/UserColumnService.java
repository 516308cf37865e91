/*
 * Declares the Retrofit endpoints behind the user column API. Each method returns an Observable of
 * the parsed reply. Reads use GET with query parameters, and editColumn is the one form POST.
 */
package com.lansator.bst.api.home;

import com.lansator.bst.api.ApiHeaderConfig.ClaimResult;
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
import com.lansator.sportsapp.model.product.QuickWinListInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Every path here is relative, so it is appended to the base URL the service was built with,
 * including any path that URL carries.
 */
public interface UserColumnService {

    /**
     * 获取首页的列表数据
     *
     * @param memberId
     * @param memberName
     */
    @GET(value = "api/user/getMyColumns")
    Observable<HomeUserColumn> getMyColumns(@Query(value = "memberId") String memberId,
                                   @Query(value = "memberName") String memberName);

    /**
     * No parameters; the reply lists the columns a user can choose.
     */
    @GET(value = "api/user/getColumns")
    Observable<MySelectColumn> getColumns();

    /**
     * The form encoding is needed for the Field parameters; selected and noselect are sent as
     * given.
     */
    @FormUrlEncoded
    @POST(value = "api/user/editColumn")
    Observable<ClaimResult> editColumn(@Field(value = "selected") String selected,
                              @Field(value = "noselect") String noselect,
                              @Field(value = "type") String type);

    /**
     * @param member    用户名
     * @param pageIndex 页码
     * @param pageSize  页面大小
     * @return
     */
    @GET(value = "api/user/getUserBuyLog")
    Observable<UserBuyLogInfo> getBuyLog(@Query(value = "memberName") String member,
                                @Query(value = "pageIndex") int pageIndex,
                                @Query(value = "pageSize") String pageSize);

    /**
     * 获取日成就
     *
     */
    @GET(value = "api/user/getDayReward")
    Observable<UserDayRewardInfo> getDayReward();

    /**
     * 领取日消费成就
     *
     * @param awId
     */
    @GET(value = "api/user/getDayConsumReward")
    Observable<UserGetRewardDayResult> getDayConsumReward(@Query(value = "id") String awId);

    /**
     * 领取日分享成就
     *
     * @param awId
     */
    @GET(value = "api/user/getDayShareReward")
    Observable<UserGetRewardDayResult> getDayShareReward(@Query(value = "id") String awId);


    /**
     * 领取周消费成就
     *
     * @param awId
     */
    @GET(value = "api/user/getWeekConsumReward")
    Observable<UserGetRewardDayResult> getWeekConsumReward(@Query(value = "id") String awId);

    /**
     * 获取周成就
     *
     */
    @GET(value = "api/user/getWeekReward")
    Observable<UserDayRewardInfo> getWeekReward();

    /**
     * 领取周分享成就
     *
     * @param awId
     */
    @GET(value = "api/user/getWeekShareReward")
    Observable<UserGetRewardDayResult> getWeekShareReward(@Query(value = "id") String awId);

    /**
     * 保存标签
     *
     * @param labelIds
     */
    @GET(value = "api/index/saveLabel")
    Observable<ClaimResult> saveLabel(@Query(value = "labelIds") String labelIds);

    /**
     * 新手引导数据
     *
     */
    @GET(value = "api/index/getGuide")
    Observable<UserGuideLabelInfo> getGuide();

    /**
     * 获取My页面最新数据
     *
     */
    @GET(value = "api/user/getMyV9")
    Observable<HomeUserColumn> getMyV9();

    /**
     * Fields declared in an interface are implicitly public static final constants.
     */
    String EMPTY_TYPE = "";
    String TYPE_SECOND = "2";

    /**
     * The Java parameter name differs from the wire name; the server receives promoCode.
     */
    @GET(value = "api/share/exchangeCashCoupons")
    Observable<ClaimResult> exchangeCoupon(@Query(value = "promoCode") String code);

    /**
     * No parameters; the reply is parsed as a quick-win list.
     */
    @GET(value = "api/group/getMyGroup")
    Observable<QuickWinListInfo> getGroup();

    /**
     * 获取充赠累计赠送和实得次数
     *
     */
    @GET(value = "api/user/getGiftTimes")
    Observable<List<UserGiftTimesItem>> getGiftTimes();

    /**
     * 获取用户优惠券
     *
     */
    @GET(value = "api/user/getMyCoupon")
    Observable<MyCouponListInfo> getCoupons(@QueryMap Map<String, String> params);

    /**
     * 获取绑定手机页小贴士信息
     *
     */
    @GET(value = "api/user/getMobileBindTip")
    Observable<MobileBindTipInfo> getMobileBindTip();

    /**
     * 获取福利活动数据列表
     *
     */
    @GET(value = "api/activity/getWelfareActivity")
    Observable<WelfareActListInfo> getWelfareActivities(@QueryMap Map<String, String> params);

    /**
     * 获取合作伙伴首页信息
     *
     */
    @GET(value = "api/partner/getIndex")
    Observable<PartnerIndexInfo> getPartnerIndex();
}
