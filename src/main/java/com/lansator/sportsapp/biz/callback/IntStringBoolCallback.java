/*
 * Callback reporting an action id, a message and success.
 */
package com.lansator.sportsapp.biz.callback;

public interface IntStringBoolCallback {
    void onResult(int actionId, String msg, boolean isSuccess);
}
