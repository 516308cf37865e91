/*
 * Retrofit endpoint declarations for the odds company lists. The leading slash makes each path
 * resolve from the host root of the base URL rather than below its path.
 */
package com.lansator.sportsapp.biz.homepage.score.odds;

import com.lansator.sportsapp.model.OddsMode;
import com.lansator.sportsapp.model.OddsNewMode;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * PackageName : com.lansator.sportsapp.biz.homepage.score.odds
 */
public interface OddsService {

    //全部回报率公司列表
    @GET("/OddsCompany/GetAllOddsCompaniesV4.mvc")
    Observable<OddsMode> getAllOddsCompanies();

    @GET("/match/FindOddsCompanyList.mvc")
    Observable<OddsNewMode> getOddsCompanyList(
            @Query("date") String date
    );

}
