/*
 * Holds the tabs of the world cup page; getList never returns null and falls back to an immutable
 * empty list.
 */
package com.lansator.bst.model.worldCup;

import java.util.Collections;
import java.util.List;

/**
 * 世界杯页的标签
 */
public class WorldCupTabList {

    private List<WorldCupTabItem> list;

    public List<WorldCupTabItem> getList() {
        return list == null ? Collections.<WorldCupTabItem>emptyList() : list;
    }
}
