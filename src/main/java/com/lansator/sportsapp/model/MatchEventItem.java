/*
 * Carries one match event as flat fields: ids of the event, league, teams and match, team names,
 * status text, two integer scores, type and time numbers, and five Date values. Each field has a
 * getter and setter that pass the value through unchanged, and MatchEventList collects these items
 * in a list.
 */
package com.lansator.sportsapp.model;

import java.util.Date;

public class MatchEventItem {

    /**
     * EventId, LeagueId, TeamHId, TeamAId and MatchId are longs, while TypeId, TeamId and Time are
     * ints. Comparing TeamId with TeamHId or TeamAId widens the int to long, so such a comparison
     * works for any int value.
     */
    private long EventId;
    /**
     * All five Date fields start as null and are stored by reference, so mutating a Date obtained
     * from a getter also changes this item.
     */
    private Date EventTime;
    private Date MatchTime;
    private Date SecondHalfTime;
    private Date ActualMatchTime;
    private Date ActualSecondHalfTime;
    private long LeagueId;
    private String LeagueName;
    private long TeamHId;
    private long TeamAId;
    private String TeamHName;
    private String TeamAName;
    private String Status;
    /**
     * HScore and AScore read 0 when never set, which cannot be told apart from a real score of 0.
     */
    private int HScore;
    private int AScore;
    private int TypeId;
    private int TeamId;
    private long MatchId;
    /**
     * Time is a bare int, and this class enforces no unit or range on it.
     */
    private int Time;


    public long getEventId() {
        return EventId;
    }

    public void setEventId(long EventId) {
        this.EventId = EventId;
    }

    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int TypeId) {
        this.TypeId = TypeId;
    }

    public int getTime() {
        return Time;
    }

    public void setTime(int Time) {
        this.Time = Time;
    }

    public long getLeagueId() {
        return LeagueId;
    }

    public void setLeagueId(long LeagueId) {
        this.LeagueId = LeagueId;
    }

    public String getLeagueName() {
        return LeagueName;
    }

    public void setLeagueName(String LeagueName) {
        this.LeagueName = LeagueName;
    }

    public long getTeamHId() {
        return TeamHId;
    }

    public void setTeamHId(long TeamHId) {
        this.TeamHId = TeamHId;
    }

    public long getTeamAId() {
        return TeamAId;
    }

    public void setTeamAId(long TeamAId) {
        this.TeamAId = TeamAId;
    }

    public String getTeamHName() {
        return TeamHName;
    }

    public void setTeamHName(String TeamHName) {
        this.TeamHName = TeamHName;
    }

    public String getTeamAName() {
        return TeamAName;
    }

    public void setTeamAName(String TeamAName) {
        this.TeamAName = TeamAName;
    }

    public long getMatchId() {
        return MatchId;
    }

    public void setMatchId(long MatchId) {
        this.MatchId = MatchId;
    }

    public int getTeamId() {
        return TeamId;
    }

    public void setTeamId(int TeamId) {
        this.TeamId = TeamId;
    }

    public int getHScore() {
        return HScore;
    }

    public void setHScore(int HScore) {
        this.HScore = HScore;
    }

    public int getAScore() {
        return AScore;
    }

    public void setAScore(int AScore) {
        this.AScore = AScore;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public Date getEventTime() {
        return EventTime;
    }

    public void setStatus(Date EventTime) {
        this.EventTime = EventTime;
    }

    public Date getMatchTime() {
        return MatchTime;
    }

    public void setMatchTime(Date MatchTime) {
        this.MatchTime = MatchTime;
    }

    public Date getSecondHalfTime() {
        return SecondHalfTime;
    }

    public void setSecondHalfTime(Date SecondHalfTime) {
        this.SecondHalfTime = SecondHalfTime;
    }

    public Date getActualMatchTime() {
        return ActualMatchTime;
    }

    public void setActualMatchTime(Date ActualMatchTime) {
        this.ActualMatchTime = ActualMatchTime;
    }

    public Date getActualSecondHalfTime() {
        return ActualSecondHalfTime;
    }

    public void setActualSecondHalfTime(Date ActualSecondHalfTime) {
        this.ActualSecondHalfTime = ActualSecondHalfTime;
    }
}
