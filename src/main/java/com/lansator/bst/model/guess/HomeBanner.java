/*
 * Holds a banner's image address, link target and pixel size.
 */
package com.lansator.bst.model.guess;

/**
 * 彩票店首页的横幅; width and height give the image's aspect ratio.
 */
public class HomeBanner {

    private String img;
    private String url;
    /**
     * Both sizes default to 0 when absent, so check them before dividing. For example, 750 by 300
     * gives a ratio of 2.5.
     */
    private int width;
    private int height;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
