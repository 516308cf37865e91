/*
 * Models the detail view of one expert analysis: purchase state, share data, the tj body, the
 * expert profile, match text and time, an audio link, and match odds. The nested BuyInfoEntity,
 * ShareEntity and TjEntity classes hold those sub-objects. The expert is a MasterAnalysisUserInfo,
 * and the odds reuse TjDetailInfo.MatchEntity. Only getMatchOdds protects callers from a missing
 * array. The other object getters return null when their key is absent.
 */
package com.lansator.bst.model.master;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;

import java.util.Collections;
import java.util.List;

public class MasterAnalysisDetailInfo {

    @SerializedName("buyInfo")
    private BuyInfoEntity buyInfo;
    private ShareEntity share;
    private TjEntity tj;
    private String title;
    private MasterAnalysisUserInfo expert;
    private String match;
    @SerializedName("match_time")
    private String matchTime;
    /**
     * This is read from the key audioUrl by field name, and it is null when that key is absent.
     */
    private String audioUrl;

    @SerializedName("match_odds")
    private List<TjDetailInfo.MatchEntity> matchOdds;

    public MasterAnalysisUserInfo getExpert() {
        return expert;
    }

    public String getTitle() {
        return title;
    }

    public String getMatch() {
        return match;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public BuyInfoEntity getBuyInfo() {
        return buyInfo;
    }

    public ShareEntity getShare() {
        return share;
    }

    public TjEntity getTj() {
        return tj;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    /**
     * Returns an immutable empty list when match_odds is missing, so callers can take its size or
     * iterate without a null check.
     */
    public List<TjDetailInfo.MatchEntity> getMatchOdds() {
        return matchOdds == null ? Collections.<TjDetailInfo.MatchEntity>emptyList() : matchOdds;
    }

    /**
     * Holds the purchase state. isBuy is a string flag, and price has the only setter in this
     * file, so callers may overwrite the price after parsing.
     */
    public static class BuyInfoEntity {

        @SerializedName("isBuy")
        private String isBuy;
        @SerializedName("price")
        private String price;

        public String getIsBuy() {
            return isBuy;
        }


        /**
         * Only the exact string "1" counts as bought. For example, "0", "true" and null all give
         * false. Putting the literal first means a null isBuy does not throw.
         */
        public boolean isBuy() {
            return "1".equals(isBuy);
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    public static class ShareEntity {

        @SerializedName("img")
        private String img;
        @SerializedName("title")
        private String title;
        @SerializedName("desc")
        private String desc;
        @SerializedName("url")
        private String url;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class TjEntity {

        /**
         * These JSON keys are capitalized, and the field names repeat them exactly. Renaming a
         * field therefore requires keeping its annotation value unchanged.
         */
        @SerializedName("MessageId")
        private String MessageId;
        @SerializedName("Content")
        private String Content;
        @SerializedName("ProductName")
        private String ProductName;
        @SerializedName("ProductId")
        private String ProductId;
        @SerializedName("TjInfo")
        private String TjInfo;

        public String getMessageId() {
            return MessageId;
        }

        public String getContent() {
            return Content;
        }

        public String getProductName() {
            return ProductName;
        }

        public String getProductId() {
            return ProductId;
        }

        public String getTjInfo() {
            return TjInfo;
        }
    }


}
