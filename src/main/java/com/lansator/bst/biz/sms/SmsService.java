/*
 * Retrofit endpoint definitions returning RxJava Observables: a form POST that sets a member's
 * mobile, a GET that requests a verification code, and a form POST that receives a product. Each
 * path starts with a slash, so Retrofit resolves it against the host root and drops any path in
 * the base URL.
 */
package com.lansator.bst.biz.sms;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.Update;
import com.lansator.sportsapp.model.usercenter.UpdateUser;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Package: com.lansator.bst.biz.sms
 * ClassName: SmsService
 */

public interface SmsService {
    @FormUrlEncoded
    @POST("/Account/UpdateUserInfo")
    Observable<UpdateUser> updateUserInfo(@Field("mobile") String mobile,@Field("memberId") String memberId);

    /**
     * The number travels as a URL query parameter, unlike the form-encoded fields of the two
     * POSTs.
     */
    @GET("/MobileVerify/GetVerifyCode")
    Observable<Update> getVerifyCode(@Query("mobile") String code,@Query("way") String way,@Query("verifyType") String verifyType,@Query("key") String key);

    @FormUrlEncoded
    @POST("/api/product/receive")
    Observable<ABaseModel> receiveProduct(@Field("productId") String productId,@Field("type") String type);
}
