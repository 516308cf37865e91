/*
 * An immutable header row holding one string, used to separate groups in the lineup list.
 */
package com.lansator.sportsapp.model.score;

/**
 * 阵容列表的分组标题 (首发 / 替补)
 */
public class MatchTeamTitle {

    private String title;

    public String getTitle() {
        return title;
    }

    public MatchTeamTitle(String title) {
        this.title = title;
    }
}
