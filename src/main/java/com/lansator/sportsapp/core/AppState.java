/*
 * Static holder for session-wide state that screens read and write directly: the logged-in user,
 * feature data, polled referrals, filter results and per-type list caches. The two list caches are
 * maps that create an empty DataList on the first get, so callers can add to
 * getScoresCache().get(type) without a null check. The user-dependent helpers read currentUser on
 * each call and fall back when it is null: the id becomes "0" and prices drop to the experience
 * tier. The sensitive-mode switch is a compile-time constant, and both isSensitiveData and
 * isAlternateSkin return it.
 */
package com.lansator.sportsapp.core;

import android.app.Service;
import android.graphics.Bitmap;

import com.lansator.sportsapp.model.AppVersion;
import com.lansator.sportsapp.model.BstActivity;
import com.lansator.sportsapp.model.BstReferalDatas;
import com.lansator.sportsapp.model.DataList;
import com.lansator.sportsapp.model.EventTimeStamp;
import com.lansator.sportsapp.model.FilterLeague;
import com.lansator.sportsapp.model.IsShowData;
import com.lansator.sportsapp.model.MatchEventItem;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.model.OddsMatchItem;
import com.lansator.sportsapp.model.Referral;
import com.lansator.sportsapp.model.ShoppingArea;
import com.lansator.sportsapp.model.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 应用全局状态：当前用户、开关数据、轮询得到的推介与比赛事件、缓存等。
 */
public class AppState {

    /** 设备类型（请求参数 device），Android 为 1。 */
    public static int sortMode = 1;

    /** 聊天消息标记：点赞、道具、直播间身份码。 */
    public static int typeCodeA = 3;
    public static int typeCodeB = 4;
    public static int typeCodeC = 5;
    /** 点赞消息标记，与 typeCodeA 相同。 */
    public static int likeMessageType = typeCodeA;

    /** 审核版（敏感词）开关：打开时界面换用不含“推介”等字样的文案与 _sen 图片。 */
    private static final boolean SENSITIVE_MODE = false;

    /** 消费记录页 */
    public static String comsumeUrl = ApiUrls.appBase + "User/ConsumeList";

    /**
     * Null when no one is logged in. getCurrentUserId and pickGradeValue read it on every call and
     * handle null.
     */
    public static User currentUser;
    public static IsShowData showData;
    public static AppVersion appVersion;
    public static BstActivity bstActivity;
    public static BstReferalDatas referralData;
    public static EventTimeStamp eventTimeStamp;
    public static MatchEventItem currentMatchEvent;
    public static Service mainService;
    public static Bitmap cachedBitmap;
    public static Date lastSyncDate;
    /** 待打开的路由链接（推送或外部链接带来），首页打开后清空。 */
    public static String lastKeyword = "";

    public static boolean isLoggedIn;
    public static boolean isNotified;
    public static boolean isSensitiveShown;
    public static boolean imLoginPending;
    public static boolean isPlaying;

    /** 已付费的推介 id */
    public static Set<String> selectedIdSet = new HashSet<>();
    /** 轮询收到的推介 */
    public static List<Referral> referralList = new ArrayList<>();
    /**
     * Kept separate from referralList, and nothing here keeps the two in step. Code that adds a
     * referral to one must also add it to the other if both are read.
     */
    public static Map<Long, Referral> referralMap = new HashMap<>();
    /** 联赛筛选结果，键为日期加筛选标签 */
    public static Map<String, List<FilterLeague>> filterLeagues = new HashMap<>();
    public static List<ShoppingArea> shoppingAreas = new ArrayList<>();

    /**
     * Final maps built by newListCache. get never returns null for an Integer key, so callers may
     * add to the returned list directly.
     */
    private static final Map<Integer, DataList<MatchScoresItem>> scoresCache = newListCache();
    private static final Map<Integer, DataList<OddsMatchItem>> oddsCache = newListCache();

    /**
     * 按类型缓存的列表；取一个还没有的类型时放入并返回空列表。
     */
    private static <T> Map<Integer, DataList<T>> newListCache() {
        // Anonymous HashMap subclass whose get inserts on a miss. containsKey and size only count
        // lists that were already requested or put.
        return new HashMap<Integer, DataList<T>>() {
            @Override
            public DataList<T> get(Object key) {
                // Example: get(3) on an empty cache stores a new empty DataList under 3 and
                // returns it. A second get(3) returns that same instance, so items added to it
                // stay in the cache.
                DataList<T> list = super.get(key);
                // The instanceof check keeps a non-Integer key from being inserted, so get("3")
                // still returns null.
                if (list == null && key instanceof Integer) {
                    list = new DataList<>();
                    put((Integer) key, list);
                }
                return list;
            }
        };
    }

    public static Map<Integer, DataList<MatchScoresItem>> getScoresCache() {
        return scoresCache;
    }

    public static Map<Integer, DataList<OddsMatchItem>> getOddsCache() {
        return oddsCache;
    }

    /**
     * 当前用户的会员 id，未登录为 "0"。
     */
    public static String getCurrentUserId() {
        // A null user and a user with a null member id both map to "0", so this always returns a
        // non-null string.
        return currentUser == null || currentUser.getMemberId() == null ? "0" : currentUser.getMemberId();
    }

    public static String getMemberId() {
        return getCurrentUserId();
    }

    public static boolean isSensitiveData() {
        // SENSITIVE_MODE is final and false, so this method and isAlternateSkin both return false.
        return SENSITIVE_MODE;
    }

    public static boolean isAlternateSkin() {
        return isSensitiveData();
    }

    /**
     * 上传文件名用的时间戳
     */
    public static String getUploadStamp() {
        // Builds a new formatter on each call. The result is 17 digits, from year down to
        // milliseconds, in the device time zone; two calls in the same millisecond return the same
        // stamp.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
    }

    /**
     * 按当前站点用户的付费等级取价格：等级 1 会员、2 VIP、3 白金，未登录、等级 0 或其它按体验价。
     */
    public static double pickGradeValue(double experience, double member, double vip, double platinum) {
        // The grade comes from the sports grade or the dfw grade, depending on AppConfig.siteType.
        // A null user gives a null grade and therefore the experience price.
        String grade = currentUser == null ? null
                : AppConfig.siteType == 1 ? currentUser.getSportsPayGrade() : currentUser.getDfwPayGrade();
        // Grades are compared as strings, so "1" matches but " 1" or "01" fall through. For
        // example, siteType 2 with a dfw grade of "2" returns vip.
        if ("1".equals(grade)) {
            return member;
        } else if ("2".equals(grade)) {
            return vip;
        } else if ("3".equals(grade)) {
            return platinum;
        }
        // Reached for a null grade, "0", or any grade not listed above.
        return experience;
    }
}
