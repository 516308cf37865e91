/*
 * Presenter for the master index. It builds its API client from the view's context and registers
 * itself with the view during construction. Each load issues the index and banner requests, and
 * each result is handed to the view in its own callback; this code assumes no order between the
 * two.
 */
package com.lansator.bst.biz.master;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.master.MasterServerApi;
import com.lansator.bst.api.upload.CommonApi;
import com.lansator.bst.model.master.MasterIndexInfo;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.Collections;
import java.util.List;

/**
 * Loads the master index and its banner; a refresh loads both again.
 */
public class MasterIndexPresenterImpl implements MasterIndexPresenter.MasterIndexCallback {

    private final MasterIndexPresenter.MasterIndexViewListener view;
    private final MasterServerApi masterApi;

    public MasterIndexPresenterImpl(MasterIndexPresenter.MasterIndexViewListener view) {
        this.view = view;
        this.masterApi = new MasterServerApi(view.getContext());
        // Registering in the constructor means the view already holds this presenter when
        // construction returns; the view must also be able to answer getContext at this point.
        view.setPresenter(this);
    }

    @Override
    public void loadData() {
        masterApi.loadMasterIndex(new ApiCallback<MasterIndexInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<MasterIndexInfo> response) {
                // The index response is forwarded as is, so the view does its own failure check;
                // only the banner result is filtered here.
                view.onIndexLoaded(response);
            }
        });
        CommonApi.getAdvertise(view.getContext(), null, "", new ApiCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<AdvertiseItem>> response) {
                // A failed banner request simply shows no banner.
                if (!response.hasException() && response.getData() != null) {
                    view.onBannerLoaded(response.getData());
                } else {
                    view.onBannerLoaded(Collections.<AdvertiseItem>emptyList());
                }
            }
        });
    }

    @Override
    public void refreshData() {
        loadData();
    }
}
