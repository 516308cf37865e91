package com.lansator.bst.api.product.cattleman;

import com.lansator.sportsapp.model.CattleManModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 牛人接口
 */
public interface CattleManService {
    /**
     * 获取牛人
     */
    @GET("product/GetMemberTjByMatchId")
    Observable<CattleManModel> getMemberCattleMan(@QueryMap Map<String, Object> map);
}
