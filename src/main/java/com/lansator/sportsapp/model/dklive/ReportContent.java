/*
 * One selectable report reason: its text, its numeric type and a select flag that can be toggled
 * in place.
 */
package com.lansator.sportsapp.model.dklive;

/**
 * 举报理由的一项; type is the code sent to the server.
 */
public class ReportContent {

    private String content;
    private int type;
    /**
     * False until set.
     */
    private boolean select;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
