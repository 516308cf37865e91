/*
 * Mutable bean of three string fields with plain accessors; the getter and setter for BiglImg keep
 * that spelling, so property-name mapping must use BiglImg.
 */
package com.lansator.sportsapp.model;

public class NewsImageSet {

    private String SmallImg;

    private String BiglImg;

    private String Content;

    public String getSmallImg() {
        return SmallImg;
    }

    public void setSmallImg(String smallImg) {
        SmallImg = smallImg;
    }

    public String getBiglImg() {
        return BiglImg;
    }

    public void setBiglImg(String biglImg) {
        BiglImg = biglImg;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

}
