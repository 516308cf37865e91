/*
 * Loads game list pages from DiscoveryServerApi and reports each result to the view, keeping track
 * of which page to request next. execute and loadMore request the current page, refresh resets it
 * to 1 first, and cancel calls disposeAll on the api.
 */
package com.lansator.bst.biz.discovery.game;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.discovery.DiscoveryServerApi;
import com.lansator.bst.model.discovery.DiscoveryGameListInfo;

public class DiscoveryGamePresenter implements DiscoveryGameContract.Presenter {

    private DiscoveryGameContract.View view;

    private DiscoveryServerApi api;

    /**
     * The next page to fetch; it starts at 1.
     */
    private int page = 1;

    public DiscoveryGamePresenter(DiscoveryGameContract.View view) {
        this.view = view;
        api = new DiscoveryServerApi(view.getContext());
    }

    @Override
    public void cancel() {
        api.disposeAll();
    }

    @Override
    public void refresh() {
        page = 1;
        requestPage();
    }

    @Override
    public void loadMore() {
        requestPage();
    }

    @Override
    public void execute() {
        requestPage();
    }

    private void requestPage() {
        api.loadGames(page, new ApiCallback<DiscoveryGameListInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<DiscoveryGameListInfo> v2) {
                // The view gets the page number before it advances, so page 1 results clear the
                // list. The page advances only on success with hasNext; a failure leaves it
                // unchanged, so the same page is requested again.
                view.onDataLoaded(page, v2);
                if (!v2.hasException()) {
                    if (v2.getData().isHasNext()) {
                        page++;
                    }
                }

            }
        });
    }


}
