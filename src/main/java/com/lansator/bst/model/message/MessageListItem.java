/*
 * Holds one message as strings plus a read flag. welfareTime, actName and actValid sit beside the
 * general title, description, content, icon, image and url fields.
 */
package com.lansator.bst.model.message;

/**
 * A system or welfare message; type "5" is a welfare message, shown with its image when it has
 * one. A tap opens its url.
 */
public class MessageListItem {

    private String type;
    private String title;
    private String desc;
    private String content;
    private String icon;
    private String img;
    private String url;
    /**
     * showTime is returned as given, with no formatting here.
     */
    private String showTime;
    private String welfareTime;
    private String actName;
    private String actValid;
    /**
     * read is a boolean and defaults to false when absent, so such a message counts as unread.
     */
    private boolean read;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getWelfareTime() {
        return welfareTime;
    }

    public String getActName() {
        return actName;
    }

    public String getActValid() {
        return actValid;
    }

    public boolean isRead() {
        return read;
    }
}
