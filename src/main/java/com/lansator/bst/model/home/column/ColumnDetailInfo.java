/*
 * Models a column item's full detail: article text and media links, counters, expert data, related
 * news lists and optional match odds. Flags arrive as strings and are read as booleans only when
 * they equal "1". Praise and comment counts have setters so a caller can update them in place. The
 * nested GameOddsEntity groups three OddsEntity markets with league and team names, and each
 * OddsEntity carries three values, each with an *asc companion string.
 */
package com.lansator.bst.model.home.column;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * <p/>
 * 栏目 列表 item 详情bean
 */

public class ColumnDetailInfo {
    /**
     * Plain int constants; they are not read anywhere inside this class.
     */
    public static final int COLOR_BLUE = -11171604;
    public static final int COLOR_GREEN = -12148666;
    public static final int COLOR_RED = -294527;
    public static final int COLOR_DARK_BLUE = -8540228;

    /**
     * String codes, so compare them with equals; "1", "-1" and "0" are separate strings, not
     * numbers.
     */
    public static final String ASC_UP = "1";
    public static final String ASC_DOWN = "-1";
    public static final String ASC_KEEP = "0";

    private String id;
    private String title;
    private String author;
    private String create_time;
    /**
     * praise and comment are count strings that have setters; the caller must pass the complete
     * new value, since nothing here adds to the old one.
     */
    private String praise;
    private String comment;
    /**
     * Read through hasPraise, which is true only for "1".
     */
    private String had_praise;
    private String description;
    private String coverpath;
    private String content;
    private String share_url;
    private String cname;
    private String videourl;
    private String mp3url;
    private String game_id;
    private String date;
    private String expert_img;
    private String expertid;
    private String expertname;
    private String expert_grade;

    /**
     * Exposed two ways: getExpertType returns the raw text and isExpertType is true only for "1".
     */
    private String expert_type;


    /**
     * The JSON key relation_news fills this field; getRelationNews returns an empty list when it
     * is missing.
     */
    @SerializedName("relation_news")
    private List<ColumnListInfo.ListEntity> relationNews;

    /**
     * Filled from the JSON key three_news even though the field and getter are called moreNews.
     */
    @SerializedName("three_news")
    private List<ColumnListInfo.ListEntity> moreNews;

    /**
     * Unlike the two lists, this has no null fallback, so getGame_odds can return null when the
     * JSON omits it.
     */
    private GameOddsEntity game_odds;


    public String getAuthor() {
        return author;
    }

    public String getDescription() {
        return description;
    }

    public String getCname() {
        return cname;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getExpertid() {
        return expertid;
    }

    public String getExpertname() {
        return expertname;
    }

    public String getMp3url() {
        return mp3url;
    }

    public String getVideourl() {
        return videourl;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getPraise() {
        return praise;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    public String getExpert_grade() {
        return expert_grade;
    }

    public String getExpert_img() {
        return expert_img;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public GameOddsEntity getGame_odds() {
        return game_odds;
    }

    /**
     * A null or missing had_praise gives false, the same result as "0".
     */
    public boolean hasPraise() {
        return "1".equals(had_praise);
    }

    public String getCoverpath() {
        return coverpath;
    }

    public String getShareUrl() {
        return share_url;
    }

    public boolean isExpertType() {
        return "1".equals(expert_type);
    }

    public String getExpertType() {
        return expert_type;
    }

    public List<ColumnListInfo.ListEntity> getMoreNews() {
        return moreNews == null ? Collections.<ColumnListInfo.ListEntity>emptyList() : moreNews;
    }

    public List<ColumnListInfo.ListEntity> getRelationNews() {
        return relationNews == null ? Collections.<ColumnListInfo.ListEntity>emptyList() : relationNews;
    }

    /**
     * Odds for one match, with three markets of type OddsEntity; SerializedName maps the short
     * league and team name keys onto league, home and away.
     */
    public static class GameOddsEntity {
        /**
         * 胜平负赔率
         */
        private OddsEntity hda;

        /**
         * Any of hda, ah and ou can be null when the JSON omits that market; getters return the
         * field as is.
         */
        private OddsEntity ah;
        /**
         * 大小球
         */
        private OddsEntity ou;

        private String game_id;
        @SerializedName("competition_short_name")
        private String league;

        @SerializedName("home_team_short_name")
        private String home;

        @SerializedName("away_team_short_name")
        private String away;

        public OddsEntity getAh() {
            return ah;
        }

        public OddsEntity getOu() {
            return ou;
        }

        public OddsEntity getHda() {
            return hda;
        }

        public String getGame_id() {
            return game_id;
        }

        public String getLeague() {
            return league;
        }

        public String getHome() {
            return home;
        }

        public String getAway() {
            return away;
        }
    }

    /**
     * Holds three values (hp, cp, ap), each with a companion string (hasc, casc, aasc) named by
     * the same first letter; everything stays unparsed text, so callers do the parsing.
     */
    public static class OddsEntity {
        private String hp;
        private String cp;
        private String ap;

        private String hasc;
        private String casc;
        private String aasc;

        public String getHp() {
            return hp;
        }

        public String getCp() {
            return cp;
        }

        public String getAp() {
            return ap;
        }

        public String getHasc() {
            return hasc;
        }

        public String getCasc() {
            return casc;
        }

        public String getAasc() {
            return aasc;
        }
    }
}
