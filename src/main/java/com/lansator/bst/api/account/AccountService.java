package com.lansator.bst.api.account;

import com.lansator.bst.model.account.NewUserInfo;
import com.lansator.bst.model.account.RegisterVerifyCode;
import com.lansator.bst.model.account.UpdateUserInfoResult;
import com.lansator.bst.model.common.UploadImageInfo;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.LoginResult;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.usercenter.OverageRecord;

import io.reactivex.y;

import java.util.Map;

import okhttp3.ad;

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

    @GET("MobileVerify/GetVerifyCode")
    y<RegisterVerifyCode> getVerifyCode(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Account/Login")
    y<LoginResult> login(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Account/LoginThirdBind")
    y<LoginResult> loginThirdBind(@FieldMap Map<String, Object> params);

    @GET("Account/GetAccountInfo")
    y<User.UserInfo> getAccountInfo(@QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Account/Register")
    y<LoginResult> register(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Account/CheckAndBindMobile")
    y<LoginResult> checkAndBindMobile(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Account/RegisterMobile")
    y<LoginResult> registerMobile(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Account/UpdateUserInfo")
    y<LoginResult> updateUserInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("api/account/updateUserInfo")
    y<UpdateUserInfoResult> updateUserInfoSecure(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Account/UpdateUserInfoV5")
    y<LoginResult> updateUserInfoV5(@FieldMap Map<String, Object> params);

    @Multipart
    @POST("imgserver/UploadImg")
    y<UploadImageInfo> uploadImageMapped(@QueryMap Map<String, Object> params, @Part("Filedata\";filename=\"image.jpg") ad image);

    @Multipart
    @POST("imgserver/UploadImg")
    y<UploadImageInfo> uploadImage(@Query("ext") String extName,
                                   @Query("fileTypeName") String fileTypeName,
                                   @Query("miniType") String miniType,
                                   @Query("width") int imgWidth,
                                   @Query("height") int imgHeight,
                                   @Query("fileUploadType") String fileUploadType,
                                   @Part("Filedata\";filename=\"image.jpg") ad image);

    @FormUrlEncoded
    @POST("UserCenter/GetOverageRecord")
    y<OverageRecord> getOverageRecord(@FieldMap Map<String, Object> params);

    @GET("api/account/getUserInfo")
    y<NewUserInfo> getUserInfo(@QueryMap Map<String, Object> paramMap);

    @FormUrlEncoded
    @POST("api/account/updatePwd")
    y<BaseModel> updatePassword(@Field("memberId") String memberId, @Field("oldPwd") String oldPwd,
            @Field("newPwd") String newPwd,
            @Field("timestamp") String timestamp, @Field("sign") String sign);
}
