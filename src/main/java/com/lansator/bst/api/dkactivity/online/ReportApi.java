/*
 * Loads the data of the online chat room screen: the room list and history pages through
 * DkActivityService, and the advertisements through CommonApi. Each load is tied to the given
 * fragment and turns its ApiRequestResponse2 into a call on the matching ReportCallbacks
 * interface.
 */
package com.lansator.bst.api.dkactivity.online;

import android.support.v4.app.Fragment;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.bst.api.dkactivity.DkActivityService;
import com.lansator.bst.api.upload.CommonApi;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.dklive.DkOnline;
import com.lansator.sportsapp.model.dklive.DkOnlineHistoryMore;

import java.util.List;

/**
 * 大咖在线：在线聊天室、横幅广告和往期聊天室
 */
public class ReportApi {

    /**
     * A new service is created on every call; ApiParamConfig gives the declared model types the
     * whole body.
     */
    private static DkActivityService service(Fragment fragment) {
        return ApiClient.createService(fragment.getContext(), ApiUrls.liveApiBase, new ApiParamConfig(), DkActivityService.class);
    }

    public void loadOnlineList(Fragment fragment, final ReportCallbacks.OnlineListCallback callback) {
        ApiClient.request(fragment, service(fragment).getOnlineList(), new ApiCallback<List<DkOnline>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<DkOnline>> response) {
                // Success means only that no exception came: the list may still be null, and the
                // message is null on success.
                callback.onOnlineListResult(!response.hasException(), response.getErrorMessage(), response.getData());
            }
        });
    }

    public void loadAdvertise(Fragment fragment, final ReportCallbacks.AdvertiseCallback callback) {
        CommonApi.getAdvertise(fragment.getContext(), fragment, "", new ApiCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<AdvertiseItem>> response) {
                // Failures and a null list are dropped without a callback, so the caller keeps
                // whatever it already shows.
                if (!response.hasException() && response.getData() != null) {
                    callback.onAdvertiseResult(response.getData());
                }
            }
        });
    }

    public void loadHistoryMore(Fragment fragment, int page, final ReportCallbacks.HistoryMoreCallback callback) {
        ApiClient.request(fragment, service(fragment).getHistoryMore(page), new ApiCallback<DkOnlineHistoryMore>() {
            @Override
            public void onResult(ApiRequestResponse2<DkOnlineHistoryMore> response) {
                // No message is passed; the caller gets only the flag and the page data.
                callback.onHistoryMoreResult(!response.hasException(), response.getData());
            }
        });
    }
}
