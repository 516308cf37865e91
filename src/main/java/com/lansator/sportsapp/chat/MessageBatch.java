/*
 * Holds a batch of chat MessageData together with a boolean flag, a group id and a status string
 * that defaults to "0".
 */
package com.lansator.sportsapp.chat;

import android.text.TextUtils;

import com.lansator.sportsapp.model.socket.MessageData;

import java.util.Collections;
import java.util.List;

public class MessageBatch {
    private List<MessageData> messages;
    private boolean flag;
    private String groupId;
    private String status = "0";

    public MessageBatch(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Leaves groupId null, so hasGroupId returns false. The other constructor leaves messages
     * null.
     */
    public MessageBatch(boolean hasMore, List<MessageData> messages) {
        this.flag = hasMore;
        this.messages = messages;
    }

    public List<MessageData> getMessages() {
        // Never returns null. A missing list becomes Collections.EMPTY_LIST, which is immutable,
        // so callers must not add to it.
        return messages == null ? Collections.EMPTY_LIST : messages;
    }

    public boolean hasGroupId() {
        return !TextUtils.isEmpty(groupId);
    }

    public boolean isFlag() {
        return flag;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
