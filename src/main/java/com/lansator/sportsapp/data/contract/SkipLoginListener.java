/*
 * Single callback that gives a status code and a message string.
 */
package com.lansator.sportsapp.data.contract;

/**
 * 跳过登录时的提示消息
 */
public interface SkipLoginListener {
    void onMessageResult(int code, String msg);
}
