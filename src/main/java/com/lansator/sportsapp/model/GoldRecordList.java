/*
 * Groups GoldRecord objects with a Count and a PageIndex that starts at 1, so the first page is 1,
 * not 0.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class GoldRecordList {
    private List<GoldRecord> BstGoldLogList;
    private int Count;
    private int PageIndex = 1;

    public List<GoldRecord> getBstGoldLogList() {
        // Creates and stores an empty list on the first null read, so additions through the result
        // persist; after setBstGoldLogList(null), the next read creates a fresh list.
        if (BstGoldLogList == null) {
            BstGoldLogList = new ArrayList<GoldRecord>();
        }
        return BstGoldLogList;
    }

    public void setBstGoldLogList(List<GoldRecord> BstGoldLogList) {
        this.BstGoldLogList = BstGoldLogList;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }
}
