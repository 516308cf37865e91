/*
 * Thin wrapper that lets callers read the auth code, show progress and close one OauthActivity,
 * exposing only those three calls.
 */
package com.sdk.mobile.oauth;

import com.sdk.mobile.ui.OauthActivity;

public class OauthActivityProxy {

    private OauthActivity activity;

    public OauthActivityProxy(OauthActivity activity) {
        this.activity = activity;
    }

    public String getAuthCode()
    {
        return activity.getAuthCode();
    }

    public void showProgress(){
        activity.showProgress();
    }

    public void finishActivity(){
        activity.finish();
    }
}
