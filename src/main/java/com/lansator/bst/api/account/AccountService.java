/*
 * Retrofit interface whose relative paths resolve against the base URL passed to
 * ApiClient.createService: apiSiteBase for the Account/ and MobileVerify/ paths, and vipBase for
 * the lower-case api/ paths. GET methods put the parameter map in the query string; POST methods
 * with FormUrlEncoded send it as form fields. Each call returns an RxJava Observable of the parsed
 * model, which ApiClient.request runs and delivers.
 */
package com.lansator.bst.api.account;

import com.lansator.bst.model.account.NewUserInfo;
import com.lansator.bst.model.account.RegisterVerifyCode;
import com.lansator.bst.model.account.UpdateUserInfoResult;
import com.lansator.bst.model.common.UploadImageInfo;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.usercenter.OverageRecord;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 账户相关Service
 */
public interface AccountService {

    /**
     * All map entries become query parameters, e.g. ?mobile=...&verifyType=1.
     */
    @GET("MobileVerify/GetVerifyCode")
    Observable<RegisterVerifyCode> getVerifyCode(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Account/Login")
    Observable<LoginResult> login(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Account/LoginThirdBind")
    Observable<LoginResult> loginThirdBind(@FieldMap Map<String, Object> params);

    @GET("Account/GetAccountInfo")
    Observable<User.UserInfo> getAccountInfo(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Account/Register")
    Observable<LoginResult> register(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Account/CheckAndBindMobile")
    Observable<LoginResult> checkAndBindMobile(@FieldMap Map<String, Object> params);

    /**
     * AccountApi.loginThirdParty posts its encrypted info map here.
     */
    @FormUrlEncoded
    @POST("Account/RegisterMobile")
    Observable<LoginResult> registerMobile(@FieldMap Map<String, Object> params);

    /**
     * Called by updateProfileIcon with mobile, icon and code.
     */
    @FormUrlEncoded
    @POST("Account/UpdateUserInfo")
    Observable<LoginResult> updateUserInfo(@FieldMap Map<String, Object> params);

    /**
     * Called against vipBase with a timestamp and MD5 sign; it returns UpdateUserInfoResult
     * instead of LoginResult.
     */
    @FormUrlEncoded
    @POST("api/account/updateUserInfo")
    Observable<UpdateUserInfoResult> updateUserInfoSecure(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Account/UpdateUserInfoV5")
    Observable<LoginResult> updateUserInfoV5(@FieldMap Map<String, Object> params);

    /**
     * The part name embeds a quote and filename so the Content-Disposition header names the file
     * image.jpg for every upload; other metadata goes in the query map.
     */
    @Multipart
    @POST("imgserver/UploadImg")
    Observable<UploadImageInfo> uploadImageMapped(@QueryMap Map<String, Object> params, @Part("Filedata\";filename=\"image.jpg") RequestBody image);

    /**
     * The image's extension, type names, size and upload type travel as query parameters, and the
     * bytes go in the single multipart part.
     */
    @Multipart
    @POST("imgserver/UploadImg")
    Observable<UploadImageInfo> uploadImage(@Query("ext") String extName,
                                   @Query("fileTypeName") String fileTypeName,
                                   @Query("miniType") String miniType,
                                   @Query("width") int imgWidth,
                                   @Query("height") int imgHeight,
                                   @Query("fileUploadType") String fileUploadType,
                                   @Part("Filedata\";filename=\"image.jpg") RequestBody image);

    @FormUrlEncoded
    @POST("UserCenter/GetOverageRecord")
    Observable<OverageRecord> getOverageRecord(@FieldMap Map<String, Object> params);

    /**
     * Query map holding memberId, timestamp and sign, built by AccountApi.getUserInfo.
     */
    @GET("api/account/getUserInfo")
    Observable<NewUserInfo> getUserInfo(@QueryMap Map<String, Object> paramMap);

    /**
     * Each value is a separate form field; timestamp and sign must come from the same call in
     * AccountApi.updatePassword so the sign matches.
     */
    @FormUrlEncoded
    @POST("api/account/updatePwd")
    Observable<BaseModel> updatePassword(@Field("memberId") String memberId, @Field("oldPwd") String oldPwd,
            @Field("newPwd") String newPwd,
            @Field("timestamp") String timestamp, @Field("sign") String sign);
}
