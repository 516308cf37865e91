/*
 * Declares the one GET endpoint for match comparison data, with every query parameter taken from a
 * single map.
 */
package com.lansator.bst.api.handicap;

import com.lansator.sportsapp.model.dataActuary.ChangeHandicapCompare;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ChangeHandicapService {
    @GET(value = "match/GetChangeMatchV70")
    Observable<ChangeHandicapCompare> getChangeMatch(@QueryMap Map<String, Object> params);
}
