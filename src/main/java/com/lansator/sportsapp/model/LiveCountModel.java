/*
 * Wraps the response that counts one viewing of a live and returns its details: title, url, file
 * name, media and author types, two counters, a last update time and the author's profile as an
 * ExpertLiveInfoData. Everything is reached through getters only.
 */
package com.lansator.sportsapp.model;

import java.util.Date;

/**
 * 直播详情 (计一次观看); Data is the live to play.
 */
public class LiveCountModel extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    /**
     * mediaType and authorType are passed on to the player screen as they are.
     */
    public static class DataEntity {

        private int id;
        private String title;
        private String url;
        private String fileName;
        private int mediaType;
        private int authorType;
        /**
         * viewCount is whatever the response carried; this class adds nothing to it.
         */
        private int viewCount;
        private int goodCount;
        /**
         * A java.util.Date, so the time must already be a Date when it lands here; the class does
         * no parsing.
         */
        private Date lastUpdate;
        /**
         * Reuses ExpertLiveInfoData and can be null, so check it before reading its fields.
         */
        private ExpertLiveInfoData author;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getFileName() {
            return fileName;
        }

        public int getMediaType() {
            return mediaType;
        }

        public int getAuthorType() {
            return authorType;
        }

        public int getViewCount() {
            return viewCount;
        }

        public int getGoodCount() {
            return goodCount;
        }

        public Date getLastUpdate() {
            return lastUpdate;
        }

        public ExpertLiveInfoData getAuthor() {
            return author;
        }
    }
}
