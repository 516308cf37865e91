/*
 * Declares the sign-in and task endpoints used by SignApi as GET requests. Each path begins with a
 * slash, so Retrofit resolves it from the host root.
 */
package com.lansator.bst.api.sign;

import com.lansator.bst.model.sign.EverydayTaskModel;
import com.lansator.bst.model.sign.GetVitalityModel;
import com.lansator.bst.model.sign.SerialSignInModel;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.sign.SignModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Paths differ in letter case (NiuTask and niutask) and are sent exactly as written.
 */
public interface SignService {

    /**
     * 签到
     * @return
     */
    @GET(value = "/NiuTask/GetEverydaySignList")
    Observable<SignModel> getSignList();

    /**
     * 每日任务
     * @param type 任务类型(1 每日任务)
     * @return
     */
    @GET(value = "/niutask/FindTaskList")
    Observable<EverydayTaskModel> getTaskList(@Query(value = "type") String type);

    /***
     * 签到
     * @return
     */
    @GET(value = "/NiuTask/InsertUserSign")
    Observable<SignModel> signIn();

    /***
     * 获取成就
     * @return
     */
    @GET(value = "/niutask/GetReward")
    Observable<ABaseModel> getReward(@Query(value = "id") String id);

    /***
     * 获取活跃
     * @return
     */
    @GET(value = "/niutask/GetVitality")
    Observable<GetVitalityModel> getVitality();

    /**
     * 获取连续签到
     * @return
     */
    @GET(value = "/niutask/GetSerialSignIn")
    Observable<SerialSignInModel> getSerialSignIn();
}
