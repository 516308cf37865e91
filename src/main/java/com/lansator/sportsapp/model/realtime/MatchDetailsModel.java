/*
 * Mutable bean holding one match's header fields: names and URL strings for the home and guest
 * sides, the match name and time, an int gameTime, and two score strings. Each accessor stores or
 * returns its field unchanged, with no null defaults. String getters return null until set, and
 * gameTime reads 0. RealTimeGuessListModel.DataBean, RealTimeGuessInfoModel and RealTimeGuessModel
 * all carry it as their match-details payload.
 */
package com.lansator.sportsapp.model.realtime;

public class MatchDetailsModel {
    private String homeTeamURL;
    private String homeTeamName;
    private String guestTeamURL;
    private String guestTeamName;
    private String matchName;
    /**
     * matchTime is kept as text while gameTime is an int, and no conversion between them happens
     * here.
     */
    private String matchTime;
    private int gameTime;
    /**
     * Both score fields are opaque strings, and nothing here splits them into separate numbers.
     */
    private String score;
    private String halfCourtScore;

    public String getHomeTeamURL() {
        return homeTeamURL;
    }

    public void setHomeTeamURL(String homeTeamURL) {
        this.homeTeamURL = homeTeamURL;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public String getGuestTeamURL() {
        return guestTeamURL;
    }

    public void setGuestTeamURL(String guestTeamURL) {
        this.guestTeamURL = guestTeamURL;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public int getGameTime() {
        return gameTime;
    }

    public void setGameTime(int gameTime) {
        this.gameTime = gameTime;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getHalfCourtScore() {
        return halfCourtScore;
    }

    public void setHalfCourtScore(String halfCourtScore) {
        this.halfCourtScore = halfCourtScore;
    }
}
