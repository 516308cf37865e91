/*
 * Pairs a message id with that message's content text; both fields have only getters.
 */
package com.lansator.sportsapp.model;

/**
 * 已读推介的内容, kept by message id
 */
public class ReadedRef {

    private long messageId;
    private String messageContent;

    public long getMessageId() {
        return messageId;
    }

    public String getMessageContent() {
        return messageContent;
    }
}
