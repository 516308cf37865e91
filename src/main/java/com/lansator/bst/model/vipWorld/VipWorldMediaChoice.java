/*
 * One page of chosen member-world audio and video items, reusing ColumnListInfo.ListEntity.
 * hasNext tells whether more follow.
 */
package com.lansator.bst.model.vipWorld;

import com.lansator.bst.model.home.column.ColumnListInfo;

import java.util.Collections;
import java.util.List;

/**
 * 会员世界的精选音视频 (分页 by the last id)
 */
public class VipWorldMediaChoice {

    private boolean hasNext;
    private List<ColumnListInfo.ListEntity> list;

    public boolean hasNext() {
        return hasNext;
    }

    public List<ColumnListInfo.ListEntity> getList() {
        // Never null; an unset list yields an immutable empty list.
        return list == null ? Collections.<ColumnListInfo.ListEntity>emptyList() : list;
    }
}
