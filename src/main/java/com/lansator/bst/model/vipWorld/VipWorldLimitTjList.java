/*
 * Holds a time string and a list of TjListItem entries; getList returns the field unchanged, so it
 * may be null.
 */
package com.lansator.bst.model.vipWorld;

import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

public class VipWorldLimitTjList {
    private String time;
    private List<TjListItem> list;

    public String getTime() {
        return time;
    }

    public List<TjListItem> getList() {
        return list;
    }
}
