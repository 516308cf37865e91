/*
 * Models a live odds history: getData returns one DataBean per company, each with its name and a
 * list of LogsBean snapshots. Every snapshot records a game time, a colour, the score and two
 * trios of values, all held as strings, so no number parsing happens here.
 */
package com.lansator.sportsapp.model.score;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 走地赔率记录, grouped by company name
 */
public class MatchRunOddsLog extends ABaseModel {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String name;
        private List<LogsBean> logs;

        public String getName() {
            return name;
        }

        public List<LogsBean> getLogs() {
            return logs;
        }

        /**
         * color is written as 0xRRGGBB.
         */
        public static class LogsBean {

            private String gameTime;
            private String color;
            private String hScore;
            private String aScore;
            /**
             * Two parallel trios follow: hFirstp, cFirstp, aFirstp and hp, cp, ap. Keep the three
             * members of each trio together when adding or removing columns.
             */
            private String hFirstp;
            private String cFirstp;
            private String aFirstp;
            private String hp;
            private String cp;
            private String ap;

            public String getGameTime() {
                return gameTime;
            }

            public String getColor() {
                return color;
            }

            /**
             * Getter names follow the field casing (gethScore, getaScore) rather than standard
             * bean capitalisation, so any code that calls them by name breaks if they are renamed.
             */
            public String gethScore() {
                return hScore;
            }

            public String getaScore() {
                return aScore;
            }

            public String gethFirstp() {
                return hFirstp;
            }

            public String getcFirstp() {
                return cFirstp;
            }

            public String getaFirstp() {
                return aFirstp;
            }

            public String getHp() {
                return hp;
            }

            public String getCp() {
                return cp;
            }

            public String getAp() {
                return ap;
            }
        }
    }
}
