/*
 * Declares a Retrofit endpoint that fetches one product's details by product id and member id,
 * emitting the parsed data entity through an RxJava Observable.
 */
package com.lansator.sportsapp.biz.promotionpage.famoustab;

import com.lansator.sportsapp.model.BstProductDetail;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ProductDetailApi {
    @GET("Product/GetProductDetail")
    Observable<BstProductDetail.DataEntity> getProductDetail(@Query("productId") String productId,
                                                    @Query("memberId") String memberId);
}
