/*
 * Gson wrapper for one page of news comments; getList never returns null, and hasNext is true only
 * for the string "1".
 */
package com.lansator.bst.model.home.column;

import java.util.Collections;
import java.util.List;

public class NewsCommentList {
    private String hasNext;
    private List<NewsCommentInfo> list;

    public List<NewsCommentInfo> getList() {
        return list == null ? Collections.<NewsCommentInfo>emptyList() : list;
    }

    public String getHasNext() {
        return hasNext;
    }

    public boolean hasNext() {
        return "1".equals(hasNext);
    }
}
