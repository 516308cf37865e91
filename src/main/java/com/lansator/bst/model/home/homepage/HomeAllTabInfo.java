/*
 * Holds the selected and noselect lists of HomeTabItem. getSelected turns a null list into an
 * empty one, but getNoselect returns the field as it is.
 */
package com.lansator.bst.model.home.homepage;

import java.util.Collections;
import java.util.List;

public class HomeAllTabInfo {

    private List<HomeTabItem> selected;
    private List<HomeTabItem> noselect;

    public List<HomeTabItem> getSelected() {
        return selected == null?Collections.<HomeTabItem>emptyList():selected;
    }

    public List<HomeTabItem> getNoselect() {
        return noselect;
    }


}
