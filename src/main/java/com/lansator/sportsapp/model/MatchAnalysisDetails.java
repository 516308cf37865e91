/*
 * Holds the sections of one match analysis: league standings lists, recent-form records for each
 * side, group and league table comparisons, and promotion details. Each getter except
 * getLeagueType creates and stores an empty object or list when its field is null, so reads never
 * return null and later reads return that same instance. Setters store whatever they are given,
 * including null, which the next get replaces with a fresh empty value.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class MatchAnalysisDetails {

    /**
     * 比赛得分积分排行
     */
    private List<MatchStandings> LeagueTotalStandings;
    /**
     * 主队得分积分排行
     */
    private List<MatchStandings> LeagueHomeStandings;
    /**
     * 客队得分积分排行
     */
    private List<MatchStandings> LeagueHAwayStandings;
    /**
     * 主队近8场战绩
     */
    private Round8MatchRecord HostRound8Match;
    /**
     * 客队近8场战绩
     */
    private Round8MatchRecord AwayRound8Match;
    /**
     * 小组赛实时积分排行
     */
    private List<LeagueTableCompareData> GroupMatchLeagueTable;
    /**
     * The field shares its name with its type; in expressions the bare name means the field, while
     * after new or in a declaration it still resolves to the type.
     */
    private Round6MatchRecord Round6MatchRecord;
    /**
     * 用于联赛赛事
     */
    private LeagueTableCompareDetails LeagueTableCompare;
    /**
     * Created empty on first read by getPromotionMatch when nothing was set.
     */
    private PromotionMatchDetails PromotionMatch;

    /**
     * A primitive int, so it defaults to 0 rather than null, and its getter has no lazy creation.
     */
    private int LeagueType;


    public int getLeagueType() {
        return LeagueType;
    }

    public void setLeagueType(int leagueType) {
        LeagueType = leagueType;
    }

    public LeagueTableCompareDetails getLeagueTableCompare() {
        // Creating the comparison on first read lets callers fill it in place without a null
        // check; every later call returns the stored instance.
        if (LeagueTableCompare == null) {
            LeagueTableCompare = new LeagueTableCompareDetails();
        }
        return LeagueTableCompare;
    }

    public void setLeagueTableCompare(LeagueTableCompareDetails leagueTableCompare) {
        LeagueTableCompare = leagueTableCompare;
    }

    public List<LeagueTableCompareData> getGroupMatchLeagueTable() {
        if (GroupMatchLeagueTable == null) {
            // The returned list is the stored field itself, so items a caller adds become part of
            // this object.
            GroupMatchLeagueTable = new ArrayList<>();
        }
        return GroupMatchLeagueTable;
    }

    public void setGroupMatchLeagueTable(List<LeagueTableCompareData> groupMatchLeagueTable) {
        // Keeps the caller's list as given; a null argument is accepted and is replaced by an
        // empty list on the next get.
        GroupMatchLeagueTable = groupMatchLeagueTable;
    }

    public PromotionMatchDetails getPromotionMatch() {
        if (PromotionMatch == null) {
            PromotionMatch = new PromotionMatchDetails();
        }
        return PromotionMatch;
    }

    public void setPromotionMatch(PromotionMatchDetails promotionMatch) {
        PromotionMatch = promotionMatch;
    }

    public Round6MatchRecord getRound6MatchRecord() {
        if (Round6MatchRecord == null) {
            Round6MatchRecord = new Round6MatchRecord();
        }
        return Round6MatchRecord;
    }

    public void setRound6MatchRecord(Round6MatchRecord round6MatchRecord) {
        Round6MatchRecord = round6MatchRecord;
    }

    public Round8MatchRecord getHostRound8Match() {
        // The host and away records are created separately, so reading one never creates the
        // other.
        if (HostRound8Match == null) {
            HostRound8Match = new Round8MatchRecord();
        }
        return HostRound8Match;
    }

    public void setHostRound8Match(Round8MatchRecord hostRound8Match) {
        HostRound8Match = hostRound8Match;
    }

    public Round8MatchRecord getAwayRound8Match() {
        if (AwayRound8Match == null) {
            AwayRound8Match = new Round8MatchRecord();
        }
        return AwayRound8Match;
    }

    public void setAwayRound8Match(Round8MatchRecord awayRound8Match) {
        AwayRound8Match = awayRound8Match;
    }

    public List<MatchStandings> getLeagueTotalStandings() {
        if (LeagueTotalStandings == null) {
            LeagueTotalStandings = new ArrayList<>();
        }
        return LeagueTotalStandings;
    }

    public void setLeagueTotalStandings(List<MatchStandings> leagueTotalStandings) {
        LeagueTotalStandings = leagueTotalStandings;
    }

    public List<MatchStandings> getLeagueHomeStandings() {
        if (LeagueHomeStandings == null) {
            LeagueHomeStandings = new ArrayList<>();
        }
        return LeagueHomeStandings;
    }

    public void setLeagueHomeStandings(List<MatchStandings> leagueHomeStandings) {
        LeagueHomeStandings = leagueHomeStandings;
    }

    /**
     * An empty list here means either no away standings were set or none have been added to the
     * list yet.
     */
    public List<MatchStandings> getLeagueHAwayStandings() {
        if (LeagueHAwayStandings == null) {
            LeagueHAwayStandings = new ArrayList<>();
        }
        return LeagueHAwayStandings;
    }

    public void setLeagueHAwayStandings(List<MatchStandings> leagueHAwayStandings) {
        LeagueHAwayStandings = leagueHAwayStandings;
    }
}
