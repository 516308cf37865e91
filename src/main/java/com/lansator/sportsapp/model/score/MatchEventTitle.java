/*
 * An immutable header row for the match-events list: its values are set once through the
 * constructor and read through getters only.
 */
package com.lansator.sportsapp.model.score;

/**
 * 赛况列表的分组标题: 文字, 左侧图标和是否显示顶部分隔
 */
public class MatchEventTitle {

    private String title;
    /**
     * Set only through the constructor; nothing here checks that it is non-zero.
     */
    private int drawableId;
    private boolean showTopView;

    public String getTitle() {
        return title;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public boolean isShowTopView() {
        return showTopView;
    }

    public MatchEventTitle(String title, int drawableId, boolean showTopView) {
        this.title = title;
        this.drawableId = drawableId;
        this.showTopView = showTopView;
    }
}
