/*
 * Holds a question's data and its answer list, plus a local expand flag that only the list's own
 * fold state uses.
 */
package com.lansator.bst.model.ballking;

import java.util.List;

/**
 * A guess question of a match with its answers; expand is the list's own fold state.
 */
public class GuessQuestion {

    private String title;
    private String endTime;
    private String count;
    private List<GuessAnswer> answerList;
    /**
     * transient keeps this out of Java serialization and, by Gson's default, out of JSON, so it
     * starts false for every freshly read question.
     */
    private transient boolean expand;

    public String getTitle() {
        return title;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getCount() {
        return count;
    }

    public List<GuessAnswer> getAnswerList() {
        return answerList;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
