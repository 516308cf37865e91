/*
 * Holds one page of activity entries and a flag saying whether another page follows; getList
 * returns null when unset.
 */
package com.lansator.bst.model.worldCup;

import com.lansator.sportsapp.model.dklive.DkActivity;

import java.util.List;

public class WorldCupActivityInfo {

    private boolean hasNext;
    private List<DkActivity.ListBeanX.ListBean> list;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<DkActivity.ListBeanX.ListBean> getList() {
        return list;
    }
}
