/*
 * Holds one article's display data as strings read through getters; there are no setters, so unset
 * fields stay null.
 */
package com.lansator.bst.model.ballking;

/**
 * A ball-pass article: title, category tag, cover image path and the page it opens.
 */
public class BallPass {

    private String title;
    private String category;
    private String path;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }
}
