/*
 * Holds two lists of tab entries, one for each row. Unlike some models, its getters can return
 * null.
 */
package com.lansator.bst.model.home.match;

import java.util.List;

/**
 * 比赛详情的标签: 上下两排
 */
public class MatchInfoTab {

    private List<TabEntity> tab1;
    private List<TabEntity> tab2;

    public List<TabEntity> getTab1() {
        return tab1;
    }

    public List<TabEntity> getTab2() {
        return tab2;
    }

    /**
     * isDefault marks the tab shown first; id is the tab type, e.g. "6" 竞猜.
     */
    public static class TabEntity {

        private String id;
        private String name;
        private String icon;
        /**
         * When no entry has isDefault set to true, nothing here picks a fallback.
         */
        private boolean isDefault;

        public String getId() {
            return id;
        }

        /**
         * The only setter in this file. It changes the entry in place, so every holder of the same
         * object sees the new id.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public boolean isDefault() {
            return isDefault;
        }
    }
}
