/*
 * Declares the account endpoints as Retrofit calls that return RxJava Observables, which
 * AccountApi builds against ApiUrls.apiSiteBase. GET methods send their arguments as query
 * parameters, and POST methods are form-encoded and send each argument as a named field; callers
 * bind values by parameter position.
 */
package com.lansator.bst.api.product.account;

import com.lansator.sportsapp.model.BstPayResult;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.Update;
import com.lansator.sportsapp.model.product.PackWinModel;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * These paths have no leading slash, so Retrofit resolves them under the base URL's own path
 * rather than at the host root.
 */
public interface AccountService {

    /**
     * 获取订阅分析信息
     *
     * @param groupId
     * @param memberId
     * @return
     */
    @GET("TjGroup/GetGroupDetail")
    Observable<PackWinModel> getGroupDetail( @Query("groupId") String groupId, @Query("memberId") String memberId);

    /**
     * 发送修改手机验证码
     *
     * @param mobile     手机号
     * @param way        短信天地
     * @param verifyType 目前传1, 让api拼接“驻球宝（爆冷神探）”字样
     * @return
     */
    @GET("MobileVerify/GetVerifyCode")
    Observable<Update> getVerifyCode(@Query("mobile") String mobile, @Query("way") String way, @Query("verifyType") String verifyType,@Query("key") String key);

    /**
     * @param mobile 手机号
     * @param code   验证码
     * @return
     */
    @FormUrlEncoded
    @POST("Account/UpdateUserInfo")
    Observable<LoginResult> updateUserInfo(@Field("mobile") String mobile, @Field("source") String source,
                                  @Field("serial") String serial, @Field("cer") String cer,
                                  @Field("memberId") String memberId, @Field("icon") String icon,
                                  @Field("code") String code, @Field("packageChanel") String packageChanel,
                                  @Field("version") String version, @Field("app") String app,
                                  @Field("device") String device, @Field("versionCode") String versionCode,
                                  @Field("versionName") String versionName, @Field("lang") String lang);


    /**
     * The caller must compute sign from groupId, memberId and timestamp, as AccountApi.buyTjGroup
     * does. The serial field is spelled Serial here and serial in updateUserInfo, and field names
     * are sent exactly as written.
     */
    @FormUrlEncoded
    @POST("TjGroup/BuyTjGroup")
    Observable<BstPayResult> buyTjGroup(@Field("groupId") String groupId, @Field("memberId") String memberId,
                               @Field("timestamp") String timestamp, @Field("sign") String sign,
                               @Field("memberName") String memberName,
                               @Field("cer") String cer, @Field("nodeId") String nodeId,
                               @Field("way") String way, @Field("version") String version,
                               @Field("Serial") String serial, @Field("pids") String pids);
}
