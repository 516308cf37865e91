/*
 * Static wrappers around SmsService. Each call builds a Retrofit service through
 * ApiClient.createService with a new ApiParamConfig, gets an RxJava Observable for one endpoint,
 * and passes it to ApiClient.request with the caller's callback. The verification code and mobile
 * update calls use ApiUrls.apiSiteBase, and product receipt uses ApiUrls.vipBase.
 */
package com.lansator.bst.biz.sms;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.Update;
import com.lansator.sportsapp.model.usercenter.UpdateUser;

import io.reactivex.Observable;

/**
 * Package: com.lansator.bst.biz.sms
 * ClassName: SmsApi
 */

public class SmsApi {
    public static void checkUpdate(Context context,String verifyCode,ApiCallback<Update> callback){
        ApiParamConfig paramConfig = new ApiParamConfig();
        SmsService service = ApiClient.createService(context, ApiUrls.apiSiteBase,paramConfig, SmsService.class);
        // verifyCode is sent as the mobile query parameter; way, verifyType and key are fixed to
        // bst, 1 and 1.
        Observable<Update> result = service.getVerifyCode(verifyCode,"bst","1","1");
        ApiClient.request(context, result, callback);
    }

    public static void updateUserMobile(Context context, String mobile, ApiCallback<UpdateUser> callback){
        ApiParamConfig paramConfig = new ApiParamConfig();
        SmsService service = ApiClient.createService(context, ApiUrls.apiSiteBase,paramConfig,SmsService.class);
        // memberId is read from AppState.getCurrentUserId when the call is made and sent as text.
        Observable<UpdateUser> result = service.updateUserInfo(mobile,String.valueOf(AppState.getCurrentUserId()));
        ApiClient.request(context, result, callback);
    }

    public static void receiveProduct(Context context, String productId,String smsType,ApiCallback<ABaseModel> callback){
        ApiParamConfig paramConfig = new ApiParamConfig();
        // A new service is built on each call; nothing is cached between requests.
        SmsService service = ApiClient.createService(context, ApiUrls.vipBase,paramConfig,SmsService.class);
        Observable<ABaseModel> result = service.receiveProduct(productId,smsType);
        ApiClient.request(context, result, callback);
    }
}
