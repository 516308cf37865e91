/*
 * Content to share: title, description, image and url strings, readable only through getters. Any
 * of them may be null.
 */
package com.lansator.bst.model.share;

/**
 * 分享内容
 */
public class ShareModel {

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
