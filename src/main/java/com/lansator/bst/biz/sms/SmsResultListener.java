/*
 * Callback contract for SmsSender: one method per request type, each given a success flag, the
 * response's error text and the parsed body.
 */
package com.lansator.bst.biz.sms;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.Update;
import com.lansator.sportsapp.model.usercenter.UpdateUser;

/**
 *
 * 短信发送结果监听器
 */
public interface SmsResultListener {
    void onVerifyCodeSent(boolean success, String text, Update data);
    void onMobileUpdated(boolean success, String text, UpdateUser data);
    void onProductReceived(boolean success, String text, ABaseModel data);
}
