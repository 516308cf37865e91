/*
 * Holds one row of a scorer ranking, with every value, including rank, shirtNo and shoot, kept as
 * a String.
 */
package com.lansator.bst.model.worldCup;

public class WorldCupDataShooterItem{

    private String rank;
    private String rankIcon;
    private String id;
    private String name;
    private String nationality;
    private String shirtNo;
    private String teamId;
    private String teamName;
    /**
     * Because shoot is text, a string sort puts "10" before "9"; parse it before ranking.
     */
    private String shoot;
    private String photo;

    public String getRank() {
        return rank;
    }

    public String getRankIcon() {
        return rankIcon;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNationality() {
        return nationality;
    }

    public String getShirtNo() {
        return shirtNo;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getShoot() {
        return shoot;
    }

    public String getPhoto() {
        return photo;
    }

}
