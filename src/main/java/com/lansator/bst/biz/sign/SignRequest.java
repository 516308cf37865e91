/*
 * Wraps each sign-related API call and forwards its response to the matching callback as a success
 * flag, an error message and the data. Success here means only that the response carries no
 * exception; the server's own result code is left for the callback to check. All the methods
 * follow the same pattern and differ only in endpoint and model type.
 */
package com.lansator.bst.biz.sign;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.sign.SignApi;
import com.lansator.bst.model.sign.EverydayTaskModel;
import com.lansator.bst.model.sign.GetVitalityModel;
import com.lansator.bst.model.sign.SerialSignInModel;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.sign.SignModel;

public class SignRequest {

    /**
     * Reports to onSignLoaded; NewSignActivity calls it once, during setup.
     */
    public void getSignInfo(Context context, final SignCallbacks.SignLoadCallback callback) {
        SignApi.getSignList(context, new ApiCallback<SignModel>() {
            @Override
            public void onResult(ApiRequestResponse2<SignModel> result) {
                callback.onSignLoaded(!result.hasException(), result.getErrorMessage(), result.getData());
            }
        });
    }

    /**
     * Only the context is passed, with no date or cell index, so the callback must know which cell
     * was tapped.
     */
    public void signIn(Context context, final SignCallbacks.SignInCallback callback) {
        SignApi.signIn(context, new ApiCallback<SignModel>() {
            @Override
            public void onResult(ApiRequestResponse2<SignModel> result) {
                callback.onSignInResult(!result.hasException(), result.getErrorMessage(), result.getData());
            }
        });
    }

    /**
     * 获取活跃值
     */
    public void getVitality(Context context, final SignCallbacks.VitalityCallback callback) {
        // Reports the activity value to VitalityCallback.
        SignApi.getVitality(context, new ApiCallback<GetVitalityModel>() {
            @Override
            public void onResult(ApiRequestResponse2<GetVitalityModel> result) {
                callback.onVitalityResult(!result.hasException(), result.getErrorMessage(), result.getData());
            }
        });

    }

    /**
     * 获取连续签到天数奖励信息
     */
    public void getSerialSignIn(Context context, final SignCallbacks.SerialSignInCallback callback) {
        // Reports the consecutive sign-in reward info to SerialSignInCallback.
        SignApi.getSerialSignIn(context, new ApiCallback<SerialSignInModel>() {
            @Override
            public void onResult(ApiRequestResponse2<SerialSignInModel> result) {
                callback.onSerialSignInResult(!result.hasException(), result.getErrorMessage(), result.getData());
            }
        });
    }

    /**
     * 获取每日任务信息
     */
    public void getEverydayTask(Context context, final SignCallbacks.EverydayTaskCallback callback) {
        // Reports the daily task list to EverydayTaskCallback.
        SignApi.getEverydayTasks(context, new ApiCallback<EverydayTaskModel>() {
            @Override
            public void onResult(ApiRequestResponse2<EverydayTaskModel> result) {
                callback.onEverydayTaskResult(!result.hasException(), result.getErrorMessage(), result.getData());
            }
        });
    }

    /**
     * 领取奖励公共接口
     */
    public void submitTask(Context context, String taskId, final SignCallbacks.SubmitCallback callback) {
        // taskId is passed to the reward request unchanged, and the result is a base model with no
        // task-specific data.
        SignApi.getReward(context, taskId, new ApiCallback<ABaseModel>() {
            @Override
            public void onResult(ApiRequestResponse2<ABaseModel> result) {
                callback.onSubmitResult(!result.hasException(), result.getErrorMessage(), result.getData());
            }
        });
    }
}
