/*
 * Groups the shapes of one page of chat-room history: DataEntity gives the paging numbers and an
 * items list, and each ItemsEntity carries a message id, the raw message text and a timestamp. The
 * outer class holds no data itself.
 */
package com.lansator.sportsapp.model.socket;

import java.util.List;

/**
 * 聊天室的历史消息
 */
public class ChatHistoryData {

    /**
     * current and last are page numbers; more pages remain while last > current.
     */
    public static class DataEntity {

        private int current;
        private int last;
        private List<ItemsEntity> items;

        public int getCurrent() {
            return current;
        }

        public int getLast() {
            return last;
        }

        public List<ItemsEntity> getItems() {
            return items;
        }
    }

    /**
     * msg is the message JSON; timestamp is in ms, as text.
     */
    public static class ItemsEntity {

        private String msg_id;
        private String msg;
        private String timestamp;

        public String getMsg_id() {
            return msg_id;
        }

        public String getMsg() {
            return msg;
        }

        /**
         * A string, so convert it with Long.parseLong before sorting; comparing the text directly
         * misorders values of different lengths.
         */
        public String getTimestamp() {
            return timestamp;
        }
    }
}
