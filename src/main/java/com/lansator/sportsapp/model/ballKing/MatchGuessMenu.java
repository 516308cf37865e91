/*
 * Models the filter menu for match guessing. DataEntity holds two lists of FilterEntity options,
 * one for lottery types and one for match types, and each option keeps a selection flag that can
 * be toggled. Null lists read as the immutable Collections.EMPTY_LIST.
 */
package com.lansator.sportsapp.model.ballKing;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.widget.datewidget.DateFormatter;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class MatchGuessMenu extends ABaseModel implements Serializable {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {
        private List<FilterEntity> lotteryType;
        private List<FilterEntity> matchType;

        public List<FilterEntity> getLotteryType() {
            return null==lotteryType?Collections.EMPTY_LIST:lotteryType;
        }

        public List<FilterEntity> getMatchType() {
            return null==matchType?Collections.EMPTY_LIST:matchType;
        }

    }

    public static class FilterEntity implements Serializable{

        private String id;
        private String name;
        /**
         * Starts false for each new option; setSelected changes it.
         */
        private boolean isSelected = false;

        /**
         * A null or non-numeric id, as DateFormatter.isNumeric judges it, reads as 0, so 0 cannot
         * be told apart from a missing id.
         */
        public int getId() {
            if (DateFormatter.isNumeric(id))
                return Integer.valueOf(id);
            return 0;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

    }
}
