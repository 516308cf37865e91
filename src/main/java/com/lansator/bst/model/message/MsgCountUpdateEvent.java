/*
 * Carries two unread counts, both fixed at construction.
 */
package com.lansator.bst.model.message;

/**
 * New unread counts for the badges: messages, group chats, and both together.
 */
public class MsgCountUpdateEvent {

    private final int msgCount;
    private final int groupCount;

    public MsgCountUpdateEvent(int msgCount, int groupCount) {
        this.msgCount = msgCount;
        this.groupCount = groupCount;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public int getCount() {
        // Adds the two counts; for example, 3 messages and 2 group chats give 5. The int sum
        // overflows only beyond Integer.MAX_VALUE.
        return msgCount + groupCount;
    }
}
