/*
 * Holds a title set once through the constructor; no setter changes it afterwards.
 */
package com.lansator.bst.model.guess;

/**
 * 竞猜详情列表的分组标题
 */
public class BKGuessRankTitle {

    private String title;

    public BKGuessRankTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
