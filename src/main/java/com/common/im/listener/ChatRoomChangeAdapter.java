/*
 * Receives four chat room events (a room destroyed, a member joining or leaving, and a user being
 * removed), each identified by room id and names as strings. Each event is dropped unless a
 * subclass overrides its method.
 */
package com.common.im.listener;

import com.hyphenate.EMChatRoomChangeListener;

/**
 * EMChatRoomChangeListener whose callbacks do nothing; subclasses override the events they need.
 */
public class ChatRoomChangeAdapter implements EMChatRoomChangeListener {

    @Override
    public void onChatRoomDestroyed(String roomId, String roomName) {
    }

    @Override
    public void onMemberJoined(String roomId, String participant) {
    }

    @Override
    public void onMemberExited(String roomId, String roomName, String participant) {
    }

    @Override
    public void onRemovedFromChatRoom(String roomId, String roomName, String participant) {
    }
}
