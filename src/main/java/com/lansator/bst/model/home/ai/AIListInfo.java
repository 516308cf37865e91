/*
 * One page of reference-info items and a flag for whether more pages follow; when no list was
 * filled in, getList returns an immutable empty list instead of null.
 */
package com.lansator.bst.model.home.ai;

import java.util.Collections;
import java.util.List;

/**
 * <p/>
 * 参考情报 列表信息
 */

public class AIListInfo {

    private List<AIListItem> list;
    private boolean hasNext;

    public List<AIListItem> getList() {
        return list == null ? Collections.<AIListItem>emptyList() : list;
    }

    public boolean isHasNext() {
        return hasNext;
    }
}
