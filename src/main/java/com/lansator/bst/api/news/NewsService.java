/*
 * The leading slash in "/news.php" makes Retrofit resolve the path from the host root, dropping
 * any path that the base URL carries.
 */
package com.lansator.bst.api.news;

import com.lansator.bst.model.ballking.BallPass;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NewsService {

    @GET("/news.php")
    Observable<ArrayList<BallPass>> fetchNewsList(
            @Query("c") String c,
            @Query("a") String a,
            @Query("gameid") String gameid
    );
}
