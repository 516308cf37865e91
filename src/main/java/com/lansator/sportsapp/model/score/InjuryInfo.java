/*
 * Wraps one response whose data splits players into home and away lists. Both lists share the
 * InjuryPlayer shape of name, position, status and join text.
 */
package com.lansator.sportsapp.model.score;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 伤停情况
 */
public class InjuryInfo extends ABaseModel {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        /**
         * Either list may be null when unset, so check each side before iterating it.
         */
        private List<InjuryPlayer> home;
        private List<InjuryPlayer> away;

        public List<InjuryPlayer> getHome() {
            return home;
        }

        public List<InjuryPlayer> getAway() {
            return away;
        }
    }

    public static class InjuryPlayer {

        private String name;
        private String pos;
        private String status;
        private String join;

        public String getName() {
            return name;
        }

        public String getPos() {
            return pos;
        }

        public String getStatus() {
            return status;
        }

        public String getJoin() {
            return join;
        }
    }
}
