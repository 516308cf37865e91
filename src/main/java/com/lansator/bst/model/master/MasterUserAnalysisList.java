/*
 * One page of a master's analyses. isHasNext reports whether a further page exists, and getList
 * returns null when the list is absent.
 */
package com.lansator.bst.model.master;

import java.util.List;

/**
 * 大师的分析列表 (分页)
 */
public class MasterUserAnalysisList {

    private boolean hasNext;
    private List<MasterAnalysisListItem> list;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<MasterAnalysisListItem> getList() {
        return list;
    }
}
