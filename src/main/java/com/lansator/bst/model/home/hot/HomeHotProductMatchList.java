/*
 * Holds one day's hot-product matches plus the league filters for them. Both list getters return
 * an empty list on null. LeagueFilter carries an isSelected flag that is changed in place through
 * setSelected.
 */
package com.lansator.bst.model.home.hot;

import java.util.Collections;
import java.util.List;

/**
 * Description :推荐页热门商品集合
 */

public class HomeHotProductMatchList {

    private String day;
    private List<LeagueFilter> league;
    private List<HomeHotProductMatchItem> list;

    public List<LeagueFilter> getLeague() {
        return league == null? Collections.<LeagueFilter>emptyList():league;
    }

    public String getDay() {
        return day;
    }

    public List<HomeHotProductMatchItem> getList() {
        return list == null? Collections.<HomeHotProductMatchItem>emptyList():list;
    }

    public static class LeagueFilter {
        private String id;
        private String league;

        public String getId() {
            return id;
        }

        public String getLeague() {
            return league;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        /**
         * isSelected starts false and changes only through setSelected or a JSON key named
         * isSelected.
         */
        private boolean isSelected;


    }
}
