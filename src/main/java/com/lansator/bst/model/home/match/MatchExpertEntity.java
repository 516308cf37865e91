/*
 * Holds three strings for each expert: an id, a name and a head image, each null when unset, with
 * no setters.
 */
package com.lansator.bst.model.home.match;

/**
 * 比赛的解说专家
 */
public class MatchExpertEntity {

    private String expertId;
    private String expertName;
    private String headImg;

    public String getExpertId() {
        return expertId;
    }

    public String getExpertName() {
        return expertName;
    }

    public String getHeadImg() {
        return headImg;
    }
}
