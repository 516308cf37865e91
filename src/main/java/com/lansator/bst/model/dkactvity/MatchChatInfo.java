/*
 * Read-only holder for a match chat room's identifiers, role, level and share data, all kept as
 * uninterpreted strings; nothing in the class assigns them, so each getter returns null until the
 * fields are filled externally.
 */
package com.lansator.bst.model.dkactvity;

public class MatchChatInfo {

    private String hxchatroom;
    private String liveid;
    private String role;
    private String shareUrl;
    private String shareCover;
    private String chatLevel;
    private String chatRoomId;

    public String getHxchatroom() {
        return hxchatroom;
    }

    public String getLiveid() {
        return liveid;
    }

    public String getRole() {
        return role;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShareCover() {
        return shareCover;
    }

    public String getChatLevel() {
        return chatLevel;
    }

    public String getChatRoomId() {
        return chatRoomId;
    }
}
