// Stand-in for the Hyphenate chat SDK's EMConversation: the conversation calls the app makes (the stand-in keeps no conversations).
package com.hyphenate.chat;

public class EMConversation {

    public EMMessage getLastMessage() {
        return null;
    }

    public void markAllMessagesAsRead() {
    }

    public void markMessageAsRead(String messageId) {
    }
}
