/*
 * Retrofit declaration of the check-in detail call; its relative path is appended to the base URL
 * that DkDetailApi supplies.
 */
package com.lansator.bst.api.dkactivity.a;

import com.lansator.bst.model.dkactvity.DKDetailedModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DkDetailService {

    /**
     * 获取打卡详情
     *
     * @param id  打卡id
     * @return 打卡详情
     */
    @GET("api.php/Dakaliao/getDkdetail")
    Observable<DKDetailedModel> getDkDetail(@Query("id") String id);
}
