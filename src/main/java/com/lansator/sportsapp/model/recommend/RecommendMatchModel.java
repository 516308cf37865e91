/*
 * Models a response whose Data is a list of matches, each with time, league, team names and icons,
 * odds, concede, three flags and a product count. getData substitutes Collections.EMPTY_LIST for a
 * null list, and both the model and its DataEntity are marked Serializable.
 */
package com.lansator.sportsapp.model.recommend;

import android.text.TextUtils;

import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.model.ABaseModel;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class RecommendMatchModel extends ABaseModel implements Serializable {
    private List<DataEntity> Data;

    public List<DataEntity> getData() {
        // The substituted empty list is shared and immutable, so adding to it throws; setData with
        // a real list replaces the null.
        return Data==null?Collections.EMPTY_LIST:Data;
    }

    public void setData(List<DataEntity> data) {
        this.Data = data;
    }

    public static class DataEntity implements Serializable{
        private String matchId;
        private Date matchTime;
        private String leagueName;
        private String teamHomeName;
        private String teamAwayName;
        private String teamHomeIcon;
        private String teamAwayIcon;
        private String homeOdd;
        private String awayOdd;
        private String concede;
        private boolean isRead;
        private boolean isHot;
        private boolean isTodayFocus;
        private String productCount;

        public String getMatchId() {
            return matchId;
        }

        /**
         * Returns an empty string when no time is set, otherwise the DateUtil.format result for
         * the month-day hour:minute pattern.
         */
        public String getMatchTime() {
            return matchTime != null ? DateUtil.format("MM-dd HH:mm", matchTime) : "";
        }

        public String getLeagueName() {
            return leagueName;
        }

        public String getTeamHomeName() {
            return teamHomeName;
        }

        public String getTeamAwayName() {
            return teamAwayName;
        }

        public String getTeamHomeIcon() {
            return teamHomeIcon;
        }

        public String getTeamAwayIcon() {
            return teamAwayIcon;
        }

        public String getHomeOdd() {
            return homeOdd;
        }

        public String getAwayOdd() {
            return awayOdd;
        }

        public String getConcede() {
            return concede;
        }

        public int getProductCount() {
            // Parses only strings made entirely of digits: "12" gives 12, while null, "", "-3" or
            // "1.5" give 0 because the empty check or isDigitsOnly rejects them. A digit string
            // too large for an int, such as "3000000000", makes Integer.valueOf throw
            // NumberFormatException.
            if (!TextUtils.isEmpty(productCount) && TextUtils.isDigitsOnly(productCount)) {
                return Integer.valueOf(productCount);
            }
            return 0;
        }

        public boolean isHot() {
            return isHot;
        }

        public boolean isRead() {
            return isRead;
        }

        public boolean isTodayFocus() {
            return isTodayFocus;
        }
    }
}
