/*
 * Loads the activity chat page's banner and its paged activity list, turning each
 * ApiRequestResponse2 into a flag, message and data call on ReportCallbacks.
 */
package com.lansator.bst.api.dkactivity.remote;

import android.support.v4.app.Fragment;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiClient;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.ApiParamConfig;
import com.lansator.bst.api.dkactivity.DkActivityService;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.dklive.DkActChatBanner;
import com.lansator.sportsapp.model.dklive.DkActivity;

import java.util.List;

/**
 * 活动聊天页：横幅和活动列表
 */
public class ReportApi {

    /**
     * Built anew for every request against liveApiBase.
     */
    private static DkActivityService service(Fragment fragment) {
        return ApiClient.createService(fragment.getContext(), ApiUrls.liveApiBase, new ApiParamConfig(), DkActivityService.class);
    }

    public void loadBanner(Fragment fragment, final ReportCallbacks.BannerCallback callback) {
        ApiClient.request(fragment, service(fragment).getActivityBanner(), new ApiCallback<List<DkActChatBanner>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<DkActChatBanner>> response) {
                // The banner list is wrapped only when present, so the callback gets null rather
                // than a wrapper around nothing.
                DkActChatBanner.BannerWrapper banner = response.getData() == null ? null
                        : new DkActChatBanner.BannerWrapper(response.getData());
                // On failure the flag is false, the message is set and the banner is null.
                callback.onBannerResult(!response.hasException(), response.getErrorMessage(), banner);
            }
        });
    }

    public void loadActivityList(Fragment fragment, String typeId, int page, final ReportCallbacks.ListCallback callback) {
        ApiClient.request(fragment, service(fragment).getActivityList(typeId, page), new ApiCallback<DkActivity>() {
            @Override
            public void onResult(ApiRequestResponse2<DkActivity> response) {
                // page is passed through unchanged, so the paging state lives with the caller.
                callback.onListResult(!response.hasException(), response.getErrorMessage(), response.getData());
            }
        });
    }
}
