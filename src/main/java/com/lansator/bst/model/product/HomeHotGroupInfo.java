/*
 * Holds two lists of QuickWinListInfo.GroupItem, named single and multiple, alongside type
 * constants 1 and 2; the getters never return null.
 */
package com.lansator.bst.model.product;

import com.lansator.sportsapp.model.product.QuickWinListInfo;

import java.util.Collections;
import java.util.List;

/**
 * 首页热门产品实体类
 *
 */

public class HomeHotGroupInfo {

    public final static int TYPE_SINGLE = 1;
    public final static int TYPE_MULTIPLE = 2;

    private List<QuickWinListInfo.GroupItem> single;
    private List<QuickWinListInfo.GroupItem> multiple;

    public List<QuickWinListInfo.GroupItem> getSingle() {
        // Collections.emptyList is immutable, so callers must copy before adding when the field
        // was null.
        return single == null ? Collections.<QuickWinListInfo.GroupItem>emptyList() : single;
    }

    public List<QuickWinListInfo.GroupItem> getMultiple() {
        return multiple == null ? Collections.<QuickWinListInfo.GroupItem>emptyList() : multiple;
    }

}
