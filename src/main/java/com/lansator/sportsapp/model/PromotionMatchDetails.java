/*
 * Collects a list of PromotionLevelData together with two strings, GroupMatchA and GroupMatchB.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class PromotionMatchDetails {
    private List<PromotionLevelData> LevelDatas;
    private String GroupMatchA;
    private String GroupMatchB;

    /**
     * On the first call with no list set, creates an empty list and stores it. Callers can
     * therefore add to the result and the additions stay. Calling setLevelDatas(null) brings back
     * this lazy creation.
     */
    public List<PromotionLevelData> getLevelDatas() {
        if (LevelDatas == null)
            LevelDatas = new ArrayList<PromotionLevelData>();
        return LevelDatas;
    }

    public void setLevelDatas(List<PromotionLevelData> value) {
        this.LevelDatas = value;
    }

    public String getGroupMatchA() {
        return GroupMatchA;
    }

    public void setGroupMatchA(String value) {
        this.GroupMatchA = value;
    }

    public String getGroupMatchB() {
        return GroupMatchB;
    }

    public void setGroupMatchB(String value) {
        this.GroupMatchB = value;
    }
}
