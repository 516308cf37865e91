/*
 * Requests the news list for one game id from ApiUrls.boleBase, signed through ApiSignConfig, and
 * delivers it through ApiClient.request. The "c" and "a" query values are fixed literals; only
 * dfwGameId varies per request.
 */
package com.lansator.bst.api.news;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.bst.api.ApiSignConfig;
import com.lansator.bst.model.ballking.BallPass;
import com.lansator.sportsapp.core.ApiUrls;

import io.reactivex.Observable;

import java.util.ArrayList;

public class NewsApi {

    public static void loadDfwNews(Context context, String dfwGameId, ApiCallback<ArrayList<BallPass>> callback){
        NewsService service = ApiClient.createService(context, ApiUrls.boleBase, new ApiSignConfig(), NewsService.class);
        Observable <ArrayList<BallPass>> observable = service.fetchNewsList("news", "getDfwNewsListi", dfwGameId);
        ApiClient.request(context, observable, callback);
    }
}
