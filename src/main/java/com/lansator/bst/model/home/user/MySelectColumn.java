/*
 * Splits the user's columns into selected and unselected lists; each getter returns an empty list
 * instead of null.
 */
package com.lansator.bst.model.home.user;

import java.util.Collections;
import java.util.List;

public class MySelectColumn {
    private List<UserColumn> selected;
    private List<UserColumn> noselect;

    public List<UserColumn> getSelected() {
        return selected == null ? Collections.emptyList() : selected;
    }

    public List<UserColumn> getNoselect() {
        return noselect == null ? Collections.emptyList() : noselect;
    }
}
