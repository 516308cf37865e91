/*
 * Holds the title, description and url of a discount card. All three are plain strings and may be
 * null.
 */
package com.lansator.bst.model.message;

/**
 * A discount card sent in a chat; a tap opens its url.
 */
public class ChatPayDiscountInfo {

    private String title;
    private String desc;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }
}
