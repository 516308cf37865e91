/*
 * Requests the home screen's advertisements and then its main data, passing each result to the
 * view; execute and refresh both run this same pair. Home data goes through BkServerApi, whose
 * requests cancel disposes, while advertisements use the static CommonApi call.
 */
package com.lansator.bst.biz.ballking.index;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.ballking.BkServerApi;
import com.lansator.bst.api.upload.CommonApi;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.ballKing.BallKingHome;

import java.util.List;

public class IndexPresenter implements IndexContract.Presenter {
    private IndexContract.View view;
    private BkServerApi serverApi;

    public IndexPresenter(IndexContract.View view) {
        this.view = view;
        // Built from the view's context at construction, so the view must supply a Context before
        // the presenter is created.
        this.serverApi = new BkServerApi(view.getContext());
    }

    @Override
    public void execute() {
        loadAll();
    }

    private void loadAll() {
        loadAdvertise();
        loadHomeData();
    }

    private void loadHomeData() {
        serverApi.getHomeV85(new ApiCallback<BallKingHome.DataBean>() {
            @Override
            public void onResult(ApiRequestResponse2<BallKingHome.DataBean> response) {
                // The response goes to the view unfiltered, errors included.
                view.showHomeData(response);
            }
        });
    }

    private void loadAdvertise() {
        CommonApi.getAdvertise(view.getContext()
                , null
                , ""
                , new ApiCallback<List<AdvertiseItem>>() {
                    @Override
                    public void onResult(ApiRequestResponse2<List<AdvertiseItem>> response) {
                        // A failed advertisement request is dropped, leaving whatever the view
                        // already shows.
                        if (!response.hasException()) {
                            view.showAdvertise(response.getData());
                        }
                    }
                });
    }

    private void loadMessage() {
        serverApi.checkSignTask(new ApiCallback<String>() {
            @Override
            public void onResult(ApiRequestResponse2<String> response) {
                view.showMessage(response);
            }
        });
    }

    @Override
    public void cancel() {
        // Only requests made through serverApi are disposed here.
        serverApi.disposeAll();
    }

    @Override
    public void refresh() {
        loadAll();
    }
}
