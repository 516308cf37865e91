/*
 * World cup team profile: icon, coach, formation, rank and description strings, plus the player
 * list.
 */
package com.lansator.bst.model.worldCup;

import java.util.List;

/**
 * 世界杯球队资料和球员名单
 */
public class WorldCupTeamInfo {

    private String icon;
    private String coach;
    private String formation;
    /**
     * A string, so numeric comparisons need parsing.
     */
    private String rank;
    private String desc;
    private List<PlayerListEntity> playerList;

    public String getIcon() {
        return icon;
    }

    public String getCoach() {
        return coach;
    }

    public String getFormation() {
        return formation;
    }

    public String getRank() {
        return rank;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returned as stored and may be null.
     */
    public List<PlayerListEntity> getPlayerList() {
        return playerList;
    }

    /**
     * One player. Every field is a string, so ordering by shirtNo or age needs parsing, because as
     * text "10" comes before "9".
     */
    public static class PlayerListEntity {

        private String shirtNo;
        private String name;
        private String photo;
        private String position;
        private String age;

        public String getShirtNo() {
            return shirtNo;
        }

        public String getName() {
            return name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPosition() {
            return position;
        }

        public String getAge() {
            return age;
        }
    }
}
