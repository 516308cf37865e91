/*
 * Carries one match row of a schedule as plain fields with getters only, so its values come from
 * reflective filling rather than from code. Most values are text, including scores, ranks and
 * times. Primitive booleans such as hasLive read false when absent, and two fields are typed
 * Object, so their runtime class depends on the input shape.
 */
package com.lansator.bst.model.worldCup;

public class WorldCupDataScheduleItem{

    private String fstateid;
    private String fteamaname;
    private String fstartdate;
    private String fstartdateShortStr;
    private String fstartdateShortDateStr;
    private String fhalftime;
    /**
     * Typed Object, so a caller must check its runtime class with instanceof before casting; a
     * wrong cast throws ClassCastException.
     */
    private Object leagueImg;
    private String fteamhrid;
    private String fleaguename;
    private String bookTJ;
    /**
     * Scores are strings: Integer.parseInt("2") gives 2, but a null score throws
     * NumberFormatException, so parse defensively.
     */
    private String fhscore;
    private String fhalftimeStr;
    private String fhhalfscore;
    private String fstyle;
    private String fconceded;
    /**
     * The upper-case name means any name-based matching must use exactly "FVSTYPE", and the getter
     * keeps that spelling as getFVSTYPE.
     */
    private String FVSTYPE;
    private String fascore;
    private String fahalfscore;
    private String fconcededRemark;
    private String imgTJ;
    private String fstartdateStr;
    /**
     * Unlike the boolean flags, isBigLeague is text, so callers compare its string value instead
     * of testing it as a boolean.
     */
    private String isBigLeague;
    private String fhlogo;
    private String fleaguerid;
    private String gameTime;
    private String fteamarid;
    /**
     * hasTJ, hasNiu, hasAnalysis and hasKa each sit beside an img field with the same suffix; the
     * flags are primitives, so a missing key reads false, while a missing image reads null.
     */
    private boolean hasTJ;
    private boolean hasNiu;
    private String imgNiu;
    private boolean hasAnalysis;
    private String imgAnalysis;
    /**
     * For fields already starting with is, the getters become isIsAttention and
     * isIsAttentionLeague, which JavaBeans introspection reports as properties isAttention and
     * isAttentionLeague.
     */
    private boolean isAttention;
    private String imgKa;
    private boolean hasChat;
    private boolean hasKa;
    private String fstatename;
    private String falogo;
    private String fap;
    private String fteamhname;
    private String fhp;
    private String fmatchrid;
    private String currentTime;
    /**
     * Second Object-typed field; the same instanceof check applies before use.
     */
    private Object expert;
    /**
     * The getters getHTeamImg and getATeamImg map under JavaBeans naming to properties HTeamImg
     * and ATeamImg, not hTeamImg, because a name whose first two letters are upper case is not
     * decapitalized.
     */
    private String hTeamImg;
    private String aTeamImg;
    private boolean hasLive;
    /**
     * Ranks are strings, so sorting them directly orders "10" before "9"; convert them to numbers
     * first.
     */
    private String hRank;
    private String aRank;
    private boolean isAttentionLeague;

    public String getFmatchrid() {
        return fmatchrid;
    }

    public String getFteamhrid() {
        return fteamhrid;
    }
    public String getFteamarid() {
        return fteamarid;
    }
    public String getFteamhname() {
        return fteamhname;
    }

    public String getFteamaname() {
        return fteamaname;
    }

    public String getFstartdate() {
        return fstartdate;
    }

    public String getFstartdateStr() {
        return fstartdateStr;
    }

    public String getFstartdateShortStr() {
        return fstartdateShortStr;
    }

    public String getFstartdateShortDateStr() {
        return fstartdateShortDateStr;
    }

    public String getFhalftime() {
        return fhalftime;
    }

    public String getFhalftimeStr() {
        return fhalftimeStr;
    }

    public String getFstateid() {
        return fstateid;
    }

    public String getFstatename() {
        return fstatename;
    }

    public String getFleaguerid() {
        return fleaguerid;
    }

    public String getFleaguename() {
        return fleaguename;
    }

    public String getFstyle() {
        return fstyle;
    }

    public String getFhp() {
        return fhp;
    }

    public String getFap() {
        return fap;
    }

    public String getFconceded() {
        return fconceded;
    }

    public String getFVSTYPE() {
        return FVSTYPE;
    }

    public String getFhscore() {
        return fhscore;
    }

    public String getFahalfscore() {
        return fahalfscore;
    }

    public String getFhhalfscore() {
        return fhhalfscore;
    }

    public String getFascore() {
        return fascore;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public String getFconcededRemark() {
        return fconcededRemark;
    }

    public String getIsBigLeague() {
        return isBigLeague;
    }

    public String getFhlogo() {
        return fhlogo;
    }

    public String getFalogo() {
        return falogo;
    }

    public Object getLeagueImg() {
        return leagueImg;
    }

    public String getHTeamImg() {
        return hTeamImg;
    }

    public String getATeamImg() {
        return aTeamImg;
    }

    public String getGameTime() {
        return gameTime;
    }

    public boolean isHasLive() {
        return hasLive;
    }

    public boolean isHasTJ() {
        return hasTJ;
    }

    public boolean isHasNiu() {
        return hasNiu;
    }

    public boolean isHasAnalysis() {
        return hasAnalysis;
    }

    public boolean isIsAttention() {
        return isAttention;
    }

    public boolean isHasChat() {
        return hasChat;
    }

    public boolean isHasKa() {
        return hasKa;
    }

    public String getHRank() {
        return hRank;
    }

    public String getARank() {
        return aRank;
    }

    public boolean isIsAttentionLeague() {
        return isAttentionLeague;
    }

    public Object getExpert() {
        return expert;
    }

    public String getImgTJ() {
        return imgTJ;
    }

    public String getImgNiu() {
        return imgNiu;
    }

    public String getImgAnalysis() {
        return imgAnalysis;
    }

    public String getImgKa() {
        return imgKa;
    }

    public String getBookTJ() {
        return bookTJ;
    }
}
