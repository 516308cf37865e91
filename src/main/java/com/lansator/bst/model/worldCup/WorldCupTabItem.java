package com.lansator.bst.model.worldCup;

/**
 * Describes a tab by title and a string type code.
 */
public class WorldCupTabItem {
    // 1 推荐
    public static final String TYPE_HOT = "1";
    // 2攻略
    public static final String TYPE_STRATEGY = "2";
    // 3最新
    public static final String TYPE_NEW = "3";

    private String title;
    private String type;

    public String getTitle() {
        return title;
    }

    /**
     * Compare with TYPE_HOT.equals(getType()), since == on strings checks identity.
     */
    public String getType() {
        return type;
    }

}
