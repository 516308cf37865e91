/*
 * One page of messages, plus a hasNext flag that tells callers whether to request another page.
 */
package com.lansator.bst.model.message;

import java.util.List;

/**
 * One page of system or welfare messages.
 */
public class MessageListInfo {

    private List<MessageListItem> list;
    private boolean hasNext;

    public List<MessageListItem> getList() {
        return list;
    }

    public boolean isHasNext() {
        return hasNext;
    }
}
