/*
 * Holds one match: ids and names for the league and two teams, a style string, the match time and
 * the list of OddsCompany entries for it, each of which carries its own OddsItem list. getCompanys
 * creates and stores an empty list on its first call, so callers can add companies without a null
 * check and the additions stay on the match.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 赛事
 * 
 */
public class OddsMatchItem {
	
	
	private long    MatchId;
	private long    LeagueId;
	private String  LeagueName;
	private long    TeamAId;
	private String  TeamAName;
	private long    TeamHId;
	private String  TeamHName;
	private String Style;
	private Date MatchTime;
	
	private List<OddsCompany> Companys;

	public long getLeagueId() {
		return LeagueId;
	}

	/**
	 * Named setType, but it writes LeagueId. There is no setLeagueId, so this is the only setter
	 * for that field.
	 */
	public void setType(long leagueId) {
		LeagueId = leagueId;
	}

	public String getLeagueName() {
		return LeagueName;
	}

	public void setLeagueName(String leagueName) {
		LeagueName = leagueName;
	}

	public long getTeamHId() {
		return TeamHId;
	}

	public void setTeamHId(long teamHId) {
		TeamHId = teamHId;
	}

	public long getTeamAId() {
		return TeamAId;
	}

	public void setTeamAId(long teamAId) {
		TeamAId = teamAId;
	}

	public String getTeamHName() {
		return TeamHName;
	}

	public void setTeamHName(String teamHName) {
		TeamHName = teamHName;
	}

	public String getTeamAName() {
		return TeamAName;
	}

	public void setTeamAName(String teamAName) {
		TeamAName = teamAName;
	}

	public long getMatchId() {
		return MatchId;
	}

	public void setMatchId(long matchId) {
		MatchId = matchId;
	}

	public Date getMatchTime() {
		return MatchTime;
	}

	public void setMatchTime(Date matchTime) {
		MatchTime = matchTime;
	}

	public List<OddsCompany> getCompanys() {
		if(Companys==null){
			Companys = new ArrayList<>();
		}
		return Companys;
	}

	public void setCompanys(List<OddsCompany> companys) {
		Companys = companys;
	}

    public String getStyle() {
        return Style;
    }

    public void setStyle(String style) {
        Style = style;
    }
}
