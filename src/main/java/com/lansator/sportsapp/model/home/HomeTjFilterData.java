/*
 * Holds the filter options in four lists: three of FilterItem and one of OrderFilter. Each getter
 * turns a null list into an immutable empty one. A FilterItem's selection flag is the only value
 * with a setter, so a screen can toggle it on the stored items in place.
 */
package com.lansator.sportsapp.model.home;

import java.util.Collections;
import java.util.List;

/**
 * 首页筛选数据实体
 */

public class HomeTjFilterData {

    private List<FilterItem> match;
    private List<OrderFilter> sequence;
    private List<FilterItem> play;
    private List<FilterItem> product;


    public List<OrderFilter> getSequence() {
        return sequence == null ? Collections.<OrderFilter>emptyList() : sequence;
    }

    public List<FilterItem> getPlay() {
        return play == null ? Collections.<FilterItem>emptyList() : play;
    }

    public List<FilterItem> getMatch() {
        return match == null ? Collections.<FilterItem>emptyList() : match;
    }


    public List<FilterItem> getProduct() {
        return product == null ? Collections.<FilterItem>emptyList() : product;
    }

    public static class FilterItem {

        private String id;
        private String name;
        private String kind;

        /**
         * The flag starts false. Non-null lists are returned by reference, so a change made
         * through setSelected is seen by every later caller of the same getter.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        private boolean isSelected;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getKind() {
            return kind;
        }
    }

    /**
     * Sequence options carry only an id and a name with no selection flag, so any chosen order has
     * to be tracked outside this class.
     */
    public static class OrderFilter {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
