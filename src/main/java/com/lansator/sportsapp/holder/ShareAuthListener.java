/*
 * UMAuthListener whose complete, error and cancel callbacks all do nothing, for callers that must
 * pass a listener but ignore authorization results.
 */
package com.lansator.sportsapp.holder;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class ShareAuthListener implements UMAuthListener {
    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {

    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {

    }
}
