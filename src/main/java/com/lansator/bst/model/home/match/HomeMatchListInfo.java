/*
 * Carries one page of the match home list: the match entries, a flag saying whether another page
 * exists, and a title. Each ListEntity describes one match, with team, league, score, state and
 * handicap data kept as raw strings, plus feature flags and image strings. Most members are plain
 * getters. The two handicap getters shorten their value when read, and the attention flag and the
 * two expert objects can be replaced after the entity is built.
 */
package com.lansator.bst.model.home.match;

import android.text.TextUtils;

import java.util.List;

/**
 * 赛事主页列表数据
 */
public class HomeMatchListInfo {
    /**
     * Only hasNext and list have setters; title can be read but not changed here.
     */
    private boolean hasNext;
    private List<ListEntity> list;
    private String title;

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }


    /**
     * No null guard: returns null when the list was never set, so callers must check before
     * iterating.
     */
    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    /**
     * One match row. Apart from the attention flag and the two expert objects, every field is read
     * through a getter only.
     */
    public static class ListEntity {
        private boolean isAttention;        // 是否关注
        private String fmatchrid;           // 比赛id
        private String fteamhrid;           // 主队id
        private String fteamarid;           // 客队id
        private String fteamhname;          // 主队名称
        private String fteamaname;          // 客队名称
        private String fstartdate;          // 开赛时间戳
        private String fstartdateStr;       // 开赛日期(12-14 20:00)
        private String fstartdateShortStr;  // 开赛日期
        private String fstartdateShortDateStr;  // 开赛日期
        private String fhalftime;           // 半场开赛时间戳
        private String fhalftimeStr;        // 半场开赛日期
        /**
         * Kept as a string, so checks against the codes listed here compare text such as "-1", not
         * numbers.
         */
        private String fstateid;            //赛事状态0:未开赛   1:上半场   -1:上半场结束    2下半场   -2:下半场结束   3:加时  4:点球 -10:取消 -11:待定-12:腰斩 -13:中断  连未开赛在内的所有负数都属于完场
        private String fstatename;          //赛事状态
        private String fleaguerid;          //联赛id
        private String fleaguename;         //联赛名称
        private String fstyle;              //比赛盘口
        private String fhp;                 //主队盘口
        private String fap;                 //客队盘口   fhp和fap可以为空
        /**
         * fconceded and fconcededRemark pass through their getters unchanged; no formatting
         * happens here.
         */
        private String fconceded;           //让球
        private String FVSTYPE;             //主客队排名以及优势
        private String fhscore;              //主队全场比分
        private String fahalfscore;          // 客队半场比分
        private String fhhalfscore;          // 主队半场比分
        private String fascore;             // 客队全场比分
        private String currentTime;           // 当前时间
        private String fconcededRemark;        // 盘口标识
        private String isBigLeague;         // 是否为热门赛事，返回 1 是，非1为不是热门赛事
        private String fhlogo;              // 主队图标 优先使用
        private String falogo;              // 客队图标
        private String leagueImg;           // 联赛图标
        private String hTeamImg;            // 主队图标
        private String aTeamImg;            // 客队图标
        private String gameTime;            // 比赛时间
        /**
         * Feature flags, each read through an is-prefixed getter such as isHasLive; none of them
         * has a setter.
         */
        private boolean hasLive;            // 有直播
        private boolean hasTJ;              // 有推介
        private boolean hasAnalysis;        // 有分析
        private boolean hasChat;            // 有聊球
        private String hRank;               // 主队排名
        private String aRank;               // 客队排名
        private String bookTJ;              // 推介
        private boolean hasKa;              // 有卡
        private boolean hasNiu;             // 有牛
        /**
         * Read-only image strings, one for each of the TJ, Niu, Analysis and Ka names.
         */
        private String imgTJ;
        private String imgNiu;
        private String imgAnalysis;
        private String imgKa;
        /**
         * The expert and hotExpertList objects have setters, so they can be attached or swapped
         * after the rest of the entity is filled.
         */
        private MatchExpertEntity expert;           // 解说实体
        private MatchHotExpertList hotExpertList;  // 热门解说集合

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

        /**
         * Returns the timestamp string unchanged. The formatted date strings are separate fields
         * and are not derived from it here.
         */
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

        /**
         * Caps the home handicap at four characters and stores the shortened text back into fhp,
         * so the full value is gone after the first call. For example, "0.5/1" (5 chars) becomes
         * "0.5/". Null, empty, or four characters or fewer come back unchanged. TextUtils.isEmpty
         * runs first, so length() is never called on null.
         */
        public String getFhp() {
            if (!TextUtils.isEmpty(fhp) && fhp.length() > 4) {
                fhp = fhp.substring(0, 4);
            }

            return fhp;
        }

        /**
         * Applies the same four-character cap as getFhp to the away handicap, and also writes the
         * shortened value back into fap.
         */
        public String getFap() {
            if (!TextUtils.isEmpty(fap) && fap.length() > 4) {
                fap = fap.substring(0, 4);
            }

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

        public String getLeagueImg() {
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

        public boolean isHasAnalysis() {
            return hasAnalysis;
        }

        /**
         * The getter keeps the field's is-prefix (isIsAttention) while the setter drops it
         * (setAttention), so search for both names when renaming.
         */
        public boolean isIsAttention() {
            return isAttention;
        }

        /**
         * Changes the flag in place; no other field in this entity depends on it.
         */
        public void setAttention(boolean attention) {
            isAttention = attention;
        }

        public boolean isHasChat() {
            return hasChat;
        }

        public boolean isHasKa() {
            return hasKa;
        }

        /**
         * Ranks are returned as raw strings; no parsing happens here.
         */
        public String getHRank() {
            return hRank;
        }

        public String getARank() {
            return aRank;
        }

        public boolean isHasNiu() {
            return hasNiu;
        }

        public MatchExpertEntity getExpert() {
            return expert;
        }

        public void setExpert(MatchExpertEntity expert) {
            this.expert = expert;
        }

        public MatchHotExpertList getHotExpertList() {
            return hotExpertList;
        }

        public void setHotExpertList(MatchHotExpertList hotExpertList) {
            this.hotExpertList = hotExpertList;
        }
    }
}
