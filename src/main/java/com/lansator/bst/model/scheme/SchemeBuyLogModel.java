/*
 * One page of purchase logs. hasNext tells whether another page follows, and getList never returns
 * null but falls back to an immutable empty list.
 */
package com.lansator.bst.model.scheme;

import java.util.Collections;
import java.util.List;

/**
 * 方案的购买记录 (分页)
 */
public class SchemeBuyLogModel {

    private boolean hasNext;
    private List<SchemeBuyLogLsitBean> list;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<SchemeBuyLogLsitBean> getList() {
        return list == null ? Collections.<SchemeBuyLogLsitBean>emptyList() : list;
    }
}
