/*
 * Retrofit interface for the signed invite endpoints used by InviteHelper, each taking the
 * timestamp and sign computed by the caller. Every path starts with a slash, so Retrofit resolves
 * it from the host root and drops any path segment in the base URL.
 */
package com.lansator.bst.api.share;

import com.lansator.bst.model.share.CodeVerifyModel;
import com.lansator.bst.model.share.InviteInfoModel;
import com.lansator.bst.model.share.ShareTjModel;
import com.lansator.sportsapp.model.ABaseModel;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface InviteService {
    //获取邀请信息
    @GET("/api/invite/getInviteInfo")
    Observable<InviteInfoModel> getInviteInfo(@Query("timestamp") String timestamp, @Query("sign") String sign);

    //邀请码校验
    @FormUrlEncoded
    @POST("/api/invite/codeVerify")
    Observable<CodeVerifyModel> codeVerify(@Field("code") String code, @Field("timestamp") String timestamp, @Field("sign") String sign);

    //记录分享给好友的推荐记录
    @FormUrlEncoded
    @POST("/api/invite/shareTj")
    Observable<ABaseModel> shareTj(@Field("msgId") String msgId, @Field("type") int type, @Field("timestamp") String timestamp, @Field("sign") String sign);

    //记录被邀请用户,并生成邀请关系
    @FormUrlEncoded
    @POST("/api/invite/pushShare")
    Observable<ABaseModel> pushShare(@Field("inviterId") String inviterId, @Field("nickName") String nickName, @Field("timestamp") String timestamp, @Field("sign") String sign);

    //获取我的推荐统计
    @GET("/api/invite/getShareTj")
    Observable<ShareTjModel> getShareTj(@Query("timestamp") String timestamp, @Query("sign") String sign);
}
