/*
 * One page of HomeTabItem entries with an idx and a has_more flag, which Gson maps through
 * SerializedName. getList returns an empty list when list is null.
 */
package com.lansator.bst.model.home.homepage;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class HomeTabList {

    private String idx;
    @SerializedName("has_more")
    private boolean hasMore;
    private List<HomeTabItem> list;

    public String getIdx() {
        return idx;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public List<HomeTabItem> getList() {
        return list == null?Collections.<HomeTabItem>emptyList():list;
    }
}
