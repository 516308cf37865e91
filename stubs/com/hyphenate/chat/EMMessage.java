// Stand-in for the Hyphenate chat SDK's EMMessage: a text message with its attributes, addressee and send callback.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {

    public enum ChatType { Chat, GroupChat }

    private final String msgId = UUID.randomUUID().toString();
    private final Map<String, String> attributes = new HashMap<>();
    private String to;
    private ChatType chatType = ChatType.Chat;
    EMCallBack statusCallback;

    /**
     * The content is dropped and no body is kept, so getBody gives null; the SDK's message carries
     * an EMTextMessageBody holding this text.
     */
    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage message = new EMMessage();
        message.to = to;
        return message;
    }

    public void setChatType(ChatType type) {
        chatType = type;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key) throws HyphenateException {
        String value = attributes.get(key);
        if (value == null) {
            throw new HyphenateException("attribute not found: " + key);
        }
        return value;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        statusCallback = callback;
    }

    public String getMsgId() {
        return msgId;
    }

    /** The sender: no one is signed in here. */
    public String getFrom() {
        return null;
    }

    public String getTo() {
        return to;
    }

    /** A text message: it has no command body. */
    public EMMessageBody getBody() {
        return null;
    }

    /** A message the app sends belongs to the conversation with its addressee. */
    public String conversationId() {
        return to;
    }
}
