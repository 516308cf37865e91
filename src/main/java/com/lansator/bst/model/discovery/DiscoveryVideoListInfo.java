/*
 * Pages ColumnListInfo rows with a string hasNext flag; a null list reads as the shared immutable
 * empty list.
 */
package com.lansator.bst.model.discovery;

import com.lansator.bst.model.home.column.ColumnListInfo;

import java.util.Collections;
import java.util.List;

/**
 * Description : 视频列表
 */

public class DiscoveryVideoListInfo {

    private String hasNext;
    private List<ColumnListInfo.ListEntity> list;

    public List<ColumnListInfo.ListEntity> getList() {
        return list == null ? Collections.<ColumnListInfo.ListEntity>emptyList() : list;
    }

    public String getHasNext() {
        return hasNext;
    }

    /**
     * True only when hasNext is exactly "1"; null or any other text gives false.
     */
    public boolean hasNext() {
        return "1".equals(hasNext);
    }


}
