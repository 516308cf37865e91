/*
 * Holds one group of TjListItem rows together with a flag saying whether that group is shown open
 * or folded.
 */
package com.lansator.bst.biz.product.golden.top;

import com.lansator.sportsapp.model.home.TjListItem;

import java.util.Collections;
import java.util.List;

public class GoldenTopFoldData {

    private List<TjListItem> items;

    private boolean expanded = true;

    public GoldenTopFoldData(List<TjListItem> items) {
        this.items = items;
    }

    public List<TjListItem> getItems() {
        // A null list reads as empty, so callers can iterate without a null check.
        return items == null ? Collections.emptyList() : items;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
