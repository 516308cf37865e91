/*
 * Callback passing an int value and a message.
 */
package com.lansator.sportsapp.biz.callback;

public interface IntStringCallback {
    void onResult(int value, String csMsg);
}
