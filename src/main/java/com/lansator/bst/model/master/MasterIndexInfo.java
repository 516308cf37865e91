/*
 * Models the expert index page: rolling news lines, two rankings (red_rank and lh_rank) and a list
 * of master entries. Both rankings use the RedRankEntity shape, with int id and rank, while
 * MasterEntity has a string id and a list of win-info lines. Every list getter returns an
 * immutable empty list in place of null, so callers can iterate freely but must not add to those
 * results.
 */
package com.lansator.bst.model.master;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class MasterIndexInfo {

    @SerializedName("roll_news")
    private List<String> rollNews;
    @SerializedName("red_rank")
    private List<RedRankEntity> redRank;
    @SerializedName("lh_rank")
    private List<RedRankEntity> lhRank;
    @SerializedName("master")
    private List<MasterEntity> master;

    public List<String> getRollNews() {
        return rollNews == null ? Collections.<String>emptyList() : rollNews;
    }

    public List<RedRankEntity> getRedRank() {
        return redRank == null ? Collections.<RedRankEntity>emptyList() : redRank;
    }

    public List<RedRankEntity> getLhRank() {
        return lhRank == null ? Collections.<RedRankEntity>emptyList() : lhRank;
    }

    public List<MasterEntity> getMaster() {
        return master == null ? Collections.<MasterEntity>emptyList() : master;
    }

    /**
     * Both rankings use this class. id and rank are ints, so a missing key yields 0 rather than
     * null.
     */
    public static class RedRankEntity {

        @SerializedName("id")
        private int id;
        @SerializedName("img")
        private String img;
        @SerializedName("name")
        private String name;
        @SerializedName("rank")
        private int rank;

        public int getId() {
            return id;
        }

        public int getRank() {
            return rank;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * A featured expert. Its id is a String, unlike the int id in RedRankEntity, so the two ids
     * are not directly comparable.
     */
    public static class MasterEntity {

        @SerializedName("id")
        private String id;
        @SerializedName("img")
        private String img;
        @SerializedName("name")
        private String name;
        @SerializedName("desc")
        private String desc;
        @SerializedName("win_title")
        private String winTitle;
        @SerializedName("win_info")
        private List<String> winInfo;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getWinTitle() {
            return winTitle;
        }

        /**
         * Returns an empty immutable list when win_info is missing, just as the outer getters do.
         */
        public List<String> getWinInfo() {
            return winInfo == null ? Collections.<String>emptyList() : winInfo;
        }
    }
}
