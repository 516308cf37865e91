/*
 * Models a match listing: the outer object holds MatchList and LiveList with a Number and a
 * MatchDate string. Each MatchListEntity carries teams, league, scores, two trios of odds, sale
 * timing and a list of CompanysData, and each CompanysData holds OddsListEntity rows. Date fields
 * with a string twin keep it in step two ways: the Date setter formats it at once, and the getter
 * formats it later only while it is still empty, both with the pattern yyyy-MM-dd HH:mm:ss.
 */
package com.lansator.sportsapp.model;

import android.text.format.DateFormat;

import com.ab.util.AbStrUtil;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LaunchBstModel {
	/**
	 * Values for checkBoxState: 1 and 2 form the host/against pair, 3 and 4 the big/small pair;
	 * the entities start that field at -1, which equals none of them.
	 */
	public static final int CHECK_STATE_ASIA_HOST = 1;
	public static final int CHECK_STATE_ASIA_AGAINST = 2;
	public static final int CHECK_STATE_BS_BIG = 3;// 大
	public static final int CHECK_STATE_BS_SMALL = 4;

	private List<MatchListEntity> MatchList;
	private List<MatchListEntity> LiveList;
	private int Number;
	private String MatchDate;

	/**
	 * A null LiveList yields a new empty list that is not stored, so items added to the returned
	 * list are lost; attach a list through setLiveList instead.
	 */
	public List<MatchListEntity> getLiveList() {
		return LiveList == null ? new ArrayList<>() : LiveList;
	}

	public void setLiveList(List<MatchListEntity> liveList) {
		this.LiveList = liveList;
	}

	public String getMatchDate() {
		return MatchDate;
	}

	public void setMatchDate(String matchDate) {
		MatchDate = matchDate;
	}

	public int getNumber() {
		return Number;
	}

	public void setNumber(int number) {
		Number = number;
	}

	/**
	 * Same rule as getLiveList: while MatchList is null, each call returns a different empty list
	 * and the field stays null.
	 */
	public List<MatchListEntity> getMatchList() {
		return MatchList == null ? new ArrayList<>() : MatchList;
	}

	public void setMatchList(List<MatchListEntity> matchList) {
		this.MatchList = matchList;
	}

	/**
	 * Static nested, so it needs no enclosing LaunchBstModel. With no serialVersionUID declared,
	 * Java derives one from the class's members, so changing them makes earlier serialized
	 * instances unreadable.
	 */
	public static class MatchListEntity implements Serializable {
		private String No;
		private String StartDateStr;
		private String StartShortDateStr;
		private String SaleCloseTimeStr;
		private String Week;
		private String LeagueName;
		private String LeagueStyle;
		private String TeamHName;
		private String TeamAName;
		private int TeamHId;
		private int TeamAId;
		private int MatchId;
		/**
		 * W, D and L odds as doubles, 0.0 when unset; the three Rq-suffixed fields below hold a
		 * second trio kept beside the int Rq.
		 */
		private double WOdds;
		private double DOdds;
		private double LOdds;
		private double WOddsRq;
		private double DOddsRq;
		private double LOddsRq;
		private String Status;
		/**
		 * Each of these has a formatted twin: StartDate feeds startTimeStr and SaleCloseTime feeds
		 * EndTimeStr, through both the setters and the lazy getters.
		 */
		private Date StartDate;
		private Date SaleCloseTime;
		private int LeagueId;
		private String LotteryType;
		/**
		 * Cached text of StartDate; once filled, the lazy paths never overwrite it, and only
		 * setStartDate with a non-null date replaces it.
		 */
		private String startTimeStr;
		private int Rq;
		private int Number;
		private int SaleType = 0;
		private List<CompanysData> Companys;
		private String HScore;
		private String AScore;
		private int GameTime;
		public String getStartShortDateStr() {
			return StartShortDateStr;
		}

		public void setStartShortDateStr(String startShortDateStr) {
			StartShortDateStr = startShortDateStr;
		}

		private String tjCount;
		private String HHalfScore;
		private String AHalfScore;
		private String HRank;
		private String ARank;
		public String getHRank() {
			return HRank;
		}

		public void setHRank(String hRank) {
			HRank = hRank;
		}

		public String getARank() {
			return ARank;
		}

		public void setARank(String aRank) {
			ARank = aRank;
		}

		public String getAHalfScore() {
			return AHalfScore;
		}

		public void setAHalfScore(String aHalfScore) {
			AHalfScore = aHalfScore;
		}

		public String getHHalfScore() {
			return HHalfScore;
		}

		public void setHHalfScore(String hHalfScore) {
			HHalfScore = hHalfScore;
		}

		public String getTjCount() {
			return tjCount;
		}

		public void setTjCount(String tjCount) {
			this.tjCount = tjCount;
		}

		private boolean hasLiv;
		private boolean isLive;
		private boolean isMajor;
		private boolean hasGuess;

		/**
		 * isMajor and hasGuess have getters but no setters here, so they stay false unless their
		 * fields are written directly.
		 */
		public boolean isMajor() {
			return isMajor;
		}

		public boolean hasGuess() {
			return hasGuess;
		}

		public boolean isHasLiv() {
			return hasLiv;
		}


		public void setHasLiv(boolean hasLiv) {
			this.hasLiv = hasLiv;
		}

		public boolean isLive() {
			return isLive;
		}

		/**
		 * Named setLive, but it writes the isLive field that isLive() reads.
		 */
		public void setLive(boolean live) {
			isLive = live;
		}


		public int getGameTime() {
			return GameTime;
		}

		public void setGameTime(int gameTime) {
			GameTime = gameTime;
		}

		@Expose(deserialize = false, serialize = false)
		private int selectedOddsTvId;

		public int getSelectedOddsTvId() {
			return selectedOddsTvId;
		}

		public void setSelectedOddsTvId(int selectedOddsTvId) {
			this.selectedOddsTvId = selectedOddsTvId;
		}

		/**
		 * Starts true, unlike the other boolean flags in this entity, which start false.
		 */
		@Expose(deserialize = false, serialize = false)
		private boolean showDg = true;

		public boolean isShowDg() {
			return showDg;
		}

		public void setShowDg(boolean showDg) {
			this.showDg = showDg;
		}

		private int viewType;
		/**
		 * Starts as an empty string, whereas the outer class's MatchDate starts null.
		 */
		private String MatchDate = "";
		/**
		 * Package-private and true by default, so classes in this package can read or set it
		 * without the accessors.
		 */
		boolean viewColor = true;

		public boolean isViewColor() {
			return viewColor;
		}

		public void setViewColor(boolean viewColor) {
			this.viewColor = viewColor;
		}

		// 单选框状态
		private int checkBoxState = -1;

		/**
		 * These image getters have no matching setters; the fields start as empty strings, so a
		 * fresh entry returns "" rather than null.
		 */
		public String getaTeamImg() {
			return aTeamImg;
		}

		public String gethTeamImg() {
			return hTeamImg;
		}

		private String leagueImg = "";
		private String hTeamImg = "";
		private String aTeamImg = "";

		public String getLeagueImg() {
			return leagueImg;
		}



		public int getViewType() {
			return viewType;
		}

		public void setViewType(int viewType) {
			this.viewType = viewType;
		}

		public String getMatchDate() {
			return MatchDate;
		}

		public void setMatchDate(String matchDate) {
			this.MatchDate = matchDate;
		}

		public int getNumber() {
			return Number;
		}

		public void setNumber(int number) {
			this.Number = number;
		}

		public int getSaleType() {
			return SaleType;
		}

		public void setSaleType(int saleType) {
			this.SaleType = saleType;
		}

		/**
		 * While Companys is null, returns a new empty list that is not stored, like the outer list
		 * getters.
		 */
		public List<CompanysData> getCompanys() {
			return Companys == null ? new ArrayList<>() : Companys;
		}

		public void setCompanys(List<CompanysData> companys) {
			this.Companys = companys;
		}

		public String getNo() {
			return No;
		}

		public void setNo(String no) {
			this.No = no;
		}

		public String getSaleCloseTimeStr() {
			return SaleCloseTimeStr;
		}

		public void setSaleCloseTimeStr(String saleCloseTimeStr) {
			SaleCloseTimeStr = saleCloseTimeStr;
		}

		public double getWOddsRq() {
			return WOddsRq;
		}

		public void setWOddsRq(double wOddsRq) {
			WOddsRq = wOddsRq;
		}

		public double getDOddsRq() {
			return DOddsRq;
		}

		public void setDOddsRq(double dOddsRq) {
			DOddsRq = dOddsRq;
		}

		public double getLOddsRq() {
			return LOddsRq;
		}

		public void setLOddsRq(double lOddsRq) {
			LOddsRq = lOddsRq;
		}

		public int getRq() {
			return Rq;
		}

		public void setRq(int rq) {
			Rq = rq;
		}

		public String getStatus() {
			return Status;
		}

		public void setStatus(String status) {
			Status = status;
		}

		public String getHScore() {
			return HScore;
		}

		public void setHScore(String HScore) {
			this.HScore = HScore;
		}

		public String getAScore() {
			return AScore;
		}

		public void setAScore(String aScore) {
			AScore = aScore;
		}

		public String getStartDateStr() {
			return StartDateStr;
		}

		public void setStartDateStr(String startDateStr) {
			StartDateStr = startDateStr;
		}

		public int getTeamHId() {
			return TeamHId;
		}

		public void setTeamHId(int teamHId) {
			TeamHId = teamHId;
		}

		public String getTeamHName() {
			return TeamHName;
		}

		public void setTeamHName(String teamHName) {
			TeamHName = teamHName;
		}

		public int getTeamAId() {
			return TeamAId;
		}

		public void setTeamAId(int teamAId) {
			TeamAId = teamAId;
		}

		public String getTeamAName() {
			return TeamAName;
		}

		public void setTeamAName(String teamAName) {
			TeamAName = teamAName;
		}

		public String getLeagueName() {
			return LeagueName;
		}

		public void setLeagueName(String leagueName) {
			LeagueName = leagueName;
		}

		public int getMatchId() {
			return MatchId;
		}

		public void setMatchId(int matchId) {
			MatchId = matchId;
		}

		public int getLeagueId() {
			return LeagueId;
		}

		public void setLeagueId(int leagueId) {
			LeagueId = leagueId;
		}

		public String getLotteryType() {
			return LotteryType;
		}

		public void setLotteryType(String lotteryType) {
			LotteryType = lotteryType;
		}

		/**
		 * A fresh entry holds -1, which matches none of the CHECK_STATE_ constants 1 to 4.
		 */
		public int getCheckBoxState() {
			return checkBoxState;
		}

		public void setCheckBoxState(int checkBoxState) {
			this.checkBoxState = checkBoxState;
		}

		/**
		 * On first read, when the cache is empty and StartDate is set, it formats the date into 19
		 * characters: 10 for the date, a space and 8 for the time. With no StartDate and an empty
		 * cache it returns that empty or null value unchanged.
		 */
		public String getStartTimeStr() {
			if (AbStrUtil.isEmpty(this.startTimeStr)&&StartDate!=null) {
				startTimeStr = DateFormat.format("yyyy-MM-dd HH:mm:ss", StartDate).toString();
			}
			return startTimeStr;
		}

		/**
		 * Takes no argument: it runs the same fill as getStartTimeStr without returning, so it
		 * cannot replace a string that is already set.
		 */
		public void setStartTimeStr() {
			if (AbStrUtil.isEmpty(this.startTimeStr)&&StartDate!=null) {
				startTimeStr = DateFormat.format("yyyy-MM-dd HH:mm:ss", StartDate).toString();
			}
		}

		private String EndTimeStr;

		/**
		 * Fills EndTimeStr only when the cache is empty and the field is non-null; it reads the
		 * field rather than getSaleCloseTime, so a missing time is not replaced by the current
		 * moment.
		 */
		public String getEndTimeStr() {
			if (AbStrUtil.isEmpty(this.EndTimeStr)&&SaleCloseTime!=null) {
				EndTimeStr = DateFormat.format("yyyy-MM-dd HH:mm:ss", SaleCloseTime).toString();
			}
			return EndTimeStr;
		}

		/**
		 * Same fill as getEndTimeStr without a return value; an existing EndTimeStr is left as it
		 * is.
		 */
		public void setEndTimeStr() {
			if (AbStrUtil.isEmpty(this.EndTimeStr)&&SaleCloseTime!=null) {
				EndTimeStr = DateFormat.format("yyyy-MM-dd HH:mm:ss", SaleCloseTime).toString();
			}
		}

		public Date getStartDate() {
			return StartDate;
		}

		/**
		 * A non-null date rewrites startTimeStr at once; null clears StartDate but keeps the old
		 * startTimeStr, so getStartTimeStr can still return text for a date that is gone.
		 */
		public void setStartDate(Date startDate) {
			StartDate = startDate;
			if (startDate != null) {
				startTimeStr = DateFormat.format("yyyy-MM-dd HH:mm:ss", startDate).toString();
			}
		}

		/**
		 * While SaleCloseTime is null, each call returns a new Date for the current moment without
		 * storing it, so two calls can differ while getEndTime and getEndTimeStr still see no
		 * time.
		 */
		public Date getSaleCloseTime() {
			return SaleCloseTime == null ? new Date() : SaleCloseTime;
		}

		/**
		 * Mirrors setStartDate: a non-null value reformats EndTimeStr, while null keeps the
		 * previous text.
		 */
		public void setSaleCloseTime(Date saleCloseTime) {
			SaleCloseTime = saleCloseTime;
			if (saleCloseTime != null) {
				EndTimeStr = DateFormat.format("yyyy-MM-dd HH:mm:ss", saleCloseTime).toString();
			}
		}

		/**
		 * Short form of the close time: MM-dd HH:mm gives 11 characters, 5 for month and day, a
		 * space and 5 for hours and minutes; a null field yields an empty string.
		 */
		public String getEndTime() {
			if (SaleCloseTime != null) {
				return DateFormat.format("MM-dd HH:mm", SaleCloseTime).toString();
			} else {
				return "";
			}
		}

		public double getWOdds() {
			return WOdds;
		}

		public void setWOdds(double WOdds) {
			this.WOdds = WOdds;
		}

		public double getDOdds() {
			return DOdds;
		}

		public void setDOdds(double DOdds) {
			this.DOdds = DOdds;
		}

		public double getLOdds() {
			return LOdds;
		}

		public void setLOdds(double LOdds) {
			this.LOdds = LOdds;
		}

		public String getLeagueStyle() {
			return LeagueStyle;
		}

		public void setLeagueStyle(String league_style) {
			this.LeagueStyle = league_style;
		}

		public String getWeek() {
			return Week;
		}

		public void setWeek(String week) {
			this.Week = week;
		}
	}



	/**
	 * Inner, non-static class, so each instance belongs to an enclosing LaunchBstModel instance
	 * and is created through one.
	 */
	public class CompanysData implements Serializable {

		private int CompanyId;
		private String CompanyName;
		private int FORDERID;
		private int IsRecommend;
		private int IsDefault;
		private Date UpdateTime;
		private String UpdateTimeStr;

		/**
		 * Formats UpdateTime into the 19-character pattern while UpdateTimeStr is empty; the
		 * string has no setter of its own, so it changes only here or in setUpdateTime.
		 */
		public String getUpdateTimeStr() {
			if (AbStrUtil.isEmpty(UpdateTimeStr) && UpdateTime != null) {
				UpdateTimeStr = DateFormat.format("yyyy-MM-dd HH:mm:ss", UpdateTime).toString();
			}
			return UpdateTimeStr;
		}

		/**
		 * Same -1 start as the match entry's checkBoxState, outside the CHECK_STATE_ range of 1 to
		 * 4.
		 */
		private int checkBoxState = -1;

		public int getCheckBoxState() {
			return checkBoxState;
		}

		public void setCheckBoxState(int checkBoxState) {
			this.checkBoxState = checkBoxState;
		}

		public int getCompanyId() {
			return CompanyId;
		}

		public void setCompanyId(int companyId) {
			this.CompanyId = companyId;
		}

		public String getCompanyName() {
			return CompanyName;
		}

		public void setCompanyName(String companyName) {
			this.CompanyName = companyName;
		}

		public int getFORDERID() {
			return FORDERID;
		}

		public void setFORDERID(int FORDERID) {
			this.FORDERID = FORDERID;
		}

		public int getIsRecommend() {
			return IsRecommend;
		}

		public void setIsRecommend(int isRecommend) {
			this.IsRecommend = isRecommend;
		}

		public int getIsDefault() {
			return IsDefault;
		}

		public void setIsDefault(int isDefault) {
			this.IsDefault = isDefault;
		}

		public Date getUpdateTime() {
			return UpdateTime;
		}

		/**
		 * A non-null time reformats UpdateTimeStr immediately; null leaves the old string in
		 * place.
		 */
		public void setUpdateTime(Date updateTime) {
			UpdateTime = updateTime;
			if (updateTime != null) {
				UpdateTimeStr = DateFormat.format("yyyy-MM-dd HH:mm:ss", updateTime).toString();
			}
		}

		private List<OddsListEntity> OddsList;

		/**
		 * While OddsList is null, returns a new empty list that is not stored, so rows must be
		 * attached through setOddsList.
		 */
		public List<OddsListEntity> getOddsList() {
			return OddsList == null ? new ArrayList<>() : OddsList;
		}

		public void setOddsList(List<OddsListEntity> oddsList) {
			this.OddsList = oddsList;
		}

		/**
		 * Inner class of an inner class, so an instance needs an enclosing CompanysData. Odds and
		 * Concede values are held as strings; ConcedeType and Order are ints that read 0 until
		 * set.
		 */
		public class OddsListEntity implements Serializable {

			private String Type;
			private String HOdds;
			private String AOdds;
			private String HAsc;
			private String CASC;
			private String DOdds;

			public String getDOdds() {
				return DOdds;
			}

			public void setDOdds(String DOdds) {
				this.DOdds = DOdds;
			}

			public String getConcedeName() {
				return ConcedeName;
			}

			public void setConcedeName(String concedeName) {
				ConcedeName = concedeName;
			}

			private String ConcedeName;
			private String AASC;
			private String ConcedeId;
			private String Concede;
			private String ConcedeVal;
			private String UpdateTimeStr;
			private Date UpdateTime;
			private int ConcedeType;
			private int Order;


			public String getAASC() {
				return AASC;
			}

			public void setAASC(String AASC) {
				this.AASC = AASC;
			}

			public String getHAsc() {
				return HAsc;
			}

			public void setHAsc(String HAsc) {
				this.HAsc = HAsc;
			}

			public String getCASC() {
				return CASC;
			}

			public void setCASC(String CASC) {
				this.CASC = CASC;
			}

			public String getConcedeVal() {
				return ConcedeVal;
			}

			public void setConcedeVal(String concedeVal) {
				this.ConcedeVal = concedeVal;
			}

			public String getConcede() {
				return Concede;
			}

			public void setConcede(String concede) {
				this.Concede = concede;
			}

			/**
			 * Fills UpdateTimeStr from UpdateTime on first read while it is still empty, then
			 * returns it; with no time and no string it returns that value as it is.
			 */
			public String getUpdateTimeStr() {
				if (AbStrUtil.isEmpty(UpdateTimeStr) && UpdateTime != null) {
					UpdateTimeStr = DateFormat.format("yyyy-MM-dd HH:mm:ss", UpdateTime).toString();
				}
				return UpdateTimeStr;
			}

			public String getType() {
				return Type;
			}

			public void setType(String type) {
				Type = type;
			}

			public Date getUpdateTime() {
				return UpdateTime;
			}

			/**
			 * A non-null time overwrites UpdateTimeStr; null keeps the last text.
			 */
			public void setUpdateTime(Date updateTime) {
				UpdateTime = updateTime;
				if (updateTime != null) {
					UpdateTimeStr = DateFormat.format("yyyy-MM-dd HH:mm:ss", updateTime).toString();
				}
			}

			public int getConcedeType() {
				return ConcedeType;
			}

			public void setConcedeType(int concedeType) {
				ConcedeType = concedeType;
			}

			public String getConcedeId() {
				return ConcedeId;
			}

			public void setConcedeId(String concedeId) {
				ConcedeId = concedeId;
			}

			public String getHOdds() {
				return HOdds;
			}

			public void setHOdds(String HOdds) {
				this.HOdds = HOdds;
			}

			public String getAOdds() {
				return AOdds;
			}

			public void setAOdds(String AOdds) {
				this.AOdds = AOdds;
			}

			public int getOrder() {
				return Order;
			}

			public void setOrder(int order) {
				Order = order;
			}


		}
	}
}
