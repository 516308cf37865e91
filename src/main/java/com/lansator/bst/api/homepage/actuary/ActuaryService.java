/*
 * Retrofit declarations for the actuary endpoints, each returning an RxJava Observable of the
 * parsed model; findAnalysisMatches sends every map entry as a query parameter.
 */
package com.lansator.bst.api.homepage.actuary;

import com.lansator.bst.model.product.ActuaryNumberModel;
import com.lansator.sportsapp.model.ActuaryAnalysisModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ActuaryService {
    @GET("webservice/GetAnalysisWebServiceNewCount")
    Observable<ActuaryNumberModel> getActuaryNumberCount();

    @GET("Match/FindAnalysisMatchListV70")
    Observable<ActuaryAnalysisModel> findAnalysisMatches(@QueryMap Map<String, Object> params);
}
