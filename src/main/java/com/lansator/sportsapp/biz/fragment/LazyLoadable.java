/*
 * Contract for an on-demand loading page: callers start or stop loading, query readiness and
 * receive a ready callback.
 */
package com.lansator.sportsapp.biz.fragment;

import android.support.annotation.Nullable;

public interface LazyLoadable {

    void setOnReadyListener(@Nullable OnReadyListener onReadyListener);

    boolean isReady();

    void startLoad();
    void stopLoad();

    interface OnReadyListener {
        void onReady();
    }

}
