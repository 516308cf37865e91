package com.lansator.bst.biz.product.hot.explosion;

import com.lansator.bst.model.product.expert.ExplosionModel;

import io.reactivex.y;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ExplosionService {

    /**
     * 热门爆款
     */
    @GET("/api/product/getExplosionTj")
    y<ExplosionModel> getExplosion(@Query("type") int type);
}
