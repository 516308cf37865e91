/*
 * Declares the Retrofit GET that returns the history list; the leading slash in its path makes
 * Retrofit resolve it from the host root, not under the base URL's path.
 */
package com.lansator.bst.api.product.actuary;

import com.lansator.bst.model.product.ActuaryNewHistoryModle;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 介绍:算啊算历史记录
 */

public interface ActuaryHistoryService {
    @GET("/webservice/GetAnalysisWebServiceNewAndOldList")
    Observable<ActuaryNewHistoryModle> getHistory(@Query("memberId") String memberId);
}
