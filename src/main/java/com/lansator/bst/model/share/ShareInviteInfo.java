/*
 * Models a response with rule text, a current coupon and three nested sections: invite counts, an
 * extra block and a prize block. The extra block holds match, expert and tj entries, and the prize
 * block holds a list of prize tiers. Type and status codes are strings to be compared with the
 * constants above. The boolean helpers test for the literal "1", so null always reads as false.
 * PrizesEntity adds two int progress values, starting at 0, beside its other fields, and a status
 * setter so a loaded prize can be changed in place.
 */
package com.lansator.bst.model.share;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.Collections;
import java.util.List;

public class ShareInviteInfo {
    /**
     * The codes are strings, so compare them with equals rather than ==. Writing the constant
     * first, as in PRIZE_STATUS_RECEIVED.equals(prize.getStatus()), also handles a null status.
     */
    public static final String PRIZE_TYPE_CASH = "1";// 现金
    public static final String PRIZE_TYPE_KIND = "2";// 实物

    public static final String EXTRA_STATUS_PLAYING = "0";// 投注中
    public static final String EXTRA_STATUS_CORRECT = "1";// 命中
    public static final String EXTRA_STATUS_MISS = "2";// 未命中

    /**
     * 奖励已领取
     */
    public static final String PRIZE_STATUS_RECEIVED = "2";

    /**
     * 奖励未达成
     */
    public static final String PRIZE_STATUS_UNFINISHED = "0";
    /**
     * 奖励已达成未领取
     */
    public static final String PRIZE_STATUS_UNRECEIVED = "1";

    private String rule;
    @SerializedName("cur_coupon")
    private String curCoupon;
    /**
     * my_invite is the only section at this level with a setter; extra and my_prize have getters
     * only.
     */
    private MyInviteEntity my_invite;
    private ExtraEntity extra;
    private MyPrizeEntity my_prize;

    public MyInviteEntity getMy_invite() {
        return my_invite;
    }

    public void setMy_invite(MyInviteEntity my_invite) {
        this.my_invite = my_invite;
    }

    public ExtraEntity getExtra() {
        return extra;
    }

    public MyPrizeEntity getMy_prize() {
        return my_prize;
    }

    public String getRule() {
        return rule;
    }

    public String getCurCoupon() {
        return curCoupon;
    }

    public static class MyInviteEntity {
        private String num;
        private String total;
        private String consume;

        public String getNum() {
            return num;
        }

        public String getTotal() {
            return total;
        }

        public String getConsume() {
            return consume;
        }
    }

    public static class ExtraEntity {
        private TjEntity tj;
        private ExpertEntity expert;
        private MatchEntity match;
        private String status;
        private String qualified;
        private String prize;
        private String cur_coupon;

        public MatchEntity getMatch() {
            return match;
        }

        public ExpertEntity getExpert() {
            return expert;
        }

        public String getStatus() {
            return status;
        }

        public String getQualified() {
            return qualified;
        }

        public String getPrize() {
            return prize;
        }

        public TjEntity getTj() {
            return tj;
        }

        /**
         * Null-safe test: a missing qualified gives false, as does any value other than exactly
         * "1".
         */
        public boolean hasQualified() {
            return "1".equals(qualified);
        }
    }

    public static class MatchEntity {
        private String match_id;
        private String league;
        private String hteam_icon;
        private String hteam_name;
        private String ateam_icon;
        private String ateam_name;
        private String score;
        private String match_time;

        public String getMatch_id() {
            return match_id;
        }

        public String getLeague() {
            return league;
        }

        public String getHteam_icon() {
            return hteam_icon;
        }

        public String getHteam_name() {
            return hteam_name;
        }

        public String getAteam_icon() {
            return ateam_icon;
        }

        public String getAteam_name() {
            return ateam_name;
        }

        public String getScore() {
            return score;
        }

        public String getMatch_time() {
            return match_time;
        }
    }

    public static class ExpertEntity {
        private String expert_id;
        private String head;
        private String msg;

        public String getExpert_id() {
            return expert_id;
        }

        public String getHead() {
            return head;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class TjEntity {
        private String product_id;
        private String product_name;
        private String head_url;
        private String match_time;
        private String match;
        private String tj;
        private String tj_type;
        private String result;

        public String getMatch() {
            return match;
        }

        public String getTj() {
            return tj;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getMatch_time() {
            return match_time;
        }

        public String getResult() {
            return result;
        }

        /**
         * Same rule for result: only "1" gives true, and null or any other value, such as "0" or
         * "2", gives false.
         */
        public boolean correct() {
            return "1".equals(result);
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getTj_type() {
            return tj_type;
        }

        public String getHead_url() {
            return head_url;
        }
    }

    public static class MyPrizeEntity {
        private String consume;

        public String getConsume() {
            return consume;
        }

        /**
         * Declared after getConsume; field order has no effect on how it is read.
         */
        private List<PrizesEntity> prizes;

        public List<PrizesEntity> getPrizes() {
            // Collections.emptyList is immutable, so adding to the result throws
            // UnsupportedOperationException when prizes is unset. When prizes is set, the stored
            // list itself is returned.
            return prizes == null ? Collections.<PrizesEntity>emptyList() : prizes;
        }

    }

    public static class PrizesEntity {
        private String id;
        private String type;
        private String icon;
        private String quota;
        private String prize;
        private String status;

        /**
         * Int progress values that start at 0 from these initialisers and change through their
         * setters. Unlike the string fields, they are numbers that need no parsing.
         */
        private int preProgress = 0;
        private int afterProgress = 0;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getIcon() {
            return icon;
        }

        public String getQuota() {
            return quota;
        }

        public String getPrize() {
            return prize;
        }

        public String getStatus() {
            return status;
        }

        /**
         * The only setter among the string fields of PrizesEntity, so a loaded prize's state can
         * be updated in place, for example to PRIZE_STATUS_RECEIVED.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public int getPreProgress() {
            return preProgress;
        }

        public void setPreProgress(int preProgress) {
            this.preProgress = preProgress;
        }

        public int getAfterProgress() {
            return afterProgress;
        }

        public void setAfterProgress(int afterProgress) {
            this.afterProgress = afterProgress;
        }

        public int getQuotaVal() {
            // Converts quota through NumberUtil.toInt on every call; the int is not cached, and
            // the stored string stays the only copy.
            return NumberUtil.toInt(quota);
        }
    }
}
