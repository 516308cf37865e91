/*
 * Turns SmsApi's ApiCallback responses into SmsResultListener calls. Each method starts one
 * request and, when the ApiRequestResponse2 arrives, works out a success flag and passes it to the
 * matching listener method with the error message and the response data. The listener is held by
 * the anonymous callback, so it stays referenced until the request finishes.
 */
package com.lansator.bst.biz.sms;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.Update;
import com.lansator.sportsapp.model.usercenter.UpdateUser;

/**
 * Package: com.lansator.bst.biz.sms
 * ClassName: SmsSender
 * 短信发送者
 */
public class SmsSender {
    /**
     * 发送验证码
     * @param context
     * @param listener
     * @param code 手机号
     */
    public void checkUpdate(Context context,final SmsResultListener listener, String code){
        SmsApi.checkUpdate(context, code, new ApiCallback<Update>() {
            @Override
            public void onResult(ApiRequestResponse2<Update> response) {
                // Success means no exception and a non-null body; a reply carrying an error code
                // still counts as success, so the listener must check the code itself.
                boolean success = !response.hasException()&&response.getData()!=null;
                String message = response.getErrorMessage();
                listener.onVerifyCodeSent(success,message,response.getData());
            }
        });
    }

    /**
     * 更新用户手机
     * @param context
     * @param listener
     * @param mobile 用户手机
     */
    public void updateMobile(Context context,final SmsResultListener listener, String mobile){
        SmsApi.updateUserMobile(context, mobile, new ApiCallback<UpdateUser>() {
            @Override
            public void onResult(ApiRequestResponse2<UpdateUser> response) {
                // Same rule as checkUpdate: no exception and a body present.
                boolean success = !response.hasException()&&response.getData()!=null;
                String message = response.getErrorMessage();
                listener.onMobileUpdated(success,message,response.getData());
            }
        });
    }

    /**
     * 接收产品
     * @param context
     * @param listener
     * @param productId 产品id
     * @param smsType 短信类型
     */
    public void receiveProduct(Context context, final SmsResultListener listener, String productId, String smsType){
        SmsApi.receiveProduct(context, productId,smsType, new ApiCallback<ABaseModel>() {
            @Override
            public void onResult(ApiRequestResponse2<ABaseModel> response) {
                String message = response.getErrorMessage();
                // Unlike the other two methods, success here does not check the body, so a
                // listener can get true with null data.
                listener.onProductReceived(!response.hasException(),message,response.getData());
            }
        });
    }
}
