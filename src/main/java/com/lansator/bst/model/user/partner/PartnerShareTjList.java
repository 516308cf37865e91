/*
 * Holds a tip string and a list of TjListItem; getList returns null, not an empty list, when the
 * list is absent.
 */
package com.lansator.bst.model.user.partner;

import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

public class PartnerShareTjList {
    private String tip;
    private List<TjListItem> list;

    public String getTip() {
        return tip;
    }

    public List<TjListItem> getList() {
        return list;
    }
}
