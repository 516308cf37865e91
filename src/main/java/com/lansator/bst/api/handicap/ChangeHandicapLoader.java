/*
 * Wraps the API call and turns the client's response wrapper into one success flag plus the
 * comparison data, then passes both to a plain callback. The data is forwarded even when the flag
 * is false, so listeners can still inspect a failed payload.
 */
package com.lansator.bst.api.handicap;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapCompare;

public class ChangeHandicapLoader {

    private ChangeHandicapApi api = new ChangeHandicapApi();

    public void loadCompare(final Context context, String type, String matchId, final ChangeHandicapCallbacks.Callback callback) {
        api.fetchCompare(context, type, matchId, new ApiCallback<ChangeHandicapCompare>() {
            @Override
            public void onResult(ApiRequestResponse2<ChangeHandicapCompare> response) {
                // Success needs three things: no exception, non-null data and a code of 0. For
                // example, data with code 1 reports false but still reaches the callback.
                boolean success = true;
                if (response.hasException()) success = false;
                if (response.getData() == null) {
                    success = false;
                } else if (response.getData().getCode() != 0) {
                    success = false;
                }

                // A null context stops here, so that request produces no callback at all, not even
                // a failure.
                if (!isAttached(context)) return;
                callback.onResult(success, response.getData());
            }
        });
    }

    private boolean isAttached(Context context) {
        return context != null;
    }
}
