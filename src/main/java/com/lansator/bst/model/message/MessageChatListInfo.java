/*
 * Wraps the chat entries. Each entry holds a type, the other party's uid, nickname, avatar and
 * remark, the last message, an unread count and a time.
 */
package com.lansator.bst.model.message;

import java.util.List;

/**
 * The user's customer-service chats.
 */
public class MessageChatListInfo {

    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public static class ListEntity {
        private String type;
        private String uid;
        private String nickname;
        private String avatar;
        private String remark;
        private String lastChatMsg;
        /**
         * msgCount is an int, so it defaults to 0 when absent, while the string fields stay null.
         */
        private int msgCount;
        /**
         * time is text and is returned as given, so ordering entries by it would compare strings.
         */
        private String time;

        public String getType() {
            return type;
        }

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getRemark() {
            return remark;
        }

        public String getLastChatMsg() {
            return lastChatMsg;
        }

        public int getMsgCount() {
            return msgCount;
        }

        public String getTime() {
            return time;
        }
    }
}
