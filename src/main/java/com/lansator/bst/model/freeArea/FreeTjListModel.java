/*
 * Response holder for a free recommendation list whose list can be replaced through setData; the
 * getter never returns null.
 */
package com.lansator.bst.model.freeArea;

import com.lansator.sportsapp.model.home.TjListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 免费的推荐单
 */

public class FreeTjListModel {

    String msg;
    String get;
    private List<TjListItem> list;

    public String getMsg() {
        return msg;
    }

    public String getGet() {
        return get;
    }

    public List<TjListItem> getData() {
        // A null list gives a new empty ArrayList on each call, so changes to it are lost unless
        // they are passed back through setData.
        return list == null ? new ArrayList<TjListItem>() : list;
    }

    /**
     * Accepts null; getData then goes back to returning a fresh empty list.
     */
    public void setData(List<TjListItem> data) {
        this.list = data;
    }



}
