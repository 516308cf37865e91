/*
 * Declares two result callbacks, one delivering a chat banner wrapper and one a DkActivity, each
 * alongside a success flag and a message.
 */
package com.lansator.bst.api.dkactivity.remote;

import com.lansator.sportsapp.model.dklive.DkActChatBanner;
import com.lansator.sportsapp.model.dklive.DkActivity;

/**
 * Callbacks of ReportApi; success means the request raised no exception.
 */
public interface ReportCallbacks {

    interface BannerCallback {
        void onBannerResult(boolean success, String msg, DkActChatBanner.BannerWrapper banner);
    }

    interface ListCallback {
        void onListResult(boolean success, String msg, DkActivity activity);
    }
}
