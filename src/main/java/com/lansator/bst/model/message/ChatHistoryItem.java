/*
 * Pairs a message id with its content string, which needs a second parse to become a message.
 */
package com.lansator.bst.model.message;

/**
 * One stored chat message; content is the JSON of the sent message.
 */
public class ChatHistoryItem {

    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
