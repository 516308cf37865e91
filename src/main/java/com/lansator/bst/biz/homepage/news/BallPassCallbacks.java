/*
 * Declares the callback through which a BallPass list load reports success, an error message and
 * the data.
 */
package com.lansator.bst.biz.homepage.news;

import com.lansator.bst.model.ballking.BallPass;

import java.util.ArrayList;

public interface BallPassCallbacks {
    interface LoadCallback {
        void onResult(boolean isSuccess, String errorMsg, ArrayList<BallPass> data);
    }
}
