/*
 * One page of followed masters. hasNext() flags a further page, and getList may return null.
 */
package com.lansator.bst.model.master;

import java.util.List;

/**
 * 我关注的大师 (分页)
 */
public class MasterAttentionList {

    private boolean hasNext;
    private List<MasterAttentionItem> list;

    public boolean hasNext() {
        return hasNext;
    }

    public List<MasterAttentionItem> getList() {
        return list;
    }
}
