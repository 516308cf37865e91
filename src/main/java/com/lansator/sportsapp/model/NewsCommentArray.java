/*
 * Pairs a list of NewsComment with a flag for whether more follow.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class NewsCommentArray {

    private boolean HasNext;

    private List<NewsComment> Comments;

    public boolean getHasNext() {
        return HasNext;
    }

    public void setHasNext(boolean hasNext) {
        HasNext = hasNext;
    }

    public List<NewsComment> getComments() {
        // Created on first call and stored, so the getter never returns null and additions
        // persist.
        if (Comments == null) {
            Comments = new ArrayList<NewsComment>();
        }
        return Comments;
    }

    public void setComments(List<NewsComment> comments) {
        Comments = comments;
    }

}
