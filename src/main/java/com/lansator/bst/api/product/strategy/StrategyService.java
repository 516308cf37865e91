/*
 * Declares the single parameterless GET for the strategy index and returns it as an Observable.
 */
package com.lansator.bst.api.product.strategy;

import com.lansator.bst.model.product.StrategyInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface StrategyService {

    /**
     * 获取竞猜页面
     *
     * @return
     */
    @GET("Product/GetTjIndexV631")
    Observable<StrategyInfo> getStrategyIndex();

}
