/*
 * Event holding the new unread count, fixed when it is constructed.
 */
package com.lansator.sportsapp.model.evbus;

/**
 * 事件：未读消息数变了。
 */
public class MsgCountEvent {

    private final int count;

    public MsgCountEvent(int count) {
        this.count = count;
    }
}
