/*
 * Holds league and date filter options, each a Filter with a shown name and a request value. The
 * getters never return null because they swap in an immutable empty list, and hasFilter builds on
 * them.
 */
package com.lansator.bst.model.home.ai;

import java.util.Collections;
import java.util.List;

/**
 * AI / 精算列表的筛选项: 联赛和日期
 */
public class AIListFilterInfo {

    private List<Filter> leagueList;
    private List<Filter> dateList;

    public List<Filter> getLeagueList() {
        // The list from Collections.emptyList cannot be changed, so adding to it throws
        // UnsupportedOperationException.
        return leagueList == null ? Collections.<Filter>emptyList() : leagueList;
    }

    public List<Filter> getDateList() {
        return dateList == null ? Collections.<Filter>emptyList() : dateList;
    }

    /**
     * Whether there is anything to filter by: a league or a date.
     */
    public boolean hasFilter() {
        // Relies on the null-safe getters, so it returns false when both fields are null or empty.
        return !getLeagueList().isEmpty() || !getDateList().isEmpty();
    }

    /**
     * value is what the list request sends; toString is the name, which the filter pop-up shows.
     */
    public static class Filter {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            // Returns null when name is unset.
            return name;
        }
    }
}
