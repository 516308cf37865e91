/*
 * Holds one match row for score lists, with team, league, score, odds and status fields. Some
 * fields are bound to columns of the MatchScoresItem table through the ORM annotations, and the
 * rest carry no column annotation. Most accessors read or write their field directly. The team
 * names, scores, chat room id and short start string come back as "" instead of null, and getStyle
 * checks the colour before returning it. setMatchTime and getMatchTimeStr both rewrite
 * MatchTimeStr from the start Date, so that string follows the last date set rather than standing
 * on its own.
 */
package com.lansator.sportsapp.model;

import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.ab.db.orm.annotation.Column;
import com.ab.db.orm.annotation.Id;
import com.ab.db.orm.annotation.Table;
import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Binds the class to the MatchScoresItem table, with _id as its primary key column.
 */
@Table(name="MatchScoresItem")
public class MatchScoresItem implements Serializable {
	/**
	 * Kept fixed so that Java serialization can still read stored instances after fields are added
	 * or removed.
	 */
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="_id")
	private int _id;//数据库表ID
	public int getMatchBg() {
		return matchBg;
	}

	public void setMatchBg(int matchBg) {
		this.matchBg = matchBg;
	}

	/**
	 * Drawable resource id for the row background; it stays R.drawable.selector_solid_white_gray
	 * until setMatchBg replaces it.
	 */
	int matchBg = R.drawable.selector_solid_white_gray;


	@Column(name="MatchId")
	private long fmatchrid;

	@Column(name="TeamAId")
	private long fteamarid;
	
	@Column(name="TeamAName")
	private String fteamaname;

	@Column(name="TeamHId")
	private long fteamhrid;
	
	@Column(name="TeamHName")
	private String fteamhname;
	
	@Column(name="LeagueId")
	private long fleaguerid;
	
	@Column(name="LeagueName")
	private String fleaguename;
	
	@Column(name="MatchTime")
	private Date fstartdate;

	@Column(name="Status")
	private String fstatename;
	
	@Column(name="StatusId")
    private int fstateid;

	/**
	 * Cached text of fstartdate. setMatchTime writes it with seconds in the device time zone,
	 * while getMatchTimeStr writes it in minutes in GMT+08:00, so its format depends on which one
	 * ran last.
	 */
	@Column(name="MatchTimeStr")
	private String MatchTimeStr;

    /**
     * Read and written only through getRqDisplay and setRqDisplay; no accessor uses its own name.
     */
    @Column(name="FVSTYPE")
    private String FVSTYPE;
    @Column(name = "currentTime")
    private int currentTime;

	@Column(name="Style")
	private String fstyle;

	@Column(name="HScore")
	private String fhscore;
	@Column(name="AScore")
	private String fascore;
    @Column(name="OddsFHDisplay")
	private String fhp;	//胜平负赔率

    @Column(name="OddsFaDisplay")
	private String fap;	//欧赔
    @Column(name="OddsFaDisplay")
	private String fconceded;	//让球

	@Column(name="SecondHalfTime")
	private Date fhalftime;	//下半场开场时间

	@Column(name="referrals")
	private Referral referrals;	//专家推荐类数据

	private String fconcededRemark;	//让球

	private String gameTime;//-----比赛进行时间
	private String aRank;//-----客队排名
	private String hRank;//-----主队排名
	private String falogo; //-----客队图标
	private String fhlogo; //-----主队图标
	private String fahalfscore;//-----客队半场得分
	private String fhhalfscore;//-----主队半场得分

	boolean hasAnalysis;//-----是否有技术分析
	boolean hasTJ;     // 是否有推荐
	/**
	 * Stays 0 with the no-argument constructor; only the viewType constructor or setViewType
	 * changes it.
	 */
	private int viewType; //类型
	private boolean isReferralLable = false;//判断是否是推荐标签
	private boolean hasAnalysisTj;
	private boolean hasLive;
	private String times;//截止投注剩余时间
	private String fstartdateStr;//比赛 时间
	private String fstartdateShortStr;
	private String fstartdateShortDateStr;
	private boolean isAttention;
	private boolean isAttentionLeague;
    private boolean isChatRoom;
    private String chatroomId;
    private boolean hasChat;


	public boolean isHasNiu() {
		return hasNiu;
	}


	private boolean hasNiu;
	private boolean hasKa;

	public boolean isAttentionLeague() {
		return isAttentionLeague;
	}

	public void setAttentionLeague(boolean attentionLeague) {
		isAttentionLeague = attentionLeague;
	}

	public boolean isHasKa() {
		return hasKa;
	}

	public void setHasKa(boolean hasKa) {
		this.hasKa = hasKa;
	}

	public String getFstartdateShortDateStr() {
		return fstartdateShortDateStr;
	}

	public void setFstartdateShortDateStr(String fstartdateShortDateStr) {
		this.fstartdateShortDateStr = fstartdateShortDateStr;
	}

	public boolean isHasChat() {
		return hasChat;
	}

	public void setHasChat(boolean hasChat) {
		this.hasChat = hasChat;
	}

	public boolean isChatRoom() {
		return isChatRoom;
	}

	public void setChatRoom(boolean chatRoom) {
		isChatRoom = chatRoom;
	}

	/**
	 * A null id is returned as "", so callers can compare or concatenate without checking for
	 * null.
	 */
	public String getChatroomId() {
		return chatroomId == null ? "" : chatroomId;

	}

	public void setChatroomId(String chatroomId) {
		this.chatroomId = chatroomId;
	}

	public MatchScoresItem() {
        super();
    }

    public MatchScoresItem(int viewType) {
        super();
        this.viewType = viewType;
    }

	public boolean isHasAnalysisTj() {
		return hasAnalysisTj;
	}

	public void setHasAnalysisTj(boolean hasAnalysisTj) {
		this.hasAnalysisTj = hasAnalysisTj;
	}

	public boolean isHasTJ() {
		return hasTJ;
	}

	public void setHasTJ(boolean hasTJ) {
		this.hasTJ = hasTJ;
	}

	public boolean isHasAnalysis() {
		return hasAnalysis;
	}

	public void setHasAnalysis(boolean hasAnalysis) {
		this.hasAnalysis = hasAnalysis;
	}

	public String getFhhalfscore() {
		return fhhalfscore;
	}

	public void setFhhalfscore(String fhhalfscore) {
		this.fhhalfscore = fhhalfscore;
	}

	public String getFahalfscore() {
		return fahalfscore;
	}

	public void setFahalfscore(String fahalfscore) {
		this.fahalfscore = fahalfscore;
	}

	public String gethRank() {
		return hRank;
	}

	public void sethRank(String hRank) {
		this.hRank = hRank;
	}

	public String getaRank() {
		return aRank;
	}

	public void setaRank(String aRank) {
		this.aRank = aRank;
	}

	public boolean isAttention() {
		return isAttention;
	}

	public void setAttention(boolean attention) {
		isAttention = attention;
	}

	public String getFstartdateShortStr() {
		return fstartdateShortStr == null ? "" : fstartdateShortStr;
	}

	public void setFstartdateShortStr(String fstartdateShortStr) {
		this.fstartdateShortStr = fstartdateShortStr;
	}

	public boolean isHasLive() {
		return hasLive;
	}

	public void setHasLive(boolean hasLive) {
		this.hasLive = hasLive;
	}

	public String getGameTime() {
		return gameTime;
	}

	public void setGameTime(String gameTime) {
		this.gameTime = gameTime;
	}

	public String getFstartdateStr() {
		return fstartdateStr;
	}

	public void setFstartdateStr(String fstartdateStr) {
		this.fstartdateStr = fstartdateStr;
	}

	public String getTimes() {
		return times;
	}

	public void setTimes(String times) {
		this.times = times;
	}

	public int getViewType() {
		return viewType;
	}

	public void setViewType(int viewType) {
		this.viewType = viewType;
	}

	public String getFalogo() {
		return falogo;
	}

	public void setFalogo(String falogo) {
		this.falogo = falogo;
	}

	public String getFhlogo() {
		return fhlogo;
	}

	public void setFhlogo(String fhlogo) {
		this.fhlogo = fhlogo;
	}

	public boolean isReferralLable() {
		return isReferralLable;
	}

	public void setIsReferralLable(boolean isReferralLable) {
		this.isReferralLable = isReferralLable;
	}


	public String getFconcededRemark() {
		return fconcededRemark;
	}


	public void setFconcededRemark(String fconcededRemark) {
		this.fconcededRemark = fconcededRemark;
	}


	/**
	 * 比赛ID
	 * @return
	 */
	public long getMatchId() {
		return fmatchrid;
	}

	
	public void setMatchId(long fmatchrid) {
		this.fmatchrid = fmatchrid;
	}

	
	/**
	 * 主队ID
	 * @return
	 */
	public long getTeamHId() {
		return fteamhrid;
	}

	
	public void setTeamHId(long fteamhrid) {
		this.fteamhrid = fteamhrid;
	}

	
	/**
	 * 客队ID
	 * @return
	 */
	public long getTeamAId() {
		return fteamarid;
	}

	
	public void setTeamAId(long fteamarid) {
		this.fteamarid = fteamarid;
	}

	
	/**
	 * 主队名称
	 * @return
	 */
	public String getTeamHName() {
		return fteamhname == null ? "" : fteamhname;
	}

	
	public void setTeamHName(String fteamhname) {
		this.fteamhname = fteamhname;
	}

	
	/**
	 * 客队名称
	 * @return
	 */
	public String getTeamAName() {
		return fteamaname == null ? "" : fteamaname;
	}

	
	public void setTeamAName(String fteamaname) {
		this.fteamaname = fteamaname;
	}

	
	/**
	 * 比赛时间  
	 * @return
	 */
	public Date getMatchTime() {
		return fstartdate;
	}

	
	public void setMatchTime(Date fstartdate) {
		// The Date is stored as given. A null date leaves MatchTimeStr with its earlier text
		// instead of clearing it.
		this.fstartdate = fstartdate;
		if(fstartdate != null){
			// Uses the device's default time zone and keeps the seconds, so a start at 20:15 gives
			// text ending in "20:15:00".
			this.MatchTimeStr = android.text.format.DateFormat.format("yyyy-MM-dd HH:mm:ss", fstartdate).toString();
		}
	}

	
	/**
	 * 下半场开场时间
	 * @return
	 */
	public Date getSecondHalfTime() {
		return fhalftime;
	}

	
	public void setSecondHalfTime(Date fhalftime) {
		this.fhalftime = fhalftime;
	}

	
	/**
	 * 比赛状态
	 * @return
	 */
	public int getFstateid() {
		return fstateid;
	}

	
	public void setFstateid(int fstateid) {
		this.fstateid = fstateid;
	}


	/**
	 * 比赛状态
	 * @return
	 */
	public String getStatus() {
		return fstatename;
	}


	public void setStatus(String fstatename) {
		this.fstatename = fstatename;
	}


	/**
	 * 联赛ID
	 * @return
	 */
	public long getLeagueId() {
		return fleaguerid;
	}

	
	public void setLeagueId(long fleaguerid) {
		this.fleaguerid = fleaguerid;
	}


	/**
	 * 联赛名称
	 * @return
	 */
	public String getLeagueName() {
		// Unlike the team names, a missing league name comes back as null.
		return fleaguename;
	}


	public void setLeagueName(String fleaguename) {
		this.fleaguename = fleaguename;
	}


	/**
	 * 联赛颜色：RGB十六进制数值
	 * @return
	 */
	public String getStyle() {
		// A null or empty value falls back to "#666666".
		if(TextUtils.isEmpty(fstyle)){
			return "#666666";
		}
		try {
			// Color.parseColor is called only to validate the value, and its result is discarded.
			// It throws on text it cannot read, such as "666666" without the leading # or "#12",
			// and both cases return the default. A value such as "#1E90FF" is returned unchanged.
			Color.parseColor(fstyle);
		} catch (Exception e) {
			return "#666666";
		}
		return fstyle;
	}



	public void setStyle(String fstyle) {
		this.fstyle = fstyle;
	}

	
	/**
	 * 主队得分
	 * @return
	 */
	public String getHScore() {
		return fhscore == null ? "" : fhscore;
	}

	
	public void setHScore(String fhscore) {
		this.fhscore = fhscore;
	}

	
	/**
	 * 客队得分
	 * @return
	 */
	public String getAScore() {
		return fascore == null ? "" : fascore;
	}

	
	public void setAScore(String fascore) {
		this.fascore = fascore;
	}

	
	public String getMatchTimeStr() {
		// The stored string is replaced whenever a start date exists. A value written by
		// setMatchTime or loaded from the column is therefore returned only when fstartdate is
		// null.
		if (fstartdate != null) {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
			// Fixed to UTC+8 whatever the device zone is, and seconds are dropped: an instant at
			// 16:30 UTC becomes 00:30 of the following day.
			format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
			MatchTimeStr  = format.format(fstartdate);
		}
		return MatchTimeStr;
	}


	public void setMatchTimeStr() {
		// Takes no argument and derives the text from fstartdate. It writes only when MatchTimeStr
		// is empty and a date exists, so it never overwrites a string that is already set.
		if(AbStrUtil.isEmpty(MatchTimeStr) && fstartdate != null){
			this.MatchTimeStr = android.text.format.DateFormat.format("yyyy-MM-dd HH:mm:ss", fstartdate).toString();
		}
	}


	public String getFhp() {
		return fhp;
	}


	public void setFhp(String fhp) {
		this.fhp = fhp;
	}


	public String getFap() {
		return fap;
	}


	public void setFap(String fap) {
		this.fap = fap;
	}


	public String getFconceded() {
		return fconceded;
	}


	public void setFconceded(String fconceded) {
		this.fconceded = fconceded;
	}


	public String getRqDisplay() {
		return FVSTYPE;
	}


	public void setRqDisplay(String rqDisplay) {
		this.FVSTYPE = rqDisplay;
	}


	public int getCurrentTime() {
		return currentTime;
	}


	public void setCurrentTime(int currentTime) {
		this.currentTime = currentTime;
	}

	
	public Referral getReferrals() {
		return referrals;
	}

	
	public void setReferrals(Referral referrals) {
		this.referrals = referrals;
	}
}
