/*
 * Wraps a list of TjListItem rows. getList swaps null for an immutable empty list, so adding to
 * the result can throw.
 */
package com.lansator.bst.model.home.homepage;

import com.lansator.sportsapp.model.home.TjListItem;

import java.util.Collections;
import java.util.List;

/**
 * 推荐推介列表
 */
public class RecommendTjListInfo {

    private List<TjListItem> list;

    public List<TjListItem> getList() {
        return list == null ? Collections.<TjListItem>emptyList() : list;
    }
}
