/*
 * Gson holder for one page of recommendation entries, with the set value and a raw hasNext string.
 */
package com.lansator.sportsapp.model.home;

import java.util.Collections;
import java.util.List;

public class TjMergeListInfo {

    private String set;
    private String hasNext;
    private List<TjListItem> list;

    /**
     * Gives an immutable empty list when the page has no list.
     */
    public List<TjListItem> getList() {
        return list == null ? Collections.<TjListItem>emptyList() : list;
    }

    public String getSet() {
        return set;
    }

    public String getHasNext() {
        return hasNext;
    }

    /**
     * 是否有下一页
     *
     * @return ? true:有;false:没有
     */
    public boolean hasNext() {
        // Only the exact string "1" means another page exists.
        return "1".equals(hasNext);
    }
}
