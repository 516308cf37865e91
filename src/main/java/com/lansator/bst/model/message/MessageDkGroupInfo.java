/*
 * Pairs a group id with a room id; both are strings and are null when absent.
 */
package com.lansator.bst.model.message;

/**
 * The group chat of a live room.
 */
public class MessageDkGroupInfo {

    private String groupId;
    private String roomId;

    public String getGroupId() {
        return groupId;
    }

    public String getRoomId() {
        return roomId;
    }
}
