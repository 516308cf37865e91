/*
 * Groups the callback contracts for sign-related requests; each one receives whether the request
 * completed without an exception, the error message, and the parsed model.
 */
package com.lansator.bst.biz.sign;

import com.lansator.bst.model.sign.EverydayTaskModel;
import com.lansator.bst.model.sign.GetVitalityModel;
import com.lansator.bst.model.sign.SerialSignInModel;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.sign.SignModel;

public interface SignCallbacks {
    /**
     * Receives the month's sign list.
     */
    interface SignLoadCallback {
        void onSignLoaded(boolean isSuccess, String msg, SignModel result);
    }

    /**
     * Receives the outcome of today's sign-in.
     */
    interface SignInCallback {
        void onSignInResult(boolean isSuccess, String msg, SignModel result);
    }

    //获取活跃值
    interface VitalityCallback {
        void onVitalityResult(boolean isSuccess, String msg, GetVitalityModel result);
    }

    //连续签到天数奖励信息
    interface SerialSignInCallback {
        void onSerialSignInResult(boolean isSuccess, String msg, SerialSignInModel result);
    }

    //获取每日任务信息
    interface EverydayTaskCallback {
        void onEverydayTaskResult(boolean isSuccess, String msg, EverydayTaskModel result);
    }

    //领取奖励公共接口
    interface SubmitCallback {
        void onSubmitResult(boolean isSuccess, String msg, ABaseModel result);
    }
}
