/*
 * Retrofit interface with one GET endpoint that takes the page type as a query parameter and emits
 * the parsed ExplosionModel as an RxJava Observable.
 */
package com.lansator.bst.biz.product.hot.explosion;

import com.lansator.bst.model.product.expert.ExplosionModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ExplosionService {

    /**
     * 热门爆款
     */
    @GET("/api/product/getExplosionTj")
    Observable<ExplosionModel> getExplosion(@Query("type") int type);
}
