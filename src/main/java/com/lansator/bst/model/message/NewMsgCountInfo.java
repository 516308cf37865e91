/*
 * Both counts are ints, so a missing value reads as 0 rather than null.
 */
package com.lansator.bst.model.message;

/**
 * Answer of the unread-count request: unread messages and unread group chats.
 */
public class NewMsgCountInfo {

    private int msgCount;
    private int groupCount;

    public int getMsgCount() {
        return msgCount;
    }

    public int getGroupCount() {
        return groupCount;
    }
}
