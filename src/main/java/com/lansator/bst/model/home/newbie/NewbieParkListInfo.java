/*
 * Carries one page of newcomer recommendation items with a set flag and a paging flag, both
 * strings. Each boolean helper is true only for the exact value "1", and a null list reads as
 * empty.
 */
package com.lansator.bst.model.home.newbie;

import android.text.TextUtils;

import com.lansator.sportsapp.model.home.TjListItem;

import java.util.Collections;
import java.util.List;

/**
 * Describe： 新人专区列表
 */

public class NewbieParkListInfo {
    private String set;
    private String hasNext;
    private List<TjListItem> list;

    public boolean isSet() {
        return "1".equals(set);
    }

    public String getSet() {
        return set;
    }

    public List<TjListItem> getList() {
        return null == list ? Collections.<TjListItem>emptyList() : list;
    }

    public boolean isHasNext() {
        return TextUtils.equals("1", hasNext);
    }
}
