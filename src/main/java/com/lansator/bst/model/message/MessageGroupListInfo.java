/*
 * Wraps the community's group chats. Each ListEntity mixes server fields with newestChatMsg, which
 * is transient, so Java serialization and Gson neither read nor write it. It holds only what
 * setNewestChatMsg stored, and getContentStr reads it back under a different name.
 */
package com.lansator.bst.model.message;

import java.util.List;

/**
 * The group chats of the community list.
 */
public class MessageGroupListInfo {

    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public static class ListEntity {
        private String groupId;
        private String title;
        private String desc;
        private String icon;
        /**
         * Members taking part.
         */
        private String num;
        /**
         * online is text, like num, so counts need parsing before they can be compared.
         */
        private String online;
        private int newMsgCount;
        /**
         * chatStamp is a long and defaults to 0 when the response omits it.
         */
        private long chatStamp;
        private String roomId;
        private String expertId;
        private String expertName;
        /**
         * Whether the user may enter the group chat.
         */
        private String status;
        private String jumpTips;
        private String jumpUrl;
        private boolean vip;
        /**
         * Text of the newest message, set from the local chat store.
         */
        private transient String newestChatMsg;

        public String getGroupId() {
            return groupId;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getNum() {
            return num;
        }

        public String getOnline() {
            return online;
        }

        public int getNewMsgCount() {
            return newMsgCount;
        }

        public long getChatStamp() {
            return chatStamp;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getExpertId() {
            return expertId;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getStatus() {
            return status;
        }

        public String getJumpTips() {
            return jumpTips;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public boolean isVip() {
            return vip;
        }

        /**
         * The only setter in the entry. It lets local chat text be attached after parsing without
         * touching any server field.
         */
        public void setNewestChatMsg(String newestChatMsg) {
            this.newestChatMsg = newestChatMsg;
        }

        /**
         * Returns newestChatMsg, which is null until setNewestChatMsg has been called on this
         * instance.
         */
        public String getContentStr() {
            return newestChatMsg;
        }
    }
}
