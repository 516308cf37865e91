/*
 * Callback that receives the string value of the message attribute named by getKey.
 */
package com.lansator.sportsapp.chat;

public interface ImMessageHandler<T> {
    void onMessage(String jsonMsg);

    String getKey();
}
