/*
 * Callback interfaces of the online ReportApi, one for each kind of load.
 */
package com.lansator.bst.api.dkactivity.online;

import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.dklive.DkOnline;
import com.lansator.sportsapp.model.dklive.DkOnlineHistoryMore;

import java.util.List;

/**
 * Callbacks of ReportApi; success means the request raised no exception.
 */
public interface ReportCallbacks {

    interface OnlineListCallback {
        /**
         * msg is the display message on failure and null on success; list is null on failure.
         */
        void onOnlineListResult(boolean isSuccess, String msg, List<DkOnline> list);
    }

    interface AdvertiseCallback {
        /** only called with advertisements that loaded */
        void onAdvertiseResult(List<AdvertiseItem> adlist);
    }

    interface HistoryMoreCallback {
        /**
         * more is null when the request failed.
         */
        void onHistoryMoreResult(boolean isSuccess, DkOnlineHistoryMore more);
    }
}
