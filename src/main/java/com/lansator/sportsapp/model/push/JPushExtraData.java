/*
 * Pairs a message kind with its payload string, and the payload stays raw text for the caller to
 * parse.
 */
package com.lansator.sportsapp.model.push;

/**
 * 极光推送的自定义消息: message is its kind (e.g. "ChangeScore"), content its JSON payload.
 */
public class JPushExtraData {

    private String message;
    private String content;

    public String getMessage() {
        return message;
    }

    public String getContent() {
        return content;
    }
}
