/*
 * Callback that hands a request code and its string key-value result map back to the caller.
 */
package com.lansator.sportsapp.biz.fragment;

import java.util.Map;

public interface ResultCallback {
    void onResult(int requestCode, Map<String, String> result);
}
