/*
 * Holds a page of TjListItem entries and a hasNext string; getList may return null.
 */
package com.lansator.bst.model.vipWorld;

import android.text.TextUtils;

import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

public class VipWorldTjTaste {
    private String hasNext;
    private List<TjListItem> list;

    public List<TjListItem> getList() {
        return list;
    }

    public boolean getHasNext() {
        // True only for exactly "1"; null, "0" or "true" all give false.
        return TextUtils.equals("1", hasNext);
    }
}
