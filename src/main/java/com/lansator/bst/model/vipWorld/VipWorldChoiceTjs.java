/*
 * One page of chosen member-world tips. hasNext tells whether more follow, and the list getter
 * never returns null.
 */
package com.lansator.bst.model.vipWorld;

import com.lansator.sportsapp.model.home.TjListItem;

import java.util.Collections;
import java.util.List;

/**
 * 会员世界的精选推介 (分页)
 */
public class VipWorldChoiceTjs {

    private boolean hasNext;
    private List<TjListItem> list;

    /**
     * Named hasNext() rather than isHasNext(). It is a primitive, so an absent value reads as
     * false, meaning no next page.
     */
    public boolean hasNext() {
        return hasNext;
    }

    public List<TjListItem> getList() {
        return list == null ? Collections.<TjListItem>emptyList() : list;
    }
}
