/*
 * Models a recommendation response whose payload holds five lists: matches, two reds lists,
 * features and express entries. Each list getter in DataEntity replaces a null field with a new
 * empty ArrayList, so callers can iterate without null checks. Most nested getters return fields
 * unchanged, but several build display text: getSpecialtyTx and the ExpressEntity methods return
 * styled CharSequences with colored spans, FeaturesEntity caps its new count at 99+, and
 * MatchTjListEntity formats its match time and parses its product count.
 */
package com.lansator.sportsapp.model.recommend;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecommendBkInfo extends ABaseModel {
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity mData) {
        this.Data = mData;
    }

    public static class DataEntity {
        private List<MatchTjListEntity> matchTjList;
        private List<RedsEntity> reds1;
        private List<RedsEntity> reds2;
        private List<FeaturesEntity> features;
        private List<ExpressEntity> express;

        /**
         * A null list yields a fresh ArrayList on each call, so items added to that returned list
         * are not stored in the entity, and the next call returns another empty list.
         */
        public List<ExpressEntity> getExpress() {
            return express == null ? new ArrayList<ExpressEntity>() : express;
        }

        public List<FeaturesEntity> getFeatures() {
            return features == null ? new ArrayList<FeaturesEntity>() : features;
        }

        public List<RedsEntity> getReds1() {
            return reds1 == null ? new ArrayList<RedsEntity>() : reds1;
        }

        public List<RedsEntity> getReds2() {
            return reds2 == null ? new ArrayList<RedsEntity>() : reds2;
        }

        public List<MatchTjListEntity> getMatchTjList() {
            return matchTjList == null ? new ArrayList<MatchTjListEntity>() : matchTjList;
        }
    }

    public static class RedsEntity {
        private String type;
        private String memberId;
        private String newCount;
        private String name;
        private String icon;
        private String desc;
        private String specialty;
        private String winRate;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getIcon() {
            return icon;
        }

        public String getSpecialty() {
            return specialty;
        }

        public String getType() {
            return type;
        }

        public String getMemberId() {
            return memberId;
        }

        /**
         * True whenever NumberUtil.toInt(newCount) is not zero, so a negative result counts as new
         * as well as a positive one; "0" gives false.
         */
        public boolean hasNew() {
            int count = NumberUtil.toInt(newCount);
            return count != 0;
        }

        public String getWinRate() {
            return winRate;
        }

        /**
         * Returns an empty string for a null or empty specialty; otherwise prefixes the specialty
         * with a bracketed label and passes that string, together with the text_color_4 resource
         * color resolved from the given context, to SpanUtil.setColors.
         */
        public CharSequence getSpecialtyTx(Context context) {
            if (TextUtils.isEmpty(specialty)) {
                return "";
            }
            int titleColor = ContextCompat.getColor(context, R.color.text_color_4);


            return SpanUtil.setColors(String.format("[擅长] %s", specialty), titleColor);
        }
    }

    public static class ExpressEntity {
        private String memberId;
        private String part1;
        private String part2;
        private String part3;
        private String part4;
        private boolean red1;
        private boolean red2;
        private boolean red3;
        private boolean red4;

        public String getPart1() {
            return part1;
        }

        public String getPart2() {
            return part2;
        }

        public String getPart3() {
            return part3;
        }

        public String getPart4() {
            return part4;
        }

        public boolean isRed1() {
            return red1;
        }

        public boolean isRed2() {
            return red2;
        }

        public boolean isRed3() {
            return red3;
        }

        public boolean isRed4() {
            return red4;
        }

        /**
         * Colors part1 red over its full length only when red1 is set and part1 is non-empty; in
         * every other case part1 is returned as a plain String, which may be null or empty.
         */
        public CharSequence getUserTx() {
            if (red1 && !TextUtils.isEmpty(part1)) {
                SpannableStringBuilder ssb = new SpannableStringBuilder(part1);
                ssb.setSpan(new ForegroundColorSpan(Color.RED), 0, part1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                return ssb;
            } else {
                return part1;
            }
        }

        /**
         * Builds one string from part2, part3 and part4 in that order and colors red each piece
         * whose flag is set. Each later span is placed after its append, from the builder's new
         * length minus the piece's length up to the end, so it covers exactly that piece: with
         * part2 "ab", part3 "cd" and part4 "e", the spans run 0-2, 2-4 and 4-5.
         */
        public CharSequence getRedTx(Context context) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(part2);
            if (red2) {
                ssb.setSpan(new ForegroundColorSpan(Color.RED), 0, part2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            ssb.append(part3);
            if (red3) {
                // SPAN_INCLUSIVE_EXCLUSIVE makes a span grow for text inserted at its start but
                // not for text added at its end, so appending part4 next does not spread part3's
                // color onto it.
                ssb.setSpan(new ForegroundColorSpan(Color.RED), ssb.length() - part3.length(), ssb
                        .length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            ssb.append(part4);
            if (red4) {
                ssb.setSpan(new ForegroundColorSpan(Color.RED), ssb.length() - part4.length(), ssb
                        .length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            return ssb;
        }

        public String getMemberId() {
            return memberId;
        }
    }

    public static class FeaturesEntity {
        private String type;
        private String newCount;
        private String name;
        private String desc;
        private String icon;
        private String specialty;
        private String memberId;

        /**
         * The only FeaturesEntity value with a setter, so callers can tag an item after it is
         * built; none of the other fields feed into it.
         */
        private int viewType;

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getNewCount() {
            // Caps the displayed count: a value NumberUtil.toInt reads as above 99, such as "150",
            // becomes "99+", while "42" or "99" is returned as the original string.
            if (NumberUtil.toInt(newCount) > 99) {
                return "99+";
            }
            return newCount;
        }

        public String getIcon() {
            return icon;
        }

        public String getSpecialty() {
            return specialty;
        }

        public String getType() {
            return type;
        }

        public String getMemberId() {
            return memberId;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        /**
         * Checks the raw newCount, not the capped text from getNewCount, and is true for any
         * nonzero NumberUtil.toInt result.
         */
        public boolean hasNew() {
            int count = NumberUtil.toInt(newCount);
            return count != 0;
        }
    }

    public static class MatchTjListEntity {
        private String matchId;
        private Date matchTime;
        private String leagueName;
        private String teamHomeName;
        private String teamAwayName;
        private String teamHomeIcon;
        private String teamAwayIcon;
        private String homeOdd;
        private String awayOdd;
        private String concede;
        private boolean isRead;
        private boolean isTodayFocus;
        private boolean isHot;
        private String productCount;

        public String getMatchId() {
            return matchId;
        }

        /**
         * A missing time gives an empty string; otherwise the date goes to DateUtil.format with a
         * month-day hour:minute pattern, which leaves out the year.
         */
        public String getMatchTime() {
            if (matchTime == null) {
                return "";
            } else {
                return DateUtil.format("MM-dd HH:mm", matchTime);
            }
        }

        public String getLeagueName() {
            return leagueName;
        }

        public String getTeamHomeName() {
            return teamHomeName;
        }

        public String getTeamAwayName() {
            return teamAwayName;
        }

        public String getTeamHomeIcon() {
            return teamHomeIcon;
        }

        public String getTeamAwayIcon() {
            return teamAwayIcon;
        }

        public String getHomeOdd() {
            return homeOdd;
        }

        public String getAwayOdd() {
            return awayOdd;
        }

        public String getConcede() {
            return concede;
        }

        /**
         * Unlike the String getters, the product count is parsed with NumberUtil.toInt on every
         * read.
         */
        public int getProductCount() {
            return NumberUtil.toInt(productCount);
        }

        public boolean isHot() {
            return isHot;
        }

        public boolean isRead() {
            return isRead;
        }

        public boolean isTodayFocus() {
            return isTodayFocus;
        }
    }
}
