/*
 * A response holding a list of chat room entries, each with title, summary, cover and several int
 * status fields.
 */
package com.lansator.sportsapp.model;

import java.util.List;

/**
 * 聊天室列表
 */
public class ChatRoomModel extends ABaseModel {

    private List<DataEntity> Data;

    public List<DataEntity> getData() {
        return Data;
    }

    /**
     * showType 2 is the room shown on top; the int flags are 1 for yes.
     */
    public static class DataEntity {

        /**
         * id is a long, so keep it as a long when passing it on.
         */
        private long id;
        private String title;
        private String summary;
        private String smallCover;
        /**
         * showType, liveStatus, hasConnect and hasGraphicLive are plain ints with no setters, so
         * callers compare them against numeric codes.
         */
        private int showType;
        private int liveStatus;
        private int hasConnect;
        private int hasGraphicLive;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getSmallCover() {
            return smallCover;
        }

        public int getShowType() {
            return showType;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public int getHasConnect() {
            return hasConnect;
        }

        public int getHasGraphicLive() {
            return hasGraphicLive;
        }
    }
}
