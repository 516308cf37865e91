/*
 * Declares the listener the loader calls with a single success flag and the comparison data.
 */
package com.lansator.bst.api.handicap;

import com.lansator.sportsapp.model.dataActuary.ChangeHandicapCompare;

public interface ChangeHandicapCallbacks {

    interface Callback {
        void onResult(boolean success, ChangeHandicapCompare compare);
    }
}
