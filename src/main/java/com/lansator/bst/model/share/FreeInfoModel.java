/*
 * Free-trial invite state: a status, a code with its validity text, and the content to share.
 */
package com.lansator.bst.model.share;

/**
 * 免费体验的邀请: status 0 shows the user's own code, 1 the bound code and its validity.
 */
public class FreeInfoModel {

    /**
     * An int, so an absent status reads as 0 and selects the own-code case described above.
     */
    private int status;
    private String code;
    private String valid;
    /**
     * May be null; callers check it before reading the share fields.
     */
    private ShareBean share;

    public int getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getValid() {
        return valid;
    }

    public ShareBean getShare() {
        return share;
    }

    /**
     * Title, description, image and url to share, all strings with getters only.
     */
    public static class ShareBean {

        private String title;
        private String desc;
        private String img;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
