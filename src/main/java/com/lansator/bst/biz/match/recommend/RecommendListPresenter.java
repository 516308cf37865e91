/*
 * Fetches the recommendation list for a fixed match id and free flag through HomeMatchApi and
 * passes every result, success or error, straight to the view. Each execute makes a fresh request,
 * with no paging or cache. release disposes the API's requests.
 */
package com.lansator.bst.biz.match.recommend;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.home.HomeMatchApi;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

public class RecommendListPresenter implements RecommendContract.RecommendPresenter{


    private RecommendContract.RecommendView view;
    private String matchId;
    private boolean isFree;
    private HomeMatchApi api;

    public RecommendListPresenter(RecommendContract.RecommendView view, String matchId, boolean isFree) {
        this.view = view;
        this.matchId = matchId;
        this.isFree = isFree;
        api = new HomeMatchApi(view.getContext());
    }

    @Override
    public void execute() {
        loadData();
    }

    private void loadData() {
        String free = isFree ? "1" : "0";
        // The result goes to the view unchanged, and showList handles both errors and empty lists.
        api.getTjList(matchId, free, new ApiCallback<List<TjListItem>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<TjListItem>> result) {
                view.showList(result);
            }
        });
    }

    @Override
    public void release() {
        api.disposeAll();
    }
}
