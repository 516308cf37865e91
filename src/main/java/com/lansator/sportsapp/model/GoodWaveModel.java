/*
 * Lists activities, each with a title, a summary, an image field, a place, a date, a number, a
 * status and a link, plus its own list of entry buttons. Data is a list of DataEntity, and each
 * DataEntity owns its ButtonEntity list. Every field has only a getter.
 */
package com.lansator.sportsapp.model;

import java.util.List;

/**
 * 好浪活动列表
 */
public class GoodWaveModel extends ABaseModel {

    private List<DataEntity> Data;

    public List<DataEntity> getData() {
        return Data;
    }

    /**
     * status 2 is an activity in progress; button holds the entry buttons shown under it.
     */
    public static class DataEntity {

        private String title;
        private String summary;
        private String conver;
        private String address;
        /**
         * Free text, not a Date, so it is shown as sent and never parsed here.
         */
        private String date;
        private int number;
        /**
         * Starts at 0 when unset, which is not the in-progress value 2.
         */
        private int status;
        private String activityUrl;
        /**
         * Can be null or empty; activityUrl is a separate field and stays available either way.
         */
        private List<ButtonEntity> button;

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getConver() {
            return conver;
        }

        public String getAddress() {
            return address;
        }

        public String getDate() {
            return date;
        }

        public int getNumber() {
            return number;
        }

        public int getStatus() {
            return status;
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public List<ButtonEntity> getButton() {
            return button;
        }

        public static class ButtonEntity {

            private String buttonTitle;
            private String url;
            /**
             * Each button has both a url and a chatRoomId field; this class does not choose
             * between them.
             */
            private String chatRoomId;

            public String getButtonTitle() {
                return buttonTitle;
            }

            public String getUrl() {
                return url;
            }

            public String getChatRoomId() {
                return chatRoomId;
            }
        }
    }
}
