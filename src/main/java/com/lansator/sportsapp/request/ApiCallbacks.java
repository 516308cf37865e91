/*
 * Holds one callback whose onResult receives a status code and a CattleManModel that may be null.
 */
package com.lansator.sportsapp.request;

import android.support.annotation.Nullable;

import com.lansator.sportsapp.model.CattleManModel;

/**
 * 球王竞猜数据的回调
 */
public class ApiCallbacks {

    public interface CattleManCallback {
        void onResult(int statusCode, @Nullable CattleManModel model);
    }
}
