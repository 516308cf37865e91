/*
 * Photo-wall entry that keeps its image size as raw strings and also offers int versions of width
 * and height, converted through NumberUtil on every call, for layout code that needs numbers.
 */
package com.lansator.bst.model.dkactvity;

import com.lansator.sportsapp.util.NumberUtil;

/**
 * Function: 晒单墙数据
 *
 */

public class PhotoWallData {

    private String mid;
    private String uid;
    private String url;
    private String miaoshu;
    private String width;
    private String height;

    public String getMid() {
        return mid;
    }

    public String getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    /**
     * The raw string from getWidth, converted by NumberUtil.toInt on each call; that helper
     * decides the result for empty or non-numeric text.
     */
    public int getWidthVal() {
        return NumberUtil.toInt(width);
    }

    public int getHeightVal() {
        return NumberUtil.toInt(height);
    }
}
