/*
 * Fetches the BallPass list for an id through NewsApi and forwards the outcome to the caller's
 * LoadCallback.
 */
package com.lansator.bst.biz.homepage.news;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.news.NewsApi;
import com.lansator.bst.model.ballking.BallPass;

import java.util.ArrayList;

public class BallPassLoader {

    public void loadBallPass(final Context context, String id, final BallPassCallbacks.LoadCallback callback) {
        NewsApi.loadDfwNews(context, id, new ApiCallback<ArrayList<BallPass>>() {
            @Override
            public void onResult(ApiRequestResponse2<ArrayList<BallPass>> response) {
                String message = response.getErrorMessage();
                // Success means the response carries no exception. The error message and the data
                // are passed through unchanged either way.
                callback.onResult(!response.hasException(), message, response.getData());
            }
        });
    }
}
