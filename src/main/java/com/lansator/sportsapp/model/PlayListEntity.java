/*
 * Describes one row of a team line-up: either a player with id, name, image and numbers, or a
 * position title row. The only constructor takes a position text and a type and leaves the player
 * fields at 0 or null; apart from postion, no field has a setter.
 */
package com.lansator.sportsapp.model;

/**
 * 球队阵容里的一名球员; type 1 is a position title row (postion holds the title).
 */
public class PlayListEntity {

    private int type;
    private String postion;
    private int playerId;
    private String playerName;
    private String playerImg;
    private int no;
    private int playerNum;
    private int goal;

    /**
     * A title row is made as new PlayListEntity(title, 1), which leaves every player field unset.
     */
    public PlayListEntity(String postion, int type) {
        this.postion = postion;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getPostion() {
        return postion;
    }

    /**
     * The only setter, so just the position text of an existing row can be changed.
     */
    public void setPostion(String postion) {
        this.postion = postion;
    }

    public int getPlayerId() {
        return playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getPlayerImg() {
        return playerImg;
    }

    public int getNo() {
        return no;
    }

    public int getPlayerNum() {
        return playerNum;
    }

    public int getGoal() {
        return goal;
    }
}
