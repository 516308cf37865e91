/*
 * Holds one tag of the match list's filter as an id and a type string; nothing here writes either
 * field, so both may be null.
 */
package com.lansator.bst.model.home.match;

/**
 * 比赛列表的标签筛选
 */
public class MatchTagFilterInfo {

    /**
     * type "1" is a match, "2" a league, "3" a 大小 filter.
     */
    public static class TagListEntity {

        private String id;
        private String type;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }
    }
}
