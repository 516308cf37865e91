/*
 * Holds one article row: its id and title, the writer's name, image and grade, and the
 * competition, both team short names and a date. All fields are strings read through getters, with
 * no parsing.
 */
package com.lansator.bst.model.freeArea;

/**
 * 热点前瞻的一篇文章
 */
public class FreeBallListModel {

    private String id;
    private String title;
    private String expertname;
    private String expert_img;
    private String expert_grade;
    private String competition_short_name;
    private String home_team_short_name;
    private String away_team_short_name;
    /**
     * Kept as given; any formatting or ordering by date happens outside this class.
     */
    private String date;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getExpertname() {
        return expertname;
    }

    public String getExpert_img() {
        return expert_img;
    }

    public String getExpert_grade() {
        return expert_grade;
    }

    public String getCompetition_short_name() {
        return competition_short_name;
    }

    public String getHome_team_short_name() {
        return home_team_short_name;
    }

    public String getAway_team_short_name() {
        return away_team_short_name;
    }

    public String getDate() {
        return date;
    }
}
