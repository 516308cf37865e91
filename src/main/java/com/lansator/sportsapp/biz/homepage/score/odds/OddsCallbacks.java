/*
 * Two result callbacks of identical shape that differ only in the model type: a success flag, the
 * response's error message, and the model, which may be null.
 */
package com.lansator.sportsapp.biz.homepage.score.odds;

import com.lansator.sportsapp.model.OddsMode;
import com.lansator.sportsapp.model.OddsNewMode;

/**
 * PackageName : com.lansator.sportsapp.biz.homepage.score.odds
 */
public interface OddsCallbacks {
    interface OddsCallback {
        void onOddsLoaded(boolean success, String errorMsg, OddsMode mode);
    }

    interface OddsNewCallback {
        void onOddsLoaded(boolean success, String errorMsg, OddsNewMode mode);
    }

}
