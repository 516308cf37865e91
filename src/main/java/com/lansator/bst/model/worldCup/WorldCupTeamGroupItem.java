/*
 * One world cup group: a group name and its teams, each with an id, name and image.
 */
package com.lansator.bst.model.worldCup;

import java.util.List;

/**
 * 世界杯的一个小组及其球队
 */
public class WorldCupTeamGroupItem {

    private String group;
    private List<TeamItem> team;

    public String getGroup() {
        return group;
    }

    /**
     * Returned as stored, so it may be null for a group with no team data.
     */
    public List<TeamItem> getTeam() {
        return team;
    }

    public static class TeamItem {

        private String id;
        private String name;
        private String img;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }
    }
}
