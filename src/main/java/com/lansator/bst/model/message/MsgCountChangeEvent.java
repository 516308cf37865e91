/*
 * Carries a message type code that is fixed at construction. The two factories set it to 0 and 1,
 * while the public constructor accepts any int.
 */
package com.lansator.bst.model.message;

/**
 * Posted when unread messages change: type 0 for chat messages (lists only redraw), type 1 for
 * system messages (lists reload).
 */
public class MsgCountChangeEvent {

    /**
     * Final, so a posted event cannot change its type.
     */
    private final int msgType;

    public MsgCountChangeEvent(int msgType) {
        this.msgType = msgType;
    }

    public static MsgCountChangeEvent createChatEvent() {
        return new MsgCountChangeEvent(0);
    }

    public static MsgCountChangeEvent createSysEvent() {
        return new MsgCountChangeEvent(1);
    }

    public int getMsgType() {
        return msgType;
    }
}
