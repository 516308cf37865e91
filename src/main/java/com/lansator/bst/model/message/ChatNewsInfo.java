/*
 * Carries the id, title, type and image of a news card. type is a free string, and nothing here
 * limits its values.
 */
package com.lansator.bst.model.message;

/**
 * A news card sent in a chat.
 */
public class ChatNewsInfo {

    private String id;
    private String title;
    private String type;
    private String img;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getImg() {
        return img;
    }
}
