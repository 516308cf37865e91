/*
 * Collects match statistics: total and separate home/draw/away counts, three rates, average
 * scores, home and away win odds, BigBall and SmallBall values, and a list of Round6MatchData.
 * Each value is set independently through its own setter. Nothing in the class computes a count,
 * rate, average or total from the list, so whoever fills an instance is responsible for keeping
 * the values consistent with each other.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class Round6MatchRecord {
    /**
     * The Total* counts and the plain TeamHWinCount, DrawCount and TeamAWinCount form two separate
     * sets. The class neither adds them up nor compares them.
     */
    private int TotalMatchCount;
    private int TeamHTotalWinCount;
    private int TotalDrawCount;
    private int TeamATotalWinCount;
    private int TeamHWinCount;
    private int DrawCount;
    private int TeamAWinCount;
    /**
     * Rates are ints and cannot hold fractions. For example, a caller passing (int) 33.33 stores
     * 33.
     */
    private int TeamHWinRate;
    private int DrawRate;
    private int TeamAWinRate;
    /**
     * Averages and odds are doubles and read 0.0 until set.
     */
    private double AvgScore;
    private double AvgDiffScore;
    private double AvgHalfScore;
    private double TeamHWinOdds;
    private double TeamAWinOdds;
    /**
     * BigBall and SmallBall are plain ints with no link to the match list.
     */
    private int BigBall;
    private int SmallBall;
    private List<Round6MatchData> Round6Matches;

    public int getTeamHWinCount() {
        return TeamHWinCount;
    }

    public void setTeamHWinCount(int value) {
        this.TeamHWinCount = value;
    }

    public int getDrawCount() {
        return DrawCount;
    }

    public void setDrawCount(int value) {
        this.DrawCount = value;
    }

    public int getTeamAWinCount() {
        return TeamAWinCount;
    }

    public void setTeamAWinCount(int value) {
        this.TeamAWinCount = value;
    }

    public int getTeamHWinRate() {
        return TeamHWinRate;
    }

    public void setTeamHWinRate(int value) {
        this.TeamHWinRate = value;
    }

    public int getDrawRate() {
        return DrawRate;
    }

    public void setDrawRate(int value) {
        this.DrawRate = value;
    }

    public int getTeamAWinRate() {
        return TeamAWinRate;
    }

    public void setTeamAWinRate(int value) {
        this.TeamAWinRate = value;
    }

    public double getAvgScore() {
        return AvgScore;
    }

    public void setAvgScore(double value) {
        this.AvgScore = value;
    }

    public double getAvgDiffScore() {
        return AvgDiffScore;
    }

    public void setAvgDiffScore(double value) {
        this.AvgDiffScore = value;
    }

    public double getAvgHalfScore() {
        return AvgHalfScore;
    }

    public void setAvgHalfScore(double value) {
        this.AvgHalfScore = value;
    }

    public double getTeamHWinOdds() {
        return TeamHWinOdds;
    }

    public void setTeamHWinOdds(double value) {
        this.TeamHWinOdds = value;
    }

    public double getTeamAWinOdds() {
        return TeamAWinOdds;
    }

    public void setTeamAWinOdds(double value) {
        this.TeamAWinOdds = value;
    }

    public int getBigBall() {
        return BigBall;
    }

    public void setBigBall(int value) {
        this.BigBall = value;
    }

    public int getSmallBall() {
        return SmallBall;
    }

    public void setSmallBall(int value) {
        this.SmallBall = value;
    }

    public int getTotalMatchCount() {
        return TotalMatchCount;
    }

    public void setTotalMatchCount(int value) {
        this.TotalMatchCount = value;
    }

    public int getTeamHTotalWinCount() {
        return TeamHTotalWinCount;
    }

    public void setTeamHTotalWinCount(int value) {
        this.TeamHTotalWinCount = value;
    }

    public int getTotalDrawCount() {
        return TotalDrawCount;
    }

    public void setTotalDrawCount(int value) {
        this.TotalDrawCount = value;
    }

    public int getTeamATotalWinCount() {
        return TeamATotalWinCount;
    }

    public void setTeamATotalWinCount(int value) {
        this.TeamATotalWinCount = value;
    }

    /**
     * The first time it finds no list, creates an empty one and stores it. Callers may add matches
     * to the returned list and keep them. After setRound6Matches(null), the next call creates a
     * fresh list.
     */
    public List<Round6MatchData> getRound6Matches() {
        if (Round6Matches == null)
            Round6Matches = new ArrayList<Round6MatchData>();
        return Round6Matches;
    }

    public void setRound6Matches(List<Round6MatchData> value) {
        this.Round6Matches = value;
    }
}
