/*
 * Declares one parameterless GET whose relative path, ending in .mvc, is resolved under the base
 * URL.
 */
package com.lansator.bst.api.product.indextops;

import com.lansator.sportsapp.model.DataIndexTopsModel;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface IndexTopsService {

    @GET("MatchStatistic/GetStatisticMenu.mvc")
    Observable<DataIndexTopsModel> getStatisticMenu();
}
