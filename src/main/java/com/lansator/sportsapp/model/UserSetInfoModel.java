/*
 * Holds the user settings response: an ABaseModel subclass whose Data, a DataBean, carries share
 * title, description, image and link text, several int switches for goal sound, vibration,
 * follow-only, push and do-not-disturb, a language code and a receiveCount string.
 */
package com.lansator.sportsapp.model;

public class UserSetInfoModel extends ABaseModel {

    /**
     * Null until setData is called, so callers that read getData must handle null.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * A plain holder of setting values. It does no checks or conversions, so each field is
     * returned exactly as it was set.
     */
    public static class DataBean {

        private String shareTitle;
        private String shareDesc;
        private String shareImg;
        private String shareUrl;
        /**
         * These switches are ints whose meaning is not defined in this class. Callers compare the
         * numbers themselves.
         */
        private int goalSound;
        private int goalShock;
        private int onlyAttention;
        private int msgPush;
        private int noDisturb;
        private int language;
        /**
         * Kept as a string, unlike the int fields around it, so callers parse it if they need a
         * number.
         */
        private String receiveCount;

        public String getReceiveCount() {
            return receiveCount;
        }

        public void setReceiveCount(String receiveCount) {
            this.receiveCount = receiveCount;
        }

        public int getNoDisturb() {
            return noDisturb;
        }

        public void setNoDisturb(int noDisturb) {
            this.noDisturb = noDisturb;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareDesc() {
            return shareDesc;
        }

        public void setShareDesc(String shareDesc) {
            this.shareDesc = shareDesc;
        }

        public String getShareImg() {
            return shareImg;
        }

        public void setShareImg(String shareImg) {
            this.shareImg = shareImg;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public int getGoalSound() {
            return goalSound;
        }

        public void setGoalSound(int goalSound) {
            this.goalSound = goalSound;
        }

        public int getGoalShock() {
            return goalShock;
        }

        public void setGoalShock(int goalShock) {
            this.goalShock = goalShock;
        }

        public int getOnlyAttention() {
            return onlyAttention;
        }

        public void setOnlyAttention(int onlyAttention) {
            this.onlyAttention = onlyAttention;
        }

        public int getMsgPush() {
            return msgPush;
        }

        public void setMsgPush(int msgPush) {
            this.msgPush = msgPush;
        }

        public int getLanguage() {
            return language;
        }

        public void setLanguage(int language) {
            this.language = language;
        }
    }
}
