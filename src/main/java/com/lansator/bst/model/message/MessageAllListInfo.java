/*
 * Wraps the message centre's entries. Each MessageItem holds a type, title, icon, description,
 * display time, count and a new-message flag.
 */
package com.lansator.bst.model.message;

import java.util.List;

/**
 * The message centre's entries: one per kind of message, with its newest text and unread count.
 */
public class MessageAllListInfo {

    private List<MessageItem> list;

    public List<MessageItem> getList() {
        return list;
    }

    public static class MessageItem {
        /**
         * "3" community, "4" customer service; other types open a message list.
         */
        private String type;
        private String title;
        private String icon;
        private String descStr;
        /**
         * showTime is display text rather than a timestamp, so sorting by it compares strings.
         */
        private String showTime;
        /**
         * num is a string, so showing it as a badge or comparing it with zero needs parsing, and
         * an absent value stays null.
         */
        private String num;
        private boolean hasNewMsg;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getDescStr() {
            return descStr;
        }

        public String getShowTime() {
            return showTime;
        }

        public String getNum() {
            return num;
        }

        /**
         * hasNewMsg is a boolean and defaults to false when absent.
         */
        public boolean hasNewMsg() {
            return hasNewMsg;
        }
    }
}
