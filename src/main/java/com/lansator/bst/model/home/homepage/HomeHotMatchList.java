/*
 * Wraps the list of analysis items.
 */
package com.lansator.bst.model.home.homepage;

import com.lansator.sportsapp.model.home.AnalysisListItem;

import java.util.Collections;
import java.util.List;

/**
 * 首页的热门比赛分析
 */
public class HomeHotMatchList {

    private List<AnalysisListItem> list;

    public List<AnalysisListItem> getList() {
        // Swaps null for an immutable empty list, so callers can iterate without a check but must
        // not add to the result.
        return list == null ? Collections.<AnalysisListItem>emptyList() : list;
    }
}
